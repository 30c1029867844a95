/*
 * Resolves firing, projectile flight and damage for tanks fighting on a grid board, with all state
 * held in the shared BattleWorld and every outcome appended to the caller's events list. fire
 * turns a ready tank's weapon into one projectile per direction. update moves all projectiles in
 * substeps, cancelling opposing pairs and handling steel, board edges, ricochets, range and hits.
 * touch lets a tank that steps onto an enemy projectile take the hit at once. Hits go through
 * impact or explode, whose helpers adjust brick, base and tank health and progress counters, and
 * hand defeated enemies to ProgressionSystem and PickupSystem.
 */
package com.talrera.wawaji.tank

import kotlin.math.min

object CombatSystem {
    fun fire(world: BattleWorld, tank: Tank, events: MutableList<BattleEvent>) {
        // A removed tank, a running cooldown or a stun all block firing without any event.
        if (!world.tanks.containsKey(tank.id) || world.tick < tank.fireReadyAt || world.tick < tank.stunnedUntil) return
        // Only player special weapons use ammo; when it runs out, the same call falls back to
        // CANNON, emits both events and then still fires.
        if (tank.team == Team.PLAYER && tank.weapon != WeaponType.CANNON && world.progress.ammo.getValue(tank.weapon) <= 0) {
            emit(events, world, BattleEventType.AMMO_EMPTY, tank.position, tank.id, text = tank.weapon.name)
            tank.weapon = WeaponType.CANNON
            emit(events, world, BattleEventType.WEAPON_CHANGED, tank.position, tank.id, text = tank.weapon.name)
        }
        val directions = WeaponCatalog.directions(tank.weapon, tank.turret)
        // The whole volley is refused when it would pass the cap, so no partial spread is fired
        // and no cooldown or ammo is spent; with a cap of 20, 18 projectiles in flight and 3
        // directions, nothing fires.
        if (world.projectiles.size + directions.size > world.config.maxProjectiles) return
        val spec = WeaponCatalog.spec(tank.weapon)
        val upgradeBonus = if (tank.team == Team.PLAYER) world.progress.rank(Upgrade.FIREPOWER) else world.config.difficulty.damageBonus
        directions.forEach { direction ->
            val projectile = Projectile(
                id = world.nextId(),
                ownerId = tank.id,
                team = tank.team,
                position = tank.position,
                direction = direction,
                weapon = tank.weapon,
                damage = spec.damage + upgradeBonus,
            )
            world.projectiles[projectile.id] = projectile
        }
        // Enraged tanks halve the cooldown with a floor of 2: a cooldown of 7 becomes 3, and a
        // cooldown of 3 becomes 1, raised to 2.
        tank.fireReadyAt = world.tick + if (tank.enraged) (spec.cooldown / 2).coerceAtLeast(2) else spec.cooldown
        if (tank.team == Team.PLAYER) {
            // shots counts projectiles, not trigger pulls, while ammo drops by one per volley.
            world.progress.shots += directions.size
            if (tank.weapon != WeaponType.CANNON) world.progress.ammo[tank.weapon] = world.progress.ammo.getValue(tank.weapon) - 1
        }
        emit(events, world, BattleEventType.FIRED, tank.position, tank.id, amount = directions.size, text = tank.weapon.name)
    }

    fun touch(world: BattleWorld, tank: Tank, events: MutableList<BattleEvent>) {
        // The filter builds a list first, and each entry is checked again because an earlier
        // impact can destroy the tank or remove a later projectile.
        world.projectiles.values
            .filter { projectile -> projectile.team != tank.team && projectile.position == tank.position }
            .forEach { projectile ->
                if (world.tanks.containsKey(tank.id) && world.projectiles.containsKey(projectile.id)) {
                    impact(world, projectile, events)
                }
            }
    }

