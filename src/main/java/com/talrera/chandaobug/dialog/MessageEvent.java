package com.talrera.chandaobug.dialog;

/**
 * EventBus message of the bug-report tool: {@code what} is the code (MyConst.REQUEST_*, 3001 float
 * visibility), {@code msg} and {@code data} its arguments.
 */
public class MessageEvent {
    public final int what;
    public final String msg;
    public final String data;

    public MessageEvent(int what, String msg, String data) {
        this.what = what;
        this.msg = msg;
        this.data = data;
    }
}
