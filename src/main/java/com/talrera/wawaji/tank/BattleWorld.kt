/*
 * Mutable battle state: a terrain board, tanks, projectiles and pickups keyed by ids from one
 * shared counter, plus a wave director. Upgrade ranks from progress raise base health and set the
 * player's stats when spawnPlayer builds the tank.
 */
package com.talrera.wawaji.tank

import kotlin.random.Random

class BattleWorld(
    val config: BattleConfig,
    val random: Random,
    val progress: RunProgress,
    val stage: Int,
    map: BattleMap,
    var tick: Long,
) {
    val board = TerrainBoard(map.detached())
    val tanks = linkedMapOf<Int, Tank>()
    val projectiles = linkedMapOf<Int, Projectile>()
    val pickups = linkedMapOf<Int, Pickup>()
    val director = WaveDirector(config, stage)
    /**
     * Each fortification rank adds 3, so base 10 with rank 2 gives 16.
     */
    val maxBaseHealth = config.baseHealth + progress.rank(Upgrade.FORTIFICATION) * 3
    var baseHealth = maxBaseHealth
    var stageDamageTaken = 0
    var respawnAt = 0L
    private var nextId = 1

    fun enemyCount(): Int = tanks.values.count { it.team == Team.ENEMY }
    /**
     * A cell is free only if it is on the board, its terrain is passable and no tank stands on it.
     */
    fun free(cell: Cell): Boolean =
        board.contains(cell) && board.kind(cell).passable && tanks.values.none { it.position == cell }

    fun nextId(): Int = nextId++
    fun player(): Tank? = tanks.values.firstOrNull { it.team == Team.PLAYER }

    fun spawnPlayer(): Tank {
        val armor = progress.rank(Upgrade.ARMOR)
        // Health gains 2 per armor rank, armor is rank/2 rounded down (rank 3 gives 1), and move
        // ticks drop by mobility rank but stay at least 1.
        val player = Tank(
            nextId(),
            Team.PLAYER,
            board.source.playerSpawn,
            config.playerHealth + armor * 2,
            armor / 2,
            (config.playerMoveTicks - progress.rank(Upgrade.MOBILITY)).coerceAtLeast(1),
            WeaponType.CANNON,
            cooldown = progress.rank(Upgrade.CAPACITOR) * 20 + 100,
        )
        // The player spawns protected for protectionTicks from the current tick.
        player.protectedUntil = tick + config.protectionTicks
        tanks[player.id] = player
        return player
    }
}
