package com.talrera.bean.coin;

import java.io.Serializable;
import java.util.List;

/**
 * The user's coupons, answered with its own code (200 success).
 */
public class CouponBean {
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

    public static class DataBean {
        private List<ChargeCouponBean> chargeCoupon;

        public List<ChargeCouponBean> getChargeCoupon() {
            return chargeCoupon;
        }

        /**
         * A recharge coupon: recharging at least condition (in cents) adds award coins. type
         * "charge" marks one that applies to coin purchases; id -1 stands for "no coupon".
         */
        public static class ChargeCouponBean implements Serializable {
            private int id;
            private String name;
            private String type;
            private int condition;
            private int award;
            /** 1: not usable in the Huawei build. */
            public int useHw;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public int getCondition() {
                return condition;
            }

            public int getAward() {
                return award;
            }
        }
    }
}
