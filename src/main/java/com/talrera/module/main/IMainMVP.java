package com.talrera.module.main;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.DollTypeInfo;
import com.talrera.bean.SensitiveWorldBean;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IMainMVP {

    interface View extends BaseView {
        void showBanner(BaseEntity<BannerBaseInfo> bannerBaseInfo, int eventType);

        void showWaWaData(BaseEntity<MainBaseDolls> mainDollsBaseInfo, int eventType);

        void showLoginSignInfo(LoginSignBaseInfo loginSignBaseInfo, int eventType);

        void showSignReward(BaseEntity<SignResultInfo> signResultInfo, int eventType);

    }

    interface Model {
        @GET("userController/userbanner")
        Call<BaseEntity<BannerBaseInfo>> getBanner(@Query("sessionId") String sessionId,
                                                   @Query("appname") String appname);

        /**
         * start and pageSize are always sent. dollType and version are left out when null.
         */
        @GET("roomController/dollList")
        Call<BaseEntity<MainBaseDolls>> getWaWaData(@Query("sessionId") String sessionId,
                                                    @Query("start") int start,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("dollType") String dollType,
                                                    @Query("version") String version);

        /**
         * Takes no parameters, not even sessionId.
         */
        @GET("roomController/dollTypeConf")
        Call<BaseEntity<DollTypeInfo>> getWaWaType();

        /**
         * Returns LoginSignBaseInfo unwrapped, and View receives it as is.
         */
        @GET("userController/loginsign")
        Call<LoginSignBaseInfo> getLoginSignInfo(@Query("sessionId") String sessionId,
                                                 @Query("uuid") String uuid);

        @GET("userController/cardSignReward")
        Call<BaseEntity<SignResultInfo>> signReward(@Query("sessionId") String sessionId,
                                                    @Query("uuid") String uuid);

        @GET("login/marketIcon")
        Call<BaseEntity<MarketInfo>> getMarketIcon(@Query("version") String version,
                                                   @Query("platform") String platform);

        /**
         * Returns SensitiveWorldBean directly, with no BaseEntity wrapper.
         */
        @GET("sys/sensitiveWord")
        Call<SensitiveWorldBean> getSensitiveWorld(@Query("version") String version);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The Model call needs sessionId and appname, so implementations must supply both.
         */
        public abstract void getBanner();

        /**
         * The Model call also requires version, which implementations must add.
         */
        public abstract void getWaWaData(String sessionId, int start, int pageSize, String dollType);

        public abstract void getLoginSignInfo(String sessionId, String uuid);

        public abstract void signReward(String sessionId, String uuid);


    }
}
