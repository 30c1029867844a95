// Plain stand-in for the QQ Open SDK (a sign-in and share service, not rebuilt): QQ is never
// available here, so any result reads as "not signed in".
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** QQ is never installed here. */
    public boolean isQQInstalled(Context context) {
        return false;
    }

    /** QQ never answers: the listener gets an error. Returns 0, the request was made. */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ is not available", null));
        return 0;
    }

    /** QQ never answered: the listener gets an error. Returns true, the result was handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ is not available", null));
        }
        return true;
    }
}
