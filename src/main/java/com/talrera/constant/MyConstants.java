/*
 * Collects the app's shared constants in one static holder: string keys for stored settings and
 * flags, int event codes from 1000 to 2105, log type codes 21 to 30, and request codes. A few
 * fields are not final. IMEI, OAID, IM_HOST, IM_PORT and the key strings without final can be
 * reassigned by any code, so they act as process-wide shared state with no volatile or locking.
 * The one built structure, pointDialog, maps dialog class simple names to statistics labels.
 * Reading a final String or primitive literal constant is inlined by the compiler and does not
 * initialize the class. Touching a non-final field or pointDialog does, and that fills the map.
 */
package com.talrera.constant;

import com.talrera.dialog.QuickRechargeDialog;
import com.talrera.module.common.ActivitiesDialog;
import com.talrera.module.common.AddWxWelfareDialog;
import com.talrera.module.common.BuyPurchaseDialog;
import com.talrera.module.common.CouponDialog;
import com.talrera.module.common.InviteRewardDialog;
import com.talrera.module.common.ShareWxAndCircleDialog;
import com.talrera.module.common.SmallBajiDialog;
import com.talrera.module.common.TimeLimitDialog;
import com.talrera.module.common.WelfareDialog;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.module.wawajiLive.PlayRoomGuideDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members, so callers use it through the class name and never need an instance.
 */
public class MyConstants {

    /**
     * 环境配置
     */
    public static final String ENVIRONMENT = "environment";

    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    public static final String CHANNEL_XIAOMI = "xiaomi.com";
    public static final String CHANNEL_OPPO = "oppo.com";
    public static final String CHANNEL_HUAWEI = "h5@10161";

    /**
     * oppo推送 op_key
     */
    public static final long OPPO_ADID_KEY = 0L;
    /**
     * 首页banner
     */
    public static final String MAIN_BANNER = "main_banner";
    /**
     * 小米推送 xm_ad_id
     */
    public static final long XIAOMI_ADID_KEY = 0L;
    /**
     * 小米推送 xm_custome_id
     */
    public static final long XIAOMI_CUSTOME_ID = 0L;
    public static final String ORDER_ID = "order_id";
    /**
     * Log type codes numbered consecutively from 21 to 30. As compile-time int constants their
     * values are copied into calling classes, so changing one requires recompiling every caller,
     * not just this class.
     */
    public static final int LOGTYPE_OWN_GIVEUP = 21;
    public static final int LOGTYPE_TIME_OUT_GIVEUP = 22;
    public static final int LOGTYPE_BAJI_GIVEUP = 23;
    public static final int LOGTYPE_BAJI_SECCESS = 24;
    public static final int LOGTYPE_BAJI_TIME_OUT = 25;
    public static final int LOGTYPE_BAJI_SUCCESS_GIVIUP = 26;
    public static final int LOGTYPE_BAJI_SUCCESS_TIME_OUT = 27;
    public static final int LOGTYPE_NO_LEBI = 28;
    public static final int LOGTYPE_UNDERSTOCK = 29;
    public static final int LOGTYPE_MACHINE_EXCEPTION = 30;
    public static final String KEY_BOARD_HEIGHT = "key_board_height";
    public static final String AppealTips = "appeal_tips";
    /**
     * Unlike the neighbouring keys these two are not final, so they can be reassigned at runtime.
     * Readers also get the field's current value instead of a compiled-in copy.
     */
    public static String MONTH_CARD_CLICK = "month_card_click";
    public static String WEEK_CARD_CLICK = "week_card_click";
    public static final String ACTIVE = "active";
    /**
     * Has no initializer, so it is null until some code assigns it.
     */
    public static String DISPATCH_1;
    /**
     * Copied from DISPATCH_1 once, during class initialization, while DISPATCH_1 is still null. A
     * later assignment to DISPATCH_1 does not change DISPATCH_ADDRESS; each must be set on its
     * own.
     */
    public static String DISPATCH_ADDRESS = DISPATCH_1;
    public static final String VersionDot = "versionDot";
    /**
     * Event codes are plain ints matched by value. Each EVENT_ constant here currently has a
     * distinct number. The declarations are not in numeric order, so search the whole class for a
     * number before reusing it for a new event.
     */
    public static final int EVENT_CANCEL_WXPAY = 2001;
    public static final int EVENT_LOGIN = 2002;
    public static final int EVENT_KEFU_MSG = 2003;
    /**
     * 更新个人信息
     */
    public static final int EVENT_UPDATE_USER = 2004;

    public static final String CashPayTips = "cahpayts";
    public static final String MachineClamp = "clamp";
    public static String IMEI_DENIED = "imei_denied";
    /**
     * Deprecated only produces compiler warnings; the field is still public, non-final and
     * writable, starting from its initializer.
     */
    @Deprecated
    public static String OAID = "";
    public static final String USER_EXIT_ROOM = "user_exit_room";
    public static final String NewYear = "newyear";

