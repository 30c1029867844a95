// Plain stand-in for Huawei Mobile Services (sign-in, in-app purchase, app update; not rebuilt):
// HMS is never available here, so sign-in answers "not signed in" and nothing is ever paid.
package com.huawei.hms.iap;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

/**
 * Every IAP call fails with status 31 (the code the app reads as "HMS Core missing"), and a
 * purchase result always reads 60000 (cancelled): nothing is ever paid.
 */
public class Iap {
    private static final int HMS_CORE_MISSING = 31;
    private static final int ORDER_STATE_CANCEL = 60000;

    public static IapClient getIapClient(Context context) {
        return new IapClient() {
            private <T> Task<T> unavailable() {
                return Task.failed(new IapApiException(new Status(HMS_CORE_MISSING)));
            }

            @Override
            public Task<IsEnvReadyResult> isEnvReady() {
                return unavailable();
            }

            @Override
            public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
                return unavailable();
            }

            @Override
            public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
                return unavailable();
            }

            @Override
            public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
                return unavailable();
            }

            @Override
            public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
                return unavailable();
            }

            @Override
            public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
                return new PurchaseResultInfo(ORDER_STATE_CANCEL, "HMS Core is not available");
            }
        };
    }
}
