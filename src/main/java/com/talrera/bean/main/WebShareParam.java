package com.talrera.bean.main;

import java.io.Serializable;
import java.util.List;

/**
 * Share request, also parsed from the JSON a web page hands over. sharelist names the platforms to
 * offer (for example "weixin", "weixin_friend"), isPic the platforms that share a picture.
 */
public class WebShareParam implements Serializable {
    private String title;
    private String content;
    private String linkurl;
    private String picurl;
    private String imageUrl;
    private String isPic;
    private String text;
    private String rmb;
    private String personCount;
    private List<String> sharelist;
    private boolean shareAll;
    private boolean specialType;
    private boolean closeWeb;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsPic() {
        return isPic;
    }

    public String getText() {
        return text;
    }

    public String getRmb() {
        return rmb;
    }

    public String getPersonCount() {
        return personCount;
    }

    public List<String> getSharelist() {
        return sharelist;
    }

    public void setSharelist(List<String> sharelist) {
        this.sharelist = sharelist;
    }

    public boolean isShareAll() {
        return shareAll;
    }

    public void setShareAll(boolean shareAll) {
        this.shareAll = shareAll;
    }

    public boolean isSpecialType() {
        return specialType;
    }

    public void setSpecialType(boolean specialType) {
        this.specialType = specialType;
    }

    public boolean isCloseWeb() {
        return closeWeb;
    }

    public void setCloseWeb(boolean closeWeb) {
        this.closeWeb = closeWeb;
    }
}
