/*
 * A pull-to-refresh header that paints a picture behind its children: an animated GIF from the
 * gifSrc attribute, or an image loaded by URL through setImageUrl. Glide loads both
 * asynchronously. The GIF is fitted and centred, the URL image is stretched over the whole view,
 * and onSizeChanged recomputes both bounds. The GIF animates once the user drags the header and
 * stops when the refresh finishes or the view detaches; while stopped, its first frame is painted
 * instead.
 */
package com.talrera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrera.util.image.ImageUtil;
import com.talrera.voicebroadcast.R;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class GifHeader extends RelativeLayout implements RefreshHeader {

    private GifDrawable gifDrawable;
    private Drawable imageDrawable;
    private Rect imageBounds;
    /**
     * Set by setImageUrl before its load starts. A GIF that finishes loading afterwards is then
     * dropped, but one already loaded is kept and both are drawn.
     */
    private boolean urlSet;
    /**
     * Applied in dispatchDraw to turn on anti-aliasing and bitmap filtering for everything drawn
     * on that canvas.
     */
    private DrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public GifHeader(Context context) {
        this(context, null);
    }

    public GifHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GifHeader);
        // The resource id is 0 when unset.
        int gifResource = a.getResourceId(R.styleable.GifHeader_gifSrc, 0);
        a.recycle();
        Glide.with(context).load(gifResource).apply(ImageUtil.glideOption).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Only animated results are kept; a still image from gifSrc is ignored.
                if (!(resource instanceof GifDrawable)) return;
                if (urlSet) return;
                gifDrawable = (GifDrawable) resource;
                gifDrawable.setCallback(GifHeader.this);
                // If this runs before layout, the size is 0 and the scale becomes infinite, giving
                // an empty rect at 0,0 until onSizeChanged recomputes it.
                imageBounds = computeFitBounds(gifDrawable.getIntrinsicWidth(),
                        gifDrawable.getIntrinsicHeight());
                gifDrawable.setBounds(imageBounds);
            }
        });
    }

    private Rect computeFitBounds(int w, int h) {
        int measuredW = getWidth();
        int measuredH = getHeight();
        // Scaling by the larger ratio makes the whole image fit with its aspect ratio kept, and it
        // is then centred. Example: a 200x100 GIF in a 400x100 view gives ratios 0.5 and 1.0,
        // scale 1.0, size 200x100 and offset (100, 0).
        float scale = Math.max(w * 1.0f / measuredW, h * 1.0f / measuredH);
        int newW = (int) (w / scale);
        int newH = (int) (h / scale);
        Rect result = new Rect(0, 0, newW, newH);
        result.offset((measuredW - result.width()) / 2, (measuredH - result.height()) / 2);
        return result;
    }

    private Rect computeFullBounds(int w, int h) {
        // The intrinsic size is ignored; the rect covers the whole view.
        return new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 增强图片效果
        if (canvas.getDrawFilter() != drawFilter) {
            canvas.setDrawFilter(drawFilter);
        }
        if (gifDrawable != null) {
            if (gifDrawable.isRunning()) {
                gifDrawable.draw(canvas);
            } else {
                // While stopped, the first frame is scaled into imageBounds, so a still picture
                // shows between drags.
                if (gifDrawable.getFirstFrame() != null) {
                    canvas.drawBitmap(gifDrawable.getFirstFrame(), null, imageBounds, null);
                }
            }
        }
        // The URL image is drawn after the GIF and covers it where they overlap.
        if (imageDrawable != null) {
            imageDrawable.draw(canvas);
        }
        // Called last so child views are painted on top of the pictures.
        super.dispatchDraw(canvas);
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        // The GIF's callback is this view, so each new frame redraws the whole header.
        if (drawable == gifDrawable) {
            invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the callback stops frames from invalidating a detached view.
        if (gifDrawable != null) {
            gifDrawable.stop();
            gifDrawable.setCallback(null);
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedBehind;
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (gifDrawable != null) {
            // From here the first frame is drawn until the next drag restarts the animation.
            gifDrawable.stop();
        }
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only user drags start the GIF; movement with isDragging false neither starts it nor
        // redraws.
        if (isDragging) {
            if (gifDrawable != null && !gifDrawable.isRunning()) {
                gifDrawable.start();
            }
            invalidate();
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (gifDrawable != null) {
            imageBounds = computeFitBounds(gifDrawable.getIntrinsicWidth(),
                    gifDrawable.getIntrinsicHeight());
            gifDrawable.setBounds(imageBounds);
        }
        if (imageDrawable != null) {
            imageBounds = computeFullBounds(imageDrawable.getIntrinsicWidth(),
                    imageDrawable.getIntrinsicHeight());
            imageDrawable.setBounds(imageBounds);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    public void setImageUrl(String imageUrl) {
        // A null or empty URL is ignored and leaves urlSet false.
        if (TextUtils.isEmpty(imageUrl)) return;
        urlSet = true;
        Glide.with(getContext()).load(imageUrl).apply(ImageUtil.glideOption).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Any drawable type is accepted, and it replaces an earlier URL image.
                imageDrawable = resource;
                imageDrawable.setCallback(GifHeader.this);
                imageBounds = computeFullBounds(imageDrawable.getIntrinsicWidth(),
                        imageDrawable.getIntrinsicHeight());
                imageDrawable.setBounds(imageBounds);
            }
        });
    }

    /** The header does not open the refresh by itself. */
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
