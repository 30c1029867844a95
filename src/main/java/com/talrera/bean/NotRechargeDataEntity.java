/*
 * Public fields for a recharge offer: coin and award amounts, rmb as a double and rmbTwo as a
 * string, purchase ids, images and countdown state, with no methods.
 */
package com.talrera.bean;

public class NotRechargeDataEntity {

    public String maxAwardCoin;
    public int amount;
    public int coin;
    public double rmb;
    public String rmbTwo;
    public String icon;
    public int awardAmount;
    public int zfbAward;
    public String pic;
    public String buyId;
    public String buyIdTwo;
    public int status;              //1、开启轮播 2、结束
    public int defaultPayType;          // 推荐支付方式 1-微信 2-支付宝 3-硬币支付
    public long leftTime;         // 活动结束剩余时间
    public long totalTime;        // 活动总周期
    public boolean isRecharged;   // 倒计时内已充值
}
