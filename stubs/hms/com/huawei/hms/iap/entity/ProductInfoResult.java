// Plain stand-in for Huawei Mobile Services (sign-in, in-app purchase, app update; not rebuilt):
// HMS is never available here, so sign-in answers "not signed in" and nothing is ever paid.
package com.huawei.hms.iap.entity;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoResult {
    private final List<ProductInfo> productInfoList = new ArrayList<>();

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }
}
