/*
 * Finds a cheapest-cost route between two cells with a priority-queue search. Entries are ordered
 * by cost so far plus distance to the goal. Entries that have become stale are skipped rather than
 * removed from the queue. The returned path leaves out start, ends at goal, and is empty when the
 * goal is unreachable, blocked or equal to start.
 */
package com.talrera.wawaji.tank

import java.util.PriorityQueue

object PathFinder {
    /**
     * order records insertion order, so among equal estimates earlier nodes are expanded first.
     */
    data class Node(val cell: Cell, val cost: Int, val estimate: Int, val order: Int)

    fun findPath(
        map: BattleMap,
        start: Cell,
        goal: Cell,
        blocked: Set<Cell> = emptySet(),
        throughBricks: Boolean = false,
    ): List<Cell> {
        require(map.contains(start) && map.contains(goal))
        if (start == goal || goal in blocked) return emptyList()
        val queue = PriorityQueue(compareBy<Node>({ it.estimate }, { it.order }))
        val knownCost = mutableMapOf(start to 0)
        val previous = mutableMapOf<Cell, Cell>()
        queue += Node(start, 0, start.distance(goal), 0)
        var order = 1
        while (queue.isNotEmpty()) {
            val node = queue.remove()
            // A cell can be queued several times; only the entry matching its best known cost is
            // expanded.
            if (knownCost[node.cell] != node.cost) continue
            if (node.cell == goal) {
                val path = mutableListOf<Cell>()
                var cursor = goal
                // The walk back through previous stops at start, so start is not in the path.
                while (cursor != start) { path += cursor; cursor = previous.getValue(cursor) }
                return path.asReversed().toList()
            }
            for (direction in Direction.entries) {
                val next = node.cell.step(direction)
                if (!map.contains(next) || next in blocked) continue
                val tile = map.tile(next)
                // Open tiles cost 1 and bricks cost 5 when throughBricks is set; the base can be
                // entered only as the goal. Other tiles are skipped.
                val stepCost = when {
                    tile.passable -> 1
                    tile == TileKind.BRICK && throughBricks -> 5
                    tile == TileKind.BASE && next == goal -> 1
                    else -> continue
                }
                val newCost = node.cost + stepCost
                // A route is kept only if it is strictly cheaper than the best found so far, so
                // ties keep the first route found.
                if (newCost >= (knownCost[next] ?: Int.MAX_VALUE)) continue
                knownCost[next] = newCost
                previous[next] = node.cell
                queue += Node(next, newCost, newCost + next.distance(goal), order++)
            }
        }
        return emptyList()
    }
}
