/*
 * Holds the tunable settings of a tank battle, each with a default, and rejects out-of-range
 * values when the object is built, because every require in the init block throws
 * IllegalArgumentException on failure.
 */
package com.talrera.wawaji.tank

data class BattleConfig(
    val width: Int = 17,
    val height: Int = 17,
    val tickMillis: Int = 100,
    val stages: Int = 3,
    val wavesPerStage: Int = 3,
    val enemiesPerWave: Int = 3,
    val maxActiveEnemies: Int = 5,
    val spawnInterval: Int = 12,
    val waveInterval: Int = 30,
    val playerLives: Int = 3,
    val playerHealth: Int = 6,
    val baseHealth: Int = 12,
    val playerMoveTicks: Int = 3,
    val respawnTicks: Int = 20,
    val protectionTicks: Int = 20,
    val lootLifetime: Int = 200,
    val maxProjectiles: Int = 128,
    val maxReplayActions: Int = 100_000,
    val difficulty: Difficulty = Difficulty.NORMAL,
) {
    init {
        require(width in 9..41 && height in 9..41)
        // Both sides must be odd, so a 17x17 grid passes while 16 or 18 fails.
        require(width % 2 == 1 && height % 2 == 1)
        require(tickMillis in 16..1_000)
        require(stages in 1..20)
        require(wavesPerStage in 1..8)
        require(enemiesPerWave in 1..30)
        require(maxActiveEnemies in 1..16)
        // These three intervals are only checked to be positive; they have no upper bound here.
        require(spawnInterval > 0 && waveInterval > 0 && respawnTicks > 0)
        require(playerLives in 1..9 && playerHealth in 1..100 && baseHealth in 1..200)
        // protectionTicks is the one value in this check that may be zero.
        require(playerMoveTicks in 1..20 && protectionTicks in 0..500 && lootLifetime in 1..10_000)
        require(maxProjectiles in 8..512)
        require(maxReplayActions in 100..1_000_000)
    }
}
