/*
 * Serializable holder for one ad slot returned by the findAds call, with its creative list,
 * position and size; only the creative list has a setter.
 */
package com.talrera.adhelper.bean;

import java.io.Serializable;
import java.util.List;

public class AdInfo implements Serializable {
    private List<AdItemInfo> adsCreativeVoList;

    private String position;
    private String size;

    public List<AdItemInfo> getAdsCreativeVoList() {
        return adsCreativeVoList;
    }

    public String getPosition() {
        return position;
    }

    public String getSize() {
        return size;
    }

    public void setAdsCreativeVoList(List<AdItemInfo> adsCreativeVoList) {
        this.adsCreativeVoList = adsCreativeVoList;
    }
}
