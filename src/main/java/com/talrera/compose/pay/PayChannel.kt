package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.LogMsg
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.net.Tcallback

/**
 * One way of paying an order: createOrder asks the server for the order (createPayV2Strict), pay
 * hands the created order T to the paying app, checkOrder asks the server whether it was paid and
 * reports the outcome to payCallback.onPayDone.
 */
abstract class PayChannel<T>(
    val activity: FragmentActivity,
    val service: PayService?,
    val payReq: PayReq
) {
    var payCallback: PayCallback<*, QueryOrderResp>? = null
    private var paidOrderId: String? = null

    fun setOrderId(orderId: String?) {
        paidOrderId = orderId
    }

    fun getOrderId(): String? = paidOrderId

    open fun createOrder() {
        payCallback?.onLog(LogMsg("createOrder ${payReq.productType}/${payReq.productId}"))
    }

    abstract fun pay(result: T)

    /** ChinaPay's own result screen; only channels going through it check there. */
    open fun checkChinaPay() = Unit

    /** Creates the order on the server and pays it; a refused order ends the flow unpaid. */
    @Suppress("UNCHECKED_CAST")
    fun createPayV2Strict() {
        val map = HashMap<String, String>()
        payReq.productId?.let { map["productId"] = it }
        payReq.productType?.let { map["productType"] = it }
        payReq.seckillId?.let { map["seckillId"] = it }
        val call = service?.createPayV2(map) ?: return onPayCorrupt("no pay service")
        call.enqueue(object : Tcallback<BaseEntity<PrepayResp>>() {
            override fun onCallback(entity: BaseEntity<PrepayResp>?, code: Int) {
                val data = entity?.data
                if (code <= 0 || data == null) {
                    onPayCorrupt(entity?.msg ?: "下单失败")
                    payCallback?.onPayDone(false, entity?.msg ?: "下单失败", null)
                    return
                }
                setOrderId(data.orderId)
                payCallback?.onCreateOrder(payReq, data.orderId, "0" != data.rmb)
                pay(data as T)
            }
        })
    }

    /** Logs why the flow stopped (null: it stopped on purpose). */
    fun onPayCorrupt(reason: String?) {
        if (reason != null) payCallback?.onLog(LogMsg("pay stopped: $reason"))
    }

    /** Asks the server whether the order was paid and reports it. */
    fun checkOrder() {
        val call = service?.checkOrderV2(paidOrderId) ?: return
        call.enqueue(object : Tcallback<BaseEntity<QueryOrderResp>>() {
            override fun onCallback(entity: BaseEntity<QueryOrderResp>?, code: Int) {
                val paid = code > 0 && entity?.data != null && entity.data.status != 0
                payCallback?.onPayDone(paid, if (paid) paidOrderId else entity?.msg ?: "未支付", entity?.data)
            }
        }.acceptNullData(true))
    }
}
