// Plain stand-in for the Weibo SDK (a sign-in and share service, not rebuilt; the served one loads
// native libraries that cannot load here): Weibo is never available, so a sign-in never succeeds.
package com.sina.weibo.sdk.auth;

/** A Weibo sign-in's token: valid while it is set and not expired. */
public class Oauth2AccessToken {
    private String accessToken = "", uid = "", screenName = "";
    private long expiresTime;

    public boolean isSessionValid() {
        return !accessToken.isEmpty() && System.currentTimeMillis() < expiresTime;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUid() {
        return uid;
    }

    public String getScreenName() {
        return screenName;
    }
}
