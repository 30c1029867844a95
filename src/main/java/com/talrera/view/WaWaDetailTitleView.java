/*
 * Tab title for a MagicIndicator navigator that pairs an icon with a text label, both loaded from
 * one inflated layout. The navigator calls onSelected and onDeselected with a tab position. Only
 * the tab whose stored index matches that position switches its views' activated state. The other
 * constructors leave index at 0.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 娃娃详情标签栏
 */
public class WaWaDetailTitleView extends FrameLayout implements IPagerTitleView {

    /**
     * Kept for inflating the layout in initView.
     */
    private Context context;
    private ImageView imageView;
    private TextView textView;
    /**
     * Position of this tab in the navigator, compared against the index passed to onSelected and
     * onDeselected.
     */
    private int index;

    public WaWaDetailTitleView(Context context, int index) {
        super(context);
        this.context = context;
        // The index must be set before any selection callback, so that the comparison in
        // onSelected matches the right tab.
        this.index = index;
        initView();
    }


    public WaWaDetailTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public WaWaDetailTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates into this FrameLayout itself, so the returned view is this container and the
     * lookups search its new children.
     */
    private void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.pm, this);
        imageView = v.findViewById(R.id.w9);
        textView = v.findViewById(R.id.ako);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    /**
     * The navigator may call this for any tab index, so the guard keeps every other tab's views
     * unchanged.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        if (this.index == index) {
            // Setting both views activated lets state-dependent drawables and text colors in the
            // layout show the selected look.
            imageView.setActivated(true);
            textView.setActivated(true);
        }
    }


    public void setImageResource(int resource) {
        imageView.setImageResource(resource);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Undoes onSelected for the same index only.
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        if (this.index == index) {
            imageView.setActivated(false);
            textView.setActivated(false);
        }
    }


}
