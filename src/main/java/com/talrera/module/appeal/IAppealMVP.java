/*
 * Defines the appeal screen's contract: a presenter that loads an existing appeal and submits a
 * new one, a Retrofit model with the two matching GET endpoints, and the view callbacks for each
 * result.
 */
package com.talrera.module.appeal;

import com.talrera.bean.other.AppealEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IAppealMVP {

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Both abstract methods have package access, so only a Presenter subclass in this package
         * can implement them.
         */
        abstract void loadMyAppeal(String sessionId, String gameRecordId, String roomId);

        abstract void sendAppeal(String sessionId, String gameRecordId, String problemName, String reasonId, String caption);
    }


    interface Model {

        /**
         * AppealEntity here resolves to com.talrera.bean.other.AppealEntity, because a single-type
         * import takes precedence over the same-named class in this package.
         */
        @GET("userController/myAppeal")
        Call<BaseEntity<AppealEntity>> getMyAppeal(@Query("sessionId") String sessionId,
                                                   @Query("gameRecordId") String gameRecordId,
                                                   @Query("roomId") String roomId);

        /**
         * Submitting also uses GET, so every field, caption included, travels in the query string.
         * The reply is read as a raw BaseEntity.
         */
        @GET("userController/meToAppeal")
        Call<BaseEntity> sendAppeal(@Query("sessionId") String sessionId,
                                    @Query("gameRecordId") String gameRecordId,
                                    @Query("problemName") String problemName,
                                    @Query("reasonId") String reasonId,
                                    @Query("caption") String caption);

    }

    interface View extends BaseView {

        void showMyAppeal(BaseEntity<AppealEntity> appealEntityBaseEntity, int usedTime);

        void showSendAppealResult(String msg);

    }

}
