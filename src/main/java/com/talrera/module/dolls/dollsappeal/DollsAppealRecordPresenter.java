package com.talrera.module.dolls.dollsappeal;

import com.talrera.bean.dolls.DollsAppealDetailInfo;
import com.talrera.bean.dolls.DollsAppealRecordInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

/**
 * Loads the appeal records and the rounds of one record; any failure reaches the view as
 * showLoadFail.
 */
public class DollsAppealRecordPresenter extends IDollsAppealRecordMVP.Presenter {

    @Override
    public void getDollsAppealRecord(int pageNo, int pageSize) {
        model.getDollsAppealRecord(pageNo, pageSize).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<DollsAppealRecordInfo>>() {
            @Override
            public void onResult(BaseEntity<DollsAppealRecordInfo> result, int code) {
                if (code == 200 && result != null && result.data != null) {
                    view.showDollsAppealRecord(result.data);
                } else {
                    view.showLoadFail();
                }
            }
        }));
    }

    @Override
    public void getDollsAppealDetail(String mergeId) {
        model.getDollsAppealDetail(mergeId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<DollsAppealDetailInfo>>() {
            @Override
            public void onResult(BaseEntity<DollsAppealDetailInfo> result, int code) {
                if (code == 200 && result != null && result.data != null) {
                    view.showDollsAppealDetail(result.data.infoList);
                } else {
                    view.showLoadFail();
                }
            }
        }));
    }
}
