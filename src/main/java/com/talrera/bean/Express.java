/*
 * Serializable express info with a pending count, a doll amount, a price, a coupon count and list,
 * and express option entries.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class Express implements Serializable{

    //待提交人数
    public int noSubmitCount;
    public int dollAmount;
    public String desc;//意见描述

    public int couponCount;

    public List<Integer> couponList;

    public int price;
    public List<ExpressEntity> expressConfList;
}
