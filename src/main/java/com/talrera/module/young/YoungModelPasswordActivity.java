/*
 * Turns youth mode on after the user enters a password twice. Each password view's listener copies
 * its latest text into its own field. The complete button runs the checks in order and, if all
 * pass, calls the open API. A positive result code sets the local app-lock flag, posts the
 * youth-mode event so the settings page closes, and finishes this page.
 */
package com.talrera.module.young;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.AutoToolbar;
import com.talrera.view.PwdEditText;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 输入密码开启青少年模式。（已关闭-->已开启）
 */
public class YoungModelPasswordActivity extends BaseActivity {

    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.adc)
    AutoToolbar toolbar;
    @BindView(R.id.ah3)
    TextView tvDesc1;
    @BindView(R.id.ms)
    PwdEditText etPassword1;
    @BindView(R.id.ah4)
    TextView tvDesc2;
    @BindView(R.id.mt)
    PwdEditText etPassword2;
    @BindView(R.id.ag6)
    TextView tvComplete;

    /**
     * 输入框1的值。
     */
    private String firstPassword;

    /**
     * 输入框2的值。
     */
    private String confirmPassword;

    @Override
    protected int getLayoutResId() {
        return R.layout.bl;
    }

    @Override
    protected void initData() {
        etPassword1.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String psw) {
                // Text longer than the view's limit is dropped, so the field keeps its previous
                // value.
                if (psw.length() <= etPassword1.getTextLength()) {
                    firstPassword = psw;
                }
            }
        });
        etPassword2.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String psw) {
                if (psw.length() <= etPassword2.getTextLength()) {
                    confirmPassword = psw;
                }
            }
        });
        tvComplete.setOnClickListener(this::submitPassword);
    }

    /**
     * 校验并发送到服务器。
     */
    private void submitPassword(View view) {
        // Ignores taps that APPUtils.isFastClick() treats as too close together, so one press does
        // not start two requests.
        if (APPUtils.isFastClick()) return;
        if (TextUtils.isEmpty(firstPassword) || firstPassword.length() < 4) {
            ToastUtil.show("请数入4位数的密码");
            return;
        }
        // The confirmation is only checked for being non-empty; the equality check below also
        // makes it match the first value's length.
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.show("请输入确认密码");
            return;
        }
        // For example, "1234" and "1243" stop here with the mismatch toast, while "1234" twice
        // goes on to the request.
        if (!TextUtils.equals(firstPassword, confirmPassword)) {
            ToastUtil.show("两次密码输入不一致");
            return;
        }
        openYoungModel2(firstPassword);
    }

    /**
     * 开启青少年模式的第二步。输入密码之后。
     *
     * @param password 输入的密码
     */
    private void openYoungModel2(String password) {
        showLoadingProgress();
        getApi().openYoungModel(password).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> entity, int code) {
                dismissLoadingProgress();
                // Only a positive code is a success. Otherwise the user stays here and can resubmit.
                if (code > 0) {
                    // SettingYoungModelActivity finishes on this event, so both pages close
                    // together.
                    EventBus.getDefault().post(MyConstants.EVENT_YOUNG_MODEL);
                    ToastUtil.show("青少年成功开启");
                    // Sets the cached account flag so the client sees youth mode as on without
                    // reloading the account.
                    App.myAccount.data.switchData.userAppLock = true;
                    finish();
                }
            }
        }.acceptNullData(true));
    }
}
