// Plain stand-in for the QQ Open SDK (a sign-in and share service, not rebuilt): QQ is never
// available here, so any result reads as "not signed in".
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
