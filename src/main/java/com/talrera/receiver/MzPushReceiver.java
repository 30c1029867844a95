/*
 * Handles Meizu push SDK callbacks. Registration results, from both onRegisterStatus and the
 * deprecated onRegister, store the push id under the MMKV key "other_to_ken", with "other_ty_pe"
 * set to "meizu". These are the same keys MiPushMessageReceiver writes, so whichever registration
 * runs last decides the stored values. Notification taps decode the self-defined content as JSON
 * and pull out its "url". Like the Mi receiver, they then either launch WelcomeActivity with that
 * url or post an EVENT_PUSH_JUMP MsgEvent, depending on Account.isSidInvalid(). The remaining
 * callbacks only log.
 */
package com.talrera.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talrera.bean.account.Account;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.util.LogUtil;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 魅族推送
 */
public class MzPushReceiver extends MzPushMessageReceiver {


    @Override
    public void onMessage(Context context, String message) {
        LogUtil.i("魅族拿到 onMessage " + message);

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        LogUtil.i("魅族拿到 onPushStatus " + pushSwitchStatus.toString());

    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        LogUtil.i("魅族拿到 onRegisterStatus " + registerStatus.toString());
        String deviceId = registerStatus.getPushId();
        // A null or empty push id is ignored, leaving any earlier token and type in place.
        if (!TextUtils.isEmpty(deviceId)) {
            MMKV.defaultMMKV().encode("other_to_ken", deviceId);
            MMKV.defaultMMKV().encode("other_ty_pe", "meizu");
        }
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        LogUtil.i("魅族拿到 onUnRegisterStatus " + unRegisterStatus.toString());

    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        LogUtil.i("魅族拿到 onSubTagsStatus " + subTagsStatus.toString());

    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        LogUtil.i("魅族拿到 onSubAliasStatus " + subAliasStatus.toString());

    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        LogUtil.i("当前 魅族手机消息被点击了" + mzPushMessage.getTitle() + mzPushMessage.getContent() + mzPushMessage.getSelfDefineContentString());
        try {
            // The contains("url") test is a plain substring check on the raw string, so it only
            // screens before parsing; the real key lookup happens after Gson decodes the text.
            if (!TextUtils.isEmpty(mzPushMessage.getContent()) && mzPushMessage.getSelfDefineContentString().contains("url")) {
                Map<String, String> map = new HashMap();
                // Gson is handed the raw HashMap class and builds a map from the JSON object, so
                // {"url":"x"} gives url "x". Malformed JSON throws JsonSyntaxException, which is
                // caught below and only printed, so nothing is opened.
                map = new Gson().fromJson(mzPushMessage.getSelfDefineContentString(), map.getClass());
                String url = map.get("url");
                if (!TextUtils.isEmpty(url)) {
                    // Same split as the Mi receiver: when the check returns true, WelcomeActivity
                    // starts in a new task with the url as an extra; otherwise the url is posted
                    // on the default EventBus.
                    if (Account.isSidInvalid()) {
                        //发送application启动
                        Intent intent = new Intent();
                        intent.setClass(context, WelcomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                        return;
                    }
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_PUSH_JUMP, url));
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }


    //TODO:弃用
    @Override
    @Deprecated
    public void onUnRegister(Context context, boolean success) {
        LogUtil.i("魅族拿到 onUnRegister ");

    }

    //TODO:弃用
    @Override
    @Deprecated
    public void onRegister(Context context, String deviceId) {
        LogUtil.i("魅族拿到---------------" + deviceId);
        // Writes the same keys as onRegisterStatus, so if both callbacks fire, the values are
        // simply written twice.
        if (!TextUtils.isEmpty(deviceId)) {

            MMKV.defaultMMKV().encode("other_to_ken", deviceId);
            MMKV.defaultMMKV().encode("other_ty_pe", "meizu");
        }
    }
}
