/*
 * Bundle of player input, where every field defaults to null or false.
 */
package com.talrera.wawaji.tank

data class PlayerCommand(
    val move: Direction? = null,
    val aim: Direction? = null,
    val fire: Boolean = false,
    val weapon: WeaponType? = null,
    val ability: Ability? = null,
)
