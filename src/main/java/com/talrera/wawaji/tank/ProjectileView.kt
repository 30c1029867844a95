/*
 * Read-only snapshot of one projectile: its owner, team, weapon and the range, hits and bounces it
 * has left.
 */
package com.talrera.wawaji.tank

data class ProjectileView(
    val id: Int,
    val ownerId: Int,
    val team: Team,
    val position: Cell,
    val direction: Direction,
    val weapon: WeaponType,
    val damage: Int,
    val remainingRange: Int,
    val remainingHits: Int,
    val remainingBounces: Int
)
