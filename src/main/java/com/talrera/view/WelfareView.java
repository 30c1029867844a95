/*
 * Floating welfare icon that counts down a time-limited offer, then hides itself. setData stores
 * the entry and its duration, converting seconds to milliseconds. beginDownTime then shows or
 * hides the time label, loads the icon and starts a one-second CountDownTimer. Each tick formats
 * the remaining time, and the finish callback hides the view, clears the entry's showTimeOut and
 * notifies the optional listener. The view can also slide half off-screen and back. A click opens
 * a TimeLimitDialog on the activity given to setData, so setData must come before beginDownTime
 * and before any click.
 */
package com.talrera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.other.HomeTimeOutIconEntity;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.TimeLimitDialog;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

/**
 * <p>
 * 说明：福利
 */
public class WelfareView extends FrameLayout {

    @BindView(R.id.we)
    ImageView ivWelfrare;
    @BindView(R.id.aob)
    TextView tvTime;
    /**
     * At most one timer runs: beginDownTime cancels any earlier one, and stopTime and detaching
     * clear it.
     */
    private WelfareTime countDownTimer;
    private HomeTimeOutIconEntity info;
    private BaseActivity activity;
    /**
     * Set only by setData and never decremented by ticks, so calling beginDownTime again restarts
     * from the full duration.
     */
    private long remainingMillis = 0;
    /**
     * True once the slide-out animation has finished. Flipped only in the animation end callbacks.
     */
    private boolean overHide = false;
    private OnFinishListener onFinishListener;
    /**
     * Chosen once when the timer starts, so a countdown that starts above an hour keeps the hour
     * format even after it drops below one.
     */
    private boolean isOverHour;

    public WelfareView(Context context) {
        super(context);
        initView();
    }

    public WelfareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WelfareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.pr, this, true));
    }

    /**
     * Label visibility follows the entry's showTimeOut flag even when there is no time left. Icon
     * loading and the timer only happen for a positive remaining time.
     */
    public void beginDownTime() {
        if (info.showTimeOut == 1) {
            tvTime.setVisibility(VISIBLE);
        } else {
            tvTime.setVisibility(GONE);
        }
        if (remainingMillis <= 0) {
            return;
        }
        if (info != null && !TextUtils.isEmpty(info.icon)) {
            ImageUtil.loadImg(ivWelfrare, info.icon);
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // The threshold is strict. Exactly 3,600,000 ms uses the minutes format and shows 60
        // minutes and 0 seconds.
        if (remainingMillis > 3600000) {
            isOverHour = true;
        } else {
            isOverHour = false;
        }


        countDownTimer = new WelfareTime(remainingMillis);
        countDownTimer.start();
    }


    /**
     * 把视图滑出一半宽度，已滑出时滑回原位
     */
    public void handleAnimation() {

        // Uses the laid-out width, so before layout this is 0 and the animation moves nothing.
        int width = getWidth();

        int halfWidth = width / 2;
        ViewPropertyAnimator animator = animate();

        // Because overHide changes only when an animation ends, a second call during the 200 ms
        // run takes the same branch again.
        if (!overHide) {
            // A positive translationX moves the view right by half its width, e.g. 60 px for a 120
            // px wide view.
            animator.translationX(halfWidth)
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            overHide = !overHide;
                        }
                    }).start();
        } else {
            animator.translationX(0)
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            overHide = !overHide;
                        }
                    }).start();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the countdown so ticks and the finish callback do not run after the view leaves
        // the window.
        super.onDetachedFromWindow();
        try {
            stopTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.we)
    public void onViewClicked() {
        // Passes the current entry to the dialog. activity comes from setData.
        ExposedDialogFragment timeLimitDialog = TimeLimitDialog.newInstance(info);
        timeLimitDialog.setOnDismissListening(dialog -> {
        });
        timeLimitDialog.showAllowingLoss(activity.getSupportFragmentManager(), "timeLimitDialog");

    }

    public WelfareView setData(HomeTimeOutIconEntity info, BaseActivity activity) {
        this.info = info;
        this.activity = activity;
        // Multiplied as a long, so large second counts do not overflow int arithmetic.
        setTime(info.getTimeOutSec() * 1000L);
        return this;
    }

    public void stopTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    private void setTime(long time) {
        this.remainingMillis = time;
    }

    public HomeTimeOutIconEntity getInfo() {
        return info;
    }

    public boolean isOverHide() {
        return overHide;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void setOverHide(boolean overHide) {
        this.overHide = overHide;
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Ticks once per second over the remaining milliseconds. Both callbacks touch the outer view
     * and its entry.
     */
    private class WelfareTime extends CountDownTimer {

        public WelfareTime(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onFinish() {
            WelfareView.this.setVisibility(GONE);
            // Clearing the flag on the shared entry means a later beginDownTime hides the time
            // label.
            info.showTimeOut = 0;
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isOverHour) {
                // Example: 3,725,000 ms gives 3725 s, so 1 hour, then 3725 % 3600 = 125 s gives 2
                // min and 5 s, shown as 1:02:05 through R.string.od.
                long totalSec = millisUntilFinished / 1000;
                long hour = totalSec / 60 / 60;

                long min = totalSec % 3600 / 60;
                long sec = totalSec % 3600 % 60;
                tvTime.setText(getContext().getString(R.string.od, hour, min, sec));

            } else {
                // Example: 125,000 ms gives 125 s, split into 2 minutes and 5 seconds for
                // R.string.oc. Minutes are not capped at 59.
                long totalSec = millisUntilFinished / 1000;
                long min = totalSec / 60;
                long sec = totalSec % 60;
                tvTime.setText(getContext().getString(R.string.oc, min, sec));
            }
        }
    }

}
