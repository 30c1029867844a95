// Plain stand-in for the Weibo SDK (a sign-in and share service, not rebuilt; the served one loads
// native libraries that cannot load here): Weibo is never available, so a sign-in never succeeds.
package com.sina.weibo.sdk.auth;

import com.sina.weibo.sdk.common.UiError;

public interface WbAuthListener {
    void onComplete(Oauth2AccessToken token);

    void onError(UiError error);

    void onCancel();
}
