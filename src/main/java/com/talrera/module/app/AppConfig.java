/*
 * Holds the app's server addresses and flags as mutable static fields. switchEnvironment first
 * fills them with the values for the current environment. It then points each non-final public
 * String field except DD_SINA_HOME_PAGE, plus a few addresses kept in App and MyConstants, at the
 * one server read from ManifestConfig, keeping each path. initDataBase picks the LitePal database
 * by a name suffix. Values read before switchEnvironment runs are the initializer ones.
 */
package com.talrera.module.app;

import android.net.Uri;
import android.text.TextUtils;

import com.talrera.constant.MyConstants;
import com.zalnelin.quzhua.ManifestConfig;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.litepal.LitePal;
import org.litepal.LitePalDB;

public class AppConfig implements Serializable {
    public static final String AD_ID = "YOUR_AD_ID";
    /**
     * Final, so the rehosting loop in switchEnvironment skips it and it keeps its own host; the
     * same holds for AD_ID.
     */
    public static final String BEI_AN_URL = "https://beian.miit.gov.cn/Integrated#/home";
    /**
     * Chooses the branch taken in switchEnvironment; it is TEST unless changed before that call.
     */
    public static AppConfig.Environment environment = AppConfig.Environment.TEST;
    public static boolean isPlugin = false;
    /**
     * These initial values are replaced by the environment branch and then rehosted; for SIMUOPER
     * and DEVELOP, which assign nothing, they are only rehosted.
     */
    public static String BASE_URL = "http://api.example/";
    public static String H5_PAY_URL = "http://pay.example/";
    public static String SMALL_URL = "http://h5.example/weixin/";
    public static String ECONOMIC_URL = "http://api.example/dollcharge/";
    public static String GAME_URL = "http://api.example/gamehall/";
    public static String IPV6_URL = "https://ipv6.example/";
    public static String EXPRESS_URL = "https://express.example/";
    public static String LOG_URL = "https://log-test.example/";
    public static String QUESTION_URL = "https://h5-test.example/client/play/index?app=dd";
    public static String QUESTION_URL_DUIMIAN = "http://h5.example/client/play/index?app=duimian";
    public static String ACTIVITY_0 = "https://h5-test.example/client/invite/index/";
    public static String MASTER_URL = "https://h5-test.example/activity/teacher_student";
    public static String FRIST_CATCH_URL = "https://h5-test.example/live/index?downfrom=dd.h5#/hitshare";
    public static String H5Kefu = "https://h5.example/view/kf";
    /**
     * Empty strings have no scheme, so rehost leaves them empty unless a branch fills them first.
     */
    public static String ACTIVE_URL = "";
    public static String USERAGREEMENT_URL = "";
    public static boolean IS_SHOW_LOG = true;
    /**
     * Excluded by name from the rehosting loop, so it keeps its own host in every environment.
     */
    public static String DD_SINA_HOME_PAGE = "https://weibo.com/0000000000/profile?topnav=1&wvr=6";
    public static boolean ENABLE_DATA_DOT = true;
    public static String H5_GET_BENIFITS = "";
    public static String H5_WORD_CUP = "";
    public static String H5_VIP_POWER = "";
    public static String H5_AGROA_LIVE_SHARE = "https://h5-test.example/client/share_live/index";
    public static String AD_SDK_URL = "";
    public static String H5_USER_PRIVACY_POLICY = "https://h5.example/img/activity2019/protocol_hide/index.html";
    public static String Sign_H5 = "https://h5-test.example/view?name=new_sign.html&debug=eruda";
    public static String Shop_H5 = "https://h5.example/shop?path=index&route=/home";
    public static String Shop_Order_H5 = "https://h5.example/shop?path=index&route=/order";
    public static String Shop_Collect_H5 = "https://h5.example/shop?path=index&route=/myCollect";
    public static String Shop_Coupon_H5 = "https://web.example/shop?path=index&route=/coupon";
    public static String Sliver_Rule_H5 = "https://h5.example/activity/dd_shop/silver_rule";
    public static String SALE_LIST_URL = "https://h5-test.example:1443/view?name=after_sale.html&debug=eruda#/index";
    public static String APPLY_SALE_URL = "https://h5-test.example:1443/view?name=after_sale.html&debug=eruda#/apply?orderId=";
    public static String APPLY_SALE_Detail_URL = "https://h5-test.example:1443/view?name=after_sale.html&debug=eruda#/details?orderSn=";
    public static String NEW_HAND_AWARD_URL = "https://h5-test.example:1443/view?name=new_welfare.html&debug=eruda";
    public static String PHP_API_URL = "";
    public static String PHPAPI = "";
    public static String User_Know_H5 = "";
    public static String SERVICE_URL = "";
    public static String NEW_INVITE = "";
    public static String RTMP_DNS = "";
    public static String RTMP_IP_ADDRESS = "";
    public static String COUPON_CODE_URL = "";
    public static String FS_RECORD = "";
    /**
     * Null by default; rehost passes null through unchanged.
     */
    public static String appname;
    public static String H5_SHARE_FANSHANG = "";

