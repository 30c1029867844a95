/*
 * Base for each payment channel, driving one payment through order creation, payment and server
 * verification. createOrder shows the progress UI and calls the subclass's createOrderInternal.
 * Orders created on the server return through orderCallback, which records the order id and hands
 * the payload to startPay. Subclasses then call scheduleOrderCheck, which polls the order query
 * until it succeeds or five attempts fail, then updates the cached account, posts EventBus events
 * and reports to the PayCallback. The pending order id is static, so every channel instance shares
 * it.
 */
package com.talrera.pay;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.talrera.bean.im.HoldMachineContent;
import com.talrera.bean.other.BaseEntity;
import com.talrera.bean.other.Data;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.pay.PayReq;
import com.talrera.bean.pay.QueryOrderInfo;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.wawajiLive.ToastDialogFragment;
import com.talrera.net.Tcallback;
import com.talrera.repository.AppExecutors;
import com.talrera.util.ToastUtil;

import de.greenrobot.event.EventBus;

public abstract class PayChannel<T> {
    public static final String Coin = "coin";
    public static final String Vip = "vip";
    public static final String HoldMachine = "holdMachineCoin";
    public static final String Express = "postage";
    public static final String ExpressCoin = "postageCoin";
    public static final String Wexin = "weixin";
    public static final String WxH5 = "weixin_wap";
    public static final String WxMini = "mhWeiXin";//微信小程序
    public static final String Ali = "alipay";
    public static final String Huawei = "hw";
    public static final String ChinaPay = "22";
    /**
     * Static, so a later channel instance can read or overwrite the id set by an earlier one; it
     * is cleared after a verified payment and by ChinaPay on a failed result.
     */
    protected static String pendingOrderId;

    protected final PayService service;
    protected final PayReq req;
    protected final BaseActivity activity;
    protected Tcallback<BaseEntity<T>> orderCallback = new Tcallback<BaseEntity<T>>() {
        @Override
        public void onCallback(BaseEntity<T> data, int code) {
            // data.code is read only when the transport code is positive; on success the order id
            // comes back in msg, not in the payload.
            if (code > 0 && data.code > 0) {
                pendingOrderId = data.msg;
                startPay(data.data);
            } else {
                // On failure the payload's text, if any, becomes the error toast; an empty string
                // clears the progress UI without a toast.
                showPayError(data == null || data.data == null ? "" : data.data.toString());
            }
        }
    }.showSMSToast(true);

    protected String orderNum;
    private int retryCount = 0;//订单验证次数
    public int hasEgg;
    protected PayCallback callback;

    public void setPayCallback(PayCallback callback) {
        this.callback = callback;
    }

    public PayChannel(BaseActivity activity, PayService service, PayReq req) {
        this.service = service;
        this.req = req;
        this.activity = activity;
        // The observer keeps this channel for the activity's lifetime, removing its EventBus
        // registration on destroy and passing resume events to handleResult.
        activity.getLifecycle().addObserver(new UnregisterObserver(this, req.payType));
    }

    protected abstract void createOrderInternal();

    public void createOrder() {
        activity.showLoadingProgress();
        // HuaweiPay skips the dialog, so the order check finds and updates it only for other
        // channels.
        if (!TextUtils.equals(req.payType, Huawei)) {
            ToastDialogFragment.newInstance().showAllowingLoss(activity.getSupportFragmentManager(), ToastDialogFragment.class.getSimpleName());
        }
        createOrderInternal();
    }

