/*
 * Requests invite and QR code data from the model and passes each reply to the view. getInviteInfo
 * feeds one reply to both screens: it hands the reply to showInvite, then copies its code and msg,
 * plus a QRCodeBaseInfo built from its data, into a new entity for showQRCode. getQRCode passes
 * its reply straight to showQRCode. Both methods ignore packageId and mchId and send the fixed
 * string "Android".
 */
package com.talrera.module.inviteqrcode;

import com.talrera.bean.other.InviteBean;
import com.talrera.bean.other.QRCodeBaseInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

public class InviteQRCodePresenter extends IInviteQRCodeMVP.Presenter {

    @Override
    public void getInviteInfo(String packageId, String mchId) {
        model.getInviteInfo("Android").enqueue(new NetCallback<BaseEntity<InviteBean>>(new BaseCallBack<BaseEntity<InviteBean>>() {
            @Override
            public void onResult(BaseEntity<InviteBean> entity, int errorId) {
                view.showInvite(entity, errorId);

                // Reshapes the invite reply so the QR code part of the view is filled from this
                // one request.
                BaseEntity<QRCodeBaseInfo> entityQR = new BaseEntity<>();
                entityQR.code = entity.code;
                entityQR.data = new QRCodeBaseInfo(entity.data);
                entityQR.msg = entity.msg;

                view.showQRCode(entityQR, errorId);
            }
        }));
    }

    @Override
    public void getQRCode(String packageId, String mchId) {
        model.getQRCode("Android").enqueue(new Tcallback<BaseEntity<QRCodeBaseInfo>>() {
            @Override
            public void onCallback(BaseEntity<QRCodeBaseInfo> entity, int errId) {
                view.showQRCode(entity, errId);
            }
        });
    }
}
