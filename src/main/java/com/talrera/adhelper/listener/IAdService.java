/*
 * Retrofit endpoints of the ad server: a JSON login that returns a token in data, ad lookup by
 * that token, and an event log call. The findAds path starts with a slash, so it resolves from the
 * host root, not from the base URL's path.
 */
package com.talrera.adhelper.listener;

import com.talrera.adhelper.bean.AdInfo;
import com.talrera.adhelper.bean.BaseEntity;
import com.talrera.adhelper.bean.NoBodyEntity;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IAdService {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("delivery/ads/authLogin")
    Call<BaseEntity<String>> login(@Body RequestBody body);

    @GET("/delivery/ads/findAds")
    Call<BaseEntity<List<AdInfo>>> getAdInfo(@Query("token") String token);

    @GET("datacenter/log.gif")
    Call<NoBodyEntity> sendClick(@Query("p") String clickInfo);
}
