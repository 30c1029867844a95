/*
 * Describes the contract for entering an invitation code and checking whether one was already
 * entered. The Model has two GETs, and the view reacts through hideLoading, a yes/no flag and the
 * raw submit result.
 */
package com.talrera.module.invitationcode.inputinvitationcode;

import com.talrera.bean.other.BaseBean;
import com.talrera.bean.other.InvitationEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IInputInvitationCodeMVP {
    interface View extends BaseView {
        void hideLoading();

        /**
         * The view receives only a boolean here, not the InvitationEntity that queryInvitation
         * returns.
         */
        void handleAlreadyInput(boolean isYes);

        void handleResult(BaseBean baseBean);
    }

    interface Model {


        /**
         * This reply is a bare BaseBean and is not wrapped in BaseEntity like the other calls. The
         * view's handleResult takes the same type.
         */
        @GET("chargeController/invitation")
        Call<BaseBean> inputInvitationCode(@Query("inviteCode") String inviteCode);

        @GET("chargeController/queryInvitation")
        Call<BaseEntity<InvitationEntity>> queryInvitation(@Query("sessionId") String sessionId);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void inputInvitationCode(String sessionId, String inviteCode);

        public abstract void queryInvitaion(String session);


    }
}
