/*
 * Measures a deadline from construction using the monotonic nanoTime clock.
 */
package com.talrera.compose.crash

import java.io.InterruptedIOException

class CrashUploadBudget(private val timeoutMillis: Long) {

    private val startedNanos = System.nanoTime()

    /**
     * Throws InterruptedIOException once time is spent or the thread is interrupted; a 5,000 ms
     * budget, 4,200 ms elapsed and a 2,000 ms limit returns 800.
     */
    fun remainingMillis(limitMillis: Long = timeoutMillis): Long {
        val remaining = timeoutMillis -
                (System.nanoTime() - startedNanos) / 1_000_000
        if (remaining <= 0 || Thread.currentThread().isInterrupted) {
            throw InterruptedIOException("Crash upload deadline reached")
        }
        return minOf(remaining, limitMillis)
    }
}
