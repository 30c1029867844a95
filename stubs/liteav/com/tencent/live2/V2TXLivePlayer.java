// Plain stand-in for the Tencent LiteAV player SDK (native video engine, not rebuilt): it decodes
// nothing; it keeps the player state the app reads and reports a started stream as playing.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** A live-stream player. isPlaying answers 1 while a stream plays, 0 otherwise. */
public abstract class V2TXLivePlayer {
    public abstract int setObserver(V2TXLivePlayerObserver observer);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int setProperty(String key, Object value);

    public abstract int startLivePlay(String url);

    public abstract int stopPlay();

    public abstract int isPlaying();

    public abstract int pauseVideo();

    public abstract int resumeVideo();
}
