/*
 * Settings screen that stores three on/off preferences in MMKV and links to other pages. The sound
 * and music switches use keys prefixed with the current user id, while the push switch uses one
 * global key. initData loads the stored values into the switches before adding listeners that
 * write every change back. onClick routes taps to web pages, the about screen, the update dialog,
 * a logout confirmation, or the filing-number action. onResume shows or hides the version dot, and
 * refreshUpdateEntry shows the update row only when APPUtils.needUpdate reports a newer version.
 */
package com.talrera.module.myinfo.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.xml.Version;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.UpdateDialog;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.myinfo.about.AboutActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

/**
 * Description : 设置页面
 */
public class SettingsActivity extends BaseActivity {
    @BindView(R.id.a5m)
    RelativeLayout mRlAbout;//关于
    @BindView(R.id.ak0)
    TextView mTvLogOut;//退出登录
    @BindView(R.id.anh)
    TextView mTvSettingsDot;
    @BindView(R.id.af7)
    TextView tvBeiAn;
    @BindView(R.id.abg)
    SwitchCompat mSwiSound;
    @BindView(R.id.abe)
    SwitchCompat mSwiBackMusic;
    @BindView(R.id.abf)
    SwitchCompat swiPush;
    @BindView(R.id.aq4)
    RelativeLayout mUpdateFrame;

    @Override
    protected void initData() {
        //背景音乐
        boolean isOpenMusic = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "wwj_music", true);
        mSwiBackMusic.setChecked(isOpenMusic);

        boolean isSound = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "sound_control", true);
        mSwiSound.setChecked(isSound);

        boolean isPush = MMKV.defaultMMKV().decodeBool("push_open", true);
        swiPush.setChecked(isPush);

        // Listeners are added only after setChecked, so loading the stored values does not write
        // them back.
        mSwiSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MMKV.defaultMMKV().encode(App.myAccount.data.userId + "sound_control", isChecked);
            }
        });

        mSwiBackMusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MMKV.defaultMMKV().encode(App.myAccount.data.userId + "wwj_music", isChecked);
            }
        });


        swiPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the other two switches, the push setting is not tied to a user id, so it
                // is shared by every account on the device.
                MMKV.defaultMMKV().encode("push_open", isChecked);
            }
        });

        refreshUpdateEntry();

        tvBeiAn.setText(Html.fromHtml(App.mContext.getString(R.string.bz)));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cj;
    }

    /**
     * One handler serves every listed view id and dispatches on getId.
     */
    @OnClick({R.id.a5m, R.id.a6w, R.id.ak0, R.id.a5o, R.id.a6l, R.id.a6j, R.id.aq4, R.id.af7})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.a6w://第三方SDK
                // The query carries the app-name string, a fixed project value and the OS name.
                WebViewActivity.toWebView(this, AppConfig.PHPAPI + "protocol/thirdSdk?appName=" + getString(R.string.ih) + "&project=dd&os=android");
                break;
            case R.id.a6j://个人信息收集清单
                // This query adds the device model and the Android release string.
                WebViewActivity.toWebView(this, AppConfig.PHPAPI + "protocol/dataCollectionList?appName=" + getString(R.string.ih) + "&project=dd&model=" + Build.MODEL + "&os=" + Build.VERSION.RELEASE);
                break;
            case R.id.a6l://隐私政策
                WebViewActivity.toWebView(this, AppConfig.H5_USER_PRIVACY_POLICY);
                break;
            case R.id.a5o://用户协议
                WebViewActivity.toWebView(this, AppConfig.USERAGREEMENT_URL);
                break;
            case R.id.a5m://关于
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.aq4://检查更新
                // The dialog's Version is built from cached MMKV values, and each field becomes an
                // empty string when its key is absent.
                Version version = new Version();
                version.downloadAddr = MMKV.defaultMMKV().decodeString("apk_url", "");
                version.verIntro = MMKV.defaultMMKV().decodeString("alwefjinfo", "");
                version.newestVersion = MMKV.defaultMMKV().decodeString("latest_ver", "");
                UpdateDialog.newInstance(version).show(getSupportFragmentManager(), null);
                break;
            case R.id.ak0://登出
                DialogUtils.showTwoBtnSimpleDialog(this, getString(R.string.ny),
                        getString(R.string.c_),
                        getString(R.string.gb), new DialogUtils.IDialogSelect() {
                            @Override
                            public void onSelected(EasyDialog dialog, int pos) {
                                // Position 0 only closes the dialog; position 1 closes it, logs
                                // off locally, and then sends the logout request.
                                switch (pos) {
                                    case 0:
                                        dialog.dismissDialog();
                                        break;
                                    case 1:
                                        dialog.dismissDialog();
                                        // The user id is read before APPUtils.logoff runs and is
                                        // then passed to logOut2.
                                        String id = App.myAccount.data.userId;
                                        APPUtils.logoff(SettingsActivity.this);
                                        logOut2(id);
                                        break;
                                }
                            }
                        });
                break;
            case R.id.af7:
                // Copies the filing-number string to the clipboard and then opens the public
                // filing-registry page with an ACTION_VIEW intent.
                ToastUtil.show("备案号已复制到剪切板");
                APPUtils.copyToClipboard(this, getString(R.string.c0));
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse("https://beian.miit.gov.cn/Integrated#/home");
                intent.setData(uri);
                startActivity(intent);
                break;
        }
    }

    private void logOut2(String id) {
        // The outcome is only logged with its code, so a failed request does not affect the local
        // logoff that has already happened.
        getApi().logOut().enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> ucBindEntity, int code) {
                LogUtil.d("登出" + code);
            }

        }.acceptNullData(true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no default given, MMKV returns false when the key is absent, so the dot stays
        // hidden.
        boolean isDot = MMKV.defaultMMKV().decodeBool("versionDot");
        mTvSettingsDot.setVisibility(isDot ? View.VISIBLE : View.GONE);
    }

    private void refreshUpdateEntry() {
        // If no latest version is stored, the current version is used instead, so needUpdate
        // compares the running version with itself.
        String latestVersion = MMKV.defaultMMKV().decodeString("latest_ver", App.curVersion);//最新的版本
        mUpdateFrame.setVisibility(APPUtils.needUpdate(latestVersion) ? View.VISIBLE : View.GONE);
    }
}
