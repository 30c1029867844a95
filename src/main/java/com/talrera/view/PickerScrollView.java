/*
 * Vertical wheel picker that keeps the selected item at the middle of its list and scrolls by
 * rotating that list. Dragging changes scrollOffset; once it passes half a row, the list turns by
 * one item and the offset shifts back by a row, so drawing always centres selectedIndex. On
 * release a Timer task fires every 10 ms and posts to the handler, which eases the offset back to
 * zero on the handler's thread and then reports the selection. Text sizes and row spacing come
 * from the measured height, so nothing is drawn until onMeasure has run.
 */
package com.talrera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talrera.bean.other.Pickers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * for scrollview to pick up show
 */
@SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
public class PickerScrollView extends View {
    public static final String TAG = "PickerView";
    /**
     * 滑行速度
     */
    public static final float SPEED = 2;
    /**
     * 每个text的大小比例
     */
    public static final float MARGIN_ALPHA = 2.8f;
    // onMeasure overwrites both sizes from the height; size and alpha shrink from these maxima
    // toward the minima as an item moves away from the centre.
    private float textSizeMax = 15f;
    private float textSizeMin = 10f;
    private float alphaMax = 255f;
    private float alphaMin = 120f;
    private int textColor = 0xFF303030;
    private float scrollOffset = 0;
    private float lastTouchY;
    // Index of the centred item; setData and setSelected leave it at size / 2, and the rotations
    // keep it there.
    private int selectedIndex;
    private Paint paint;
    private List<Pickers> data;
    private Timer timer;
    // The running settle task, or null when none is running; it is cancelled on every new press.
    private MyTimerTask task;
    private onSelectListener selectListener;
    private onDrawListener drawListener;
    private int viewHeight;
    private int viewWidth;
    private String text;
    private boolean ready = false;
    // Created without a looper argument, so it runs on the thread that builds the view. Each
    // message moves the offset 2 px toward zero: an offset of 7 steps to 5, 3 and 1, then snaps to
    // 0 and reports the selection.
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            if (Math.abs(scrollOffset) < SPEED) {
                scrollOffset = 0;
                // The task check makes the selection report only once per settle.
                if (task != null) {
                    task.cancel();
                    task = null;
                    notifySelect();
                }
            } else
                scrollOffset = scrollOffset - scrollOffset / Math.abs(scrollOffset) * SPEED;

