/*
 * Payment outcome. The orderId constructor sets success to true, while the code constructor sets
 * it to false and leaves orderId null.
 */
package com.talrera.bean.pay;

public class WxPayResp {
    public String orderId;
    public boolean success;
    public int code;

    public WxPayResp(String orderId) {
        this.orderId = orderId;
        this.success = true;
    }

    public WxPayResp(int code) {
        this.success = false;
        this.code = code;
    }
}
