/*
 * Serializable express option with a price, a pay type, a doll amount, an app type, ids and a
 * public ios_id. payByCoin and payByRmb read pay_type through its getter to tell the two payment
 * kinds apart.
 */
package com.talrera.bean;

import java.io.Serializable;

public class ExpressEntity implements Serializable{

    private String postname;
    /**
     * A float, unlike the int price in Express.
     */
    private float price;
    private int pay_type; //1. 钻石; 2. 人民币	字符串
    private int return_bet;
    private String sendname;
    private int dollAmount;
    private int appType;

    /**
     * 苹果商品id，支付时必须要
     */
    public String ios_id;

    private int id;
    /**
     * An int, not a boolean, so any nonzero value is left for callers to interpret.
     */
    private int is_default;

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


    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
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

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getReturn_bet() {
        return return_bet;
    }

    public void setReturn_bet(int return_bet) {
        this.return_bet = return_bet;
    }

    public String getSendname() {
        return sendname;
    }

    public void setSendname(String sendname) {
        this.sendname = sendname;
    }

    /**
     * True only when pay_type is 1.
     */
    public boolean payByCoin(){

        return getPay_type()==1;
    }

    /**
     * True only when pay_type is 2; any other value, 0 included, makes both payByCoin and payByRmb
     * false.
     */
    public boolean payByRmb(){
        return getPay_type()==2;
    }

}
