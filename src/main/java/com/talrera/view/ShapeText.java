package com.talrera.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView on a solid, rounded background (a pill of half its height). setColor changes the fill.
 */
public class ShapeText extends AppCompatTextView {
    private final GradientDrawable shape = new GradientDrawable();

    public ShapeText(Context context) {
        this(context, null);
    }

    public ShapeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getGravity() == (Gravity.TOP | Gravity.START)) {
            setGravity(Gravity.CENTER);
        }
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.TRANSPARENT);
        if (getBackground() == null) {
            setBackground(shape);
        }
    }

    /** Fills the rounded background with this colour (ARGB). */
    public void setColor(int color) {
        shape.setColor(color);
        setBackground(shape);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shape.setCornerRadius(h / 2f);
    }
}