    /**
     * Switches LitePal to a database named "wawajinew_" plus url, built from the default LitePal
     * configuration, so each distinct url selects its own database; for url "abc" the name is
     * "wawajinew_abc".
     */
    public static void initDataBase(String url) {
        LitePal.use(LitePalDB.fromDefault("wawajinew_" + url));
    }

    public static void switchEnvironment() {
        switch(environment) {
            case OPERATION:
                IS_SHOW_LOG = false;
                ACTIVE_URL = "https://active.example/";
                QUESTION_URL = "https://h5.example/client/play/index?app=dd";
                QUESTION_URL_DUIMIAN = "http://h5.example/client/play/index?app=duimian";
                USERAGREEMENT_URL = String.format("https://h5.example/protocol/detail?app=%s&os=all&type=0", TextUtils.equals("wawaji", "huawei") ? "dd_huawei_v2" : "dd");
                H5_USER_PRIVACY_POLICY = String.format("https://h5.example/protocol/detail?app=%s&os=all&type=1", TextUtils.equals("wawaji", "huawei") ? "dd_huawei_v2" : (TextUtils.equals("wawaji", "honor") ? "dd_honor" : "dd"));
                // Rehosted separately after the loop, since it is a field of MyConstants and the
                // loop visits only AppConfig's own fields.
                MyConstants.DISPATCH_1 = "https://dispatch.example/distributor/";
                BASE_URL = "https://api.example/";
                PHP_API_URL = "https://h5.example/";
                ECONOMIC_URL = "https://api.example/dollcharge/";
                GAME_URL = "https://api.example/gamehall/";
                AD_SDK_URL = "https://api.example/advertise/";
                LOG_URL = "http://log.example/";
                ACTIVITY_0 = "http://h5.example/client/invite/index/";
                SERVICE_URL = "https://api.example/";
                // Overwritten after the loop with the host of the manifest's base address; only
                // IM_PORT keeps the value set here.
                MyConstants.IM_HOST = "203.0.113.20";
                MyConstants.IM_PORT = 8993;
                H5_WORD_CUP = "https://h5.example/activity2018/worldcup/index";
                H5_GET_BENIFITS = "https://h5.example/activity/weixin_award/index";
                MASTER_URL = "https://h5.example/activity/teacher_student";
                H5_VIP_POWER = "https://h5.example/client/vip_power/index";
                FRIST_CATCH_URL = "https://h5.example/client/share_box/index?";
                H5_AGROA_LIVE_SHARE = "https://h5.example/client/share_live/index";
                Sign_H5 = "https://h5.example/view?name=new_sign.html";
                Shop_H5 = "https://h5.example/shop?path=index&route=/home";
                Shop_Order_H5 = "https://h5.example/shop?path=index&route=/order";
                User_Know_H5 = "https://h5.example/client/play/detail2?id=176";
                Sliver_Rule_H5 = "https://h5.example/activity/dd_shop/silver_rule";
                SALE_LIST_URL = "https://h5.example/view?name=after_sale.html#/index";
                APPLY_SALE_URL = "https://h5.example/view?name=after_sale.html#/apply?orderId=";
                APPLY_SALE_Detail_URL = "https://h5.example/view?name=after_sale.html#/details?orderSn=";
                NEW_HAND_AWARD_URL = "https://h5.example/view?name=new_welfare.html";
                // Lives in App, so it is rehosted by its own call after the loop.
                App.LOO_SERVER_URL = "https://event.example/tracklog";
                NEW_INVITE = "https://web.example/view?name=invite_friends.html#/invite";
                COUPON_CODE_URL = "https://web.example/view?name=redeemCode.html#/code";
                // A relative path with five %s slots for String.format; having no scheme, it
                // passes the rehosting step unchanged.
                H5_SHARE_FANSHANG = "client/share_box/index?share_username=%s&doll_id=%s&game_record_id=%s&share_time=%s&from_type=%s";
                break;
            case TEST:
                IS_SHOW_LOG = true;
                QUESTION_URL = "https://h5-test.example:1443/client/play/index?app=dd";
                QUESTION_URL_DUIMIAN = "http://h5-test.example:1443/client/play/index?app=duimian";
                ACTIVE_URL = "https://active-test.example:1443/";
                USERAGREEMENT_URL = "http://h5-test.example:180/protocol/detail?app=dd&os=all&type=0";
                MyConstants.DISPATCH_1 = "https://api-test.example:1443/ymj_dis/";
                SERVICE_URL = "https://api-test.example:1443/";
                PHP_API_URL = "https://h5-test.example:1443/";
                BASE_URL = "https://api-test.example:1443/";
                ECONOMIC_URL = "https://api-test.example:1443//dollcharge/";
                GAME_URL = "https://api-test.example:1443/gamehall/";
                ACTIVITY_0 = "http://h5-test.example:1443/client/invite/index/";
                MyConstants.IM_HOST = "203.0.113.10";
                MyConstants.IM_PORT = 36993;
                H5_WORD_CUP = "http://h5-test.example:1443/activity2018/worldcup/index";
                H5_GET_BENIFITS = "https://h5-test.example:1443/activity/weixin_award/index";
                MASTER_URL = "https://h5-test.example:1443/activity/teacher_student";
                H5_VIP_POWER = "https://h5-test.example:1443/client/vip_power/index";
                FRIST_CATCH_URL = "https://h5-test.example:1443/client/share_box/index?";
                AD_SDK_URL = "http://api-test.example:1443/advertise/";
                Sliver_Rule_H5 = "https://h5-test.example:1443/activity/dd_shop/silver_rule";
                Sign_H5 = "https://h5-test.example:1443/view?name=new_sign.html&debug=eruda";
                Shop_H5 = "https://shop-test.example:1443/index?path=index&appName=dd";
                Shop_Order_H5 = "https://shop-test.example:1443/index?path=index&appName=dd#/order";
                User_Know_H5 = "https://h5-test.example:1443/client/play/detail2?id=12";
                SALE_LIST_URL = "https://h5-test.example:1443/view?name=after_sale.html&debug=eruda#/index";
                APPLY_SALE_URL = "https://h5-test.example:1443/view?name=after_sale.html&debug=eruda#/apply?orderId=";
                APPLY_SALE_Detail_URL = "https://h5-test.example:1443/view?name=after_sale.html&debug=eruda#/details?orderSn=";
                NEW_HAND_AWARD_URL = "https://h5-test.example:1443/view?name=new_welfare.html&debug=eruda";
                App.LOO_SERVER_URL = "https://event.example/tracklog";
                NEW_INVITE = "https://h5-test.example:1443/view?name=invite_friends.html&debug=eruda#/invite";
                COUPON_CODE_URL = "https://h5-test.example:1443/view?name=redeemCode.html#/code";
                H5_SHARE_FANSHANG = "client/share_box/index?share_username=%s&doll_id=%s&game_record_id=%s&share_time=%s&from_type=%s&debug=eruda";
            // SIMUOPER assigns nothing, and DEVELOP has no case, so both go straight to rehosting
            // the initializer values.
            case SIMUOPER:
        }

        // Every host follows the one server the manifest names (meta-data BASE_URL / PHP_URL, read
        // by ManifestConfig): the scheme and host of each address are replaced, the path is kept.
        String base = ManifestConfig.INSTANCE.getBaseUrl();
        // getFields returns only public fields, all static in this class, so f.get(null) and
        // f.set(null, ...) need no instance. Final constants, non-String fields such as
        // IS_SHOW_LOG, and DD_SINA_HOME_PAGE are left alone.
        for (Field f : AppConfig.class.getFields()) {
            try {
                if (f.getType() == String.class && !Modifier.isFinal(f.getModifiers()) && !"DD_SINA_HOME_PAGE".equals(f.getName())) f.set(null, rehost((String) f.get(null), base));
            } catch (IllegalAccessException ignored) {
            }
        }
        // Runs after the loop, so the manifest's PHP address replaces the rehosted value outright
        // instead of having its path kept.
        PHP_API_URL = ManifestConfig.INSTANCE.getPhpUrl();
        App.LOO_SERVER_URL = rehost(App.LOO_SERVER_URL, base);
        MyConstants.DISPATCH_1 = rehost(MyConstants.DISPATCH_1, base);
        MyConstants.IM_HOST = Uri.parse(base).getHost();

        // Copied last, so DISPATCH_ADDRESS receives the rehosted DISPATCH_1 rather than the branch
        // value.
        MyConstants.DISPATCH_ADDRESS = MyConstants.DISPATCH_1;
    }

    private static String rehost(String url, String base) {
        return url == null ? null : url.replaceFirst("^https?://[^/]+/*", base);
    }

    /**
     * Only OPERATION and TEST have branches that assign addresses; all four values still pass
     * through the rehosting step.
     */
    public static enum Environment {
        SIMUOPER,
        TEST,
        OPERATION,
        DEVELOP;
    }
}
