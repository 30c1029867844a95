/*
 * Holds a rectangular tank map as a row-major tile list, checked on construction. parse reads
 * equal-length text rows, turning the single 'P' and every 'E' into empty ground recorded as
 * spawns; the constructor then rejects a missing or repeated base, no enemy spawn, duplicate
 * spawns or spawns on impassable tiles.
 */
package com.talrera.wawaji.tank

data class BattleMap(val width: Int, val height: Int, val tiles: List<TileKind>,
    val playerSpawn: Cell, val enemySpawns: List<Cell>
) {
    init {
        require(width in 3..64 && height in 3..64 && tiles.size == width * height)
        require(tiles.count { it == TileKind.BASE } == 1) { "关卡必须有一个基地" }
        require(enemySpawns.isNotEmpty())
        // Fails when any two spawns coincide, including the player spawn sharing an enemy cell.
        require((enemySpawns + playerSpawn).distinct().size == enemySpawns.size + 1)
        require((enemySpawns + playerSpawn).all { contains(it) && tile(it).passable }) { "出生点必须是地图内可通行地形" }
    }

    fun contains(cell: Cell) = cell.x in 0 until width && cell.y in 0 until height
    /**
     * Row-major index: with width 5, cell (2,1) maps to 1*5+2 = 7.
     */
    fun tile(cell: Cell): TileKind { require(contains(cell)); return tiles[cell.y * width + cell.x] }

    /**
     * toList gives new lists, so the copy shares no list instance with this map.
     */
    fun detached(): BattleMap =
        copy(tiles = tiles.toList(), enemySpawns = enemySpawns.toList())

    companion object {
        fun parse(rows: List<String>): BattleMap {
            require(rows.isNotEmpty() && rows.all { it.length == rows.first().length })
            val tiles = mutableListOf<TileKind>(); val players = mutableListOf<Cell>(); val enemies = mutableListOf<Cell>()
            rows.forEachIndexed { y, row -> row.forEachIndexed { x, c ->
                tiles += when (c) {
                    '.' -> TileKind.EMPTY; '#' -> TileKind.BRICK; 'S' -> TileKind.STEEL
                    'F' -> TileKind.FOREST; '~' -> TileKind.WATER; 'I' -> TileKind.ICE
                    'B' -> TileKind.BASE; 'P' -> { players += Cell(x, y); TileKind.EMPTY }
                    'E' -> { enemies += Cell(x, y); TileKind.EMPTY }
                    else -> throw IllegalArgumentException("未知地形 $c，位置 $x,$y")
                }
            } }
            require(players.size == 1)
            return BattleMap(rows.first().length, rows.size, tiles, players.single(), enemies)
        }
    }
}
