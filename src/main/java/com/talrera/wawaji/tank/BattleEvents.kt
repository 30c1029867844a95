/*
 * Appends an event stamped with the world's current tick to the caller's list, so list order
 * follows call order.
 */
package com.talrera.wawaji.tank

fun emit(
    events: MutableList<BattleEvent>,
    world: BattleWorld,
    type: BattleEventType,
    position: Cell? = null,
    actorId: Int? = null,
    value: Int = 0,
    detail: String = "",
) {
    events.add(BattleEvent(type, world.tick, position, actorId, value, detail))
}
