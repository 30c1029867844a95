/*
 * Offers an app update described by a Version. The dialog shows the version text and lets the user
 * dismiss it unless mustUpdate is 2. On the update button it either installs an APK already on
 * disk or downloads one and installs it on success. Every step takes the APK path from getApkFile,
 * so the download, the install and the button label all refer to one file. A receiver registered
 * in onCreate and removed in onDestroy watches for this app's package being replaced, then clears
 * the versionDot flag and closes the dialog.
 */
package com.talrera.module.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.ExposedDialogFragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.bean.xml.Version;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpDownloadAdapter;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.List;

/**
 * //更新弹窗
 */

public class UpdateDialog extends ExposedDialogFragment implements View.OnClickListener {

    /**
     * Set by newInstance directly on the field rather than through the arguments bundle;
     * getApkFile and onViewCreated allow it to be null.
     */
    private Version version;
    /**
     * Captured in onCreate and reused later by the permission and download callbacks.
     */
    private Context context;
    private MyBroadCastReceiver receiver;
    private Handler handler  = new Handler();

    /**
     * Blocks a second download while one is running; it is reset only on failure, and after a
     * successful download a tap finds the file and installs it instead.
     */
    private boolean downloading;

    private File getApkFile() {
        // The name is the last path segment of newestVersion, so a value ending in /x.apk gives
        // x.apk inside the external compose folder; with no version the name falls back to a.
        String verName = version != null ? new File(version.newestVersion).getName() : "a/a/a";
        return new File(context.getExternalFilesDir("compose").getAbsolutePath(), verName);
    }

    private void installApk(File apkFile) {

        // Nothing happens unless the path exists as a regular file.
        if (!apkFile.isFile()) return;

        // Installing needs the install-packages permission; only after it is granted are
        // latest_ver and pass_update written and the installer launched.
        XXPermissions.with(this).permission("android.permission.REQUEST_INSTALL_PACKAGES").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                MMKV.defaultMMKV().encode("latest_ver", version.newestVersion);
                MMKV.defaultMMKV().encode("pass_update", true);
                //安装过程
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = null;
                if (APPUtils.sdk(24)) {
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                    uri = FileProvider.getUriForFile(context, "com.talrera.wawaji.fileprovider", apkFile);
                } else {
                    uri = Uri.fromFile(apkFile);
                }
                i.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(i);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                ToastUtil.show("请到设置-允许安装未知来源处允许安装本应用才可升级");
            }
        });

    }

    public static UpdateDialog newInstance(Version version) {

        Bundle args = new Bundle();

        UpdateDialog f = new UpdateDialog();
        f.setArguments(args);
        f.version = version;
        return f;
    }

    @Override
    public void onClick(View v) {
        String action = "";
        switch (v.getId()) {
            case R.id.a1o:
            case R.id.j_:
                // Both close views record newestVersion as latest_ver and set pass_update before
                // dismissing.
                MMKV.defaultMMKV().encode("latest_ver", version.newestVersion);
                MMKV.defaultMMKV().encode("pass_update", true);
                dismissAllowingStateLoss();
                action = "close";
                break;
            case R.id.a31:
                action = "点击下载";
                File apkFile = getApkFile();
                // An APK already on disk is installed at once and versionDot is cleared a second
                // later; the early return also skips the click statistic.
                if (apkFile.isFile()) {
                    installApk(apkFile);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MMKV.defaultMMKV().encode("versionDot", false);
                        }
                    }, 1000);
                    return;
                }

                // Without external cache storage the tap does nothing beyond the click statistic.
                if (context.getExternalCacheDir() == null) break;

                if (downloading) {
                    ToastUtil.show("别着急,小叮已经在全速前进了~");
                    return;
                }
                downloading = true;
                // downloadAddr may hold several addresses joined by #, and only the first is used:
                // a#b downloads from a.
                String[] downloadUrls = version.downloadAddr.split("#");
                // Passes the name that getApkFile computed; on success the path is rebuilt through
                // getApkFile rather than taken from the callback's file.
                ComposeManager.download(getActivity(), downloadUrls[0], apkFile.getName(), new HttpDownloadAdapter() {
                    @Override
                    public void onDownloadFail(@Nullable File file, @Nullable Throwable t) {
                        super.onDownloadFail(file, t);
                        downloading = false;
                        ToastUtil.show("下载失败");
                    }

                    @Override
                    public void onDownloadStart(@Nullable File file) {
                        super.onDownloadStart(file);
                        ToastUtil.show("后台下载中...");
                    }

                    @Override
                    public void onDownloadSuccess(@Nullable File file) {
                        super.onDownloadSuccess(file);
                        ToastUtil.show("下载完成");
                        installApk(getApkFile());
                    }
                });
                break;
        }
        APPUtils.hitPointClick(this, getSf_msg_title(), "", action);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);
        context = getContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MY_PACKAGE_REPLACED);
        receiver = new MyBroadCastReceiver();
        // Registered once per fragment instance; onDestroy unregisters it.
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        getContext().unregisterReceiver(receiver);
        super.onDestroy();
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gk, container, false);
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvMsg = view.findViewById(R.id.akk);
        View vClose = view.findViewById(R.id.a1o);
        View vCloseX = view.findViewById(R.id.j_);
        if (version != null) {
            tvMsg.setText(version.verIntro);
        }

        // mustUpdate 2 removes both ways to close: the X view is gone, and the other close view
        // keeps its space but is invisible.
        if (version != null && version.mustUpdate == 2) {
            vCloseX.setVisibility(View.GONE);
            vClose.setVisibility(View.INVISIBLE);
        }
        vClose.setOnClickListener(this);
        view.findViewById(R.id.a31).setOnClickListener(this);
        vCloseX.setOnClickListener(this);

        TextView tvDoUpdate = view.findViewById(R.id.a31);
        File apkFile = getApkFile();
        // If the APK is already downloaded, the button reads 立即安装 and a tap installs it directly.
        if (apkFile.isFile()) {
            tvDoUpdate.setText("立即安装");
        }
    }

    @Override
    protected String getSf_msg_title() {
        return "软件更新弹窗";
    }

    private class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_MY_PACKAGE_REPLACED)) {
                // Uses the package from the intent data when present and the receiving context's
                // package otherwise, then acts only when it matches this app.
                String packageName = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : context.getPackageName();//得到安装应用程序的包名
                if (TextUtils.equals(packageName, UpdateDialog.this.context.getPackageName())) {
                    //处理安装好后的动作
                    MMKV.defaultMMKV().encode("versionDot", false);
                    dismissAllowingStateLoss();
                }
            }
        }
    }
}
