// Plain stand-in for the Hyphenate (Easemob) help-desk chat SDK (a chat service, not rebuilt):
// the members the app's module/kefu calls. The help desk is never reachable here: init and
// login fail cleanly, and messages stay local.
package com.hyphenate.helpdesk.model;

import org.json.JSONException;
import org.json.JSONObject;

/** An order card; each setter returns this. */
public class OrderInfo {
    private final JSONObject json;

    OrderInfo(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public OrderInfo title(String title) {
        return put("title", title);
    }

    public OrderInfo orderTitle(String orderTitle) {
        return put("order_title", orderTitle);
    }

    public OrderInfo desc(String desc) {
        return put("desc", desc);
    }

    public OrderInfo imageUrl(String imageUrl) {
        return put("img_url", imageUrl);
    }

    public JSONObject toJson() {
        return json;
    }

    private OrderInfo put(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
