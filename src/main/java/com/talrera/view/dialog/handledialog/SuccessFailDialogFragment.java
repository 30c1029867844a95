/*
 * Builds one result dialog whose text, button labels, images and timing are chosen by an integer
 * dialog type given to newInstance, plus data passed through the setters before the view is
 * created. onViewCreated runs setupContent to fill the bound views, then starts a TimeCount
 * countdown that relabels the counting button each second and, when it ends, marks a timeout and
 * dismisses. Button presses go through onViewClicked, which sets clickState and either calls the
 * right-button listener at once or dismisses. The dismiss listener registered in onCreate calls
 * the left-button listener and writes the game and text logs only when clickState is FALSE. The 霸机
 * types also append codes to MyContext.bajiRecord and post EventBus events.
 */
package com.talrera.view.dialog.handledialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.account.Account;
import com.talrera.bean.other.EventTypes;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.wawajiLive.GameState;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.FrameAnimiImage;
import com.talrera.view.ShapeText;
import com.talrera.view.dialog.BizierEvaluator;
import com.talrera.wawaji.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

/**
 * 成功 失败 分享 dialog都用这个
 *
 */
public class SuccessFailDialogFragment extends ExposedDialogFragment {

    /**
     * Values for dialogType, which selects the behaviour in setupContent, onViewClicked, TimeCount
     * and the dismiss listener. setupContent's switch has no case for DIALOG_SHARE; that value is
     * used as the code passed to onClickRightBtn for share presses.
     */
    public static final int DIALOG_SUCCESS = 0;
    public static final int DIALOG_FAIL = 1;
    public static final int DIALOG_SHARE = 2;//分享
    public static final int DIALOG_BAOJIA = 3;
    public static final int DIALOG_ONE_CATCH = 4;//一抓即中
    public static final int DIALOG_BAJI_BEGIN = 5;//霸机提示
    public static final int DIALOG_BAJI_SUCCESS = 6;//霸机成功

    public static final int DIALOG_MIX = 7;

    /**
     * Sent to onClickRightBtn in place of the dialog type when the right button is pressed in
     * fanShang mode, so the listener can tell that press apart from the plain DIALOG_SUCCESS code.
     */
    public static final int DIALOG_SUCCESS_NEXT = 999;//成功时点击再战一场的标志

    /**
     * NONE until a press or a timeout. FALSE makes the dismiss listener call onClickLeftBtn and
     * log. TRUE means a right-button action was already delivered, so dismiss skips that path.
     * Every press sets FALSE first and some branches raise it to TRUE. onFinish only turns NONE
     * into FALSE, so an earlier TRUE is kept.
     */
    public ClickState clickState = ClickState.NONE;

    public enum ClickState {
        NONE, TRUE, FALSE
    }

