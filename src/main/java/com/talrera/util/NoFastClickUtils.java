package com.talrera.util;

/**
 * Guards against repeated taps: a tap within the interval of the last accepted one is "fast" and
 * is not accepted. Callers reset lastNoDelayClickTime to 0 so that the next tap always passes.
 */
public class NoFastClickUtils {

    public static long lastNoDelayClickTime;
    private static long lastClickTime;

    public static boolean isFastClickNoDelay(long intervalMillis) {
        long now = System.currentTimeMillis();
        if (now - lastNoDelayClickTime < intervalMillis) {
            return true;
        }
        lastNoDelayClickTime = now;
        return false;
    }

    public static boolean isFastClick(long intervalMillis) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
