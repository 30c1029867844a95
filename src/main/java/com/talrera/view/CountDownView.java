/*
 * A View that holds at most one CountDownTimer: setTimer swaps it in and start runs it. Replacing
 * the timer, or detaching the view from its window, cancels the current one.
 */
package com.talrera.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

public class CountDownView extends View {
    private CountDownTimer timer;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setTimer(CountDownTimer timer) {
        // The old timer is cancelled before it is replaced, so it cannot keep ticking.
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = timer;
    }

    public void start() {
        // Calling start before any setTimer does nothing.
        if (timer != null) {
            timer.start();
        }
    }

}
