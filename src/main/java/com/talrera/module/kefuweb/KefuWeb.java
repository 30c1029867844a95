/*
 * Opens the H5Kefu web page in a WebViewActivity for the wrapped activity. Instances come only
 * from newInstance, because the constructor is private.
 */
package com.talrera.module.kefuweb;

import android.os.Bundle;
import android.text.TextUtils;

import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.WebViewActivity;

public class KefuWeb {

    private BaseActivity activity;

    private KefuWeb(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    public void launchKefu(Bundle data) {
        // A null bundle, or a missing or empty submitId, opens the plain URL. Otherwise, submitId
        // "42" opens H5Kefu + "?submitId=42" and returns early.
        String submitId = "";
        if (data != null) {
            submitId = data.getString("submitId", "");
            if (!TextUtils.isEmpty(submitId)) {
                WebViewActivity.toWebView(activity, AppConfig.H5Kefu + "?submitId=" + submitId);
                return;
            }
        }
        WebViewActivity.toWebView(activity, AppConfig.H5Kefu);
    }

    public static KefuWeb newInstance(BaseActivity activity) {
        return new KefuWeb(activity);
    }

}
