package com.talrera.compose.bean;

/**
 * The WeChat request for the signed-in user's profile: url and its query fields.
 */
public class WxUnionidApi {
    public String url;
    public String access_token;
    public String openid;
}
