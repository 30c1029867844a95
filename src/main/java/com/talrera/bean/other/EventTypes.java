/*
 * Groups small event classes as static nested types. Those with no fields carry nothing but their
 * type, while the others carry one or two values such as a time, a code, a flag or a room bean.
 */
package com.talrera.bean.other;

import com.talrera.bean.live.LiveRoomBean;

public class EventTypes {
    //服务器通知开始游戏
    public static class StartGame {
    }

    public static class RequestMyGoldEvent {//更新金币数量
    }

    //收藏娃娃或者其他
    public static class SubscribeGame {

    }

    public static class UpdateCountDown {
        public long time;
    }

    /**
     * Carries both a filter flag and an int code, which read false and 0 if never set.
     */
    public static class GiveUpKeep {
        public boolean isFilter;
        public int code;
    }

    //退出直播间
    public static class AudienceClose {

        /**
         * Holds a LiveRoomBean reference that stays null unless assigned.
         */
        public LiveRoomBean liveRoomBean;
    }

    //娃娃机在线信息
    public static class ShrinkData {

        public String avatar;
        public String roomId;
    }

    //网络信息模块
    public static class NetWorkInfo {

        public int speedLevel;
    }

    //H5的支付成功
    public static class PaySuccess {

        public int type;
    }

    public static class ALPaySuccess {
    }

    /**
     * success starts false until a sender sets it.
     */
    public static class INQUIRE {

        public boolean success;
    }

    public static class TopCamera {
    }

    public static class WaWaJiGuide {
    }

    public static class LocalPaySuccess {
    }

    public static class SendShareToServer {

        public int shareType;
    }

    public static class SendBajiLog {
    }

    public static class SendGameLog {
        public int logType;
    }

    public static class EggShow {
        public boolean isLast;
        public String flow;
    }

    public static class GiftDismiss {
    }

    public static class CatchDismiss {

        public boolean isBegin;
    }

    public static class ClearNavigation {
    }

    public static class LiveMusicState {
    }

    public static class LiveDanMuState {

    }

    /**
     * seek is an int and starts at 0.
     */
    public static class LiveVideoPlay {
        public int seek;
    }
}
