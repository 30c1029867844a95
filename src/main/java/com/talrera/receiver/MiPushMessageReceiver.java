/*
 * Receives Mi push SDK callbacks and handles two of them. A successful register command stores the
 * first command argument under the MMKV key "other_to_ken", with "other_ty_pe" set to "xiaomi". A
 * tap on a notification reads its "url" extra and, depending on Account.isSidInvalid(), either
 * starts WelcomeActivity carrying that url or posts an EVENT_PUSH_JUMP MsgEvent on the default
 * EventBus. The other callbacks do nothing.
 */
package com.talrera.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talrera.bean.account.Account;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.util.LogUtil;
import com.tencent.mmkv.MMKV;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 小米推送
 */
public class MiPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtil.d("小米推送消息:onReceiveRegisterResult");
        //成功注册后，会触发该方法，获取registerId
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A null or too-short argument list yields null rather than throwing; with a one-element
        // list, cmdArg1 is that element.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Only result code 0 counts as success; any other code leaves the previously stored
            // token and type untouched.
            if (message.getResultCode() == 0L) {
                LogUtil.d("小米推送消息:onReceiveRegisterResult   " + cmdArg1);
                MMKV.defaultMMKV().encode("other_to_ken", cmdArg1);
                MMKV.defaultMMKV().encode("other_ty_pe", "xiaomi");
            }
        }

    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtil.d("小米推送消息:通知栏消息被点击啦");
        if (message == null) {
            return;
        }
        Map extra;
        if ((extra = message.getExtra()) != null && extra.containsKey("url")) {
            // The cast expects the extra's value to be a String.
            String url = (String) extra.get("url");
            if (!TextUtils.isEmpty(url)) {
                // When the check returns true, the url travels as an intent extra to
                // WelcomeActivity, started with FLAG_ACTIVITY_NEW_TASK because a receiver's
                // context is not an activity; otherwise the url goes to EventBus subscribers, and
                // only one of the two paths runs per tap.
                if (Account.isSidInvalid()) {
                    //发送application启动
                    Intent intent = new Intent(context, WelcomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                    return;
                }
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_PUSH_JUMP, url));
            }
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
    }

}
