/*
 * Holds an order response: a message, a code and a Data payload describing shipping, address,
 * after-sales state and the dolls in the order. Data's three goodsType checks split the range:
 * values 2 and up count as virtual, values 1 and below count as the other group, and exactly 1
 * matches both that group and isTripartite. Every nested class is Serializable, so a whole
 * OrderInfo can be passed as one serialized object. OrderDolls can also be copied through clone().
 */
package com.talrera.bean.userdolls;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {

    public String msg;
    public Data data;

    public int code;

    public static class Data implements Serializable {

        public String priceStr;
        public float sendMoney;

        public String returnPriceStr;

        public int status;

        public String sendName;
        public String sendCode;
        public long sendTime;

        public String acceptTime;

        public String submitId;
        public String relatedOrderId;
        public String reSubmitId;
        /**
         * orderType
         * 0:线下订单, 返回快递的物流信息
         * 1:线下订单, 且未提交不允许取消
         * 2:线上订单, 且未提交返回运费
         * 3:线上订单, 且未提交允许取消
         */
        public int orderType;

        public String sendId;

        public String logisticsInfo;

        public String addr;

        public String area;

        public String city;
        /**
         * goodsType
         * domll表detail字段
         * 0-实物
         * 1-虚拟商品-烟草
         * 2-虚拟商品-优惠券(暂无)
         * 3-虚拟商品-蛋券
         */
        public int goodsType;

        public String phone;

        public String province;

        public String statusExplain;

        public String toname;

        public String town;
        public String goods_score;//分数
        public String comment;//留言
        public String controlled;//整备
        public int dollnum;
        public int return_bet;//退币
        public int original;//退原因

        /**
         * Typed as Object, so any value may land here. When an OrderInfo is serialized, whatever
         * is stored here must itself be Serializable, or writing fails with
         * NotSerializableException.
         */
        public Object status_msg;

        public String styleName;//物流信息的抬头


        public int post_pay_type;//付邮的方式（0：银币，1：微信，2：支付宝）
        public int addrTime;//修改地址的设备
        public int modifyAddress;//是否可以编辑地址

        /**
         * Each entry is an OrderDolls; when the list is null or empty, the order carries no doll
         * entries.
         */
        public List<OrderDolls> orderDolls;


        /**
         * True for goodsType 2 and above. For example, 3 gives true, while 1 and 0 give false.
         */
        public boolean isVirtualGood() {
            try {
                return goodsType >= 2;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Complement of isVirtualGood: 0, 1 and any negative goodsType give true, so exactly one
         * of the two checks is true for any value.
         */
        public boolean isERP() {
            try {
                return goodsType <= 1;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        /**
         * Only goodsType 1 returns true. Such an order also passes isERP and fails isVirtualGood.
         */
        public  boolean isTripartite(){
            try {
                return goodsType ==1;
            } catch (Exception e){
                e.printStackTrace();
                return  false;
            }
        }


        public static class OrderDolls implements Serializable, Cloneable {

            /**
             * Starts at -1 when built through the constructor, so an unset plan stays
             * distinguishable from plan 0.
             */
            public int planId = -1;

            public String dollId;//备注：商品id,充值与实物订单以其具体信息为准

            public int imgShowIndex;

            public String name;//备注：商品名称,充值与实物订单以其具体信息为准

            public String orderId;

            public int count;
            public String sendTime;
            public String image;
            public String extraComStr;
            public int exchangeButton;//是否显示按钮(默认为0 0不显示1显示)
            public String original_doll_id;// 原娃娃id
            public List<String> orderIds;// 订单id  app端包装时用
            public int goods_score; //单个娃娃分数
            public int afterSalesStatus;//售后状态 0显示售后  1售后审核中  2售后通过  3售后拒绝
            public String afterSalesOrderSn = "";//售后订单号
            public int afterSalesFromType;//1多个订单同售后并且 0单个订单售后
            public int storageStatus; //仓库状态 0 默认公仓  1 私仓

            /**
             * Object.clone makes a shallow copy. Primitives and String references are copied, but
             * the orderIds list is shared, so editing that list through the copy also changes the
             * original.
             */
            @NonNull
            @Override
            public OrderDolls clone() throws CloneNotSupportedException {
                return (OrderDolls) super.clone();
            }
        }
    }
}
