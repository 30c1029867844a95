package com.talrera.module.myinfo.personalinfo;

import com.talrera.bean.BaseBean;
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

        /**
         * The avatar URL is sent as a query parameter, so Retrofit URL-encodes it into the request
         * line.
         */
        @GET("userController/modifyAvatar")
        Call<BaseBean> changeHead(@Query("sessionId") String sessionId, @Query("avatar") String imageUrl);
    }
}
