package com.talrera.util;

/** Drops a second click that comes within the given time of the last accepted one. */
public class ClickUtils {
    private static long lastClickTime;

    public static boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
