/*
 * Models a page of the user's dolls along with delivery options and coupon data, and supplies
 * static lookups that turn an order status code into a label, detail text, icon, background
 * drawable and colors. Each lookup returns its Expired value first, then indexes a seven-entry
 * table by the code. Any code outside 0 to 6 is moved to index 1, so no table is overrun. The
 * nested Dolls type holds one item, and its goods_type drives the ERP, third-party, virtual and
 * free-delivery checks.
 */
package com.talrera.module.myinfo.userdolls;

import com.talrera.wawaji.R;

import java.io.Serializable;
import java.util.List;

public class UserDollsEntity implements Serializable {

    /**
     * Codes 0 to 6 double as indexes into the lookup tables, while Expired is -1 and must be
     * checked before indexing. Delivered (1) and Notsigned (2) map to the same entries in every
     * table.
     */
    public static final int Expired = -1;
    public static final int UnDeliver = 0;
    public static final int Notsigned = 2;
    public static final int Delivered = 1;
    public static final int Signed = 3;//已完成
    public static final int Problem = 4;//问题件
    public static final int RETRY = 5;//重发
    public static final int INVALID = 6;//作废订单

    public int price;
    public int count;
    public String more;
    public int dollAmount;
    public int noSubmitCount;
    public int couponCount;
    public List<Dolls> list;
    public List<ExpressEntity> expressConfList;
    public List<Integer> couponList;

    public static int ActPresent = 33;
    public static int ChargePresent = 31;
    public static int EnsurePresent = 30;
    public static int KefuPresent = 32;
    public static int SignPresent = 34;


    /**
     * For example, 7 is out of range and becomes 1, giving the awaiting-receipt label, while -1
     * returns the expired label before the range check.
     */
    public static String getStatusString(int statusCode) {
        if (statusCode == Expired) return "已过期";
        String strings[] = new String[]{"待发货", "待收货", "待收货", "已完成", "问题订单", "已重发", "已作废"};
        if (statusCode < 0 || statusCode > 6) {
            statusCode = 1;//防止越界

        }
        return strings[statusCode];
    }

    /**
     * Expired reuses the completed icon, and codes 4 and 5 share one image, so different statuses
     * can look the same.
     */
    public static int getStatusIcon(int statusCode) {
        if (statusCode == Expired)
            return R.drawable.ww_wuliu_yiwancheng_peitu;
        int icons[] = new int[]{R.drawable.ww_wuliu_daifahuo_peitu, R.drawable.ww_wuliu_daishouhuo_peitu
                , R.drawable.ww_wuliu_daishouhuo_peitu, R.drawable.ww_wuliu_yiwancheng_peitu, R.drawable.ww_wuliu_chongxinfahu_peitu,
                R.drawable.ww_wuliu_chongxinfahu_peitu, R.drawable.ww_wuliu_yizuofei_peitu};

        if (statusCode < 0 || statusCode > 6) {
            statusCode = 1;//防止越界

        }
        return icons[statusCode];
    }

    /**
     * stage picks the table. Below 1 it uses the default delivery texts. At 1 only codes 0, 3 and
     * 6 have text, and isVirtual changes code 3. At 2 or more it uses a fixed table that ignores
     * isVirtual. For example, code 3 with stage 1 and isVirtual true gives the redeem-code text,
     * while an out-of-range code with stage 1 falls back to index 1 and returns an empty string.
     */
    public static String getStatusStringInfo(int statusCode, int stage, boolean isVirtual) {
        if (statusCode == Expired) return "宝贝已过期";
        String strings[] = new String[]{"宝贝正在准备中，请留意系统消息"
                , "宝贝正在派送中，请保持电话畅通"
                , "宝贝正在派送中，请保持电话畅通"
                , "宝贝已送达，期待再次为您服务", "问题订单,请联系客服", "订单异常，已重新发货，请查看新订单",
                "订单已作废，如有问题请联系客服"};
        if (stage == 1) {
            strings = new String[7];
            strings[0] = "宝贝正在准备中，请留意系统消息";
            strings[1] = "";
            strings[2] = "";
            strings[3] = isVirtual ? "兑换码已发放，请在对应平台兑换" : "第三方物流已发货，期待再次为您服务";
            strings[4] = "";
            strings[5] = "";
            strings[6] = "订单已作废，如有问题请联系客服";
        } else if (stage >= 2) {
            strings = new String[]{"24小时后到账，请留意系统消息", "", "", "商品已发放至账户，请查收！", "", "", "订单已作废，如有问题请联系客服"};
        }
        if (statusCode < 0 || statusCode > 6) {
            statusCode = 1;//防止越界
        }
        return strings[statusCode];
    }

