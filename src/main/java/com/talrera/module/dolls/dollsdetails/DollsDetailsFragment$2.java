/*
 * Handles a room-details response by reading isOpenBroadcast. The value 1 enters the live room for
 * waWaInfo; the values -1, 0 and any other value each show a toast instead. The activity and
 * waWaInfo fields must be set before the response arrives, because both are used here.
 */
package com.talrera.module.dolls.dollsdetails;

import com.talrera.bean.dolls.DollsDetailsEntity;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.agroa.WaWaLiveRoomAgroaActivity;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.ToastUtil;

    class DollsDetailsFragment$2 extends Tcallback<BaseEntity<DollsDetailsEntity>> {
         BaseActivity activity;
         WaWaListInfo waWaInfo;

        @Override
        public void onCallback(BaseEntity<DollsDetailsEntity> member, int position) {
            // A zero or negative code does nothing, so no toast is shown and the room is not
            // entered.
            if (position > 0) {
                final int isOpenBroadcast = member.data.isOpenBroadcast;
                if (isOpenBroadcast == -1) {
                    ToastUtil.showToast(activity, "该房间正在维护中，请稍后进入");
                } else if (isOpenBroadcast == 0) {
                    ToastUtil.showToast(activity, "主播还未开播，请稍后进入");
                } else if (isOpenBroadcast == 1) {
                    // Only the value 1 opens the live room.
                    WaWaLiveRoomAgroaActivity.start(activity, waWaInfo);
                } else {
                    // Any value outside -1, 0 and 1, for example 2, is treated as a finished
                    // broadcast.
                    ToastUtil.showToast(activity, "直播已结束");
                }
            }
        }
    }
