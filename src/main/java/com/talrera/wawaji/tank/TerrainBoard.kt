package com.talrera.wawaji.tank

class TerrainBoard(val source: BattleMap) {
    private val kinds = source.tiles.toMutableList()
    private val health = source.tiles.map(TileKind::durability).toMutableList()
    /**
     * Tiles are stored row by row, so index = y * width + x; with width 13, index 40 is Cell(1,
     * 3).
     */
    val base = source.tiles.indexOf(TileKind.BASE).let { Cell(it % source.width, it / source.width) }
    /**
     * Bumped only when a brick is destroyed, never on partial damage, so a change means the
     * terrain layout changed.
     */
    var revision = 0
        private set

    fun contains(cell: Cell) = source.contains(cell)
    fun kind(cell: Cell) = kinds[cell.y * source.width + cell.x]

    // True when every cell strictly between the two lies on the board and lets shots through.
    fun lineOfSight(from: Cell, to: Cell): Boolean {
        val d = from.directionTo(to) ?: return false
        var c = from.step(d)
        while (c != to) {
            if (!contains(c) || kind(c).blocksShot) return false
            c = c.step(d)
        }
        return true
    }

    // Returns true only when the brick is destroyed by this hit.
    fun damageBrick(cell: Cell, amount: Int): Boolean {
        if (!contains(cell) || kind(cell) != TileKind.BRICK) return false
        val i = cell.y * source.width + cell.x
        // Clamped so an overkill hit leaves health at 0, not negative.
        health[i] = (health[i] - amount).coerceAtLeast(0)
        if (health[i] > 0) return false
        kinds[i] = TileKind.EMPTY
        revision++
        return true
    }
    fun snapshot() = kinds.indices.map { TileView(kinds[it], health[it]) }
    /**
     * Destroyed bricks are exported as EMPTY; remaining brick health is not part of the export.
     */
    fun export() = source.copy(tiles = kinds.toList(), enemySpawns = source.enemySpawns.toList())
}
