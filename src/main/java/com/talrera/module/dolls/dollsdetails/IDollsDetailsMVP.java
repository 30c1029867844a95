/*
 * Describes the contract for fetching one doll's details by its id. The presenter method and the
 * Model call take that same id, and the view receives the entity that sits inside the BaseEntity
 * reply.
 */
package com.talrera.module.dolls.dollsdetails;

import com.talrera.bean.dolls.DollsDetailsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IDollsDetailsMVP {
    interface View extends BaseView {
        void showDollsDetails(DollsDetailsEntity dollsDetailsEntity);
    }

    interface Model{

        /**
         * The DollsDetailsEntity named here is the imported com.talrera.bean.dolls type, because a
         * single-type import shadows the same-named class in this package.
         */
        @GET("roomController/dollinfo")
        Call<BaseEntity<DollsDetailsEntity>> requestDollsDetails(@Query("dollid") String dollid);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void requestDollsDetails(String dollid);
    }
}
