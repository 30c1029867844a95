// Plain stand-in for the Xiaomi MiPush SDK (a push service, not rebuilt): the base receiver and
// message types the app's receiver uses. No push service runs, so nothing is ever delivered.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private final Map<String, String> extra = new HashMap<>();

    public Map<String, String> getExtra() {
        return extra;
    }
}
