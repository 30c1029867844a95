// Plain stand-in for the Weibo SDK (a sign-in and share service, not rebuilt; the served one loads
// native libraries that cannot load here): Weibo is never available, so a sign-in never succeeds.
package com.sina.weibo.sdk.common;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
