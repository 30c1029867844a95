package com.talrera.chandaobug.floats;

import com.zalnelin.quzhua.ManifestConfig;

/**
 * Settings of the bug-report tool for this app: the tracker's address, the app's product there,
 * the tracker session and the app user that files the bug.
 */
public class AppInfo {
    /** Address of the bug tracker (manifest meta-data BUG_TRACKER_URL); the request paths ("zentao/...") are resolved against it. */
    private String host = ManifestConfig.INSTANCE.getMetaString("BUG_TRACKER_URL", "https://tracker.example/");
    /** Product id of this app in the tracker (meta-data BUG_TRACKER_PRODUCT); 0 means not configured. */
    private int productId = ManifestConfig.INSTANCE.getMetaData() == null ? 0 : ManifestConfig.INSTANCE.getMetaData().getInt("BUG_TRACKER_PRODUCT");
    /** Tracker session id (cookie zentaosid), taken from the login page. */
    private String zentaosid = "";
    private String userId = "";

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getZentaosid() {
        return zentaosid;
    }

    public void setZentaosid(String zentaosid) {
        this.zentaosid = zentaosid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
