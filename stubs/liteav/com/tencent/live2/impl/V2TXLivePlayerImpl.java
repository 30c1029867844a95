// Plain stand-in for the Tencent LiteAV player SDK (native video engine, not rebuilt): it decodes
// nothing; it keeps the player state the app reads and reports a started stream as playing.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * startLivePlay with a non-empty url marks the stream playing and reports onVideoLoading, then
 * onVideoPlaying, on the main thread; an empty url is refused with -2 and onError.
 */
public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private static final int ERR_INVALID_PARAMETER = -2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> properties = new HashMap<>();
    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView renderView;
    private String url;
    private boolean playing;
    private boolean videoPaused;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public int setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
        return 0;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        this.renderView = view;
        updateView();
        return 0;
    }

    @Override
    public int setProperty(String key, Object value) {
        properties.put(key, value);
        return 0;
    }

    @Override
    public int startLivePlay(final String url) {
        if (TextUtils.isEmpty(url)) {
            handler.post(() -> {
                if (observer != null) {
                    observer.onError(this, ERR_INVALID_PARAMETER, "url is empty", new Bundle());
                }
            });
            return ERR_INVALID_PARAMETER;
        }
        this.url = url;
        this.playing = true;
        this.videoPaused = false;
        updateView();
        handler.post(() -> {
            if (observer != null && playing && url.equals(this.url)) {
                observer.onVideoLoading(this, new Bundle());
                observer.onVideoPlaying(this, true, new Bundle());
            }
        });
        return 0;
    }

    @Override
    public int stopPlay() {
        playing = false;
        url = null;
        updateView();
        return 0;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        updateView();
        return 0;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        updateView();
        return 0;
    }

    private void updateView() {
        if (renderView != null) {
            renderView.setStreamLabel(!playing ? "" : (videoPaused ? "❚❚ " : "▶ ") + url);
        }
    }
}