    fun update(world: BattleWorld, events: MutableList<BattleEvent>) {
        // This returns with no projectiles; otherwise the substep count is the fastest speed, so a
        // speed-1 projectile moves only in substep 0.
        val maxSpeed = world.projectiles.values.maxOfOrNull { projectile -> projectile.spec.speed } ?: return
        repeat(maxSpeed) { substep ->
            val snapshot = world.projectiles.values.toList()
            val moves = snapshot.associate { projectile ->
                projectile.id to if (substep < projectile.spec.speed) projectile.position.step(projectile.direction) else projectile.position
            }
            // Opposing projectiles that land on the same cell or swap cells cancel each other out.
            val oppositeCrossing = mutableSetOf<Int>()
            for (first in snapshot.indices) {
                for (second in first + 1 until snapshot.size) {
                    val firstProjectile = snapshot[first]
                    val secondProjectile = snapshot[second]
                    // Pairs already cancelled are skipped, so each projectile cancels at most one
                    // opponent per substep.
                    if (firstProjectile.team == secondProjectile.team || firstProjectile.id in oppositeCrossing || secondProjectile.id in oppositeCrossing) continue
                    val sameTarget = moves[firstProjectile.id] == moves[secondProjectile.id]
                    // This catches head-on passes that never share a cell: one projectile moving
                    // from (2,0) to (3,0) while another moves from (3,0) to (2,0).
                    val swapped = moves[firstProjectile.id] == secondProjectile.position && moves[secondProjectile.id] == firstProjectile.position
                    if (sameTarget || swapped) {
                        oppositeCrossing += firstProjectile.id
                        oppositeCrossing += secondProjectile.id
                        emit(events, world, BattleEventType.BULLETS_COLLIDED, firstProjectile.position)
                    }
                }
            }
            oppositeCrossing.forEach { id -> world.projectiles.remove(id) }
            // This leaves out cancelled projectiles and those whose speed is used up in this
            // substep.
            val ready = snapshot.filter { projectile ->
                world.projectiles.containsKey(projectile.id) && substep < projectile.spec.speed
            }
            ready.forEach { projectile ->
                val target = moves.getValue(projectile.id)
                // Range is spent even when the move is blocked and turns into a bounce.
                projectile.remainingRange -= 1
                // A bounce reverses direction without moving; without bounces left, a splash
                // projectile explodes where it stands.
                if (!world.board.contains(target) || world.board.kind(target) == TileKind.STEEL) {
                    if (projectile.remainingBounces > 0) {
                        projectile.remainingBounces -= 1
                        projectile.direction = projectile.direction.opposite()
                        emit(events, world, BattleEventType.RICOCHET, projectile.position, projectile.ownerId)
                    } else {
                        if (projectile.spec.splash > 0) explode(world, projectile, projectile.position, events)
                        world.projectiles.remove(projectile.id)
                    }
                } else {
                    projectile.position = target
                    impact(world, projectile, events)
                }
                // remove returns null when impact or blocking already removed the projectile,
                // which prevents a second explosion.
                if (projectile.remainingRange <= 0 && world.projectiles.remove(projectile.id) != null && projectile.spec.splash > 0) {
                    explode(world, projectile, projectile.position, events)
                }
            }
        }
    }

    private fun impact(world: BattleWorld, projectile: Projectile, events: MutableList<BattleEvent>) {
        val tile = world.board.kind(projectile.position)
        // Tanks in hitTanks are skipped, so a piercing projectile never hits the same tank twice.
        val tank = world.tanks.values.firstOrNull { candidate ->
            candidate.team != projectile.team && candidate.position == projectile.position && candidate.id !in projectile.hitTanks
        }
        val hits = tile == TileKind.BRICK || tile == TileKind.BASE || tank != null
        if (!hits) return
        // Splash projectiles are used up on their first hit, whatever remainingHits holds.
        if (projectile.spec.splash > 0) {
            explode(world, projectile, projectile.position, events)
            world.projectiles.remove(projectile.id)
            return
        }
        when {
            // A brick that survives stops the projectile, while a destroyed brick costs a single
            // hit, so a piercing shot can go on.
            tile == TileKind.BRICK -> if (!damageWall(world, projectile.position, projectile.damage, events)) projectile.remainingHits = 0
            tile == TileKind.BASE -> {
                // Player projectiles stop at the base without damaging it.
                if (projectile.team == Team.ENEMY) damageBase(world, projectile.damage, events)
                projectile.remainingHits = 0
            }
            tank != null -> {
                projectile.hitTanks += tank.id
                damageTank(world, tank, projectile, events)
            }
        }
        // With remainingHits 2, passing one tank leaves 1 and the shot flies on; a second tank
        // brings it to 0 and removes it.
        projectile.remainingHits -= 1
        if (projectile.remainingHits <= 0) world.projectiles.remove(projectile.id)
    }

