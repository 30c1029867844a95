/*
 * Holds what entering a room yields: the user's state in the room, the current player and the
 * room's settings. isGaming decides from autoStart and the user status whether a game is under
 * way, and RoomInfo derives two choosing flags from isMix, roomAutoSelect and roomSupportSelect.
 * Every type here implements Serializable.
 */
package com.talrera.bean.other;

import com.talrera.bean.wawajiLive.RoomThemeInfo;

import java.io.Serializable;

public class EnterRoomInfo implements Serializable {

    /**
     * isGaming reads user.status when autoStart is false, so user must be set before that call.
     */
    public RoomUser user; // 用户信息
    public RoomGamers gamers; // 当前游戏用户
    public RoomInfo roomInfo;
    public boolean autoStart; // 自动开场
    public int fromType; // 是否是从匹配界面进入房间，0否，1是，2活动房间

    /**
     * Describe: 是否开始游戏
     */
    public boolean isGaming() {
        // autoStart wins outright; otherwise status must be 3, 4 or 5, so status 2 or 6 gives
        // false and status 4 gives true.
        return autoStart || (user.status > 2 && user.status < 6);
    }

    public static class RoomUser implements Serializable {

        public String amount;
        public String silverCoin;
        public String flow;
        public String orderId;
        public int leftTime;
        public int holdMachineType;  // 0无，1普通夹取模式，2盲盒模式
        /**
         * Read by isGaming, where only 3 to 5 count as gaming.
         */
        public int status;
        public int vipDiscount;  // 会员倍率
        public int subscribeNum;//秒杀预约人数
        public boolean muted;//true禁言，false未禁言
        public int reviveAmount;  // 复活所需金额
        public int subscribeRank;  // 直播间用户预约排行（0=直播间没有此用户排行；1=第一；2=第二；3=第三）
    }

    public static class RoomGamers implements Serializable {

        public String username;
        public String nick;
        public String avatar;
        public String pendantImg;//用户头像挂件
    }

    public static class RoomInfo implements Serializable {

        public String score; // 积分数
        public String fullBottomImg;//拼图H5
        public String dollCover;
        public String mixDollNum;//拼图数量
        public String price;
        public String name;
        public String machineType;
        public int isGrab; // 是否允许 正确夹取 功能的标记：0：环境不允许，1：允许
        public String machineId; // 机器id（服务器用直播房间id）
        public String roomId; // 房间Id
        public String icon; // 头像
        public String clickNum;
        public int catchType; // 1正常1元 2福利场1元
        public int coinType; // 1娃娃币开场，0现金开场
        public boolean collectionDoll; // true表示可以把收藏里面的娃娃copy到这个房间
        public int dayTrialNum; // 大于0表示有免费试玩剩余次数
        public int trialLimitNum; // 免费试玩上限次数
        public boolean canCollect; // 是否可以收藏，true可以，false不可以
        public int cameraSwitch; // 切换摄像头
        public String chargeIcon; // 充值图标
        public int callLimitTime; //请求的时间,60s,镜头请求时间
        public String tips; // 本场看店头条文字，为空则是没有信息
        public int callLeftTime; // 剩余时间，大于0才显示预约倒数
        public String gameSid;
        public int isPutDoll; // 是否发育单(服务器用）当fromType为2时，服务器会返回此字段，1表示不实际抓取娃娃，0倒计时
        public String userAddrNotice;//需要上报的物流地址格式
        public int hitAward; // 1正奖界面 0假奖界面
        public String tencentSign; // 腾讯云的 登录签名
        public int isMix;//1是拼图场次 0非拼图
        /**
         * An Integer rather than an int, so null can be kept apart from 0.
         */
        public Integer crawPosition;//1-6奇数是左爪，偶数是右爪；不是左右爪的机器，传null或者传0

        public int postageNum;//夹中邮费次数，大于0才显示夹中邮费

        public ComplianceInfo complianceInfo;
        public String dollId;
        public String anchorId;
        public boolean shutUp;
        public int videoType;//0原逻辑，1走webrtc
        public int welfarePutDoll;//新客礼包->发育单
        public String welfareTip;//发育单提示

        public String fragmentScore;


        public int roomFirstCatchShareAwardNumber;
        public int roomAutoSelect;
        public int roomSupportSelect;
        public String sid1;
        public String sid2;
        public int shareNumber;
        public int shareFreePlay;
        public RoomThemeInfo liveThem;
        public int consecutiveCount;
        public int dollType;
        public int currentTradingValue;
        public int totalTradingValue;
        public String anchorTitle;
        public String guaranteedDisplayPosition;
        public String resetTip;//重选前倒计时弹窗文案
        public int vipPrice;

        /**
         * 选择娃娃
         */
        public boolean isMixDoll() {
            // Needs isMix 1, then either no auto select or support for select; for example isMix
            // 1, roomAutoSelect 1 and roomSupportSelect 1 give true.
            return isMix == 1 && (roomAutoSelect == 0 || roomSupportSelect == 1);
        }

        /**
         * 选择引导
         */
        public boolean isShowMixDollGuide() {
            // Stricter than isMixDoll: the same example with roomAutoSelect 1 gives false, so this
            // is true only when roomAutoSelect is 0.
            return isMix == 1 && roomAutoSelect == 0;
        }
    }

    /**
     * Held by RoomInfo.complianceInfo; all six fields are strings and null until set.
     */
    public static class ComplianceInfo implements Serializable {
        public String protocolName;  // 弹层标题
        public String protocolUrl;  // 弹层内容
        public String popePic;  // 封面
        public String prizePoolDetail;  // 奖池详情
        public String firstPopTxt;  // 进入按钮的图片文案
        public String frequency;  // 弹层展示频率
    }
}
