/*
 * Builds login request parameters. The constructor fills in account, device, app and stored
 * values, then toMap turns every non-null public field into a string map by reflection. Token,
 * nick and avatar are copied only when the current account and its data both exist. The push,
 * channel and WeChat values come from the default MMKV store, with empty strings as defaults.
 */
package com.talrera.bean;

import android.os.Build;

import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.util.SystemUtil;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.util.HashMap;

public class LoginBean {

    public String city;
    public String country;
    public String phone;


    public String province;
    public String sex;
    public String third_token;
    public String third_type;
    public String verifycode;
    public String token;



    public String third_nick;
    public String third_avatar;
    public String imei;
    public String model;

    /**
     * Set here and set again to the same value in the constructor.
     */
    public String os= "Android";
    public String downfrom;
    public String appname;
    public String version;

    public String mac;
    public String brand;

    public String push_token;
    public String channelName;   //tcp渠道名称
    public String channelToken;  //tcp渠道token

    public String access_token;  //微信登录用的token
    public String openid;        //微信登录用的openid

    public LoginBean() {

        // Without an account or its data, token, third_nick and third_avatar stay null, and toMap
        // leaves them out.
        if (App.myAccount != null && App.myAccount.data != null) {
            this.token = App.myAccount.data.token;
            this.third_nick = App.myAccount.data.nick;
            this.third_avatar = App.myAccount.data.avatar;
        }
        this.imei = MyConstants.IMEI;
        this.model = Build.MODEL;
        this.os = "Android";
        this.downfrom = App.downLoadUrl;
        this.appname = App.mContext.getString(R.string.hd);
        this.version = App.curVersion;
        this.mac = SystemUtil.getLocalMacAddressFromWifiInfo(App.mContext);
        this.brand = Build.BRAND;
        MMKV defaultMMKV = MMKV.defaultMMKV();
        // Missing keys fall back to "", which toMap still includes because the value is not null.
        this.push_token = defaultMMKV.decodeString("message_red_dot", "");
        this.channelName = defaultMMKV.decodeString("other_ty_pe", "");
        this.channelToken = defaultMMKV.decodeString("other_to_ken", "");
        this.access_token = defaultMMKV.decodeString("access_token", "");
        this.openid = defaultMMKV.decodeString("openid", "");
    }


    // 以所有非空的公开字段生成请求参数
    public HashMap<String, String> toMap() {
        // getFields returns public fields only, inherited ones included, so adding any public
        // field adds a request parameter.
        Field[] fields = this.getClass().getFields();
        HashMap<String, String> map = new HashMap<>();
        try {
            for (Field field : fields) {
                Object value = field.get(this);
                // Null fields are skipped; for example, with no account the token key is absent
                // from the map.
                if (field.get(this) != null) {
                    map.put(field.getName(), value.toString());
                }
            }
        }catch (Exception e){
            // Any reflection failure is printed, and the map built so far is returned.
            e.printStackTrace();
        }

        return map;
    }
}
