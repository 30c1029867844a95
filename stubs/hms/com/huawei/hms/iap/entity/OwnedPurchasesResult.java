// Plain stand-in for Huawei Mobile Services (sign-in, in-app purchase, app update; not rebuilt):
// HMS is never available here, so sign-in answers "not signed in" and nothing is ever paid.
package com.huawei.hms.iap.entity;

import java.util.ArrayList;
import java.util.List;

public class OwnedPurchasesResult {
    private final List<String> inAppPurchaseDataList = new ArrayList<>();
    private final List<String> inAppSignature = new ArrayList<>();

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public List<String> getInAppSignature() {
        return inAppSignature;
    }
}
