package com.talrera.compose.util;

import android.util.Log;

/**
 * Logger of the compose module. d and e go to logcat under the tag "LOCAL"; dx is the line the
 * module always keeps (info level, tag "LOCAL-X").
 */
public class LogUtil {

    public static void d(String msg) {
        Log.d("LOCAL", String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e("LOCAL", String.valueOf(msg));
    }

    public static void dx(Object msg) {
        Log.i("LOCAL-X", String.valueOf(msg));
    }
}
