package com.talrera.bean.account;

import android.text.TextUtils;

import com.talrera.bean.other.Data;
import com.talrera.module.app.App;

import java.io.Serializable;

/**
 * The signed-in account, as the login answers it (code 200 with data) and as App.myAccount keeps
 * it. The statics read App.myAccount, the one current account.
 */
public class Account implements Serializable {

    /**
     * The pay channels the server opens, ranked so that isAtLeast(Zfb) holds when Alipay is
     * available: None (paying closed), Wx (WeChat only), Zfb (Alipay only), All (both).
     */
    public enum PayType {
        None, Wx, Zfb, All
    }

    /** The WeChat channel names the pay flow knows: native app pay, H5 page and mini program. */
    private static final String WX_NATIVE = "weixin";

    public int code;
    public String msg;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    private static Data curData() {
        Account account = App.myAccount;
        return account == null ? null : account.data;
    }

    /** This build is the "wawaji" flavor, not the Huawei one. */
    public static boolean isHwPackage() {
        return TextUtils.equals("wawaji", "huawei");
    }

    public static String curUid() {
        Data data = curData();
        return data == null || data.userId == null ? "" : data.userId;
    }

    public static String curSid() {
        Data data = curData();
        return data == null || data.sessionId == null ? "" : data.sessionId;
    }

    /** True when no account is signed in, that is when there is no session id. */
    public static boolean isSidInvalid() {
        return TextUtils.isEmpty(curSid());
    }

    /** Youth mode is the account's app lock. */
    public static boolean isYouthOpen() {
        Data data = curData();
        return data != null && data.switchData != null && data.switchData.userAppLock;
    }

    /**
     * From the account's switches: alipay opens Alipay, a non-zero wechatPay opens WeChat.
     */
    public static PayType getPayType() {
        Data data = curData();
        if (data == null || data.switchData == null) return PayType.None;
        boolean ali = data.switchData.alipay;
        boolean wx = payWxOpen();
        if (ali && wx) return PayType.All;
        if (ali) return PayType.Zfb;
        return wx ? PayType.Wx : PayType.None;
    }

    public static boolean isAtLeast(PayType type) {
        return getPayType().compareTo(type) >= 0;
    }

    public static boolean payWxOpen() {
        Data data = curData();
        return data != null && data.switchData != null && data.switchData.wechatPay != 0;
    }

    /**
     * The WeChat channel to pay with: the wechatType the pay config sent ("weixin",
     * "weixin_wap" or "mhWeiXin"), native "weixin" when none was sent.
     */
    public static String payWxType() {
        Data data = curData();
        return data == null || TextUtils.isEmpty(data.wechatType) ? WX_NATIVE : data.wechatType;
    }

    /** True when WeChat is paid through the H5 page or the mini program rather than natively. */
    public static boolean payWxOther() {
        return !TextUtils.equals(payWxType(), WX_NATIVE);
    }
}
