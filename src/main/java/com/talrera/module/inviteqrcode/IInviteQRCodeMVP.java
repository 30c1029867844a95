/*
 * Describes the invite screen's contract. The Model holds GETs for the invite info, the QR
 * picture, the record title, the friend list and share-success reporting, and the view gets the
 * invite info and QR results, each with an eventType.
 */
package com.talrera.module.inviteqrcode;

import com.talrera.bean.other.InviteBean;
import com.talrera.bean.other.QRCodeBaseInfo;
import com.talrera.bean.other.RecordTitle;
import com.talrera.bean.other.ShareSuccessBean;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IInviteQRCodeMVP {
    interface View extends BaseView {
        /**
         * Each callback receives the whole BaseEntity wrapper, not just its payload, plus an int
         * eventType that the caller chooses.
         */
        void showInvite(BaseEntity<InviteBean> inviteBaseInfo, int eventType);

        void showQRCode(BaseEntity<QRCodeBaseInfo> qrCodeBaseInfo, int eventType);
    }

    interface Model {
        /**
         * The invite info and the QR picture are both selected only by the platform query value,
         * and neither call takes a sessionId.
         */
        @GET("userController/myInviteInfo")
        Call<BaseEntity<InviteBean>> getInviteInfo(@Query("platform") String platform);

        @GET("userController/myInvitePicture")
        Call<BaseEntity<QRCodeBaseInfo>> getQRCode(@Query("platform") String platform);

        /**
         * This is the only Model call here keyed by sessionId.
         */
        @GET("userController/getRecordTitle")
        Call<BaseEntity<RecordTitle>> getRecordTitle(@Query("sessionId") String sessionId);

        /**
         * Takes no parameters, yet parses into the same BaseEntity<InviteBean> as getInviteInfo.
         */
        @GET("chargeController/inviteFriendList")
        Call<BaseEntity<InviteBean>> getInviteList();

        /**
         * This method and the next one call the same shareSuccess endpoint. They differ only in
         * how the body is parsed: as BaseEntity<String> or as BaseEntity<ShareSuccessBean.Data>. Retrofit rejects
         * null keys or values in the QueryMap.
         */
        @GET("userController/shareSuccess")
        Call<BaseEntity<String>> notifyServerSharedString(@QueryMap Map<String, Object> params);
        /**
         * ShareSuccessBean here is the imported com.talrera.bean.other class, which shadows the
         * same-named class in this package.
         */
        @GET("userController/shareSuccess")
        Call<BaseEntity<ShareSuccessBean.Data>> notifyServerShared(@QueryMap Map<String, Object> params);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getInviteInfo(String sessionId, String appname);

        public abstract void getQRCode(String sessionId, String appname);
    }
}
