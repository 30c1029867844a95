package com.talrera.chandaobug.sticker;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * One text sticker on the screenshot; while {@code using} (being edited) it shows a frame, which
 * is taken off before the screenshot is saved.
 */
public class TextSticker {
    public boolean using;
    TextView view;

    public void invalidate() {
        if (view == null) {
            return;
        }
        if (using) {
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(2, Color.WHITE);
            view.setBackground(frame);
        } else {
            view.setBackground(null);
        }
        view.invalidate();
    }
}
