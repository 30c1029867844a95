// Plain stand-in for the QQ Open SDK (a sign-in and share service, not rebuilt): QQ is never
// available here, so any result reads as "not signed in".
package com.tencent.tauth;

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
