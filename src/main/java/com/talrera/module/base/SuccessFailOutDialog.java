/*
 * Shows the outcome of a grab as one of four kinds, counts down, closes itself and reports the
 * player's choice. newInstance stores the kind and callback, setDollName and setDollImage supply
 * the prize details, and onViewCreated fills the views through updateContent, starts a TimeCount
 * and swallows the back key. The right buttons set rightClicked and call onClickRightBtn. A left
 * button or the timer leaves rightClicked false, so the dismiss listener calls onClickLeftBtn and
 * logs why the dialog closed.
 */
package com.talrera.module.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import com.talrera.module.app.App;
import com.talrera.service.LogService;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.FrameAnimiImage;
import com.talrera.view.ShapeText;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.wawaji.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 抓取成功 dialog 外层提示,抓取失败；
 */

public class SuccessFailOutDialog extends ExposedDialogFragment {

    private String dollName;

    public static final int DIALOG_SUCCESS = 0;
    public static final int DIALOG_FAIL = 1;
    public static final int DIALOG_BAOJIA = 2;
    /**
     * The four kinds are read by both switches in updateContent and are passed back to the
     * listener with each callback.
     */
    public static final int DIALOG_ONE_CATCH = 3; //一抓即中

    private ITwoBtnClickListener listener;
    private int dialogType;
    private TimeCount countDown;

    /**
     * 倒计时秒数，默认10秒，结束后自动关闭
     */
    private int countdownSeconds = 10;

    private String rightText;
    private String leftText;
    private String dollImage;
    private String resultDesc; //用于记录打印日志；
    /**
     * Set by either right button; the dismiss listener reports a left-button choice only while
     * this is still false.
     */
    private boolean rightClicked; //用于记录打印日志；
    /**
     * Set by TimeCount.onFinish just before it dismisses, so the dismiss log can tell a timeout
     * from a tap.
     */
    private boolean timedOut; //用于记录打印日志；

    @BindView(R.id.re)
    ImageView ivClose;
    @BindView(R.id.qh)
    FrameAnimiImage ivAnimGuang; // 背景和图片的光效
    @BindView(R.id.qg)
    FrameAnimiImage ivAnim;    // 成功特效
    @BindView(R.id.w9)
    RoundedImageView ivWawa;    // 娃娃头像
    @BindView(R.id.v1)
    ImageView ivResultIcon; // 结果的图标
    @BindView(R.id.qe)
    ImageView ivAixin;  //心心
    @BindView(R.id.v3)
    TextView ivResultTitle;
    @BindView(R.id.v2)
    TextView ivResultText;
    @BindView(R.id.s5)
    ImageView ivEggs; //中间显示的蛋
    @BindView(R.id.s4)
    ImageView ivEggSmall; //中间显示的小位蛋
    @BindView(R.id.vo)
    ImageView ivSuccessLight; // 成功光效
    @BindView(R.id.j6)
    ImageView clipTip; //保夹/一抓即中的标志
    @BindView(R.id.a_7)
    ShapeText spLeft;
    @BindView(R.id.a__)
    ShapeText spRight;
    @BindView(R.id.ao0)
    TextView tvSuccessContent; //方块内不同类型的提示

    @BindView(R.id.ir)
    ConstraintLayout clSuccessDialog;//上面的成功页面

    @BindView(R.id.a_8)
    ShapeText spOtherLeft;
    @BindView(R.id.a_9)
    ShapeText spOtherRight;

    @BindView(R.id.i_)
    ConstraintLayout clOtherDialog; //下面所有不为成功的页面


