/*
 * Presenter for the main screen contract. Only getBanner does any work: it requests banners with
 * the current session id and passes the response and code straight to the view's showBanner. The
 * other three contract methods have empty bodies. App.myAccount must be set before getBanner is
 * called.
 */
package com.talrera.module.main;

import com.talrera.bean.main.BannerBaseInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

public class MainPresenter extends IMainMVP.Presenter {

    @Override
    public void getLoginSignInfo(String session, String status) {
    }

    @Override
    public void signReward(int itemtype, String itemid) {
    }

    @Override
    public void getWaWaData(String sessionId, int pageIndex, int pageSize, String selectedType) {
    }

    @Override
    public void getBanner() {
        ((IMainMVP.Model) model).getBanner(App.myAccount.data.sessionId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<BannerBaseInfo>>() {
                    @Override
                    public void onResult(BaseEntity<BannerBaseInfo> response, int rspCode) {
                        ((IMainMVP.View) view).showBanner(response, rspCode);
                    }
                }));
    }
}
