package com.talrera.compose.bean;

/**
 * A pay request. productType tells what is bought ("0" coins, "1" VIP, "2" postage, "3" holding a
 * machine, "4" postage coins, ...), payType how it is paid (0 Alipay, 1 WeChat, 4 Huawei, ...).
 * Postage orders name the caught dolls (orderIdList, activityOrderIdList) and the address; a
 * coupon is given by couponRecordId. checkOrderAfterPay is on unless the caller turns it off, and
 * isOpenPost marks a request sent as a POST form.
 */
public class PayReqV2 extends BasePayReq {
    public String productId;
    public String productType;
    public int payType;
    public String orderIdList;
    public String activityOrderIdList;
    public String addressId;
    public String couponRecordId;
    public String machineId;
    public String ios_id;
    public String rmb;
    public boolean isJumpAdultCheck;
    public boolean isOpenPost;
    private boolean checkOrderAfterPay = true;

    public PayReqV2(String productId, String productType, int payType) {
        this.productId = productId;
        this.productType = productType;
        this.payType = payType;
    }

    public boolean isCheckOrderAfterPay() {
        return checkOrderAfterPay;
    }

    public void setCheckOrderAfterPay(boolean checkOrderAfterPay) {
        this.checkOrderAfterPay = checkOrderAfterPay;
    }
}
