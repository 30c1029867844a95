package com.talrera.adhelper.bean;

import java.io.Serializable;

/**
 * One ad creative of an AdInfo position: content is the creative (image) address, url the link it
 * opens. showed marks a creative already reported as displayed.
 */
public class AdItemInfo implements Serializable {
    private String id;
    private String content;
    private String url;
    private transient boolean showed;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowed() {
        return showed;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }
}
