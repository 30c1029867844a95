/*
 * Shows the bottom sheet that follows a grab: a success result, a failure result (or, when
 * leftTime is nonzero, a recharge-success variant), or a keep-machine prompt, chosen by
 * dialogType. The setters store state that initViews reads once, when the dialog is first shown,
 * and initViews starts a countdown whose end cancels the dialog. Button clicks become codes passed
 * to DialogListener, and some of them also append to MyContext.bajiRecord and post EventBus
 * events. showTip toasts and logs each showing and closing. The keep-machine countdown keeps
 * running after dismissal and broadcasts its remaining time.
 */
package com.talrera.view.dialog.handledialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrera.bean.other.EventTypes;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.MyContext;
import com.talrera.service.LogService;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.FrameAnimiImage;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

/**
 * 描述:抓取处理弹框
 */
public class SuccessFailDialog extends Dialog implements View.OnClickListener{

    /**
     * Dialog types. They share the int argument of onCLickRightBtn with the action codes below, so
     * 0 and 1 can also arrive there as actions.
     */
    public static final int DIALOG_SUCCESS = 0;
    public static final int DIALOG_FAIL = 1;
    public static final int DIALOG_BAJI = 2;

    /**
     * Action codes for onCLickRightBtn. The values 10 to 12 do not collide with the dialog types 0
     * to 2.
     */
    public static final int ActionBAJI = 11;
    public static final int ActionBAJICancel = 12;

    public static final int ActionShare = 10;

    private ImageView closeButton;
    private TextView messageView;
    private ImageView dollImage;
    private TextView rightButton;
    private ImageView effectImage;
    private int dialogType;
    /**
     * Set through setBaojia. It shows the f5 view and the gift text, and it swaps which of the
     * right and confirm buttons reports ActionShare.
     */
    private boolean assisted;
    private View confirmButton;
    private TextView hintView;
    private DialogListener listener;
    /**
     * Static, so every instance shares it. Each initViews replaces it with the newest timer, and
     * onCancel and onStop cancel whichever timer it holds at that moment.
     */
    public static CountTimer mTimer;
    private Context context;
    private TextView countdownView;
    private String dollImageUrl;
    /**
     * Seconds. When positive it becomes the timer length. When nonzero it switches the FAIL layout
     * and tips to the recharge-success variant and makes clicks record bajiRecord values.
     */
    private int leftTime;
    /**
     * Seconds, used as the timer length only for non-keep-machine dialogs whose leftTime is not
     * positive.
     */
    private int countTime = 10;
    private int retryCount = 0;

    public boolean firstCatch;//是否首抓
    private String firstCatchContent;
    private String[] tipMessages = {"抓取成功弹框", "抓取失败弹框", "是否霸机弹框", "关闭抓取成功弹框", "关闭抓取失败弹框",
            "手动取消霸机弹框", "保夹成功弹框","霸机充值成功弹框","关闭霸机充值成功弹框","自动取消霸机弹框"};//各个弹框提示语
    /**
     * Used only as a flag. It stays nonzero until a countdown finishes, and then showTip picks the
     * timeout tip instead of the manual-cancel tip.
     */
    private int waitTime = 60 * 1000;

    public SuccessFailDialog(@NonNull Context context, int dialogType, DialogListener listener) {
        super(context, R.style.en);
        this.context = context;
        this.listener = listener;
        this.dialogType = dialogType;
    }

    public void setFirstCatchContent(String firstCatchContent) {
        this.firstCatchContent = firstCatchContent;
    }

