/*
 * Holds one response of activity data: several coupon lists, activity, share and charge-window
 * entries, purchasable items, the hasnew flag and the unRevTask count. Most fields are public, so
 * callers can read and set them directly. Accessors exist only for some of them, and unRevTask,
 * the one private field, is reachable only through its getter and setter.
 */
package com.talrera.module.myinfo.act;

import java.util.List;

public class MainActBaseInfo {

    public List<ExpireCoupon> coupon;
    public int hasnew;
    public List<ActInfo> activity;
    public List<ActInfo> share;
    public List<ActInfo> chargeWindow;

    public List<ExpireCoupon> couponSend;
    public List<ExpireCoupon> inviteReward;
    public List<ActBuyItem> purchaseItems;
    private int unRevTask;

    public List<ExpireCoupon> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<ExpireCoupon> coupon) {
        this.coupon = coupon;
    }

    public int getHasnew() {
        return hasnew;
    }

    public void setHasnew(int hasnew) {
        this.hasnew = hasnew;
    }

    public List<ActInfo> getActivity() {
        return activity;
    }

    public void setActivity(List<ActInfo> activity) {
        this.activity = activity;
    }

    public List<ActInfo> getShare() {
        return share;
    }

    public void setShare(List<ActInfo> share) {
        this.share = share;
    }

    public int getUnRevTask() {
        return unRevTask;
    }

    public void setUnRevTask(int unRevTask) {
        this.unRevTask = unRevTask;
    }
}
