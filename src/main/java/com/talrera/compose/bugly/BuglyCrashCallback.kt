/*
 * Hooks into Bugly's crash handling and returns a one-entry map that summarizes each crash.
 */
package com.talrera.compose.bugly

import com.tencent.bugly.crashreport.CrashReport

internal class BuglyCrashCallback : CrashReport.CrashHandleCallback() {
    override fun onCrashHandleStart(
        type: Int,
        errorType: String,
        errorMessage: String?,
        stackTrace: String?
    ): MutableMap<String, String> {
        // The entry is keyed by errorType, and a null message or stack trace appears as the text
        // null.
        return mutableMapOf(
            errorType to "错误类型${type}，错误信息：$errorMessage，堆栈信息：$stackTrace"
        )
    }
}
