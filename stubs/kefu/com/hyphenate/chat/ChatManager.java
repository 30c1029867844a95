// Plain stand-in for the Hyphenate (Easemob) help-desk chat SDK (a chat service, not rebuilt):
// the members the app's module/kefu calls. The help desk is never reachable here: init and
// login fail cleanly, and messages stay local.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.ValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps messages locally per peer. Nothing reaches the help desk: a sent message is kept with
 * status FAIL, and session or welcome queries answer with an error.
 */
public class ChatManager {
    public static final int ERROR_UNAVAILABLE = 2;

    private final Map<String, Conversation> conversations = new HashMap<>();
    private final List<MessageListener> listeners = new ArrayList<>();

    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageStatusUpdate();

        void onMessageSent();
    }

    public synchronized Conversation getConversation(String username) {
        Conversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new Conversation();
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public void saveMessage(Message message) {
        String peer = message.direct() == Message.Direct.RECEIVE ? message.getFrom() : message.getTo();
        getConversation(peer).messages.add(message);
    }

    public void sendMessage(Message message) {
        message.setStatus(Message.Status.FAIL);
        saveMessage(message);
        for (MessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessageStatusUpdate();
        }
    }

    public void getCurrentSessionId(String toUser, ValueCallBack<String> callback) {
        callback.onError(ERROR_UNAVAILABLE, "help desk is not available");
    }

    public void getEnterpriseWelcome(ValueCallBack<String> callback) {
        callback.onError(ERROR_UNAVAILABLE, "help desk is not available");
    }

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }
}
