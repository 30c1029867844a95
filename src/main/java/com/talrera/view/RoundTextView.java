/*
 * Gives a text view a GradientDrawable background built from XML attributes: rounded corners, a
 * two- or three-color gradient or a solid fill, and an optional border. The constructor reads
 * every attribute, and the support type then picks the parts. Type 1 gives a rectangle with
 * corners and no fill, type 2 gives the gradient or fill with square corners, type 3 gives both,
 * and any other value leaves only the border. The same drawable stays in use after construction,
 * so setGradient and getGd work on the live background.
 */
package com.talrera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talrera.voicebroadcast.R;

/**
 * 可设置背景渐变与圆角
 */
public class RoundTextView extends AppCompatTextView {
    private GradientDrawable drawable;
    private int gradientAngle;// 渐变角度(0~315)
    /**
     * Kept for the solid-fill fallback that setGradient may need later; it is -1 when the
     * attribute is missing.
     */
    private int backgroundColor;// 颜色

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundTextView, defStyleAttr, 0);
        int strokeWidth = 0;
        int strokeColor = 0;
        int supportType = 1;

        int cornerRadius = 0;

        int cornerRadius_TL = 0;
        int cornerRadius_TR = 0;
        int cornerRadius_BR = 0;
        int cornerRadius_BL = 0;

        int gradientStartColor = 0;
        int gradientCenterColor = 0;
        int gradientEndColor = 0;

        if (typedArray != null) {
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rtvBorderWidth, 0);
            strokeColor = typedArray.getColor(R.styleable.RoundTextView_rtvBorderColor, 0);
            supportType = typedArray.getInt(R.styleable.RoundTextView_rtvSupportType, 1);

            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rtvRadius, 0);
            cornerRadius_TL = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rtvTopLeftRadius, 0);
            cornerRadius_TR = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rtvTopRightRadius, 0);
            cornerRadius_BL = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rtvBottomLeftRadius, 0);
            cornerRadius_BR = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rtvBottomRightRadius, 0);

            gradientStartColor = typedArray.getColor(R.styleable.RoundTextView_rtvGradientStartColor, 0);
            gradientCenterColor = typedArray.getColor(R.styleable.RoundTextView_rtvGradientCenterColor, 0);
            gradientEndColor = typedArray.getColor(R.styleable.RoundTextView_rtvGradientEndColor, 0);
            gradientAngle = typedArray.getInt(R.styleable.RoundTextView_rtvGradientAngle, 0);

            backgroundColor = typedArray.getColor(R.styleable.RoundTextView_rtvBgColor, -1);

            typedArray.recycle();

            //初始化
            drawable = new GradientDrawable();
            Log.i("RoundTextView", "rtvSupportType:" + supportType);
            //用户是否要设置圆背景
            if (supportType == 1) {
                // Type 1 sets no color, so the rectangle is transparent and only the border, if
                // any, is visible.
                drawable.setShape(GradientDrawable.RECTANGLE);
                applyCornerRadii(cornerRadius, cornerRadius_TL, cornerRadius_TR, cornerRadius_BR, cornerRadius_BL, drawable);
            }
            //用户是否要设置渐变色背景
            if (supportType == 2) {
                applyGradient(gradientStartColor, gradientCenterColor, gradientEndColor, drawable, gradientAngle, backgroundColor);

            }
            // Corners are applied before the fill; both change the same drawable, so each keeps
            // the other's settings.
            if (supportType == 3) {
                applyCornerRadii(cornerRadius, cornerRadius_TL, cornerRadius_TR, cornerRadius_BR, cornerRadius_BL, drawable);
                applyGradient(gradientStartColor, gradientCenterColor, gradientEndColor, drawable, gradientAngle, backgroundColor);
            }

            // A zero width skips the border, so setting only a border color has no effect.
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor);
            }

            setBackground(drawable);
        }
    }

    /**
     * A non-zero overall radius wins over the per-corner values. Otherwise the eight floats are x
     * and y radii going clockwise from top-left, so top-left 8 with the others 0 rounds only the
     * top-left corner, by 8 pixels.
     */
    private void applyCornerRadii(int cornerRadius, int cornerRadius_TL, int cornerRadius_TR, int cornerRadius_BR, int cornerRadius_BL, GradientDrawable drawable) {
        if (cornerRadius != 0) {
            drawable.setCornerRadius(cornerRadius);
        } else {
            drawable.setCornerRadii(new float[]{
                    cornerRadius_TL, cornerRadius_TL,
                    cornerRadius_TR, cornerRadius_TR,
                    cornerRadius_BR, cornerRadius_BR,
                    cornerRadius_BL, cornerRadius_BL,
            });
        }
    }

    //设置背景渐变的样式

    /**
     * @param gradientAngle       渐变角度(0~315)
     */
    private void applyGradient(int gradientStartColor, int gradientCenterColor, int gradientEndColor, GradientDrawable drawable, int gradientAngle, int backgroundColor) {

        int[] colors = new int[]{
                gradientStartColor,
                gradientEndColor
        };

        // A center color of 0 counts as unset, so a fully transparent center color can never be
        // used.
        if (gradientCenterColor != 0) {
            colors = new int[]{
                    gradientStartColor,
                    gradientCenterColor,
                    gradientEndColor
            };
        }

        // The gradient needs both end colors non-zero; with a start color set but an end of 0, the
        // drawable falls back to the solid backgroundColor.
        if (gradientStartColor != 0 && gradientEndColor != 0) {
            drawable.setColors(colors);
        } else {
            drawable.setColor(backgroundColor);
        }

        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;

        // Angle 0 runs left to right, and each step of 45 turns the direction counterclockwise; an
        // unmatched value such as 30 keeps top to bottom, the same as 270.
        switch (gradientAngle) {
            case 0:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 45:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 90:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 135:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 180:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 225:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case 270:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 315:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            default:
                break;
        }

        drawable.setOrientation(orientation);
    }

    /**
     * Returns the drawable the constructor set as the background; it stays the background unless
     * setBackground is called again.
     */
    public GradientDrawable getGd() {
        return drawable;
    }

    public int getRtvGradient_angle() {
        return gradientAngle;
    }

    //设置渐变
    public void setGradient(int gradientStartColor, int gradientCenterColor, int gradientEndColor) {
        // Reuses the angle and background color read from XML, so passing 0 as the start or end
        // color gives the solid fill instead of a gradient.
        applyGradient(gradientStartColor, gradientCenterColor, gradientEndColor, getGd(), gradientAngle, backgroundColor);
    }

    //设置背景颜色
    public void setBackgroungColor(@ColorInt int color) {
        ((GradientDrawable) getBackground()).setColor(color);
    }

}
