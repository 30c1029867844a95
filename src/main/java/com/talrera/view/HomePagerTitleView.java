package com.talrera.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * A home tab title: its text blends from the normal to the selected colour and grows from the
 * minimum scale to full size as its page comes in; optionally bold while selected.
 */
public class HomePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private final TextView textView;
    private int normalColor;
    private int selectedColor;
    private float minScale = 1f;
    private boolean useBold;

    public HomePagerTitleView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getTextView() {
        return textView;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        textView.setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /** The scale of an unselected title, for example 0.875; the selected one is 1. */
    public void setManScale(float minScale) {
        this.minScale = minScale;
        textView.setScaleX(minScale);
        textView.setScaleY(minScale);
    }

    public void setUseBold(boolean useBold) {
        this.useBold = useBold;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        textView.getPaint().setFakeBoldText(useBold);
        textView.invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        textView.getPaint().setFakeBoldText(false);
        textView.invalidate();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        textView.setTextColor(ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor));
        float scale = 1f + (minScale - 1f) * leavePercent;
        textView.setScaleX(scale);
        textView.setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        textView.setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor));
        float scale = minScale + (1f - minScale) * enterPercent;
        textView.setScaleX(scale);
        textView.setScaleY(scale);
    }

    private int textWidth() {
        Rect bound = new Rect();
        String text = textView.getText().toString();
        textView.getPaint().getTextBounds(text, 0, text.length(), bound);
        return bound.width();
    }

    @Override
    public int getContentLeft() {
        return getLeft() + getWidth() / 2 - textWidth() / 2;
    }

    @Override
    public int getContentTop() {
        return getTop() + textView.getTop();
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + textWidth() / 2;
    }

    @Override
    public int getContentBottom() {
        return getTop() + textView.getBottom();
    }
}
