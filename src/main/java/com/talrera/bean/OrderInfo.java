/*
 * Holds a list of order entries plus a more string, with each entry carrying delivery address
 * fields, shipping identifiers, a status code and a nested list of doll items. Values are only
 * stored and returned: no method checks or derives anything, so an unset field keeps its Java
 * default (null for strings and lists, 0 for numbers). The nested entry and item types implement
 * Serializable, but the outer holder does not.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class OrderInfo {

    private String more;
    /**
     * Null until set. The setter stores the given list reference without copying, and the getter
     * returns that same reference, so changes made through either one are visible in this holder.
     */
    private List<OrderlistBean> orderlist;

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public List<OrderlistBean> getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(List<OrderlistBean> orderlist) {
        this.orderlist = orderlist;
    }

    /**
     * Serializable, so an entry can be written with Java serialization. This succeeds for an entry
     * only if its orderDolls list implementation is itself serializable; the list's elements are
     * OrderDollsBean, which also implements Serializable.
     */
    public static class OrderlistBean implements Serializable {

        private String addr;
        /**
         * Stored as a long and returned unchanged; this class applies no conversion and fixes no
         * unit for it.
         */
        private long addr_time;
        private String area;
        private String city;
        private String comment;
        /**
         * This count is separate from the dollnum of each OrderDollsBean, and nothing here keeps
         * the two in step.
         */
        private int dollnum;
        private int goods_score;
        /**
         * goods_type is public and also has a getter and setter, so code can reach the same field
         * either way.
         */
        public int goods_type;
        /**
         * Stored by reference like orderlist, so editing the returned list edits this entry's
         * items.
         */
        private List<OrderDollsBean> orderDolls;
        private int original;
        private String phone;
        private String province;
        private String re_submitid;
        private String send_code;
        private String send_id;
        private String send_name;
        /**
         * A plain int with no named values defined here, so it reads 0 when it was never set.
         */
        private int status;
        private String submitId;
        private String toname;
        /**
         * styleName, return_bet and post_pay_type are public fields with no getters or setters, so
         * code must read and write them directly.
         */
        public String styleName;
        /**
         * A float cannot hold every decimal amount exactly; for example, 0.1 is stored as a nearby
         * binary value, so exact comparisons on this amount can fail.
         */
        private float sendMoney;
        public int return_bet;
        public int post_pay_type;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public long getAddr_time() {
            return addr_time;
        }

        public void setAddr_time(long addr_time) {
            this.addr_time = addr_time;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getDollnum() {
            return dollnum;
        }

        public void setDollnum(int dollnum) {
            this.dollnum = dollnum;
        }

        public List<OrderDollsBean> getOrderDolls() {
            return orderDolls;
        }

        public void setOrderDolls(List<OrderDollsBean> orderDolls) {
            this.orderDolls = orderDolls;
        }

        public int getOriginal() {
            return original;
        }

        public void setOriginal(int original) {
            this.original = original;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRe_submitid() {
            return re_submitid;
        }

        public void setRe_submitid(String re_submitid) {
            this.re_submitid = re_submitid;
        }

        public String getSend_code() {
            return send_code;
        }

        public void setSend_code(String send_code) {
            this.send_code = send_code;
        }

        public String getSend_id() {
            return send_id;
        }

        public void setSend_id(String send_id) {
            this.send_id = send_id;
        }

        public String getSend_name() {
            return send_name;
        }

        public void setSend_name(String send_name) {
            this.send_name = send_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSubmitId() {
            return submitId;
        }

        public void setSubmitId(String submitId) {
            this.submitId = submitId;
        }

        public String getToname() {
            return toname;
        }

        public void setToname(String toname) {
            this.toname = toname;
        }

        public int getGoods_score() {
            return goods_score;
        }

        public void setGoods_score(int goods_score) {
            this.goods_score = goods_score;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public float getSendMoney() {
            return sendMoney;
        }

        public void setSendMoney(float sendMoney) {
            this.sendMoney = sendMoney;
        }

        /**
         * Declared static inside OrderlistBean, so it is created without an enclosing entry, and
         * its full name is OrderInfo.OrderlistBean.OrderDollsBean.
         */
        public static class OrderDollsBean implements Serializable {

            private int doll_id;
            private String dollname;
            private int dollnum;
            private String image1;

            public int getDoll_id() {
                return doll_id;
            }

            public void setDoll_id(int doll_id) {
                this.doll_id = doll_id;
            }

            public String getDollname() {
                return dollname;
            }

            public void setDollname(String dollname) {
                this.dollname = dollname;
            }

            public int getDollnum() {
                return dollnum;
            }

            public void setDollnum(int dollnum) {
                this.dollnum = dollnum;
            }

            public String getImage1() {
                return image1;
            }

            public void setImage1(String image1) {
                this.image1 = image1;
            }
        }
    }
}
