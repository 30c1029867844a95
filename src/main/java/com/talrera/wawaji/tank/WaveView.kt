/*
 * Reports a wave's number, spawned count, total size and completion flag.
 */
package com.talrera.wawaji.tank

data class WaveView(val number: Int, val spawned: Int, val total: Int, val complete: Boolean)