    public static final String WRITE_EXTERNAL_STORAGE = "write_external_storage";
    /**
     * Mutable and non-final: it holds whatever was last assigned, and the initializer's value
     * until the first assignment.
     */
    public static String IMEI = "";
    /**
     * 敏感词版本
     */
    public static String VerSensiWord = "senswordver";

    public static final String ApkUrl = "apk_url";
    public static final String LastVerison = "latest_ver";
    /**
     * 版本
     */
    public static final String VersionInfo = "alwefjinfo";
    public static final String IS_SHOW_GUIDE = "is_show_guide";

    public static final String PUSH_TOKEN = "message_red_dot";
    public static final String NEW_USER_IS_HAS_START_GAME = "new_user_is_has_start_game";
    public static final String DANMU_OPEN = "danmu_open";
    public static final String PRIVACY_POLICY = "privacy_policy";

    public static final String PassUpdate = "pass_update";
    public static final String IS_SHOW_COIN_CARD_GUIDE = "is_show_coin_card_guide";
    public static final String WWJ_MUSIC = "wwj_music";
    public static final int YOUNG_FORGET_PASSWARD = 222;
    public static final String IS_SHOW_RANK_GUIDE = "is_show_rank_guide";
    /**
     * 直播间主题文件夹
     */
    public static final String ThemeFolder = "theme_res";
    public static final String LiveThemeFolder = "live_theme_folder_";
    public static final String LiveStoreName = "store_name_";
    public static final String Theme1 = "theme1";
    public static final String FIRST_ENTER_FLIP = "first_enter_flip";
    public static final String ACTION_RET = "action_rreett";
    /**
     * These flush events sit in the 2040 to 2045 block together with EVENT_FLUSH_INVITE further
     * down; numbers 2046 and up in this block are not yet used here.
     */
    public static final int EVENT_FLUSH_REMOVE_CARD = 2040;
    public static final int EVENT_FLUSH_MY_CHIPAMOUNT = 2041;
    public static final int EVENT_FLUSH_REFRESH_CARD_ITEM = 2042;
    public static final int EVENT_MAIN_FLUSH_ONLY_CURRENT = 2043;
    public static final int EVENT_FLUSH_ORDER_LIST = 2044;
    /**
     * 2100 to 2105 form another block; 2099 just below is declared separately but sits next to it
     * numerically.
     */
    public static final int EVENT_IS_SHOW_AFTER_SALES = 2100;/* 是否显示售后按钮 */
    public static final int EVENT_SHOW_NOT_RECHARGE_AWARD = 2101;
    public static final int EVENT_SHOW_NOT_RECHARGE_AWARD_SECOND = 2102;
    public static final int EVENT_SELECT_FINISH = 2103;
    public static final int EVENT_FLUSH_LOTTERY = 2104;
    public static final int EVENT_FLUSH_CHIP_COUNT = 2105;

    public static final int EVENT_CLOSE_WX_ENTRY = 2099;

    /**
     * The app update events use 1008 and 1009 from the lower 1000s block, which mixes event codes
     * with the request codes declared below.
     */
    public static final int EVENT_APP_UPDATE = 1008;/* 更新app */
    public static final int EVENT_APP_IGNORE_UPDATE = 1009;/* 忽略更新app */

    public static final int EVENT_FLUSH_CATCH_RECORD = 2012;
    public static final int EVENT_FLUSH_REMOVE_EGGS = 2023;
    public static final int EVENT_DOLL_COUNT = 2013;
    public static final int EVENT_FLUSH_ORDER_DETAIL = 2022;//刷新订单详情
    public static final int EVENT_ACT_DOT = 1010;
    public static final String STYLE_ROOM_GUIDE = "style_guide_time";
    public static final String MAIN_WWJ = "main_wwj";

    /**
     * Request codes 1000 to 1002 reuse values also held by EVENT_MAIN_FLUSH,
     * EVENT_WWJ_LIST_FLUSH's neighbour EVENT_CLOSE_FREE_PLAY_DIALOG and 1001 in no event. A number
     * alone therefore does not say which family it came from. Keep request codes and event codes
     * on their own dispatch paths.
     */
    public static final int ReqBuyCoin = 1001;

    public static final String MAIN_NOW_VERSION = "main_now_version";
    /**
     * Equal to EVENT_MAIN_FLUSH (1000); see the note on request codes above.
     */
    public static final int ReqDollRecord = 1000;
    public static final int ReqExGoogs = 1002;

    public static final int EVENT_TASK_AWARD = 2008;

