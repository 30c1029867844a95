package com.talrera.module.inviteqrcode;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.other.RecordTitle;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IInviteQRCodeMVP {
    interface View extends BaseView {
        void showInvite(BaseEntity<InviteBean> inviteBaseInfo, int eventType);

        void showQRCode(QRCodeBaseInfo qrCodeBaseInfo, int eventType);
    }

    interface Model {
        @GET("userController/myInviteInfo")
        Call<BaseEntity<InviteBean>> getInviteInfo(@Query("sessionId") String sessionId,
                                                   @Query("appname") String appname,
                                                   @Query("version") String version);

        /**
         * Returns QRCodeBaseInfo directly, with no BaseEntity wrapper.
         */
        @GET("userController/myInvitePicture")
        Call<QRCodeBaseInfo> getQRCode(@Query("sessionId") String sessionId,
                                       @Query("appname") String appname,
                                       @Query("from_type") String fromType);

        @GET("userController/getRecordTitle")
        Call<BaseEntity<RecordTitle>> getRecordTitle(@Query("sessionId") String sessionId);

        @GET("chargeController/inviteFriendList")
        Call<BaseEntity<InvitedGuysBean>> getFriends(@Query("start") String start, @Query("pageSize") String pageSize, @Query("sessionId") String sessionId);

        /**
         * This method and the next one call the same shareSuccess endpoint. They differ only in
         * how the body is parsed: as BaseEntity<String> or as ShareSuccessBean. Retrofit rejects
         * null keys or values in the QueryMap.
         */
        @GET("userController/shareSuccess")
        Call<BaseEntity<String>> notifyServerSharedString(@QueryMap Map<String, Object> params);
        @GET("userController/shareSuccess")
        Call<ShareSuccessBean> notifyServerShared(@QueryMap Map<String, Object> params);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The Model call also takes a version, and getQRCode needs a fromType. Implementations
         * must supply these themselves.
         */
        public abstract void getInviteInfo(String sessionId, String appname);

        public abstract void getQRCode(String sessionId, String appname);
    }
}
