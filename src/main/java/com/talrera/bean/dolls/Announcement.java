/*
 * Holds a list of announcement Beans and offers static lookups that find an announcement whose
 * display page equals a given page value. The three string constants are page values callers can
 * pass as that key. getAnnounce returns the first matching Bean or null, and hasAnnounce reports
 * whether any match exists; both scan the list in order and find no match in a null list.
 */
package com.talrera.bean.dolls;

import com.talrera.util.APPUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 公告
 */
public class Announcement {

    /**
     * 提交订单
     */
    public static final String CommitOrder = "app://submitOrderPage";
    /**
     * 订单详情
     */
    public static final String OrderDetail = "app://orderInfoPage";
    /**
     * 我的—代币中心
     */
    public static final String Coin = "app://myWallet";

    /**
     * 从集合中找到指定display_page的公告，无返回空
     */
    public static Bean getAnnounce(String page, List<Bean> list){
        // A null list returns null, and an empty list skips the loop and also returns null.
        if(list != null){
            for (Bean bean: list) {
                // equals is called on page, so a null page throws NullPointerException once the
                // list has an entry, while a Bean with a null display page simply does not match.
                if(page.equals(bean.getDisplay_page())){
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * 是否有指定display_page的公告
     */
    public static boolean hasAnnounce(String page, List<Bean> list){
        // APPUtils.isListEmpty decides the empty case here, unlike the plain null check in
        // getAnnounce.
        if(APPUtils.isListEmpty(list)) return false;
        for (Bean bean: list) {
            if(page.equals(bean.getDisplay_page())){
                return true;
            }
        }
        return false;
    }


    /**
     * Reached as bulletinList through getBulletinList and setBulletinList, not through a getList
     * method.
     */
    private List<Bean> list;

    public List<Bean> getBulletinList() {
        return list;
    }

    public void setBulletinList(List<Bean> list) {
        this.list = list;
    }

    public static class Bean implements Serializable {

        private int bulletinId;
        private String displayPage;
        private String message;
        private String title;


        /**
         * Accessor names use underscores while fields are camelCase, so bulletin_id and
         * display_page are the property names seen through these methods.
         */
        public int getBulletin_id() {
            return bulletinId;
        }

        public String getDisplay_page() {
            return displayPage;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }

        public void setBulletin_id(int bulletin_id) {
            this.bulletinId = bulletin_id;
        }

        public void setDisplay_page(String display_page) {
            this.displayPage = display_page;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
