// Plain stand-in for the Hyphenate (Easemob) help-desk chat SDK (a chat service, not rebuilt):
// the members the app's module/kefu calls. The help desk is never reachable here: init and
// login fail cleanly, and messages stay local.
package com.hyphenate.helpdesk.model;

import org.json.JSONObject;

/** Builds message contents, empty or from existing JSON. */
public class ContentFactory {
    public static OrderInfo createOrderInfo(JSONObject json) {
        return new OrderInfo(json);
    }

    public static VisitorInfo createVisitorInfo(JSONObject json) {
        return new VisitorInfo(json);
    }

    public static QueueIdentityInfo createQueueIdentityInfo(JSONObject json) {
        QueueIdentityInfo info = new QueueIdentityInfo();
        if (json != null) {
            info.queueName(json.optString("queueName", null));
        }
        return info;
    }
}
