package com.talrera.module.account;

/**
 * The Alipay postage order: the signed order string for the Alipay SDK and its order number.
 */
public class PayEntity {
    public String ordersign;
    public String orderNum;
}
