/*
 * Holds a list of VIP tier items as response data, each with nested lists of power entries,
 * recharge coupons and express coupons. VipInfo itself is not Serializable, while VipItem and its
 * nested beans are, so an item can go through Java serialization but the wrapper cannot. Most
 * VipItem fields are private behind getters and setters, while level, expire_date, productId,
 * is_cal and font_color are public and read directly. No accessor copies its value or supplies a
 * default, so an unset list or string comes back null.
 */
package com.talrera.bean.other;

import java.io.Serializable;
import java.util.List;

public class VipInfo {

    /**
     * Not initialized here, so it stays null until assigned.
     */
    public List<VipItem> vipItems;

    /**
     * One tier or package offer. It has expire_date and expire_time as two separate long fields,
     * and only expire_time has accessors.
     */
    public static class VipItem implements Serializable {
        /**
         * 用户vip列表
         */
        public int level;
        public long expire_date;
        private List<PowersBean> powers;
        private List<ChargeCouponBean> charge_coupon;
        private String packet_name;
        private int extra_coin;
        private int discount;
        private int extra_date;
        /**
         * Both prices are kept as strings, so any arithmetic on them needs parsing first.
         */
        private String original_price;
        private String now_price;
        private long expire_time;
        private String describe;
        private String vip_id;
        private List<ExpressCouponBean> express_coupon;
        private String type;
        public String productId;
        private String icon;
        public String is_cal;
        public String font_color;

        /**
         * One benefit of a tier: id, name, describe and icon go through accessors, while rmb,
         * power_type and coupon_id are public fields.
         */
        public static class PowersBean implements Serializable {
            /**
             * id : 1
             * name : 充值优惠
             * describe : 充值充值优惠
             */

            private int id;
            private String name;
            private String describe;
            public float rmb;
            public String power_type;
            public String coupon_id;
            private String icon;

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

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * Has the same fields as ExpressCouponBean but is a distinct type, so a list of one cannot
         * be assigned to a list of the other.
         */
        public static class ChargeCouponBean implements Serializable {
            /**
             * 充值优惠推子
             */

            private int coupon_id;
            private String name;
            private String type;
            private int extra;
            private int condition;
            private int number;
            /**
             * Unlike VipItem's long expire_time, the coupon expire_time is an int.
             */
            private int expire_time;

            public int getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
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

            public void setType(String type) {
                this.type = type;
            }

            public int getExtra() {
                return extra;
            }

            public void setExtra(int extra) {
                this.extra = extra;
            }

            public int getCondition() {
                return condition;
            }

            public void setCondition(int condition) {
                this.condition = condition;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(int expire_time) {
                this.expire_time = expire_time;
            }
        }

        /**
         * Same fields and accessors as ChargeCouponBean, kept in its own express_coupon list.
         */
        public static class ExpressCouponBean implements Serializable {
            private int coupon_id;
            private String name;
            private String type;
            private int extra;
            private int condition;
            private int number;
            private int expire_time;

            public int getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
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

            public void setType(String type) {
                this.type = type;
            }

            public int getExtra() {
                return extra;
            }

            public void setExtra(int extra) {
                this.extra = extra;
            }

            public int getCondition() {
                return condition;
            }

            public void setCondition(int condition) {
                this.condition = condition;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(int expire_time) {
                this.expire_time = expire_time;
            }
        }

        public String getPacket_name() {
            return packet_name;
        }

        public void setPacket_name(String packet_name) {
            this.packet_name = packet_name;
        }

        public int getExtra_coin() {
            return extra_coin;
        }

        public void setExtra_coin(int extra_coin) {
            this.extra_coin = extra_coin;
        }

        public int getDiscount() {
            return discount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getExtra_date() {
            return extra_date;
        }

        public void setExtra_date(int extra_date) {
            this.extra_date = extra_date;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getNow_price() {
            return now_price;
        }

        public void setNow_price(String now_price) {
            this.now_price = now_price;
        }

        public long getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(long expire_time) {
            this.expire_time = expire_time;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getVip_id() {
            return vip_id;
        }

        public void setVip_id(String vip_id) {
            this.vip_id = vip_id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Returns the stored list itself, so changes to it show in this item; it is null if never
         * set.
         */
        public List<PowersBean> getPowers() {
            return powers;
        }

        /**
         * Stores the given list reference directly, so later changes made by the caller show here
         * too.
         */
        public void setPowers(List<PowersBean> powers) {
            this.powers = powers;
        }

        public List<ChargeCouponBean> getCharge_coupon() {
            return charge_coupon;
        }

        public void setCharge_coupon(List<ChargeCouponBean> charge_coupon) {
            this.charge_coupon = charge_coupon;
        }

        public List<ExpressCouponBean> getExpress_coupon() {
            return express_coupon;
        }

        public void setExpress_coupon(List<ExpressCouponBean> express_coupon) {
            this.express_coupon = express_coupon;
        }
    }

}
