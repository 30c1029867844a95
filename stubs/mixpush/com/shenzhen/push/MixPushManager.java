// Plain stand-in for the vendor push aggregator (a push service, not rebuilt): no push channel is
// ever registered, so the type and token are empty.
package com.shenzhen.push;

public class MixPushManager {
    private static final MixPushManager INSTANCE = new MixPushManager();

    public static MixPushManager getInstance() {
        return INSTANCE;
    }

    public String getPushType() {
        return "";
    }

    public String getPushToken() {
        return "";
    }
}
