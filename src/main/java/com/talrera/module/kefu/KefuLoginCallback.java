package com.talrera.module.kefu;

import com.hyphenate.helpdesk.callback.Callback;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

class KefuLoginCallback implements Callback {
    KefuLogin kefuLogin;
    String username;


    @Override
    public void onSuccess() {
        kefuLogin.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                kefuLogin.login(username, "123456");
            }
        });
    }

    @Override
    public void onError(final int code, String error) {
        kefuLogin.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (code == 203) {
                    kefuLogin.login(username, "123456");
                } else if (code == 2) {
                    kefuLogin.activity.dismissLoadingProgress();
                    ToastUtil.showToast(kefuLogin.activity, R.string.m0);
                }
            }
        });
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
