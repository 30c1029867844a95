/*
 * Holds a user's won-doll list as a Serializable bean, together with the nested Dolls record for
 * each item. It also has static helpers that turn an integer order status into a drawable
 * resource, a hex color string or a label. Each helper builds a fixed array and indexes it with
 * the status. Most of them first special-case 8 and clamp other out-of-range values to 0, while
 * getStatusStringDoll and getStatusStringInfo index directly and so need an in-range status.
 * getStatusStringDoll numbers its labels differently from the other helpers, so a status must be
 * paired with the helper that matches its source.
 */
package com.talrera.bean.other;

import com.talrera.wawaji.R;

import java.io.Serializable;
import java.util.List;

public class UserDollsEntity implements Serializable {

    public String more;
    public String pendant;
    public int count;
    public int gameStatus;
    public int couponCount;
    public List<Integer> couponList;
    public int price;
    public List<Dolls> list;//玩偶列表
    // 发货处理状态
    public static final int UnDeliver = 0;//待发货
    public static final int Notsigned = 2;//已完成
    public static final int Signed = 3;
    public static final int Problem = 4;
    public static final int RETRY = 5;
    public static final int DEDUCTION = 6;
    /**
     * Delivered and UnDeliver share the value 0, so a status of 0 compares equal to both.
     */
    public static final int Delivered = 0;
    public static final int Expired = 8;

    /**
     * INVALID and DEDUCTION share the value 6.
     */
    public static final int INVALID = 6;

    /**
     * These present codes are static but not final, so an assignment anywhere changes the value
     * every reader sees.
     */
    public static int EnsurePresent = 30;     //确保到账
    public static int ChargePresent = 31;     //充值赠送
    public static int KefuPresent = 32;
    public static int ActPresent = 33;
    public static int SignPresent = 34;
    public static int ChangeGoods = 35;
    public static int eggPresent = 36;

    public int dollAmount;
    public List<ExpressEntity> expressConfList;
    public String gamingRoomId;
    public int noSubmitCount;

    /**
     * One won item, with shipping, address, score and timing data for a doll. boxEnable starts
     * true, and selected is the only private field, read and written through isSelected and
     * setSelected.
     */
    public static class Dolls implements Serializable {
        public boolean boxEnable = true;
        public String dollId;//玩偶id
        public String name;//玩偶名字.
        public String image;//玩偶图片.
        public String chooseId;//抽中房间ID?一般没有用
        public String chooseName;//中奖主播?一般没有用
        public long catchTime;//时间
        public int score;//积分.
        public int exchange_score;//兑换
        public long leftTime;
        public String orderId;
        public String sendCode;//物流号.
        public String sendName;//物流名字
        public String sendId;
        public int finished;
        public float sendMoney;//邮费
        public long expireTime;//过期时间,
        public String city;
        public String phone;
        public String comment;
        public int status;//条目状态.0.待发货,1.待收货,2.已完成
        public String submitId;
        private boolean selected;
        public String exchangeDollDesc;//替换兑换描述
        public int exchangeButton;
        public int originalType;//1 宝贝抽的 2 梦想娃娃抽的
        public String originalDesc;//中奖描述
        public long leftDateTime;
        public long preSaleTime;
        public int stock;
        public String toname;
        public String addr;
        public String province;
        public long addrTime;
        public String area;
        public String catchId;
        public int goods_type;
        public long sendTime;
        public int specialCategory;
        public boolean isCustomFirst;
        public int addressStatus;//: 3  0 正常 3小时间未填快递
        public int room_id;
        public int source;
        public int groupCount;
        public int isFreeDoll;
        public int overDay;
        public int is_expire;
        public int to_score;
        public int supportSelect;
        public int canSubmit;
        public int storageStatus;

