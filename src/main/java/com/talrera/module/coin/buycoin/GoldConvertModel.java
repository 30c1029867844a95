/*
 * Declares two Retrofit GET calls: one reads the gold balance for a session, and the other sends a
 * gold amount to the conversion endpoint. Both pass their values as query parameters and return a
 * GoldConvertInfo wrapped in BaseEntity.
 */
package com.talrera.module.coin.buycoin;

import com.talrera.bean.coin.GoldConvertInfo;
import com.talrera.compose.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoldConvertModel {

    @GET("amountController/myGold")
    Call<BaseEntity<GoldConvertInfo>> queryDMGold(@Query("sessionId") String sessionId);

    @GET("amountController/ChangeGoldToAmount")
    Call<BaseEntity<GoldConvertInfo>> changeGold(@Query("sessionId") String sessionId, @Query("gold") String gold);
}