    public static final int EVENT_SHOW_ORDER = 1015;/* 查看订单 */
    public static final int EVENT_WWJ_AGROA_LIST_FLUSH = 2026;
    public static final int EVENT_AGROA_DIALOG_CLOSE = 2027;


    public static final String ARROA_LIVE_GUIDE = "arroa_live_guide";


    /**
     * Shares the value 1000 with ReqDollRecord, so a receiver must already know it is handling
     * events rather than request results.
     */
    public static final int EVENT_MAIN_FLUSH = 1000;/* 首页刷新 */

    /**
     * 推送开关
     */
    public static final String PUSH_OPEN = "push_open";

    public static final int EVENT_WEB_CLOSE = 1016;/* h5关闭 */

    public static final int EVENT_ALIPAY_CANCEL = 2016;/* 支付宝支付取消 */
    public static final int EVENT_ALIPAY_SUCCESS = 2017;/* 支付宝支付成功 */
    public static final int EVENT_ADDR_ALTER2 = 2018;
    public static final int EVENT_GO_ON_REVERSE = 2025;

    public static final int EVENT_HUAWEI_FAIL = 2009;/* 华为支付失败 */
    public static final int EVENT_BIND_CLOSE = 2010;
    public static final int EVENT_PUSH_JUMP = 2011;/* 推送跳转 */
    /**
     * 维护公告
     */
    public static final int EVENT_MAINTAIN = 2020;/* 维护公告 */
    public static final int EVENT_ZHIBOJIAN_GUIDE_FINISH = 2021;
    public static final String WAWA_SHOW_QUICK_CHARGE = "wawa_show_quick_charge";

    public static final int EVENT_LOGIN_OUT_REFRESH = 2033;
    public static final int EVENT_LOGIN_SUCCESS_REFRESH = 2032;
    /**
     * Non-final and ending in an underscore, unlike most keys here. Reassigning it changes every
     * later read in the running process.
     */
    public static String YOUTH_MODE = "youth_mode_";
    public static final int EVENT_CLOSE_LOGINACTIVITY = 2034;
    public static String WAWA_TIPS = "wawa_tips";

    public static final int EVENT_REMIND_CHANGE = 1027;/* 提醒状态改变 */
    public static final String SHARE_QZONE_ICON = "share_qzone_icon";

    public static final String MAIN_WWJ_TYPE = "main_wawa_type";

    public static final int EVENT_TimeLimit_Welfare = 2030;

    /**
     * Both deprecated fields remain writable statics. MY_ENTER_DOLLID has no initializer, so it
     * starts at the int default 0.
     */
    @Deprecated
    public static String MY_ENTER_ROOMID = "";
    @Deprecated
    public static int MY_ENTER_DOLLID;

    public static final String MAIN_WWJ_ACT_REQUEST_TIME = "main_wwj_act_request_time";

    public static final String HW_PAY_BAJI = "hw_pay_baji";

    public static final String SAVE_SIGN_RECHARGE_SECOND = "save_sign_recharge_second";

    public static final String SAVE_NOT_RECHARGE_AWARD_SECOND = "save_not_recharge_award_second";
    public static final String SAVE_NOT_RECHARGE_FIRST_DATE = "save_not_recharge_first_date";

    /**
     * 搜索历史
     */
    public static final String SAVE_SEARCH_DOLLS_RECORD_LIST = "save_search_dolls_record_list";

    public static final String SAVE_SENSITIVE_WORLD = "save_sensitive_world";

    /* 头像挂件 */
    public static final int EVENT_FLUSH_AVATARPENDANT = 2035;
    public static final int EVENT_FLUSH_PERSON_AVATARPENDANT = 2036;


    public static final int EVENT_SHOW_LOAD_PROGRESS = 2037;// 显示加载进度
    public static final int EVENT_HIDE_LOAD_PROGRESS = 2038;// 隐藏加载进度
    public static final int EVENT_YOUNG_MODEL = 2039;// 青少年模式

    /**
     * Host and port are mutable statics; a reader gets the initial values shown here until some
     * code assigns new ones.
     */
    public static String IM_HOST = "";
    public static int IM_PORT = 0;

