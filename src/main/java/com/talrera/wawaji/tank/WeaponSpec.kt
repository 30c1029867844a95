/*
 * Weapon stats: damage, cooldown, speed, range, plus optional splash, penetration and bounces.
 */
package com.talrera.wawaji.tank

data class WeaponSpec(
    val damage: Int,
    val cooldown: Int,
    val speed: Int,
    val range: Int,
    val splash: Int = 0,
    val penetration: Int = 1,
    val bounces: Int = 0
)
