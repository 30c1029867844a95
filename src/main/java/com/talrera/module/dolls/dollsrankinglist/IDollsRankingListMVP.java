/*
 * Describes the contract for the doll ranking list. It pairs a paged GET with a view callback that
 * receives the unwrapped ranking entity, and a presenter that takes the same start and pageSize.
 */
package com.talrera.module.dolls.dollsrankinglist;

import com.talrera.bean.dolls.DollsRankingListEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IDollsRankingListMVP {
    interface View extends BaseView{
        void showRankingList(DollsRankingListEntity dollsRankingListEntity);
    }

    interface Model{
        /**
         * Both ints go out as decimal query strings, so start 20 with pageSize 10 becomes
         * start=20&pageSize=10. A primitive int can never be null, so both parameters are always
         * sent.
         */
        @GET("roomController/rank")
        Call<BaseEntity<DollsRankingListEntity>> requestDollsRankingList(@Query("start") int start
                , @Query("pageSize") int pageSize);
    }

    abstract class Presenter extends BasePresenter<Model,View> {
        public abstract void requestDollsRankingList(int start, int pageSize);
    }
}
