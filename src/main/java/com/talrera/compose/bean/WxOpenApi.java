package com.talrera.compose.bean;

/**
 * The WeChat request that trades a sign-in code for an access token: url and its query fields.
 */
public class WxOpenApi {
    public String url;
    public String appid;
    public String secret;
    public String code;
    public String grant_type;
}
