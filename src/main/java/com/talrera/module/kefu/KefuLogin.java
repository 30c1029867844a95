package com.talrera.module.kefu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.talrera.bean.OrderInfo;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.util.ToastUtil;

import com.talrera.wawaji.R;

public class KefuLogin {
    BaseActivity activity;
    private Bundle extras;

    private KefuLogin(BaseActivity activity) {
        this.activity = activity;
    }

    public static KefuLogin newInstance(BaseActivity activity) {
        return new KefuLogin(activity);
    }


    public void launchKefu(Bundle extras) {
        if (extras != null) {
            OrderInfo.OrderlistBean order = (OrderInfo.OrderlistBean) extras.getSerializable("order");
            if(order != null && order.getSubmitId() != null) {
                WebViewActivity.toWebView(activity,AppConfig.H5Kefu + "?submitId=" + order.getSubmitId());
                return;
            }
        }
        WebViewActivity.toWebView(activity,AppConfig.H5Kefu);
    }

    public static Intent createIntent(Context context, Bundle extras) {
        if (extras == null) {
            extras = new Bundle();
        }
        Intent intent = new IntentBuilder(context).setTargetClass(KefuActivity.class).setVisitorInfo(createVisitorInfo())
                .setServiceIMNumber(KefuContext.IMNumber).setScheduleQueue(createQueueIdentity("shouhou"))
                .setTitleName("我的客服").setShowUserNick(true).setBundle(extras).build();
        intent.putExtra("show_title", false);
        return intent;
    }

    public static QueueIdentityInfo createQueueIdentity(String queueName) {
        if (TextUtils.isEmpty(queueName)) {
            return null;
        }
        QueueIdentityInfo queueIdentityInfo = ContentFactory.createQueueIdentityInfo(null);
        queueIdentityInfo.queueName(queueName);
        return queueIdentityInfo;
    }

    public static VisitorInfo createVisitorInfo() {
        VisitorInfo visitorInfo =  ContentFactory.createVisitorInfo(null);

        visitorInfo.nickName(App.myAccount.data.getNick())
                .name(App.myAccount.data.getNick())
                .phone(TextUtils.isEmpty(App.myAccount.data.phone) ? "" : App.myAccount.data.phone)
                .description(App.mContext.getString(R.string.app_name));
        return visitorInfo;
    }


    final void login(String username, String pwd) {
        ChatClient.getInstance().login(username, pwd, new Callback() {
            @Override
            public void onSuccess() {
                openKefuScreen();
            }

            @Override
            public void onError(final int code, final String error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.dismissLoadingProgress();
                        ToastUtil.showToast(activity, "login failed "+code);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    private void openKefuScreen() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissLoadingProgress();
                if (extras == null) {
                    extras = new Bundle();
                }
                extras.putInt("img_selected", 0);
                activity.startActivity(createIntent(activity, extras));
            }
        });


    }

    public static  void logout() {
        if(!ChatClient.getInstance().isLoggedInBefore()){
            return;
        }
        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {
                KefuContext.StaffClosed = true;
            }

            @Override
            public void onError(int i, String s) {
                ChatClient.getInstance().logout(false, new Callback() {
                    @Override
                    public void onSuccess() {
                        KefuContext.StaffClosed = true;
                    }

                    @Override
                    public void onError(int i, String s) {
                    }
                    @Override
                    public void onProgress(int i, String s) {
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
