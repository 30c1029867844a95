/*
 * Pays through FlavorHelper calls instead of the server order endpoint, so startPay and
 * handleResult have nothing to do. The instance subscribes to EventBus when it is built. When an
 * HwVerifyRet event arrives, its order id becomes the pending order and the shared server check in
 * PayChannel begins.
 */
package com.talrera.pay;

import android.text.TextUtils;

import com.talrera.bean.HwVerifyRet;
import com.talrera.bean.pay.PayReq;
import com.talrera.flavor.FlavorHelper;
import com.talrera.module.base.BaseActivity;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

public class HuaweiPay extends PayChannel<String> {
    public HuaweiPay(BaseActivity activity, PayService service, PayReq req) {
        super(activity, service, req);
        // The check avoids registering the same instance twice with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void createOrderInternal() {
        // Each product type maps to a different FlavorHelper call; an unmatched type starts no
        // payment.
        if (TextUtils.equals(req.productType, Vip)) {
            FlavorHelper.payVip(activity, req.vipId, req.productId);
        } else if (TextUtils.equals(req.productType, Coin)) {
            FlavorHelper.payCoin(activity, req.productId, activity.getString(R.string.h6), Coin, req.couponId);
        } else if (TextUtils.equals(req.productType, HoldMachine)) {
            FlavorHelper.payBaJi(activity, req.productId, req.machineId);
        } else if (TextUtils.equals(req.productType, Express)) {
            FlavorHelper.payExpress(activity, req.orderIdList, req.activityOrderIdList, req.ios_id, req.addressId);
        } else if (TextUtils.equals(req.productType, ExpressCoin)) {
            FlavorHelper.payExpressCoin(activity, req.orderIdList, req.activityOrderIdList, req.ios_id, req.productId, req.addressId);
        }
    }

    @Override
    protected void handleResult() {

    }

    @Override
    protected void startPay(String data) {

    }

    public void onEventMainThread(HwVerifyRet hw) {
        pendingOrderId = hw.orderId;
        scheduleOrderCheck();
        // Unregistering after the first event means each instance handles only one verification
        // result.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
