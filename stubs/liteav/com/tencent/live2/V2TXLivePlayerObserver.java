// Plain stand-in for the Tencent LiteAV player SDK (native video engine, not rebuilt): it decodes
// nothing; it keeps the player state the app reads and reports a started stream as playing.
package com.tencent.live2;

import android.os.Bundle;

/** Player events; override the ones of interest. */
public abstract class V2TXLivePlayerObserver {
    public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
    }

    public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
    }

    public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
    }
}
