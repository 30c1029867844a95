/*
 * Turns raw touches on a clickable view into three callbacks: a tap, the start of a long press,
 * and the end of that press. Each event goes to a GestureDetector, whose listener reports taps and
 * long presses, while onTouchEvent tracks a pressed flag across the gesture so that onStopClamp
 * fires only after a long press has started.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * long press button implements
 */
public class LongPressView extends View {
    /**
     * Optional receiver; every callback checks it for null first.
     */
    private ClampListener clampListener;
    private GestureDetector gestureDetector = null;
    /**
     * Set when the detector reports a long press and cleared on each ACTION_DOWN; it decides
     * whether lifting the finger ends a clamp.
     */
    private boolean longPressed;
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public void onLongPress(MotionEvent e) {
            longPressed = true;
            if (clampListener != null) clampListener.onClamp(LongPressView.this);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (clampListener != null) clampListener.onTapUp(LongPressView.this);
            return super.onSingleTapUp(e);
        }
    };

    public LongPressView(Context context) {
        this(context, null);
    }

    public LongPressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongPressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable makes the base onTouchEvent return true for ACTION_DOWN, so the view
        // keeps getting the rest of the gesture the detector needs.
        setClickable(true);

        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(true);
    }

    public void setClampListener(ClampListener clampListener) {
        this.clampListener = clampListener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        // The detector sees each event first. Its long press fires only after the finger has been
        // held, so the ACTION_DOWN reset below cannot wipe a press of the same gesture.
        gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A plain tap sends no stop callback; only a gesture that reached onLongPress
                // does.
                if (clampListener != null && longPressed) {
                    clampListener.onStopClamp(this);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public interface ClampListener {

        void onTapUp(View v);

        void onClamp(View v);

        void onStopClamp(View v);
    }
}
