package com.talrera;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.talrera.bean.account.Account;
import com.talrera.bean.other.Data;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.main.LoginModel;
import com.talrera.net.DollService;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app under Robolectric against the stand-in server on 127.0.0.1, at the port the manifest's
 * BASE_URL names. The JVM is told it is Dalvik, as the device is, so that Retrofit hands
 * its replies to the main thread as it does on Android.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected static StandInServer server;

    @BeforeClass
    public static void dalvik() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The stand-in listens where the manifest's BASE_URL points (a build's own port). */
    @Before
    public void startServer() throws Exception {
        if (server != null) return;
        String base = App.mContext.getPackageManager()
                .getApplicationInfo(App.mContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("BASE_URL");
        server = new StandInServer().start(Uri.parse(base).getPort());
    }

    /**
     * A returning player: consent given, then the SMS code, phone login and switch data through the
     * app's own Retrofit services, saved the way PhoneLoginActivity saves them for the next start.
     */
    protected static Account signIn(String phone) throws Exception {
        MMKV.defaultMMKV().encode("privacy_policy", true);
        LoginModel login = App.mContext.retrofit.create(LoginModel.class);
        login.code(phone, 1).execute();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", server.smsCode(phone));
        params.put("imei", "test-device");
        Account account = login.phoneLogin(params).execute().body();
        App.myAccount = account;
        BaseEntity<Data.SwitchData> sw = App.mContext.retrofit.create(DollService.class).reqSwitchData().execute().body();
        account.data.switchData = sw.data;
        MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(account));
        return account;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
