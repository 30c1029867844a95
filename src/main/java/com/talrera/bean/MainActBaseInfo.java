/*
 * Main activity info with a hasnew flag, activity, coupon and share lists, a check frequency, an
 * unread task count, and several guide and purchase lists. Most fields are public, so the getters
 * and setters are just one of two ways to reach them. unRevTask is private and reachable only
 * through its accessors.
 */
package com.talrera.bean;

import java.util.List;

public class MainActBaseInfo {

    /**
     * Starts at 0 until set through the field or setHasnew.
     */
    public int hasnew=0;
    public List<ActInfo> activity;  //活动公告列表
    public List<ExpireCoupon> coupon; //我的优惠卷列表
    public List<ActInfo>     share;     //分享活动
    /**
     * The minutes value is held as a String, so it must be parsed before any timing use.
     */
    public String            activity_frequency;     // check timeout 时间，分钟为单位
    private int               unRevTask;

    public int getUnRevTask() {
        return unRevTask;
    }

    public void setUnRevTask(int unRevTask) {
        this.unRevTask = unRevTask;
    }

    public List<ActInfo> getShare() {
        return share;
    }


    public void setShare(List<ActInfo> share) {
        this.share = share;
    }

    /**
     * These lists have no accessors and are only reachable as public fields.
     */
    public List<ActInfo> chargeWindow;         //弹出优惠活动
    public List<ActBuyItem> purchaseItems;    //活动首冲买赠
    public List<ExpireCoupon> inviteReward;  //新人引导 邀请奖励列表 (进娃娃机引导)
    public List<ExpireCoupon> couponSend;     //新人引导 法册奖励列表    (新人有奖引导)
    public List<TaskPop>      taskPopList;      //任务引导弹窗 (进娃娃机引导)


    public void setHasnew(int hasnew) {
        this.hasnew = hasnew;
    }

    public List<ActInfo> getActivity() {
        return activity;
    }

    public void setActivity(List<ActInfo> activity) {
        this.activity = activity;
    }

    public List<ExpireCoupon> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<ExpireCoupon> coupon) {
        this.coupon = coupon;
    }

    public int getHasnew() {
        return hasnew;
    }
}
