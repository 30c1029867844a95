/*
 * A pager tab title built from a caller-given layout containing a text, an icon and a badge. The
 * navigator calls onSelected and onDeselected when the tab changes, and onEnter and onLeave while
 * scrolling. Depending on its flags, the view then changes text size, weight, shadow, icon state,
 * badge visibility and colour. With gradient on, the default, colour comes only from onEnter and
 * onLeave blending the two colours; with it off, fixed colours are set on select and deselect. The
 * getContent methods report the drawn text's extent so an indicator can line up with it.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class KindTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    /**
     * Index of this tab, compared with the index passed to the callbacks.
     */
    private final int position;
    protected float selectedSize;
    protected float normalSize;
    protected int selectedColor;
    protected int normalColor;
    protected boolean useGradient = true;
    protected boolean useBold = false;
    protected boolean useImg = false;
    protected float shadowRadius;//阴影半径
    protected float shadowDx;//阴影x偏移
    protected float shadowDy;//阴影y偏移
    protected int shadowColor;//阴影颜色
    /**
     * -1 leaves the icon alone in onDeselected; any other value resets it when this tab is
     * deselected.
     */
    protected int multiImgPos = -1;//多个图标参数
    private TextView titleText;
    private ImageView iconView;
    private ImageView badgeView;
    private boolean useShadow;//是否开启阴影
    private SelectedListener selectedListener;

    /**
     * Resets the icon to unselected at level 0, and does nothing unless useImg is on.
     */
    private void updateIconState() {
        if (!useImg) return;
        if (iconView != null) {
            iconView.setSelected(false);
            iconView.setImageLevel(0);
        }
    }


    public KindTitleView(Context context, int res, int position) {
        super(context);
        this.position = position;
        // The layout is inflated into this frame. findViewById gives null for an id the layout
        // lacks.
        View root = LayoutInflater.from(context).inflate(res, this);
        titleText = root.findViewById(R.id.text);
        iconView = root.findViewById(R.id.vf);
        badgeView = root.findViewById(R.id.t1);
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = titleText.getPaint().getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        // Assumes the text is vertically centred, half the font height each side of the middle.
        // Example: height 100 and font height 40 give top 30 and bottom 70.
        return (int) (getHeight() / 2 + textHeight / 2);
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        titleText.getPaint().getTextBounds(titleText.getText().toString(), 0, titleText.getText().length(), bound);
        // Left edge of the measured glyphs, centred in the text view. Example: a tab at left 200,
        // text view at 0 with width 120, no padding and a glyph width of 60 gives 200 + 30 = 230,
        // and the right edge is 290.
        return getLeft() + titleText.getLeft() + (titleText.getWidth() - titleText.getPaddingRight() + titleText.getPaddingLeft() - bound.width()) / 2;
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        titleText.getPaint().getTextBounds(titleText.getText().toString(), 0, titleText.getText().length(), bound);
        return getLeft() + titleText.getLeft() + (titleText.getWidth() - titleText.getPaddingRight() + titleText.getPaddingLeft() + bound.width()) / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = titleText.getPaint().getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - textHeight / 2);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Activation changes only for the matching index; size, typeface, badge and shadow below
        // are reset whatever the index.
        if (position == index) {
            titleText.setActivated(false);
        }
        if (normalSize != 0) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
        }
        if (useBold) {
            titleText.setTypeface(Typeface.DEFAULT);
        }
        if (multiImgPos != -1) {
            if (position == index) {
                updateIconState();
            }
        }
        if (useImg) {
            badgeView.setVisibility(INVISIBLE);
        }
        if (useShadow) {
            titleText.setShadowLayer(0, 0, 0, 0);
        }
        // In gradient mode colour is left to onLeave. Otherwise a zero normalColor counts as unset
        // and keeps the current colour.
        if (useGradient) {
        } else if (normalColor != 0) {
            titleText.setTextColor(normalColor);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (useGradient) {
            // enterPercent runs from 0 to 1 and blends normalColor into selectedColor; 0.5 gives
            // the colour halfway between them.
            int color = ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
            titleText.setTextColor(color);
        }
    }


    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (useGradient) {
            // Reverse blend: 0 gives selectedColor and 1 gives normalColor.
            int color = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);
            titleText.setTextColor(color);
        }
    }


    @Override
    public void onSelected(int index, int totalCount) {
        if (position == index) {
            titleText.setActivated(true);
        }
        if (selectedSize != 0) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
        }
        if (useBold) {
            titleText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (useImg) {
            if (iconView != null) {
                // The state is toggled, not set, so each selection flips the icon between level 2
                // (selected) and level 1.
                iconView.setSelected(!iconView.isSelected());
                iconView.setImageLevel(iconView.isSelected() ? 2 : 1);
            }
            if (badgeView != null) {
                badgeView.setVisibility(VISIBLE);
            }
        }
        if (useShadow) {
            titleText.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
        if (selectedListener != null) {
            // Called on every selection, whatever index is.
            selectedListener.doThing(index);
        }
        if (useGradient) {
        } else if (selectedColor != 0) {
            titleText.setTextColor(selectedColor);
        }
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }


    public void setNormalSize(float normalSize) {
        this.normalSize = normalSize;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedSize(float selectedSize) {
        this.selectedSize = selectedSize;
    }

    /**
     * set Gradient on Text 是否使用文字渐变
     *
     * @param grand
     */
    public void setUseGrandient(boolean grand) {
        this.useGradient = grand;
    }

    public void setUseBold(boolean bold) {
        this.useBold = bold;
    }

    public void setUseImg(boolean img) {
        // Enabling shows the icon and badge, but disabling hides neither.
        if (img && iconView != null) {
            iconView.setVisibility(VISIBLE);
        }
        if (img && badgeView != null) {
            badgeView.setVisibility(VISIBLE);
        }
        this.useImg = img;
    }

    /**
     * set Shadow 文字阴影设置
     *
     * @param radius titleTextView.setShadowLayer(2f, 2f, 2f, Color.BLACK);
     */
    public void setShadowFactor(float radius, float dx, float dy, int shadowClr) {
        // Only stored; applied in onSelected when useShadow is on.
        this.shadowRadius = radius;
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.shadowColor = shadowClr;
    }

    public void setUseShadow(boolean use) {
        this.useShadow = use;
    }

    public TextView getTextView() {
        return titleText;
    }

    public boolean isUseBold() {
        return useBold;
    }

    public boolean isUseImg() {
        return useImg;
    }

    public void setMulitImgPos(int pos) {
        this.multiImgPos = pos;
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public interface SelectedListener {
        void doThing(int index);
    }

}
