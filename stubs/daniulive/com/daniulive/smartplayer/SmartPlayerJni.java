// Plain stand-in for the Daniulive SmartPlayer SDK (native player, not rebuilt): it decodes
// nothing; it hands out handles and reports playback events to the callback.
package com.daniulive.smartplayer;

import android.content.Context;

import com.eventhandle.SmartEventCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Player calls keyed by handle. Starting playback reports "started" (0x1000001) and "connected"
 * (0x1000004); switching the url reports 0x1000009. Calls with an unknown handle return -1.
 */
public class SmartPlayerJni {
    private static final int EVENT_STARTED = 0x1000001;
    private static final int EVENT_CONNECTED = 0x1000004;
    private static final int EVENT_SWITCH_URL = 0x1000009;

    private static long nextHandle = 1;
    private final Map<Long, SmartEventCallback> players = new HashMap<>();

    public long SmartPlayerInit(Context context) {
        long handle = nextHandle++;
        players.put(handle, null);
        return handle;
    }

    public int SetSmartPlayerEventCallback(long handle, SmartEventCallback callback) {
        if (!players.containsKey(handle)) {
            return -1;
        }
        players.put(handle, callback);
        return 0;
    }

    public int SmartPlayerSetSurface(long handle, Object surface) {
        return players.containsKey(handle) ? 0 : -1;
    }

    public int SmartPlayerSetAudioOutputType(long handle, int use) {
        return players.containsKey(handle) ? 0 : -1;
    }

    public int SmartPlayerSetBuffer(long handle, int buffer) {
        return players.containsKey(handle) ? 0 : -1;
    }

    public int SmartPlayerSetFastStartup(long handle, int isFastStartup) {
        return players.containsKey(handle) ? 0 : -1;
    }

    public int SmartPlayerSaveImageFlag(long handle, int flag) {
        return players.containsKey(handle) ? 0 : -1;
    }

    public int SmartPlayerSetMute(long handle, int isMute) {
        return players.containsKey(handle) ? 0 : -1;
    }

    /** No hardware decoder here: always 0 (software). */
    public int SetSmartPlayerVideoHWDecoder(long handle, int isHWDecoder) {
        return 0;
    }

    public int SmartPlayerStartPlayback(long handle, String url) {
        if (!players.containsKey(handle) || url == null || url.isEmpty()) {
            return -1;
        }
        report(handle, EVENT_STARTED, url);
        report(handle, EVENT_CONNECTED, url);
        return 0;
    }

    public int SmartPlayerSwitchPlaybackUrl(long handle, String url) {
        if (!players.containsKey(handle)) {
            return -1;
        }
        report(handle, EVENT_SWITCH_URL, url);
        return 0;
    }

    private void report(long handle, int code, String url) {
        SmartEventCallback callback = players.get(handle);
        if (callback != null) {
            callback.onCallback(code, 0, 0, url, null, null);
        }
    }
}