    /**
     * The bound is drawables.length, which is 7 because the trailing comma adds no element, so it
     * matches the literal 6 used by the other lookups.
     */
    public static int getStatusDrawable(int statusCode) {
        if (statusCode == Expired) return R.drawable.shape_wawa_status_2;
        int[] drawables = new int[]{R.drawable.shape_wawa_status_4, R.drawable.shape_wawa_status_3
                , R.drawable.shape_wawa_status_3, R.drawable.shape_wawa_status_2, R.drawable.shape_wawa_status_2,
                R.drawable.shape_wawa_status_4, R.drawable.shape_wawa_status_2,};
        if (statusCode < 0 || statusCode >= drawables.length) {
            statusCode = 1;//防止越界
        }
        return drawables[statusCode];
    }

    /**
     * Expired shares the gray of codes 3, 4 and 6, and code 5 shares the blue of code 0.
     */
    public static String getStatusColorString(int statuCode) {
        if (statuCode == Expired) //过期
            return "#818181";
        String[] colors = new String[]{"#249EFA", "#FF9F00", "#FF9F00", "#818181", "#818181", "#249EFA", "#818181"};
        if (statuCode < 0 || statuCode > 6) {
            statuCode = 1;//防越界
        }
        return colors[statuCode];
    }

    /**
     * Only Expired and INVALID get the lighter gray. Every other code, including out-of-range
     * ones, gets the darker one.
     */
    public static String getStatusOrderColorString(int statuCode) {
        if (statuCode == Expired) //过期
            return "#ACACAC";
        String[] colors = new String[]{"#686868", "#686868", "#686868", "#686868", "#686868", "#686868", "#ACACAC"};
        if (statuCode < 0 || statuCode > 6) {
            statuCode = 1;//防越界
        }
        return colors[statuCode];
    }

    /**
     * One item of the list. Only selected is private, a local flag behind accessors; every other
     * field is public and set directly.
     */
    public static class Dolls implements Serializable {

        public long addrTime; // 更改地址时间
        public long catchTime; // 抓取娃娃的时间
        public String send_time; // 发货时间
        public String catchId; // 抓取娃娃的Id 使用这个字段去申诉
        public String city;
        public String area;
        public String sendId; // 状态或者物流单号 当为物流单号时候 查看物流
        public String dollName;
        public String sendCode; // 领取码 兑换码
        public String addr;
        public String province;
        public String orderId;
        public String phone;
        public int exchange_score;
        public int score; // 娃娃获得的积分
        public int to_score; // 娃娃兑换的积分 当娃娃不能邮寄时候 选择兑换amount
        public int status; // 娃娃的状态 包括过期
        public int groupCount; // 同组娃娃一次性邮寄的个数
        public int is_expire; // 娃娃是否过期
        public int overDay; // 过期天数
        public int finished; // 是否已领取 当 finish = 1 时 为已领取 否则为未领取
        public String toname;
        public int goods_type; // 商品类型 0 表示ERP，1 表示第三方，大于等于2 表示虚拟商品
        public String comment;
        public String dollImage;
        public String submitId; // 提交订单后 更改地址需要使用的submitId
        public int supplement_type;
        public float sendMoney;
        public String sendName; // 快递公司
        public int room_id;


        public boolean boxEnable = true;//是否开过箱子


        /**
         * An int comparison cannot throw, so the catch never runs and the result is just
         * goods_type >= 2.
         */
        public boolean isVirtualGood() {
            try {
                return goods_type >= 2;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Together with isTripartite and isVirtualGood, exactly one of the three is true for any
         * goods_type of 0 or more, and a negative value makes all three false.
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


        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * For an int, goods_type > 1 is the same test as isVirtualGood, so the two agree on every
         * value.
         */
        public boolean freeExpress() {
            return goods_type > 1;
        }
    }
}
