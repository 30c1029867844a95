/*
 * Public-field holder of client, platform and session details plus a user id; its three int fields
 * stay 0 until set.
 */
package com.talrera.bean.other;

public class WebInfo {

    public String version;
    public String appName;
    public String downFrom;
    public String platform;
    public String imei;
    public String sessionId;
    public int payMethod;
    public int isHuawei;
    public int newSeckill;
    //用户id
    public String userId;
}
