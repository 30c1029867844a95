package com.talrera.compose.bean;

/**
 * Result of a share, posted on the EventBus: code 1 success, 2 cancelled, 3 failed; sharePlatform
 * is "wx", "qq" or "sina".
 */
public class ShareRespond {
    public int code;
    public String msg;
    public String sharePlatform;
}
