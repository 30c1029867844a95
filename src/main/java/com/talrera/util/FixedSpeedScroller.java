/*
 * A Scroller whose scrolls always last the stored duration, 1500 ms unless setDuration changes it,
 * whatever duration the caller passes. Both startScroll overloads read the field at call time.
 */
package com.talrera.util;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 控制滑动速度
 */
public class FixedSpeedScroller extends Scroller {

    // 这个值可以改变图片滑动速度,值越大,滑动越慢
    private int duration = 1500;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public int getmDuration() {
        return duration;
    }

    /**
     * Takes effect for the next startScroll; a scroll already started keeps the duration it was
     * given.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The caller's duration argument is discarded.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy,
                            int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
