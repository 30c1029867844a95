/*
 * Describes the main screen's contract. The Model lists GETs for banners, paged doll lists, doll
 * types, login-sign data, sign rewards, the market icon and sensitive words, and the view shows
 * the banner and doll-list results with an eventType. LoginSignInfo and SignResultInfo come from
 * com.talrera.bean.main, which shadows the same-named classes in this package.
 */
package com.talrera.module.main;

import com.talrera.bean.main.BannerBaseInfo;
import com.talrera.bean.main.DollTypeInfo;
import com.talrera.bean.main.LoginSignInfo;
import com.talrera.bean.main.MainBaseDolls;
import com.talrera.bean.main.MarketInfo;
import com.talrera.bean.main.SensitiveInfo;
import com.talrera.bean.main.SignResultInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IMainMVP {

    interface View extends BaseView {
        /**
         * Both callbacks get the full BaseEntity wrapper along with an int eventType that the
         * caller picks.
         */
        void showBanner(BaseEntity<BannerBaseInfo> bannerBaseInfo, int eventType);

        void showWaWaData(BaseEntity<MainBaseDolls> mainDollsBaseInfo, int eventType);

    }

    interface Model {
        @GET("userController/userbanner")
        Call<BaseEntity<BannerBaseInfo>> getBanner(@Query("sessionId") String sessionId);

        @GET("roomController/dollList")
        Call<BaseEntity<MainBaseDolls>> getWaWaData(@Query("sessionId") String sessionId,
                                                    @Query("start") int start,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("dollType") String dollType,
                                                    @Query("version") String version);

        /**
         * Takes no parameters and returns the doll-type configuration.
         */
        @GET("roomController/dollTypeConf")
        Call<BaseEntity<DollTypeInfo>> getWaWaType();

        /**
         * The login-sign info and signReward use the same sessionId and uuid query pair.
         */
        @GET("userController/loginsign")
        Call<BaseEntity<LoginSignInfo>> getLoginSignInfo(@Query("sessionId") String sessionId,
                                                 @Query("uuid") String uuid);

        @GET("userController/cardSignReward")
        Call<BaseEntity<SignResultInfo>> signReward(@Query("sessionId") String sessionId,
                                                    @Query("uuid") String uuid);

        /**
         * Keyed by version and platform, with no session.
         */
        @GET("login/marketIcon")
        Call<BaseEntity<MarketInfo>> getMarketIcon(@Query("version") String version,
                                                   @Query("platform") String platform);

        /**
         * Takes no parameters and returns the sensitive-word data.
         */
        @GET("sys/sensitiveWord")
        Call<BaseEntity<SensitiveInfo>> getSensitiveWorld();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getBanner();

        /**
         * This takes no version argument, unlike the Model's getWaWaData.
         */
        public abstract void getWaWaData(String sessionId, int start, int pageSize, String dollType);

        public abstract void getLoginSignInfo(String sessionId, String uuid);

        public abstract void signReward(int itemtype, String itemid);


    }
}
