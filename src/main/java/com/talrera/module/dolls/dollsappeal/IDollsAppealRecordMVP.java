package com.talrera.module.dolls.dollsappeal;

import com.talrera.bean.dolls.DollsAppealDetailEntity;
import com.talrera.bean.dolls.DollsAppealDetailInfo;
import com.talrera.bean.dolls.DollsAppealRecordInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Contract of the appeal-record screens: the user's merged appeal records, and the game rounds of
 * one record.
 */
public interface IDollsAppealRecordMVP {

    interface Model {
        @GET("userController/getAppealMergeList")
        Call<BaseEntity<DollsAppealRecordInfo>> getDollsAppealRecord(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        @GET("userController/getAppealMergeDetail")
        Call<BaseEntity<DollsAppealDetailInfo>> getDollsAppealDetail(@Query("mergeId") String mergeId);
    }

    interface View extends BaseView {
        void showDollsAppealRecord(DollsAppealRecordInfo recordInfo);

        void showDollsAppealDetail(List<DollsAppealDetailEntity> list);

        void showLoadFail();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getDollsAppealRecord(int pageNo, int pageSize);

        public abstract void getDollsAppealDetail(String mergeId);
    }
}
