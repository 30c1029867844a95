package com.talrera.compose.bean;

/**
 * A created order before payment: its id, the price in yuan as text ("0" for a free product) and
 * the orders it settles.
 */
public class PrepayResp {
    public String orderId;
    public String rmb;
    public String submitIds;
}
