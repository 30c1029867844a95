/*
 * Holds one purchasable item's product id, buy limit, award amount and charge type.
 */
package com.talrera.bean.other;

public class ActBuyItem {

    public String productId;
    public int buyLimit;
    public int awardAmount;

    /**
     * 0 现金
     * 1 少钱
     */
    public int chargeType;

}
