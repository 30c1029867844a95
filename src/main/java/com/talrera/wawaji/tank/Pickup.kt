/*
 * Immutable record of one pickup: id, kind, cell and expiry time.
 */
package com.talrera.wawaji.tank

data class Pickup(
    val id: Int,
    val kind: PickupKind,
    val position: Cell,
    val expiresAt: Long,
)
