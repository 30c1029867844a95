/*
 * Static entry point for Huawei Mobile Services work: it starts the JOS apps client, launches
 * login and payment through HmsBridgeActivity, checks for app updates and starts HwCheckService to
 * look for owned purchases. The login callback and the verification interface are kept in static
 * fields, so they are shared across the process and the last value set wins. Signature checks go
 * through getInterface(), which needs a factory to be set first (HwHelper.initHwConfig does this)
 * or it throws.
 */
package com.talrera.compose.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.talrera.compose.bean.HwVerifyRet;
import com.talrera.compose.bean.VerifyData;

import io.reactivex.Observable;

public class HmsHelper {
    /**
     * login() sets this before the bridge activity starts, so that activity can read it back
     * through getAuthCallback(); a second login replaces the first callback.
     */
    public static HmsAuthCallback authCallback;

    public static VerifyInterface verifyInterface;
    public static VerifyInterface.Factory verifyFactory;

    /**
     * 初始化
     *
     * @param activity
     */
    public static void init(Activity activity) {
        // Uses the SDK's default auth params. Init finishes asynchronously and only logs its
        // outcome, so callers are not told whether it failed.
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM;
        JosApps.getJosAppsClient(activity).init(new AppParams(authParams))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        LogUtil.d("华为联运sdk init success");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        LogUtil.d("华为联运sdk init failed, " + e.getMessage());
                    }
                });
    }

    public static void setVerifyFactory(VerifyInterface.Factory verifyFactory) {
        HmsHelper.verifyFactory = verifyFactory;
    }

    public static void setAuthCallback(HmsAuthCallback authCallback) {
        HmsHelper.authCallback = authCallback;
    }

    public static HmsAuthCallback getAuthCallback() {
        return authCallback;
    }

    public static VerifyInterface getInterface() {
        // The interface is created from the factory on first use and cached until
        // clearInterface(). With no factory set, this throws.
        if (verifyInterface == null && verifyFactory != null) verifyInterface = verifyFactory.getVerifyInterface();
        if (verifyInterface != null) return verifyInterface;
        throw new IllegalStateException("华为支付验证接口未配置");
    }

    public static VerifyInterface.Factory getVerifyFactory() {
        return verifyFactory;
    }

    /**
     * 检查应用更新
     *
     * @param activity
     */
    public static void checkUpdate(Activity activity) {
        AppUpdateClient client = JosApps.getAppUpdateClient(activity);
        // The check runs asynchronously, and UpdateCallBack gets the result; it may show the
        // update dialog on this same activity.
        client.checkAppUpdate(activity, new UpdateCallBack(activity));
    }


    public static void checkOrder(Context context, String userId, boolean first) {
        try {
            LogUtil.d("准备华为查单 ");
            // Starting the service runs queryOwnedPurchases from its onStartCommand. Any exception
            // from startService is caught here, so a failed start never reaches the caller.
            context.startService(new Intent(context, HwCheckService.class));
        } catch (Exception e) {
        }
    }

    /**
     * 登录
     * */
    public static void login(Activity activity, HmsAuthCallback callback) {
        // The callback is stored before the bridge activity starts, so it is in place when the
        // login result comes back.
        setAuthCallback(callback);
        HmsBridgeActivity.startLogin(activity);
    }

    public static void pay(Activity activity, VerifyData data) {
        HmsBridgeActivity.startPay(activity, data);
    }

    public static void saveOrder(Context context, String orderId) {
    }

    public static void deleteOrder(Context context, String orderId) {
    }

    public static void deleteAllOrder(Context context) {
    }
    public static Observable<HwVerifyRet> verifySignature(VerifyData purchaseData) {
        LogUtil.d("verifySignature:" + purchaseData);
        // Throws IllegalStateException synchronously, not through the Observable, when no
        // verification interface can be obtained.
        return getInterface().verifySign(purchaseData);
    }

    public static void clearInterface() {
        // The next getInterface() call asks the factory again; VerifyFactoryImp hands back its
        // cached VerifyImp, so the same instance returns with its userId and Retrofit intact.
        verifyInterface = null;
    }

}
