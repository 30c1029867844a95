// Stand-in for DanmakuFlameMaster (no registry serves it): a working replacement written from this
// app's callers, with only the members they use.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Draws danmakus over its area on a play clock that starts with start(). A scrolling danmaku
 * crosses from right to left in 3.8 s times the context's speed factor, on the first of the
 * allowed lines with room for it; a top danmaku stays centred on the top line as long. Each one is
 * measured and drawn by the context's cache stuffer, and released through its proxy when done.
 */
public class DanmakuView extends View {
    private static final long BASE_DURATION_MS = 3800;

    private DrawHandler.Callback callback;
    private DanmakuContext danmakuContext;
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> lines = new HashMap<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean shown = true;
    private long startUptime;
    private long pausedAt;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the parser's danmakus and the settings, then reports prepared on the main thread. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.danmakuContext = config;
        IDanmakus parsed = parser.getDanmakus();
        if (parsed != null) {
            synchronized (danmakus) {
                danmakus.addAll(parsed.getCollection());
            }
        }
        prepared = true;
        mainHandler.post(() -> {
            if (prepared && callback != null) {
                callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        // Drawing is plain; there is no cache to turn on.
    }

    public void start() {
        started = true;
        paused = false;
        startUptime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            pausedAt = getCurrentTime();
            paused = true;
        }
    }

    public void resume() {
        if (started && paused) {
            startUptime = SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    public void show() {
        shown = true;
        invalidate();
    }

    public void hide() {
        shown = false;
        invalidate();
    }

    public void release() {
        synchronized (danmakus) {
            for (BaseDanmaku danmaku : danmakus) {
                releaseOne(danmaku);
            }
            danmakus.clear();
            lines.clear();
        }
        prepared = false;
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Milliseconds on the play clock; 0 before start, frozen while paused. */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? pausedAt : SystemClock.uptimeMillis() - startUptime;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku == null) {
            return;
        }
        synchronized (danmakus) {
            danmakus.add(danmaku);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || danmakuContext == null) {
            return;
        }
        long now = getCurrentTime();
        long duration = (long) (BASE_DURATION_MS * danmakuContext.scrollSpeedFactor);
        boolean pending = false;
        synchronized (danmakus) {
            Iterator<BaseDanmaku> it = danmakus.iterator();
            while (it.hasNext()) {
                BaseDanmaku danmaku = it.next();
                long elapsed = now - danmaku.getTime();
                if (elapsed < 0) {
                    pending = true;
                    continue;
                }
                if (elapsed > duration) {
                    releaseOne(danmaku);
                    lines.remove(danmaku);
                    it.remove();
                    continue;
                }
                pending = true;
                if (danmaku.paintWidth < 0) {
                    measure(danmaku);
                }
                boolean first = !lines.containsKey(danmaku);
                int line = first ? pickLine(danmaku, now, duration) : lines.get(danmaku);
                lines.put(danmaku, line);
                float left = danmaku.type == BaseDanmaku.TYPE_SCROLL_RL
                        ? getWidth() - (float) elapsed / duration * (getWidth() + danmaku.paintWidth)
                        : (getWidth() - danmaku.paintWidth) / 2;
                float top = danmakuContext.danmakuMargin + line * (danmaku.paintHeight + danmakuContext.danmakuMargin);
                if (shown) {
                    draw(danmaku, canvas, left, top);
                }
                if (first && callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
        }
        if (callback != null) {
            timer.currMillisecond = now;
            callback.updateTimer(timer);
        }
        if (pending && !paused) {
            postInvalidateOnAnimation();
        } else if (callback != null) {
            callback.drawingFinished();
        }
    }

    /** The first allowed line whose last scrolling danmaku has fully entered the view. */
    private int pickLine(BaseDanmaku danmaku, long now, long duration) {
        if (danmaku.type != BaseDanmaku.TYPE_SCROLL_RL) {
            return 0;
        }
        Integer max = danmakuContext.maxLines.get(danmaku.type);
        int lineCount = max == null || max <= 0 ? 1 : max;
        float[] lastRight = new float[lineCount];
        for (Map.Entry<BaseDanmaku, Integer> e : lines.entrySet()) {
            BaseDanmaku other = e.getKey();
            if (other.type != BaseDanmaku.TYPE_SCROLL_RL || e.getValue() >= lineCount) {
                continue;
            }
            float otherLeft = getWidth() - (float) (now - other.getTime()) / duration * (getWidth() + other.paintWidth);
            lastRight[e.getValue()] = Math.max(lastRight[e.getValue()], otherLeft + other.paintWidth);
        }
        int best = 0;
        for (int i = 0; i < lineCount; i++) {
            if (lastRight[i] + danmakuContext.danmakuMargin <= getWidth()) {
                return i;
            }
            if (lastRight[i] < lastRight[best]) {
                best = i;
            }
        }
        return best;
    }

    private void measure(BaseDanmaku danmaku) {
        textPaint.setTextSize(danmaku.textSize > 0 ? danmaku.textSize : 40);
        if (danmakuContext.cacheStuffer != null) {
            danmakuContext.cacheStuffer.measure(danmaku, textPaint, false);
        } else {
            String text = String.valueOf(danmaku.text);
            danmaku.paintWidth = textPaint.measureText(text);
            danmaku.paintHeight = textPaint.getFontSpacing();
        }
    }

    private void draw(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        if (danmakuContext.cacheStuffer != null) {
            if (danmakuContext.cacheStufferProxy != null) {
                danmakuContext.cacheStufferProxy.prepareDrawing(danmaku, false);
            }
            danmakuContext.cacheStuffer.drawDanmaku(danmaku, canvas, left, top, false, danmakuContext.displayerConfig);
        } else {
            textPaint.setColor(Color.WHITE);
            textPaint.setFakeBoldText(danmakuContext.displayerConfig.isBold);
            canvas.drawText(String.valueOf(danmaku.text), left, top - textPaint.ascent(), textPaint);
        }
    }

    private void releaseOne(BaseDanmaku danmaku) {
        if (danmakuContext != null && danmakuContext.cacheStufferProxy != null) {
            danmakuContext.cacheStufferProxy.releaseResource(danmaku);
        }
    }
}
