package com.talrera.compose.pay

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The pay endpoints of the compose pay flow (ComposeManager.payV2): create an order, check whether
 * it was paid, check machine-hold orders, and the WeChat pay config.
 */
interface PayService {

    @GET("pay/createPay")
    fun createPayV2(@QueryMap map: Map<String, String>): Call<BaseEntity<PrepayResp>>

    @GET("pay/queryOrder")
    fun checkOrderV2(@Query("orderId") orderId: String?): Call<BaseEntity<QueryOrderResp>>

    /** orderIds: the hold orders, comma separated. */
    @GET("order/holdMachineQueryOrder")
    fun checkHoldOrderV2(@Query("orderIds") orderIds: String?): Call<BaseEntity<QueryOrderResp>>

    @GET("charge/userCharge/wechatConfig")
    fun reqWechatConfigV2(@Query("purchaseId") purchaseId: String = "0"): Call<BaseEntity<PayConfigInfo>>
}
