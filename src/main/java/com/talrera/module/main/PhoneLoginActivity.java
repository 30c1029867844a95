/*
 * Runs one phone-number screen in several modes: login, binding or changing a phone, and
 * verification for the young-mode flow. initData picks the mode from the intent's "from",
 * "purebind" and "orderBind" extras. The code button validates the number, starts a 60-second
 * countdown on codeTimer and requests an SMS code whose type matches the mode. Submit validates
 * both fields and then closes young mode, binds the phone, or goes through the IMEI request,
 * phoneLogin and a switch-data fetch before opening HomeActivity. The countdown state is shared by
 * the timer task, the SMS reply callback and onDestroy.
 */
package com.talrera.module.main;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talrera.bean.account.Account;
import com.talrera.bean.other.Data;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.common.MessageDialog;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;
import com.shenzhen.push.MixPushManager;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneLoginActivity extends BaseActivity2 {


    @BindView(R.id.mu)
    EditText mEtPhone;
    @BindView(R.id.ml)
    EditText mEtCode;
    @BindView(R.id.y5)
    LinearLayout mLlInput;
    @BindView(R.id.ak2)
    TextView tvLogin;

    @BindView(R.id.ez)
    TextView bnSkip;
    @BindView(R.id.ag1)
    TextView mTvCode;

    @BindView(R.id.apm)
    TextView tvXieyi1;

    @BindView(R.id.apn)
    TextView tvXieyi2;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.z0)
    LinearLayout llXieYi;

    @BindView(R.id.r_)
    ImageView ivCheck;

    /**
     * A message with what 500 triggers APPUtils.activateUser. Ipv6Callback removes pending 500
     * messages before calling activateUser itself, so a 500 still queued at that point is dropped
     * rather than run.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == 500) APPUtils.activateUser();
        }
    };

    /**
     * 定时器
     */
    Timer codeTimer = new Timer();
    /**
     * 倒计时秒数
     */
    int countdown = 60;
    /**
     * Set by sendVerifyCode and cleared in onDestroy; the SMS failure path checks it for null to
     * tell whether the screen has been torn down.
     */
    TimerTask countdownTask = null;
    /**
     * Becomes true on the first code request and is never reset here, so each later tap on the
     * code button is reported to analytics as a resend.
     */
    private boolean codeSent;
    private boolean pureBind;
    /**
     * orderBind takes precedence over pureBind, both for the SMS type (5 before 2) and for the
     * bind request type.
     */
    private boolean orderBind;
    /**
     * Compared with MyConstants.YOUNG_FORGET_PASSWARD; that value hides the bind options in
     * initData and forces SMS type 4.
     */
    private int loginFrom;


    @Override
    protected int getLayoutResId() {
        return R.layout.ay;
    }

    @Override
    protected void initData() {
        setTitle("手机登录");
        Intent intent = getIntent();
        loginFrom = intent.getIntExtra("from", 0);
        if (loginFrom == MyConstants.YOUNG_FORGET_PASSWARD) {
            title.setText("手机验证");
            setTitle("手机验证");
            llXieYi.setVisibility(View.GONE);
            bnSkip.setVisibility(View.GONE);
            tvLogin.setText("提交");
        } else {
            pureBind = intent.getBooleanExtra("purebind", false);
            orderBind = intent.getBooleanExtra("orderBind", false);
            if (pureBind || orderBind) {
                // Binding modes need App.myAccount.data to exist already; an empty phone means a
                // first bind, and any stored phone means a change of number.
                title.setText(TextUtils.isEmpty(App.myAccount.data.phone) ? "绑定手机号" : "修改手机号");
                setTitle(TextUtils.isEmpty(App.myAccount.data.phone) ? "绑定手机号" : "修改手机号");
                tvLogin.setText("提交");
                llXieYi.setVisibility(View.GONE);
            } else {
                tvXieyi1.setText(Html.fromHtml(getString(R.string.g_)));
            }
        }
    }


    /**
     * Shows a toast and returns false for a blank number, then for one
     * FormatUtils.verifyPhoneNumber rejects; surrounding whitespace is trimmed before both checks.
     */
    private boolean checkPhoneInput() {
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入手机号码");
            return false;
        }

        if (!FormatUtils.verifyPhoneNumber(mEtPhone.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入正确的手机号码");
            return false;
        }
        return true;
    }


    /**
     * Only emptiness is checked here; the bind path sends the code as typed, while phoneLogin
     * trims it.
     */
    private boolean checkCodeInput() {
        if (TextUtils.isEmpty(mEtCode.getText())) {
            ToastUtil.showToast(this, "请输入短信验证码");
            return false;
        } else {
            return true;
        }

    }

    @Override
    protected void onDestroy() {
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer.purge();
            codeTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }

        super.onDestroy();
    }

    @OnClick({R.id.r_, R.id.apm, R.id.apn, R.id.ez, R.id.ag1, R.id.ak2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.r_: {
                // The agreement checkbox state lives only in the ImageView's selected flag, which
                // the submit branch reads.
                ivCheck.setSelected(!ivCheck.isSelected());
                break;
            }
            case R.id.apm:
                WebViewActivity.toWebView(this, AppConfig.USERAGREEMENT_URL);
                break;
            case R.id.apn:
                WebViewActivity.toWebView(this, AppConfig.H5_USER_PRIVACY_POLICY);
                break;
            case R.id.ez:
                goHome();
                break;
            case R.id.ag1:  //发送验证码
                if (checkPhoneInput()) {
                    // Captured before codeSent is set, so the first tap reports 首次发送 and later
                    // taps report 重新发送.
                    boolean resend = codeSent;
                    codeSent = true;
                    // The loading dialog is dismissed in the SMS request callback inside
                    // sendVerifyCode.
                    showLoadingProgress();
                    sendVerifyCode();

                    String serviceType;
                    // Maps the visible title to the analytics service type. For example, title
                    // 绑定手机号 gives 发货订单绑定手机号 when orderBind is true and 绑定手机号 when it is false, and
                    // any unmatched title falls back to 登录/注册.
                    if(TextUtils.equals(title.getText(), "手机登录")){
                        serviceType = "登录/注册";
                    }else{
                        if(orderBind && TextUtils.equals(title.getText(), "绑定手机号")){
                            serviceType = "发货订单绑定手机号";
                        }else{
                            if(TextUtils.equals(title.getText(), "绑定手机号")){
                                serviceType = "绑定手机号";
                            }else if(TextUtils.equals(title.getText(), "手机验证")){
                                serviceType = "找回密码";
                            }else if(TextUtils.equals(title.getText(), "修改手机号")){
                                serviceType = "换绑手机号";
                            }else{
                                serviceType = "登录/注册";
                            }
                        }
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("service_type", serviceType);
                    map.put("get_type", resend ? "重新发送":"首次发送"); //首次发送、重新发送
                    APPUtils.eventPoint("GetCode", map);
                }
                break;
            case R.id.ak2:  //登录、提交
                if (checkPhoneInput() && checkCodeInput()) {
                    // The agreement must be ticked only while its row is visible. Bind and
                    // verification modes hide that row in initData, so they never reach this
                    // dialog.
                    if (!ivCheck.isSelected() && llXieYi.getVisibility() == View.VISIBLE) {
                        LoginCheckDialog.newInstance().showAllowingLoss(getSupportFragmentManager(), null);
                        return;
                    }
                    String phone = mEtPhone.getText().toString().trim();
                    String code = mEtCode.getText().toString();
                    // Mode order matters: the young-mode verification flow wins over the bind
                    // flags, and plain login is the fallback.
                    if (loginFrom == MyConstants.YOUNG_FORGET_PASSWARD) {
                        closeYoungModeAndLogin("", phone, code);
                    } else if (orderBind || pureBind) {
                        showLoadingProgress();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("phone", phone);
                        params.put("verifyCode", code);
                        if (orderBind) {
                            params.put("type", "5");
                        } else {
                            params.put("type", "2");
                        }
                        // requestId is the current time in milliseconds, an underscore and two
                        // random characters from APPUtils.getRandomCharAndNumr.
                        params.put("requestId", System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2));
                        params.put("appname", App.mContext.getString(R.string.ih));
                        params.put("downFrom", App.downLoadUrl);
                        params.put("version", App.curVersion);
                        params.put("platform", "Android");
                        params.put("system", App.system);
                        params.put("sessionId", App.myAccount.data.sessionId);
                        // On success the new phone is written into the in-memory account and
                        // RESULT_OK is returned to the caller. On failure only the loading dialog
                        // is dismissed and the screen stays open.
                        getApi().reqBindPhone(params).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                            @Override
                            public void onCallback(BaseEntity<JSONObject> baseEntity, int hlCode) {
                                dismissLoadingProgress();
                                if (hlCode > 0) {
                                    App.myAccount.data.phone = phone;
                                    if (baseEntity.msg != null) {
                                        ToastUtil.showToast(PhoneLoginActivity.this, baseEntity.msg);
                                    }
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        }.showSMSToast(true).acceptNullData(true));
                    } else {
                        showLoadingProgress();
                        // Plain login continues asynchronously: requestImei, then handleImei, then
                        // phoneLogin, whose response callback dismisses the loading dialog shown
                        // here.
                        requestImei();
                    }
                }

                break;
                default: break;
        }
    }

    /**
     * Sends the phone and code to closeYoungModel with the given password, which is empty from the
     * submit branch. On success it records the phone, clears userAppLock on the cached switch data
     * and opens HomeActivity on TAB_FIND before finishing.
     */
    private void closeYoungModeAndLogin(String password, String phone, String code) {
        showLoadingProgress();
        getApi().closeYoungModel(password, phone, code).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> djResp, int hlCode) {
                dismissLoadingProgress();
                if (hlCode > 0) {
                    App.myAccount.data.phone = phone;
                    App.myAccount.data.switchData.userAppLock = false;
                    Intent pIntent = new Intent(PhoneLoginActivity.this, HomeActivity.class);
                    pIntent.putExtra("pos", HomeActivity.TAB_FIND);
                    startActivity(pIntent);
                    com.talrera.util.ToastUtil.show("青少年模式已关闭");
                    finish();
                }
            }
        }.acceptNullData(true));
    }

    private void requestImei() {
        // ComposeManager.loginBeforeIMEI is given the stored MyConstants.IMEI and hands a value to
        // the lambda. handleImei treats "-2" by asking about phone state access and logs in with
        // any other value.
        ComposeManager.loginBeforeIMEI(this, MyConstants.IMEI, imei -> {
            handleImei(imei);
        });
    }

    /**
     * Starts the countdown before the request returns, so the button is disabled at once. The
     * timer is recreated here after an earlier countdown has finished and nulled it.
     */
    private void sendVerifyCode() {
        if (codeTimer == null) codeTimer = new Timer();
        // Each tick runs on the Timer thread but posts its work to the UI thread, so countdown and
        // the label are only changed there.
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    countdown--;
                    mTvCode.setText(countdown + "S");
                    // Once the label reaches 0S the timer is cancelled and countdown reset to 60,
                    // re-enabling the button. Example: from 60, the first tick shows 59S, and the
                    // sixtieth shows 0S and then restores 获取验证码.
                    if (codeTimer != null) {//倒计时结束
                        if (countdown < 1) {
                            codeTimer.cancel();
                            codeTimer.purge();
                            codeTimer = null;
                            countdown = 60;
                            mTvCode.setClickable(true);
                            mTvCode.setText("获取验证码");
                        }
                    }
                });
            }
        };


        // The first tick fires one second after scheduling, then every second; the label shows the
        // starting 60S until then.
        codeTimer.schedule(countdownTask, 1000, 1000);//每一秒执行一次
        mTvCode.setClickable(false);
        mTvCode.setText(countdown + "S");

        // Example: orderBind true gives 5 even if pureBind is also set, pureBind alone gives 2,
        // and neither gives 1. The young-mode flow then replaces any of these with 4.
        int type = orderBind ? 5 : (pureBind ? 2 : 1);
        if (loginFrom == MyConstants.YOUNG_FORGET_PASSWARD) type = 4;
        retrofit.create(LoginModel.class)
                .code(mEtPhone.getText().toString().trim(), type)//type:1-登录/注册; 2-绑定手机号; 4-找回密码; 5-发货订单绑定手机号
                .enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> homeResp, int code) {
                        dismissLoadingProgress();
                        if (code > 0) {
                            ToastUtil.showToast(PhoneLoginActivity.this, "验证码已发送");
                        } else {
                            // On failure the task is run once directly. Its posted tick drops
                            // countdown from 0 to -1 and shows -1S, and because -1 < 1 the reset
                            // block cancels the timer and restores the button at once.
                            countdown = 0;
                            // Skipped while finishing or after destroy so the posted tick does not
                            // update a closing screen.
                            if (isFinishing() || countdownTask == null) {
                                return;
                            }
                            countdownTask.run();
                        }
                    }
                }.showSMSToast(true).acceptNullData(true));
    }

    /**
     * Opens HomeActivity, finishes this screen and posts EVENT_BIND_CLOSE on EventBus for any
     * subscriber.
     */
    private void goHome() {
        startActivity(new Intent(PhoneLoginActivity.this, HomeActivity.class));
        finish();
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_BIND_CLOSE));
    }

    /**
     * For "-2", the dialog's negative button logs in with an empty IMEI through onSkipImeiClick.
     * Its positive button only calls ComposeManager.getLowIMEI and does not start phoneLogin here.
     */
    private void handleImei(String imei) {
        if (TextUtils.equals(imei, "-2")) {
            MessageDialog.newCleanIns().setTitle("我们需要获取您的手机状态信息")
                    .setMsg("拒绝获取将影响部分功能（活动邀请和分享等），可能无法得到对应奖励。")
                    .setButton("不同意", "同意")
                    .setNegativeListener(this::onSkipImeiClick)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ComposeManager.getLowIMEI();
                        }
                    })
                    .showAllowingLoss(getSupportFragmentManager(), null);
        } else {
            phoneLogin(imei);
        }
    }

    private void onSkipImeiClick(View v) {
        phoneLogin("");
    }


    /**
     * Stores the given IMEI into MyConstants.IMEI before building the request, so later
     * requestImei calls pass it back to loginBeforeIMEI. The request carries the device, the push
     * channel, App.ipv6 and app metadata along with the phone and the trimmed code.
     */
    private void phoneLogin(String imei) {
        APPUtils.eventPoint("LoginButtonClick", new HashMap<String, Object>());
        String phone = mEtPhone.getText().toString().trim();
        MyConstants.IMEI = imei;
        HashMap<String, String> params = new HashMap<>();
        // 手机品牌
        params.put("brand", Build.BRAND);
        params.put("channelName", MixPushManager.getInstance().getPushType());
        params.put("channelToken", MixPushManager.getInstance().getPushToken());
        //设备ID
        params.put("imei", MyConstants.IMEI);
        params.put("ipv6", App.ipv6);
        params.put("phone", phone);
        //手机型号
        params.put("model", Build.MODEL);
        //Android版本号
        params.put("modelVersion", Build.VERSION.RELEASE);
        params.put("verifyCode", mEtCode.getText().toString().trim());
        params.put("requestId", System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2)); //	时间戳_随机字符
        params.put("appname", App.mContext.getString(R.string.ih));
        params.put("downFrom", App.downLoadUrl);
        params.put("version", App.curVersion);
        params.put("platform", "Android");
        params.put("system", App.system);

        retrofit.create(LoginModel.class).phoneLogin(params).enqueue(new Callback<Account>() {
            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                dismissLoadingProgress();
                ToastUtil.showToast(PhoneLoginActivity.this, t.getMessage());
            }

            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                dismissLoadingProgress();
                LogUtil.i(response.toString());
                // No body shows 登录失败. A code other than 200, or missing data, shows the server
                // message, except 5002, which gets a fixed wrong-code message, and 1400 or 1401,
                // which show nothing.
                if (response.body() == null) {
                    ToastUtil.showToast(PhoneLoginActivity.this, "登录失败");
                } else if (response.body().getCode() != 200 || response.body().data == null) {

                    if(response.body().code != 1400 && response.body().code != 1401){
                        if (response.body().getCode() == 5002) {
                            ToastUtil.showToast(PhoneLoginActivity.this, "请输入正确的短信验证码");
                        } else {
                            ToastUtil.showToast(PhoneLoginActivity.this, response.body().getMsg());
                        }
                    }
                } else {
                    // The number is saved to MMKV and App.myAccount is replaced before switch data
                    // loads; an empty nick falls back to the phone.
                    MMKV.defaultMMKV().encode(MyConstants.MY_LOGIN_PHOIE, mEtPhone.getText().toString().trim());
                    App.myAccount = response.body();
                    if (TextUtils.isEmpty(App.myAccount.data.nick))
                        App.myAccount.data.setNick(App.myAccount.data.phone);
                    // The home screen opens only after switch data loads. If it fails, the user
                    // stays here with the loading dialog already dismissed and a failure message.
                    retrofit.create(DollService.class).reqSwitchData().enqueue(new Tcallback<BaseEntity<Data.SwitchData>>() {
                        @Override
                        public void onCallback(BaseEntity<Data.SwitchData> djResp, int hlCode) {
                            if (hlCode > 0) {
                                App.myAccount.data.switchData = djResp.data;

                                // nowTime is in whole seconds. The analytics call is wrapped so an
                                // exception there does not stop the account save and navigation
                                // that follow.
                                try {
                                    App.myAccount.data.nowTime = System.currentTimeMillis() / 1000;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("name", App.myAccount.data.nick);
                                    APPUtils.eventPointLoginMap(App.myAccount.data.userId, map);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The account is serialized with fastjson only after switchData is
                                // attached, so the stored copy includes it.
                                MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                                LogService.uploadLog(PhoneLoginActivity.this);
                                getIntent();
                                // HomeActivity opens with no extras here, unlike the young-mode
                                // path, which passes TAB_FIND.
                                Intent pIntent = new Intent(PhoneLoginActivity.this, HomeActivity.class);
                                startActivity(pIntent);
                                App.cleanBeforeKick();
                            } else {
                                ToastUtil.showToast(PhoneLoginActivity.this, "登录失败");
                            }
                        }
                    });
                }
            }
        });
    }
}