    @BindView(R.id.s5)
    ImageView ivEggs;
    @BindView(R.id.s4)
    ImageView ivEggSmall; //小蛋
    @BindView(R.id.qe)
    ImageView ivAixin;
    @BindView(R.id.qg)
    FrameAnimiImage ivAnim;
    @BindView(R.id.qh)
    FrameAnimiImage ivAnimGuang;
    @BindView(R.id.re)
    ImageView ivClose;
    @BindView(R.id.vq)
    ImageView ivSwitch;
    @BindView(R.id.vo)
    ImageView ivSuccessLight;
    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.j6)
    ImageView clipTip;
    @BindView(R.id.ao0)
    TextView tvSuccessContent;
    @BindView(R.id.v1)
    ImageView ivResultIcon;
    @BindView(R.id.v2)
    TextView ivResultText;
    @BindView(R.id.v3)
    TextView ivResultTitle;
    @BindView(R.id.a__)
    ShapeText spRight;
    @BindView(R.id.a_7)
    ShapeText spLeft;
    @BindView(R.id.a_8)
    ShapeText spOtherLeft;
    @BindView(R.id.a_9)
    ShapeText spOtherRight;
    @BindView(R.id.ir)
    ConstraintLayout clSuccessDialog;
    @BindView(R.id.i_)
    ConstraintLayout clOtherDialog;
    @BindView(R.id.w9)
    RoundedImageView ivWawa;
    @BindView(R.id.ag5)
    TextView tvCommit;
    @BindView(R.id.aio)
    TextView tvGuaranteeTip; //保底标志

    /**
     * Seconds shown on the counting button. Each onTick updates it and onFinish sets it to 0. It
     * is read through getButtonLeftTime.
     */
    private long buttonLeftTime;

    private int dialogType;

    private String firstCatchContent;//第一次抓中确认

    /**
     * When it is 1, a non-trial success in the plain success branch shows tvCommit and hides
     * ivClose.
     */
    private int closeCode;

    private ITwoBtnClickListener clickListener;

    private ITwoBtnClick2Listener click2Listener;

    /**
     * Countdown length in seconds. Any value under this default of 10 also makes onViewCreated
     * write the seconds onto the button before the first tick.
     */
    private int countTime = 10;

    private String rightText, leftText;

    private boolean showEgg;

    private String headTitle;

    private String postage;

    /**
     * Set by dismissIfClicked, then read and cleared by the dismiss listener to choose between the
     * 放弃/休息 log text and 点击关闭.
     */
    private boolean giveUpRequested;

    private boolean isTrial;

    private String dollImage;

    private String eggImg;

    private String logLabel;

    private String catchType;

    private String dollName;

    private boolean clickCommit = false;

    //点击switch
    private boolean clickSwitch;

    /**
     * Computed in setupContent as a success whose catchType is "7". In onViewClicked it makes a
     * share press prefer click2Listener.
     */
    public boolean isSuccessChip;//是否抓中碎片

    private int totalCatchCount;
    private boolean successFs;

    //退出方式：1，点击下机；2，超时
    private int exitType = 0;

    private int curCatchCount;

    private boolean fanShang;

    /**
     * Any positive value shows clipTip, whatever the dialog type.
     */
    private int tradingCatch;
    /**
     * 超时
     */
    private boolean timedOut;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. Its only use is the delayed egg animation.
     */
    private Handler handler = new Handler();

    /**
     * The Bundle stays empty, and the listener and type are written straight into fields. A dialog
     * built with this overload has only clickListener set, and click handling passes getDialog()
     * to it.
     */
    public static SuccessFailDialogFragment newInstance(int c, ITwoBtnClickListener a) {
        Bundle bundle = new Bundle();
        SuccessFailDialogFragment f = new SuccessFailDialogFragment();
        f.clickListener = a;
        f.dialogType = c;
        f.setArguments(bundle);
        return f;
    }
    /**
     * Same as the other overload, but only click2Listener is set, and click handling passes this
     * fragment to it.
     */
    public static SuccessFailDialogFragment newInstance(int c, ITwoBtnClick2Listener b) {
        Bundle bundle = new Bundle();
        SuccessFailDialogFragment f = new SuccessFailDialogFragment();
        f.click2Listener = b;
        f.dialogType = c;
        f.setArguments(bundle);
        return f;
    }

    // 霸机提示；
    private void showGiveUpConfirm() {
        // Used only by the left button of DIALOG_BAJI_BEGIN. Its negative button runs
        // onGiveUpClick, which records -1 and closes this dialog. The message dialog is hosted in
        // the child fragment manager and may be shown after state is saved.
        MessageDialog.newCleanIns().setMsg("余额不足了，确定要放弃霸机充值机会吗？").hideClose()
                .setButton("放弃并下机", "继续霸机充值").setNegativeListener(view -> onGiveUpClick(view))
                .showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * Dismisses only while clickState is FALSE, so a branch that already raised it to TRUE does
     * not close the dialog here. It also sets giveUpRequested, which changes the text the dismiss
     * listener logs.
     */
    private void dismissIfClicked() {
        if (clickState == ClickState.FALSE) {
            giveUpRequested = true;
            dismissAllowingStateLoss();
        }
    }

    /**
     * Reads views, so it must run after ButterKnife binding; onViewCreated calls it before
     * starting the timer so that leftText and rightText are final when the countdown formats them.
     * The first switch fills per-type labels and flags. Later steps override them for catchType,
     * fanShang, trial and the package check, then pick the layout, load images, start animations
     * and log.
     */
    private void setupContent() {
        boolean isSuccess = false;
        boolean closeAction = false;
        boolean countdownLeft = false;
        String content = "";
        rightText = "";
        leftText = "";
        logLabel = "";
        // Icon for non-success layouts. Only DIALOG_BAJI_SUCCESS replaces the default.
        int newTips = R.drawable.a65;
        switch (dialogType) {
            case DIALOG_SUCCESS:
                isSuccess = true;
                countdownLeft = true;
                rightText = "炫耀战绩";
                leftText = "再战一局";
                logLabel = "抓取成功";
                break;
            case DIALOG_FAIL:
                closeAction = true;
                countdownLeft = true;
                if (APPUtils.isNewUser()) {
                    showView(tvTitle);
                    tvTitle.setText("就差一点点啦！");
                    rightText = "再接再厉";
                    leftText = "忍痛放弃";
                } else {
                    rightText = "再战一局";
                    leftText = "下次再来";
                }
                logLabel = "抓取失败结果";
                break;
            case DIALOG_BAOJIA:
                rightText = "炫耀娃娃";
                leftText = "再战一局";
                clipTip.setVisibility(View.VISIBLE);
                isSuccess = true;
                countdownLeft = true;
                logLabel = "保夹赠送";
                content = "没抓中？送你一个";
                break;
            case DIALOG_ONE_CATCH:
                // Under Account.isHwPackage the right label becomes 下次再战, which onViewClicked
                // handles as a plain dismiss instead of a right-button callback.
                rightText = Account.isHwPackage() ? "下次再战" : firstCatchContent;
                leftText = "再战一局";
                logLabel = "一抓即中";
                content = "哇哦，一抓即中";
                isSuccess = true;
                countdownLeft = true;
                break;
            case DIALOG_BAJI_BEGIN:
                rightText = "霸机闪充";
                leftText = "放弃霸机";
                ivResultText.setText("差一点点就抓到了\n60S内完成充值，可继续游戏");
                logLabel = "霸机提示";
                content = "嗯哼，乐币不够哦~";
                closeAction = true;
                break;
            case DIALOG_BAJI_SUCCESS:
                rightText = "再战一局";
                leftText = "下次再战";
                ivResultText.setText("充值成功，抓娃娃领回家");
                logLabel = "霸机充值成功";
                content = "啊哈，充值成功！";
                newTips = R.drawable.a66;
                closeAction = true;
                break;
            case DIALOG_MIX:
                rightText = "立即选款";
                leftText = "再战一局";
                logLabel = "抓取成功";
                isSuccess = true;
                countdownLeft = true;
                break;
        }
        // catchType "7" sets isChip. "6" together with a success sets successFs. A null catchType
        // matches neither, because TextUtils.equals is null-safe.
        final boolean isChip = TextUtils.equals(catchType, "7");
        successFs = isSuccess && TextUtils.equals(catchType, "6");
        isSuccessChip = isSuccess && isChip;

        if (closeAction) {
            hideView(ivClose);
        }

        if (tradingCatch > 0) {
            this.clipTip.setVisibility(View.VISIBLE);
        }

        // True for SUCCESS, FAIL, BAOJIA, ONE_CATCH and MIX. These use clSuccessDialog with
        // spLeft/spRight. The 霸机 types use clOtherDialog with spOtherLeft/spOtherRight.
        if (countdownLeft) {
            showView(clSuccessDialog);
            hideView(clOtherDialog);
            if (dialogType == DIALOG_FAIL) {
                clSuccessDialog.setBackgroundResource(R.drawable.a61);
                if (APPUtils.isNewUser()) {
                    tvSuccessContent.setText("Tips：连续抓取命中几率更大哦");
                } else if (isFanShang()) {
                    tvSuccessContent.setText("更多赏品在等你哦\n是否继续抓赏？");
                } else {
                    tvSuccessContent.setText("没抓中，加油加油！！");
                }
            } else if (isChip) {
                // Caps the name at 11 characters plus "...". A 15-character name keeps its first
                // 11 characters. dollName must be set for chip results, because length() is called
                // on it.
                if (dollName.length() > 11) {
                    dollName = dollName.substring(0, 11) + "...";
                }
                tvSuccessContent.setText("恭喜获得\n" + dollName+"碎片");
                leftText = "再来一局";
                if (Account.isHwPackage()) {
                    rightText = "下次再战";
                } else {
                    rightText = dialogType == DIALOG_ONE_CATCH ? firstCatchContent : "分享炫耀";
                }
            } else if (isFanShang()) {
                hideView(ivClose);
                tvSuccessContent.setText("恭喜获得\n1次欧气赏抽赏机会");
                leftText = "下机抽赏";
                rightText = "再来一局";
            } else {
                if (dialogType == DIALOG_BAOJIA) {
                    tvSuccessContent.setText(Html.fromHtml(getString(R.string.nz, dollName)));
                } else if(dialogType == DIALOG_ONE_CATCH){
                    tvSuccessContent.setText(Html.fromHtml(getString(R.string.o8, dollName)));
                }else {
                    // The shipping title shows only when postage parses to a positive number and
                    // this is not a trial. For example, "3" gives 再抓3个. A non-empty, non-numeric
                    // postage makes Integer.parseInt throw NumberFormatException.
                    if (!TextUtils.isEmpty(postage) && Integer.parseInt(postage) > 0 && !isTrial) {
                        showView(tvTitle);
                        tvTitle.setText("太棒啦！再抓" + postage + "个发货包邮!");
                        tvSuccessContent.setText("恭喜获得" + dollName);
                    } else {
                        tvSuccessContent.setText(Html.fromHtml(getString(R.string.o0, dollName)));
                    }
                }
                // Non-trial successes show the switch button. closeCode 1 also swaps the close
                // icon for the commit button.
                if (isSuccess && !isTrial) {
                    showView(ivSwitch);
                    if (closeCode == 1) {
                        showView(tvCommit);
                        hideView(ivClose);
                    }
                }
                if (isTrial) {
                    showView(clipTip);
                    clipTip.setImageResource(R.drawable.a4x);
                } else {
                    if (dialogType == DIALOG_BAOJIA) {
                        showView(clipTip);
                    } else if(dialogType == DIALOG_ONE_CATCH){
                        showView(clipTip);
                        clipTip.setImageResource(R.drawable.a67);
                    }
                }
            }
        } else {
            showView(clOtherDialog);
            hideView(clSuccessDialog);
        }

        // Applies the same package rule to the 炫耀战绩 label, which is set only by DIALOG_SUCCESS.
        if (rightText.equals("炫耀战绩") && Account.isHwPackage()) {
            rightText = "下次再战";
        }
        adjustEggSmallBias();

        //是否是成功
        if (isSuccess) {
            // A chip with no image falls back to a fixed drawable. Otherwise the doll image is
            // loaded only when a non-empty path was given.
            ivClose.setImageResource(R.drawable.a64);
            if (isChip && TextUtils.isEmpty(dollImage)) {
                ivWawa.setImageResource(R.drawable.o7);
            } else if (!TextUtils.isEmpty(dollImage)) {
                ImageUtil.loadInto(this, dollImage, ivWawa);
            }
            if (!TextUtils.isEmpty(eggImg)) {
                ImageUtil.loadInto(this, eggImg, ivEggs);
            }
            // 星星动画
            ivAnim.postDelayed(new Runnable() {

                @Override
                public void run() {
                    ivAnim.startAnimation();
                    ivAnimGuang.startAnimation();
                }
            }, 100);
            //蛋动画
            if (showEgg) {
                // The egg is made visible 500 ms after setup and then animated. startEggAnimation
                // reads window positions, so it runs after showView.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showView(ivEggs);
                        startEggAnimation();
                    }
                }, 500);
            } else {
                hideView(ivEggs);
            }
        } else {
            hideView(ivEggs);
            ivResultIcon.setImageResource(newTips);
        }
        // A non-empty headTitle from the setter overrides the per-type content text.
        ivResultTitle.setText(!TextUtils.isEmpty(headTitle)?headTitle:content);
        if (countdownLeft) {
            spLeft.setText(leftText);
            spRight.setText(rightText);
        } else {
            spOtherLeft.setText(leftText);
            spOtherRight.setText(rightText);
        }

        // The suffixed label is kept in logLabel and reused as the prefix of every later click and
        // dismiss log line.
        logLabel = logLabel + "弹框";
        LogService.writeLog(App.mContext, "弹出:" + logLabel);
    }

    /**
     * 彩蛋动画
     */
    private void startEggAnimation() {

        // Moves ivEggs from its own window position toward ivEggSmall's along the path
        // BizierEvaluator computes from one control point, shrinking it from 1 to 0.6. Path and
        // scaling play together over 800 ms with an accelerate-decelerate curve.
        final int[] lArray = new int[2];
        ivEggSmall.getLocationInWindow(lArray);
        final int[] lArrays = new int[2];
        ivEggs.getLocationInWindow(lArrays);
        //贝塞尔曲线起始点
        final PointF pointF = new PointF(lArrays[0], lArrays[1]);
        final PointF pointF1 = new PointF(lArray[0], lArray[1]);

        //贝塞尔控制点
        float x = (pointF.x - pointF1.x) / 2 + 25;
        float y = pointF1.y - 108;
        // The control point x is half the horizontal gap plus 25, and y is 108 px above the
        // target. For example, start x 600 and end x 200 give x = 225.
        final PointF pointF2 = new PointF(x, y);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BizierEvaluator(pointF2), pointF, pointF1);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF current = (PointF) valueAnimator.getAnimatedValue();
                LogUtil.d("彩蛋的y值: " + "  " + "起始y:" + pointF.y + "动态y:" + current.y);
                ivEggs.setX(current.x);
                ivEggs.setY(current.y);
            }
        });
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivEggs, "scaleX", 1, 0.6f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivEggs, "scaleY", 1, 0.6f);

        AnimatorSet animtorSet = new AnimatorSet();
        animtorSet.playTogether(valueAnimator, scaleX, scaleY);
        animtorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animtorSet.setDuration(800);
        animtorSet.start();
    }

    /**
     * Records -1, then closes. Because dismissIfClicked sets giveUpRequested, the dismiss listener
     * logs code 23 for DIALOG_BAJI_BEGIN.
     */
    private void onGiveUpClick(View v) {
        //退出游戏
        recordBajiAction(-1);
        dismissIfClicked();
    }


    /**
     * 全面屏调整小鸡蛋的偏移
     */
    private void adjustEggSmallBias() {
        // Vertical bias for the small egg: 0.18 for NORMAL rooms and 0.173 for other rooms on
        // full-screen phones, 0.2 otherwise. On full-screen phones MyContext.gameState.roomType
        // must be non-null, since equals is called on it.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivEggSmall.getLayoutParams();
        if (App.isFullScreenPhone) {
            if (MyContext.gameState.roomType.equals(GameState.RoomType.NORMAL)) {
                layoutParams.verticalBias = 0.18f;
            } else {
                layoutParams.verticalBias = 0.173f;
            }
        } else {
            layoutParams.verticalBias = 0.2f;
        }
        ivEggSmall.setLayoutParams(layoutParams);
    }

    /**
     * Appends the code, then posts SendBajiLog. The codes recorded here are -1 (give up), -7 (left
     * press on BAJI_SUCCESS), 200 (right press on BAJI_SUCCESS) and -6 (BAJI_SUCCESS timeout).
     * onFinish adds -2 to the list directly, without this event.
     */
    private void recordBajiAction(int i) {
        MyContext.bajiRecord.add(i);
        EventBus.getDefault().post(new EventTypes.SendBajiLog());
    }

    /**
     * Cancels the countdown if onViewCreated has created one. onDestroy calls it for all types
     * except DIALOG_BAJI_BEGIN.
     */
    public void close() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gs);

        // Runs on every dismiss, whether caused by a press, a timeout or the system.
        setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Log code starts at 21. A give-up on BAJI_BEGIN makes it 23. On BAJI_SUCCESS,
                // exitType 1 gives 26 and exitType 2 gives 27. A timeout overrides these with 25
                // for BAJI_BEGIN, 27 for BAJI_SUCCESS and 22 otherwise, so a timed-out FAIL logs
                // 22 with 超时自动放弃.
                if (clickState == ClickState.FALSE) {
                    if (clickListener != null) {
                        clickListener.onClickLeftBtn(dialogType, getDialog());
                    } else if (click2Listener != null) {
                        click2Listener.onClickLeftBtn(dialogType, SuccessFailDialogFragment.this);
                    }
                    String logContent;
                    // 游戏日志码
                    int code = 21;
                    //霸机 下機
                    if (giveUpRequested) {
                        giveUpRequested = false;
                        if (dialogType == DIALOG_BAJI_BEGIN) {
                            logContent = "点击放弃霸机,休息一下";
                            code = 23;
                        } else {
                            logContent = "点击休息一下，下次再来";
                        }
                    } else {
                        logContent = "点击关闭";
                    }
                    if (dialogType == DIALOG_BAJI_SUCCESS) {
                        if (exitType == 1) {
                            code = 26;
                        } else if (exitType == 2) {
                            code = 27;
                        }
                    }
                    //超时自动放弃
                    if (timedOut) {
                        if (dialogType == DIALOG_BAJI_BEGIN) {
                            code = 25;
                        }else if(dialogType == DIALOG_BAJI_SUCCESS){
                            code = 27;
                        }
                        else {
                            code = 22;
                        }
                        logContent = "超时自动放弃";
                    }
                    APPUtils.sendGameLog(code);
                    LogService.writeLog(App.mContext, logLabel + "：" + logContent);
                }
                // The timer is cancelled on every dismiss except DIALOG_BAJI_BEGIN closed with
                // TRUE, after 霸机闪充. In that case it keeps ticking after the dialog closes and
                // keeps posting UpdateCountDown until onFinish.
                if ((dialogType != DIALOG_BAJI_BEGIN || clickState != ClickState.TRUE) && countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Resets the shared static last-click time read by NoFastClickUtils.
                NoFastClickUtils.lastNoDelayClickTime = 0;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates and binds. Content is filled later in onViewCreated, once the bound fields
        // exist.
        View view = inflater.inflate(R.layout.gb, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Null until onViewCreated, hence the null checks in close and the dismiss listener.
     */
    private TimeCount countDownTimer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialogType != DIALOG_BAJI_BEGIN && countDownTimer != null) {
            close();
        }
    }

    /**
     * Presses within 500 ms are ignored. Every accepted press first sets clickState to FALSE, so a
     * branch that does not raise it makes the next dismiss count as a left action.
     */
    @OnClick({R.id.re, R.id.vq, R.id.ag5, R.id.a_7, R.id.a__, R.id.a_8, R.id.a_9})
    public void onViewClicked(View view) {
        // 按钮不能连续点击，加延时
        if (NoFastClickUtils.isFastClickNoDelay(500)) return;
        clickState = ClickState.FALSE;
        switch (view.getId()) {

            // Left buttons. fanShang dismisses. BAJI_SUCCESS records -7 and sets exitType 1, which
            // gives log code 26. Success-like types, whose left label is 再战一局, raise TRUE and send
            // onClickRightBtn with DIALOG_SUCCESS whatever their own type, without dismissing.
            // BAJI_BEGIN asks for confirmation, and FAIL just dismisses.
            case R.id.a_7:
            case R.id.a_8:
                if (isFanShang()) {
                    dismissIfClicked();
                } else {
                    if (dialogType == DIALOG_BAJI_SUCCESS) {
                        //下机
                        recordBajiAction(-7);
                        exitType = 1;
                        dismissIfClicked();
                    }else if (dialogType == DIALOG_BAOJIA || dialogType == DIALOG_SUCCESS || dialogType == DIALOG_ONE_CATCH || dialogType == DIALOG_MIX) {
                            clickState = ClickState.TRUE;
                            if (clickListener != null) {
                                clickListener.onClickRightBtn(DIALOG_SUCCESS, getDialog());
                            } else if (click2Listener != null) {
                                click2Listener.onClickRightBtn(DIALOG_SUCCESS, this);
                            }
                            LogService.writeLog(App.mContext, logLabel + "：点击再战一局");
                    } else if (dialogType == DIALOG_BAJI_BEGIN) {
                        showGiveUpConfirm();
                    } else {
                        dismissIfClicked();
                    }
                }
                break;
            case R.id.a_9:
            case R.id.a__:
                // A 下次再战 label, set by the package check or by chip results, only dismisses. That
                // test comes before fanShang and before the per-type handling.
                if (rightText.equals("下次再战")) {
                    dismissIfClicked();
                } else if (isFanShang()) {
                    clickState = ClickState.TRUE;
                    if (clickListener != null) {
                        clickListener.onClickRightBtn(DIALOG_SUCCESS_NEXT, getDialog());
                    } else if (click2Listener != null) {
                        click2Listener.onClickRightBtn(DIALOG_SUCCESS_NEXT, SuccessFailDialogFragment.this);
                    }
                    LogService.writeLog(App.mContext, logLabel + "：点击再战一局");
                } else {
                    // ONE_CATCH and MIX pass their own type and leave clickState FALSE without
                    // dismissing. FAIL and the 霸机 types raise TRUE; BAJI_BEGIN also closes itself,
                    // and BAJI_SUCCESS records 200. SUCCESS and BAOJIA report DIALOG_SHARE.
                    if (dialogType != DIALOG_SUCCESS && dialogType != DIALOG_BAOJIA) {
                        if (dialogType == DIALOG_ONE_CATCH || dialogType == DIALOG_MIX) {
                            if (clickListener != null) {
                                clickListener.onClickRightBtn(dialogType, getDialog());
                            } else if (click2Listener != null) {
                                click2Listener.onClickRightBtn(dialogType, SuccessFailDialogFragment.this);
                            }
                            LogService.writeLog(App.mContext, logLabel + "：点击炫耀分享");
                        } else {
                            clickState = ClickState.TRUE;
                            if (clickListener != null) {
                                clickListener.onClickRightBtn(dialogType, getDialog());
                            } else if (click2Listener != null) {
                                click2Listener.onClickRightBtn(dialogType, SuccessFailDialogFragment.this);
                            }
                            if (dialogType == DIALOG_BAJI_BEGIN) {
                                LogService.writeLog(App.mContext, logLabel + "：点击霸机闪充");
                                dismissAllowingStateLoss();
                            } else {
                                String cl = "：点击再战一局";
                                if (dialogType == DIALOG_BAJI_SUCCESS) {
                                    recordBajiAction(200);
                                    cl = "：点击继续再战";
                                }
                                LogService.writeLog(App.mContext, logLabel + cl);
                            }
                        }
                    } else {
                        // For a chip success, click2Listener is used whenever it is set, even when
                        // clickListener is also set.
                        if(isSuccessChip && click2Listener != null){
                            click2Listener.onClickRightBtn(DIALOG_SHARE, SuccessFailDialogFragment.this);
                        }else {
                            if (clickListener != null) {
                                clickListener.onClickRightBtn(DIALOG_SHARE, getDialog());
                            } else if (click2Listener != null) {
                                click2Listener.onClickRightBtn(DIALOG_SHARE, SuccessFailDialogFragment.this);
                            }
                        }
                        LogService.writeLog(App.mContext, logLabel + "：点击炫耀分享");
                    }
                }
                break;
            case R.id.re:
                dismissIfClicked();
                break;
            // Dismisses regardless of clickState. Since the press set FALSE, the dismiss listener
            // still calls onClickLeftBtn and logs 点击关闭. Callers can read isClickSwitch to tell
            // this exit apart.
            case R.id.vq:
                clickSwitch = true;
                LogUtil.dx(logLabel + "：点击换一个房间");
                dismissAllowingStateLoss();
                break;
            // Uses dismissIfClicked, so the log text is the 休息一下 message rather than 点击关闭, and
            // isClickCommit reports the press.
            case R.id.ag5:
                clickCommit = true;
                dismissIfClicked();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupContent();

        // When countTime is below 10, the seconds appear at once on the same button onTick
        // updates. For example, FAIL for a returning user with countTime 5 shows 再战一局(5s).
        if (countTime < 10) {
            if (dialogType == DIALOG_SUCCESS || dialogType == DIALOG_BAOJIA || dialogType == DIALOG_ONE_CATCH || dialogType == DIALOG_MIX) {
                spLeft.setText(String.format("%s(%ds)", leftText, countTime));
            } else if (dialogType == DIALOG_FAIL) {
                spRight.setText(String.format("%s(%ds)", rightText, countTime));
            } else {
                spOtherRight.setText(String.format("%s(%ds)", rightText, countTime));
            }
        }

        // A positive leftTime from setLeftTime wins. Otherwise BAJI_BEGIN uses 60 seconds and the
        // other types use countTime. With leftTime 0 on FAIL and countTime 10, the timer runs 10
        // 000 ms and ticks every 1 000 ms.
        int countLeft = leftTime;
        if (countLeft <= 0) {
            countLeft = dialogType == DIALOG_BAJI_BEGIN ? 60 : countTime;
        }
        countDownTimer = new TimeCount(countLeft * 1000, 1000);
        countDownTimer.start();

        // The guarantee tip shows only on FAIL, with totalCatchCount above 0 and a positive
        // configured consecutiveCount that curCatchCount has reached. {x} in the tip text becomes
        // totalCatchCount. For example, consecutiveCount 5, curCatchCount 6 and total 8 gives
        // 您已连续抓了6次 followed by the tip with 8.
        if (dialogType == DIALOG_FAIL && totalCatchCount > 0) {
            int guaranteedWinCount = App.myAccount.data.switchData.consecutiveCount;
            if (guaranteedWinCount > 0 && curCatchCount >= guaranteedWinCount) {
                showView(tvGuaranteeTip);
                tvGuaranteeTip.setText(String.format("您已连续抓了%d次,%s", curCatchCount,
                        String.format("%s", App.myAccount.data.switchData.guaranteedWinTipText).replace("{x}", "" + totalCatchCount)));
            } else {
                hideView(tvGuaranteeTip);
            }
        } else {
            hideView(tvGuaranteeTip);
        }
    }

    public long getButtonLeftTime() {
        return buttonLeftTime;
    }

    public String getCatchType() {
        return catchType;
    }

    public int getDialogType() {
        return dialogType;
    }

    public String getEggImg() {
        return eggImg;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public boolean isClickCommit() {
        return clickCommit;
    }

    public boolean isClickSwitch() {
        return clickSwitch;
    }

    public boolean isFanShang() {
        return fanShang;
    }

    public boolean isShowEgg() {
        return showEgg;
    }

    public boolean isSuccessFs() {
        return successFs;
    }

    public void setCatchType(String catchType) {
        this.catchType = catchType;
    }

    public void setCloseCode(int closeCode) {
        this.closeCode = closeCode;
    }

    public void setCountTime(int countTime) {
        // 最小为1秒
        this.countTime = Math.max(1, countTime);
    }

    public void setCurCatchCount(int curCatchCount) {
        this.curCatchCount = curCatchCount;
    }

    public void setDollImage(String dollImage) {
        this.dollImage = dollImage;
    }

    public void setDollName(String dollName) {
        this.dollName = dollName;
    }

    public void setEggImg(String eggImg) {
        this.eggImg = eggImg;
    }

    public void setFanShang(boolean fanShang) {
        this.fanShang = fanShang;
    }

    public void setFirstCatchContent(String firstCatchContent) {
        this.firstCatchContent = firstCatchContent;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public void setIsTrial(boolean l) {
        isTrial = l;
    }

    /**
     * Must be called before the view is created to take effect. A value of 0 or less keeps the
     * default length.
     */
    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setShowEgg(boolean showEgg) {
        this.showEgg = showEgg;
    }

    public void setTotalCatchCount(int totalCatchCount) {
        this.totalCatchCount = totalCatchCount;
    }

    public void setTradingCatch(int tradingCatch) {
        this.tradingCatch = tradingCatch;
    }

    /**
     * Countdown override in seconds; 0, the field default, means none.
     */
    private int leftTime;

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        /**
         * Inner class, so it reads and writes the fragment's fields directly: clickState,
         * timedOut, exitType and the button views.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        //计时完毕时触发
        public void onFinish() {
            // timedOut makes the dismiss listener log a timeout code. Turning NONE into FALSE
            // makes the dismiss fire the left callback. On BAJI_BEGIN it posts a zero
            // UpdateCountDown, adds -2, and posts GiveUpKeep only when clickState is FALSE. On
            // BAJI_SUCCESS it records -6 and sets exitType 2.
            timedOut = true;
            buttonLeftTime = 0;
            if (clickState == ClickState.NONE) {
                clickState = ClickState.FALSE;
            }
            if (dialogType == DIALOG_BAJI_BEGIN) {
                EventTypes.UpdateCountDown updateCountDown = new EventTypes.UpdateCountDown();
                updateCountDown.time = 0;
                EventBus.getDefault().post(updateCountDown);
                MyContext.bajiRecord.add(-2);
                if (clickState == ClickState.FALSE) {

                    EventTypes.GiveUpKeep giveUpKeep = new EventTypes.GiveUpKeep();
                    giveUpKeep.isFilter = true;
                    EventBus.getDefault().post(giveUpKeep);
                }
            } else if (dialogType == DIALOG_BAJI_SUCCESS) {
                recordBajiAction(-6);
                exitType = 2;
            }
            dismissAllowingStateLoss();
        }

        @Override
        //计时过程显示
        public void onTick(long millisUntilFinished) {
            // Integer division floors, so adding 1 rounds up to whole seconds. For example, 9 998
            // ms shows 10 and 400 ms shows 1.
            long leftTime = millisUntilFinished / 1000 + 1;
            buttonLeftTime = leftTime;
            if (dialogType == DIALOG_SUCCESS || dialogType == DIALOG_BAOJIA || dialogType == DIALOG_ONE_CATCH || dialogType == DIALOG_MIX) {
                spLeft.setText(String.format("%s(%ds)", leftText, leftTime));
            } else if (dialogType == DIALOG_FAIL) {
                spRight.setText(String.format("%s(%ds)", rightText, leftTime));
            } else {
                spOtherRight.setText(String.format("%s(%ds)", rightText, leftTime));
            }

            // For BAJI_BEGIN each tick posts the raw remaining milliseconds and logs the rounded
            // seconds.
            if (dialogType == DIALOG_BAJI_BEGIN) {
                EventTypes.UpdateCountDown updateCountDown = new EventTypes.UpdateCountDown();
                updateCountDown.time = millisUntilFinished;
                EventBus.getDefault().post(updateCountDown);
                LogService.writeLog(App.mContext, "霸机倒计时:" + leftTime);
            }
        }
    }
}
