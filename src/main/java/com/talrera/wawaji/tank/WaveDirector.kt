/*
 * Runs a stage's enemy waves through repeated update calls. After the wave delay it builds a
 * roster, then spawns tanks one at a time while the caps and interval allow. The wave closes once
 * every roster entry has spawned and no enemies remain, and completion is set only after the final
 * wave clears.
 */
package com.talrera.wawaji.tank

class WaveDirector(private val config: BattleConfig, private val stage: Int) {
    var wave = 0; private set
    var complete = false; private set
    private var nextSpawnAt = 0L
    private var nextWaveAt = 0L
    private var active = false
    private var roster = emptyList<EnemyKind>()
    var spawned = 0; private set
    var waveSize = 0; private set
    private var entrance = 0

    fun update(world: BattleWorld, events: MutableList<BattleEvent>) {
        if (complete) return
        if (!active) {
            if (world.tick < nextWaveAt) return
            wave += 1; spawned = 0
            // Example: enemiesPerWave 4, stage 1, wave 1 gives total 5 and a roster of 4. The
            // first matching rule wins, so i 3 is HEAVY because 1+1+3 is 5.
            val total = config.enemiesPerWave + stage - 1 + wave
            // The last enemy of the final wave is the boss.
            roster = List(total - 1) { i ->
                when {
                    wave == config.wavesPerStage && i == total - 2 -> EnemyKind.BOSS
                    (stage + wave + i) % 5 == 0 -> EnemyKind.HEAVY
                    (stage + i) % 4 == 0 -> EnemyKind.SNIPER
                    i % 2 == 0 -> EnemyKind.SCOUT
                    else -> EnemyKind.ASSAULT
                }
            }
            waveSize = roster.size
            active = true; nextSpawnAt = world.tick
            events.emit(world, BattleEventType.WAVE_STARTED, null, null, wave)
        }
        // At most one tank spawns per update, held back by the active-enemy cap and spawnInterval.
        if (spawned < roster.size && world.enemyCount() < config.maxActiveEnemies && world.tick >= nextSpawnAt) {
            // Spawn points are tried in rotation, starting after the one used last.
            val point = world.board.source.enemySpawns.indices.asSequence()
                .map { world.board.source.enemySpawns[(entrance + it) % world.board.source.enemySpawns.size] }
                .firstOrNull { world.free(it) && world.projectiles.values.none { p -> p.position == it } }
            if (point != null) {
                entrance = (world.board.source.enemySpawns.indexOf(point) + 1) % world.board.source.enemySpawns.size
                val kind = roster[spawned]
                // Health gains the difficulty bonus plus 2 for each stage past the first. Move
                // ticks shrink by difficulty but never drop below 1.
                val tank = Tank(world.nextId(), Team.ENEMY, point,
                    kind.health + config.difficulty.healthBonus + (stage - 1) * 2, kind.armor,
                    (kind.moveTicks - config.difficulty.moveReduction).coerceAtLeast(1), kind.weapon, kind)
                world.tanks[tank.id] = tank
                spawned += 1; nextSpawnAt = world.tick + config.spawnInterval
                events.emit(world, BattleEventType.ENEMY_SPAWNED, point, tank.id, message = kind.name)
            }
        }
        if (spawned == roster.size && world.enemyCount() == 0) {
            active = false
            // nextWaveAt delays the next roster by waveInterval, and once complete is set, update
            // returns at once.
            complete = wave == config.wavesPerStage
            nextWaveAt = world.tick + config.waveInterval
            events.emit(world, BattleEventType.WAVE_CLEARED, null, null, wave)
        }
    }
}
