/*
 * Rate-limits an action by comparing SystemClock.elapsedRealtime() with the last marked moment.
 * limitSpot() checks and marks, while reachedSpot() only checks. Because spotTime starts at 0, and
 * clearSpot() resets it to 0, the first check passes once uptime exceeds interval.
 */
package com.talrera.util;

import android.os.SystemClock;

public class LimitTimer {
    private final long interval;
    private long spotTime;

    /**
     * 每隔 @interval ms 标记一次
     * @param interval 毫秒
     */
    public LimitTimer(long interval) {
        // A negative interval is rejected.
        if(interval < 0) throw new RuntimeException("fxk");
        this.interval = interval;
        spotTime = 0;
    }

    /**
     * 到达间隔,返回true,同时标记
     * @return 是否达到
     */
    public boolean limitSpot(){
        // The comparison is strict, so a check exactly interval ms after the mark fails.
        boolean reportSpot = SystemClock.elapsedRealtime() - spotTime > interval;
        if (reportSpot) setSpot();

        return reportSpot;
    }

    public void clearSpot(){
        this.spotTime = 0;
    }

    public boolean reachedSpot(){
        boolean reportSpot = SystemClock.elapsedRealtime() - spotTime > interval;

        return reportSpot;
    }

    /**
     * 标记当前限制时刻
     */
    public void setSpot(){
        spotTime = SystemClock.elapsedRealtime();
    }
}