    public void setFirstCatch(boolean firstCatch) {
        this.firstCatch = firstCatch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show(), so every setter must be called before then; later
        // calls change neither the views nor the timer.
        setContentView(View.inflate(context, R.layout.dg, null));
        setCanceledOnTouchOutside(false);
        initViews();
        // Back presses and outside touches are blocked, so this runs only after the cancel() calls
        // in onClick and onFinish. For non-keep-machine dialogs it also stops the timer and shows
        // the close tip.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onClickLeftBtn(dialogType, SuccessFailDialog.this);
                if (dialogType != DIALOG_BAJI) {//霸机弹框保留倒计时
                    if (mTimer != null) mTimer.cancel();
                    showTip(0);
                }
            }
        });
        // Returning true consumes the back key, so the default back handling never cancels the
        // dialog.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)//监听返回键
                    return true;
                return false;
            }
        });
    }

    /**
     * 弹框相关各种提示
     *
     * @param clickType 0：关闭, 1：显示
     */
    private void showTip(int clickType) {
        // If dialogType matches no case, msg stays empty and nothing is toasted or logged.
        String msg = "";
        switch (dialogType) {
            case DIALOG_BAJI:
                if (clickType == 0) {
                    if (waitTime != 0) {//倒计时未结束，手动取消
                        msg = tipMessages[5];//手动取消霸机
                    } else {
                        msg = tipMessages[9];//倒计时结束取消
                    }
                } else {
                    msg = tipMessages[2];//是否霸机
                }
                break;
            case DIALOG_SUCCESS:
                if (clickType == 0) {
                    msg = tipMessages[3];//关闭抓取成功弹框
                } else {
                    msg = tipMessages[assisted ? 6 : 0];//保夹成功/抓取成功
                }
                break;
            case DIALOG_FAIL:
                if (clickType == 0) {
                    // A nonzero leftTime marks the recharge-success variant of the failure dialog.
                    if (leftTime != 0) {
                        msg = tipMessages[8];//关闭霸机充值成功弹框
                    } else {
                        msg = tipMessages[4];//关闭抓取失败弹框
                    }
                } else {
                    if (leftTime != 0) {
                        msg = tipMessages[7];//霸机充值成功弹框
                    } else {
                        msg = tipMessages[1];//抓取失败弹框
                    }
                }
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
            LogService.writeLog(App.mContext, msg);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dialog.onStop runs on dismissal, so a plain dismiss() also stops non-keep-machine
        // timers.
        if (dialogType != DIALOG_BAJI && mTimer != null) {//霸机弹框保留倒计时
            mTimer.cancel();
        }
    }

    private void initViews() {
        closeButton = findViewById(R.id.l7);
        closeButton.setOnClickListener(this);
        messageView = findViewById(R.id.mr);
        dollImage = findViewById(R.id.mp);
        rightButton = findViewById(R.id.cs);
        effectImage = findViewById(R.id.kl);
        confirmButton = findViewById(R.id.br);
        hintView = findViewById(R.id.z1);
        rightButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        countdownView = findViewById(R.id.a51);
        // This may be overwritten below: the success case sets its own text, and the keep-machine
        // case replaces it.
        if (assisted) {//送你一个
            findViewById(R.id.f5).setVisibility(View.VISIBLE);
            messageView.setText("没抓中？送你一个");
        } else {
            findViewById(R.id.f5).setVisibility(View.GONE);
        }
        switch (dialogType) {
            case DIALOG_BAJI:
                hintView.setText("霸机闪充");
                rightButton.setText("放弃霸机，休息一下");
                rightButton.setVisibility(View.VISIBLE);
                messageView.setText("嗯哼，乐币不够哦~");
                dollImage.setImageResource(R.drawable.vd);
                // The keep-machine prompt hides the doll image and shows the mq view instead.
                dollImage.setVisibility(View.GONE);
                findViewById(R.id.mq).setVisibility(View.VISIBLE);
                break;
            case DIALOG_SUCCESS:
                if (!TextUtils.isEmpty(dollImageUrl)) {
                    ImageUtil.loadInto(context, dollImageUrl, dollImage);
                }
                if (assisted) {
                    messageView.setText("没抓中？送你一个");
                } else if (firstCatch) {
                    messageView.setText("哇哦，一抓即中");
                } else {
                    messageView.setText("偶像，你真棒！");
                }
                // INVISIBLE hides the right button but keeps its layout space, unlike GONE.
                if (AppConfig.isPlugin) {
                    hintView.setText("再战一局");
                    rightButton.setVisibility(View.INVISIBLE);
                } else {
                    rightButton.setVisibility(View.VISIBLE);
                    if (assisted) {
                        hintView.setText("再战一局");
                        rightButton.setText("炫耀娃娃");
                    } else if (firstCatch) {
                        hintView.setText(firstCatchContent);
                        rightButton.setText("再接再厉，再战一局");
                    } else {
                        hintView.setText("炫耀战绩");
                        rightButton.setText("再接再厉，再战一局");
                    }
                }
                final FrameAnimiImage frontAnim = findViewById(R.id.km);
                final FrameAnimiImage backAnim = findViewById(R.id.kn);
                effectImage.setVisibility(View.VISIBLE);
                // Posting through the view defers both frame animations by 100 ms so they start
                // together after the dialog content is set up.
                frontAnim.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frontAnim.play();
                        backAnim.play();
                    }
                }, 100L);
                break;
            case DIALOG_FAIL:
                if (leftTime != 0) {
                    messageView.setText("啊哈，充值成功！");
                    dollImage.setImageResource(R.drawable.w_);
                    rightButton.setVisibility(View.VISIBLE);
                    rightButton.setText("休息一下，下次再来");
                    hintView.setText("继续再战");
                } else {
                    messageView.setText("加油，就差一点点了");
                    dollImage.setImageResource(R.drawable.vd);
                    rightButton.setVisibility(View.VISIBLE);
                    rightButton.setText("休息一下，下次再来");
                    hintView.setText("再战一局");
                }
                break;
        }
        // Values below 10 are shown at once. With the default of 10, the text stays as laid out
        // until the first tick.
        if (countTime < 10) {
            countdownView.setText("(" + countTime + "s)");
        }
        // Example: FAIL with leftTime 0 and setCountTime(5) gives 5000 ms. BAJI with leftTime 0
        // gives 60000 ms. setLeftTime(30) gives 30000 ms for any type.
        mTimer = new CountTimer((leftTime > 0 ? leftTime : (dialogType == DIALOG_BAJI ? 60 : countTime)) * 1000, 1000L);//leftTime*1000是霸机时间
        mTimer.start();
    }

    @Override
    public void show() {
        super.show();
        // The window exists only after super.show(), so the bottom-aligned, full-width layout is
        // applied here, followed by the show tip.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        showTip(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close button. The keep-machine prompt reports ActionBAJICancel. Closing the
            // recharge-success variant records -7. cancel() then also fires onClickLeftBtn through
            // the cancel listener.
            case R.id.l7:
                if (dialogType == DIALOG_BAJI) {
                    listener.onCLickRightBtn(ActionBAJICancel, this);
                    showTip(0);
                } else if (dialogType == DIALOG_FAIL && leftTime != 0) {
                    addBajiRecord(-7);
                }
                cancel();
                break;
            // Right button. For the success dialog it only reports a code, ActionShare when
            // assisted and otherwise 0, and leaves closing to the listener.
            case R.id.cs:
                if (dialogType == DIALOG_BAJI) {
                    listener.onCLickRightBtn(ActionBAJICancel, this);
                    showTip(0);
                    cancel();
                    break;
                }
                if (dialogType == DIALOG_SUCCESS) {
                    if (assisted) {
                        listener.onCLickRightBtn(ActionShare, this);
                    } else {
                        listener.onCLickRightBtn(dialogType, this);
                    }
                } else {
                    if (leftTime != 0) {
                        addBajiRecord(-7);
                    }
                    cancel();
                }
                break;
            // Confirm button. No branch here cancels the dialog. In plugin mode every non-success
            // type, including the keep-machine prompt, reports DIALOG_FAIL, and 200 is recorded
            // when leftTime is nonzero.
            case R.id.br:
                if (AppConfig.isPlugin) {
                    if (dialogType == DIALOG_SUCCESS) {
                        listener.onCLickRightBtn(dialogType, this);
                    } else {
                        if (leftTime != 0) {
                            addBajiRecord(200);
                        }
                        listener.onCLickRightBtn(DIALOG_FAIL, this);
                    }
                } else {
                    // The keep-machine prompt reports ActionBAJI and stays open, with its timer
                    // still running.
                    if (dialogType == DIALOG_BAJI) {
                        LogService.writeLog(getContext(), "点击霸机充值");
                        listener.onCLickRightBtn(ActionBAJI, this);
                        break;
                    }
                    // Mirrors the right button: assisted reports 0 here and ActionShare there.
                    if (dialogType == DIALOG_SUCCESS) {
                        if (assisted) {
                            listener.onCLickRightBtn(dialogType, this);
                        } else {
                            listener.onCLickRightBtn(ActionShare, this);
                        }
                    } else {
                        if (leftTime != 0) {
                            addBajiRecord(200);
                        }
                        listener.onCLickRightBtn(DIALOG_FAIL, this);
                        showTip(0);
                    }
                }
                break;
        }
    }

    /**
     * Appends the code to the shared MyContext.bajiRecord list. The codes used are -7 for leaving
     * the recharge-success variant, 200 for continuing it and -6 for its timeout. Each append is
     * followed by a SendBajiLog event for subscribers.
     */
    private void addBajiRecord(int record) {
        MyContext.bajiRecord.add(record);
        EventBus.getDefault().post(new EventTypes.SendBajiLog());
    }

    public void setDollImage(String dollImage) {
        dollImageUrl = dollImage;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public void setBaojia(boolean baojia) {
        assisted = baojia;
    }

    /**
     * 设置倒计时时间
     */
    public void setCountTime(int countTime) {
        // Clamps to at least one second, so setCountTime(0) or a negative value gives a 1000 ms
        // timer.
        this.countTime = Math.max(1, countTime);
    }

    public class CountTimer extends CountDownTimer {
        /**
         * @param millisInFuture    倒计时时长
         * @param countDownInterval 隔多少毫秒减一次
         */
        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 9400 ms remaining shows "(9s)".
            countdownView.setText("(" + millisUntilFinished / 1000 + "s)");
            // Only the keep-machine countdown is broadcast and logged on every tick.
            if (dialogType == DIALOG_BAJI) {
                EventTypes.UpdateCountDown update = new EventTypes.UpdateCountDown();
                update.time = millisUntilFinished;
                EventBus.getDefault().post(update);
                LogService.writeLog(App.mContext, "霸机倒计时:" + countdownView.getText());
            }
        }

        @Override
        public void onFinish() {
            countdownView.setText("(0s)");
            // Runs for any dialog with a leftTime other than the keep-machine type, which is
            // handled below. It marks waitTime and records -6.
            if (leftTime != 0 && dialogType != DIALOG_BAJI) {
                waitTime = 0;
                Toast.makeText(context, "手速太慢了，霸机时间已结束", Toast.LENGTH_SHORT).show();
                showTip(0);
                addBajiRecord(-6);
            }
            // Broadcasts a final time of 0 and GiveUpKeep, so subscribers treat the keep-machine
            // time as given up.
            if (dialogType == DIALOG_BAJI) {
                waitTime = 0;
                EventTypes.UpdateCountDown update = new EventTypes.UpdateCountDown();
                update.time = 0;
                EventBus.getDefault().post(update);
                EventBus.getDefault().post(new EventTypes.GiveUpKeep());
                Toast.makeText(context, "手速太慢了，霸机时间已结束", Toast.LENGTH_SHORT).show();
                showTip(0);
            }
            // cancel() fires the cancel listener, so onClickLeftBtn still runs after a timeout. An
            // exception from it is printed and swallowed.
            try{
                SuccessFailDialog.this.cancel();
            }catch (Exception e){e.printStackTrace();}
        }
    }
}
