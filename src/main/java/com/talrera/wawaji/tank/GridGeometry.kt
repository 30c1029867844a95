/*
 * Lazily yields each cell whose distance from center is at most radius, scanning the enclosing
 * square row by row.
 */
package com.talrera.wawaji.tank

fun cellsInRadius(center: Cell, radius: Int): Sequence<Cell> = sequence {
    for (y in center.y - radius..center.y + radius) {
        for (x in center.x - radius..center.x + radius) {
            val cell = Cell(x, y)
            if (center.distance(cell) <= radius) yield(cell)
        }
    }
}
