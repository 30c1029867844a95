/*
 * Declares Retrofit GET endpoints for the activity, coupon, personal-center and task data. Each
 * method returns a Call that runs only when the caller executes or enqueues it. Each @Query
 * parameter becomes a query-string pair on the relative path, resolved against the base URL of
 * whichever Retrofit instance creates the service.
 */
package com.talrera.module.myinfo.act;

import com.talrera.bean.main.ActCenterEntity;
import com.talrera.bean.other.CouponEntity;
import com.talrera.bean.other.HomeTimeOutIconEntity;
import com.talrera.bean.other.MainActBaseInfo;
import com.talrera.bean.other.MyInfo;
import com.talrera.bean.other.UnReadTask;
import com.talrera.compose.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IActCenterModel {


    @GET("show/popUp/windowList")
    Call<BaseEntity<MainActBaseInfo>> getMainActData(@Query("lastTime")String lastTime);

    /**
     * Used by the activity list, where pageNo starts at 1 and a response shorter than pageSize is
     * treated as the last page.
     */
    @GET("show/banner/activityList")
    Call<BaseEntity<ActCenterEntity>> getActData(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("charge/coupon/userCouponList")
    Call<BaseEntity<CouponEntity>> getUserCouponData(@Query("sessionId") String sessionId, @Query("type") String type,
                                                     @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("version") String version);

    @GET("user/user/myPersonalCenter")
    Call<MyInfo> getUserInfoData(@Query("sessionId") String sessionId);

    @GET("charge/coupon/couponNum")
    Call<BaseEntity<CouponEntity>> getUserCouponNumber();

    @GET("show/home/homeTimeOutIcon")
    Call<BaseEntity<HomeTimeOutIconEntity>> getHomeTimeOutIcon();

    /**
     * 获取未领取奖励的任务数目接口
     */
    @GET("task/countUnRewardTask")
    Call<BaseEntity<UnReadTask>> getUnReadTask(@Query("sessionId") String sessionId);

}
