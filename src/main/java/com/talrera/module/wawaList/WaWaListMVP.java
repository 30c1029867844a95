/*
 * Contract for the doll-machine list screen. It holds Retrofit GET calls for a paged room list and
 * for reserving a machine, a view callback for the reservation result and an abstract presenter.
 */
package com.talrera.module.wawaList;

import com.talrera.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;
import com.talrera.bean.main.ReserveBaseInfo;
import com.talrera.bean.other.WaWaListBaseData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WaWaListMVP {
    interface Model {

        /**
         * The start and pageSize query parameters page through the room list, and dollId is sent
         * as text.
         */
        @GET("roomController/dollRoomList")
        Call<BaseEntity<WaWaListBaseData>> getWaWaData(
                @Query("sessionId") String sessionId,
                @Query("start") int start,
                @Query("pageSize") int pageSize,
                @Query("dollId") String dollId);


        /**
         * 预约娃娃机
         */
        @GET("roomController/reserve")
        Call<ReserveBaseInfo> getReserveData(@Query("sessionId") String sessionId,
                                             @Query("roomId") String roomId,
                                             @Query("isReserve") String isReserve,
                                             @Query("version") String version,
                                             @Query("isFree") String isFree,
                                             @Query("dollId") String dollId);
    }

    interface View extends BaseView {
        /**
         * Receives the reserve response together with an int flag chosen by the presenter.
         */
        void showReserveResult(ReserveBaseInfo result, int flag);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * Takes no sessionId, so the implementation must supply one for the Model call.
         */
        public abstract void getWaWaData(int start, int pageSize, String dollId);


        /**
         * Takes dollId as an int where the Model takes text, and has no version, which the Model
         * needs. The state argument has no matching Model parameter.
         */
        public abstract void getReserveData(String sessionId, String roomId, String isReserve, int state, String isFree, int dollId);


    }
}
