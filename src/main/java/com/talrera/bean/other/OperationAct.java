package com.talrera.bean.other;

/**
 * An operation entry of the "me" page. The newer menu sends title, subTitle, pic and link; the
 * older activity list sends title, sub_title, icon, url and an amount of coins.
 */
public class OperationAct {
    private String title;
    private String subTitle;
    private String sub_title;
    private String pic;
    private String link;
    private String icon;
    private String url;
    private int amount;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public int getAmount() {
        return amount;
    }
}