        /**
         * True only when isFreeDoll is exactly 1; 0 or any other value counts as not free.
         */
        public boolean freeExpress() {
            return isFreeDoll == 1;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Status 8 returns i2 before the table is used, and any other value below 0 or above 7 is
     * clamped to 0. Example: -1 becomes 0 and returns i4, 3 returns i2, and 9 becomes 0 and
     * returns i4.
     */
    public static int getStatusDrawable(int status) {
        if(status == 8) {
            return R.drawable.i2;
        }
        int[] array = {R.drawable.i4, R.drawable.i3, R.drawable.i3, R.drawable.i2, R.drawable.i2, R.drawable.i4, R.drawable.i2, R.drawable.i2};

        if (status < 0 || status >= 8) {
            status = 0;
        }
        return array[status];
    }

    /**
     * Expired equals 8, so both leading checks match the same status and the first one returns wm.
     * The range test clamps anything above 6, so status 7 becomes 0 and returns wh, while 6
     * returns wn.
     */
    public static int getStatusIcon(int status) {
        if(status == 8) {
            return R.drawable.wm;
        }
        if (status == Expired){
            return R.drawable.wn;
        }

        int[] array = {R.drawable.wh, R.drawable.wi, R.drawable.wi, R.drawable.wm, R.drawable.wh, R.drawable.wi, R.drawable.wn, R.drawable.wn};
        if (status < 0 || status > 6) {
            status = 0;
        }
        return array[status];
    }

/**
 * @describe 我的娃娃或者我的订单的状态颜色
 */
    public static String getStatusColorString(int status) {
        // Status 8 returns gray before the lookup, and values outside 0..6, including 7, fall back
        // to index 0, which is blue. Example: 1 and 2 give orange, and 5 gives blue.
        if(status == 8) {
            return "#818181";
        }
        String[] strings = {"#249EFA", "#FF9F00", "#FF9F00", "#818181", "#818181", "#249EFA", "#818181", "#818181"};
        // 0.待发货，1.待收货，2.已完成,3.问题件，4.已重发，5.已作废，6.已取消
        if (status < 0 || status > 6) {
            status = 0;
        }
        return strings[status];
    }

    /**
     * @describe 我的娃娃或者我的订单的状态颜色
     */
    public static String getStatusOrderColorString(int status) {
        // Only 6 and Expired (8) map to the lighter gray; every other status, including clamped
        // ones, gets the darker gray.
        if(status == Expired) {
            return "#ACACAC";
        }
        String[] strings = {"#686868","#686868","#686868","#686868","#686868","#686868","#ACACAC","#686868"};
        // 0.待发货，1.待收货，2.已完成,3.问题件，4.已重发，5.已作废，6.已取消,8.已过期
        if (status < 0 || status > 6) {
            status = 0;
        }
        return  strings[status];
    }

    public static String getStatusString(int status) {
        // Expired and the literal 8 are the same value, so status 8 returns this first label.
        if(status == Expired) {
            return "寄存中";
        }
        if(status == 8) {
            return "已取消";
        }

        // Seven labels cover 0..6, and any other value is clamped to 0.
        String[] strings = {"待发货", "待收货", "已完成", "问题件", "已重发", "已作废", "已取消"};
        // 0.待发货，1.待收货，2.已完成,3.问题件，4.已重发，5.已作废，6.已取消
        if (status < 0 || status > 6) {
            status = 0;
        }
        return strings[status];
    }

    public static String getStatusStringDoll(int status) {
        // -2 and -1 have their own labels, and 0..12 index the 13-entry table. Any other value
        // throws ArrayIndexOutOfBoundsException, since nothing clamps it.
        if (status == -2) {
            return "寄存中";
        } else if (status == -1) {
            return "待选款";
        }

        String[] strings = {
                "寄存中", "待发货", "待收货", "已收货", "已兑换", "过期自动兑换", "已作废", "已过期", "问题件", "已重发", "合成消耗", "赠送中", "已赠送"
        };

        return strings[status];
    }

    /**
     * Picks one of three seven-message tables by showState: 1 selects the third-party variant, 2
     * or more the account-credit variant, and anything else the default. status indexes the chosen
     * table unchecked, so it must be 0..6.
     */
    public static String getStatusStringInfo(int status, int showState, boolean exchangeCode) {
        String[] strings = {"宝贝正在准备中，请留意系统消息", "宝贝正在派送中，请保持电话畅通", "宝贝已送达，期待再次为您服务", "订单状态异常，详情请咨询在线客服", "订单异常，已重新发货，请查看新订单", "订单已作废，如有问题请联系客服", "再去抓一个，把有缘的宝贝带回家"};
        if (showState == 1) {
            strings = new String[7];
            strings[0] = "宝贝正在准备中，请留意系统消息";
            // With exchangeCode true, entries 1 and 2 both show the exchange-code message; with
            // false, they show two different third-party messages.
            strings[1] = exchangeCode? "兑换码已发放，请在对应平台兑换":"第三方物流已发货，期待再次为您服务";
            strings[2] = !exchangeCode ? "第三方物流商品已发放至账户，请查收！" : "兑换码已发放，请在对应平台兑换";
            strings[3] = "订单状态异常，详情请咨询在线客服";
            strings[4] = "订单异常，已重新发货，请查看新订单";
            strings[5] = "订单已作废，如有问题请联系客服";
            strings[6] = "再去抓一个，把有缘的宝贝带回家";
        } else if (showState >= 2) {
            // In this table entry 1 is the empty string.
            strings = new String[]{"24小时后到账，请留意系统消息", "", "商品已发放至账户，请查收！", "订单状态异常，详情请咨询在线客服", "订单异常，已重新发货，请查看新订单", "订单已作废，如有问题请联系客服", "再去抓一个，把有缘的宝贝带回家"};

        }
        return strings[status];
    }

}
