// Plain stand-in for the QQ Open SDK (a sign-in and share service, not rebuilt): QQ is never
// available here, so any result reads as "not signed in".
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {
    /** QQ never answered: the listener gets an error. Returns true, the result was handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ is not available", null));
        }
        return true;
    }
}
