/*
 * Handles tank movement and abilities within a tick. Both entry points check that the tank is
 * still in world.tanks, is not stunned and is off cooldown. They then call step, which moves one
 * cell, emits MOVED, runs combat contact and, for player tanks, pickups. Because contact can
 * remove the tank, every caller checks again after each step.
 */
package com.talrera.wawaji.tank

object MovementSystem {
    fun move(
        world: BattleWorld,
        tank: Tank,
        direction: Direction,
        events: MutableList<BattleEvent>,
    ): Boolean {
        // A removed or stunned tank neither turns nor moves.
        if (!world.tanks.containsKey(tank.id) || world.tick < tank.stunnedUntil) return false
        // Facing changes even when the move itself is still on cooldown.
        tank.facing = direction
        if (world.tick < tank.moveReadyAt) return false
        // The cooldown starts even if the step below turns out to be blocked.
        tank.moveReadyAt = world.tick + tank.moveTicks
        if (!step(world, tank, direction, events)) return false
        if (!world.tanks.containsKey(tank.id)) return true
        // Ice slides the tank one extra cell, but only if it survived the first step.
        if (world.board.kind(tank.position) == TileKind.ICE) step(world, tank, direction, events)
        return true
    }

    fun ability(world: BattleWorld, tank: Tank, ability: Ability, events: MutableList<BattleEvent>) {
        if (!world.tanks.containsKey(tank.id)) return
        if (world.tick < tank.stunnedUntil || tank.energy < ability.energyCost) return
        // getValue throws if the tank's map has no entry for this ability.
        if (world.tick < tank.abilityReadyAt.getValue(ability)) return
        // A dash needs its first cell free, so no energy is spent when the tank is blocked.
        if (ability == Ability.DASH && !world.free(tank.position.step(tank.facing))) return
        tank.energy -= ability.energyCost
        tank.abilityReadyAt[ability] = world.tick + ability.cooldown
        events.emit(world, BattleEventType.ABILITY_USED, tank.position, tank.id, label = ability.name)
        when (ability) {
            // maxOf keeps a longer shield that is already active from being shortened.
            Ability.SHIELD -> tank.shieldUntil = maxOf(tank.shieldUntil, world.tick + 20)
            // EMP stuns every enemy-team tank within distance 5 for 25 ticks, again never
            // shortening an existing stun.
            Ability.EMP -> world.tanks.values.filter {
                it.team != tank.team && it.position.distance(tank.position) <= 5
            }.forEach { it.stunnedUntil = maxOf(it.stunnedUntil, world.tick + 25) }
            Ability.DASH -> {
                repeat(3) {
                    if (!step(world, tank, tank.facing, events)) return
                }
                // The move cooldown only restarts once all three dash steps succeeded.
                tank.moveReadyAt = world.tick + tank.moveTicks
            }
        }
    }

    /**
     * Returns false if the target cell is occupied or the tank was removed during contact or
     * pickup handling.
     */
    private fun step(
        world: BattleWorld,
        tank: Tank,
        direction: Direction,
        events: MutableList<BattleEvent>,
    ): Boolean {
        if (!world.tanks.containsKey(tank.id)) return false
        val target = tank.position.step(direction)
        if (!world.free(target)) return false
        tank.position = target
        events.emit(world, BattleEventType.MOVED, target, tank.id)
        CombatSystem.touch(world, tank, events)
        if (tank.team == Team.PLAYER && world.tanks.containsKey(tank.id)) {
            PickupSystem.update(world, events)
        }
        return world.tanks.containsKey(tank.id)
    }
}
