package com.talrera.chandaobug.utils;

import android.util.Log;

/**
 * Log output of the bug-report tool, under one tag.
 */
public class LogUtitls {
    private static final String TAG = "chandaoLog";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
