package com.talrera.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens an app's page in the phone's app market (this app's page when no package is given). */
public class AppMarketUtils {

    public static void gotoMarket(Context context) {
        gotoMarket(context, context.getPackageName());
    }

    /** @param target a package name, or a market/web link to open as it is */
    public static void gotoMarket(Context context, String target) {
        if (TextUtils.isEmpty(target)) {
            target = context.getPackageName();
        }
        Uri uri = target.contains(":") ? Uri.parse(target) : Uri.parse("market://details?id=" + target);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context, "未找到应用市场");
        }
    }
}
