/*
 * Static nested classes, each of which names one event by its type. Most are empty, so the class
 * alone is the whole message. A few carry data in public fields, such as a countdown time, a room
 * id and avatar, a speed level, a share type or a seek value. Receivers tell events apart by
 * class, so renaming or merging classes changes which events match.
 */
package com.talrera.bean;

import com.talrera.bean.live.LiveRoomBean;

/**
 * @desc 事件
 */
public class EventTypes {
    public static class GiveUpKeep {}  // 放弃守护

    /**
     * time is a plain long, and no unit is enforced here.
     */
    public static class UpdateCountDown {
        public long time;
    }

    public static class RequestMyGoldEvent {} // 请求我的金币

    public static class StartGame {} //  预约游戏静态刷新开始游戏,继续游戏的状态

    public static class SubscribeGame {} // 预约游戏

    /**
     * The one event here that carries a LiveRoomBean; it may be null if the sender leaves it
     * unset.
     */
    public static class AudienceClose {
        public LiveRoomBean liveRoomBean; // 用户退房通知，拿不到liveRoom
    }

    public static class ShrinkData {
        public String roomId;
        public String avatar;
    }

    public static class NetWorkInfo {
        public int speedLevel;
    }

    /**
     * type is a String, so receivers compare text values, not numbers.
     */
    public static class PaySuccess {
        public String type;//充值成功(3,aliPay,微信支付(4)aliPaySuccess
    }

    public static class ALPaySuccess {
        //支付宝支付成功
    }

    public static class INQUIRE {
        //询问支付结果
    }

    public static class TopCamera {
        //顶部打开摄像头
    }

    public static class WaWaJiGuide {
        //娃娃机新手引导
    }

    public static class LocalPaySuccess {
        // 本地支付成功
    }

    public static class SendShareToServer {
        public int shareType;
        //分享结果通知后台
    }

    public static class SendBajiLog {
        //发送日志到八戒
    }

    /**
     * Two fields travel with this event; both keep their defaults, false and null, unless the
     * sender sets them.
     */
    public static class EggShow {
        //invalidate Egg观察者显示
        public boolean isLast;
        public String  flow;     //谁赠送的
    }

    public static class GiftDismiss {
        //隐藏礼物面板
    }

    public static class CatchDismiss {
        //娃娃机页面销毁
        public boolean isBegin; //不开启。只销毁
    }

    public static class ClearNavigation {
        //清除定位
    }

    public static class LiveMusicState {
        //播放器音乐改变
    }

    public static class LiveDanMuState {
        //直播弹幕开关状态改变
    }

    /**
     * seek is an int that defaults to 0 when left unset.
     */
    public static class LiveVideoPlay {
        //直播视频开播
        public int seek;
    }

}
