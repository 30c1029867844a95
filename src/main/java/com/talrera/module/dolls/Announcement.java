/*
 * Holds a list of bulletins and two static lookups that match a page string against each bean's
 * display_page, returning either a flag or the first matching bean.
 */
package com.talrera.module.dolls;

import android.support.annotation.NonNull;

import com.talrera.util.APPUtils;

import java.io.Serializable;
import java.util.List;

public class Announcement {

    /**
     * A display_page value that can be passed as currStr to either lookup.
     */
    public static final String CommitOrder = "app://submitOrderPage";

    private List<Bean> bulletinList;

    /**
     * Returns false when APPUtils.isListEmpty reports the list empty. Otherwise it returns true at
     * the first bean whose display_page equals currStr. currStr must be non-null because equals is
     * called on it, while a null display_page simply fails to match.
     */
    public static boolean hasAnnounce(String currStr, List<Bean> be) {
        if (APPUtils.isListEmpty(be)) return false;
        for (Bean bean : be) {
            if (currStr.equals(bean.getDisplay_page())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取对应页面公告
     */
    public static Bean getAnnounce(String currStr, @NonNull List<Bean> be) {
        // Returns null both for a null list and when nothing matches. With duplicate display_page
        // values, the first bean in list order wins.
        if (be == null) return null;
        for (Bean bean : be) {
            if (currStr.equals(bean.getDisplay_page())) {
                return bean;
            }
        }
        return null;
    }

    public List<Bean> getBulletinList() {
        return bulletinList;
    }

    public void setBulletinList(List<Bean> bulletinList) {
        this.bulletinList = bulletinList;
    }

    public static class Bean implements Serializable {
        /**
         * bulletin_id : 1
         * display_page : app://submitOrderPage
         * message : 订单提交页提示订单提交页提示订单提交页提示订单提交页提示订单提交页提示
         * title : 订单提交页提示
         */

        private int bulletin_id;
        /**
         * Compared with currStr by both static lookups.
         */
        private String display_page;
        private String message;
        private String title;

        public int getBulletin_id() {
            return bulletin_id;
        }

        public void setBulletin_id(int bulletin_id) {
            this.bulletin_id = bulletin_id;
        }

        public String getDisplay_page() {
            return display_page;
        }

        public void setDisplay_page(String display_page) {
            this.display_page = display_page;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
