package com.talrera.compose.util

import com.blankj.utilcode.util.NetworkUtils
import com.talrera.compose.bean.TRTCStatistics
import com.talrera.util.PingUtil

/** Samples the network for the play room's quality log: the network type and the server's ping time. */
object PingManager {

    private val TIME = Regex("time[=<]([0-9.]+)")

    /** Pings the app's server once (blocking); rtt is -1 when the ping gave no time. */
    fun ping(): TRTCStatistics {
        val rtt = TIME.find(PingUtil.quickPing())?.groupValues?.get(1)?.toDoubleOrNull()?.toInt() ?: -1
        val netType = try {
            NetworkUtils.getNetworkType().name.removePrefix("NETWORK_")
        } catch (e: Exception) {
            "UNKNOWN"
        }
        return TRTCStatistics(netType, rtt)
    }
}
