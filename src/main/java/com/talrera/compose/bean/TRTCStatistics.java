package com.talrera.compose.bean;

/**
 * A network quality sample: the network type (for example "WIFI") and the round-trip time in ms.
 */
public class TRTCStatistics {
    private final String netType;
    private final int rtt;

    public TRTCStatistics(String netType, int rtt) {
        this.netType = netType;
        this.rtt = rtt;
    }

    public String getNetType() {
        return netType;
    }

    public int getRtt() {
        return rtt;
    }
}
