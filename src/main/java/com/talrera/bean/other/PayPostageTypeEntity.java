package com.talrera.bean.other;

/**
 * Answer to the postage check: how the postage of an order has to be paid.
 */
public class PayPostageTypeEntity {
    private int payPostageType;

    public int getPayPostageType() {
        return payPostageType;
    }
}
