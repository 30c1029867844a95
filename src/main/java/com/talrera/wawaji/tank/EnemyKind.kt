package com.talrera.wawaji.tank

/**
 * Enemy tank kinds: base health and armor, ticks per move, weapon and the score a kill is worth.
 */
enum class EnemyKind(val health: Int, val armor: Int, val moveTicks: Int, val weapon: WeaponType, val reward: Int) {
    SCOUT(2, 0, 2, WeaponType.RAPID, 90),
    ASSAULT(3, 0, 3, WeaponType.CANNON, 120),
    HEAVY(6, 2, 5, WeaponType.ROCKET, 210),
    SNIPER(3, 0, 4, WeaponType.RAIL, 180),
    BOSS(14, 3, 4, WeaponType.SPREAD, 600)
}
