/*
 * Fetches one doll's details from the model and passes them to the view's showDollsDetails on a
 * 200 response.
 */
package com.talrera.module.dolls.dollsdetails;

import com.talrera.bean.dolls.DollsDetailsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

public class DollsDetailsPresenter extends IDollsDetailsMVP.Presenter {

    @Override
    public void requestDollsDetails(String dollId) {
        model.requestDollsDetails(dollId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<DollsDetailsEntity>>() {
            @Override
            public void onResult(BaseEntity<DollsDetailsEntity> result, int responseCode) {
                // Any other response code is ignored, so the view is never called on failure.
                if (responseCode == 200) {
                    if (result != null) {
                        // result.data may still be null here; showDollsDetails returns without
                        // changes in that case.
                        view.showDollsDetails(result.data);
                    }
                }
            }
        }));
    }
}
