package com.talrera.bean.other;

import java.io.Serializable;

/**
 * An activity or offer of the home page and the activity centre: its image, link and title, how
 * often it may pop up (frequency, with lastTime the last showing in epoch seconds), and for a paid
 * offer the package (amountPriceId), the Alipay bonus and the pay button images.
 */
public class ActInfo implements Serializable {
    private String id;
    private String title;
    private String subtitle;
    private String btn_text;
    private String url;
    private String image;
    private String fileid;
    private int expire;
    private String frequency;
    private String lastTime;
    public String amountPriceId;
    public int zfbAward;
    public String aliImage;
    public String huaWeiImage;
    public String smallImageAli;
    public String smallImageWeiXin;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getFileid() {
        return fileid;
    }

    public int getExpire() {
        return expire;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
