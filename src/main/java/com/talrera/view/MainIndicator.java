/*
 * Draws a fixed drawable under the tabs of a MagicIndicator navigator and slides it as the pager
 * scrolls. The navigator hands over tab positions through onPositionDataProvide. Each
 * onPageScrolled call then interpolates a rectangle between the current tab and the next one, and
 * onDraw centres the drawable horizontally on that rectangle at its top edge. The scroll-state and
 * selection callbacks do nothing, so the drawable moves only on scroll callbacks.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.talrera.wawaji.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

@SuppressWarnings("unused")
public class MainIndicator extends View implements IPagerIndicator {
    /**
     * Loaded once from the resource given to the constructor; the one-argument constructor uses
     * R.drawable.a2z.
     */
    private final Drawable drawable;
    private List<PositionData> dataList;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<Integer> colors;

    private RectF indicatorRect = new RectF();
    /**
     * Intrinsic size of the drawable, used only to find its centre when drawing.
     */
    private Rect drawableBounds;

    /**
     * Added to each tab's content left edge and subtracted from its right edge, pulling both edges
     * inward.
     */
    private float xOffset;
    private float yOffset;

    public MainIndicator(Context context) {
        this(context, R.drawable.a2z);
    }

    public MainIndicator(Context context, int resId) {
        super(context);
        drawable = context.getResources().getDrawable(resId);
        drawableBounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = canvas.save();
        float imageViewY = indicatorRect.top;
        // Shifting by the difference of the centres puts the drawable's middle on the rectangle's
        // middle: a rectangle centred at 150 and a 40 px wide drawable give a shift of 130.
        canvas.translate(indicatorRect.centerX() - drawableBounds.centerX(), imageViewY);
        drawable.draw(canvas);

        canvas.restoreToCount(count);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        PositionData current = FragmentContainerHelper.getImitativePositionData(dataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(dataList, position + 1);

        float leftX = current.mContentLeft + xOffset;
        float nextLeftX = next.mContentLeft + xOffset;
        float rightX = current.mContentRight - xOffset;
        float nextRightX = next.mContentRight - xOffset;

        // Each edge moves from the current tab toward the next by the interpolated offset. With
        // linear interpolation, left 100 and next left 200 at offset 0.5 give 150. Separate start
        // and end interpolators let the two edges move at different rates.
        indicatorRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        indicatorRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // The top sits under the lower of the two tabs' content, and the bottom at the view's
        // height.
        indicatorRect.top = Math.max(next.mContentBottom, current.mContentBottom);
        indicatorRect.bottom = getHeight();

        // A drawable with empty bounds draws nothing, so its intrinsic size is applied on the
        // first scroll.
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        this.dataList = dataList;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        // A null argument to either interpolator setter falls back to linear, so onPageScrolled
        // never meets a null interpolator.
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
