/*
 * Static wrapper over android.util.Log with one shared tag. Every method logs only while SDebug is
 * true, so with the default false nothing is written. Each level has three overloads: message
 * only, throwable with an empty message, and throwable with a message.
 */
package com.talrera.adhelper.utils;

import android.util.Log;

public class Logger {
    /**
     * Public and mutable; AppOtherConfig.initRetrofit reads it when building the client, so it
     * must be set before that call to affect Chuck notifications.
     */
    public static boolean SDebug = false;
    /**
     * Shared by every call; setTag changes it for all later log lines.
     */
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
     * An empty message is passed, so only the throwable and its stack trace appear.
     */
    public static void d(Throwable throwable) {
        if (SDebug) {
            Log.d(tag, "", throwable);
        }
    }

    public static void e(Throwable throwable) {
        if (SDebug) {
            Log.e(tag, "", throwable);
        }
    }

    public static void i(Throwable throwable) {
        if (SDebug) {
            Log.i(tag, "", throwable);
        }
    }

    public static void v(Throwable throwable) {
        if (SDebug) {
            Log.v(tag, "", throwable);
        }
    }

    public static void w(Throwable throwable) {
        if (SDebug) {
            Log.w(tag, "", throwable);
        }
    }

    public static void wtf(Throwable throwable) {
        if (SDebug) {
            Log.wtf(tag, "", throwable);
        }
    }

    /**
     * Takes the throwable first, the reverse of Log's argument order.
     */
    public static void d(Throwable throwable, String msg) {
        if (SDebug) {
            Log.d(tag, msg, throwable);
        }
    }

    public static void e(Throwable throwable, String msg) {
        if (SDebug) {
            Log.e(tag, msg, throwable);
        }
    }

    public static void i(Throwable throwable, String msg) {
        if (SDebug) {
            Log.i(tag, msg, throwable);
        }
    }

    public static void v(Throwable throwable, String msg) {
        if (SDebug) {
            Log.v(tag, msg, throwable);
        }
    }

    public static void w(Throwable throwable, String msg) {
        if (SDebug) {
            Log.w(tag, msg, throwable);
        }
    }

    public static void wtf(Throwable throwable, String msg) {
        if (SDebug) {
            Log.wtf(tag, msg, throwable);
        }
    }

    /**
     * Same effect as assigning SDebug directly.
     */
    public static void setDebug(boolean SDebug) {
        Logger.SDebug = SDebug;
    }

    public static void setTag(String tag) {
        Logger.tag = tag;
    }
}
