package com.talrera.compose.pay

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.LogMsg
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.util.HelperAdapter
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil

/**
 * The pay callback with its usual handling, for ComposeManager.payV2 and injectPay: callers
 * override only the steps they care about (mostly onPayDone). Jumps go on, nothing interrupts, an
 * unfinished payment is told to the user.
 */
abstract class PayAdapter : PayCallback<PayConfigInfo, QueryOrderResp> {

    override fun onLog(log: LogMsg) {
        LogUtil.d("pay: " + log.msg)
    }

    override fun onCreateOrder(req: PayReq, orderId: String?, needWxJump: Boolean) {
        LogUtil.d("pay: order $orderId for ${req.productType}/${req.productId}")
    }

    override fun onPayBeforeV2Params(req: PayReqV2?) {
    }

    override fun onPayJumpBeforeV2(activity: FragmentActivity?, payType: Int, adapter: HelperAdapter) {
        adapter.next()
    }

    @Deprecated("请使用onPayJumpBeforeV2，这两个不能一起调用")
    override fun onPayMiniWxJumpBefore(activity: FragmentActivity?, adapter: HelperAdapter) {
        adapter.next()
    }

    override fun onPayWxConfigDone(config: PayConfigInfo?) {
    }

    override fun onPayInterrupt(activity: FragmentActivity?, req: PayReq?): Boolean = false

    /** The H5 pay page is a billing stand-in: it never completes a payment. */
    override fun onPayH5(activity: FragmentActivity?, url: String?, needWxJump: Boolean) {
        onPayDone(false, "支付未完成", null)
    }

    override fun onCheckOrderMaxDone(activity: FragmentActivity?, orderId: String?) {
        onPayDone(false, "订单查询超时", null)
    }

    override fun onCheckOrderMaxDoneV2(activity: FragmentActivity?, orderId: String?, msg: String) {
        onPayDone(false, msg, null)
    }

    override fun onPayDone(success: Boolean, orderId: String?, info: QueryOrderResp?) {
        if (!success) ToastUtil.show(if (TextUtils.isEmpty(orderId)) "支付未完成" else orderId)
    }
}
