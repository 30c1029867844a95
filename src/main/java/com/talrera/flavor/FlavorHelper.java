package com.talrera.flavor;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Billing stand-in for the flavor-specific payments (Alipay SDK and Huawei in-app purchase),
 * whose services are not rebuilt here. It always answers unpaid: Alipay calls return the SDK's
 * "cancelled" result (resultStatus 6001) and the Huawei purchases start nothing, so no
 * HwVerifyRet ever arrives. This build is the "wawaji" flavor, which is no first-issue build.
 */
public class FlavorHelper {

    public static boolean FirstIssue = false;

    private static final String TAG = "FlavorHelper";

    /** The Alipay SDK's payV2 answer for orderInfo: unpaid. */
    public static Map<String, String> playByAL(Activity activity, String orderInfo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }

    /** Pays with Alipay on its own thread and hands the result map to handler as message what. */
    public static void payByAli(Activity activity, String orderInfo, Handler handler, int what) {
        new Thread(() -> {
            Message msg = new Message();
            msg.what = what;
            msg.obj = playByAL(activity, orderInfo);
            handler.sendMessage(msg);
        }).start();
    }

    public static void payCoin(Activity activity, String productId, String appName, String extra, String activeId) {
        Log.i(TAG, "in-app purchase unavailable: coin " + productId);
    }

    public static void payVip(Activity activity, String vipId, String productId) {
        Log.i(TAG, "in-app purchase unavailable: vip " + vipId);
    }

    public static void payBaJi(Activity activity, String productId, String machineId) {
        Log.i(TAG, "in-app purchase unavailable: hold machine " + machineId);
    }

    public static void payExpress(Activity activity, String orderIdList, String activityOrderIdList, String iosId, String addressId) {
        Log.i(TAG, "in-app purchase unavailable: express " + orderIdList);
    }

    public static void payExpressCoin(Activity activity, String orderIdList, String activityOrderIdList, String iosId, String productId, String addressId) {
        Log.i(TAG, "in-app purchase unavailable: express coin " + orderIdList);
    }
}
