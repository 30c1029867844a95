package com.talrera.bean.other;

import java.io.Serializable;

/**
 * Serializable entry of a description, a float rmb amount, a product id and two int values.
 */
public class PostageCoinItem implements Serializable {

    public String desc;
    public float rmb;
    public String productId;
    public int zfbAward;

    public int defaultPayType;
}
