/*
 * Bundles several independent payloads from one request: popup, share, entry and charge-window
 * activity lists, coupons, purchase items and task popups.
 */
package com.talrera.bean.other;

import java.util.List;

/**
 * 统一请求活动信息
 */

public class MainActBaseInfo {
    /**
     * 活动信息(弹窗)
     */
    public List<ActInfo> activity;
    public List<ActInfo> share;
    /**
     * 活动信息(活动入口)
     */
    public List<ActInfo> showActivityList;
    public List<ActInfo> chargeWindow;
    /**
     * 是否有未领取的任务
     */
    private int unRevTask;
    /**
     * Public and also wrapped by getHasnew and setHasnew, so both access paths see the same value.
     */
    public int hasnew;
    /**
     * A single ExpireCoupon, while inviteReward and couponSend hold lists of the same type.
     */
    private ExpireCoupon coupon;

    public List<ExpireCoupon> inviteReward;
    public List<ExpireCoupon> couponSend;
    //抢购热卖弹窗
    public List<ActBuyItem> purchaseItems; //抢购列表
    public String activityFrequency; //抢购弹窗展示频率（秒）
    //任务领取
    public List<TaskPop> taskPopList;

    public List<ActInfo> getActivity() {
        return activity;
    }

    public void setActivity(List<ActInfo> activity) {
        this.activity = activity;
    }

    public int getUnRevTask() {
        return unRevTask;
    }

    public void setUnRevTask(int unRevTask) {
        this.unRevTask = unRevTask;
    }

    public int getHasnew() {
        return hasnew;
    }

    public void setHasnew(int hasnew) {
        this.hasnew = hasnew;
    }

    public ExpireCoupon getCoupon() {
        return coupon;
    }

    public void setCoupon(ExpireCoupon coupon) {
        this.coupon = coupon;
    }

    public List<ActInfo> getShare() {
        return share;
    }

    public void setShare(List<ActInfo> share) {
        this.share = share;
    }
}
