package com.talrera;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.talrera.bean.account.Account;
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
        // Off the main thread, as the app's own calls run (Chucker's interceptor writes its database there).
        Account account = java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> signInNow(phone)).get();
        App.mContext.delayRun(); // what App.onCreate runs at a start with the consent stored (pay, crash)
        return account;
    }

    private static Account signInNow(String phone) throws Exception {
        MMKV.defaultMMKV().encode("privacy_policy", true);
        LoginModel login = App.mContext.retrofit.create(LoginModel.class);
        login.code(phone, 1).execute();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", server.smsCode(phone));
        params.put("imei", "test-device");
        Account account = login.phoneLogin(params).execute().body();
        App.myAccount = account;
        account.data.switchData = App.mContext.retrofit.create(DollService.class).reqSwitchData().execute().body().data;
        MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(account));
        return account;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier done) {
        waitFor(15_000, done);
    }

    /** The same for up to millis (a step that may take as long as a game's own time). */
    protected static void waitFor(long millis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The activity the screen started (the next started intent), opened as Android would open it. */
    protected static android.app.Activity opened(android.app.Activity from) {
        android.content.Intent[] intent = new android.content.Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            return org.robolectric.Robolectric.buildActivity(Class.forName(intent[0].getComponent().getClassName())
                    .asSubclass(android.app.Activity.class), intent[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown text view under root whose text contains text, or null. */
    protected static android.widget.TextView shown(android.view.View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(text))
            return (android.widget.TextView) root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.TextView found = shown(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** A fresh process's click guards: ButterKnife drops clicks until a runnable it posts re-enables
     *  them, and APPUtils.isFastClick and NoFastClickUtils keep the last click time; all are static
     *  and would outlive a test (the main looper and its clock are reset between tests). */
    @org.junit.Before
    public void freshClickGuards() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        java.lang.reflect.Field last = com.talrera.util.APPUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        com.talrera.util.NoFastClickUtils.lastNoDelayClickTime = Long.MIN_VALUE / 2;
    }

    /** EventBus's main-thread poster is static too: a post still pending when a test ends (its main
     *  looper is reset) leaves the poster marked active, and no later post from another thread (an IM
     *  push) would reach the main thread. A fresh process starts with it idle and empty. */
    @org.junit.Before
    public void freshEventBus() throws Exception {
        java.lang.reflect.Field field = de.greenrobot.event.EventBus.class.getDeclaredField("mainThreadPoster");
        field.setAccessible(true);
        Object poster = field.get(de.greenrobot.event.EventBus.getDefault());
        java.lang.reflect.Field active = poster.getClass().getDeclaredField("handlerActive"), queue = poster.getClass().getDeclaredField("queue");
        active.setAccessible(true);
        queue.setAccessible(true);
        active.setBoolean(poster, false);
        java.lang.reflect.Method poll = queue.getType().getDeclaredMethod("poll");
        poll.setAccessible(true);
        while (poll.invoke(queue.get(poster)) != null) { }
        // Nor any subscriber or sticky event: a screen an earlier test left would take this test's.
        for (String name : new String[]{"subscriptionsByEventType", "typesBySubscriber", "stickyEvents"}) {
            java.lang.reflect.Field map = de.greenrobot.event.EventBus.class.getDeclaredField(name);
            map.setAccessible(true);
            ((java.util.Map<?, ?>) map.get(de.greenrobot.event.EventBus.getDefault())).clear();
        }
    }

    /** A user's tap: not sooner than the app's fast-click guard (500 ms) after the last one. */
    protected static void tap(android.view.View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
    }

    /** Each test starts the app as a new process would: the process-wide quiet-login lock starts open
     *  (a test that ends on the login screen leaves it taken, which would keep the IM socket down). */
    @Before
    public void freshProcess() {
        com.talrera.module.main.QuietLoginRunner.lock.locking = false;
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> openScreens = new java.util.ArrayList<>();

    /** Opens the screen as Android does; it is destroyed after the test (as the process ends), so that
     *  its EventBus subscriptions (static) don't answer the next test's events. */
    protected static <T extends android.app.Activity> T open(Class<T> type, android.content.Intent intent) {
        org.robolectric.android.controller.ActivityController<T> screen = org.robolectric.Robolectric.buildActivity(type, intent).setup();
        openScreens.add(screen);
        return screen.get();
    }

    @org.junit.After
    public void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> screen : openScreens) {
            screen.pause().stop().destroy();
            // A screen still registered after its destroy (one whose onDestroy skips BaseActivity's) is
            // dropped, as the process's end would drop it.
            if (de.greenrobot.event.EventBus.getDefault().isRegistered(screen.get())) de.greenrobot.event.EventBus.getDefault().unregister(screen.get());
        }
        openScreens.clear();
    }
}
