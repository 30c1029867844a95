/*
 * Pays through the ChinaPay SDK in two stages. createOrderInternal sends the request fields to
 * PayService.createOrder, and the shared orderCallback in PayChannel passes the returned
 * PrepayResp to startPay, which opens the SDK's MainActivity. When the host activity resumes, the
 * lifecycle observer in PayChannel calls handleResult, which reads the SDK's stored result and
 * either reports it or starts the server order check.
 */
package com.talrera.pay;

import android.content.Intent;
import android.text.TextUtils;

import com.chinapay.mobilepayment.activity.MainActivity;
import com.chinapay.mobilepayment.global.CPGlobalInfo;
import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;
import com.talrera.bean.pay.PayReq;
import com.talrera.bean.pay.PrepayResp;
import com.talrera.module.base.BaseActivity;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;

public class ChinaPay extends PayChannel<PrepayResp> {
    public ChinaPay(BaseActivity activity, PayService service, PayReq req) {
        super(activity, service, req);
    }

    @Override
    public void createOrderInternal() {
        service.createOrder(APPUtils.toMap(req)).enqueue(orderCallback);
    }

    @Override
    protected void startPay(PrepayResp data) {
        // Overwrites the id that orderCallback stored from data.msg with the one in the prepay
        // response; handleResult and the order check read it later.
        pendingOrderId = data.orderId;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("orderInfo", data.sign);
        intent.putExtra("mode", "00");
        activity.startActivity(intent);
    }

    @Override
    protected void handleResult() {
        // Null means there is no result to read, so a resume without a payment does nothing.
        if (Utils.getResultInfo() == null) {
            return;
        }
        ResultInfo result = Utils.getResultInfo();
        if (result.getRespCode() != null && !result.getRespCode().equals("")) {
            String title = "应答码：" + result.getRespCode() + "\n应答描述:" + result.getRespMsg() + "\n订单信息:" + Utils.getResultInfo().getOrderInfo();
            LogService.writeLogx(title);
            if (TextUtils.equals(result.getRespCode(), "0000")) {//支付成功
                if (req.isCheckOrderAfterPay()) {
                    scheduleOrderCheck();
                } else {
                    if (callback != null) {
                        callback.onPayDone(true, pendingOrderId, null);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onPayDone(false, pendingOrderId, null);
                }
                pendingOrderId = null;
                showPayError(result.getRespMsg());
            }
        }
        // Runs for every non-null result, including one whose response code is empty.
        CPGlobalInfo.init();
    }
}
