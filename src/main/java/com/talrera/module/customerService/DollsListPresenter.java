/*
 * Sends catch-record requests through the model and reports each response to the view. Both the
 * game-record and the appeal-record requests count a response as a success only when the code is
 * 200 and the data is non-null. A success is passed to showGetGameRecord, and any other outcome
 * calls showLoadFail.
 */
package com.talrera.module.customerService;

import com.talrera.bean.dolls.DollsRecordEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.myinfo.userdolls.IUserDollsMVP;
import com.talrera.net.NetCallback;

public class DollsListPresenter extends IUserDollsMVP.Presenter {

    @Override
    public void requestUserDollsInfo(String uid, int page, int pageSize) {

    }

    @Override
    public void requestGetGameRecord(String sessionId, int page, int pageSize, String itemFrom) {

        // Uses the same success rule and view method as the appeal request below, so the view
        // cannot tell from the call which request produced the data.
        model.requestGetGameRecord(sessionId, page, pageSize, itemFrom).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<DollsRecordEntity>>() {
            @Override
            public void onResult(BaseEntity<DollsRecordEntity> result, int code) {
                if (code == 200) {
                    // A 200 response with null data is treated as a failure, not as an empty list.
                    if (result.data != null) {// 成功
                        view.showGetGameRecord(result.data);
                    } else {
                        view.showLoadFail();
                    }
                } else {
                    view.showLoadFail();
                }
            }
        }));

    }

    @Override
    public void requestGetAppealRecord(String sessionId) {
        // No page arguments are sent. The result reaches the same view method as game records,
        // which reads the appeal list when the screen's mode is 3.
        model.requestGetAppealRecord(sessionId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<DollsRecordEntity>>() {
            @Override
            public void onResult(BaseEntity<DollsRecordEntity> result, int code) {
                if (code == 200) {
                    if (result.data != null) {// 成功
                        view.showGetGameRecord(result.data);
                    } else {
                        view.showLoadFail();
                    }
                } else {
                    view.showLoadFail();
                }
            }
        }));
    }
}
