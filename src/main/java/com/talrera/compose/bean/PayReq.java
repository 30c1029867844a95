package com.talrera.compose.bean;

/**
 * The request an order was created from: the product (or, for productType "6", the seckill offer)
 * that is paid.
 */
public class PayReq extends BasePayReq {
    public String productId;
    public String productType;
    public String seckillId;
}
