package com.talrera.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that paints a rounded rectangle: a plain colour, or a gradient set from a list of colours.
 */
public class ShapeView extends View {
    private final GradientDrawable shape = new GradientDrawable();

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        if (getBackground() == null) {
            shape.setColor(Color.TRANSPARENT);
            setBackground(shape);
        }
    }

    /**
     * @param colors     colours such as "#ECF6FF,#D8E7FF", start to end
     * @param horizontal true runs the gradient left to right, false top to bottom
     */
    public void setGradientColor(String colors, boolean horizontal) {
        if (TextUtils.isEmpty(colors)) {
            return;
        }
        String[] parts = colors.split(",");
        int[] values = new int[Math.max(2, parts.length)];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Color.parseColor(parts[i].trim());
        }
        if (parts.length == 1) {
            values[1] = values[0];
        }
        shape.setOrientation(horizontal ? GradientDrawable.Orientation.LEFT_RIGHT
                : GradientDrawable.Orientation.TOP_BOTTOM);
        shape.setColors(values);
        setBackground(shape);
    }
}
