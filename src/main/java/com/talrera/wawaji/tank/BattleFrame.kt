/*
 * Pairs one battle snapshot with the list of events that accompany it.
 */
package com.talrera.wawaji.tank

data class BattleFrame(
    val snapshot: BattleSnapshot,
    val events: List<BattleEvent>,
)
