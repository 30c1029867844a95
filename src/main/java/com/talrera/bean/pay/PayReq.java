package com.talrera.bean.pay;

import javax.inject.Inject;

/**
 * A pay request of the older pay flow: productType names what is bought, payType the channel;
 * the other fields depend on the product (VIP, coins with a coupon, holding a machine, postage for
 * the listed orders to an address). checkOrderAfterPay is on unless turned off.
 */
public class PayReq {
    public String productId;
    public String productType;
    public String payType;
    public String username;
    public String vipId;
    public String couponId;
    public String machineId;
    public String orderIdList;
    public String activityOrderIdList;
    public String addressId;
    public String ios_id;
    private boolean checkOrderAfterPay = true;

    @Inject
    public PayReq() {
    }

    public PayReq(String productId, String productType, String payType) {
        this.productId = productId;
        this.productType = productType;
        this.payType = payType;
    }

    public boolean isCheckOrderAfterPay() {
        return checkOrderAfterPay;
    }

    /**
     * Postage paid with coins: the caught dolls, the address and the coin product that pays it.
     */
    public static class PayExtra {
        public String orderIdList;
        public String activityOrderIdList;
        public String addressId;
        public String postageCoinProductId;
    }
}
