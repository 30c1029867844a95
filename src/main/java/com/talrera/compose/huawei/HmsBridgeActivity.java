/*
 * Runs either a Huawei account login or a Huawei in-app purchase inside a short-lived activity,
 * and the intent action picks which one. Results come back by the activity finishing itself. Login
 * tries a silent sign-in and falls back to the sign-in screen. Its outcome goes to the callback
 * held by HmsHelper, which onDestroy clears. Payment runs in this order: environment check,
 * product and price match, account sign-in, purchase intent, server-side signature check through
 * HmsHelper, an EventBus post of the result, and consumption of the purchase. Each step continues
 * either from an asynchronous task listener or from onActivityResult under its own request code.
 * When the activity is recreated, or a purchase returns no result, owned purchases are queried
 * instead, and any unconsumed one is verified and consumed.
 */
package com.talrera.compose.huawei;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.talrera.compose.bean.HwVerifyRet;
import com.talrera.compose.bean.VerifyData;
import com.talrera.compose.util.ToastUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 华为授权登录和支付桥接Activity
 */
public class HmsBridgeActivity extends AppCompatActivity {

    /**
     * Intent actions that choose the flow in onCreate and onNewIntent; onDestroy also clears the
     * auth callback, but only for loginAction.
     */
    public static String loginAction = "act_login";
    public static String payAction = "act_pay";

    /**
     * Starts the login flow; the outcome is delivered only if HmsHelper holds an auth callback
     * when a result arrives.
     */
    public static void startLogin(Context context) {
        context.startActivity(new Intent(context, HmsBridgeActivity.class).setAction(loginAction));
    }

    /**
     * Starts the payment flow; verifyData travels as a serializable extra under "vdata", and the
     * payment steps read its orderNo, productId and rmb.
     */
    public static void startPay(Context context, VerifyData verifyData) {
        Intent intent = new Intent(context, HmsBridgeActivity.class);
        intent.putExtra("vdata", verifyData);
        intent.setAction(payAction);
        context.startActivity(intent);
    }

    /**
     * Order being paid for; set only in onCreate's fresh payment branch, so it stays null after a
     * recreated or login launch.
     */
    public VerifyData verifyData;
    /**
     * Loading dialog kept up for the whole activity lifetime and dismissed with state loss allowed
     * in onDestroy.
     */
    public DialogFragment loadingDialog;

