/*
 * Holds one postage option: ids, names, price, returned coins, pay type and default flags.
 * payByCoin and payByRmb each test payType against one value.
 */
package com.talrera.bean.other;

import java.io.Serializable;

public class ExpressEntity implements Serializable {

    private int appType; //0.全部 1.谷歌 2.Huawei 3.ios 4.google
    /**
     * Public, yet also reached through getDollAmount and setDollAmount.
     */
    public int dollAmount;
    private int isDefault;
    private int payType; //1仅支持娃娃币支付，其余是可以支持人民币和娃娃币支付
    private String postName;
    private int postageId;
    /**
     * Kept as a float, so an amount like 9.9 is stored approximately; format it before showing.
     */
    private float price;
    private float returnBet; // 返还金币
    private String sendName;
    public int defaultPayType; // 默认支付

    /**
     * Starts at 0 on every new instance.
     */
    public int activityDollFree = 0; // 是否从活动娃娃机过来的，1是，0否(默认邮寄免费)
    public String ios_id;
    public int zfbAward; // 送总共礼券张数，可能为空

    public int getAppType() {
        return appType;
    }

    public int getDollAmount() {
        return dollAmount;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getPayType() {
        return payType;
    }

    public String getPostName() {
        return postName;
    }

    public int getPostageId() {
        return postageId;
    }

    public float getPrice() {
        return price;
    }

    public float getReturnBet() {
        return returnBet;
    }

    public String getSendName() {
        return sendName;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setDollAmount(int dollAmount) {
        this.dollAmount = dollAmount;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setPostageId(int postageId) {
        this.postageId = postageId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setReturnBet(float returnBet) {
        this.returnBet = returnBet;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public boolean payByCoin() {
        // True only for payType 1.
        return payType == 1;
    }

    public boolean payByRmb() {
        // True only for payType 2; for payType 0 or 3 both this and payByCoin return false.
        return payType == 2;
    }

    /**
     * Declared after the methods but a field like the others, null until set.
     */
    public String postageThirdId;//邮费第三方支付id

}
