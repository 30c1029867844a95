package com.talrera.net;

import com.talrera.bean.other.StartGameBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RequestMode {

    /**
     * Starts a game; both ids are sent as query parameters.
     */
    @GET("game/start")
    Call<StartGameBean> start(@Query("sessionId") String sessionId, @Query("machineId") String machineId);
}
