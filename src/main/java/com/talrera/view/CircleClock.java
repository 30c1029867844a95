package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round countdown: the seconds left in the middle and an arc that shrinks from full (max seconds)
 * to empty. It ticks once a second after start() and calls the finish listener at zero.
 */
public class CircleClock extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 60;
    private int leftSecs;
    private boolean counting;
    private TimeFinishListener timeFinishListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            leftSecs--;
            invalidate();
            if (leftSecs <= 0) {
                leftSecs = 0;
                counting = false;
                if (timeFinishListener != null) {
                    timeFinishListener.onTimeFinish();
                }
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public CircleClock(Context context) {
        this(context, null);
    }

    public CircleClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setColor(0x55FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setColor(0xFFFFC107);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setLeftSecs(int leftSecs) {
        this.leftSecs = Math.max(0, leftSecs);
        invalidate();
    }

    public void setTimeFinishListener(TimeFinishListener timeFinishListener) {
        this.timeFinishListener = timeFinishListener;
    }

    /** Starts (or restarts) the countdown from the seconds left; nothing runs at zero. */
    public void start() {
        removeCallbacks(tick);
        counting = leftSecs > 0;
        if (counting) {
            postDelayed(tick, 1000);
        }
    }

    public boolean isCounting() {
        return counting;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
        counting = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        canvas.drawArc(oval, -90, 360f * Math.min(leftSecs, max) / max, false, arcPaint);
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(leftSecs + "s", getWidth() / 2f, baseline, textPaint);
    }

    public interface TimeFinishListener {
        void onTimeFinish();
    }
}