    /**
     * Nothing extra is stored in the bundle; onCreate only checks whether a bundle exists to
     * choose the recovery path.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.d("华为save:" + outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the root view consume taps on the activity's own window while the flows run.
        getWindow().getDecorView().setClickable(true);
        // The loading dialog comes from the HmsHelper interface and is shown before any flow
        // starts.
        loadingDialog = HmsHelper.getInterface().showLoading(this);
        Intent intent = getIntent();
        String action = intent.getAction();
        LogUtil.d(getLocalClassName() + " : " + action);
        // A non-null bundle means the system recreated the activity; login restarts from the
        // silent sign-in, while any other action goes straight to the owned-purchase query because
        // verifyData is not restored.
        if (savedInstanceState != null) {
            LogUtil.d("华为onCreate:" + savedInstanceState);
            if (loginAction.equals(action)) {
                trySilentSignIn();
            } else {
                restoreOwnedPurchases();
            }
        } else {
            if (loginAction.equals(action)) {
                trySilentSignIn();
            } else if (payAction.equals(action)) {
                // The order number is saved before any network step; cancellation, failures and
                // restoreOwnedPurchases later delete it through HmsHelper.
                verifyData = (VerifyData) intent.getSerializableExtra("vdata");
                HmsHelper.saveOrder(this, verifyData.orderNo);
                checkEnvironment();
            }
        }
    }

    /**
     * 检查当前环境是否支持华为应用内支付, 并检查商品信息
     */
    public final void checkEnvironment() {
        // On success the flow moves on to the product and price check. On failure the order is
        // deleted and the activity closes. The exception is status 60050 with a resolution, which
        // the code logs as not signed in: that resolution is launched under request code 222.
        Task<IsEnvReadyResult> task = Iap.getIapClient(this).isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                LogUtil.d(result.toString());
                startProductCheck();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                LogUtil.d("华为检测环境发生异常:" + e.getMessage());
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    LogUtil.d("华为检测环境发生异常: " + " 校验码为" + status);
                    if (status.getStatusCode() == 60050) {
                        if (status.hasResolution()) {
                            LogUtil.d("华为未登录,将去登录");
                            try {
                                // Returning here keeps the order and activity alive until
                                // onActivityResult handles request 222; if the launch throws,
                                // control falls through to deleteOrderAndClose.
                                status.startResolutionForResult(HmsBridgeActivity.this, 222);
                                return;
                            } catch (IntentSender.SendIntentException exp) {
                            }
                        }

                    } else if (status.getStatusCode() == 60054) {
                        LogUtil.d("所在地区不支持华为应用内支付");
                        ToastUtil.show("您所在地区不支持华为应用内支付！");
                    } else if (status.getStatusCode() == 31) {
                        ToastUtil.show("您的手机未安装华为 HMS Core或HMS Core版本过低！");
                    }
                }
                deleteOrderAndClose();
            }
        });
    }

    /**
     * 华为登录交互
     */
    public final void trySilentSignIn() {
        //region 检测设备上的华为服务是否可访问
        HuaweiApiAvailability haa = HuaweiApiAvailability.getInstance();
        // Any status other than SUCCESS is reported to the callback as a failure with that same
        // code, and the activity ends before any account call.
        int hmsStatus = haa.isHuaweiMobileServicesAvailable(this);
        LogUtil.d("hw login env hmsStatus:" + hmsStatus);
        if (hmsStatus != ConnectionResult.SUCCESS) {
            notifyAuthFailure(hmsStatus);
            finish();
            return;
        }
        //endregion
        // 获取华为账号服务的请求实例
        final AccountAuthService service = AccountAuthManager.getService(HmsBridgeActivity.this,
                buildAuthParams());
        LogUtil.d("hw login env silentSignIn start");
        // Silent sign-in succeeds only if it needs no UI. On success the account goes to the
        // callback; on failure the interactive screen is launched with the same service under
        // request code 111.
        Task<AuthAccount> task = service.silentSignIn();
        task.addOnSuccessListener(account -> {
            LogUtil.d("hw login env silentSignIn success");
            // The callback is read from HmsHelper at the moment of use; when none is set the
            // account is dropped but the activity still finishes.
            if (HmsHelper.getAuthCallback() != null)
                HmsHelper.getAuthCallback().onSuccess(account);
            finish();
        }).addOnFailureListener(e -> {
            LogUtil.d("hw login env silentSignIn failed:" + extractStatusCode(e) + " " + e);
            launchSignIn(service);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("hw onActivityResult :" + requestCode + " " + resultCode + " " + data);

        // Request codes: 111 interactive login, 222 IAP environment resolution, 333 purchase
        // screen, 555 sign-in before purchase; any other code just finishes.
        switch (requestCode) {
            case 111: // 获取华为账号信息
                notifyAuthResult(data);
                finish();
                break;
            case 222: // 检查华为状态
                if (data != null) {
                    // A missing returnCode extra defaults to 1, so only an explicit 0 re-runs the
                    // environment check; any other outcome just finishes the activity.
                    int result = data.getIntExtra("returnCode", 1);
                    if (result == 0) {
                        checkEnvironment();
                        return;
                    }
                }
                finish();
                break;
            case 333: // 处理支付
                // No finish here, because handlePayResult decides when to close and some of its
                // branches wait on asynchronous verification or consumption.
                handlePayResult(data);
                break;
            case 555:// 获取华为账号信息
                // On success the purchase intent is requested; on failure only a toast and a log
                // follow.
                handleSignInResult(data);
                break;
            default:
                finish();
                break;
        }
    }

    public final void handlePayResult(Intent data) {
        // With no result intent the flow falls back to the owned-purchase query, which verifies
        // and consumes any purchase left in state 0.
        if (data == null) {
            LogUtil.d("hw支付Result Intent data is null");
            // 没有返回结果再检查历史未完成的订单
            restoreOwnedPurchases();
            return;
        }
        PurchaseResultInfo resp = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
        LogUtil.d("hw支付Result data:" + resp.getInAppPurchaseData());
        LogUtil.d("hw支付Result msg:" + resp.getErrMsg() + " code:" + resp.getReturnCode());
        // Per the code's own notes: 0 is paid, 60000 is user cancel, and -1 or 60051 re-query
        // owned purchases. 60003 shows an invalid-item toast, and any other code just closes.
        switch (resp.getReturnCode()) {
            case 60000: // 用户取消支付
                LogUtil.d("hw取消支付");
                deleteOrderAndClose();
                break;
            case -1:
            case 60051: // 该商品已拥有，调用一次查询接口
                restoreOwnedPurchases();
                break;
            case 60003:
                ToastUtil.show("抱歉，商品购买项无效，请联系客服");
                closeActivity();
                LogUtil.d("hw支付结果：未知代码");
                closeActivity();
                break;
            case 0: // 支付成功
                String inappPurchaseData = resp.getInAppPurchaseData();
                String inappDataSignature = resp.getInAppDataSignature();
                LogUtil.d("inAppPurchaseData " + inappPurchaseData);
                LogUtil.d("inAppPurchaseDataSignature " + inappDataSignature);
                // purchaseToken first holds the raw purchase JSON; it is replaced with the real
                // token only if the JSON parses.
                verifyData.purchaseToken = inappPurchaseData;
                InAppPurchaseData inAppPurchaseData = null;
                VerifyData data2 = null;
                try {
                    inAppPurchaseData = new InAppPurchaseData(inappPurchaseData);
                    // A fresh VerifyData built from the parsed purchase (product id, developer
                    // payload, token) is used for verification, carrying over the original pay
                    // request.
                    data2 = new VerifyData(inAppPurchaseData.getProductId(),
                            inAppPurchaseData.getDeveloperPayload(),
                            inAppPurchaseData.getPurchaseToken());
                    data2.setPayReq(verifyData.getPayReq());
                    verifyData.purchaseToken = inAppPurchaseData.getPurchaseToken();
                } catch (JSONException e) {
                    // On a parse failure both locals stay null, so verifyPurchase falls back to a
                    // clone of verifyData.
                    LogUtil.d("InAppPurchaseData json 解析失败" + e.getMessage());
                }
                verifyPurchase(inAppPurchaseData, data2);
                break;
            default:
                LogUtil.d("hw支付结果：未知代码");
                closeActivity();
                break;
        }
    }

    /**
     * Entry point after the environment is ready; it only delegates to queryProductInfo.
     */
    public final void startProductCheck() {
        queryProductInfo();
    }

    public final void queryProductInfo() {
        if (verifyData == null || verifyData.productId == null) {
            return;
        }
        List<String> skuIds = new ArrayList<>();
        skuIds.add(verifyData.productId);
        ProductInfoReq req = new ProductInfoReq();
        // Price type 0 is used for every IAP request in this activity: product query, purchase
        // intent and owned purchases.
        req.setPriceType(0);
        req.setProductIds(skuIds);
        Task<ProductInfoResult> task = Iap.getIapClient(this).obtainProductInfo(req);
        task.addOnSuccessListener(result -> {
            List<ProductInfo> proInfo = result.getProductInfoList();
            if (proInfo.isEmpty()) {
                ToastUtil.show("抱歉，此商品非华为内商品，无法购买，请联系客服");
                closeActivity();
                return;
            }
            LogUtil.d("hw检查购买项:" + proInfo.get(0).getProductId() + " price:" + proInfo.get(0).getPrice());
            // The store price loses its ¥ sign, is parsed as a float and must equal the parsed
            // verifyData.rmb exactly. For example "¥6.00" gives 6.0, which matches rmb "6" but not
            // "6.01".
            float rmbHw = Float.parseFloat(proInfo.get(0).getPrice().replace("¥", ""));
            float rmbMy = Float.parseFloat(verifyData.rmb);
            // Only an exact match continues to the account sign-in; a mismatch or an empty product
            // list shows a toast and calls closeActivity.
            if (rmbHw == rmbMy) {
                //发起登录
                startSignIn();
            } else {
                ToastUtil.show("订单价格异常，请联系客服处理！");
                closeActivity();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    LogUtil.d("hw检查购买项错误：" + ((IapApiException) e).getStatus().toString());

                } else {
                    LogUtil.d("hw检查购买项错误：" + e.toString());
                }
                // Any query failure is handled like an unknown product, with the same toast and
                // close.
                ToastUtil.show("抱歉，此商品非华为内商品，无法购买，请联系客服");
                closeActivity();
            }
        });

    }

    /**
     * Finishes without touching saved orders, unlike deleteOrderAndClose.
     */
    public final void closeActivity() {
        finish();
    }

    /**
     * Deletes the current order number from HmsHelper storage, then finishes; it reads
     * verifyData.orderNo, so it relies on the payment launch having set verifyData.
     */
    public final void deleteOrderAndClose() {
        HmsHelper.deleteOrder(this, verifyData.orderNo);
        finish();
    }

    //region 华为支付流程
    public final void createPurchase() {
        // The order number goes in as the developer payload; verification, consumption and restore
        // later read it back with getDeveloperPayload to find the order.
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(verifyData.productId);
        req.setPriceType(0);
        req.setDeveloperPayload(verifyData.orderNo);
        Task<PurchaseIntentResult> task = Iap.getIapClient(this).createPurchaseIntent(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Status status = result.getStatus();
                // The purchase screen is launched under request code 333 only when the status
                // carries a resolution; with none, or if the launch throws, the order is deleted
                // and the activity closes.
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(HmsBridgeActivity.this, 333);
                    } catch (IntentSender.SendIntentException exp) {
                        LogUtil.d("iap调用失败：" + exp.toString());
                        deleteOrderAndClose();
                    }
                } else {
                    deleteOrderAndClose();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    LogUtil.d("hw支付启动失败A: " + status.toString());

                } else {
                    LogUtil.d("hw支付启动失败B: " + e.toString());
                }
                deleteOrderAndClose();
            }
        });
    }

    public final void startSignIn() {
        // These params come from a bare helper with no setIdToken call, unlike buildAuthParams;
        // the sign-in screen answers under request code 555.
        AccountAuthParams authParams = new AccountAuthParamsHelper().createParams();
        Intent intent = AccountAuthManager.getService(this, authParams).getSignInIntent();
        startActivityForResult(intent, 555);
    }

    public final void handleSignInResult(Intent data) {
        Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
        // Only whether sign-in succeeded matters here; the account is not read and just gates the
        // purchase.
        if (authAccountTask.isSuccessful()) {
            // 登录成功,发起支付
            LogUtil.d("hw归因成功,准备发起购买");
            createPurchase();
        } else {
            ToastUtil.show("登录失败，请检查华为帐号是否登录");
            // The task exception is cast to ApiException to log its status code.
            LogUtil.d("hw归因失败：" + ((ApiException) authAccountTask.getException()).getStatusCode());
        }
    }
    //endregion

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step, so onDestroy checks the latest action when deciding
        // to clear the callback.
        setIntent(intent);
        String action = intent.getAction();
        LogUtil.d("hw onNewIntent " + action);
        // A repeated login launch restarts the silent sign-in; any other new intent is parsed as a
        // sign-in result, reported, and the activity finishes.
        if (loginAction.equals(action)) {
            trySilentSignIn();
        } else {
            notifyAuthResult(intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.d("hw onDestroy ");
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
        String action = getIntent().getAction();
        // The auth callback is cleared only for login launches, so each later login must set it
        // again through HmsHelper.
        if (loginAction.equals(action)) {
            HmsHelper.setAuthCallback(null);
        }
        super.onDestroy();
    }

    //region 华为登录流程
    public final AccountAuthParams buildAuthParams() {
        // Default sign-in params plus an ID token request; both the silent and the interactive
        // login use them.
        return new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken()
                .createParams();
    }

    public final void launchSignIn(AccountAuthService service) {
        Intent intent = service.getSignInIntent();
        LogUtil.d("hw startActivityForResult login intent:" + intent);
        // Request code 111 sends the result to notifyAuthResult in onActivityResult, after which
        // the activity finishes.
        startActivityForResult(intent, 111);
    }

    /**
     * Status code of an ApiException, or -1 for any other exception; used only in the silent
     * sign-in failure log.
     */
    public final int extractStatusCode(Exception exception) {
        if (exception instanceof ApiException) {
            return ((ApiException) exception).getStatusCode();
        }
        return -1;
    }

    /**
     * Reports only a code, with no account, and does nothing when no callback is set.
     */
    public final void notifyAuthFailure(int statusCode) {
        if (HmsHelper.getAuthCallback() != null) {
            HmsHelper.getAuthCallback().onFailure(statusCode);
        }
    }

    public final void notifyAuthResult(Intent data) {
        // Success passes the account to the callback; failure casts the exception to ApiException
        // and passes its status code. Both outcomes are also logged under the tag "HMS".
        Task<AuthAccount> authTask = AccountAuthManager.parseAuthResultFromIntent(data);
        if (authTask.isSuccessful()) {
            AuthAccount authAccount = authTask.getResult();
            if (HmsHelper.getAuthCallback() != null) {
                HmsHelper.getAuthCallback().onSuccess(authAccount);
            }
            Log.d("HMS", "onActivityResult: " + authAccount.toString());
        } else {
            int statusCode = ((ApiException) authTask.getException()).getStatusCode();
            if (HmsHelper.getAuthCallback() != null) {
                HmsHelper.getAuthCallback().onFailure(statusCode);
            }
            Log.e("HMS", "sign in failed : " + statusCode);
        }
    }

    //endregion

    //region 验证订单流程
    public final void verifyPurchase(InAppPurchaseData inAppPurchaseData, VerifyData data2) {
        // The verification data is data2 when the purchase JSON parsed, else a clone of
        // verifyData; the first result emitted by HmsHelper.verifySignature decides the next step.
        HmsHelper.verifySignature(data2 == null ? verifyData.clone() : data2).subscribe(new Observer<HwVerifyRet>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HwVerifyRet o) {
                // Code 200 counts as verified. The payload's order number is stamped on the
                // result, the result is posted on EventBus, and consumption starts; any other code
                // shows the server message and closes.
                if (o.code == 200) {
                    // 验证成功 消耗商品
                    o.orderId = inAppPurchaseData.getDeveloperPayload();
                    EventBus.getDefault().post(o);
                    consumePurchase(inAppPurchaseData);
                } else {
                    ToastUtil.show(o.msg);
                    closeActivity();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A verification error only logs and closes, without consuming the purchase or
                // deleting the saved order.
                LogUtil.d("hw验签失败：" + e.toString());
                closeActivity();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void consumePurchase(InAppPurchaseData inAppPurchaseData) {
        // The token names the purchase to consume; the payload is the order number that is deleted
        // from HmsHelper storage once consumption succeeds.
        String purchaseToken = inAppPurchaseData.getPurchaseToken();
        String orderId = inAppPurchaseData.getDeveloperPayload();
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(this).consumeOwnedPurchase(req);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                // Only a successful consumption deletes the order and finishes; a failure logs and
                // closes while the order stays saved.
                HmsHelper.deleteOrder(HmsBridgeActivity.this, orderId);
                LogUtil.d("hw消耗商品 onSuccess" + result.getErrMsg());
                finish();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    apiException.getStatus();
                    LogUtil.d("hw消耗商品 onFailure:" + apiException.getStatusCode());
                } else {
                    LogUtil.d("hw消耗商品 onFailure:" + e.getMessage());
                }
                closeActivity();
            }
        });
    }

    /**
     * 查询未完成的华为商品
     * 这里只要检测是否存在未完成的华为订单
     */
    public final void restoreOwnedPurchases() {
        // Queries owned purchases of price type 0 and reconciles the saved orders against them.
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(this).obtainOwnedPurchases(req);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // 判断查询结果
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    boolean finishLater = false;
                    int listSize = result.getInAppPurchaseDataList().size();
                    LogUtil.d("hw查单PurchaseDataList:" + listSize);
                    // An empty list means no purchase is pending, so every saved order is deleted
                    // before finishing.
                    if (listSize == 0) {
                        HmsHelper.deleteAllOrder(HmsBridgeActivity.this);
                        finish();
                        return;
                    }
                    for (int i = 0; i < listSize; i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        LogUtil.d("hw查单data:" + inAppPurchaseData);
                        // The signature list is indexed in step with the data list, one entry per
                        // purchase.
                        String inAppSignature = result.getInAppSignature().get(i);
                        try {
                            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            // 获取购买详情的订单状态
                            int purchaseStatus = inAppPurchaseDataBean.getPurchaseState();
                            // Entries in state 0 are verified and consumed through their own
                            // verifyPurchase call; entries in any other state have their order
                            // deleted. Entries that fail to parse are logged and skipped.
                            if (purchaseStatus == 0) {
                                // finishLater keeps the activity open while verification runs,
                                // since the verification and consumption callbacks close the
                                // activity themselves.
                                finishLater = true;
                                VerifyData data2 = new VerifyData(inAppPurchaseDataBean.getProductId(),
                                        inAppPurchaseDataBean.getDeveloperPayload(),
                                        inAppPurchaseDataBean.getPurchaseToken());
                                verifyPurchase(inAppPurchaseDataBean, data2);
                            } else {
                                HmsHelper.deleteOrder(HmsBridgeActivity.this, inAppPurchaseDataBean.getDeveloperPayload());
                            }
                        } catch (JSONException e) {
                            LogUtil.d("hw " + e.toString());
                        }
                    }
                    // 存在已支付的订单时，等待验单和消耗商品的回调再finish
                    if (!finishLater)
                        finish();
                } else {
                    // A null result or list closes without touching saved orders.
                    LogUtil.d("hw查单result null");
                    closeActivity();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    LogUtil.d("hw查单异常2：" + status + " code:" + returnCode);
                } else {
                    LogUtil.d("hw查单异常2：" + e.getMessage());
                }
                // Any query failure only logs and closes, leaving saved orders in place.
                closeActivity();
            }
        });
    }
    //endregion
}
