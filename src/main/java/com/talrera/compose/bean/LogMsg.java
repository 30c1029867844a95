package com.talrera.compose.bean;

/**
 * A log line of the pay flow, handed to PayCallback.onLog.
 */
public class LogMsg {
    public String msg;

    public LogMsg(String msg) {
        this.msg = msg;
    }
}
