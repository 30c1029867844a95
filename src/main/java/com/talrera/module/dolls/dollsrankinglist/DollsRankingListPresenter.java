/*
 * Requests one ranking page through the model and enqueues the call. Only a result with code 200
 * and non-null data reaches view.showRankingList; for any other outcome the fragment receives no
 * call for that page.
 */
package com.talrera.module.dolls.dollsrankinglist;

import com.talrera.bean.dolls.DollsRankingListEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

public class DollsRankingListPresenter extends IDollsRankingListMVP.Presenter {

    @Override
    public void requestDollsRankingList(int page, int pageSize) {
        model.requestDollsRankingList(page, pageSize).enqueue(new NetCallback<BaseEntity<DollsRankingListEntity>>(new BaseCallBack<BaseEntity<DollsRankingListEntity>>() {
            @Override
            public void onResult(BaseEntity<DollsRankingListEntity> dollsRankingListEntityBaseEntity, int code) {
                // Both the 200 code and a non-null data field are required before the view is
                // touched.
                if (code == 200) {
                    if (dollsRankingListEntityBaseEntity.data != null) {
                        view.showRankingList(dollsRankingListEntityBaseEntity.data);
                    }
                }
            }
        }));
    }
}
