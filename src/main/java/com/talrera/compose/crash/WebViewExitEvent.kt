/*
 * Immutable record of one WebView exit: identity, time, host pid, provider, alert context, texts
 * and metadata, with logcat and evidence defaulting to empty.
 */
package com.talrera.compose.crash

import androidx.annotation.Keep

@Keep
data class WebViewExitEvent(
    val id: String,
    val timestamp: Long,
    val hostPid: Int,
    val provider: String,
    val context: CrashAlertContext,
    val summary: String,
    val details: String,
    val metadata: Map<String, String>,
    val didCrash: Boolean,
    val logcat: String = "",
    val lastEvidence: String = "",
)
