/*
 * Login screen that gates sign-in on agreement consent, obtains a device id, runs a platform
 * sign-in and trades the resulting token with the server for an account. Taps go from
 * onViewClicked to checkAndLogin, which needs the agreement checkbox ticked, then through
 * loginAfterImei to ComposeManager. Huawei and Honor answer through a listener, while qq and wx
 * results come in as ThirdPartyRespond events; both paths end in login. A successful login fetches
 * switch data, saves the account in MMKV and opens HomeActivity. Profile fields and accessToken
 * are shared state written by the callbacks and read when login builds its request.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.talrera.bean.account.Account;
import com.talrera.bean.other.Data;
import com.talrera.bean.other.IPV6Info;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.ThirdPartyRespond;
import com.talrera.compose.huawei.HwHelper;
import com.talrera.compose.main.CheckListener;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;
import com.orhanobut.logger.Logger;
import com.shenzhen.push.MixPushManager;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity implements RadioGroup.OnCheckedChangeListener {

    private int loginPlatform = 1;
    /**
     * Profile fields start as empty strings, so the login map gets "" rather than null when a
     * platform leaves them unset; province, country, city and accessToken start as null.
     */
    private String openId = "";
    private String nickName = "";
    private String sex = "";
    private String unionId = "";
    private String avatar = "";
    private String province;
    private String country;
    private String city;
    /**
     * Set by the Huawei listener, by the qq/wx event handler or through setHuaweiToken, and sent
     * unchanged in the next login request; a value from an earlier attempt stays until it is
     * overwritten.
     */
    private String accessToken;
    private boolean loggedIn;
    /**
     * Acts as a one-second fallback for activation: requestIpv6 posts message 500 with a 1000 ms
     * delay, so activateUser runs without an ipv6 address if the lookup has not answered by then;
     * a reply inside that second removes the message first.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 500)
                APPUtils.activateUser();
        }
    };

    @BindView(R.id.iv_top_bg)
    ImageView iv_top_bg;

    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.cl_wx_login)
    ConstraintLayout cl_wx_login;
    @BindView(R.id.cl_down_from)
    ConstraintLayout clDownFrom;
    @BindView(R.id.et_down_from)
    EditText etDownFrom;
    @BindView(R.id.et_login)
    EditText etLogin;
    @BindView(R.id.ll_id)
    LinearLayout llIdLogin;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_xieyi1)
    TextView tvXieyi1;
    @BindView(R.id.tv_xieyi2)
    TextView tvXieyi2;

    @BindView(R.id.iv_huawei)
    ImageView ivHw;

    @BindView(R.id.iv_huawei_big)
    ImageView ivHwBig;

    @BindView(R.id.iv_honour)
    ImageView ivHonor;

    /**
     * Used only in requestIpv6, to build the DollService that looks up the device's ipv6 address.
     */
    @Inject
    @Named("ipv6")
    public Retrofit ipv6Retrofit;

    /**
     * Reused by onCheckedChanged when it rebuilds the dispatch Retrofit for a new environment.
     */
    @Inject
    OkHttpClient okHttpClient;

    /**
     * Value typed in et_down_from; login fills it from App.downLoadUrl when it is empty, and
     * otherwise writes it back to App.downLoadUrl.
     */
    private String downFrom;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The fallback is posted before the lookup is enqueued, so a missing reply still ends in
     * activation. App.ipv6 is set only when code is positive, data is present and its ipv6 flag is
     * true; activateUser runs after the reply either way.
     */
    private void requestIpv6() {
        handler.sendEmptyMessageDelayed(500, 1000);
        DollService model = ipv6Retrofit.create(DollService.class);
        model.getIpv6().enqueue(new Tcallback<BaseEntity<IPV6Info>>() {
            @Override
            public void onCallback(BaseEntity<IPV6Info> response, int code) {
                handler.removeMessages(500);
                if (code > 0 && response != null && response.data != null && response.data.ipv6) {
                    App.ipv6 = response.data.ip;
                    LogUtil.d("-ipv6----" + App.ipv6);
                }
                APPUtils.activateUser();
            }
        });
    }

    /**
     * Finishing this activity keeps Back from returning to login once HomeActivity is open.
     */
    private void goToHome() {
        LogService.uploadLog(this);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    protected void initData() {
        Glide.with(this).asGif().load(R.drawable.login_top_bg).into(iv_top_bg);
        hideView(llLogin);
        // Registers this activity as rg's checked-change listener, so onCheckedChanged handles
        // environment picks.
        rg.setOnCheckedChangeListener(this);

        // Both flags compare two fixed literals, so with these values both are false and neither
        // branch shows an icon; even in the Honor branch, ivHw appears only when
        // HwHelper.checkHMSEnable() is true.
        boolean isOfficial = TextUtils.equals("wawaji", "huawei");
        boolean isOfficialV2 = TextUtils.equals("wawaji", "honor");

        if (isOfficial){
            showView(ivHwBig);
        }else if (isOfficialV2){
            showView(ivHonor);
            if (HwHelper.checkHMSEnable()){
                showView(ivHw);
            }
        }

        String strHtml = getString(R.string.login_agreement);
        tvXieyi1.setText(Html.fromHtml(strHtml));
    }

    @OnClick({R.id.cl_wx_login, R.id.iv_check, R.id.iv_honour, R.id.iv_qq, R.id.iv_huawei, R.id.iv_huawei_big, R.id.tv_help
            , R.id.tv_send, R.id.tv_xieyi1, R.id.tv_xieyi2
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xieyi1://用户协议
                WebViewActivity.toWebView(this, AppConfig.USERAGREEMENT_URL);
                break;
            case R.id.tv_xieyi2://隐私协议
                WebViewActivity.toWebView(this, AppConfig.H5_USER_PRIVACY_POLICY);
                break;
            // Phone login opens only while the agreement checkbox is ticked; otherwise the consent
            // dialog appears, the same check checkAndLogin makes.
            case R.id.tv_help:
                if (ivCheck.isSelected()) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                } else {
                    LoginCheckDialog.newInstance().showAllowingLoss(getSupportFragmentManager(), null);
                }
                break;
            case R.id.iv_check:
                // Consent is kept in the view's selected flag, which tv_help and checkAndLogin
                // both read.
                ivCheck.setSelected(!ivCheck.isSelected());
                break;
            case R.id.cl_wx_login:
                checkAndLogin("wx");
                break;
            case R.id.iv_qq:
                checkAndLogin("qq");
                break;
            case R.id.iv_huawei:
            case R.id.iv_huawei_big:
                checkAndLogin("huawei");
                break;
            case R.id.iv_honour:
                checkAndLogin("honour");
                break;
            // Test login: it needs a token typed in et_login and a checked button in rg, then logs
            // in as weixin with that token and a nickname ending in random.nextInt(100), a number
            // from 0 to 99.
            case R.id.tv_send:
                if (TextUtils.isEmpty(wxToken)) {
                    ToastUtil.showToast(this, "微信token不能为空");
                    return;
                }
                if (rg.getCheckedRadioButtonId() == -1) {
                    ToastUtil.showToast(this, "大哥,请选择一个环境!");
                    return;
                }
                Random random = new Random();
                nickName = "测试人员" + random.nextInt(100);
                unionId = wxToken;
                login("weixin", unionId, nickName, avatar);
                break;
            default:
        }
    }

    /**
     * Without the ticked checkbox only the consent dialog is shown. The loading indicator is shown
     * for every platform except honour. ComposeManager.loginBeforeIMEI returns an id through
     * doNext. For "-2" a permission dialog appears: declining logs in with an empty id, and
     * agreeing calls getLowIMEI and does not continue the login from this listener.
     */
    private void checkAndLogin(String platform) {
        if (!ivCheck.isSelected()) {
            LoginCheckDialog.newInstance().showAllowingLoss(getSupportFragmentManager(), null);
            return;
        }
        if (!TextUtils.equals("honour", platform)) {
            showLoadingProgress();
        }

        ComposeManager.loginBeforeIMEI(this, MyConstants.IMEI, new CheckListener() {
            @Override
            public void doNext(String imei) {
                if (TextUtils.equals(imei, "-2")) {
                    MessageDialog.newInstance().setTitle("请允许获取设备信息")
                            .setMsg("我们需要获取设备信息，进行设备识别，否则将影响部分功能使用")
                            .setButton("不同意", "同意").setNegativeListener(view -> {
                                loginWithoutImei(platform, view);
                            }).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ComposeManager.getLowIMEI();
                                }
                            }).showAllowingLoss(getSupportFragmentManager(), null);
                } else {
                    loginAfterImei(imei, platform);
                }
            }

            private void loginWithoutImei(String platform, View view) {
                loginAfterImei("", platform);
            }
        });
    }

    /**
     * The id is stored in MyConstants.IMEI, which login later sends; an empty id skips the ipv6
     * lookup and the activation it triggers. huawei and honour go through loginInHwV2, whose
     * success passes the union id to the five-argument login and whose failure only dismisses
     * loading.
     */
    private void loginAfterImei(String imei, String platform) {
        MyConstants.IMEI = imei;
        if (!TextUtils.isEmpty(imei))
            requestIpv6();//拿到IMEI后再请求
        if (platform.equals("huawei") || platform.equals("honour")) {
            ComposeManager.loginInHwV2(this, platform, new ComposeManager.HwAuthListener() {
                @Override
                public void onLoginSuccess(String accessTokenValue, String loginToken, String unionIdValue, String nickName, String avatar) {
                    LoginActivity.this.accessToken = accessTokenValue;
                    login(platform, loginToken, nickName, avatar, unionIdValue);
                }

                @Override
                public void onLoginFail(int errorCode) {
                    LoginActivity.this.dismissLoadingProgress();
                }
            });
        } else {
            ComposeManager.login(this, platform);
        }
    }

    /**
     * For platforms with no Huawei union id; the null goes into the map under huaweiUnionId.
     */
    public void login(String loginType, String loginToken, String nickName, String avatar) {
        login(loginType, loginToken, nickName, avatar, null);
    }

    public void login(String loginType, String loginToken, String nickName, String avatar, String huaweiUnionId) {
        // An empty token ends here, with no request and a failure message.
        if (TextUtils.isEmpty(loginToken)) {
            loggedIn = false;
            dismissLoadingProgress();
            ToastUtil.showToast(this, "登录失败");
            return;
        }

        // Syncs the download source both ways: an empty field with App.downLoadUrl "x" gives
        // downFrom "x", while a typed "y" replaces App.downLoadUrl with "y".
        if (TextUtils.isEmpty(downFrom)) {
            downFrom = App.downLoadUrl;
        } else {
            App.downLoadUrl = downFrom;
        }

        APPUtils.eventPoint("LoginButtonClick", new HashMap<>());
        // The request combines the arguments, the shared accessToken and openId, build info, push
        // channel data and app-wide values; any of these that is unset goes in as null.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        map.put("avatar", avatar);
        map.put("brand", android.os.Build.BRAND);
        map.put("channelName", MixPushManager.getInstance().getPushType());
        map.put("channelToken", MixPushManager.getInstance().getPushToken());
        map.put("imei", MyConstants.IMEI);
        map.put("invitor", "");
        map.put("ipv6", App.ipv6);
        map.put("loginToken", loginToken);
        map.put("loginType", loginType);
        map.put("model", android.os.Build.MODEL);
        map.put("modelVersion", android.os.Build.VERSION.RELEASE);
        map.put("nickName", nickName);
        map.put("openId", openId);
        map.put("huaweiUnionId", huaweiUnionId);
        map.put("verifyCode", "");
        // requestId is the current epoch milliseconds, then an underscore, then the result of
        // getRandomCharAndNumr(2).
        map.put("requestId", System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2));
        map.put("appname", App.mContext.getString(R.string.appname));
        map.put("downFrom", downFrom);
        map.put("version", App.curVersion);
        map.put("platform", "Android");
        map.put("system", App.system);

        App.mContext.retrofit.create(LoginModel.class).login(map).enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                // Loading is dismissed on any response, so the switch-data call that follows runs
                // with no progress indicator.
                dismissLoadingProgress();
                LogUtil.i(response.toString());
                if (response.body() == null) {
                    loggedIn = false;
                    ToastUtil.showToast(LoginActivity.this, "登录失败");
                    return;
                }
                if (response.body().getCode() == 200) {
                    // The account is set globally first. HomeActivity opens only after the switch
                    // data call succeeds and the account, with switch data, is saved under
                    // "save_my_account_data". If that call fails, the screen stays with loading
                    // already dismissed and a failure message.
                    App.myAccount = response.body();
                    // downFrom and nowTime, in epoch seconds (milliseconds / 1000), are stamped on
                    // the account before it is saved.
                    App.myAccount.data.downFrom = downFrom;
                    App.myAccount.data.nowTime = System.currentTimeMillis() / 1000;

                    App.mContext.retrofit.create(DollService.class).reqSwitchData().enqueue(new Tcallback<BaseEntity<Data.SwitchData>>() {
                        @Override
                        public void onCallback(BaseEntity<Data.SwitchData> response, int code) {
                            if (code > 0) {
                                App.myAccount.data.switchData = response.data;

                                MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                                goToHome();
                            } else {
                                loggedIn = false;
                                ToastUtil.showToast(LoginActivity.this, "登录失败");
                            }
                        }
                    });
                } else {
                    // A non-200 body shows the server's msg as the toast.
                    loggedIn = false;
                    if (response.body() != null) {
                        ToastUtil.showToast(LoginActivity.this, response.body().msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                // A transport failure ends the attempt the same way an empty body does.
                dismissLoadingProgress();
                loggedIn = false;
                ToastUtil.showToast(LoginActivity.this, "登录失败");
            }
        });
    }

    /**
     * A code of 1 with platform qq or wx copies the profile into the shared fields and calls
     * login; qq sends the union id as token and clears openId, while wx keeps openId and logs in
     * as weixin. Any other platform or code only dismisses loading.
     */
    public void onEventMainThread(ThirdPartyRespond respond) {
        LogUtil.i("第三方登录 主界面回调：" + respond.toString());
        if (respond.code == 1) {
            switch (respond.platform) {
                case "qq":
                    nickName = respond.user.getNick();
                    // A sex value of 1 maps to male, and any other value to female.
                    sex = respond.user.getSex() == 1 ? "male" : "female";
                    avatar = respond.user.getAvatar();
                    unionId = respond.user.getUnionId();
                    country = respond.user.getCountry();
                    province = respond.user.getProvince();
                    city = respond.user.getCity();
                    accessToken = respond.user.getAccessToken();
                    openId = "";
                    login("qq", unionId, nickName, avatar);
                    break;

                case "wx":
                    nickName = respond.user.getNick();
                    accessToken = respond.user.getAccessToken();
                    openId = respond.user.getOpenId();
                    sex = respond.user.getSex() == 1 ? "male" : "female";
                    avatar = respond.user.getAvatar();
                    loginPlatform = 6;
                    unionId = respond.user.getUnionId();
                    country = respond.user.getCountry();
                    province = respond.user.getProvince();
                    city = respond.user.getCity();
                    login("weixin", unionId, nickName, avatar);
                    break;
                default:
                    dismissLoadingProgress();
                    break;
            }
        } else {
            Logger.i("login 登录失败");
            loggedIn = false;
            dismissLoadingProgress();
        }
    }

    /**
     * While MyContext.maintain is set, coming back to this screen restarts at WelcomeActivity in a
     * new task, clearing the current one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MyContext.maintain) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_BIND_CLOSE) {
            finish();
        }
    }

    /**
     * Trimmed on every edit of et_login; tv_send refuses to log in while it is empty.
     */
    private String wxToken;

    @OnTextChanged(value = R.id.et_login, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        wxToken = editable.toString().trim();
    }

    /**
     * Keeps downFrom current on each edit, so login reads the latest typed value.
     */
    @OnTextChanged(value = R.id.et_down_from, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged2(Editable editable) {
        downFrom = editable.toString().trim();
    }

    @BindView(R.id.rg)
    RadioGroup rg;

    @BindView(R.id.rb1)
    RadioButton rb1;

    @BindView(R.id.rb2)
    RadioButton rb2;

    @Override
    public void onEventMainThread(Integer o) {
        if (o == MyConstants.EVENT_CLOSE_LOGINACTIVITY) {
            finish();
        }
    }

    /**
     * rb1 selects TEST and shows the id login row; rb2 selects OPERATION and hides it. The name is
     * saved in MMKV under "environment", and an unmatched id saves "". switchEnvironment runs
     * before the dispatch Retrofit is rebuilt, so the builder takes whatever DISPATCH_ADDRESS
     * holds after the switch; the dispatch address is then requested again.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String environment = "";
        switch (checkedId) {
            case R.id.rb1://测试
                AppConfig.environment = AppConfig.Environment.TEST;
                llIdLogin.setVisibility(View.VISIBLE);
                environment = "TEST";
                break;
            case R.id.rb2://运营
                AppConfig.environment = AppConfig.Environment.OPERATION;
                llIdLogin.setVisibility(View.GONE);
                environment = "OPERATION";
                break;
        }
        MMKV.defaultMMKV().encode("environment", environment);

        AppConfig.switchEnvironment();
        App.mContext.dispatchRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(MyConstants.DISPATCH_ADDRESS)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        App.mContext.getDispatchAddress();
    }

    /**
     * Lets outside code set the accessToken that the next login request sends.
     */
    public void setHuaweiToken(String token) {
        this.accessToken = token;
    }
}
