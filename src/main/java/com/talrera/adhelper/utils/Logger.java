package com.talrera.adhelper.utils;

import android.util.Log;

public class Logger {
    /**
     * Every method here is gated on this flag. It is false by default, so nothing is logged until
     * setDebug(true). The same flag drives the Chuck notification in AppOtherConfig.
     */
    public static boolean SDebug = false;
    private static String tag = "TalreraSDK";

    public static void d(String msg) {
        if (SDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String msg) {
        if (SDebug) {
            Log.e(tag, msg);
        }
    }

    public static void i(String msg) {
        if (SDebug) {
            Log.i(tag, msg);
        }
    }

    public static void v(String msg) {
        if (SDebug) {
            Log.v(tag, msg);
        }
    }

    public static void w(String msg) {
        if (SDebug) {
            Log.w(tag, msg);
        }
    }

    public static void wtf(String msg) {
        if (SDebug) {
            Log.wtf(tag, msg);
        }
    }

    /**
     * Throwable-only overloads log with an empty message so the stack trace is still printed.
     */
    public static void d(Throwable msg) {
        if (SDebug) {
            Log.d(tag, "", msg);
        }
    }

    public static void e(Throwable msg) {
        if (SDebug) {
            Log.e(tag, "", msg);
        }
    }

    public static void i(Throwable msg) {
        if (SDebug) {
            Log.i(tag, "", msg);
        }
    }

    public static void v(Throwable msg) {
        if (SDebug) {
            Log.v(tag, "", msg);
        }
    }

    public static void w(Throwable msg) {
        if (SDebug) {
            Log.w(tag, "", msg);
        }
    }

    public static void wtf(Throwable msg) {
        if (SDebug) {
            Log.wtf(tag, "", msg);
        }
    }

    public static void d(Throwable msg1, String msg) {
        if (SDebug) {
            Log.d(tag, msg, msg1);
        }
    }

    public static void e(Throwable msg1, String msg) {
        if (SDebug) {
            Log.e(tag, msg, msg1);
        }
    }

    public static void i(Throwable msg1, String msg) {
        if (SDebug) {
            Log.i(tag, msg, msg1);
        }
    }

    public static void v(Throwable msg1, String msg) {
        if (SDebug) {
            Log.v(tag, msg, msg1);
        }
    }

    public static void w(Throwable msg1, String msg) {
        if (SDebug) {
            Log.w(tag, msg, msg1);
        }
    }

    public static void wtf(Throwable msg1, String msg) {
        if (SDebug) {
            Log.wtf(tag, msg, msg1);
        }
    }

    public static void setDebug(boolean SDebug) {
        Logger.SDebug = SDebug;
    }

    /**
     * Affects only calls made after it; earlier log lines keep the old tag.
     */
    public static void setTag(String tag) {
        Logger.tag = tag;
    }
}
