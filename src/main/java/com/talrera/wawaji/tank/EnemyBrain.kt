/*
 * Decides each tick what one enemy tank does. A boss becomes enraged once it falls to half health.
 * The tank picks the player or the base as its target and fires when aligned with clear sight.
 * Otherwise it follows a cached path, shooting bricks or the base that stand in its way. Paths
 * come from PathFinder and are reused until the target changes, the board revision changes, 15
 * ticks pass, the path runs out or another tank stands on the next cell. Shots go through
 * CombatSystem.fire and steps through MovementSystem.move.
 */
package com.talrera.wawaji.tank

object EnemyBrain {
    fun update(world: BattleWorld, tank: Tank, events: MutableList<BattleEvent>) {
        if (!world.tanks.containsKey(tank.id)) return
        if (world.tick < tank.stunnedUntil) {
            tank.mode = EnemyMode.STUNNED
            return
        }
        // With maxHealth 40 this triggers at health 20, and the enraged flag makes it happen only
        // once.
        if (tank.kind == EnemyKind.BOSS && !tank.enraged && tank.health * 2 <= tank.maxHealth) {
            tank.enraged = true
            tank.weapon = WeaponType.SPREAD
            emit(events, world, BattleEventType.BOSS_ENRAGED, tank.position, tank.id)
        }
        val player = world.player()
        // Forest hides the player beyond distance 3; SNIPER and SCOUT spot at any range, and other
        // kinds only within 6.
        val spotted = player != null &&
            (world.board.kind(player.position) != TileKind.FOREST || player.position.distance(tank.position) <= 3) &&
            (tank.kind == EnemyKind.SNIPER || tank.kind == EnemyKind.SCOUT || player.position.distance(tank.position) <= 6)
        val target = if (spotted && player != null) player.position else world.board.base
        tank.mode = if (spotted) EnemyMode.HUNT_PLAYER else EnemyMode.ATTACK_BASE
        val direct = tank.position.directionTo(target)
        if (direct != null && world.board.lineOfSight(tank.position, target)) {
            tank.turret = direct
            CombatSystem.fire(world, tank, events)
            // Only a SCOUT more than 2 cells away keeps moving after firing; every other tank ends
            // its turn here, even if fire was refused.
            if (tank.kind == EnemyKind.SCOUT && tank.position.distance(target) > 2) Unit else return
        }
        if (world.tick < tank.moveReadyAt) return
        // Other tanks block the path unless they stand on the target cell itself.
        val occupiedByFriends = world.tanks.values
            .filter { candidate -> candidate.id != tank.id && candidate.position != target }
            .map { candidate -> candidate.position }
            .toSet()
        if (tank.pathTarget != target || tank.pathRevision != world.board.revision || world.tick >= tank.pathExpiresAt || tank.path.isEmpty() || tank.path.first() in occupiedByFriends) {
            tank.path = PathFinder.findPath(
                map = world.board.export(),
                start = tank.position,
                goal = target,
                blocked = occupiedByFriends,
                throughBricks = true,
            )
            tank.pathTarget = target
            tank.pathRevision = world.board.revision
            tank.pathExpiresAt = world.tick + 15
        }
        val next = tank.path.firstOrNull() ?: return
        val nextDirection = tank.position.directionTo(next) ?: return
        // Paths may run through bricks, so a brick or the base in the next cell is shot rather
        // than entered.
        if (world.board.kind(next) == TileKind.BRICK || next == world.board.base) {
            tank.mode = EnemyMode.BREAK_WALL
            tank.turret = nextDirection
            CombatSystem.fire(world, tank, events)
            return
        }
        if (MovementSystem.move(world, tank, nextDirection, events)) {
            val index = tank.path.indexOf(tank.position)
            // The path is trimmed up to the tank's new cell; if that cell is not on the path, the
            // path is cleared and recomputed on the next tick.
            tank.path = if (index >= 0) tank.path.drop(index + 1) else emptyList()
            // The turret follows movement only when the tank is not aligned with its target.
            if (direct == null) tank.turret = nextDirection
        }
    }
}
