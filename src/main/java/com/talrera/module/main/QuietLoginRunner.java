/*
 * Silently re-logs the user in from the stored account and runs as a Runnable. Any run that finds
 * the shared static Lock flag set returns at once; otherwise the flag is set and then cleared when
 * the quietLogin reply arrives. With no account, data or token it sends the user to LoginActivity
 * in a fresh task instead. On success it rebuilds App.myAccount from the reply, restarts IM with
 * the new session, saves the account to MMKV and posts EVENT_LOGIN for subscribers.
 */
package com.talrera.module.main;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talrera.bean.account.Account;
import com.talrera.bean.other.Data;
import com.talrera.bean.other.LoginBean;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.Lock;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.util.APPUtils;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

public class QuietLoginRunner implements Runnable {
    public static volatile Lock lock = new Lock();
    private final String source;

    public QuietLoginRunner(String source) {
        this.source = source;
    }

    @Override
    public void run() {
        if (isLock()) {
            return;
        }

        // Set before the account check and the network call; in this class it is reset only in the
        // request callback.
        lock.locking = true;
        APPUtils.checkAccount();
        // Starting an activity from App.mContext rather than from an activity needs
        // FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK drops any existing back stack.
        if (App.myAccount == null || App.myAccount.data == null || TextUtils.isEmpty(App.myAccount.data.token)) {
            Intent intent = new Intent(App.mContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.mContext.startActivity(intent);
            return;
        }
        // IM is disconnected before the request and is restarted only on success, with the
        // sessionId from the reply.
        IMClient.getIns().disconnect();
        final LoginBean loginBean = new LoginBean();
        App.mContext.retrofit.create(LoginModel.class)
            .quietLogin(loginBean.toMap())
            .enqueue(new Tcallback<BaseEntity<Data>>() {
                @Override
                public void onCallback(BaseEntity<Data> djResp, int hlCode) {
                    lock.locking = false;
                    if (hlCode > 0) {
                        // A fresh Account wraps the returned data, so fields of the old account
                        // that the reply lacks are not carried over. downFrom is then set from
                        // App.downLoadUrl.
                        Account account = new Account();
                        account.data = djResp.data;
                        App.myAccount = account;
                        account.data.downFrom = App.downLoadUrl;
                        IMClient.getIns().restart(App.myAccount.data.sessionId);
                        MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_LOGIN));
                    }
                }
            });
    }

    public static boolean isLock() {
        return lock.locking;
    }
}
