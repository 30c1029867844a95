/*
 * Declares the Retrofit GET endpoints for payment. Order creation for each product and channel
 * takes the request fields as a query map, and the order query confirms that a payment arrived.
 * The base URL comes from whichever Retrofit instance creates the proxy; PayUtils uses a separate
 * instance for the WxH5 and WxMini pay types.
 */
package com.talrera.pay;

import com.talrera.bean.other.BaseEntity;
import com.talrera.bean.pay.PrepayResp;
import com.talrera.bean.pay.QueryOrderInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every creation call returns a BaseEntity with a PrepayResp payload except createOrderWxH5, whose
 * payload is a String; checkOrder sends the id as the orderNum query parameter.
 */
public interface PayService {
    /**
     * 创建冲币，会籍的订单
     */
    @GET("pay/createPay")
    Call<BaseEntity<PrepayResp>> createOrder(@QueryMap Map<String, String> map);


    /**
     * 支付宝 秒杀订单
     */
    @GET("alipay/secKillCreateOrder")
    Call<BaseEntity<PrepayResp>> createKillOrderAli(@QueryMap Map<String, String> map);

    /**
     * 微信 秒杀订单
     */
    @GET("wx/secKillUnifiedorder")
    Call<BaseEntity<PrepayResp>> createKillOrderWx(@QueryMap Map<String, String> map);


    /**
     * 支付宝普通快递
     */
    @GET("alipay/createPostageOrder")
    Call<BaseEntity<PrepayResp>> createExpressOrderAli(@QueryMap Map<String, String> map);

    /**
     * 微信普通快递
     */
    @GET("wx/createPostageOrder")
    Call<BaseEntity<PrepayResp>> createExpressOrderWx(@QueryMap Map<String, String> map);

    /**
     * 支付宝 娃娃机币快递
     */
    @GET("alipay/createCoinPostageOrder")
    Call<BaseEntity<PrepayResp>> createExpressCoinOrderAli(@QueryMap Map<String, String> map);

    /**
     * 微信 娃娃机币快递
     */
    @GET("wx/createCoinPostageOrder")
    Call<BaseEntity<PrepayResp>> createExpressCoinOrderWx(@QueryMap Map<String, String> map);


    /**
     * 支付宝 创建订单
     */
    @GET("alipay/createOrder")
    Call<BaseEntity<PrepayResp>> createOrderAli(@QueryMap Map<String, String> map);


    /**
     * 微信 创建订单
     */
    @GET("wx/unifiedorder")
    Call<BaseEntity<PrepayResp>> createOrderWx(@QueryMap Map<String, String> map);

    /**
     * 微信H5创建订单
     */
    @GET("pay/index")
    Call<BaseEntity<String>> createOrderWxH5(@QueryMap Map<String, String> map);


    /**
     * 创建占位机订单
     */
    @GET("order/holdMachineCreateOrder")
    Call<BaseEntity<PrepayResp>> createHoldMachineOrder(@QueryMap Map<String, String> map);

    /**
     * 检查订单是否成功到账
     */
    @GET("wx/queryOrder")
    Call<BaseEntity<QueryOrderInfo>> checkOrder(@Query("orderNum") String orderNum);
}
