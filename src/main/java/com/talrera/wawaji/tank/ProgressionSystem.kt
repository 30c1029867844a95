/*
 * Applies the campaign's rewards and unlocks to the shared world.progress record and reports each
 * change by appending BattleEvents to the caller's list. Stage clears and enemy kills raise
 * credits, score, experience and combo; experience raises the level and unlocks weapons; upgrades
 * spend credits on ranks. Achievements are kept in a set, so each one is emitted only the first
 * time it is earned.
 */
package com.talrera.wawaji.tank

object ProgressionSystem {
    fun completeStage(world: BattleWorld, events: MutableList<BattleEvent>) {
        world.progress.stagesCleared++
        world.progress.credits += 100 + world.stage * 25 + world.pickups.size * 5
        world.pickups.clear()
        if (world.stageDamageTaken == 0) {
            award(world, Achievement.PERFECT_STAGE, events)
        }
        if (world.progress.stagesCleared >= 3) {
            award(world, Achievement.VETERAN, events)
        }
    }

    fun defeated(world: BattleWorld, target: Tank, events: MutableList<BattleEvent>) {
        // Tanks without an enemy kind give no reward, and nothing is counted for them.
        val profile = target.kind?.reward ?: return
        val progress = world.progress

        progress.kills++
        progress.combo = if (world.tick - progress.lastKillAt <= 30L) {
            (progress.combo + 1).coerceAtMost(5)
        } else {
            1
        }
        progress.bestCombo = maxOf(progress.bestCombo, progress.combo)
        progress.lastKillAt = world.tick
        // Score scales with the combo, so a reward of 40 at combo 3 adds 120.
        progress.score += progress.combo * profile
        progress.credits += profile / 2
        progress.experience += profile / 3

        award(world, Achievement.FIRST_KILL, events)
        if (progress.combo == 5) award(world, Achievement.COMBO_MASTER, events)
        if (target.kind == EnemyKind.BOSS) {
            progress.bosses++
            award(world, Achievement.BOSS_HUNTER, events)
        }

        // Several levels can be gained from one kill; level N needs N * 75 experience, and
        // leftover experience carries over, up to level 20.
        while (
            progress.level < 20 &&
            progress.experience >= progress.level * 75
        ) {
            progress.experience -= progress.level * 75
            progress.level++
            emit(events, world, BattleEventType.LEVEL_UP, value = progress.level)
            WeaponType.entries
                .filter { WeaponCatalog.unlockLevel(it) <= progress.level }
                .forEach { weapon ->
                    if (progress.unlockedWeapons.add(weapon)) {
                        // Ammo is refilled only when the weapon is first added to unlockedWeapons.
                        progress.ammo[weapon] = WeaponCatalog.ammoPack(weapon)
                        emit(events, world, BattleEventType.WEAPON_UNLOCKED, metadata = weapon.name)
                    }
                }
        }
    }

    fun buy(world: BattleWorld, upgrade: Upgrade, events: MutableList<BattleEvent>): Boolean {
        val progress = world.progress
        val current = progress.rank(upgrade)
        // The price is taken at the current rank; on failure nothing changes and no event is
        // emitted.
        if (current >= upgrade.maxRank || progress.credits < upgrade.price(current)) return false
        progress.credits -= upgrade.price(current)
        progress.upgrades[upgrade] = current + 1
        emit(events, world, BattleEventType.UPGRADE_PURCHASED, value = current + 1, metadata = upgrade.name)
        return true
    }

    private fun award(world: BattleWorld, achievement: Achievement, events: MutableList<BattleEvent>) {
        if (world.progress.achievements.add(achievement)) {
            emit(events, world, BattleEventType.ACHIEVEMENT, metadata = achievement.name)
        }
    }

}
