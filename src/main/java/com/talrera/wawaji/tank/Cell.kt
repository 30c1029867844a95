/*
 * Grid coordinate with direction steps, Manhattan distance and straight-line direction lookup.
 */
package com.talrera.wawaji.tank

data class Cell(val x: Int, val y: Int) {
    fun step(direction: Direction, distance: Int = 1): Cell =
        Cell(x + direction.dx * distance, y + direction.dy * distance)

    fun distance(other: Cell): Int = kotlin.math.abs(x - other.x) + kotlin.math.abs(y - other.y)

    /**
     * Returns null for the same cell or a diagonal. A smaller y is UP, so (2,5) to (2,1) gives UP.
     */
    fun directionTo(other: Cell): Direction? = when {
        x == other.x && y > other.y -> Direction.UP
        x == other.x && y < other.y -> Direction.DOWN
        y == other.y && x > other.x -> Direction.LEFT
        y == other.y && x < other.x -> Direction.RIGHT
        else -> null
    }
}
