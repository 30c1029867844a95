package com.talrera.bean.main;

import com.talrera.adhelper.bean.AdItemInfo;

/**
 * A home banner: fileid is its image, url the link it opens. A banner built from an ad creative
 * carries adInfo; one that only reserves a slot for a third-party ad carries baiduCode.
 */
public class BannerInfo {
    private String fileid;
    private String url;
    private transient AdItemInfo adInfo;
    private transient String baiduCode;
    private transient boolean positioned;

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AdItemInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdItemInfo adInfo) {
        this.adInfo = adInfo;
    }

    public boolean isAd() {
        return adInfo != null;
    }

    public void setBaiduCode(String baiduCode) {
        this.baiduCode = baiduCode;
    }

    public boolean isBaiduAd() {
        return baiduCode != null;
    }

    public void setPositioned(boolean positioned) {
        this.positioned = positioned;
    }

    public boolean isPositioned() {
        return positioned;
    }
}
