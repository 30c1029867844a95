/*
 * Holds one page of orders: a more marker, an after-sales value and the order list, where each
 * order carries address parts, courier fields, price, status and the dolls it contains. Orders and
 * their doll rows implement Serializable so they can be written with Java serialization, though
 * OrderInfo itself does not. Private fields with accessors sit beside public ones read directly;
 * unset primitives read as 0 while unset strings and lists read as null.
 */
package com.talrera.bean.other;

import java.io.Serializable;
import java.util.List;

public class OrderInfo {

    /**
     * more is kept as raw text; no parsing or check happens here.
     */
    private String more;
    private List<OrderlistBean> orderlist;
    /**
     * Boxed Integer, so an absent value stays null instead of 0 and must be checked before
     * unboxing.
     */
    public Integer afterSales;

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
     * Serializable, and it holds a List of OrderDollsBean, which is Serializable too; the list
     * object set at runtime must also be serializable, or writing the order fails with
     * NotSerializableException.
     */
    public static class OrderlistBean implements Serializable {

        private String addr;
        /**
         * A long, unlike the string address parts around it; no unit is fixed here.
         */
        private long addr_time;
        private String area;
        private String city;
        private int count;
        private String phone;
        /**
         * price is a float while priceStr holds a separate text form; neither is derived from the
         * other in this class.
         */
        private float price;
        private String province;
        private String sendCode;
        private String sendId;
        private String sendName;
        /**
         * status, orderType and modifyAddress are bare int codes whose meanings are not defined
         * here; each defaults to 0.
         */
        private int status;
        private String toname;
        private int orderType;
        /**
         * Public and also wrapped by getGoodsType and setGoodsType, so direct and accessor reads
         * see the same value.
         */
        public int goodsType;
        private String comment;
        private List<OrderDollsBean> orderDolls;
        private String priceStr;
        /**
         * return_bet, payType and the public fields below that lack accessors are read and written
         * directly.
         */
        public int return_bet;
        public int payType;
        /**
         * reSubmitId and submitId are separate string ids, both null until filled.
         */
        private String reSubmitId;
        private int modifyAddress;
        private String submitId;
        public String relatedOrderId;
        public String styleName;

        /**
         * Both controlled fields are plain strings with no accessors.
         */
        public String controlled;
        public String controlledColor;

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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getSendCode() {
            return sendCode;
        }

        public void setSendCode(String sendCode) {
            this.sendCode = sendCode;
        }

        public String getSendId() {
            return sendId;
        }

        public void setSendId(String sendId) {
            this.sendId = sendId;
        }

        public String getSendName() {
            return sendName;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getToname() {
            return toname;
        }

        public void setToname(String toname) {
            this.toname = toname;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public List<OrderDollsBean> getOrderDolls() {
            return orderDolls;
        }

        public void setOrderDolls(List<OrderDollsBean> orderDolls) {
            this.orderDolls = orderDolls;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public String getReSubmitId() {
            return reSubmitId;
        }

        public void setReSubmitId(String reSubmitId) {
            this.reSubmitId = reSubmitId;
        }

        public int getModifyAddress() {
            return modifyAddress;
        }

        public void setModifyAddress(int modifyAddress) {
            this.modifyAddress = modifyAddress;
        }

        public String getSubmitId() {
            return submitId;
        }

        public void setSubmitId(String submitId) {
            this.submitId = submitId;
        }

        /**
         * One doll row inside an order; being a static nested class, it can be created without an
         * enclosing OrderlistBean.
         */
        public static class OrderDollsBean implements Serializable {

            private int count;
            private int dollId;
            private String image;
            private String name;
            /**
             * exchangeButton and storageStatus are public codes with no accessors, and both
             * default to 0 when absent.
             */
            public int exchangeButton;//0表示不显示，1表示可转换，2表示已转换
            public int storageStatus;//0表示已转换免费储存，1表示自然入库
            /**
             * A long with no accessor; its unit is not fixed here.
             */
            public long sendTime;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getDollId() {
                return dollId;
            }

            public void setDollId(int dollId) {
                this.dollId = dollId;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
