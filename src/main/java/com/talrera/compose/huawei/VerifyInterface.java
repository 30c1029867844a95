/*
 * Contract the integrating app provides for purchase verification: verifySign returns the server's
 * verdict as an Observable, along with the user id, a loading dialog and a logging hook. The
 * nested Factory lets HmsHelper build the instance on first use.
 */
package com.talrera.compose.huawei;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.talrera.compose.bean.HwVerifyRet;
import com.talrera.compose.bean.VerifyData;

import io.reactivex.Observable;

/**
 * 接入者需要提供充值校验接口
 */
public interface VerifyInterface {
    DialogFragment showLoading(FragmentActivity context);

    interface Factory {
        VerifyInterface getVerifyInterface();
    }

    Observable<HwVerifyRet> verifySign(VerifyData purchaseData);

    String getUserId();

    void log(String log);
}