    /**
     * 4 种情况的处理
     */
    private void updateContent() {

        rightText = "再战一局";
        leftText = "下次再战";
        String resultTitle = "";
        resultDesc = "";
        // Works as a flag: success, one-catch and DIALOG_BAOJIA set it to 1, which loads the prize
        // image and plays the effects; a failure or an unknown kind leaves 0 and gets the plain
        // result icon instead.
        int showAnim = 0; //是否显示动画
        hideView(clOtherDialog, ivClose, ivEggs);

        // The first switch picks the flag, the title and the log text; the second picks the
        // message and the background. For DIALOG_BAOJIA, for example, the flag becomes 1, the
        // title is set, clipTip is shown and the log reads "保夹赠送" followed by "弹框".
        switch (dialogType) {
            case DIALOG_SUCCESS:
                showAnim = 1;
                resultDesc = "抓取成功";
                break;
            case DIALOG_FAIL:
                resultDesc = "抓取失败结果";
                break;
            case DIALOG_ONE_CATCH:
                showAnim = 1;
                resultTitle = "哇哦，一抓即中";
                resultDesc = "一抓即中";
                break;
            case DIALOG_BAOJIA:
                showAnim = 1;
                resultTitle = "没抓中？送你一个";
                resultDesc = "保夹赠送";
                clipTip.setVisibility(View.VISIBLE);
                break;
        }

        //dialog 显示两大类
        switch (dialogType) {
            case DIALOG_SUCCESS:
            // An unknown kind lands here and gets the success message, although the first switch
            // left its flag at 0 and its title empty.
            default:
                tvSuccessContent.setText(Html.fromHtml(getString(R.string.o0, dollName)));
                break;
            case DIALOG_FAIL:
                clSuccessDialog.setBackgroundResource(R.drawable.a61);
                tvSuccessContent.setText("没抓中，加油加油！！");
                break;
            case DIALOG_BAOJIA:
                showView(clipTip);
                tvSuccessContent.setText(Html.fromHtml(getString(R.string.nz, dollName)));
                break;
            case DIALOG_ONE_CATCH:
                showView(clipTip);
                clipTip.setImageResource(R.drawable.a67);
                tvSuccessContent.setText(Html.fromHtml(getString(R.string.o8, dollName)));
                break;
        }

        if (showAnim != 0) {
            if (!TextUtils.isEmpty(dollImage)) {
                ImageUtil.loadInto(this, dollImage, ivWawa);
            }
            showView(ivAnim, ivAnimGuang, ivSuccessLight);
            // The frame animations start 100 ms after their views are made visible, posted on
            // ivAnim's message queue.
            ivAnim.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivAnim.startAnimation();
                    ivAnimGuang.startAnimation();
                }
            }, 100L);
        } else {
            ivResultIcon.setImageResource(R.drawable.a65);
        }

        ivResultTitle.setText(resultTitle);

        spLeft.setText(leftText);
        spRight.setText(rightText);
        resultDesc += "弹框";
        LogService.writeLog(App.mContext, "在外部显示结果:" + resultDesc);
    }

    public static SuccessFailOutDialog newInstance(int dialogType, ITwoBtnClickListener listener) {
        Bundle args = new Bundle();
        SuccessFailOutDialog fragment = new SuccessFailOutDialog();
        // The listener and the kind are kept as plain fields; the arguments bundle stays empty.
        fragment.listener = listener;
        fragment.dialogType = dialogType;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);

        setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A right button sets rightClicked before dismissing, so only the left buttons and
                // the timeout reach this branch.
                if (!rightClicked) {
                    listener.onClickLeftBtn(dialogType, getDialog());
                    String reason = timedOut ? "超时自动放弃" : "点击放弃游戏，下次再来";
                    LogService.writeLog(App.mContext, resultDesc + "：" + reason);
                }
                // Cancelling stops onTick from rewriting the button and stops onFinish from
                // dismissing a second time after a manual close.
                if (null != countDown) {
                    countDown.cancel();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.gb, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @OnClick({R.id.a_9, R.id.a__, R.id.a_8, R.id.a_7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // There is no break, so the a_9 case runs on into the a__ case and both right buttons
            // call onClickRightBtn. The left buttons a_7 and a_8 match no case and only dismiss,
            // leaving the dismiss listener to report them.
            case R.id.a_9:
                rightClicked = true;
            case R.id.a__:
                rightClicked = true;
                if (listener != null) {
                    listener.onClickRightBtn(dialogType, getDialog());
                }
                break;
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateContent();

        // With the default of 10 this prefill is skipped and the label waits for the first onTick.
        // A smaller value writes the full count at once on the right button that matches the kind.
        if (countdownSeconds < 10) {
            if (!(dialogType == DIALOG_SUCCESS || dialogType == DIALOG_FAIL)) {
                spOtherRight.setText(String.format("%s(%ds)", rightText, countdownSeconds));
            } else {
                spRight.setText(String.format("%s(%ds)", rightText, countdownSeconds));
            }
        }

        // Ten seconds gives a 10 000 ms timer that ticks once a second.
        countDown = new TimeCount(countdownSeconds * 1000, 1000L);
        countDown.start();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming only the back key keeps the dialog open until a button or the timer
                // closes it; other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * An inner, non-static class, so onTick and onFinish can reach the fragment's button, its text
     * and the timedOut flag.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            timedOut = true;
            dismissAllowingStateLoss();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so adding 1 rounds the remaining seconds up: 9 400 ms
            // left gives 9 + 1 = 10, and 400 ms gives 0 + 1 = 1.
            long timeSecond = millisUntilFinished / 1000L + 1L;
            spRight.setText(String.format("%s(%ds)", rightText, timeSecond));
        }
    }

    public void setDollImage(String dollImage) {
        this.dollImage = dollImage;
    }

    public void setDollName(String name) {
        this.dollName = name;
    }
}