    private fun explode(world: BattleWorld, projectile: Projectile, center: Cell, events: MutableList<BattleEvent>) {
        emit(events, world, BattleEventType.EXPLOSION, center, projectile.ownerId, amount = projectile.spec.splash)
        // Walls in board cells within the radius take splash damage, and the base takes it only
        // from enemy projectiles.
        cellsInRadius(center, projectile.spec.splash).filter { world.board.contains(it) }.forEach { cell ->
            damageWall(world, cell, projectile.damage, events)
            if (cell == world.board.base && projectile.team == Team.ENEMY) damageBase(world, projectile.damage, events)
        }
        world.tanks.values
            .filter { tank -> tank.team != projectile.team && tank.position.distance(center) <= projectile.spec.splash }
            .forEach { tank -> damageTank(world, tank, projectile, events) }
    }

    private fun damageWall(world: BattleWorld, cell: Cell, amount: Int, events: MutableList<BattleEvent>): Boolean {
        val destroyed = world.board.damageBrick(cell, amount)
        if (destroyed) emit(events, world, BattleEventType.WALL_DESTROYED, cell)
        return destroyed
    }

    private fun damageBase(world: BattleWorld, amount: Int, events: MutableList<BattleEvent>) {
        // Damage is clamped to the remaining health, so health never goes negative and counters
        // record only damage actually dealt; a base at zero emits nothing.
        val applied = min(world.baseHealth, amount)
        if (applied <= 0) return
        world.baseHealth -= applied
        world.stageDamageTaken += applied
        emit(events, world, BattleEventType.BASE_DAMAGED, world.board.base, amount = applied)
    }

    private fun damageTank(world: BattleWorld, tank: Tank, projectile: Projectile, events: MutableList<BattleEvent>) {
        if (!world.tanks.containsKey(tank.id)) return
        // Spawn protection or a shield absorbs the whole hit.
        if (world.tick < tank.protectedUntil || world.tick < tank.shieldUntil) {
            emit(events, world, BattleEventType.SHIELD_ABSORBED, tank.position, tank.id)
            return
        }
        val armor = if (projectile.weapon == WeaponType.RAIL) 0 else tank.armor
        // RAIL ignores armor, every hit does at least 1, and no hit does more than the remaining
        // health: damage 3 against armor 4 gives 1, and damage 5 against health 2 gives 2.
        val applied = min(tank.health, (projectile.damage - armor).coerceAtLeast(1))
        tank.health -= applied
        if (projectile.team == Team.PLAYER) {
            world.progress.hits += 1
            world.progress.damageDealt += applied
        } else {
            world.stageDamageTaken += applied
        }
        emit(events, world, BattleEventType.TANK_DAMAGED, tank.position, tank.id, amount = applied)
        if (tank.health > 0) return
        // Removing the tank here is what the containsKey checks elsewhere rely on to avoid
        // damaging a destroyed tank again.
        world.tanks.remove(tank.id)
        emit(events, world, BattleEventType.TANK_DESTROYED, tank.position, tank.id, text = tank.kind?.name ?: "PLAYER")
        if (tank.team == Team.PLAYER) {
            world.progress.lives -= 1
            world.respawnAt = world.tick + world.config.respawnTicks
        } else {
            ProgressionSystem.defeated(world, tank, events)
            PickupSystem.drop(world, tank, events)
        }
    }
}
