/*
 * Fans events from one RTC engine callback object out to a changing set of AGEventHandler
 * listeners. Listeners are added and removed through addEventHandler and removeEventHandler, which
 * only edit the keys of mEventHandlerList. The engineListener field is the callback object itself.
 * Most of its callbacks loop over the current keys and pass their arguments to each listener
 * unchanged. The rest only write a log line, and onRtcStats does nothing. None of them keeps any
 * state between calls.
 */
package com.talrera.module.agroa;

import android.content.Context;

import com.talrera.util.LogUtil;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.concurrent.ConcurrentHashMap;

public class MyEngineEventHandler {
    private final EngineConfig mConfig;
    private final Context mContext;
    /**
     * Used as a concurrent set: only the keys matter, and the value 0 is a placeholder. Adding the
     * same handler twice keeps one entry. A null handler throws NullPointerException, since
     * ConcurrentHashMap rejects null keys. Iterating keySet is weakly consistent, so a listener
     * may add or remove handlers while a callback is looping without a
     * ConcurrentModificationException.
     */
    private final ConcurrentHashMap<AGEventHandler, Integer> mEventHandlerList = new ConcurrentHashMap<AGEventHandler, Integer>();

    public MyEngineEventHandler(Context ctx, EngineConfig config) {
        this.mContext = ctx;
        this.mConfig = config;
    }

    /**
     * Registers a handler for every forwarded callback from now on; the map's put does not depend
     * on order.
     */
    public void addEventHandler(AGEventHandler handler) {
        this.mEventHandlerList.put(handler, 0);
    }

    /**
     * Stops further delivery to this handler; removing one that is not registered does nothing.
     */
    public void removeEventHandler(AGEventHandler handler) {
        this.mEventHandlerList.remove(handler);
    }

    /**
     * Each forwarding callback calls the handlers in whatever order keySet yields, on the thread
     * that invoked the callback.
     */
    final IRtcEngineEventHandler engineListener = new IRtcEngineEventHandler() {
        @Override
        public void onError(int err) {
            super.onError(err);
            LogUtil.d("声网:onError " + err);
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            for (AGEventHandler handler : mEventHandlerList.keySet()) {
                handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                // Masking with 0xffffffffL prints the uid as an unsigned 32-bit value, so a uid of
                // -1 is logged as 4294967295.
                LogUtil.d("声网:onFirstRemoteVideoDecoded " + (uid & 0xffffffffL) + " " + width + " " + height + " " + elapsed);
            }
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            for (AGEventHandler handler : mEventHandlerList.keySet()) {
                handler.onFirstRemoteVideoFrame(uid, width, height, elapsed);
                LogUtil.d("声网:onFirstRemoteVideoFrame " + (uid & 0xffffffffL) + " " + width + " " + height + " " + elapsed);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            for (AGEventHandler handler : mEventHandlerList.keySet()) {
                handler.onJoinChannelSuccess(channel, uid, elapsed);
                // Logs the uid twice, first signed and then unsigned, so both forms show up in the
                // log.
                LogUtil.d("声网:onJoinChannelSuccess " + channel + " " + uid + " " + (uid & 0xffffffffL) + " " + elapsed);
            }
        }

        @Override
        public void onLastmileProbeResult(LastmileProbeResult result) {
            LogUtil.d("声网:onLastmileProbeResult " + result);
            for (AGEventHandler handler : mEventHandlerList.keySet()) {
                handler.onLastmileProbeResult(result);
            }
        }

        @Override
        public void onLastmileQuality(int quality) {
            LogUtil.d("声网:onLastmileQuality " + quality);
            for (AGEventHandler handler : mEventHandlerList.keySet()) {
                handler.onLastmileQuality(quality);
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            for (AGEventHandler handler : mEventHandlerList.keySet()) {
                handler.onLeaveChannel(stats);
                LogUtil.d("声网:用户已离开频道 ");
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtil.d("声网:onRejoinChannelSuccess " + channel + " " + uid + " " + elapsed);
        }

        @Override
        public void onRtcStats(RtcStats stats) {

        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            for (AGEventHandler handler : mEventHandlerList.keySet()) {
                handler.onUserJoined(uid, elapsed);
                LogUtil.d("声网:onUserJoined " + (uid & 0xffffffffL) + " " + elapsed);
            }
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            LogUtil.d("声网:onUserMuteVideo " + (uid & 0xffffffffL) + " " + muted);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            for (AGEventHandler handler : mEventHandlerList.keySet()) {
                handler.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onWarning(int warn) {
            LogUtil.d("声网:onWarning " + warn);
        }
    };
}
