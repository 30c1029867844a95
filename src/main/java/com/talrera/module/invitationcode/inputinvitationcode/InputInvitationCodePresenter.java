/*
 * Handles two requests for the invitation screen. inputInvitationCode submits the typed code
 * through the model; it hides the loading indicator on every result but passes the result to
 * handleResult only for a non-null body with code 200. queryInvitaion creates the invite service
 * from App.mContext.retrofit, asks for "Android" invite info, and reports whether isShowInvite
 * equals 1 through handleAlreadyInput.
 */
package com.talrera.module.invitationcode.inputinvitationcode;

import com.talrera.bean.other.BaseBean;
import com.talrera.bean.other.InviteBean;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.inviteqrcode.IInviteQRCodeMVP;
import com.talrera.net.NetCallback;

public class InputInvitationCodePresenter extends IInputInvitationCodeMVP.Presenter {
    @Override
    public void inputInvitationCode(String sessionId, String invitationCode) {
        model.inputInvitationCode(invitationCode).enqueue(new NetCallback<BaseBean>(new BaseCallBack<BaseBean>() {
            @Override
            public void onResult(BaseBean baseBean, int code) {
                // hideLoading runs before the result is checked, so the indicator closes for every
                // code the callback receives.
                view.hideLoading();
                if (baseBean != null && code == 200) {
                    view.handleResult(baseBean);
                }
            }
        }));
    }

    @Override
    public void queryInvitaion(String sessionId) {
        App.mContext.retrofit.create(IInviteQRCodeMVP.Model.class).getInviteInfo("Android")
                .enqueue(new Tcallback<BaseEntity<InviteBean>>() {

                    @Override
                    public void onCallback(BaseEntity<InviteBean> entity, int code) {
                        // Only a positive code reaches the view; isShowInvite of 1 maps to true,
                        // and any other value maps to false.
                        if (code > 0) {
                            view.handleAlreadyInput(entity.data.isShowInvite == 1);
                        }
                    }
                });
    }
}
