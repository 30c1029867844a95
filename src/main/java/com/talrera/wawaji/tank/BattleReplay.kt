/*
 * Bundles a replay's format version, config, seed, optional starting map and actions.
 */
package com.talrera.wawaji.tank

data class BattleReplay(val formatVersion: Int, val config: BattleConfig, val seed: Long,
    val initialMap: BattleMap?, val actions: List<ReplayAction>
)
