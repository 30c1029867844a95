// Plain stand-in for the Weibo SDK (a sign-in and share service, not rebuilt; the served one loads
// native libraries that cannot load here): Weibo is never available, so a sign-in never succeeds.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;

public interface IWBAPI {
    void registerApp(Context context, AuthInfo authInfo);

    /** Signs in with Weibo; the listener hears the result. */
    void authorize(Activity activity, WbAuthListener listener);

    /** Hands the Weibo app's answer (onActivityResult) to the listener of authorize. */
    void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data);
}
