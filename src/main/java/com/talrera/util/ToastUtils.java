package com.talrera.util;

import android.content.Context;

/** The older name of ToastUtil.showToast. */
public class ToastUtils {
    public static void showToast(Context context, String msg) {
        ToastUtil.showToast(context, msg);
    }
}
