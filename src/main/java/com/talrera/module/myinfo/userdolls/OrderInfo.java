/*
 * Models a result as nested Serializable classes: a code and msg wrap Data, which holds one Order.
 * Order carries address, shipping and payment fields plus a list of OrderDolls. Order also
 * classifies itself by goods_type through three checks.
 */
package com.talrera.module.myinfo.userdolls;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {

    public int code; //0
    public String msg;
    public Data data;

    public static class Data implements Serializable {

        public Order order;

        public static class Order implements Serializable {
            public String submitId;
            public String toname; //收货人姓名
            public int dollnum; //娃娃个数
            public String goods_score; //支付币数
            public String phone;
            public int status; //订单状态 0 待发货 1 带机器发货 2 已发货 3去兑换 4 已领取 5 已兑换 6 已取消; 7已取消 8 已完成
            public String province;
            public String city;
            public String area;
            public String addr; //地址
            public String send_code; //发货单号
            public String send_id; //快递公司 id
            public String send_name; //快递公司名称
            /**
             * Typed Object, so whatever JSON value arrives is kept as is, and callers must check
             * its type before use.
             */
            public Object status_msg;
            public String comment;
            public String acceptTime; //付款时间
            public String logisticsInfo; //物流信息
            public int goods_type; // 1 实物
            public int post_pay_type; //1 包邮
            public int return_bet; //1 退币
            public int original; //1 退原因
            public String re_submitid; //重发订单id
            public int addr_time; //发货地址剩余计数
            public int send_time; // 发货时间 转化时间
            public List<OrderDolls> orderDolls; //订单信息

            public float sendMoney; //快递费

            public static class OrderDolls implements Serializable {
                public String dollname; //娃娃名字
                public String image1;
                public int exchange_button; //兑换按钮 1 线下兑换 0 去兑换
                public int dollnum; //兑换娃娃个数
                public int goods_score;
                public String send_time; // 提现时间
                public int storage_status; //库存处理状态 0 库存异常 1 已操作 2 未操作
                public int imgShowIndex;
                public String doll_id; //娃娃 Id
                public String orderId;
                public List<String> order_ids;
                public String original_doll_id; //原始doll_id
                public String extraComStr;//发货需要传递的附加信息
                /**
                 * Starts at -1 rather than 0, so a value that was never assigned reads -1.
                 */
                public int planId = -1;

            }

            /**
             * 是否是虚拟物品
             */
            public boolean isVirtualGood() {
                try {
                    // True for goods_type 2 or higher, e.g. 2 or 3, and false for 0, 1 or negative
                    // values.
                    return goods_type >= 2;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return false;
                }
            }

            public boolean isERP() {
                try {
                    // True only for goods_type 0, which is also the value of an Order whose
                    // goods_type was never assigned.
                    return goods_type == 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            public boolean isTripartite() {
                try {
                    // True only for goods_type 1. Together with isERP and isVirtualGood, every
                    // value of 0 or more falls under exactly one check, while negative values
                    // match none.
                    return goods_type == 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
    }

}
