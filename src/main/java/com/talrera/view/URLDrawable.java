package com.talrera.view;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A placeholder handed to Html.ImageGetter: empty until the image arrives, then it draws it.
 */
public class URLDrawable extends BitmapDrawable {
    private Drawable drawable;

    public URLDrawable() {
        super();
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
