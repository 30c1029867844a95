/*
 * Turns horizontal swipes into SwipeListener callbacks, and while a finger drags mostly sideways
 * it asks the parent not to intercept touches. Each event goes first to a GestureDetector, whose
 * fling listener reports left or right when the fling lies within 30 degrees of horizontal. Events
 * the detector does not consume feed a drag tracker that compares movement against the system
 * touch slop. onTouchEvent returns true for every event, so this view keeps the whole gesture.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

public class GestureView extends View {

    // angle
    private static final double ANGLE_30 = Math.PI / 6;
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean horizontal;

            if (velocityX == 0) {
                horizontal = false;
            } else {
                // A fling counts as horizontal when |vy/vx| < tan 30°, about 0.577. With vx 1000,
                // vy 500 gives 0.5 and is horizontal, while vy 600 gives 0.6 and is not. A zero vx
                // counts as vertical and skips the division.
                horizontal = Math.tan(ANGLE_30) > Math.abs(velocityY / velocityX);
            }

            if (horizontal) {
                if (velocityX > 0) {
                    if (swipeListener != null) {
                        swipeListener.onSwipeRight();
                    }
                } else {
                    if (swipeListener != null) {
                        swipeListener.onSwipeLeft();
                    }
                }
                // Only horizontal flings are consumed; other flings fall through to the default,
                // which returns false.
                return true;

            } else {
                return super.onFling(e1, e2, velocityX, velocityY);
            }

        }

    };
    /**
     * May be null; both callbacks check it before calling.
     */
    private SwipeListener swipeListener;
    // gesture
    private GestureDetector gestureDetector;

    private float lastX;
    private float lastY;

    private float currentX;
    private float currentY;

    private boolean dragging;
    /**
     * Slop squared, so exceedsTouchSlop compares squared distance without taking a square root.
     */
    private final int touchSlopSquare;
    private double slopeThreshold;

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setWillNotDraw(true);

        // gesture

        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        touchSlopSquare = touchSlop * touchSlop;
        slopeThreshold = Math.tan(ANGLE_30);

        gestureDetector = new GestureDetector(context, gestureListener);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The other callbacks of this listener keep their false defaults, so this is true only for
        // a horizontal fling, and then the drag tracking below is skipped for that event.
        if (gestureDetector.onTouchEvent(ev)) {
            return true;
        }

        currentX = ev.getX();
        currentY = ev.getY();

        float offsetX, offsetY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastX = currentX;
                lastY = currentY;
                break;

            case MotionEvent.ACTION_MOVE:
                offsetX = currentX - lastX;
                offsetY = currentY - lastY;

                // Once movement passes the slop, dragging stays true until the next ACTION_DOWN.
                if (!dragging) {
                    dragging = exceedsTouchSlop(offsetX, offsetY);
                }

                if (dragging) {

                    boolean horizontal;
                    if (offsetX == 0) {
                        horizontal = false;
                    } else {
                        horizontal = slopeThreshold > Math.abs(offsetY / offsetX);
                    }

                    if (horizontal) {
                        // Stops ancestors, such as a scrolling container, from taking over a
                        // sideways drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    // The last point advances only while dragging. Before the slop is crossed,
                    // offsets are measured from the down point; afterwards each move is judged by
                    // its own step.
                    lastX = currentX;
                    lastY = currentY;

                }

                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }

        return true;

    }

    private boolean exceedsTouchSlop(float dx, float dy) {
        return (dx * dx + dy * dy) > touchSlopSquare;
    }

    public SwipeListener getSwipeListener() {
        return swipeListener;
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public interface SwipeListener {

        void onSwipeLeft();

        void onSwipeRight();

    }

}
