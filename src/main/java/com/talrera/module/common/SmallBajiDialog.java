/*
 * Shows a timed offer to pay and keep the machine for one NoviceHoldMachine, and starts the
 * matching payment when a channel image is tapped. newInstance stores the data. onViewCreated
 * picks which channel images show from the account pay type, loads their pictures and starts a
 * one-second TimeCount, and each tick posts the remaining time on EventBus. A tap builds a
 * PayReqV2 and passes it to ComposeManager.payV2; while the countdown runs, the result is settled
 * in onFinish through paySuccess and the order ids kept in the live room's WaWaFragment. Closing
 * during the countdown asks for confirmation and then posts GiveUpKeep.
 */
package com.talrera.module.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.account.Account;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.wawajiLive.NoviceHoldMachine;
import com.talrera.compose.bean.PayReq;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.module.wawajiLive.WaWaFragment;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

/**
 * 小额霸机弹窗
 */
public class SmallBajiDialog extends ExposedDialogFragment {

    @BindView(R.id.vBg)
    ImageView vBg;
    @BindView(R.id.ivClose)
    ImageButton ivClose;
    @BindView(R.id.vHuawei)
    ImageView vHuawei;
    @BindView(R.id.vAlipay)
    ImageView vAlipay;
    @BindView(R.id.vWxpay)
    ImageView vWxpay;
    @BindView(R.id.llTime)
    Space llTime;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.vMore)
    TextView vMore;
    @BindView(R.id.spaceAli)
    Space spaceAli;

    /**
     * Both ids are copied from holdMachine in onViewCreated and go into every PayReqV2 built on a
     * tap.
     */
    private String productId;
    private String machineId;

    /** 当前弹窗名称，用于日志。 */
    private String dialogName = "";

    /**
     * Static, so one TimeCount reference is shared across instances; the dismiss listener cancels
     * it, and onDestroy cancels it and clears it.
     */
    public static TimeCount mTimer;
    /**
     * A pay tap sets this to true unless youth mode is on, and a failed order creation or giveUp
     * resets it; onFinish reads it to choose between the timeout path and the order-query path.
     */
    private boolean paySuccess;
    /**
     * Countdown length in seconds, set through setTime; onViewCreated replaces zero or below with
     * 60.
     */
    private long timeoutSeconds = 60L;
    /**
     * Set only by newInstance and not kept in the arguments Bundle; only getSf_msg_title checks it
     * for null before use.
     */
    private NoviceHoldMachine holdMachine;
    private doCloseThingListener closeListener;
    /**
     * Template request built in onViewCreated; its payType carries the channel picked by the last
     * tap into the new PayReqV2.
     */
    private PayReqV2 payReq;
    @BindView(R.id.tvRecomend) TextView tvRecomend;
    @BindView(R.id.ivReduce)ImageView ivReduce;
    /**
     * Taken from the hosting WaWaLiveRoomActivity; while it is null, order ids and query flags are
     * not recorded.
     */
    private WaWaFragment wawaFragment = null;

    /**
     * With PayType All, the vHuawei slot is hidden and popFoldState decides whether WeChat shows
     * directly (0) or sits behind vMore (1). Zfb and Wx both fall back to the single vHuawei slot,
     * and Wx also hides the bonus label; any other type hides Alipay, WeChat and the label and
     * leaves vHuawei as it was.
     */
    private void refreshPayChannels() {
        // Only a positive award sets the bonus text; otherwise the label keeps its layout text
        // unless a branch below hides it.
        if (holdMachine.zfbAward > 0) {
            tvRecomend.setText(String.format("加送%d币", holdMachine.zfbAward));
        }
        Account.PayType type = Account.getPayType();
        if (type == Account.PayType.All) {
            hideView(vHuawei);
            if (popFoldState == 1) {
                hideView(vWxpay);
                showView(vMore);
            } else {
                hideView(vMore);
                showView(vWxpay);
            }
        } else if (type == Account.PayType.Zfb) {
            showHuaweiOnly();
        } else if (type == Account.PayType.Wx) {
            hideView(tvRecomend);
            showHuaweiOnly();
        } else {
            hideView(vAlipay, vWxpay, tvRecomend);
        }
    }

    private void onCloseClicked() {
        // A visible countdown means the offer is still running, so leaving asks for confirmation
        // first; the negative button runs giveUp.
        if (tvTime.getVisibility() == View.VISIBLE) {
            MessageDialog.newCleanIns()
                    .setMsg("余额不足了，确定要放弃霸机充值机会吗？")
                    .setButton("放弃并下机", "继续霸机充值")
                    .hideClose()
                    .setNegativeListener(this::giveUp)
                    .showAllowingLoss(getChildFragmentManager(), null);
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Collapses the choice to the vHuawei slot. With a bonus, spaceAli is re-anchored onto
     * vHuawei: leftToRight is unset with -1, the view is tied to both sides and to the top of
     * vHuawei, and a 0.98 horizontal bias pushes it to the right edge.
     */
    private void showHuaweiOnly() {
        hideView(vAlipay, vWxpay);
        showView(vHuawei);
        if (holdMachine.zfbAward == 0) {
            hideView(tvRecomend);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) spaceAli.getLayoutParams();
            layoutParams.leftToRight = -1;
            layoutParams.leftToLeft = vHuawei.getId();
            layoutParams.rightToRight = vHuawei.getId();
            layoutParams.bottomToTop = vHuawei.getId();
            layoutParams.horizontalBias = 0.98f;
        }
    }

    /**
     * 放弃下机
     */
    private void giveUp(View view) {
        // Clears paySuccess, logs and reports the close, posts a GiveUpKeep with its default code
        // and dismisses; the dismiss listener then cancels mTimer.
        ToastUtil.show("充值已取消");
        paySuccess = false;

        LogService.writeLog(App.mContext, dialogName + "：点击关闭");
        if (holdMachine.type == 1) {
            APPUtils.reportEvent("hold_newuser_close");
        }
        APPUtils.sendGameLog(23);

        EventTypes.GiveUpKeep giveUpKeep = new EventTypes.GiveUpKeep();
        EventBus.getDefault().post(giveUpKeep);
        dismissAllowingStateLoss();
    }

    private void loadPayImages() {
        // The result depends on the visibility left by refreshPayChannels or the Huawei-package
        // branch, so this must run after them. In the vHuawei slot, a Huawei package gets
        // huaWeiImage and any other build gets aliImage; an empty URL leaves the layout's picture
        // in place.
        if (vHuawei.getVisibility() == View.VISIBLE) {
            if (Account.isHwPackage()) {
                if (!TextUtils.isEmpty(holdMachine.huaWeiImage)) {
                    ImageUtil.loadInto(this, holdMachine.huaWeiImage, vHuawei);
                }
            } else {
                if (!TextUtils.isEmpty(holdMachine.aliImage)) {
                    ImageUtil.loadInto(this, holdMachine.aliImage, vHuawei);
                }
            }
        } else {
            if (!TextUtils.isEmpty(holdMachine.smallImageWeiXin)) {
                ImageUtil.loadInto(this, holdMachine.smallImageWeiXin, vWxpay);
            }
            if (!TextUtils.isEmpty(holdMachine.smallImageAli)) {
                ImageUtil.loadInto(this, holdMachine.smallImageAli, vAlipay);
            }
        }
    }

    @Override
    protected String getSf_msg_title() {
        // Falls back to the parent's title when the data is missing or has no activityDesc.
        if (holdMachine != null && !TextUtils.isEmpty(holdMachine.activityDesc)) {
            return holdMachine.activityDesc;
        }
        return super.getSf_msg_title();
    }

    /**
     * The data goes into a field, not into the empty Bundle, so it exists only on this instance.
     */
    public static SmallBajiDialog newInstance(NoviceHoldMachine data) {
        Bundle bundle = new Bundle();
        SmallBajiDialog fragment = new SmallBajiDialog();
        fragment.holdMachine = data;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SmallBajiDialogStyle);
        // Runs on every dismiss path, including giveUp and both dismisses in onFinish, and stops
        // the countdown before the close listener is told.
        setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                if (closeListener != null) {
                    closeListener.handleClose();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_small_baji, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Clearing the static reference as well as cancelling leaves no timer reachable after the
        // fragment is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Drives the visible seconds label and the end-of-offer decision; onViewCreated builds it with
     * a 1000 ms interval.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture           The number of millis in the future from the call
         *                                 to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                                 is called.
         * @param countDownInterval The interval along the way to receive onTick callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvTime.setText("0s");

            hideView(tvTime);
            EventTypes.UpdateCountDown time = new EventTypes.UpdateCountDown();
            time.time = 0;
            EventBus.getDefault().post(time);
            // With no paid order, the offer ends as a timeout. Type 1 keeps the dialog open with a
            // new description and posts GiveUpKeep with code -1; every other type dismisses and
            // posts GiveUpKeep with its default code.
            if (!paySuccess) {
                MyContext.bajiRecord.add(-4);
                ToastUtil.show("手速太慢，霸机时间已结束");
                APPUtils.sendGameLog(25);
                EventTypes.GiveUpKeep keep = new EventTypes.GiveUpKeep();
                switch (holdMachine.type) {
                    case 1:
                        keep.code = -1;
                        tvDesc.setText("充值超时，可选其他商品");
                        break;
                    default:
                        dismissAllowingStateLoss();
                        break;
                }
                EventBus.getDefault().post(keep);
            } else {
                if (wawaFragment != null) {
                    // Every order id created during the countdown is joined for the query, e.g.
                    // tempOrderId [A, B] gives "A,B"; the query dialog is shown now only if the
                    // fragment is resumed.
                    wawaFragment.bajiResultInfo.bajiOrderId = String.join(",", wawaFragment.bajiResultInfo.tempOrderId);
                    wawaFragment.bajiResultInfo.needRectify = true;
                    wawaFragment.bajiResultInfo.shouldWait = false;
                    if (wawaFragment.isResume)
                        wawaFragment.showBajiQueryDialog(0);
                }
                dismissAllowingStateLoss();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the value, so 59,990 ms left shows as 59s.
            long second = millisUntilFinished / DateUtils.SECOND_IN_MILLIS;
            tvTime.setText(second + "s");
            showView(tvTime);
            EventTypes.UpdateCountDown time = new EventTypes.UpdateCountDown();
            // Listeners get the raw milliseconds, not the floored seconds shown here.
            time.time = millisUntilFinished;
            EventBus.getDefault().post(time);
        }
    }

    /**
     * True for holdMachine type 1, the same type that triggers the hold_newuser event reports in
     * this class.
     */
    public boolean isCuChongBaji() {
        return holdMachine.type == 1;
    }

    @OnClick({R.id.ivClose, R.id.vHuawei, R.id.vAlipay, R.id.vWxpay, R.id.vMore})
    public void onViewClicked(View view) {
        // A channel tap only sets payReq.payType here; vMore unfolds the WeChat image and returns.
        switch (view.getId()) {
            case R.id.ivClose:
                onCloseClicked();
                break;
            case R.id.vAlipay:
                payReq.payType = 0;
                LogService.writeLog(App.mContext, dialogName + "：点击支付宝");
                break;
            case R.id.vHuawei:
                // A Huawei package pays with type 4; elsewhere this slot pays with type 1, or with
                // 0 when the account allows at least Zfb.
                if (Account.isHwPackage()) {
                    payReq.payType = 4;
                } else {
                    payReq.payType = 1;
                    if (Account.isAtLeast(Account.PayType.Zfb)) {
                        payReq.payType = 0;
                    }
                }
                // The log names the channel from the type just chosen: 4 is Huawei, 0 is Alipay,
                // anything else is WeChat.
                LogService.writeLog(App.mContext, String.format("%s：点击%s支付", dialogName, String.format(payReq.payType == 4 ? "华为" : (payReq.payType == 0 ? "支付宝" : "微信"))));
                break;
            case R.id.vWxpay:
                payReq.payType = 1;
                LogService.writeLog(App.mContext, dialogName + "：点击微信");
                break;
            case R.id.vMore:
                popFoldState = 0;
                refreshPayChannels();
                break;
        }
        // Close and vMore never start a payment.
        if (view.getId() == R.id.ivClose || view.getId() == R.id.vMore) {
            return;
        }
        // 未开启青少年模式时标记为已发起支付
        if (!Account.isYouthOpen()) {
            paySuccess = true;
        }
        // A fresh request is built on each tap; payReq supplies only the chosen payType.
        PayReqV2 payReqV2 = new PayReqV2(productId, "3", payReq.payType);
        // A GONE countdown label selects the fast-charge order (product type "0") with default
        // order checking. Otherwise the hold order (type "3") skips the check and its result waits
        // for onFinish.
        boolean isFastCharge = tvTime.getVisibility() == View.GONE;
        if (isFastCharge) {
            payReqV2.productType = "0";
        } else {
            payReqV2.productType = "3";
            payReqV2.setCheckOrderAfterPay(false);// 倒计时内支付后不查单
        }
        payReqV2.machineId = machineId;
        PayAdapter payAdapter = new PayAdapter() {
            @Override
            public void onCreateOrder(@NonNull PayReq payReq, @Nullable String bajiOrderId, boolean createSuccess) {
                super.onCreateOrder(payReq, bajiOrderId, createSuccess);
                // A created order's id becomes the current one and is appended to tempOrderId,
                // which onFinish joins; a failed creation clears paySuccess, so the end of the
                // timer counts as unpaid.
                if (createSuccess) {
                    if (wawaFragment != null) {
                        wawaFragment.bajiResultInfo.bajiOrderId = bajiOrderId;
                        wawaFragment.bajiResultInfo.tempOrderId.add(bajiOrderId);
                    }
                } else {
                    paySuccess = false;
                }
            }

            @Override
            public void onPayDone(boolean success, @Nullable String desc, @Nullable QueryOrderResp payFinishResp) {
                super.onPayDone(success, desc, payFinishResp);
                // Only the fast-charge path closes the dialog on success; on the hold path it
                // stays open until the countdown ends.
                if (isFastCharge) {// 快速支付
                    if (success) {
                        dismissAllowingStateLoss();
                    }
                } else {
                    if (success) {
                        // 霸机事件上报
                        if (holdMachine.type == 1) {
                            APPUtils.reportEvent("hold_newuser_button_succeeded");
                        }
                    } else {
                        // 霸机事件上报
                        if (holdMachine.type == 1) {
                            APPUtils.reportEvent("hold_newuser_button_fail");
                        }
                    }
                }
            }
        };
        if (wawaFragment != null) {
            // shouldWait is true only for payType 0.
            wawaFragment.bajiResultInfo.shouldWait = payReq.payType == 0;
        }
        ComposeManager.payV2(requireActivity(), payReqV2, payAdapter);
        if (holdMachine.type == 1) {
            APPUtils.reportEvent("hold_newuser_button");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        APPUtils.handleDiscountPay(ivReduce, getChildFragmentManager());
        // Seeds the WeChat fold state that refreshPayChannels reads below.
        popFoldState = App.myAccount.data.switchData.firstPopFoldWechat;
        WaWaLiveRoomActivity activity = (WaWaLiveRoomActivity) getActivity();
        if (activity != null) {
            wawaFragment = activity.getWaWaFragment();
        }
        dialogName = "小额霸机弹窗";
        // Appends the codes 2, 3 and 4 to MyContext.bajiRecord; onFinish appends -4 on a timeout.
        MyContext.bajiRecord.add(2);
        MyContext.bajiRecord.add(3);
        MyContext.bajiRecord.add(4);
        productId = holdMachine.getProductId();
        machineId = holdMachine.getMachineId();
        ImageUtil.loadImg(vBg, holdMachine.getImage());
        payReq = new PayReqV2(productId, "3", 0);
        payReq.machineId = machineId;
        payReq.setCheckOrderAfterPay(false);
        // A Huawei package always shows only vHuawei and skips refreshPayChannels.
        if (Account.isHwPackage()) {
            showView(vHuawei);
            hideView(vAlipay, vWxpay, tvRecomend);
        } else {
            refreshPayChannels();
        }
        loadPayImages();
        if (timeoutSeconds <= 0) {
            timeoutSeconds = 60L;
        }
        // The default of 60 s gives 60,000 ms, with a tick every 1,000 ms.
        mTimer = new TimeCount(timeoutSeconds * DateUtils.SECOND_IN_MILLIS, DateUtils.SECOND_IN_MILLIS);
        mTimer.start();
        LogService.writeLog(App.mContext, "弹出" + dialogName);
        if (holdMachine.type == 1) {
            APPUtils.reportEvent("hold_newuser");
        }
    }

    public SmallBajiDialog setDoCloseThingListener(doCloseThingListener doCloseThingListener) {
        closeListener = doCloseThingListener;
        return this;
    }

    /**
     * Lets a caller preset paySuccess, so onFinish takes the order-query path even without a tap
     * here.
     */
    public SmallBajiDialog setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
        return this;
    }

    /**
     * Takes effect only if called before onViewCreated builds the timer.
     */
    public SmallBajiDialog setTime(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    /**
     * A value of 1 hides WeChat behind vMore under PayType All; a vMore tap sets it to 0.
     */
    private int popFoldState = 0;

    public interface doCloseThingListener {
        void handleClose();
    }
}
