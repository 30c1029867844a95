package com.talrera;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.talrera.adhelper.bean.AdItemInfo;
import com.talrera.adhelper.listener.TalreraAdSdk;
import com.talrera.adhelper.utils.AppOtherConfig;
import com.talrera.adhelper.utils.NobodyConverterFactory;
import com.talrera.bean.main.AdSumInfo;
import com.talrera.bean.other.Data;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.LoginModel;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.module.main.QuietLoginRunner;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import standin.StandInServer;

import static com.talrera.StartApp.click;
import static com.talrera.StartApp.dialog;
import static com.talrera.StartApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash to login, phone-code login to home, the quiet re-login on a 302 reply, and a
 *  second login elsewhere. */
public class StartTest extends AppTest {

    @Before
    public void device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** A fresh install: the consent, then the splash's countdown opens login; the device got activated
     *  and keeps that it is. QQ sign-in tells the user that QQ is missing. */
    @Test
    public void startUpToLogin() {
        for (String key : new String[]{"privacy_policy", MyConstants.ACTIVE, "save_my_account_data"}) MMKV.defaultMMKV().remove(key);
        App.myAccount = null;
        server.store.activatedDevices.clear();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(dialog(welcome).getWindow().getDecorView(), "同意");
        Activity login = next(welcome);
        assertTrue(login instanceof LoginActivity);
        assertTrue(server.store.activatedDevices.contains(APPUtils.getIMEI()));
        waitFor(() -> MMKV.defaultMMKV().decodeBool(MyConstants.ACTIVE, false));

        click(login.findViewById(R.id.iv_check));
        click(login.findViewById(R.id.iv_qq));
        waitFor(() -> "请先安装QQ".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An empty or wrong code is refused with the screen's toast; the code the server sent opens home. */
    @Test
    public void phoneCodeLoginToHome() {
        MMKV.defaultMMKV().encode("privacy_policy", true);
        String phone = "13800000002";
        Activity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mu)).setText(phone);
        click(login.findViewById(R.id.ag1));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the reply has come
        click(login.findViewById(R.id.r_));
        click(login.findViewById(R.id.ak2));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.ml)).setText("000000".equals(server.smsCode(phone)) ? "111111" : "000000");
        click(login.findViewById(R.id.ak2));
        waitFor(() -> "请输入正确的短信验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.ml)).setText(server.smsCode(phone));
        click(login.findViewById(R.id.ak2));
        assertTrue(next(login) instanceof HomeActivity);
        waitFor(() -> !QuietLoginRunner.isLock()); // home's own start-up login, not left half-done for later tests
        assertEquals(phone, server.store.bySession(App.myAccount.data.sessionId).phone);
    }

    /** Back from the background, the splash shows an ad of the ad SDK as its cover: the SDK is told
     *  the ad was shown, and of a click only when the player taps the cover. */
    @Test
    public void sdkCoverAdCountsAClickOnlyWhenTapped() throws Exception {
        signIn("13800000005");
        List<String> events = new CopyOnWriteArrayList<>();               // the SDK's reports, by event
        TalreraAdSdk.getAdRequestInfo();
        retrofit2.Retrofit sdk = TalreraAdSdk.retrofit;
        TalreraAdSdk.retrofit = new retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1/")
                .client(new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
                    events.add(String.valueOf(TalreraAdSdk.GSON.fromJson(chain.request().url().queryParameter("p"), java.util.Map.class).get("eid")));
                    return new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1)
                            .code(200).message("OK").body(okhttp3.ResponseBody.create("", null)).build();
                }).build()).addConverterFactory(NobodyConverterFactory.create()).build();
        java.lang.reflect.Field service = AppOtherConfig.class.getDeclaredField("adService"),
                cached = MyContext.class.getDeclaredField("welcomeAds");
        service.setAccessible(true);
        cached.setAccessible(true);
        service.set(null, null);
        try {
            AdSumInfo.getInstance().startPage = null;
            String base = "http://127.0.0.1:" + server.httpPort() + "/";
            MyContext.addWelcomAd(Collections.singletonList(TalreraAdSdk.GSON.fromJson("{\"id\":\"ad-1\",\"content\":\""
                    + base + "pic/cover.png\",\"url\":\"" + base + "act\"}", AdItemInfo.class)));

            WelcomeActivity welcome = open(WelcomeActivity.class, new Intent().putExtra("back", true));
            waitFor(() -> !events.isEmpty());
            waitFor(() -> welcome.findViewById(R.id.as2).isShown() && welcome.findViewById(R.id.as2).isEnabled());
            assertEquals(List.of("广告展示"), events);
            click(welcome.findViewById(R.id.as2));
            waitFor(() -> events.size() > 1);
            assertEquals(List.of("广告展示", "广告点击"), events);
        } finally {                                                       // as the next process would find them
            ((java.util.Collection<?>) cached.get(null)).clear();
            TalreraAdSdk.retrofit = sdk;
            service.set(null, null);
        }
    }

    /** The server forgot the session: the next call gets 302 and the app logs in again quietly. */
    @Test
    public void quietReloginOn302() throws Exception {
        String old = signIn("13800000003").data.sessionId;
        server.store.endSession(server.store.bySession(old));
        App.mContext.retrofit.create(DollService.class).reqSwitchData().enqueue(new Tcallback<BaseEntity<Data.SwitchData>>() {
            @Override
            public void onCallback(BaseEntity<Data.SwitchData> reply, int code) {
            }
        });
        waitFor(() -> !old.equals(App.myAccount.data.sessionId));
        assertEquals("13800000003", server.store.bySession(App.myAccount.data.sessionId).phone);
    }

    /** The account signs in on another phone: the IM socket hears the conflict, the app says so and
     *  opens login; the replaced session is answered 303. */
    @Test
    public void kickedBySecondLogin() throws Exception {
        String phone = "13800000004";
        signIn(phone);
        App.mContext.onAfterHandler();
        waitFor(() -> MyConstants.IM_PORT == server.imPort());
        HomeActivity home = open(HomeActivity.class, new Intent());
        waitFor(() -> IMClient.getIns().isIMConnected());

        Executors.newSingleThreadExecutor().submit(() -> {           // the other phone
            LoginModel login = App.mContext.retrofit.create(LoginModel.class);
            login.code(phone, 1).execute();
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("verifyCode", server.smsCode(phone));
            return login.phoneLogin(params).execute();
        }).get();
        waitFor(() -> "您的帐号已在别处登录,请仔细检查登录环境".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(StandInServer.KICKED, Executors.newSingleThreadExecutor().submit(() ->
                App.mContext.retrofit.create(DollService.class).reqSwitchData().execute().body().code).get().intValue());
    }
}
