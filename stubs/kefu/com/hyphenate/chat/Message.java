// Plain stand-in for the Hyphenate (Easemob) help-desk chat SDK (a chat service, not rebuilt):
// the members the app's module/kefu calls. The help desk is never reachable here: init and
// login fail cleanly, and messages stay local.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** One chat message with a text body and JSON attributes. */
public class Message {
    public enum Type {
        TXT
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL
    }

    private final Type type;
    private final Direct direct;
    private final JSONObject attributes = new JSONObject();
    private EMTextMessageBody body;
    private String from;
    private String to;
    private long messageTime = System.currentTimeMillis();
    private Status status;
    private String msgId;

    private Message(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static Message createReceiveMessage(Type type) {
        return new Message(type, Direct.RECEIVE);
    }

    public static Message createTxtSendMessage(String content, String to) {
        Message message = new Message(Type.TXT, Direct.SEND);
        message.body = new EMTextMessageBody(content);
        message.to = to;
        return message;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public EMTextMessageBody body() {
        return body;
    }

    public void setBody(EMTextMessageBody body) {
        this.body = body;
    }

    public void setAttribute(String key, JSONObject value) {
        try {
            attributes.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The JSON attribute under key, or null. */
    public JSONObject getJSONObjectAttribute(String key) {
        return attributes.optJSONObject(key);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /** Attaches an order card: msgtype.order. */
    public void addContent(OrderInfo orderInfo) {
        JSONObject msgtype = attribute("msgtype");
        try {
            msgtype.put("order", orderInfo.toJson());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Attaches the visitor's details: weichat.visitor. */
    public void addContent(VisitorInfo visitorInfo) {
        if (visitorInfo == null) {
            return;
        }
        JSONObject weichat = attribute("weichat");
        try {
            weichat.put("visitor", visitorInfo.toJson());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private JSONObject attribute(String key) {
        JSONObject value = attributes.optJSONObject(key);
        if (value == null) {
            value = new JSONObject();
            setAttribute(key, value);
        }
        return value;
    }
}
