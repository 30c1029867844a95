/*
 * Presenter for the list screen. getWaWaData does nothing. getReserveData sends its arguments to
 * the model, with App.curVersion in place of reserveType and pos as a string, then passes the
 * ReserveBaseInfo reply to the view together with the caller's reserveType.
 */
package com.talrera.module.wawaList;

import com.talrera.bean.main.ReserveBaseInfo;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

public class WaWaListPresenter extends WaWaListMVP.Presenter {
    @Override
    public void getWaWaData(int pageNum, int pageSize, String tag) {
    }

    @Override
    public void getReserveData(String redisKey, String reserveOrderId, String dollCodeId, int reserveType, String roomId, int pos) {
        // reserveType never goes to the server; the callback captures it and hands it back so the
        // view can tell which kind of reserve the result belongs to.
        model.getReserveData(redisKey, reserveOrderId, dollCodeId, App.curVersion, roomId, pos + "").enqueue(new NetCallback<>(new BaseCallBack<ReserveBaseInfo>() {
            @Override
            public void onResult(ReserveBaseInfo result, int code) {
                view.showReserveResult(result, reserveType);
            }
        }));
    }
}
