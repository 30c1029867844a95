/*
 * Issues asynchronous live-room requests through the inherited model and reports each result back
 * through the inherited view. The request is queued with enqueue, and the view method runs only
 * when the response arrives, so the view should still be attached by then. outRoom discards its
 * response. giveUpKeep and refuseGame both report through handleComeAgain. enterRoom and
 * getReserveData also send App.curVersion and pass roomType as a decimal string.
 */
package com.talrera.module.wawajiLive;

import com.talrera.bean.main.ReserveBaseInfo;
import com.talrera.bean.wawajiLive.AudienceBaseInfo;
import com.talrera.bean.wawajiLive.EnterRoomBaseInfo;
import com.talrera.bean.wawajiLive.FlowInfo;
import com.talrera.bean.wawajiLive.GiveUpKeepEntity;
import com.talrera.bean.wawajiLive.YuyueInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

import org.json.JSONObject;

/**
 * Each call forwards to model and hands the result and status code to the matching view method.
 */
public class WawaPresenter extends IWawaMVP.Presenter {
    @Override
    public void outRoom(String sessionId, String roomId) {
        // The callback body is empty, so leaving the room gives the view no result and no error.
        model.outRoom(sessionId, roomId).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> baseEntity, int code) {

            }
        }.acceptNullData(true));
    }

    @Override
    public void enterRoom(String sessionId, String roomId, int roomType) {
        // roomType+"" turns the int into text, so 2 is sent as "2". App.curVersion goes in as the
        // third argument.
        model.enterRoom(sessionId, roomId, App.curVersion, roomType+"").enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<EnterRoomBaseInfo>>() {
            @Override
            public void onResult(BaseEntity<EnterRoomBaseInfo> result, int statusCode) {
                view.showEnterRoom(result, statusCode);
            }
        }));
    }

    @Override
    public void getAudienceList(String roomId) {
        model.getAudienceList(roomId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AudienceBaseInfo>>() {
            @Override
            public void onResult(BaseEntity<AudienceBaseInfo> result, int statusCode) {
                view.showAudienceList(result, statusCode);
            }
        }));
    }

    @Override
    public void getRankPeople(String roomId, String boxId) {
        // The result type is YuyueInfo, delivered to showRankInfo.
        model.getRankPeople(roomId, boxId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<YuyueInfo>>() {
            @Override
            public void onResult(BaseEntity<YuyueInfo> result, int statusCode) {
                view.showRankInfo(result, statusCode);
            }
        }));
    }

    @Override
    public void getReserveData(String sessionId, String marqueeId, String cash, String boxId, int roomType) {
        // Unlike the other calls, the result is a ReserveBaseInfo that is not wrapped in
        // BaseEntity.
        model.getReserveData(sessionId, marqueeId, cash, App.curVersion, boxId, roomType+"").enqueue(new NetCallback<>(new BaseCallBack<ReserveBaseInfo>() {
            @Override
            public void onResult(ReserveBaseInfo result, int statusCode) {
                view.showReserveResult(result, statusCode);
            }
        }));
    }

    @Override
    public void giveUpKeep(String secondType, String sessionId, String boxId) {
        // This shares handleComeAgain with refuseGame, so the view receives both responses through
        // one method.
        model.giveUpKeep(secondType, sessionId, boxId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<GiveUpKeepEntity>>() {
            @Override
            public void onResult(BaseEntity<GiveUpKeepEntity> result, int statusCode) {
                view.handleComeAgain(result, statusCode);
            }
        }));
    }

    @Override
    public void refuseGame(String sessionId, String reason) {
        // The reason string is passed to the model unchanged, and the result goes to the same
        // handler as giveUpKeep.
        model.refuseGame(sessionId, reason).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<GiveUpKeepEntity>>() {
            @Override
            public void onResult(BaseEntity<GiveUpKeepEntity> result, int statusCode) {
                view.handleComeAgain(result, statusCode);
            }
        }));
    }

    @Override
    public void startGame(String sessionId, String boxId) {
        // The FlowInfo result and status code reach the view through showStartGame.
        model.startGame(sessionId, boxId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<FlowInfo>>() {
            @Override
            public void onResult(BaseEntity<FlowInfo> result, int statusCode) {
                view.showStartGame(result, statusCode);
            }
        }));
    }
}