            invalidate();
        }

    };

    public PickerScrollView(Context context) {
        super(context);
        init();
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setData(List<Pickers> data) {
        // The list is kept, not copied, so the rotations reorder the caller's list.
        this.data = data;
        selectedIndex = data.size() / 2;

        invalidate();
    }

    public void setSelected(int selected) {
        selectedIndex = selected;
        // Rotates until the chosen item sits at size / 2. With 5 items and selected 4, distance is
        // -2, so two moveFirstToEnd calls turn [a,b,c,d,e] into [c,d,e,a,b] and index 2 holds e.
        int distance = data.size() / 2 - selectedIndex;
        if (distance < 0) {
            for (int i = 0; i < -distance; i++) {
                moveFirstToEnd();
                selectedIndex--;
            }
        } else if (distance > 0) {
            for (int i = 0; i < distance; i++) {
                moveLastToStart();
                selectedIndex++;
            }
        }
        invalidate();
    }

    public void setSelected(String select) {
        for (int i = 0; i < data.size(); i++) {
            Pickers pickers = data.get(i);
            if (pickers.equals(select)) {
                setSelected(i);
                break;
            }
        }
    }

    private void onActionDown(MotionEvent event) {
        if (task != null) {
            task.cancel();
            task = null;
        }
        lastTouchY = event.getY();
    }

    private void onActionMove(MotionEvent event) {
        scrollOffset += (event.getY() - lastTouchY);
        // The threshold is half a row: with textSizeMin 10 a row is 28 px, so an offset of 15
        // moves the last item to the front and leaves -13, which keeps the offset within half a
        // row.
        if (scrollOffset > textSizeMin * MARGIN_ALPHA / 2) {
            moveLastToStart();
            scrollOffset -= textSizeMin * MARGIN_ALPHA;
        } else if (scrollOffset < -(textSizeMin * MARGIN_ALPHA / 2)) {
            moveFirstToEnd();
            scrollOffset += textSizeMin * MARGIN_ALPHA;
        }
        lastTouchY = event.getY();
        invalidate();
    }

    private void onActionUp(MotionEvent event) {
        // A release with no net offset starts no settle and sends no selection.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        task = new MyTimerTask(handler);
        // Runs every 10 ms on the timer thread; the task only posts messages, so the offset
        // changes on the handler's thread.
        timer.schedule(task, 0, 10);
    }


    private float computeScale(float maxValue, float nowValue) {
        // Falls from 1 at the centre to 0 at a quarter of the height: with height 400, a distance
        // of 50 gives 1 - 0.25 = 0.75.
        float scale = (float) (1 - Math.pow(nowValue / maxValue, 2));
        return scale < 0 ? 0 : scale;
    }

    private void drawCenterText(Canvas canvas) {
        float scale = computeScale(viewHeight / 4f, scrollOffset);
        paint.setTextSize(textSizeMin + (textSizeMax - textSizeMin) * scale);
        paint.setAlpha((int) (alphaMin + (alphaMax - alphaMin) * scale));
        // text居中绘制，注意baseline的计算才能达到居中，y值是text中心坐标
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom puts the text's vertical centre at
        // y instead of its baseline.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        String current = this.data.get(this.selectedIndex).getShowConetnt();
        // text keeps the centred string for getText and the draw listener.
        text = data.get(this.selectedIndex).getShowConetnt();
        if (drawListener != null)
            drawListener.onDraw(text);
        canvas.drawText(current, x, baseline, paint);
        // text在中间线上方的部分
        for (int i = 1; this.selectedIndex - i >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        // text在中间线下方的部分
        for (int i = 1; this.selectedIndex + i < data.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int row, int rawOffset) {
        // Distance of this row from the centre. Rows above use rawOffset -1 and rows below use 1,
        // so the drag offset pulls one side closer and pushes the other away.
        float d = MARGIN_ALPHA * textSizeMin * row + rawOffset * scrollOffset;
        float scale = computeScale(viewHeight / 4f, d);
        paint.setTextSize(textSizeMin + (textSizeMax - textSizeMin) * scale);
        paint.setAlpha((int) (alphaMin + (alphaMax - alphaMin) * scale));
        // text居中绘制，注意baseline的计算才能达到居中，y值是text中心坐标
        float y = (float) (viewHeight / 2.0 + rawOffset * d);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        String current = this.data.get(this.selectedIndex + row * rawOffset).getShowConetnt();
        canvas.drawText(current, (float) (viewWidth / 2.0), baseline, paint);

    }

    private void init() {
        timer = new Timer();
        data = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    private void moveFirstToEnd() {
        Pickers first = data.get(0);
        data.remove(0);
        data.add(first);
    }

    private void moveLastToStart() {
        Pickers last = data.get(data.size() - 1);
        data.remove(data.size() - 1);
        data.add(0, last);
    }

    private void notifySelect() {
        if (selectListener != null)
            selectListener.onSelect(data.get(selectedIndex));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ready && !data.isEmpty())
            drawCenterText(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancels the Timer, which cannot be reused after that, so a fresh one is made
        // on reattach.
        if (timer == null)
            timer = new Timer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops steps already posted, so no settle message arrives after detaching.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Example: a measured height of 380 gives textSizeMax 40 and textSizeMin about 26.7, so a
        // row is about 74.7 px.
        textSizeMax = viewHeight / 9.5f;
        textSizeMin = textSizeMax / 1.5f;
        ready = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, every touch is consumed and ignored.
        if (data.isEmpty())
            return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onActionUp(event);
                break;
        }
        return true;
    }

    public String getText() {
        return text;
    }

    public void setOnDrawListener(onDrawListener on) {
        this.drawListener = on;
    }

    public void setOnSelectListener(onSelectListener listener) {
        selectListener = listener;
    }

    public interface onDrawListener {
        void onDraw(String txt);
    }

    public interface onSelectListener {
        void onSelect(Pickers text);
    }

    class MyTimerTask extends TimerTask {
        Handler handler;

        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }

    }
}
