/*
 * Carries the data for verifying a purchase: the order number, product id, amount string, purchase
 * token and an optional PayReq. orderNo and productId are final and set only by the constructors,
 * while the other fields can change. clone gives a shallow copy.
 */
package com.talrera.compose.bean;

import java.io.Serializable;

public class VerifyData implements Serializable, Cloneable {

    public final String orderNo;

    public final String productId;

    public String rmb;

    public String purchaseToken;

    /**
     * 支付请求的数据
     */
    private PayReq payReq;

    public VerifyData(String productId, String orderNo, String rmb, String purchaseToken) {
        this.orderNo = orderNo;
        this.productId = productId;
        this.rmb = rmb;
        this.purchaseToken = purchaseToken;
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares the same PayReq and strings; the
     * class is Cloneable, so the fallback with empty strings is not reached by super.clone.
     */
    public VerifyData clone() {
        try {
            return (VerifyData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return new VerifyData("", "", "", "");
    }

    public PayReq getPayReq() {
        return payReq;
    }

    public void setPayReq(PayReq payReq) {
        this.payReq = payReq;
    }

    /**
     * This constructor leaves rmb null and payReq unset.
     */
    public VerifyData(String productId, String orderNo, String purchaseToken) {
        this.orderNo = orderNo;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
