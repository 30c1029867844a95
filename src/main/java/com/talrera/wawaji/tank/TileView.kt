/*
 * Pairs a tile's kind with its remaining health for read-only views.
 */
package com.talrera.wawaji.tank

data class TileView(val kind: TileKind, val health: Int)
