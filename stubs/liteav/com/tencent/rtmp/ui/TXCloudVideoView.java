// Plain stand-in for the Tencent LiteAV player SDK (native video engine, not rebuilt): it decodes
// nothing; it keeps the player state the app reads and reports a started stream as playing.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The video surface: a dark placeholder with the name of the stream it would show. */
public class TXCloudVideoView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String label = "";

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFF202020);
        paint.setColor(Color.LTGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
    }


    /** Shown in the placeholder; set by the players. */
    public void setStreamLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    /** Releases the view when its screen goes away: the placeholder is cleared. */
    public void onDestroy() {
        setStreamLabel("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(label, getWidth() / 2f, getHeight() / 2f, paint);
    }
}
