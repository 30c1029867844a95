/*
 * Shows a live stream in a SurfaceView through the SmartPlayer native library. start creates the
 * player once, wires up its event callback and surface, applies playback settings and begins
 * playing a URL. toggle switches the URL on that same player, and onStart plays the last URL
 * again. The player object, its native handle and the current URL are shared state, and a handle
 * of 0 means no player exists. Player events arrive in the inner callback class, which only logs
 * them.
 */
package com.talrera.media;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

import com.daniulive.smartplayer.SmartPlayerJni;
import com.eventhandle.SmartEventCallback;

public class DaNiuVideoView extends SurfaceView {

    private static final String TAG = DaNiuVideoView.class.getSimpleName();

    private SmartPlayerJni player = null;
    /**
     * Handle returned by SmartPlayerInit, which every player call takes; 0 means there is no
     * player yet or init failed.
     */
    private long playerHandle = 0;
    /**
     * Last URL passed to start or toggle; onStart plays it again, so it is null before any start.
     */
    private String url;
    public DaNiuVideoView(Context context) {
        super(context);

    }

    public DaNiuVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DaNiuVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    /**
     * onStart()的时候，调用直播SDK接口
     */
    public void onStart(){
        start(url);
    }

    public  void onStop(){
        stop();
    }

    public void start(String url){
        this.url = url;
        // A player made by an earlier start is used again rather than left open beside a new one.
        if (this.playerHandle == 0) {
            this.player = new SmartPlayerJni();
            this.playerHandle = this.player.SmartPlayerInit(getContext());
        }
        // Init can also return 0, in which case no settings are applied and playback is not
        // started.
        if (this.playerHandle == 0) {
            Log.e(TAG, "surfaceHandle with nil..");
            return;
        }
        // The callback, surface and settings are set before SmartPlayerStartPlayback, so they are
        // in force when playback begins; each start registers a new callback object.
        player.SetSmartPlayerEventCallback(playerHandle, new EventHande());
        this.player.SmartPlayerSetSurface(playerHandle, this);
        this.player.SmartPlayerSetAudioOutputType(playerHandle, 0);
        this.player.SmartPlayerSetBuffer(playerHandle, 200);
        this.player.SmartPlayerSetFastStartup(playerHandle, 1);
        this.player.SmartPlayerSaveImageFlag(playerHandle, 1);
        this.player.SmartPlayerSetMute(playerHandle, 1);
        // The decoder call's result is only logged, and playback goes ahead whatever it returns.
        int isHW = player.SetSmartPlayerVideoHWDecoder(playerHandle, 0);
        Log.i(TAG, "hwChecking--" + isHW);
        int result = player.SmartPlayerStartPlayback(playerHandle, url);
        // Any non-zero result from starting playback is treated as failure and only logged.
        if (result != 0) {
            Log.e(TAG, "StartPlayback strem failed..");
            return;
        }
        Log.i(TAG, "Start playback stream--");
    }

    /**
     * 切换流
     * @param url
     */
    public  void toggle(String url){
        // Uses the player and handle that start created and switches the stream on them without
        // running setup again.
        this.url = url;
        this.player.SmartPlayerSwitchPlaybackUrl(this.playerHandle, url);
    }

    public void stop(){
    }

    /**
     * Receives player events and logs each known code; for the resolution event, param1 and param2
     * carry the width and height.
     */
    class EventHande implements SmartEventCallback {

        @Override
        public void onCallback(int code, long param1, long param2, String param3, String param4, Object param5) {
            switch (code) {
                case 16777217:
                    Log.i(TAG, "开始。。");
                    break;
                case 16777218:
                    Log.i(TAG, "连接中。。");
                    break;
                case 16777219:
                    Log.i(TAG, "连接失败。。");
                    break;
                case 16777220:
                    Log.i(TAG, "连接成功。。");
                    break;
                case 16777221:
                    Log.i(TAG, "连接断开。。");
                    break;
                case 16777222:
                    Log.i(TAG, "关闭。。");
                    break;
                case 16777223:
                    Log.i(TAG, "分辨率信息: width: " + param1 + ", height: " + param2);
                    break;
                case 16777224:
                    Log.i(TAG, "收不到媒体数据，可能是url错误。。");
                    break;
                case 16777225:
                    Log.i(TAG, "切换播放URL。。");
                    break;
                case 16777226:
                    Log.i(TAG, "快照: " + param1 + " 路径：" + param3);
                    // For a snapshot event, param3 holds the path and param1 the result, where 0
                    // counts as success and anything else as failure.
                    if(param1 == 0)
                        Log.i(TAG, "截取快照成功。.");
                    else
                        Log.i(TAG, "截取快照失败。.");
                    break;
            }
        }

    }

}
