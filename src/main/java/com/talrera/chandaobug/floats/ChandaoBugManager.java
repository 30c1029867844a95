package com.talrera.chandaobug.floats;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Shared state of the bug-report tool: the application, the tracker settings and the loading
 * indicator shown while a bug is filed.
 */
public class ChandaoBugManager {
    public static Application mApp = Utils.getApp();
    public static AppInfo mAppInfo = new AppInfo();

    private static ProgressDialog loading;

    /** Shows a loading indicator over the top activity; callable from any thread. */
    public static void showloadding() {
        ThreadUtils.runOnUiThread(() -> {
            Activity top = ActivityUtils.getTopActivity();
            if (top == null || top.isFinishing() || (loading != null && loading.isShowing())) {
                return;
            }
            loading = new ProgressDialog(top);
            loading.setMessage("提交中...");
            loading.setCancelable(false);
            loading.show();
        });
    }

    public static void hideloadding() {
        ThreadUtils.runOnUiThread(() -> {
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }
            loading = null;
        });
    }
}
