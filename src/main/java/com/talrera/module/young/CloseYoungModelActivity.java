/*
 * Turns youth mode off after the user types the youth-mode password. The password view's change
 * listener keeps the latest text in a field. The close button checks that it has at least four
 * characters, then calls the close API. A positive result code clears the local app-lock flag,
 * posts the youth-mode event and finishes the page. A second link opens phone login for a user who
 * forgot the password.
 */
package com.talrera.module.young;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.util.ToastUtil;
import com.talrera.view.AutoToolbar;
import com.talrera.view.PwdEditText;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 关闭青少年模式。
 */
public class CloseYoungModelActivity extends BaseActivity {

    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.adc)
    AutoToolbar toolbar;
    @BindView(R.id.ah3)
    TextView tvDesc1;
    @BindView(R.id.ms)
    PwdEditText etPassword1;
    @BindView(R.id.ag0)
    TextView tvClose;
    @BindView(R.id.ae2)
    TextView tv1;
    @BindView(R.id.alj)
    TextView tvPhone;

    /**
     * 输入框1的值。
     */
    private String password;

    /**
     * 调用关闭的接口
     *
     * @param password     输入的密码
     * @param authCode     认证码
     * @param securityCode 安全码
     */
    private void requestCloseYoungModel(String password, String authCode, String securityCode) {
        showLoadingProgress();
        // Auth and security codes are passed through as given; the one caller here sends empty
        // strings for both.
        getApi().closeYoungModel(password, authCode, securityCode).enqueue(
                new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> entity, int code) {
                        dismissLoadingProgress();
                        // Only a positive code counts as success. On any other code the page stays
                        // open and the entered password is kept.
                        if (code > 0) {
                            // Listeners such as SettingYoungModelActivity finish on this event, so
                            // the user does not land back on the settings page.
                            EventBus.getDefault().post(MyConstants.EVENT_YOUNG_MODEL);
                            ToastUtil.show("青少年模式已关闭");
                            // Flips the cached account flag on the client so the new state holds
                            // without reloading the account.
                            App.myAccount.data.switchData.userAppLock = false;
                            finish();
                        }
                    }
                }.acceptNullData(true));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bk;
    }

    @Override
    protected void initData() {
        etPassword1.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String psw) {
                // Longer text is ignored, so the field keeps its last accepted value.
                if (psw.length() <= etPassword1.getTextLength()) {
                    password = psw;
                }
            }
        });
        tvClose.setOnClickListener(this::verifyPasswordAndClose);
        tvPhone.setOnClickListener(this::openPhoneLogin);
    }

    /**
     * 校验输入框后调用关闭接口。
     */
    private void verifyPasswordAndClose(View view) {
        // For example, "12" shows the toast and stops, while "1234" goes on to the request;
        // nothing here checks an upper length.
        if (TextUtils.isEmpty(password) || password.length() < 4) {
            ToastUtil.show("请输入4位数的密码");
            return;
        }

        requestCloseYoungModel(password, "", "");
    }

    /**
     * 使用手机号登录
     */
    private void openPhoneLogin(View view) {
        Intent intent = new Intent(CloseYoungModelActivity.this, PhoneLoginActivity.class);
        // The "from" extra tells the login page that the visit comes from the youth-mode
        // forgotten-password path.
        intent.putExtra("from", MyConstants.YOUNG_FORGET_PASSWARD);
        startActivity(intent);
    }
}
