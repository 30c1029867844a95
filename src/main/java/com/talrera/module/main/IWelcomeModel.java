/*
 * Retrofit service with four GET endpoints: user activation, the welcome cover pop-up list, and
 * two variants of the pay/index call. Each method returns an unexecuted Call, so the caller
 * chooses between enqueue and execute. Every argument becomes a query parameter named by its
 * @Query annotation.
 */
package com.talrera.module.main;

import com.talrera.bean.main.ADWelcomeBean;
import com.talrera.bean.other.BaseBean;
import com.talrera.bean.other.BaseData;
import com.talrera.compose.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IWelcomeModel {

    /**
     * The key and sign come in as plain strings; nothing here computes them, so the caller must
     * pass matching values.
     */
    @GET("client/activateuser/index")
    Call<BaseBean> activateUser(@Query("ipv6") String ipv6, @Query("os") String os, @Query("imei") String imei, @Query("version") String version, @Query("downfrom") String downfrom, @Query("key") String key, @Query("sign") String sign, @Query("appname")String appname);

    @GET("show/popUp/coverList")
    Call<BaseEntity<ADWelcomeBean>> requestWelcomeAD();

    @GET("pay/index")
    Call<BaseData> payIndex(@Query("chargeType")int chargeType, @Query("platform")String platform, @Query("appname")String appname, @Query("productId")String productId, @Query("productType")String productType, @Query("couponId")String couponId, @Query("username")String username, @Query("banner_id")String banner_id, @Query("seckill_id")String seckill_id, @Query("site")String site, @Query("otherPayName")String otherPayName, @Query("machineId")String machineId, @Query("sessionId")String sessionId, @Query("addressId")String addressId, @Query("comment")String comment, @Query("orderIds")String orderIds, @Query("activityOrderIdList")String activityOrderIdList);
    /**
     * Same path as payIndex, but chargeType is a String, so it too can be left out with null, and
     * there is an extra postageCoinProductId parameter.
     */
    @GET("pay/index")
    Call<BaseData> payIndex2(@Query("chargeType")String chargeType, @Query("platform")String platform, @Query("appname")String appname, @Query("productId")String productId, @Query("productType")String productType, @Query("couponId")String couponId, @Query("username")String username, @Query("banner_id")String banner_id, @Query("seckill_id")String seckill_id, @Query("site")String site, @Query("otherPayName")String otherPayName, @Query("machineId")String machineId, @Query("sessionId")String sessionId, @Query("addressId")String addressId, @Query("comment")String comment, @Query("orderIds")String orderIds, @Query("activityOrderIdList")String activityOrderIdList,@Query("postageCoinProductId")String postageCoinProductId);
}
