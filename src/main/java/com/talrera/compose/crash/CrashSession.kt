/*
 * Describes one process run so that a crash can be tied to it.
 */
package com.talrera.compose.crash

import androidx.annotation.Keep

@Keep
data class CrashSession(
    val pid: Int,
    val startedAt: Long,
    val context: CrashAlertContext,
    val javaAlertSaved: Boolean = false,
    val webViewSnapshots: Map<String, String>? = null
) {
    /**
     * The start is inclusive and now is exclusive: with startedAt 1000 and now 5000, 1000 matches
     * but 5000 does not.
     */
    fun matches(processId: Int, crashedAt: Long, now: Long): Boolean {
        return pid == processId && crashedAt >= startedAt && crashedAt < now
    }
}
