/*
 * Defines the coin-purchase contract: a presenter that requests purchasable items, a Retrofit
 * model with the item, coupon, VIP, balance, order and payment endpoints, and a view that receives
 * item lists. Payments come in WeChat and Alipay pairs that send the same query parameters but
 * parse different response beans. The two hold-machine order calls even share one path, and only
 * the payType value passed in and the response type tell them apart. Order creation sends
 * requestId, timestamp and every other value as strings, with productType and couponId alongside
 * the product. HoldMachine, PurchaseEntity and PurchaseSumEntity resolve to the
 * com.talrera.bean.coin imports, which take precedence over the same-named classes in this
 * package.
 */
package com.talrera.module.coin.buycoin;

import com.talrera.bean.coin.AliPayBean;
import com.talrera.bean.coin.CouponBean;
import com.talrera.bean.coin.HoldMachine;
import com.talrera.bean.coin.MyLeBiBean;
import com.talrera.bean.coin.PayAgentItem;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.coin.PurchaseSumEntity;
import com.talrera.bean.coin.QueryOrderBean;
import com.talrera.bean.coin.QueryProductOrderBean;
import com.talrera.bean.coin.WeiXinPayInfoBean;
import com.talrera.bean.other.NewVipInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.account.PayEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IBuyCoinMVP {

    /**
     * The generic BasePresenter binding ties this presenter to the Model and View declared below.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Because this method is public abstract, a subclass in any package can implement it and
         * code outside this package can call it.
         */
        public abstract void requestPurcharseItem(String sessionId, String platform, String appName);
    }

    interface Model {

        /**
         * Sends no query parameters, not even sessionId, and parses the reply as
         * com.talrera.bean.coin.PurchaseSumEntity.
         */
        @GET("amountController/purchaseItem")
        Call<BaseEntity<PurchaseSumEntity>> requestPurchaseItem();


        /**
         * Uses the same path as requestPurchaseItem but adds sessionId, platform and otherpay, and
         * reads the data as a list of PayAgentItem. The boolean is sent as the text true or false.
         */
        @GET("amountController/purchaseItem")
        Call<BaseEntity<List<PayAgentItem>>> getPayAgentItem(@Query("sessionId") String sessionId,
                                                       @Query("platform") String platform,
                                                       @Query("otherpay") boolean otherpay);
        /**
         * Takes only the session and returns a CouponBean directly rather than a BaseEntity
         * wrapper.
         */
        @GET("amountController/chargeCoupon")
        Call<CouponBean> getUserCoupon(@Query("sessionId") String sessionId);

        /**
         * 创建订单 - WeChat
         */
        @GET("wx/unifiedorder")
        Call<WeiXinPayInfoBean> requestWXpayInfo(@Query("requestId") String requestId, @Query("sessionId") String sessionId, @Query("productId") String productId,
                                                 @Query("downFrom") String downFrom, @Query("platform") String platform,
                                                 @Query("timestamp") String timestamp, @Query("appname") String appname,
                                                 @Query("productType") String productType, @Query("couponId") String couponId);

        /**
         * 创建订单 - AliPay
         */
        @GET("alipay/createOrder")
        Call<AliPayBean> requestAliPayInfo(@Query("requestId") String requestId, @Query("sessionId") String sessionId, @Query("productId") String productId,
                                           @Query("downFrom") String downFrom, @Query("platform") String platform,
                                           @Query("timestamp") String timestamp, @Query("appname") String appname, @Query("productType") String productType,
                                           @Query("couponId") String couponId);

        /**
         * 查询订单
         */
        @GET("wx/queryOrder")
        Call<QueryOrderBean> queryOrder(@Query("sessionId") String sessionId, @Query("orderNum") String orderNum,
                                        @Query("appname") String appName);
        /**
         * Unlike queryOrder, this status check goes through amountController and takes productType
         * instead of appname.
         */
        @GET("amountController/queryProductOrder")
        Call<QueryProductOrderBean> queryProductOrder(@Query("sessionId") String sessionId, @Query("orderNum") String orderNum,
                                     @Query("productType") String productType);

        /**
         * 邮费订单
         */
        @GET("wx/createPostageOrder")
        Call<BaseEntity<WeiXinPayInfoBean.Data>> payExpressWx(@Query("sessionId") String sessionId, @Query("productType") String productType, @Query("productId") int productId,
                                        @Query("orderIdList") String orderIdList, @Query("addressId") int addressId);
        /**
         * Alipay twin of payExpressWx: the parameters are the same, with productId and addressId
         * as ints and orderIdList as one string, but the data is parsed as PayEntity instead of
         * WeiXinPayInfoBean.Data.
         */
        @GET("alipay/createPostageOrder")
        Call<BaseEntity<PayEntity>> payExpressAli(@Query("sessionId") String sessionId, @Query("productType") String productType, @Query("productId") int productId,
                                              @Query("orderIdList") String orderIdList, @Query("addressId") int addressId);

        /**
         * 挂机购买 - WX
         */
        @GET("order/holdMachineCreateOrder")
        Call<WeiXinPayInfoBean> requestholdMachineCreateOrder(@Query("payType") String payType, @Query("sessionId") String sessionId,
                                                    @Query("machineId") String machineId, @Query("productId") String productId,
                                          @Query("platform") String platform, @Query("appname") String appName);


        /**
         * 挂机购买 - AL
         */
        @GET("order/holdMachineCreateOrder")
        Call<AliPayBean> requestholdMachineCreateOrderByAL(@Query("payType") String payType, @Query("sessionId") String sessionId,
                                                              @Query("machineId") String machineId, @Query("productId") String productId,
                                                              @Query("platform") String platform, @Query("appname") String appName);


        /**
         * 获取挂机相关列表
         */
        @GET("amountController/holdMachineItem")
        Call<HoldMachine> requestHoldMachineItem(@Query("sessionId") String sessionId,
                                                           @Query("platform") String platform, @Query("appname") String appName,
                                                           @Query("version") String version);

        /**
         * 获取vip 列表
         */
        @GET("amountController/vipItem")
        Call<BaseEntity <NewVipInfo>> requestVipInfo(@Query("sessionId") String sessionId,
                                                  @Query("platform") String platform);

        /**
         * 获取个人乐币
         */
        @GET("amountController/myAmount")
        Call<MyLeBiBean> getMyLeBi(@Query("sessionId") String sessionId);


    }

    interface View extends BaseView {
        /**
         * Takes two lists of the imported com.talrera.bean.coin.PurchaseEntity in a single call.
         */
        void showPurcharseItem(List<PurchaseEntity> exchangeInfos, List<PurchaseEntity> vipCommondityList);
    }

}