    public static final String Doll = "doll";
    /**
     * This group of event codes mixes the 1000s and 2000s blocks. EVENT_RECHARGE_AWARD_TIMING uses
     * 2065, well above the 2040s flush events.
     */
    public static final int EVENT_ADDR_ALTER = 1030;
    public static final int EVENT_ADDR_DEL = 1026;
    public static final int EVENT_ADDR_DONE = 1031;
    public static final int EVENT_BAJI_RESTORE = 1012;
    public static final int EVENT_CANCEL_RESERVE = 1028;
    public static final int EVENT_CLOSE_FREE_PLAY_DIALOG = 1002;
    public static final int EVENT_CLOSE_TOAST = 2029;
    public static final int EVENT_COLLECTION = 1020;
    public static final int EVENT_DOLL_EXCHANGE = 1011;
    public static final int EVENT_ENTERROOM_AGAIN = 1004;
    public static final int EVENT_FLUSH_COIN = 2024;
    public static final int EVENT_FLUSH_COUPON = 1029;
    public static final int EVENT_FLUSH_INVITE = 2045;
    public static final int EVENT_FLUSH_MESSAGE_TEMPLATE = 2028;
    public static final int EVENT_FREE_YUYUE = 1006;
    public static final int EVENT_KEFU_VISUAL = 1025;
    public static final int EVENT_LIVE_THEME_READY = 1023;
    public static final int EVENT_NETWORK_CHANGE = 1018;
    public static final int EVENT_ORDER_FLUSH = 1014;
    public static final int EVENT_PUSH_TOKEN = 1021;
    public static final int EVENT_RAIN_END = 2005;
    public static final int EVENT_RECHARGE_AWARD_TIMING = 2065;
    public static final int EVENT_RES_READY = 1024;
    public static final int EVENT_SCROLL_TO_BOTTOM = 1005;
    public static final int EVENT_SHARED = 1013;
    public static final int EVENT_SHOW_DOLL = 1022;
    public static final int EVENT_SHOW_WW_DETAIL = 1007;
    public static final int EVENT_VIP_ICON = 1017;
    public static final int EVENT_WWJ_LIST_FLUSH = 1003;
    public static final String InviteCode = "ivt_cd";
    public static final String InviteQrCode = "ivt_qrcd";
    public static final String InviteQrCode_NoId = "inviteqrcode_noid";
    public static final String KefuMsg = "kefu_m_c30";
    /**
     * Mutable login value shared process-wide; it keeps the last assigned value for the life of
     * the process.
     */
    public static String MY_LOGIN_PHOIE = "";
    public static final int NoticeKefu = 101;
    public static final String OTHER_PUSH_TOKEN = "other_to_ken";
    public static final String OTHER_PUSH_TYPE = "other_ty_pe";
    /**
     * Also non-final, so it can be reassigned like the other keys declared without final.
     */
    public static String Postage = "postage";
    public static final String SAVE_MY_ACCOUNT_DATA = "save_my_account_data";
    public static final String SoundControl = "sound_control";

    /**
     * 弹窗类名到统计名称的映射
     */
    public static final Map<String, String> pointDialog = new HashMap<String, String>() {
        {
            // Double-brace initialization creates an anonymous HashMap subclass whose instance
            // block runs these puts once, when MyConstants is initialized. Keys come from
            // getSimpleName, so renaming a dialog class changes its key with it. Two listed
            // classes with the same simple name would overwrite each other's entry. A dialog
            // missing from the map makes get return null.
            put(ActivitiesDialog.class.getSimpleName(), "\u5e7f\u544a\u5f39\u7a97");
            put(BuyPurchaseDialog.class.getSimpleName(), "\u8d2d\u4e70\u9879\u5f39\u7a97");
            put(QuickRechargeDialog.class.getSimpleName(), "\u76f4\u64ad\u95f4\u5feb\u6377\u5145\u503c\u5f39\u6846");
            // ShareWxAndCircleDialog, ShareDialog and InviteRewardDialog are given the identical
            // label string, so statistics keyed by label count all three together.
            put(ShareWxAndCircleDialog.class.getSimpleName(), "\u5206\u4eab\u5e7f\u544a");
            put(ShareDialog.class.getSimpleName(), "\u5206\u4eab\u5e7f\u544a");
            put(InviteRewardDialog.class.getSimpleName(), "\u5206\u4eab\u5e7f\u544a");
            put(AddWxWelfareDialog.class.getSimpleName(), "\u7c89\u4e1d\u7fa4");
            put(CouponDialog.class.getSimpleName(), "\u4f18\u60e0\u5238\u5f39\u7a97");
            // CouponDialog and WelfareDialog also share one label string, so they are reported as
            // one item.
            put(WelfareDialog.class.getSimpleName(), "\u4f18\u60e0\u5238\u5f39\u7a97");
            put(TimeLimitDialog.class.getSimpleName(), "\u9650\u65f6\u5f39\u6846\u793c\u5305");
            put(PlayRoomGuideDialog.class.getSimpleName(), "\u5f15\u5bfc\u5f39\u6846");
            // The reference is final but the map is not: callers can still put or remove entries.
            // HashMap gives no thread safety if that happens concurrently with reads.
            put(SmallBajiDialog.class.getSimpleName(), "\u5c0f\u989d\u9738\u673a\u5f39\u7a97");
        }
    };


}
