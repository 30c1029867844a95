/*
 * Declares the view, presenter and model contracts for editing the user's profile. The view and
 * presenter add nothing to their base types. The model is a Retrofit interface whose two GET calls
 * send every value as a query parameter.
 */
package com.talrera.module.myinfo.personalinfo;

import com.talrera.bean.other.BaseBean;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IPersonalInfoMVP {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }

    interface Model {

        @GET("userController/modifyAvatar")
        Call<BaseBean> changeHead(@Query("sessionId") String sessionId, @Query("avatar") String imageUrl);

        /**
         * Changes one profile value of the current user: key "nick" or "avatar".
         */
        @GET("user/user/modifyInfo")
        Call<BaseEntity<String>> changeUserValue(@Query("key") String key, @Query("value") String value);
    }
}
