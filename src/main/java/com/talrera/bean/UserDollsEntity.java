/*
 * Holds a user's list of won items (Dolls) along with counts, coupon ids and express options, and
 * maps an order status code to display text, colours and drawable resources through static
 * lookups. Each lookup checks Expired (-1) first, because -1 cannot index an array, then indexes a
 * fixed table by status, and falls back to entry 1 for codes outside the table. The nested Dolls
 * type is one order, whose goods_type decides whether it counts as ERP, third-party or virtual.
 */
package com.talrera.bean;

import com.talrera.wawaji.R;

import java.io.Serializable;
import java.util.List;

public class UserDollsEntity implements Serializable {

    /**
     * 待发货
     */
    public static final int UnDeliver = 0;
    /**
     * 待收货
     */
    public static final int Delivered = 1;
    /**
     * 待收货
     */
    public static final int Notsigned = 2;
    /**
     * 已完成
     */
    public static final int Signed = 3;
    /**
     * 问题单
     */
    public static final int Problem = 4;
    /**
     * 已经重发
     */
    public static final int RETRY = 5;
    /**
     * 已作废
     */
    public static final int INVALID = 6;
    /**
     * 已扣除
     */
    public static final int DEDUCTION = 7;

    /**
     * 已过期
     */
    public static final int Expired = -1;

    /**
     * Codes 30 to 36 lie outside the status range (-1 and 0..7) that the lookups below accept;
     * these fields are not final, so they are not compile-time constants and cannot serve as
     * switch case labels.
     */
    public static int ChargePresent = 31;
    public static int EnsurePresent = 30;
    public static int KefuPresent = 32;
    public static int ActPresent = 33;
    public static int SignPresent = 34;
    public static int ChangeGoods = 35;
    public static int eggPresent = 36;


    public List<Dolls> list;
    public int count;
    public List<Integer> couponList;
    public int couponCount;
    public int noSubmitCount;
    public String more;
    public int gameStatus;
    public String gamingRoomId;
    public String pendant;
    public int dollAmount;
    public int price;
    public List<ExpressEntity> expressConfList;

    /**
     * @param status 状态值
     * @return 订单状态的描述
     */
    public static String getStatusString(int status) {
        if (status == Expired) {
            return "已过期";
        }

        String[] str = {"待发货", "待收货", "待收货", "已完成", "问题订单", "已重发", "已作废", "已扣除"};
        // Statuses 1 and 2 share the same text; for example status 4 gives "问题订单", while 9 or -2
        // fall back to str[1], "待收货".
        return (status >= 0 && status <= 7) ? str[status] : str[1];
    }

    /**
     * @param status 状态值
     * @param from   订单类型
     * @return 订单状态的描述
     */
    public static String getStatusStringInfo(int status, int from, boolean isExchange) {
        if (status == Expired) {
            return "宝贝已过期";
        }

        // This default table has only 7 entries (codes 0..6), so DEDUCTION (7) is not covered
        // here.
        String[] str = {"宝贝正在准备中，请留意系统消息", "宝贝正在派送中，请保持电话畅通", "宝贝正在派送中，请保持电话畅通", "宝贝已送达，期待再次为您服务", "问题订单,请联系客服", "订单异常，已重新发货，请查看新订单", "订单已作废，如有问题请联系客服"};

        // When from is 1, a 7-slot table is built and indexed by the status constants; only
        // UnDeliver, Signed and INVALID get text, and isExchange only changes the Signed text.
        if (from == 1) {
            str = new String[7];
            str[UnDeliver] = "宝贝正在准备中，请留意系统消息";
            str[Delivered] = "";
            str[Notsigned] = "";
            str[Signed] = isExchange ? "兑换码已发放，请在对应平台兑换" : "第三方物流已发货，期待再次为您服务";
            str[Problem] = "";
            str[RETRY] = "";
            str[INVALID] = "订单已作废，如有问题请联系客服";
        } else if (from >= 2) {
            str = new String[]{"24小时后到账，请留意系统消息", "", "", "商品已发放至账户，请查收！", "", "", "订单已作废，如有问题请联系客服"};
        }

        // The bound is 6 because every table here has 7 entries; status 7 therefore returns
        // str[1], which is empty for the from 1 and from 2+ tables and delivery text for the
        // default one.
        return (status >= 0 && status <= 6) ? str[status] : str[1];
    }

