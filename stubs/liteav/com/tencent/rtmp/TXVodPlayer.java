// Plain stand-in for the Tencent LiteAV player SDK (native video engine, not rebuilt): it decodes
// nothing; it keeps the player state the app reads and reports a started stream as playing.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A video-on-demand player. startVodPlay loads the url (and plays at once when auto-play is on);
 * resume plays and reports PLAY_EVT_PLAY_BEGIN; pause and stopPlay stop.
 */
public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private String url;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public int startVodPlay(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        this.url = url;
        if (playerView != null) {
            playerView.setStreamLabel(url);
        }
        if (autoPlay) {
            resume();
        }
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url == null || playing) {
            return;
        }
        playing = true;
        handler.post(() -> {
            if (listener != null && playing) {
                listener.onPlayEvent(this, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        });
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        if (clearLastFrame && playerView != null) {
            playerView.setStreamLabel("");
        }
        return 0;
    }
}
