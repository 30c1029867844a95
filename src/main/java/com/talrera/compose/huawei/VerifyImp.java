/*
 * Server-side purchase verification: builds a parameter map from VerifyData and posts it through
 * Retrofit to HwService, delivering the result on the Android main thread. setBase must run before
 * verifySign, because verifySign uses the Retrofit instance it stores. Also supplies the loading
 * dialog shown during payment.
 */
package com.talrera.compose.huawei;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.talrera.compose.bean.BasePayReq;
import com.talrera.compose.bean.HwVerifyRet;
import com.talrera.compose.bean.VerifyData;
import com.talrera.compose.pay.ToastDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class VerifyImp implements VerifyInterface {
    public Retrofit retrofit;
    public String userId;

    @Override
    public String getUserId() {
        return userId;
    }

    public void setBase(String userId, Retrofit re) {
        this.userId = userId;
        this.retrofit = re;
    }

    @Override
    public DialogFragment showLoading(FragmentActivity context) {
        ToastDialogFragment fragment = ToastDialogFragment.newInstance("正在努力加载中，请稍候...", "正在充值中...");
        // The fragment is returned so the caller can dismiss it once loading ends.
        fragment.showAllowingLoss(context.getSupportFragmentManager(), null);
        return fragment;
    }

    @Override
    public Observable<HwVerifyRet> verifySign(VerifyData purchaseData) {

        // productId and purchaseToken are always sent. The session fields are added only when the
        // data carries a BasePayReq, so without one the body has just two keys.
        Map<String, String> params = new HashMap<>();
        params.put("productId", purchaseData.productId);
        params.put("purchaseToken", purchaseData.purchaseToken);
        BasePayReq basePayReq = purchaseData.getPayReq();
        if (basePayReq != null) {
            params.put("sessionId", basePayReq.sessionId);
            params.put("appname", basePayReq.appname);
            params.put("downFrom", basePayReq.downFrom);
            params.put("version", basePayReq.version);
            params.put("requestId", basePayReq.requestId);
        }


        // A new HwService proxy is created on each call. observeOn only moves delivery to the main
        // thread; where the request runs depends on the Retrofit call adapter.
        return retrofit.create(HwService.class).hwVerifySignature(params).observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public void log(String logInfo) {
    }
}
