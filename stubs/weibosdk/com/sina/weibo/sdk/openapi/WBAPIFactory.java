// Plain stand-in for the Weibo SDK (a sign-in and share service, not rebuilt; the served one loads
// native libraries that cannot load here): Weibo is never available, so a sign-in never succeeds.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

public class WBAPIFactory {

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            @Override
            public void registerApp(Context context, AuthInfo info) {
            }

            /** Neither the Weibo app nor its web page is reachable: the sign-in fails at once. */
            @Override
            public void authorize(Activity activity, WbAuthListener listener) {
                listener.onError(new UiError(-1, "微博不可用", null));
            }

            /** No Weibo screen was opened, so there is no answer to hand on. */
            @Override
            public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
            }
        };
    }
}
