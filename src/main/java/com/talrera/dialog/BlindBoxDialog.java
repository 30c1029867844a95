/*
 * Shows a prize result after a box animation, then counts down to an automatic close.
 * onViewCreated hides clBase, fills in the doll name, icon, title and egg from result, and plays
 * lottieBox up to frame 47. When that ends, lottieBox is hidden and clBase scales from 0 to 1 over
 * 500 ms, after which startRevealAnimation starts the frame animations and a TimeCount of
 * countSeconds. Each tick rewrites tvNext, and the finish marks timedOut and dismisses. Every
 * dismissal goes through handleDismiss, which reads the rightClicked flag set by the button
 * handler and the timedOut flag set by the timer, and sets dismissed for startRevealAnimation.
 */
package com.talrera.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.live.GameResultIq;
import com.talrera.module.app.App;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.FrameAnimiImage;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.wawaji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BlindBoxDialog extends ExposedDialogFragment {


    @BindView(R.id.hf)
    ConstraintLayout clBase;
    @BindView(R.id.qh)
    FrameAnimiImage ivAnimGuang;
    @BindView(R.id.qg)
    FrameAnimiImage ivAnim;
    @BindView(R.id.s2)
    ImageView ivEgg;
    @BindView(R.id.a7n)
    RoundedImageView rvDoll;
    @BindView(R.id.ako)
    TextView tvName;
    @BindView(R.id.aku)
    TextView tvNext;
    @BindView(R.id.aff)
    TextView tvCancel;
    @BindView(R.id.vy)
    ImageView ivTitle;

    @BindView(R.id.za)
    LottieAnimationView lottieBox;

    /**
     * Assigned only at the end of onViewCreated and used as the prefix of the give-up log line in
     * handleDismiss.
     */
    private String dialogName;

    private TimeCount countDownTimer;
    /**
     * Whole seconds left, truncated from the timer's milliseconds; onFinish sets it to 0.
     */
    private long remainingSeconds;
    /**
     * Set only by TimeCount.onFinish, just before it dismisses, so handleDismiss can tell a
     * timeout from a tap on tvCancel.
     */
    private boolean timedOut;
    /**
     * Set at the start of handleDismiss; startRevealAnimation checks it so that no timer starts
     * for a dialog that closed during the box or scale animation.
     */
    private boolean dismissed;
    /**
     * Countdown length in seconds, changed by setCountTime; onViewCreated turns a 0 back into 10.
     */
    private int countSeconds = 10;

    private GameResultIq result;

    /**
     * Set before the right listener is called, so the dismissal that may follow does not also
     * report a left click.
     */
    private boolean rightClicked;

    private ITwoBtnClickListener listener;
    private ITwoBtnClick2Listener listener2;

    /**
     * When false, tapping tvNext notifies the listener but leaves the dialog and its countdown
     * running; a later timeout then closes it without a left-click report, because rightClicked
     * stays true.
     */
    private boolean dismissOnRight;

    /**
     * Title sent with each click record in onViewClicked.
     */
    @Override
    protected String getSf_msg_title() {
        return "盲盒打开弹框";
    }

    /**
     * @return 一个BlindBoxDialog对象
     */
    public static BlindBoxDialog newInstance(GameResultIq result, boolean dismissOnRight, ITwoBtnClickListener listener) {
        Bundle args = new Bundle();
        BlindBoxDialog fragment = new BlindBoxDialog();
        fragment.setArguments(args);
        fragment.result = result;
        fragment.listener = listener;
        fragment.dismissOnRight = dismissOnRight;
        return fragment;
    }

    /**
     * @return 一个BlindBoxDialog对象
     */
    public static BlindBoxDialog newInstance(GameResultIq result, boolean dismissOnRight, ITwoBtnClick2Listener listener) {
        Bundle args = new Bundle();
        BlindBoxDialog fragment = new BlindBoxDialog();
        fragment.setArguments(args);
        fragment.result = result;
        fragment.listener2 = listener;
        fragment.dismissOnRight = dismissOnRight;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);
        // Registers handleDismiss as the dismiss callback, so tvCancel, the timeout and a
        // right-button close all end there.
        setOnDismissListening(di -> handleDismiss(di));
    }

    /**
     * Runs on every dismissal. Unless the right button was pressed first, it reports a left click
     * and logs the reason: a timeout when the countdown has finished, otherwise a manual give-up.
     * listener receives the Dialog, listener2 the fragment.
     */
    private void handleDismiss(DialogInterface di) {
        dismissed = true;
        if (!rightClicked) {
            if (listener != null) {
                listener.onClickLeftBtn(0, getDialog());
            } else if (listener2 != null) {
                listener2.onClickLeftBtn(0, this);
            }

            String outTime = timedOut ? "超时自动放弃" : "点击放弃游戏，下次再来";
            LogService.writeLog(App.mContext, dialogName + "：" + outTime);
        }
        // countDownTimer is still null if the dialog closes before the reveal starts; cancelling
        // it stops further ticks from writing to tvNext.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dv, container, false);
        ButterKnife.bind(this, v);
        return v;
    }


    @OnClick({R.id.aff, R.id.aku})
    public void onViewClicked(View view) {
        String tag = "";
        switch (view.getId()) {
            case R.id.aff:
                // The dismissal runs handleDismiss, which reports a left click here because
                // rightClicked is still false.
                dismissAllowingStateLoss();
                tag = "close";
                break;
            case R.id.aku:
                rightClicked = true;
                if (listener != null) {
                    listener.onClickRightBtn(0, getDialog());
                } else if (listener2 != null) {
                    listener2.onClickRightBtn(0, this);
                }
                if (dismissOnRight) {
                    dismissAllowingStateLoss();
                }
                tag = "点击再战一局";
                break;
        }
        // The tag stays empty for any id outside the two cases.
        APPUtils.hitPointClick(this, getSf_msg_title(), "", tag);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideView(clBase);

        // A tradingCatch of 1 swaps the title image; any other value keeps the image from the
        // layout.
        if (result.guaranteeCatch.tradingCatch == 1) {
            ivTitle.setImageResource(R.drawable.n7);
        }

        ivEgg.setVisibility(result.hit.hasEgg > 0 ? View.VISIBLE : View.GONE);
        // The egg icon loads whenever a URL is present, even when ivEgg was just hidden because
        // hasEgg is 0 or less.
        if (!TextUtils.isEmpty(result.hit.eggIcon)) {
            ImageUtil.loadImg(ivEgg, result.hit.eggIcon);
        }

        lottieBox.setMaxFrame(47);
        lottieBox.playAnimation();

        // A count of 0 is replaced by the default 10.
        if (countSeconds == 0) {
            countSeconds = 10;
        }

        // Counts above 10 leave tvNext with its layout text until the first tick after the reveal.
        if (countSeconds <= 10) {
            tvNext.setText(getString(R.string.jg, countSeconds));
        }

        lottieBox.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing itself first makes the scale-and-reveal chain run once, even if
                // lottieBox ends again.
                lottieBox.removeAnimatorListener(this);
                hideView(lottieBox);

                // 创建ObjectAnimator对象
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(clBase, "scaleX", 0, 1);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(clBase, "scaleY", 0, 1);

                // 创建一个AnimatorSet实例
                AnimatorSet animatorSet = new AnimatorSet();
                // 设置动画持续时间
                animatorSet.setDuration(500);
                // 同时播放两个动画
                animatorSet.playTogether(animator1, animator2);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        startRevealAnimation();
                    }
                });
                // clBase was hidden at the start of onViewCreated and appears only now, starting
                // at scale 0 so it grows into view.
                showView(clBase);
                animatorSet.start();
            }
        });


        tvName.setText(result.hit.dollname);
        ImageUtil.loadImg(rvDoll, result.hit.dollicon);

        dialogName = "礼盒结果弹框";
        LogService.writeLog(App.mContext, "弹出" + ":" + dialogName);
    }

    private void startRevealAnimation() {
        if (dismissed) {
            return;
        }
        ivAnimGuang.startAnimation();
        ivAnim.startAnimation();

        // Converts seconds to milliseconds; with the default 10 the timer runs for 10000 ms.
        countDownTimer = new TimeCount(countSeconds * 1000);
        countDownTimer.start();
    }

    /**
     * To change the countdown, call this before the reveal animation ends; call it before
     * onViewCreated if the first label should also match.
     */
    public void setCountTime(int countTime) {
        countSeconds = countTime;
    }

    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture) {
            // Ticks are fixed at one per second.
            super(millisInFuture, 1000);
        }

        @Override
        public void onFinish() {
            // timedOut makes handleDismiss log this dismissal as a timeout.
            remainingSeconds = 0;
            timedOut = true;
            tvNext.setText(getString(R.string.jg, remainingSeconds));
            dismissAllowingStateLoss();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 9400 ms left gives 9.
            remainingSeconds = millisUntilFinished / 1000;
            tvNext.setText(getString(R.string.jg, remainingSeconds));
        }
    }

}
