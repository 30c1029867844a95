package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Page marks drawn as short square-cornered bars of one size; the current page's bar takes the
 * selected colour.
 */
public class RectNavigator extends CRNavigator {
    public RectNavigator(Context context) {
        super(context);
    }

    @Override
    protected float itemWidth(int index) {
        return selectedWidth;
    }

    @Override
    protected void drawItem(Canvas canvas, RectF r) {
        float h = r.height() / 3;
        r.top += h;
        r.bottom -= h;
        canvas.drawRect(r, paint);
    }
}
