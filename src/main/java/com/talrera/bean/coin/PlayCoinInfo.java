/*
 * Copies the description and time text of one coupon entry into two public fields, leaving its
 * number behind.
 */
package com.talrera.bean.coin;

/**
 * 娃迷劵
 */

public class PlayCoinInfo {

    public String desc;
    public String timeDesc;
    public PlayCoinInfo(CardWrapNew.ListBean.CouponListBean couponListBean) {
        desc = couponListBean.getDesc();
        timeDesc = couponListBean.getTimeDesc();
    }
}
