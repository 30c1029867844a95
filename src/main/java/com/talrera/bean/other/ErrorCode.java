package com.talrera.bean.other;

/**
 * A server code handled by the current screen: 304 logs the user off, 300 shows msg.
 */
public class ErrorCode {
    private final int code;
    public String msg;

    public ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
