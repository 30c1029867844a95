package com.talrera.compose.bean;

/**
 * A signal from the IM connection: code 0 the session expired, 1 a quiet login is needed, 2 the
 * connection came back while in a room.
 */
public class IMSignalInfo {
    public int code;

    public IMSignalInfo(int code) {
        this.code = code;
    }
}
