/*
 * Builds a stage's battle map from a config, a stage number and a seed. Random terrain fills the
 * middle rows of the left half and is mirrored onto the right, so both sides match. The
 * bottom-centre base is then ringed with bricks, and fixed spawn cells are added: one for the
 * player near the base and three for enemies along row 1. The same config, stage and seed always
 * give the same map.
 */
package com.talrera.wawaji.tank

import java.util.Random

object MapGenerator {
    fun generate(config: BattleConfig, stage: Int, seed: Long): BattleMap {
        require(stage in 1..config.stages)
        val width = config.width
        val height = config.height
        val centerX = width / 2
        // Mixing the stage into the seed gives each stage its own layout from one seed.
        val random = Random(seed xor (stage * 7919L))
        val tiles = MutableList(width * height) { TileKind.EMPTY }
        fun set(cell: Cell, kind: TileKind) { tiles[cell.y * width + cell.x] = kind }

        // Rows 0–2 and the last four rows stay empty, which keeps the spawn rows and the base area
        // clear.
        for (y in 3 until height - 4) {
            // Each x below centerX is copied to width-1-x; with an odd width, column centerX is
            // never filled.
            for (x in 2 until centerX) {
                val value = random.nextInt(100)
                val kind = when {
                    value < 23 -> TileKind.BRICK
                    // The steel band grows with the stage up to stage 5, so stage 3 gives steel
                    // for values 23–32; water never drops below 4 values.
                    value < 30 + stage.coerceAtMost(5) -> TileKind.STEEL
                    value < 39 -> TileKind.WATER
                    value < 50 -> TileKind.FOREST
                    value < 57 -> TileKind.ICE
                    else -> TileKind.EMPTY
                }
                set(Cell(x, y), kind)
                set(Cell(width - 1 - x, y), kind)
            }
        }

        val base = Cell(centerX, height - 1)
        set(base, TileKind.BASE)
        listOf(
            base.step(Direction.LEFT),
            base.step(Direction.RIGHT),
            base.step(Direction.UP),
            Cell(centerX - 1, height - 2),
            Cell(centerX + 1, height - 2),
        ).forEach { set(it, TileKind.BRICK) }

        val playerSpawn = Cell(centerX - 2, height - 2)
        // Enemies spawn at both top corners and at the top centre.
        val enemySpawns = listOf(Cell(1, 1), Cell(centerX, 1), Cell(width - 2, 1))
        return BattleMap(width, height, tiles, playerSpawn, enemySpawns)
    }
}
