// Plain stand-in for the Hyphenate (Easemob) help-desk chat SDK (a chat service, not rebuilt):
// the members the app's module/kefu calls. The help desk is never reachable here: init and
// login fail cleanly, and messages stay local.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

import org.json.JSONObject;

/** Reads the kind of a message from its JSON attributes. */
public class MessageHelper {
    public enum ExtMsgType {
        GeneralMsg, OrderMsg, EvaluationMsg, RobotMenuMsg
    }

    /** msgtype.choice is a robot menu, msgtype.order an order card, weichat.ctrlType "inviteEnquiry" an evaluation. */
    public static ExtMsgType getMessageExtType(Message message) {
        JSONObject msgtype = message.getJSONObjectAttribute("msgtype");
        if (msgtype != null) {
            if (msgtype.has("choice")) {
                return ExtMsgType.RobotMenuMsg;
            }
            if (msgtype.has("order")) {
                return ExtMsgType.OrderMsg;
            }
        }
        JSONObject weichat = message.getJSONObjectAttribute("weichat");
        if (weichat != null && "inviteEnquiry".equals(weichat.optString("ctrlType"))) {
            return ExtMsgType.EvaluationMsg;
        }
        return ExtMsgType.GeneralMsg;
    }

    public static JSONObject getContainerObject(Message message, String key) {
        return message.getJSONObjectAttribute(key);
    }
}
