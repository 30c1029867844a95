package com.zalnelin.quzhua.bean

/**
 * Immutable holder of device, channel and app-version details; every field is nullable.
 */
data class AppInfo (
    val imei: String?,
    val channelName: String?,
    val channelToken: String?,
    val downfrom: String?,
    val platform: String?,
    val appName: String?,
    val nativeAppVersion: String?,
    val statusBarHeight : Float?
)
