/*
 * Carries the reward from a sign-in: award id, type, name and count, a button label, an icon and
 * link, coupon fields, a double-reward marker and a probability, plus a purchase item. Most fields
 * are private behind getter and setter pairs, but purchaseItem is public and has none.
 */
package com.talrera.bean.main;

import com.talrera.bean.coin.PurchaseEntity;

public class SignRewardResult {
    /**
     * Fields keep their underscore names, and the accessors follow them, as in getAward_num and
     * setCoupon_expire_time.
     */
    private int coupon_extra;
    private long coupon_exdition;
    private String href;
    private int isDoule;//是否是双倍奖励
    /**
     * prob (a fraction, such as 0.7) is a boxed Double and id a boxed Integer; either may hold
     * null, and unboxing a null throws.
     */
    private Double prob;
    private int coupon_expire_time;
    private String icon;
    /**
     * Held as a String, though the sample value is numeric.
     */
    private String award_id;
    private Integer id;
    private String button;
    private int award_num;
    private String award_type;
    private String award_name;
    private String android_buy_id;
    /**
     * Public and without accessors, unlike the other fields, and null until assigned.
     */
    public PurchaseEntity purchaseItem;

    public String getAndroid_buy_id() {
        return android_buy_id;
    }

    public void setAndroid_buy_id(String android_buy_id) {
        this.android_buy_id = android_buy_id;
    }

    public String getAward_id() {
            return award_id;
        }

        public void setAward_id(String award_id) {
            this.award_id = award_id;
        }

        /**
         * Returns the long field, but its setter takes an int and widens it, so values beyond the
         * int range cannot be set through it.
         */
        public long getCoupon_exdition() {
            return coupon_exdition;
        }

        /**
         * Returns the int marker as stored, and nothing here limits it to 0 or 1.
         */
        public int getIsDoule() {
            return isDoule;
        }

        public void setIsDoule(int isDoule) {
            this.isDoule = isDoule;
        }

        public Double getProb() {
            return prob;
        }

        public void setProb(Double prob) {
            this.prob = prob;
        }

        public void setCoupon_exdition(int coupon_exdition) {
            this.coupon_exdition = coupon_exdition;
        }
        public int getCoupon_extra() {
            return coupon_extra;
        }

        public void setCoupon_extra(int coupon_extra) {
            this.coupon_extra = coupon_extra;
        }

        public int getCoupon_expire_time() {
            return coupon_expire_time;
        }

        public void setCoupon_expire_time(int coupon_expire_time) {
            this.coupon_expire_time = coupon_expire_time;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public String getButton() {
            return button;
        }


        public void setAward_num(int award_num) {
            this.award_num = award_num;
        }

        public int getAward_num() {
            return award_num;
        }

        public void setAward_type(String award_type) {
            this.award_type = award_type;
        }

        public String getAward_type() {
            return award_type;
        }

        public void setAward_name(String award_name) {
            this.award_name = award_name;
        }

        public String getAward_name() {
            return award_name;
        }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing SignRewardResult instance.
     */
    public class SignBuyId{
        public String andriod;
    }
}
