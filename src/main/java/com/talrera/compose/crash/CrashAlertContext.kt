package com.talrera.compose.crash

import androidx.annotation.Keep

/** Who and what crashed: the account, the app and the device, as a crash alert sends them. */
@Keep
data class CrashAlertContext(
    val userId: String,
    val appName: String,
    val downFrom: String,
    val version: String,
    val deviceModel: String,
    val os: String
) {
    fun toParameters(reason: String): Map<String, String> = mapOf(
        "user_id" to userId, "appname" to appName, "downfrom" to downFrom, "version" to version,
        "device_model" to deviceModel, "os" to os, "reason" to reason
    )
}
