package com.talrera.bean.wawajiLive;

/**
 * The host-led part of a room: its name, the host's user id, and "Y" flags for a muted microphone
 * and a chat ban for everyone.
 */
public class NetRedsRoom {
    public String roomName;
    public int anchorUserId;
    public String forbiddenMic;
    public String forbiddenRoomALL;
}
