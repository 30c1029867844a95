/*
 * An app bar that paints a drawable behind its content, scaled to the bar's width with its aspect
 * ratio kept and shifted down by a fixed offset. setMyDrawable stores both, enables drawing and
 * repaints. Bounds are recomputed on every size change.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class HomeAppbar extends AppBarLayout {

    private Drawable background;
    private float offsetY;

    public HomeAppbar(Context context) {
        super(context);
    }

    public HomeAppbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateBackgroundBounds() {
        // Skipped until width and height are both non-zero. Example: a 1080-wide bar with a
        // 540x300 image gives rate 2 and bounds 1080x600.
        if (background != null && getWidth() * getHeight() != 0){
            float rate = getWidth() / (float)background.getIntrinsicWidth();
            int height = background.getIntrinsicHeight();
            background.setBounds(0, 0, getWidth(), (int)(height * rate));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (background != null) {
            int count = canvas.save();
            canvas.translate(0, offsetY);
            background.draw(canvas);
            canvas.restoreToCount(count);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBackgroundBounds();
    }

    public void setMyDrawable(Drawable d, float offY) {
        this.background = d;
        this.offsetY = offY;
        updateBackgroundBounds();
        // Required because a ViewGroup skips onDraw by default.
        setWillNotDraw(false);
        invalidate();
    }
}
