/*
 * Serializable description of one delivery option: how it is paid, its price and coin amount, two
 * name strings and a default flag. Every field is private with a plain getter and setter. The two
 * pay helpers derive the payment kind from pay_type alone.
 */
package com.talrera.module.myinfo.userdolls;

import java.io.Serializable;

public class ExpressEntity implements Serializable {
    private int pay_type; //支付类型，1表示支付金币 2表示支付rmb
    private int appType;
    // 游戏币数量
    private int dollAmount;
    private int id;
    private String postname;
    private float price;
    private int return_bet;
    private String sendname;
    // 1是默认
    private int is_default;

    public int getReturn_bet() {
        return return_bet;
    }

    public void setReturn_bet(int return_bet) {
        this.return_bet = return_bet;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getDollAmount() {
        return dollAmount;
    }

    public void setDollAmount(int dollAmount) {
        this.dollAmount = dollAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPostname() {
        return postname;
    }

    public void setPostname(String postname) {
        this.postname = postname;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getSendname() {
        return sendname;
    }

    public void setSendname(String sendname) {
        this.sendname = sendname;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    /**
     * True only when pay_type is 2. Together with payByCoin, a pay_type of 0 (the int default of a
     * new object) or any value other than 1 and 2 makes both helpers false, so callers cannot
     * assume one of them holds.
     */
    public boolean payByRmb() {
        return pay_type == 2;
    }

    public boolean payByCoin() {
        return pay_type == 1;
    }


}
