/*
 * A row of page-indicator dots, one ImageView per page, each showing either the selected or the
 * normal drawable. The count comes from setPageSize or from the LoopViewPager adapter's showing
 * count. build, and notifyDataSetChanged through it, discards the old dots and creates new ones
 * from the current count, margin and drawables. onPageSelected repaints the dots and passes the
 * page to an optional CustomListener. The setters return this for chaining but change nothing
 * visible until the dots are rebuilt.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GuideNavigator extends LinearLayout implements IPagerNavigator {

    private float margin;
    private int normalBg = R.drawable.a0r;
    private int selectedBg = R.drawable.a0q;
    private int pageSize;
    private LoopViewPager.LoopAdapter adapter;
    private CustomListener customListener;

    /**
     * The count is 0 during construction, so no constructor adds dots; call build() after setting
     * the count.
     */
    public GuideNavigator(Context context) {
        super(context);
    }

    public GuideNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIndicators();
    }

    public GuideNavigator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIndicators();
    }

    private void initIndicators() {
        setOrientation(LinearLayout.HORIZONTAL);
        // One LayoutParams is shared by every dot. The margin, given in dp, is converted to pixels
        // and placed on each dot's right.
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = UIUtil.dip2px(getContext(), margin);
        for (int i = 0; i < pageSize; i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setLayoutParams(params);
            // The first dot starts out selected.
            indicator.setImageResource(i == 0 ? selectedBg : normalBg);
            addView(indicator);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {

    }

    @Override
    public void onDetachFromMagicIndicator() {

    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            // Without an adapter, the count from setPageSize is kept.
            pageSize = adapter.getShowingCount();
        }
        build();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Expects build to have run since pageSize last changed, so there are pageSize ImageView
        // children. A position outside the range leaves every dot normal.
        for (int i = 0; i < pageSize; i++) {
            if (i == position) {
                ((ImageView) getChildAt(i)).setImageResource(selectedBg);
            } else {
                ((ImageView) getChildAt(i)).setImageResource(normalBg);
            }
        }
        if (customListener != null) {
            customListener.doThing(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 设置小点之间的间距
     *
     * @param margin 单位dp
     * @return GuideNavigator
     */
    public GuideNavigator setMargin(float margin) {
        this.margin = margin;
        return this;
    }

    /**
     * 没选中时小点的样式
     *
     * @param normalBg
     * @return GuideNavigator
     */
    public GuideNavigator setNormalSelectedBg(int normalBg) {
        this.normalBg = normalBg;
        return this;
    }

    public GuideNavigator setAdapter(LoopViewPager.LoopAdapter adapter) {
        this.adapter = adapter;
        // The count is read at once, so adapter must be non-null.
        pageSize = adapter.getShowingCount();
        return this;
    }

    public LoopViewPager.LoopAdapter getAdapter() {
        return adapter;
    }

    /**
     * 选中时小点的样式
     *
     * @param selectedBg
     * @return GuideNavigator
     */
    public GuideNavigator setSelectedBg(int selectedBg) {
        this.selectedBg = selectedBg;
        return this;
    }

    /**
     * 创建前 设置小点的个数
     *
     * @param pageSize
     * @return GuideNavigator
     */
    public GuideNavigator setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public GuideNavigator GuideNavigator(Context context) {
        // Returns this view unchanged; the context is not used.
        return this;
    }

    public void build() {
        // Removes every child, not only dots, before re-adding them.
        removeAllViews();
        initIndicators();
    }

    public void setCustomListener(CustomListener customListener) {
        this.customListener = customListener;
    }

    public interface CustomListener {
        void doThing(int page);
    }
}
