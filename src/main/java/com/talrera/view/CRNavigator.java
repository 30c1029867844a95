package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * A banner's page dots: one small circle per page (the adapter's count), the current page drawn as
 * a wider rounded bar in the selected colour.
 */
public class CRNavigator extends View implements IPagerNavigator {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF rect = new RectF();
    protected final float dotSize;
    protected final float selectedWidth;
    protected final float spacing;
    protected int normalColor = 0x88FFFFFF;
    protected int selectedColor = 0xFFFFFFFF;
    protected int current;
    private CommonNavigatorAdapter adapter;

    public CRNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        selectedWidth = 12 * density;
        spacing = 5 * density;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    public void setColor(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        invalidate();
    }

    protected int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    protected float itemWidth(int index) {
        return index == current ? selectedWidth : dotSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count <= 0) {
            return;
        }
        float total = 0;
        for (int i = 0; i < count; i++) {
            total += itemWidth(i) + (i > 0 ? spacing : 0);
        }
        float x = (getWidth() - total) / 2f;
        float top = (getHeight() - dotSize) / 2f;
        for (int i = 0; i < count; i++) {
            float w = itemWidth(i);
            rect.set(x, top, x + w, top + dotSize);
            paint.setColor(i == current ? selectedColor : normalColor);
            drawItem(canvas, rect);
            x += w + spacing;
        }
    }

    protected void drawItem(Canvas canvas, RectF r) {
        canvas.drawRoundRect(r, dotSize / 2, dotSize / 2, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        int count = getCount();
        if (current >= count) {
            current = Math.max(0, count - 1);
        }
        invalidate();
    }
}
