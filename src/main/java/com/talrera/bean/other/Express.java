/*
 * Holds postage options for shipping dolls: a price, a coupon count and list, express configs,
 * doll limits and a purchase item. Each Coupon keeps a record id with a start and end time.
 */
package com.talrera.bean.other;

import java.io.Serializable;
import java.util.List;

public class Express implements Serializable {

    public int price;
    public int couponCount;
    public List<ExpressEntity> expressConfList;
    public int maxCatchDollNum;
    public int maxActivityDollNum;
    public int dollAmount; // 邮费次数
    public String desc;
    public List<Coupon> couponList;
    public PostageCoinItem purchaseItems;
    public static class Coupon {

        private int couponRecordId;
        /**
         * Public and also behind getters and setters, so both paths share the same values.
         */
        public long startTime;
        public long endTime;

        public int getCouponRecordId() {
            return couponRecordId;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setCouponRecordId(int couponRecordId) {
            this.couponRecordId = couponRecordId;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
