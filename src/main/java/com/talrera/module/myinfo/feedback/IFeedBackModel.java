/*
 * Declares one Retrofit GET call that sends the feedback text, image, app version, OS, firmware,
 * model, download source, date and storage fields as query parameters.
 */
package com.talrera.module.myinfo.feedback;

import com.talrera.bean.other.BaseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IFeedBackModel {

    @GET("userController/userSuggest")
    Call<BaseBean> commitFeedBack(@Query("username") String userName, @Query("message") String msg, @Query("image") String picBase64, @Query("version") String version,
                                  @Query("os") String os, @Query("firmware") String firmware, @Query("model") String model,
                                  @Query("downfrom") String downfrom, @Query("date") String data, @Query("sdcard") String sdcard);
}
