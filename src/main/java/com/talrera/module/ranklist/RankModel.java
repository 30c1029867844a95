/*
 * Retrofit interface with one GET call for a leaderboard of the given type; RankFragment builds it
 * with retrofit.create and enqueues the call.
 */
package com.talrera.module.ranklist;

import com.talrera.bean.other.NewRankEntity;
import com.talrera.compose.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RankModel {
    /**
     * 请求排行榜列表
     *
     * @param rankType 榜单类型
     */

    @GET("game/rank/catchList")
    Call<BaseEntity<NewRankEntity>> getRankList(@Query("rankType") String rankType);
}
