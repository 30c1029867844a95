package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line made of two parts, a left text (for example an amount) and a right text (its label),
 * set separately and shown side by side.
 */
public class ComposeTextView extends AppCompatTextView {
    private String leftText = "";
    private String rightText = "";

    public ComposeTextView(Context context) {
        this(context, null);
    }

    public ComposeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        CharSequence text = getText();
        if (text != null) {
            leftText = text.toString();
        }
    }

    public void setLeftText(CharSequence text) {
        leftText = text == null ? "" : text.toString();
        refresh();
    }

    public void setRightText(CharSequence text) {
        rightText = text == null ? "" : text.toString();
        refresh();
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    private void refresh() {
        setText(leftText + rightText);
    }
}
