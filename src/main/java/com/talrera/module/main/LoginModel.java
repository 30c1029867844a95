/*
 * Retrofit service for account endpoints: login by query string or JSON body, SMS code requests,
 * phone login and an image lookup. Retrofit builds the implementation from the annotations, and
 * each path is resolved against the base URL of the Retrofit instance that creates it. Every
 * method returns a Call that does nothing until the caller runs enqueue or execute on it.
 */
package com.talrera.module.main;

import com.talrera.bean.account.Account;
import com.talrera.bean.other.Data;
import com.talrera.compose.bean.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginModel {

    /**
     * Every argument becomes a query parameter named by its annotation. Retrofit leaves out a
     * parameter whose value is null, so callers pass only the identity fields they have.
     */
    @GET("login/login")
    Call<Account> login(@Query("ipv6") String ipv6,
                        @Query("phone") String phone,
                        @Query("imei") String imei,
                        @Query("model") String model,
                        @Query("push_token") String push_token,
                        @Query("token") String token,
                        @Query("os") String os,
                        @Query("downfrom") String downfrom,
                        @Query("third_token") String third_token,
                        @Query("third_type") String third_type,
                        @Query("third_nick") String third_nick,
                        @Query("verifycode") String verifycode,
                        @Query("third_avatar") String third_avatar,
                        @Query("duimianId") String duimianId,
                        @Query("version") String version,
                        @Query("mac") String mac,
                        @Query("sex") String sex,
                        @Query("country") String country,
                        @Query("province") String province,
                        @Query("city") String city,
                        @Query("access_token") String access_token,
                        @Query("openid") String openid,
                        @Query("brand") String brand,
                        @Query("channelName") String channelName,
                        @Query("channelToken") String channelToken,
                        @Query("idfa") String idfa,
                        @Query("modelVersion") String modelVersion,
                        @Query("huaweiUnionId") String huaweiUnionId);

    /**
     * The int type is sent as the "type" query parameter next to the phone number.
     */
    @GET("user/sys/sendSmsCode")
    Call<BaseEntity<String>> code(@Query("phone") String phone, @Query("type") int type);

    /**
     * This login overload posts the whole map as the request body. It uses the same path as
     * quietLogin below, but parses the reply as an Account rather than a BaseEntity.
     */
    @POST("user/login/thirdLogin")
    Call<Account> login(@Body Map<String, String> params);

    /**
     * Posts the map as the body. The parameter type is HashMap, so a caller holding a plain Map
     * must copy it first.
     */
    @POST("user/login/phoneLogin")
    Call<Account> phoneLogin(@Body HashMap<String, String> params);

    //快速登录
    @POST("user/login/thirdLogin")
    Call<BaseEntity<Data>> quietLogin(@Body HashMap<String, String> params);

    /**
     * The query keys do not match the Java parameter names. channelName is sent as from_type and
     * version as from_user, so callers must pass values in that order.
     */
    @GET("api/applets_photo/6")
    Call<BaseEntity<String>> smallImage(@Query("from_type") String channelName, @Query("from_user") String version);
}
