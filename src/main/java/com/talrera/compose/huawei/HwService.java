/*
 * Retrofit definition of the server endpoint that checks a Huawei purchase; the map is posted as
 * the request body.
 */
package com.talrera.compose.huawei;

import com.talrera.compose.bean.HwVerifyRet;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 华为验证接口
 */
public interface HwService {

    @POST("pay/notify/huaweiPay")
    Observable<HwVerifyRet> hwVerifySignature(@Body Map<String, String> map);
}
