/*
 * Decides whether to prompt the user to turn on app notifications, and shows the prompt.
 * checkNoticeSwitch returns early when notifications are already enabled. It then applies a
 * per-type limit and a once-per-day limit, both stored in MMKV, before calling showNoticeDialog.
 * The dialog's positive button starts a permission request, while the negative and close buttons
 * only record an event.
 */
package com.talrera.module.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.ExposedDialogFragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.module.app.ClickAgent;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 打开/关闭系统通知的相关提示
 * <p>
 */
public class NoticeDialog {
    /**
     * Type codes for checkNoticeSwitch. Any other value skips the per-type limit, and only the
     * daily limit applies.
     */
    public static final short MsgCenter = 0;//消息推送（消息中心）
    public static final short Order = 10;
    public static final short Version = 100;//版本升级更新消息推送

    public void checkNoticeSwitch(Context context, short type) {
        if (context == null) return;
        // 获取系统通知开关是否开启
        boolean isOpenNotice = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (isOpenNotice) return;

        //每个类型提示只弹一次，后续设置权限自己操作即可，之后不再强制弹窗提示~
        MMKV kv = MMKV.defaultMMKV();
        String currentVersion = "";
        switch (type) {
            case MsgCenter:
                // MsgCenter and Order each prompt at most once ever. The flag is stored before the
                // daily check, so a call stopped by the daily limit still uses it up.
                if (kv.decodeBool("ntck_msg", false)) return;
                kv.encode("ntck_msg", true);
                break;
            case Order:
                if (kv.decodeBool("ntck_order", false)) return;
                kv.encode("ntck_order", true);
                break;
            case Version:
                // Version prompts once per stored version string and is skipped when the saved
                // value equals the current one.
                String oldData = kv.decodeString("ntck_udate", "");
                currentVersion = "3.18.1";
                if (!TextUtils.isEmpty(oldData) && currentVersion.equals(oldData)) { //同一个版本号只弹一次
                    return;
                }
                kv.encode("ntck_udate", "3.18.1");
                break;
        }

        //每天只提示一次
        SimpleDateFormat sd = new SimpleDateFormat("yyMMdd", Locale.getDefault());
        // Today is a six-digit yyMMdd string, and the two-character default never equals one, so
        // the first call passes.
        String defDate = kv.decodeString("nt_ck_dt", "00");
        String today = sd.format(new Date());
        if (today.equals(defDate)) {
            return;
        }
        // The day is recorded before showing, so a prompt that is not displayed still counts for
        // today.
        kv.encode("nt_ck_dt", today);

        showNoticeDialog(context);
    }

    private void showNoticeDialog(Context context) {
        ExposedDialogFragment noticeDialog = MessageDialog.newInstance().setLayoutRes(R.layout.ff)
                .setOnClickListener(v -> requestNotificationPermission(context, v))
                .setNegativeListener(NoticeDialog::onNegativeClick)
                .setOnCloseListener(NoticeDialog::onCloseClick);

        // Only an AppCompatActivity context gets the dialog; for any other context the limits are
        // stored but nothing is shown.
        if (context instanceof AppCompatActivity) {
            noticeDialog.showAllowingLoss(((AppCompatActivity) context).getSupportFragmentManager(), null);
        }
    }

    /**
     * 申请通知权限
     */
    private void requestNotificationPermission(Context context, View view) {
        // On denial, the permission settings page is opened; granting needs no further step.
        XXPermissions.with(context)
                .permission("android.permission.NOTIFICATION_SERVICE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        XXPermissions.startPermissionActivity(context, permissions);
                    }
                });
        // Recorded as soon as the request starts, whatever the user then chooses.
        ClickAgent.onEvent("notice_open");
    }

    /**
     * The negative and close buttons record the same event.
     */
    private static void onNegativeClick(View view) {
        ClickAgent.onEvent("notice_abandon");
    }

    private static void onCloseClick(View view) {
        ClickAgent.onEvent("notice_abandon");
    }

}