    public static int getStatusDrawable(int status) {
        if (status == -1) {
            return R.drawable.ha;
        }

        int[] sd = {R.drawable.hc, R.drawable.hb, R.drawable.hb, R.drawable.ha, R.drawable.ha, R.drawable.hc, R.drawable.ha, R.drawable.ha};
        // An out-of-range status uses sd[1], the same drawable as codes 1 and 2.
        return (status >= 0 && status < 8) ? sd[status] : sd[1];
    }

    public static String getStatusColorString(int status) {
        if (status == Expired) return "#818181";

        String[] str = {"#249EFA", "#FF9F00", "#FF9F00", "#818181", "#818181", "#249EFA", "#818181", "#818181"};
        return (status >= 0 && status <= 7) ? str[status] : str[1];
    }

    public static int getStatusIcon(int status) {
        if (status == -1) {
            return R.drawable.ux;
        }


        int[] sd = {R.drawable.us, R.drawable.ut, R.drawable.ut, R.drawable.ux, R.drawable.us, R.drawable.ut, R.drawable.uy, R.drawable.uy};
        return (status >= 0 && status <= 7) ? sd[status] : sd[1];
    }

    public static String getStatusOrderColorString(int status) {
        if (status == Expired) {
            return "#ACACAC";
        }

        // Only INVALID (6) and Expired get the lighter colour; all other codes share one colour.
        String[] str = {"#686868", "#686868", "#686868", "#686868", "#686868", "#686868", "#ACACAC", "#686868"};
        return (status >= 0 && status <= 7) ? str[status] : str[1];
    }

    /**
     * One order in the list, carrying address, delivery, item and timing fields, with a private
     * selection flag read and written through its accessors.
     */
    public static class Dolls implements Serializable {
        public String orderId;
        public String dollImage;
        public String dollName;
        public String phone;
        public String toname;
        public String addr;
        public String area;
        public String province;
        public String city;
        public int status;
        public String comment;
        public String catchId;
        public String sendCode;
        public String sendName;
        public String dollId; // 商品ID
        public String submitId;
        public String sendId;
        public long addrTime;
        public long catchTime;
        public float sendMoney;
        public int is_expire; // 是否过期
        public int finished; // 是否完成
        public int canSubmit; // 是否可以提交
        public String original_desc;
        public long preSaleTime; // 预售时间
        public int preSale;  //是否预售
        public int overDay;
        public int group_count;
        public int groupCount;
        /**
         * goods_type  0-ERP 1-三方 2及以上-虚拟商品
         */
        public int goods_type;
        public int supplement_type;
        public int score;
        public int to_score;
        public int exchange_score;
        public int storage_status;
        public int exchange_button;
        public int special_category;// 特殊物品类别
        public long leftTime;
        public long leftDateTime;
        public long send_time;
        public String exchangeDollDesc;
        private boolean selected;
        public int room_id;
        /**
         * Starts true for every new instance.
         */
        public boolean boxEnable = true;

        // 是否选中
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * True only for goods_type 0.
         */
        public boolean isERP() {
            try {
                return goods_type == 0;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        public boolean isTripartite() {
            try {
                return goods_type == 1;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        /**
         * Uses the same test as freeExpress, since for ints goods_type >= 2 equals goods_type > 1,
         * so the two methods always return the same value.
         */
        public boolean isVirtualGood() {
            return goods_type >= 2;
        }

        public boolean freeExpress() {
            return goods_type > 1;
        }
    }

}
