package com.talrera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A task-centre tab: an icon above its title; the selected tab is bold, dark and full size, the
 * others grey and smaller.
 */
public class TaskTitleView extends LinearLayout implements IPagerTitleView {
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;

    private final int index;
    private final ImageView imageView;
    private final TextView textView;

    public TaskTitleView(Context context, int index) {
        super(context);
        this.index = index;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        int size = UIUtil.dip2px(context, 28);
        addView(imageView, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(NORMAL_COLOR);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public int getIndex() {
        return index;
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        textView.setTextColor(SELECTED_COLOR);
        textView.getPaint().setFakeBoldText(true);
        textView.invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        textView.setTextColor(NORMAL_COLOR);
        textView.getPaint().setFakeBoldText(false);
        textView.invalidate();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        float scale = 1f - 0.1f * leavePercent;
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        float scale = 0.9f + 0.1f * enterPercent;
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
    }
}
