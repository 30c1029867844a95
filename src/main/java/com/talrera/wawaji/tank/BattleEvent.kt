/*
 * Records one battle occurrence stamped with its tick; position and actor are optional.
 */
package com.talrera.wawaji.tank

data class BattleEvent(
    val type: BattleEventType,
    val tick: Long,
    val position: Cell? = null,
    val actorId: Int? = null,
    val value: Int = 0,
    val detail: String = "",
)
