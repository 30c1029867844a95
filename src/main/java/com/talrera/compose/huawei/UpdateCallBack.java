/*
 * Receives the result of the HMS update check that HmsHelper.checkUpdate starts. When the result
 * carries upgrade info, it shows the SDK's update dialog on the activity it was built with. The
 * status and failure extras are read, but only the upgrade info decides whether a dialog appears.
 */
package com.talrera.compose.huawei;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;

public class UpdateCallBack implements CheckUpdateCallBack {

    /**
     * Kept so the update client and dialog can be created on the activity that started the check.
     */
    public Activity activity;

    public UpdateCallBack(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateInfo(Intent intent) {
        if (intent != null) {
            int status = intent.getIntExtra("status", 0);
            int rtnCode = intent.getIntExtra("failcause", 0);
            String rtnMessage = intent.getStringExtra("failreason");
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            ApkUpgradeInfo upgradeInfo = null;
            // A missing extra is null and fails this check, so a null or unexpected info type
            // shows no dialog.
            if (info instanceof ApkUpgradeInfo) {
                upgradeInfo = (ApkUpgradeInfo) info;
            }
            if (upgradeInfo != null) {
                AppUpdateClient client = JosApps.getAppUpdateClient(activity);
                client.showUpdateDialog(activity,upgradeInfo,false);
            }
        }
    }

    @Override
    public void onMarketInstallInfo(Intent intent) {

    }

    @Override
    public void onMarketStoreError(int i) {

    }

    @Override
    public void onUpdateStoreError(int i) {

    }
}
