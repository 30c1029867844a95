package com.talrera.module.wawajiLive;

import com.talrera.bean.wawajiLive.AudienceBaseInfo;
import com.talrera.bean.wawajiLive.EnterRoomBaseInfo;
import com.talrera.bean.wawajiLive.FlowInfo;
import com.talrera.bean.wawajiLive.GiveUpKeepEntity;
import com.talrera.bean.wawajiLive.YuyueInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;
import com.talrera.bean.main.ReserveBaseInfo;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IWawaMVP {
    /**
     * getReserveData uses the same endpoint and parameters as WaWaListMVP.Model.getReserveData, so
     * change both together. startGame and giveUpKeep take a machineId, while enterRoom, outRoom
     * and refuseGame take a roomId; mixing them up sends the wrong id. getAudienceList is the only
     * call without a sessionId.
     */
    interface Model {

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

        /**
         * 获取游戏流水，开启游戏
         */
        @GET("game/start")
        Call<BaseEntity<FlowInfo>> startGame(@Query("sessionId") String sessionId, @Query("machineId") String machineId);

        /**
         * 进入房间
         *
         * @param roomId    房间id
         */
        @GET("roomController/enterRoom")
        Call<BaseEntity<EnterRoomBaseInfo>> enterRoom(@Query("sessionId") String sessionId, @Query("roomId") String roomId, @Query("version") String version, @Query("roomType") String roomType);

        /**
         * 用于主动请求本房间预约排名用户列表
         */
        @GET("userController/reserveRank")
        Call<BaseEntity<YuyueInfo>> getRankPeople(@Query("sessionId") String sessionId,
                                                  @Query("roomId") String roomId);

        /**
         * 用于获取同时在本房间所有人的ID
         */
        @GET("roomController/audienceList")
        Call<BaseEntity<AudienceBaseInfo>> getAudienceList(@Query("roomId") String roomId);

        /**
         * 退出房间
         */
        @GET("roomController/outRoom")
        Call<BaseEntity<JSONObject>> outRoom(@Query("sessionId") String sessionId, @Query("roomId") String roomId);


        /**
         * 放弃保留机器
         */
        @GET("game/giveupKeep")
        Call<BaseEntity<GiveUpKeepEntity>> giveUpKeep(@Query("sessionId") String sessionId,
                                                      @Query("machineId") String machineId,
                                                      @Query("dollId") String dollId);

        /**
         * 放弃游戏
         */
        @GET("game/refuse")
        Call<BaseEntity<GiveUpKeepEntity>> refuseGame(@Query("sessionId") String sessionId,
                                                      @Query("roomId") String roomId);


    }

    /**
     * Every show method gets an int flag or state along with the response. outRoom has no View
     * callback, and handleComeAgain serves both giveUpKeep and refuseGame, since both return
     * GiveUpKeepEntity.
     */
    interface View extends BaseView {
        void showReserveResult(ReserveBaseInfo result, int flag);

        void showEnterRoom(BaseEntity<EnterRoomBaseInfo> baseEntity, int state);

        void showRankInfo(BaseEntity<YuyueInfo> baseEntity, int state);

        void showAudienceList(BaseEntity<AudienceBaseInfo> data, int flag);

        void showStartGame(BaseEntity<FlowInfo> data, int flag);

        void handleComeAgain(BaseEntity<GiveUpKeepEntity> baseEntity, int state);


    }

    /**
     * These signatures differ from the Model calls: getReserveData and enterRoom have no version.
     * The implementation must fill it in before calling the Model.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getReserveData(String sessionId, String roomId, String isReserve, String isFree, int roomType);

        public abstract void enterRoom(String sessionId, String roomId, int roomType);

        public abstract void getRankPeople(String sessionId, String roomId);

        public abstract void getAudienceList(String roomId);

        public abstract void startGame(String sessionId, String machineId);

        public abstract void giveUpKeep(String sessionId, String machineId, String dollId);

        public abstract void refuseGame(String sessionId, String roomId);

        /**
         * 退出房间
         */
        public abstract void outRoom(String sessionId, String roomId);
    }
}
