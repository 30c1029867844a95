package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a theme picture scaled to the view's width (aspect kept) from the top edge; the rest of
 * the picture is cut off and the view stays transparent where the picture has no pixels.
 */
public class TransImageview extends View {
    private Drawable drawable;

    public TransImageview(Context context) {
        this(context, null);
    }

    public TransImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** null removes the picture. */
    public void setMyDrawable(Drawable d) {
        drawable = d;
        updateBounds();
        invalidate();
    }

    private void updateBounds() {
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            if (drawable != null) {
                drawable.setBounds(0, 0, getWidth(), getHeight());
            }
            return;
        }
        float rate = getWidth() / (float) drawable.getIntrinsicWidth();
        drawable.setBounds(0, 0, getWidth(), (int) (drawable.getIntrinsicHeight() * rate));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
