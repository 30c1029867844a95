package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.LogMsg
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.util.HelperAdapter

/**
 * Callback contract a payment channel uses to report each stage of a payment to its caller, from
 * logging and order creation through pre-payment hooks to the final result. T is the type of the
 * WeChat config handed to onPayWxConfigDone. R is the detail object handed to onPayDone, such as
 * the QueryOrderResp a free Huawei order reports.
 */
interface PayCallback<T, R> {

    fun onLog(log: LogMsg)

    fun onCreateOrder(req: PayReq, orderId: String?, needWxJump: Boolean = false)

    fun onPayBeforeV2Params(req: PayReqV2?)

    fun onPayJumpBeforeV2(activity: FragmentActivity?, payType: Int, adapter: HelperAdapter)

    @Deprecated("请使用onPayJumpBeforeV2，这两个不能一起调用")
    fun onPayMiniWxJumpBefore(activity: FragmentActivity?, adapter: HelperAdapter)

    fun onPayWxConfigDone(config: T?)

    /**
     * @return true: 打断, false: 不影响后续支付流程
     */
    fun onPayInterrupt(activity: FragmentActivity?, req: PayReq?) : Boolean

    fun onPayH5(activity: FragmentActivity?, url: String?, needWxJump: Boolean = false)

    fun onCheckOrderMaxDone(activity: FragmentActivity?, orderId: String?)

    fun onCheckOrderMaxDoneV2(activity: FragmentActivity?, orderId: String?, msg: String)

    fun onPayDone(success: Boolean, orderId: String?, info: R?)
}
