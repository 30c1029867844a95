/*
 * Plain public-field record for one purchasable product, with its buy limit and award amount.
 */
package com.talrera.module.myinfo.act;

public class ActBuyItem {

    public String productId;
    public int buyLimit;
    public int chargeType;
    public int awardAmount;

}
