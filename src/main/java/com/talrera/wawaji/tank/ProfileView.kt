/*
 * Immutable snapshot of player progression: lives, score, credits, combat statistics, combo
 * streaks, per-upgrade counts, unlocked weapons with ammo, and achievements.
 */
package com.talrera.wawaji.tank

data class ProfileView(
    val lives: Int,
    val score: Int,
    val credits: Int,
    val experience: Int,
    val level: Int,
    val kills: Int,
    val bosses: Int,
    val shots: Int,
    val hits: Int,
    val damageDealt: Int,
    val stagesCleared: Int,
    val combo: Int,
    val bestCombo: Int,
    val upgrades: Map<Upgrade, Int>,
    val unlockedWeapons: Set<WeaponType>,
    val ammo: Map<WeaponType, Int>,
    val achievements: Set<Achievement>,
)
