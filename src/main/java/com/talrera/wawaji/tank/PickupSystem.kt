/*
 * Spawns random loot at a source tank's cell and applies loot the player tank stands on. Both
 * methods share world.pickups keyed by id and append events to the caller's list. drop stamps an
 * expiry tick, and update uses it to purge stale loot before it checks for collection.
 */
package com.talrera.wawaji.tank

import kotlin.math.max
import kotlin.math.min

object PickupSystem {
    fun drop(world: BattleWorld, source: Tank, out: MutableList<BattleEvent>) {
        // Bosses always drop loot; other tanks drop only when nextInt(100) lands in 0..34, a 35 in
        // 100 chance.
        if (source.kind != EnemyKind.BOSS && world.random.nextInt(100) >= 35) return
        val kinds = PickupKind.entries
        val loot = Pickup(world.nextId(), kinds[world.random.nextInt(kinds.size)], source.position, world.tick + world.config.lootLifetime)
        world.pickups[loot.id] = loot
        out.emit(world, BattleEventType.LOOT_DROPPED, loot.position, entityId = loot.id, text = loot.kind.name)
    }

    fun update(world: BattleWorld, out: MutableList<BattleEvent>) {
        // Expiry runs first, so loot whose expiresAt equals the current tick is gone before the
        // player can collect it.
        world.pickups.values.removeIf { it.expiresAt <= world.tick }
        val player = world.player() ?: return
        // filter builds a separate list, so removing entries from the map inside the loop does not
        // disturb the iteration.
        val collected = world.pickups.values.filter { it.position == player.position }
        collected.forEach { pickup ->
            when (pickup.kind) {
                PickupKind.HEALTH -> player.health = min(player.maxHealth, player.health + 3)
                PickupKind.SHIELD -> player.shieldUntil = max(player.shieldUntil, world.tick + 40)
                PickupKind.ENERGY -> player.energy = min(player.maxEnergy, player.energy + 50)
                PickupKind.REPAIR_BASE -> world.baseHealth = min(world.maxBaseHealth, world.baseHealth + 4)
                PickupKind.AMMO -> world.progress.unlockedWeapons.forEach { weapon ->
                    world.progress.ammo[weapon] = min(999, world.progress.ammo.getValue(weapon) + WeaponCatalog.ammoPack(weapon))
                }
                PickupKind.EXTRA_LIFE -> world.progress.lives = min(9, world.progress.lives + 1)
            }
            world.pickups.remove(pickup.id)
            out.emit(world, BattleEventType.LOOT_COLLECTED, pickup.position, actorId = player.id, text = pickup.kind.name)
        }
    }
}
