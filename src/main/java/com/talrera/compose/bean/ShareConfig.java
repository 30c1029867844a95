package com.talrera.compose.bean;

/**
 * Keys of one share platform (for example "sina" or "wx"): the app id and secret and the
 * redirect address of its sign-in.
 */
public class ShareConfig {
    public String appId;
    public String appSecret;
    public String redirectUrl;
}
