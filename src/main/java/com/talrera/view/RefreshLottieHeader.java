/*
 * A pull-to-refresh header for the SmartRefreshLayout library that plays a Lottie animation. Every
 * constructor ends in the three-argument one, which reads an animation file name and an image
 * folder from XML. It then calls initView, which inflates the layout, finds the animation view and
 * loads the animation, using fallback asset names when either attribute is missing. After that the
 * library drives the header: onStartAnimator plays the animation, onFinish cancels it, and the
 * other callbacks do nothing.
 */
package com.talrera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.wawaji.R;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class RefreshLottieHeader extends RelativeLayout implements RefreshHeader {
    private String imageFolder;
    private String animationFile;

    public RefreshLottieHeader(Context context) {
        this(context, null);
    }

    /**
     * Runs from the constructor after the attributes are read, so the fallbacks only fill in names
     * the XML left out; calling it again inflates a second copy of the layout into this view.
     */
    public void initView(Context context) {
        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ls, this);
        if (TextUtils.isEmpty(animationFile)) {
            animationFile = "ddloading.json";
        }
        animationView = inflate.findViewById(R.id.zj);
        // The name is loaded from the app's assets, and the image folder tells Lottie where under
        // assets to find the images the animation refers to.
        animationView.setAnimation(animationFile);

        if (TextUtils.isEmpty(imageFolder)) {
            imageFolder = "ddloading";
        }

        animationView.setImageAssetsFolder(imageFolder);
    }

    public RefreshLottieHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLottieHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, com.talrera.voicebroadcast.R.styleable.RefreshLottieHeader);
        animationFile = array.getString(R.styleable.RefreshLottieHeader_rlhAnimationFile);
        imageFolder = array.getString(R.styleable.RefreshLottieHeader_rlhImageFolder);
        array.recycle();
        initView(context);
    }

    /**
     * Set in initView, which every constructor runs, so it is non-null once construction ends and
     * the play and cancel calls can use it.
     */
    LottieAnimationView animationView;

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // 加载模式
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        //真实的视图就是自己，不能返回null
        return this;
    }

    /**
     * Colors passed in by the refresh layout are ignored, so theme colors never change this
     * header.
     */
    @Override
    public void setPrimaryColors(int... colors) {
        //颜色变化
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int extendHeight, int maxDragHeight) {
        //初始化
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        //手指拖动下拉
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        //释放时
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        //释放时动画开始
        animationView.playAnimation();
    }

    /**
     * The 0 returned is the delay in milliseconds the layout waits before closing the header once
     * the refresh ends.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        //结束刷新

        animationView.cancelAnimation();
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        //状态改变
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // 是否支持水平方向拖动
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        // 水平方向拖动
    }

    /** The header does not open the refresh by itself. */
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
