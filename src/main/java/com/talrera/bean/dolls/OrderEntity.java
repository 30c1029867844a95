package com.talrera.bean.dolls;

/**
 * Answer to committing an order: the coin balance left after paying its postage.
 */
public class OrderEntity {
    public int totalLebei;
}
