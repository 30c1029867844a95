/*
 * Pays for an order through the Huawei HMS helper and confirms it by checking the order.
 * createOrder registers this object on EventBus before the base order flow runs. That lets the
 * HwVerifyRet posted after verification reach onEventMainThread, which stores the order id, runs
 * checkOrder and unregisters.
 */
package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.HwVerifyRet
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.bean.VerifyData
import com.talrera.compose.huawei.HmsHelper
import de.greenrobot.event.EventBus

class HuaweiPay(activity: FragmentActivity, service: PayService?, req: PayReq) : PayChannel<PrepayResp>(activity, service, req) {

    override fun createOrder() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.createOrder()
        createPayV2Strict()
    }

    override fun pay(result: PrepayResp) = result.run {
        // Only the exact string "0" counts as free. Such orders skip HMS and report success at
        // once, passing on the prepay submitIds.
        if ("0" == rmb) {
            //0元商品 直接走核销流程
            val resp = QueryOrderResp()
            resp.submitIds = submitIds
            onPayCorrupt(null)
            payCallback?.onPayDone(true, orderId, resp)
        } else {
            // Product type "6" pays against the seckill id instead of the product id.
            val data = VerifyData(
                    if (payReq.productType == "6") payReq.seckillId else payReq.productId,
                    orderId,
                    rmb, null
            )
            data.payReq = payReq
            HmsHelper.pay(activity, data)
        }
    } ?: Unit

    override fun checkChinaPay() = Unit

    /**
     * 支付校验回调
     */
    fun onEventMainThread(result: HwVerifyRet) {
        setOrderId(result.orderId)
        checkOrder()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
