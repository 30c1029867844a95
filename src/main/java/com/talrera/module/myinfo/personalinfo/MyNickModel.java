/*
 * Retrofit service with one GET call that sends a session id and a new nickname as query
 * parameters and returns a BaseBean.
 */
package com.talrera.module.myinfo.personalinfo;

import com.talrera.bean.other.BaseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MyNickModel {

    @GET("userController/modifyNick")
    Call<BaseBean> modifyNick(@Query("sessionId") String sessionId, @Query("nick") String nick);
}
