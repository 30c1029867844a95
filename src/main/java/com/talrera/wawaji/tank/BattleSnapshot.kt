/*
 * Immutable snapshot of a battle's state, with terrain stored as a flat tile list that tile()
 * indexes by cell.
 */
package com.talrera.wawaji.tank

data class BattleSnapshot(
    val status: BattleStatus,
    val tick: Long,
    val stage: Int,
    val width: Int,
    val height: Int,
    val tiles: List<TileView>,
    val base: Cell,
    val baseHealth: Int,
    val maxBaseHealth: Int,
    val playerSpawn: Cell,
    val enemySpawns: List<Cell>,
    val respawnAt: Long,
    val tanks: List<TankView>,
    val projectiles: List<ProjectileView>,
    val pickups: List<PickupView>,
    val wave: WaveView,
    val profile: ProfileView,
) {
    val player: TankView? get() = tanks.firstOrNull { it.team == Team.PLAYER }
    fun tile(cell: Cell): TileView {
        require(cell.x in 0 until width && cell.y in 0 until height)
        // Tiles are row-major, so with width 10, cell (3,2) maps to index 23; out-of-bounds cells
        // fail the require above.
        return tiles[cell.y * width + cell.x]
    }
}
