/*
 * Declares the contract for the user's dolls screen. The presenter issues list, game-record and
 * appeal-record requests, and the model maps each one to a Retrofit GET. The view receives the
 * list, the record or a load failure.
 */
package com.talrera.module.myinfo.userdolls;

import com.talrera.bean.dolls.DollsRecordEntity;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IUserDollsMVP {
    interface View extends BaseView {
        void showUserDollsInfo(UserDollsEntity entity);

        void showGetGameRecord(DollsRecordEntity list);

        void showLoadFail();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The matching model call takes no status, and it takes start and pageSize where this
         * method gets a page, so an implementation has to derive those values from its arguments.
         */
        public abstract void requestUserDollsInfo(String userId, int status, int page);

        public abstract void requestGetGameRecord(String sessionId, int page, int status, String sendId);

        public abstract void requestGetAppealRecord(String catchId);
    }

    interface Model {
        @GET("roomController/userdolls")
        Call<BaseEntity<UserDollsEntity>> requestUserDollsInfo(@Query("userid") String userId, @Query("start") int start, @Query("pageSize") int pageSize);

        @GET("userController/getGameRecord")
        Call<BaseEntity<DollsRecordEntity>> requestGetGameRecord(@Query("sessionId") String sessionId, @Query("page") int page,
                                                                 @Query("pageSize") int pageSize, @Query("roomId") String roomId);

        /**
         * Only the session id is sent, though the presenter's appeal-record method receives a
         * catchId.
         */
        @GET("userController/getMyAppealRecord")
        Call<BaseEntity<DollsRecordEntity>> requestGetAppealRecord(@Query("sessionId") String sessionId);
    }
}
