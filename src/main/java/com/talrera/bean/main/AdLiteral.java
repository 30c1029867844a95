package com.talrera.bean.main;

/**
 * Shared ad literals: the app tag, the home marker and the position and scene enums.
 */
public class AdLiteral {

    public static final String app = "dd";
    public static final int Home = -1;//首页

    public enum Position {
        Room,//房间
        Charge,//充值
        Coupon,//我的-优惠券
        Invite,//我的-邀请码
        CatchRecord,//我的-抓取记录
        AppealRecord,//我的-申诉记录
        ConvertPoint,//我的-积分换饭票
        OrderDetail,//我的-购买详情
        Person//个人中心
    }

    public enum Scene {
        None,
        Page,
        CatchFail//游戏房间-抓娃娃-抓取失败
    }
}
