/*
 * Holds the signed-in user's account data: ids, session and token, profile, coin amounts, bind
 * flags, VIP levels and payment settings, plus a nested SwitchData of feature switches. Both Data
 * and SwitchData implement Serializable, so an object can be passed or stored whole. isVip
 * combines two VIP fields and getIsvip turns that into 0 or 1.
 */
package com.talrera.bean.other;

import java.io.Serializable;

public class Data implements Serializable {

    public String sessionId;

    public String userId;
    public String silverCoin;
    public boolean hasBindWeibo;
    public String nick;
    public String token;
    public String avatar;
    /**
     * Defaults to "Android" for every new instance.
     */
    public String platform = "Android";
    public String amount;
    public String phone;
    public boolean hasBindWx;
    public String downFrom;
    public long registerTime;
    public boolean hasBindQQ;
    public boolean firstLogin;
    public boolean useNewStream = true;//新的播放流，默认true
    public long nowTime;//服务器当前时间
    /*只有新用户并且有优惠券,才弹弹窗*/
    public boolean newUser;
    public int vipLevel;
    // Fields of the older account answer, which the older screens still read.
    public String sid;
    public String user_id;
    public long register_time;
    public long vip_expiry_time;
    public int realVip;
    public boolean hasKefu;
    // WeChat pay config: the channel name ("weixin", "weixin_wap", "mhWeiXin") and mini program id.
    public String wechatType;
    public String miniAppId;
    public String silverAmount;
    /**
     * 判断开关
     */

    public SwitchData switchData = new SwitchData();

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public Object getPhone() {
        return phone;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * sessionId and userId sit beside sid and user_id; nothing in this class copies one pair into
     * the other, so each getter returns only its own field.
     */
    public String getSid() {
        return sid;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isVip() {
        // True when either level is above 0; for example vipLevel 0 and realVip 1 give true, while
        // both 0 give false.
        return vipLevel > 0 || realVip > 0;
    }

    /** The older screens' VIP flag: 1 for a VIP, 0 otherwise. */
    public int getIsvip() {
        // Follows isVip, so vipLevel 2 with realVip 0 returns 1.
        return isVip() ? 1 : 0;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Implements Serializable itself, since a Data that is serialized carries its switchData field
     * with it.
     */
    public static class SwitchData implements Serializable {

        public String payAppId;
        public String miniName;
        public String mchId;
        public boolean youngPop;
        public String discountsDesc;
        public boolean discountsPay;
        public boolean alipay;
        /**
         * Defaults to 0; the other ints here also start at 0 and the booleans at false.
         */
        public int zfbType = 0;

        public boolean audit; // 1是不显示
        public boolean customerService; // 客服是否展示的开关
        public int consecutiveCount; // 连击时间
        public int wechatPay;
        //配置解析是0或1, 新用户是否跳转过弹窗并不确定，跳转过为1
        public int popFoldWechat;
        public int firstPopFoldWechat;
        public int defaultSelectedPayType;
        /*false开启隐藏头像预览 (兼容老版本), true隐藏头像预览*/
        public boolean needHideNickSwitch;
        public boolean userAppLock;
        public String addressVersion;
        public int keepTipNum;
        public String clawGrabAlias;
        public String guaranteedWinAlias;
        public String guaranteedWinRuleDesc;
        public String guaranteedWinTipText;
        public String sensitiveWordVersion;
    }
}