    protected void scheduleOrderCheck() {
        // Starts the first query 300 ms later on the main thread; retries use
        // scheduleOrderCheckDelayed with 1000 ms.
        AppExecutors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                checkOrderStatus();
            }
        }, 300);
    }

    protected void scheduleOrderCheckDelayed(long delayMillis) {
        AppExecutors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                checkOrderStatus();
            }
        }, delayMillis);
    }


    protected void showPayError(String msg) {
        activity.dismissLoadingProgress();
        FragmentManager manager = activity.getSupportFragmentManager();
        // The dialog is found by the same class-name tag that createOrder used;
        // commitAllowingStateLoss lets the removal run even after the activity's state is saved.
        Fragment fragment = manager.findFragmentByTag(ToastDialogFragment.class.getSimpleName());
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }

    protected abstract void startPay(T data);

    protected abstract void handleResult();

    private void checkOrderStatus() {
        final FragmentManager manager = activity.getSupportFragmentManager();
        final ToastDialogFragment toastFragment = (ToastDialogFragment) manager.findFragmentByTag(ToastDialogFragment.class.getSimpleName());
        if (toastFragment != null) {
            toastFragment.showContent("正在充值中...");
        }

        // Incremented before the request so the showToast flag below sees the attempt number:
        // attempts 1 to 4 pass false and the fifth passes true.
        retryCount++;
        orderNum = pendingOrderId;
        // The query always goes through economicRetrofit, even when the channel was built with the
        // H5 service.
        App.mContext.economicRetrofit.create(PayService.class).checkOrder(orderNum)
                .enqueue(new Tcallback<BaseEntity<QueryOrderInfo>>() {
            @Override
            public void onCallback(BaseEntity<QueryOrderInfo> data, int code) {
                if (code > 0) {
                    if (toastFragment != null) {
                        manager.beginTransaction().remove(toastFragment).commitAllowingStateLoss();
                    }
                    activity.dismissLoadingProgress();
                    // Resetting the counter and the pending id ends this cycle, so the next
                    // payment counts from zero.
                    retryCount = 0;
                    pendingOrderId = null;
                    EventTypes.PaySuccess success = new EventTypes.PaySuccess();
                    success.type = req.payType;
                    EventBus.getDefault().post(success);
                    QueryOrderInfo query = data.data;
                    Data account = App.myAccount.data;
                    // Balances in the cached account are copied from the query result before the
                    // account is posted again, so subscribers see the new amounts.
                    account.amount = query.amount;
                    account.silverAmount = query.silverAmount;
                    EventBus.getDefault().post(App.myAccount);
                    // Hold-machine orders post a HoldMachineContent built from the query instead
                    // of the raw QueryOrderInfo; other types post the query itself, after a VIP
                    // update where needed.
                    if (TextUtils.equals(req.productType, HoldMachine)) {
                        if (!MyContext.bajiRecord.contains(5)) {
                            MyContext.bajiRecord.add(5);
                        }
                        HoldMachineContent content = new HoldMachineContent();
                        HoldMachineContent.HoldMachine holdMachine = new HoldMachineContent.HoldMachine();
                        holdMachine.amount = query.amount;
                        holdMachine.effect = String.valueOf(query.effect);
                        holdMachine.leftTime = "" + data.data.leftTime;
                        holdMachine.isHttpSend = true;
                        content.holdMachine = holdMachine;
                        EventBus.getDefault().post(content);
                    } else {
                        if (TextUtils.equals(req.productType, Vip)) {
                            Data vipAccount = App.myAccount.data;
                            vipAccount.vipLevel = query.vipLevel;
                            vipAccount.vip_expiry_time = query.expiryTime;
                        }
                        EventBus.getDefault().post(data.data);
                    }

                    if (TextUtils.equals(req.productType, Coin) || TextUtils.equals(req.productType, HoldMachine)) {
                        EventBus.getDefault().post(MsgEvent.obtain(2028));
                    }
                    if (callback != null) {
                        callback.onPayDone(true, orderNum, data.data);
                    }
                } else {
                    // Example: with retryCount 3, a failure schedules attempt 4 one second later;
                    // at 5 polling stops and the error UI is cleared with no toast text.
                    if (retryCount < 5) {
                        scheduleOrderCheckDelayed(1000);
                    } else {
                        showPayError("");
                        retryCount = 0;
                    }
                }
            }
        }.showToast(retryCount == 5));
    }

    /**
     * Ties a channel to its activity's lifecycle; payType decides whether resume events reach
     * handleResult.
     */
    public static class UnregisterObserver implements LifecycleObserver {
        PayChannel<?> channel;
        String payType;

        public UnregisterObserver(PayChannel<?> r, String p) {
            channel = r;
            payType = p;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            if (EventBus.getDefault().isRegistered(channel)) {
                EventBus.getDefault().unregister(channel);
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // Only the ChinaPay channel reads its result on resume, because its startPay opens a
            // separate activity and control returns through the host's resume.
            if (TextUtils.equals(payType, ChinaPay)) {
                channel.handleResult();
            }
        }

    }
}
