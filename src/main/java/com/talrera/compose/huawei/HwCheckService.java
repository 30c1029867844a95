/*
 * Background check for consumable Huawei IAP purchases that are owned but not yet consumed. Each
 * start queries the owned purchases, and each one in state 0 is sent to the server for
 * verification through HmsHelper. Only a response with code 200 leads to posting the result on the
 * EventBus and then consuming the purchase with the IAP client. The query, the verification and
 * the consumption all run as asynchronous callbacks, and a failure at any step is only logged.
 * Binding is not supported.
 */
package com.talrera.compose.huawei;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.support.api.client.Status;
import com.talrera.compose.bean.HwVerifyRet;
import com.talrera.compose.bean.VerifyData;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;

public class HwCheckService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("华为查单 onStartCommand");
        // Runs on every start command, so each startService call launches its own query.
        queryOwnedPurchases();
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void queryOwnedPurchases() {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        // Only consumable in-app products are queried; other price types are not looked at by this
        // check.
        req.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(this).obtainOwnedPurchases(req);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // A null result or list ends the pass without touching saved orders, unlike an
                // empty list, which clears them below.
                if (result == null || result.getInAppPurchaseDataList() == null) {
                    LogUtil.d("hw查单null");
                    return;
                }
                LogUtil.d("hw查单PurchaseDataList:" + result.getInAppPurchaseDataList().size());
                for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                    String data = result.getInAppPurchaseDataList().get(i);
                    LogUtil.d("hw查单data:" + data);
                    String signature = result.getInAppSignature().get(i);
                    try {
                        // A JSONException here skips only this entry, and the loop goes on with
                        // the next index.
                        final InAppPurchaseData purchaseData = new InAppPurchaseData(data);
                        // Only entries whose purchase state is 0 are verified and consumed; all
                        // other entries are left untouched.
                        if (purchaseData.getPurchaseState() == 0) {
                            // VerifyData takes the product id, developer payload and purchase
                            // token; VerifyImp sends the product id and token to the server.
                            VerifyData purchaseData1 = new VerifyData(purchaseData.getProductId(), purchaseData.getDeveloperPayload(), purchaseData.getPurchaseToken());
                            verifyAndConsume(purchaseData, purchaseData1);
                        }
                    } catch (JSONException ex) {
                    }
                }
                // An empty list means nothing is pending, so all saved orders are cleared. In that
                // case the loop above did nothing.
                if(result.getInAppPurchaseDataList().isEmpty()){
                    HmsHelper.deleteAllOrder(HwCheckService.this);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // IapApiException carries the IAP status and status code, which are logged; other
                // exceptions log only their message.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    LogUtil.d("hw查单异常：" + status + " code:" + returnCode);
                } else {
                    LogUtil.d("hw查单异常：" + e.getMessage());
                }
            }
        });
    }

    public final void verifyAndConsume(final InAppPurchaseData purchaseData, VerifyData purchaseData1) {
        // If no verification interface is configured, verifySignature throws before subscribing,
        // and the exception leaves this success listener.
        HmsHelper.verifySignature(purchaseData1).subscribe(new Observer<HwVerifyRet>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HwVerifyRet basePayResult) {
                // Only server code 200 counts as verified. Any other code logs the server message
                // and leaves the purchase owned, so a later check queries it again.
                if (basePayResult.code == 200) {

                    // The developer payload is copied into orderId before posting, so EventBus
                    // subscribers receive the payload as the order id.
                    basePayResult.orderId = purchaseData.getDeveloperPayload();
                    EventBus.getDefault().post(basePayResult);
                    // Consumption starts only after the event is posted. If it then fails, the
                    // purchase stays owned, and a later check can verify and post it again.
                    consumePurchase(purchaseData);
                } else {
                    LogUtil.d("服务器验证失败：" + basePayResult.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the verification request end here, and nothing is consumed.
                LogUtil.d("hw verify " + e.toString());

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void consumePurchase(InAppPurchaseData purchaseData) {
        final String developerPayload = purchaseData.getDeveloperPayload();
        String purchaseToken = purchaseData.getPurchaseToken();
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        // The purchase token alone identifies the purchase to consume.
        req.setPurchaseToken(purchaseToken);
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(this).consumeOwnedPurchase(req);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult consumeOwnedPurchaseResult) {
                LogUtil.d("hw消耗商品 onSuccess" + consumeOwnedPurchaseResult.getErrMsg());

                // The saved order keyed by the developer payload is removed only after consumption
                // succeeds.
                HmsHelper.deleteOrder(HwCheckService.this,developerPayload);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failures are only logged, and the purchase stays owned for the next query.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    LogUtil.d("hw消耗商品 onFailure:" + returnCode);
                } else {
                    LogUtil.d("hw消耗商品 onFailure:" + e.getMessage());
                }
            }
        });
    }
}
