/*
 * Holds two icon lists of IconBean entries: a private icon list with accessors and a public
 * vipIcon list.
 */
package com.talrera.bean.main;

import java.util.List;

public class MarketInfo {

    /**
     * icon : [{"icon_id":"1"},{"icon_id":"2"},{"icon_id":"4"}]
     */

    private List<IconBean> icon;
    /**
     * Read and assigned directly and has no accessor.
     */
    public List<IconBean> vipIcon;//vip

    /**
     * Returns null unless icon has been assigned.
     */
    public List<IconBean> getIcon() {
        return icon;
    }

    public void setIcon(List<IconBean> icon) {
        this.icon = icon;
    }

    /**
     * icon_id and icon_image sit behind accessors, while vip_level and img are public fields set
     * directly.
     */
    public static class IconBean {
        /**
         * icon_id : 1
         */

        private String icon_id;
        private String icon_image;
        public int vip_level;
        public String img;//vip商品图片

        public String getIcon_id() {
            return icon_id;
        }

        public String getIcon_image() {
            return icon_image;
        }

        public void setIcon_id(String icon_id) {
            this.icon_id = icon_id;
        }

        public void setIcon_image(String icon_image) {
            this.icon_image = icon_image;
        }
    }
}
