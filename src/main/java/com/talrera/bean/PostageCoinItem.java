/*
 * Holds a description, a productId and a float price in rmb, and implements Serializable for
 * passing with Java serialization.
 */
package com.talrera.bean;

import java.io.Serializable;

public class PostageCoinItem implements Serializable{
    public String desc;
    public String productId;
    public float rmb;
}
