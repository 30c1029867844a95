/*
 * Mutable state of one tank; kind is null for tanks without an enemy kind, and those earn no
 * reward in ProgressionSystem.
 */
package com.talrera.wawaji.tank

class Tank(
    val id: Int,
    val team: Team,
    var position: Cell,
    val maxHealth: Int,
    val armor: Int,
    val moveTicks: Int,
    weapon: WeaponType,
    val kind: EnemyKind? = null,
    val maxEnergy: Int = 100
) {
    var weapon: WeaponType = weapon
    var health = maxHealth
    /**
     * Player tanks start facing up and all others down, with the turret aligned to the facing.
     */
    var facing: Direction = if (team == Team.PLAYER) Direction.UP else Direction.DOWN
    var turret: Direction = facing
    var moveReadyAt = 0L
    var fireReadyAt = 0L
    var protectedUntil = 0L
    var energy = maxEnergy
    var shieldUntil = 0L
    var stunnedUntil = 0L
    /**
     * Every ability starts with a ready-at value of 0.
     */
    val abilityReadyAt = Ability.entries.associateWith { 0L }.toMutableMap()

    var mode: EnemyMode = EnemyMode.ATTACK_BASE
    var pathTarget: Cell? = null
    var pathExpiresAt = 0L
    var path: List<Cell> = emptyList()
    var pathRevision = -1
    var enraged = false
}
