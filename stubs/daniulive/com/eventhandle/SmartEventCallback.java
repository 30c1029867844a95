// Plain stand-in for the Daniulive SmartPlayer SDK (native player, not rebuilt): it decodes
// nothing; it hands out handles and reports playback events to the callback.
package com.eventhandle;

public interface SmartEventCallback {
    void onCallback(int code, long param1, long param2, String param3, String param4, Object param5);
}
