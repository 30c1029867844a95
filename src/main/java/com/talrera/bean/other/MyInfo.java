package com.talrera.bean.other;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The "me" page data, answered without a BaseEntity wrapper: code 200 is success, msg the server's
 * message otherwise.
 */
public class MyInfo {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Balances (coin and silverCoin as text), points, VIP level and the latest VIP period, coupon
     * and collection counts, the coin card balance and the third-party accounts bound.
     */
    public static class DataBean implements Serializable {
        public String coin;
        public String amount;
        public String silverCoin;
        public String phone;
        public int vipLevel;
        public int score;
        public int userIntegral;
        public int cardLeftAmount;
        public int collectionDollNum;
        public String recent_vip_describe;
        public long recent_vip_expiry_time;
        private int couponNum;
        private int coupon_num;
        private int benefits;
        private int vip;
        private long vip_expiry_time;
        public List<BindThirdInfo> bindThirdList = new ArrayList<>();

        public int getCouponNum() {
            return couponNum;
        }

        public int getCoupon_num() {
            return coupon_num;
        }

        public int getBenefits() {
            return benefits;
        }

        public int getVip() {
            return vip;
        }

        public long getVip_expiry_time() {
            return vip_expiry_time;
        }

        /**
         * A bound third-party account; type is "qq", "weixin" or "weibo".
         */
        public static class BindThirdInfo implements Serializable {
            public String type;
        }
    }
}
