/*
 * Holds a coupon list with three int counters named expire, nouse and used, plus the coupon
 * entries. Each ListBean keeps its core data in private fields behind accessors and extra display
 * and timing data in public fields. Its equals and hashCode cover a fixed set of fields, so
 * entries can be compared, or kept in hash sets and maps, by value.
 */
package com.talrera.bean.other;

import java.util.List;
import java.util.Objects;

public class CouponEntity {


    private int expire;
    private int nouse;
    private int used;
    /**
     * Null until setList runs; getList hands back this same list.
     */
    private List<ListBean> list;

    public int getExpire() {
        return expire;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getNouse() {
        return nouse;
    }

    public int getUsed() {
        return used;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNouse(int nouse) {
        this.nouse = nouse;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public static class ListBean {

        private int award;
        private int condition;
        private int couponId;
        private long end;
        private int id;
        private String name;
        private long start;
        private String type;
        public String desc;
        public String condition_type;
        public String businessCoupon;
        public int nextGoldCoin;
        /**
         * An Integer, so it can be null; equals and hashCode go through Objects.equals and
         * Objects.hash, which accept null.
         */
        public Integer hasSend;
        public long nextGoldTime;
        public String totalTimes;
        public String leftTimes;
        /**
         * Ignored by equals and hashCode, as are businessCoupon, nextGoldCoin and nextGoldTime.
         */
        public int willExpire = 0;
        public int useHw;
        public String descTop;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses getClass rather than instanceof, so a subclass instance never equals a plain
            // ListBean.
            if (o == null || getClass() != o.getClass()) return false;
            ListBean listBean = (ListBean) o;
            // Two entries that match on every field listed here are equal even if they differ in
            // businessCoupon, nextGoldCoin, nextGoldTime or willExpire; for example nextGoldCoin 5
            // against 10 still gives true.
            return condition == listBean.condition && couponId == listBean.couponId && start == listBean.start && end == listBean.end && award == listBean.award && id == listBean.id && useHw == listBean.useHw && Objects.equals(name, listBean.name) && Objects.equals(type,
                    listBean.type) && Objects.equals(condition_type, listBean.condition_type) && Objects.equals(totalTimes, listBean.totalTimes) && Objects.equals(leftTimes, listBean.leftTimes) && Objects.equals(desc, listBean.desc) && Objects.equals(descTop,
                    listBean.descTop) && Objects.equals(hasSend, listBean.hasSend);
        }

        @Override
        public int hashCode() {
            // Hashes the same fields that equals compares, so equal entries share a hash code; a
            // field added to one method must be added to the other.
            return Objects.hash(condition, couponId, start, end, award, id, name, type, condition_type, totalTimes, leftTimes, desc, useHw, descTop, hasSend);
        }

        public int getAward() {
            return award;
        }

        public int getCondition() {
            return condition;
        }

        public int getCouponId() {
            return couponId;
        }

        public long getEnd() {
            return end;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getStart() {
            return start;
        }

        public String getType() {
            return type;
        }

        public void setAward(int award) {
            this.award = award;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
