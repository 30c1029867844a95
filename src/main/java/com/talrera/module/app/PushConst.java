/*
 * Holds the app ID, app key and secret strings for two phone makers' push services as public
 * constants.
 */
package com.talrera.module.app;

/**
 * desc   : 推送集成参数
 */
public class PushConst {

    /**
     * These are compile-time constants, so code that uses them gets their values copied in when it
     * is compiled.
     */
    public static final String OppoAppID = "YOUR_OPPO_APP_ID";
    public static final String OppoAppKey = "YOUR_OPPO_APP_KEY";
    public static final String OppoSecret = "YOUR_OPPO_APP_SECRET";

    public static final String VivoAppID = "YOUR_VIVO_APP_ID";
    public static final String VivoAppKey = "YOUR_VIVO_APP_KEY";
    public static final String VivoSecret = "YOUR_VIVO_APP_SECRET";
}
