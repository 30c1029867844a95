/*
 * Handles Vivo push callbacks. A tapped notification with a url parameter is posted as a sticky
 * event while the session id is invalid, and otherwise opens HomeActivity with the url. A new
 * registration id is stored in MMKV together with the type "vivo" and then announced by an event.
 */
package com.talrera.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talrera.bean.account.Account;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.main.HomeActivity;
import com.talrera.util.LogUtil;
import com.tencent.mmkv.MMKV;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.Map;

import de.greenrobot.event.EventBus;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        // Any exception, including one from a null params map, is only printed, so a bad
        // notification does not crash the receiver.
        try {
            //返回的内容是个map，key为url
            Map<String, String> ex = upsNotificationMessage.getParams();
            String url = ex.get("url");
            if (url != null) {
                // A sticky event is kept by EventBus, so a subscriber that registers later still
                // receives the jump.
                if (Account.isSidInvalid()) {
                    EventBus.getDefault().postSticky(MsgEvent.obtain(MyConstants.EVENT_PUSH_JUMP, url));
                } else {
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("url", url);
                    // A receiver's context need not be an Activity, and starting an activity from
                    // such a context requires this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        // Null or empty ids are logged and not stored, so any token saved earlier stays.
        if (TextUtils.isEmpty(regId)) {
            LogUtil.d("vivo push token 为 null");
            return;
        }
        LogUtil.d( "vivo push receive id: " + regId);
        // 保存token到本地
        MMKV.defaultMMKV().encode("other_to_ken", regId);
        MMKV.defaultMMKV().encode("other_ty_pe", "vivo");
        // Posted after both values are written, so subscribers can read the stored token and type.
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_PUSH_TOKEN));
    }
}
