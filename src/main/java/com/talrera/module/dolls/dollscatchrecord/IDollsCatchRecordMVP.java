/*
 * Describes the catch-record screen's contract for one room's paged catch history. It has a
 * Retrofit GET, a view that shows either a record list or a load failure, and a presenter whose
 * abstract request takes the same three strings as the Model call.
 */
package com.talrera.module.dolls.dollscatchrecord;

import com.talrera.bean.dolls.DollsCatchRecordEntity;
import com.talrera.bean.dolls.DollsCatchRecordEntityNew;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IDollsCatchRecordMVP {
    interface View extends BaseView {
        void showCatchRecordsList(DollsCatchRecordEntity dollsCatchRecordEntity);
        void showLoadFail();
    }

    interface Model {

        /**
         * Retrofit adds each argument to this path as a query parameter. The reply wraps
         * DollsCatchRecordEntityNew, while showCatchRecordsList takes DollsCatchRecordEntity.
         */
        @GET("roomController/catchhistory")
        Call<BaseEntity<DollsCatchRecordEntityNew>> requestCatchRecords(@Query("roomid") String roomId
                , @Query("pagebegin") String pageBegin, @Query("pagecount") String pageCount);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void requestCatchRecords(String roomId, String pageBegin, String pageCount);
    }
}
