package com.talrera.wawaji.tank

/**
 * The four grid directions; UP points toward smaller y (see Cell.directionTo).
 */
enum class Direction(val dx: Int, val dy: Int) {
    UP(0, -1),
    RIGHT(1, 0),
    DOWN(0, 1),
    LEFT(-1, 0);

    fun opposite(): Direction = entries[(ordinal + 2) % 4]

    /** A quarter turn counter-clockwise. */
    fun left(): Direction = entries[(ordinal + 3) % 4]

    /** A quarter turn clockwise. */
    fun right(): Direction = entries[(ordinal + 1) % 4]
}
