/*
 * Read-only snapshot of a pickup's id, kind, cell and expiry tick.
 */
package com.talrera.wawaji.tank

data class PickupView(
    val id: Int,
    val kind: PickupKind,
    val position: Cell,
    val expiresAt: Long,
)
