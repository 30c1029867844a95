/*
 * Retrofit interface that fetches one page of point-card history as a BillsBean, with start and
 * pageSize sent as string query values.
 */
package com.talrera.module.coin.buycoin;

import com.talrera.bean.coin.BillsBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BillsModel {

    @GET("chargeController/pointCardHistory")
    Call<BillsBean> requestList(@Query("sessionId") String sessionId,
                                @Query("start") String start,
                                @Query("pageSize") String pageSize,
                                @Query("version") String version);

}
