package com.talrera.adhelper.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Request state of the ad SDK. TalreraAdSdk.collectParams sends the String fields under the short
 * key their name starts with (from as "f", uid, url, ref, eid, net) and evt as a nested object;
 * appId, appSecret and token are not sent that way.
 */
public class AdRequestInfo {
    private String appId;
    private String appSecret;
    private String token;
    private String from;
    private String uid;
    private String url;
    private String ref;
    private String eid;
    private String net;
    private Map<String, String> evt = new HashMap<>();

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public Map<String, String> getEvt() {
        return evt;
    }

    public void setEvt(Map<String, String> evt) {
        this.evt = evt;
    }
}
