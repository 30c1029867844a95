package com.talrera.bean;

/**
 * Item in an activity offer; chargeType selects balance, Apple, WeChat or Alipay.
 */
public class ActBuyItem {
    public String   productId;   //商品id
    public int      chargeType;  //充值方式 余额0  苹果1 微信2 支付宝3
    public int      buyLimit;    //购买上限
    public int      awardAmount; //赠送金额
}
