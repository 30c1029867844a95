/*
 * Callbacks a listener implements to hear RTC engine events: channel join and leave, remote users
 * arriving or going offline, the first remote video decoded or drawn, and last-mile network
 * quality probes.
 */
package com.talrera.module.agroa;

import io.agora.rtc2.IRtcEngineEventHandler;

public interface AGEventHandler {
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);
    public void onJoinChannelSuccess(String channel, int uid, int elapsed);
    public void onUserJoined(final int uid, final int elapsed);
    public void onUserOffline(final int uid, final int reason);
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed);
    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);
    void onLastmileQuality(int quality);
    void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);




}
