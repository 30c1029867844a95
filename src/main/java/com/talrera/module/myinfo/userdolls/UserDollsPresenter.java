/*
 * Asks the model for one page of a user's dolls and hands the result to the view. A non-200 code
 * triggers the load-failure display. The remaining contract methods do nothing.
 */
package com.talrera.module.myinfo.userdolls;

import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

public class  UserDollsPresenter extends IUserDollsMVP.Presenter {
    @Override
    public void requestUserDollsInfo(String userId, int page, int pageSize) {
        ((IUserDollsMVP.Model) model).requestUserDollsInfo(userId, page, pageSize)
                .enqueue(new NetCallback<BaseEntity<UserDollsEntity>>(new BaseCallBack<BaseEntity<UserDollsEntity>>() {
                    @Override
                    public void onResult(BaseEntity<UserDollsEntity> response, int what) {
                        if (what == 200) {
                            // A 200 response whose data is null reaches neither showUserDollsInfo
                            // nor showLoadFail, so the view gets no callback at all.
                            if (response.data != null) {
                                view.showUserDollsInfo(response.data);
                            }

                        } else {
                            view.showLoadFail();
                        }
                    }
                }));
    }

    protected void initRequest() {

    }

    @Override
    public void requestGetGameRecord(String sessionId, int page, int status, String sendId) {

    }

    @Override
    public void requestGetAppealRecord(String catchId) {

    }
}
