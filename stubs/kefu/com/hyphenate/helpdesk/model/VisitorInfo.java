// Plain stand-in for the Hyphenate (Easemob) help-desk chat SDK (a chat service, not rebuilt):
// the members the app's module/kefu calls. The help desk is never reachable here: init and
// login fail cleanly, and messages stay local.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** The visitor's details shown to the agent; each setter returns this. */
public class VisitorInfo implements Parcelable {
    private final JSONObject json;

    VisitorInfo(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public VisitorInfo nickName(String nickName) {
        return put("trueName", nickName);
    }

    public VisitorInfo name(String name) {
        return put("userNickname", name);
    }

    public VisitorInfo phone(String phone) {
        return put("phone", phone);
    }

    public VisitorInfo description(String description) {
        return put("description", description);
    }

    public VisitorInfo qq(String qq) {
        return put("qq", qq);
    }

    public VisitorInfo companyName(String companyName) {
        return put("companyName", companyName);
    }

    public VisitorInfo email(String email) {
        return put("email", email);
    }

    public VisitorInfo vip(List<String> tags) {
        return put("tags", new JSONArray(tags));
    }

    public JSONObject toJson() {
        return json;
    }

    private VisitorInfo put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
    }

    public static final Creator<VisitorInfo> CREATOR = new Creator<VisitorInfo>() {
        @Override
        public VisitorInfo createFromParcel(Parcel source) {
            try {
                return new VisitorInfo(new JSONObject(source.readString()));
            } catch (JSONException e) {
                return new VisitorInfo(null);
            }
        }

        @Override
        public VisitorInfo[] newArray(int size) {
            return new VisitorInfo[size];
        }
    };
}
