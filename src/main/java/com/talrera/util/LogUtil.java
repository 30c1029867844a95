/*
 * Sends messages to android.util.Log under tag "LOCAL", or to Logger, but only while
 * AppConfig.IS_SHOW_LOG is set. dx alone writes regardless of that flag, through
 * LogService.writeLogx.
 */
package com.talrera.util;

import android.util.Log;

import com.talrera.module.app.AppConfig;
import com.talrera.service.LogService;
import com.orhanobut.logger.Logger;

public class LogUtil {
    public static void d(String msg) {
        if (AppConfig.IS_SHOW_LOG) {

            Log.d("LOCAL", msg);
        }
    }

    public static void e(String msg) {
        if (AppConfig.IS_SHOW_LOG) {
            Logger.e(msg);
        }
    }

    public static void i(String msg, Object... args) {
        if(AppConfig.IS_SHOW_LOG) {
            Logger.i(msg, args);
        }
    }

    public static void v(String msg) {
        if(AppConfig.IS_SHOW_LOG) {
            Log.v("LOCAL", msg);
        }
    }

    /**
     * A call with only a message picks this overload over the varargs one, so it goes to Log
     * rather than Logger.
     */
    public static void i(String msg){
        if(AppConfig.IS_SHOW_LOG) {
            Log.i("LOCAL", msg);
        }
    }

    public static void dx(Object msg) {
        LogService.writeLogx(msg);
    }
}
