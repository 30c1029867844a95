/*
 * Carries the acknowledgement code, which the uploader accepts when it is 1 or 200.
 */
package com.talrera.compose.crash

import androidx.annotation.Keep

@Keep
data class CrashResponse(
    val code: Int
)
