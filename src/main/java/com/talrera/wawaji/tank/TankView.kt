/*
 * Immutable value describing one tank: its identity, team, enemy kind and mode, position,
 * directions, health, armor, weapon, energy, and the ticks at which cooldowns and effects end.
 */
package com.talrera.wawaji.tank

data class TankView(
    val id: Int,
    val team: Team,
    val kind: EnemyKind?,
    val position: Cell,
    val facing: Direction,
    val turret: Direction,
    val health: Int,
    val maxHealth: Int,
    val armor: Int,
    val weapon: WeaponType,
    val energy: Int,
    val maxEnergy: Int,
    val moveReadyAt: Long,
    val fireReadyAt: Long,
    val protectedUntil: Long,
    val shieldUntil: Long,
    val stunnedUntil: Long,
    val abilityReadyAt: Map<Ability, Long>,
    val mode: EnemyMode?,
    val enraged: Boolean,
)
