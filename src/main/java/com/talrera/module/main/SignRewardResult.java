/*
 * Holds one sign reward as private fields with getters and setters. It mixes strings such as the
 * award id, name, icon, button text and href with int counters for the award number and coupon
 * settings. It also has a boxed Double prob, an Integer id and an inner SignBuyId class.
 */
package com.talrera.module.main;

public class SignRewardResult {
    /**
     * The snake_case names are kept as they are, and the accessor names copy them, for example
     * getAward_type.
     */
    private String award_type;
    private String award_id;
    private String award_name;
    /**
     * award_num is a primitive, so an unset value reads 0 instead of null.
     */
    private int award_num;
    private String icon;
    private String button;
    private String href;
    /**
     * prob (a fraction, such as 0.7) is a boxed Double and can be null. The int fields instead
     * default to 0.
     */
    private Double prob;
    /**
     * isDoule is an int, not a boolean, so callers compare it against numbers.
     */
    private int isDoule;
    private int coupon_exdition;
    private int coupon_extra;
    private int coupon_expire_time;
    private String android_buy_id;


    public String getAward_type() {
        return award_type;
    }

    public void setAward_type(String award_type) {
        this.award_type = award_type;
    }

    public String getAward_id() {
        return award_id;
    }

    public void setAward_id(String award_id) {
        this.award_id = award_id;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public int getAward_num() {
        return award_num;
    }

    public void setAward_num(int award_num) {
        this.award_num = award_num;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    /**
     * id is a boxed Integer declared between the accessors, and it can be null.
     */
    private Integer id;

    public Double getProb() {
        return prob;
    }

    public void setProb(Double prob) {
        this.prob = prob;
    }

    public int getIsDoule() {
        return isDoule;
    }

    public void setIsDoule(int isDoule) {
        this.isDoule = isDoule;
    }

    public int getCoupon_exdition() {
        return coupon_exdition;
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

    public String getAndroid_buy_id() {
        return android_buy_id;
    }

    public void setAndroid_buy_id(String android_buy_id) {
        this.android_buy_id = android_buy_id;
    }

    /**
     * SignBuyId is a non-static inner class, so creating one in code needs an enclosing
     * SignRewardResult instance.
     */
    public class SignBuyId {
        public String andriod;
    }
}
