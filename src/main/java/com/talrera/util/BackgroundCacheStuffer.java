/*
 * Draws each scrolling comment as a red rounded pill, or as a stretched nine-patch bitmap when its
 * tag carries one, with white bold text on top. measure() reads the BaseDanmuInfo kept in
 * danmaku.tag and sizes the comment's box as text width plus left and right padding, with a fixed
 * height. drawDanmaku() reads the same tag again and fills that box. The proxy recycles the tag's
 * bitmap and clears the tag in releaseResource, so measure and drawDanmaku both need the tag still
 * set to a BaseDanmuInfo.
 */
package com.talrera.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.talrera.bean.other.BaseDanmuInfo;
import com.talrera.module.app.App;
import com.talrera.wawaji.R;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

/**
 * 描述: 绘制SpannedCacheStuffer，绘制一个背景和json对象距离背景边界的信息
 */
public class BackgroundCacheStuffer extends BaseCacheStuffer {

    /**
     * These hold what the last measure() call stored; drawDanmaku reads danmaku.tag instead.
     */
    private String text;

    private Bitmap bitmap;

    private float leftWidth, rightWidth;

    @Override
    public void clearCaches() {
    }

    /**
     * The tag is cast without a check, so every comment handed to this stuffer must carry a
     * BaseDanmuInfo. Example: text measuring 100 px with leftWidth 12 and rightWidth 20 gives
     * paintWidth 132.
     */
    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        BaseDanmuInfo baseDanmuInfo = (BaseDanmuInfo) danmaku.tag;
        text = baseDanmuInfo.content;
        bitmap = baseDanmuInfo.bitmap;
        leftWidth = baseDanmuInfo.leftWidth;
        rightWidth = baseDanmuInfo.rightWidth;
        danmaku.paintWidth = paint.measureText(text) + rightWidth + leftWidth;
        // Height comes from a dimension, not from the text's metrics, so every comment gets the
        // same height.
        danmaku.paintHeight = App.mContext.getResources().getDimension(R.dimen.vg);
    }

    /**
     * Cleanup hook passed to the library together with this stuffer; it frees the bitmap each
     * comment owns.
     */
    private Proxy proxy = new Proxy() {
        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            Object tag = danmaku.tag;
            if (tag != null && tag instanceof BaseDanmuInfo) { // 将生成的bitmap缓存在tag中，这时需要释放资源
                Bitmap bitmap = ((BaseDanmuInfo) tag).bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                // After this the comment has no info, so it must not be measured or drawn again.
                danmaku.tag = null;
            }
        }

        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
        }
    };

    public Proxy getCacheStufferProxy() {
        return proxy;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {
        BaseDanmuInfo baseDanmuInfo = (BaseDanmuInfo) danmaku.tag;
        String text = baseDanmuInfo.content;
        Bitmap bitmap = baseDanmuInfo.bitmap;
        float leftWidth = baseDanmuInfo.leftWidth;
        Paint paint = new Paint();
        paint.setTextSize(App.mContext.getResources().getDimension(R.dimen.q8));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        // With no bitmap, fill a rounded box; the radius far exceeds the box height, giving
        // semicircular ends.
        if (bitmap == null) {
            paint.setColor(0xFFFF5E4C);
            RectF rectF = new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight);
            canvas.drawRoundRect(rectF, dp2px(100), dp2px(100), paint);
        } else {// 绘图时，需要避免覆盖边框
            RectF rectF = new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight);
            // The bitmap's nine-patch chunk lets it stretch to the measured box while its edges
            // keep their size.
            NinePatch np = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
            np.draw(canvas, rectF);
        }
        paint.setColor(0xFFFFFFFF);
        paint.setFakeBoldText(true);
        if (bitmap != null)
            paint.setShadowLayer(3, 0, 2, 0xC0E58F12);
        // Centres the text vertically. Ascent is negative, so subtracting half of (leading +
        // ascent + descent) moves the baseline below the middle. Example: height 50, top 0, ascent
        // -28, descent 7, leading 0 gives 25 - (-21 / 2) = 35.5.
        float baseline = top + danmaku.paintHeight / 2f - (paint.getFontMetrics().leading + paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2;
        // Text starts after the left padding; the right padding only widens the box.
        canvas.drawText(text, left + leftWidth, baseline, paint);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 100 dp at density 2.75 gives
     * 275.5, which becomes 275.
     */
    public int dp2px(float dp) {
        final float scale = App.mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
