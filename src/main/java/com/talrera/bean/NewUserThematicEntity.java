/*
 * Describes a list of themed sections, each carrying display strings and a list of cover items
 * with price, score, amount and item id. The outer class wraps one section list. ThematicListBean
 * holds per-section text and layout values plus its cover list. CoverPicListBean holds per-item
 * values. Most fields are private behind getter and setter pairs, while endTime, coinType and name
 * are public fields used directly. No method does more than read or assign a single field.
 */
package com.talrera.bean;

import java.util.List;

public class NewUserThematicEntity {

    /**
     * Reached only through getThematicList and setThematicList; no accessor uses the field's own
     * name.
     */
    private List<ThematicListBean> list;

    public List<ThematicListBean> getThematicList() {
        return list;
    }

    public void setThematicList(List<ThematicListBean> list) {
        this.list = list;
    }

    /**
     * One themed section; coverPicList holds the items shown under it and stays null until
     * setCoverPicList assigns it.
     */
    public static class ThematicListBean {
        private String businessExclusive;
        private List<CoverPicListBean> coverPicList;
        private String icon;
        private String layoutType;
        private String showType;
        private String slogen;
        /**
         * Primitive int, so an id that is never set reads as 0 rather than null.
         */
        private int thematicId;
        private String title;
        private String titleColor;
        private String userType;
        /**
         * Public with no accessor, so callers read and write it directly; it defaults to 0 when
         * never set.
         */
        public long endTime;
        /**
         * Also declared on CoverPicListBean, so a section and each of its items carry separate
         * coin types.
         */
        public int coinType;// 0-扭蛋币；1-超级扭蛋币

        public String getBusinessExclusive() {
            return businessExclusive;
        }

        public List<CoverPicListBean> getCoverPicList() {
            return coverPicList;
        }

        public String getIcon() {
            return icon;
        }

        public String getLayoutType() {
            return layoutType;
        }

        public String getShowType() {
            return showType;
        }

        public String getSlogen() {
            return slogen;
        }

        public int getThematicId() {
            return thematicId;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getUserType() {
            return userType;
        }

        public void setBusinessExclusive(String businessExclusive) {
            this.businessExclusive = businessExclusive;
        }

        public void setCoverPicList(List<CoverPicListBean> coverPicList) {
            this.coverPicList = coverPicList;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLayoutType(String layoutType) {
            this.layoutType = layoutType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public void setSlogen(String slogen) {
            this.slogen = slogen;
        }

        public void setThematicId(int thematicId) {
            this.thematicId = thematicId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        /**
         * One cover item of a section; price, score and amount are ints defaulting to 0, while
         * dollId and isFree are kept as strings.
         */
        public static class CoverPicListBean {

            private String icon;
            private String marketingIcon;
            private int score;
            private int price;
            private String dollSize;
            private String dollId;
            /**
             * Stored as text rather than a boolean, so callers must interpret its value
             * themselves.
             */
            private String isFree;
            private int amount;
            public String name;// 魔晶兑换礼品
            public int coinType;// 0-扭蛋币；1-超级扭蛋币

            public int getAmount() {
                return amount;
            }

            public String getDollId() {
                return dollId;
            }

            /**
             * Spelled getDollsize with a lower-case s while the field is dollSize; setDollsize
             * uses the same spelling.
             */
            public String getDollsize() {
                return dollSize;
            }

            public String getIcon() {
                return icon;
            }

            public String getIsFree() {
                return isFree;
            }

            /**
             * Reads marketingIcon under the shorter name MarkeIcon; setMarkeIcon writes the same
             * field.
             */
            public String getMarkeIcon() {
                return marketingIcon;
            }

            public int getPrice() {
                return price;
            }

            public int getScore() {
                return score;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setDollId(String dollId) {
                this.dollId = dollId;
            }

            public void setDollsize(String dollSize) {
                this.dollSize = dollSize;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIsFree(String isFree) {
                this.isFree = isFree;
            }

            public void setMarkeIcon(String marketingIcon) {
                this.marketingIcon = marketingIcon;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
