/*
 * Gathers login request parameters from app-wide state when constructed: account token, nick and
 * avatar, device and push identifiers, a fresh request id, and app and system info. toMap then
 * turns every non-null public field into a string map.
 */
package com.talrera.bean.other;

import android.text.TextUtils;

import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.shenzhen.push.MixPushManager;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.util.HashMap;

public class LoginBean {

    public String loginToken;                        // 需要登录的token
    public String nickName;                        // 昵称
    public String avatar;                        // 头像
    public String ipv6;                        // ipv6
    public String imei;
    public String pushToken;                        // 推送token
    public String channelName;                        // 推送通道名
    public String channelToken;                        // 推送token
    public String requestId;                        // 请求唯一标识
    public String appname;                        // app name
    public String downFrom;                        // 下载渠道
    public String version;                        // 应用版本
    public String platform;                        // 平台名 Android
    public String system;                        // 系统版本
    public String thirdType; //第三方渠道
    public String thirdToken; //第三方令牌
    public String huaweiUnionId; //华为帐号id
    public String accessToken;

    public String loginType = "sysToken";

    public String brand;
    public String model;

    public String openid; //联登ID

    /**
     * Reads static state from App, MyConstants and the push manager, so it must run after those
     * are set; any value still null then is left out by toMap. With no account or account data,
     * loginToken, nickName and avatar stay null.
     */
    public LoginBean() {
        if (App.myAccount != null && App.myAccount.data != null) {
            loginToken = App.myAccount.data.token;
            nickName = App.myAccount.data.nick;
            avatar = App.myAccount.data.avatar;
        }

        ipv6 = App.ipv6;
        imei = MyConstants.IMEI;
        pushToken = MMKV.defaultMMKV().decodeString("message_red_dot", "");
        channelName = MixPushManager.getInstance().getPushType();
        channelToken = MixPushManager.getInstance().getPushToken();
        // The id is the current time in milliseconds, an underscore and the random suffix, so two
        // beans built in the same millisecond differ only by that suffix.
        requestId = System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2);// 毫秒时间戳 + 2位随机数
        String curGame = "wawaji";
        // curGame is fixed to "wawaji", so the comparison is false and appname is always "dd".
        appname = TextUtils.equals(curGame, "huawei") ? "dd_huawei_v2" : "dd";
        downFrom = App.downLoadUrl;
        version = App.curVersion;
        platform = "Android";
        system = App.system;
        brand = android.os.Build.BRAND;
        model = android.os.Build.MODEL;
    }

    public HashMap<String, String> toMap() {
        // getFields returns only public fields, inherited public ones included, so a private field
        // would not be sent.
        Field[] fields = getClass().getFields();
        HashMap<String, String> params = new HashMap<>();
        try {
            for (Field field : fields) {
                Object o;
                if ((o = field.get(this)) != null && field.get(this) != null)
                    params.put(field.getName(), o.toString());
            }
        } catch (Exception e) {
            // On a reflection failure the map built so far is returned without the remaining
            // fields.
            e.printStackTrace();
        }

        return params;
    }
}
