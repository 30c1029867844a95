/*
 * Holds exit evidence text plus a flag, false by default, marking whether it has a trace.
 */
package com.talrera.compose.crash

internal data class WebViewExitEvidence(
    val text: String,
    val hasTrace: Boolean = false,
)
