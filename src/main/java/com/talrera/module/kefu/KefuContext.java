package com.talrera.module.kefu;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.talrera.bean.account.Account;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.MyContext;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KefuContext {
    private UIProvider uiProvider;
    public static final String IMNumber = "YOUR_IM_NUMBER"; // 客服 im号码
    public static KefuContext instance = new KefuContext();
    public static boolean StaffClosed = true;

    public synchronized static KefuContext getInstance() {
        return instance;
    }

    public void init(Context context) {
        if(!APPUtils.supportKefu()) {
            return;
        }
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_APP_KEY");
        options.setTenantId("YOUR_TENANT_ID");
        options.showAgentInputState().showVisitorWaitCount();
        options.setConsoleLog(false);
        boolean ret = ChatClient.getInstance().init(context, options);
        if (ret) {
            uiProvider = UIProvider.getInstance();
            uiProvider.init(context);
            initUserProfileProvider(context);
            initListeners();
        }
    }

    private void initUserProfileProvider(Context context) {
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
                if (message.direct() == Message.Direct.RECEIVE) {
                    if (usernickView != null) {
                        usernickView.setText(context.getString(R.string.fe));
                    }
                    if (userAvatarView != null) {
                        userAvatarView.setImageResource(R.drawable.qk);
                    }

                } else {
                    if (userAvatarView != null) {
                        ImageUtil.loadRoundImg(userAvatarView, App.myAccount.data.getAvatar());
                    }

                    if (usernickView != null) {
                        boolean vip = App.myAccount.data.isVip();
                        String format = String.format("%s_%s%s", context.getString(R.string.ff).toUpperCase(), vip ? "VIP_" : "", Account.curUid());
                        usernickView.setText(format);
                    }
                }
            }
        });
    }

    public void pushActivity(Activity activity) {
        uiProvider.pushActivity(activity);
    }

    public void popActivity(Activity activity) {
        uiProvider.popActivity(activity);
    }


    private void initListeners() {
        registerMessageListener();
    }

    private void registerMessageListener() {
        ChatClient.getInstance().chatManager().addMessageListener(new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> messages) {
                for (Message message : messages) {
                    if (MessageHelper.ExtMsgType.GeneralMsg.equals(MessageHelper.getMessageExtType(message))) {
                        boolean isClosed = isServiceSessionClosed(message);
                        if (isClosed) {
                            StaffClosed = true;
                        } else {
                            StaffClosed = false;
                        }
                    }
                }

                if (!MyContext.inKefuConversation) {
                    int unreadCount = MMKV.defaultMMKV().decodeInt("kefu_m_c30", 0);
                    unreadCount += messages.size();
                    EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_KEFU_MSG, unreadCount));
                    MMKV.defaultMMKV().encode("kefu_m_c30", unreadCount);
                }
                if(messages.isEmpty() || MyContext.isAppShown())
                    return;
                showNotification(messages.get(0));
            }

            @Override
            public void onCmdMessage(List<Message> messages) {
            }

            @Override
            public void onMessageStatusUpdate() {

            }

            @Override
            public void onMessageSent() {

            }
        });
    }


    /**
     * 判断消息是否是会话关闭事件
     */
    static boolean isServiceSessionClosed(Message msg) {
        boolean isClosed = false;

        org.json.JSONObject weichat = MessageHelper.getContainerObject(msg, "weichat");
        if (weichat != null) { //扩展的weichat不存在不响应会话关闭事件
            if (!weichat.isNull("event")) {
                try {
                    org.json.JSONObject event = weichat.getJSONObject("event");
                    if (!event.isNull("eventName") && event.getString("eventName").equals("ServiceSessionClosedEvent")) {
                        isClosed = true;
                    }
                } catch (JSONException e) {

                }
            }
        }

        return isClosed;
    }

    public String getEventNameByNotification(Message msg) {
        String eventName = null;
        try {
            org.json.JSONObject weichat = msg.getJSONObjectAttribute("weichat");
            if (weichat != null && weichat.has("event")) {
                JSONObject event = weichat.getJSONObject("event");
                if (event != null && event.has("eventName")) {
                    eventName = event.getString("eventName");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return eventName;
    }

    public Notifier getNotifier(){
        return uiProvider.getNotifier();
    }


    private void showNotification(Message iMMessage) {
        EMTextMessageBody textMessageBody = null;
        if (iMMessage.body() instanceof EMTextMessageBody) {
            textMessageBody = (EMTextMessageBody) iMMessage.body();
        }
        if (textMessageBody != null && !TextUtils.isEmpty(textMessageBody.getMessage())) {
            Context context = App.mContext;
            String title = "客服消息";
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "kefu");
            builder.setTicker(title).setWhen(System.currentTimeMillis()).setContentTitle(title)
                    .setContentText(textMessageBody.getMessage())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_launcher))
                    .setSmallIcon(R.drawable.app_launcher).setAutoCancel(true).setOnlyAlertOnce(true).setChannelId(context.getPackageName());

            //设置点击事件
            Intent intent = KefuLogin.createIntent(App.mContext, null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_FROM_BACKGROUND);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(context.getPackageName(),
                        "notice", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableVibration(false);
                notificationChannel.enableLights(false);
                notificationChannel.setVibrationPattern(new long[]{0});
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(101, builder.build());
        }
    }
}
