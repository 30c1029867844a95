/*
 * Passes the view's requests to the model and hands the results back to the view. loadMyAppeal
 * forwards whatever reaches its callback to showMyAppeal. sendAppeal reports only positive events
 * through showSendAppealResult.
 */
package com.talrera.module.appeal;

import com.talrera.bean.other.AppealEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;

import java.util.ArrayList;

public class AppealPresenter extends IAppealMVP.Presenter {

    @Override
    void loadMyAppeal(String sessionId, String gameRecordId , String roomId) {
        // Code 100 goes on the callback's ignore list so that response still reaches showMyAppeal,
        // which can show the empty state for it.
        final ArrayList<Integer> ignoreCodes = new ArrayList<>();
        ignoreCodes.add(100);
        model.getMyAppeal(sessionId,gameRecordId,roomId).enqueue(new Tcallback<BaseEntity<AppealEntity>>() {
            @Override
            public void onCallback(BaseEntity<AppealEntity> httpResult, int event) {
                view.showMyAppeal(httpResult,event);
            }
        }.setIgnoreCode(ignoreCodes));
    }

    @Override
    void sendAppeal(String sessionId, String gameRecordId, String problemName, String reasonId, String caption) {
        model.sendAppeal(sessionId, gameRecordId, problemName, reasonId, caption).enqueue(new Tcallback<BaseEntity>() {
            @Override
            public void onCallback(BaseEntity httpResult, int event) {
                if (event > 0) view.showSendAppealResult(httpResult.msg);
            }
        });
    }
}
