/*
 * Facade the rest of the app uses for Huawei features. initHwConfig installs VerifyFactoryImp, and
 * bindVerify later gives its VerifyImp the user id and Retrofit instance; checkOrder relies on
 * that factory being set. Login results from HmsHelper are unpacked from AuthAccount into plain
 * strings for ComposeManager.HwAuthListener.
 */
package com.talrera.compose.huawei;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.support.account.result.AuthAccount;
import com.talrera.compose.main.ComposeManager;

import retrofit2.Retrofit;

public class HwHelper {

    public static boolean FirstIssue;

    public static void initHwConfig() {
        HmsHelper.setVerifyFactory(new VerifyFactoryImp());
    }

    public static boolean checkHMSEnable() {
        // Availability is checked against ComposeManager.mContext, which must be set before this
        // call.
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(ComposeManager.mContext) == ConnectionResult.SUCCESS;
    }

    public static void loginInHw(FragmentActivity context, ComposeManager.HwAuthListener listener) {
        HmsHelper.login(context, new HmsAuthCallback() {
            @Override
            public void onSuccess(AuthAccount data) {
                // A null listener is allowed here and in onFailure, in which case the result is
                // dropped.
                if (listener != null)
                    listener.onLoginSuccess(data.getIdToken(), data.getOpenId(),
                            data.getUnionId(), data.getDisplayName(), data.getAvatarUriString());
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) listener.onLoginFail(errorCode);
            }
        });
    }


    public static void loginHonor(FragmentActivity context, ComposeManager.HwAuthListener listener) {
    }

    public static void checkOrder(Context context, boolean first) {
        // Requires initHwConfig first, since getVerifyFactory() returns null otherwise; the cast
        // expects the factory to hand back a VerifyImp.
        VerifyImp verifyImp = (VerifyImp) HmsHelper.getVerifyFactory().getVerifyInterface();
        if (verifyImp != null) {
            HmsHelper.checkOrder(context, verifyImp.userId, first);
        }
    }

    public static void bindVerify(String userId, Retrofit retrofit) {
        VerifyInterface.Factory verifyFactory = HmsHelper.getVerifyFactory();
        // With no factory this does nothing; the cast expects the VerifyFactoryImp that
        // initHwConfig installs.
        if (verifyFactory != null) {
            ((VerifyFactoryImp) verifyFactory).setVerifyImpBase(userId, retrofit);
        }
    }

    public static void checkUpdate(Activity activity) {
        HmsHelper.checkUpdate(activity);
    }

    public static void init(Activity activity) {
        HmsHelper.init(activity);
    }


}
