package com.talrera.module.dolls.dollsdetails;

import com.talrera.bean.dolls.DollsDetailsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

 class DollsDetailsFragment$3 extends Tcallback<BaseEntity<JSONObject>> {
        DollsDetailsFragment fragment;
        BaseViewHolder holder;
        DollsDetailsEntity detail;
        BaseActivity activity;
        @Override
        public void onCallback(BaseEntity<JSONObject> member, int position) {
            if (position > 0) {
                // The remind flag flips only on a positive position, and the button's activated
                // state follows it.
                detail.setRemind(!detail.isRemindSet());
                holder.setActivated(R.id.v0, detail.isRemindSet());
                if (fragment.waWaInfo != null) {
                    MsgEvent msgEvent = MsgEvent.obtain(1027);
                    // Event 1027 carries waWaInfo with its updated subscribeStatus. It is posted
                    // only when the fragment has a waWaInfo.
                    fragment.waWaInfo.subscribeStatus = detail.isSettingRemind;
                    msgEvent.obj = fragment.waWaInfo;
                    EventBus.getDefault().post(msgEvent);
                }
            }
            // The loading progress is dismissed on every outcome, including failure.
            activity.dismissLoadingProgress();
        }
    }
