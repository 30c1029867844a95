package com.talrera.net.im;

import android.text.TextUtils;

import com.talrera.bean.im.Message;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.im.IMReceiverHandler;
import com.talrera.compose.im.IMUtils;
import com.talrera.repository.AppExecutors;
import com.talrera.module.app.App;
import com.talrera.repository.AppDatabase;
import com.talrera.repository.MsgType;
import com.talrera.repository.dao.MsgTypeDao;
import com.talrera.util.APPUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class MyIMReceiverHandler extends IMReceiverHandler {

    @Override
    public void handleCustomMsgReceived(String xml) {

    }

    @Override
    public void handleMsgReceived(String xml) {
        Message message = IMUtils.parseXml(xml, Message.class);
        if (message == null) return;
        // Defaulting to the current epoch seconds keeps Long.parseLong on message.at from failing
        // later.
        if (TextUtils.isEmpty(message.at)) message.at = (System.currentTimeMillis() / 1000) + ""; // 部分消息没有时间戳
        if (message.type.equals("system")) {
            // Storage and the unread counter run on the disk thread; the receipt and the EventBus
            // post below do not wait for them.
            AppExecutors.diskIO().execute(() -> {
                String type;
                String systemMessageType = message.systemMessageType;
                // Any subtype other than Order or Activity, including null, is stored as Inform,
                // so type is never empty.
                if (TextUtils.equals(Message.Order, systemMessageType)) {
                    type = Message.Order;
                    message.systemMessageType = type;
                } else if (TextUtils.equals(Message.Activity, systemMessageType)) {
                    type = Message.Activity;
                    message.systemMessageType = type;
                } else {
                    type = Message.Inform;
                    message.systemMessageType = type;
                }
                message.save();
                if (!TextUtils.isEmpty(type)) {
                    MsgTypeDao msgTypeDao = AppDatabase.getInstance(App.mContext).unreadDao();
                    // The unread count is kept per user and per type; a missing row starts at
                    // zero, so the first message gives 1.
                    MsgType msgType = msgTypeDao.get(App.myAccount.data.userId, type);
                    if (msgType == null) {
                        msgType = new MsgType();
                    }
                    msgType.setUserId(App.myAccount.data.userId);
                    msgType.setUnread(msgType.getUnread() + 1);
                    msgType.setType(type);
                    msgType.setTime(Long.parseLong(message.at));
                    // Preview text is the subject, or the body when the subject is empty.
                    msgType.setContent(TextUtils.isEmpty(message.subject) ? message.body : message.subject);
                    msgTypeDao.insert(msgType);
                }

                // Failures in event reporting are swallowed; the message and unread count are
                // already stored by then.
                try {
                    String message_type = TextUtils.equals(Message.Order, type) ? "订单信息"
                            : TextUtils.equals(Message.Activity, type) ? "活动消息"
                            : "通知消息";
                    Map<String, Object> map = new HashMap<>();
                    map.put("event_type", message_type);
                    map.put("event_content", message.subject);
                    map.put("target_url", message.url);
                    map.put("send_type", "站内信");
                    APPUtils.eventPoint("MessageReceived", map);
                } catch (Exception e) {
                }

            });
            // 回执系统消息
            Message rsp = new Message();
            // The receipt swaps from and to and echoes message_id, so the sender can match it.
            rsp.from = message.to;
            rsp.to = message.from;
            rsp.type = "result";
            rsp.message_id = message.message_id;
            IMClient.getIns().sendMessage(IMUtils.toXml(rsp));
        }

        // Every parsed message is posted, system or not, possibly before its disk save has
        // finished.
        EventBus.getDefault().post(message);
    }
}
