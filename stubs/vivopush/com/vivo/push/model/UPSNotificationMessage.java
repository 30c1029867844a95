// Plain stand-in for the vivo push SDK (a push service, not rebuilt): the base receiver and message
// type the app's receiver uses. No push service runs, so nothing is ever delivered.
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class UPSNotificationMessage {
    private final Map<String, String> params = new HashMap<>();

    public Map<String, String> getParams() {
        return params;
    }
}
