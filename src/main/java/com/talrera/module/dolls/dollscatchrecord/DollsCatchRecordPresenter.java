/*
 * Asks the model for one page of a room's capture records. Only a 200 result with data reaches the
 * view, converted into DollsCatchRecordEntity through showCatchRecordsList.
 */
package com.talrera.module.dolls.dollscatchrecord;

import com.talrera.bean.dolls.DollsCatchRecordEntity;
import com.talrera.bean.dolls.DollsCatchRecordEntityNew;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

public class DollsCatchRecordPresenter extends IDollsCatchRecordMVP.Presenter {

    @Override
    public void requestCatchRecords(String roomId,String page,String pageSize) {
        model.requestCatchRecords(roomId,page, pageSize).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<DollsCatchRecordEntityNew>>() {
            @Override
            public void onResult(BaseEntity<DollsCatchRecordEntityNew> result, int responseCode) {
                // Any other response code is dropped without telling the view.
                if (responseCode == 200) {
                    DollsCatchRecordEntity dce = null;
                    // A 200 response with null data is also ignored, so the view is only called
                    // with a non-null entity.
                    if (result.data != null) {
                        dce = new DollsCatchRecordEntity(result.data);
                        view.showCatchRecordsList(dce);
                    }
                }
            }
        }));
    }
}
