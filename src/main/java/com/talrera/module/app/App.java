package com.talrera.module.app;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;
import com.talrera.bean.account.Account;
import com.talrera.bean.im.UserCouponIq;
import com.talrera.bean.im.UserEventAward;
import com.talrera.bean.other.AvatarPendantInfo;
import com.talrera.bean.other.MessageTemplate;
import com.talrera.bean.xml.Distributor;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.agroa.WaWaLiveRoomAgroaActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.di.AppModule;
import com.talrera.module.di.DispatcherBind;
import com.talrera.module.wawajiLive.GameState;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.net.DollService;
import com.talrera.net.im.MyIMReceiverHandler;
import com.talrera.net.im.RestartGameRunner;
import com.talrera.util.APPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.HiltAndroidApp;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The Application. Hilt fills the injected fields (App_MembersInjector) in super.onCreate(), whose
 * next step is the privacy-gated start-up of com.zalnelin.quzhua.App. The statics hold the
 * process-wide state the screens share.
 */
@HiltAndroidApp
public class App extends Hilt_App {
    public static App mContext;
    public static Account myAccount;
    public static String curVersion = "";
    /** The channel the app was installed from; every request carries it as downFrom. */
    public static String downLoadUrl = "";
    public static String LOADIMAGE_URL = "";
    public static String ipv6 = "";
    public static String system = "";
    public static String qiNiuUploadUrl = "";
    public static String LOO_SERVER_URL = "";
    public static boolean isFullScreenPhone;
    public static boolean hasInit;
    public static int screen_width;
    public static int screen_height;
    public static MessageTemplate template;
    public static List<AvatarPendantInfo.AvatarPendantInnerInfo> avatarPendantList = new ArrayList<>();
    public static UserCouponIq userCouponIq;
    public static UserEventAward userEventAward = new UserEventAward();
    /** The app's live activities in the order they were created; the last one is on top. */
    public static List<Activity> myActivities = new ArrayList<>();
    public static Retrofit economicRetrofit;
    public static Retrofit gamehallRetrofit;
    public static Retrofit h5PayRetrofit;

    @Inject
    @Named("base")
    public Retrofit retrofit;
    @Inject
    @Named("activate")
    public Retrofit activateRetrofit;
    @Inject
    @DispatcherBind
    public Retrofit dispatchRetrofit;
    @Inject
    public OkHttpClient okHttpClient;
    @Inject
    @Named("log")
    public Retrofit logRetrofit;
    @Inject
    @Named("ipv6")
    public Retrofit ipv6Retrofit;
    @Inject
    @Named("express")
    public Retrofit expressRetrofit;
    @Inject
    @Named("php")
    public Retrofit phpRetrofit;
    @Inject
    public IWXAPI iwxapi;
    @Inject
    public RestartGameRunner restartGameRunner;

    @Override
    public void onCreate() {
        // The network singletons built during injection read the context, the stored settings
        // and the hosts, so those come first.
        mContext = this;
        context = this;
        MMKV.initialize(this);
        // What utilcodex's own provider does at process start (the host here installs no providers).
        Utils.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        if ("OPERATION".equals(MMKV.defaultMMKV().decodeString(MyConstants.ENVIRONMENT))) {
            AppConfig.environment = AppConfig.Environment.OPERATION;
        }
        AppConfig.switchEnvironment();
        curVersion = getAppVersion();
        system = Build.VERSION.RELEASE;
        LOADIMAGE_URL = AppConfig.BASE_URL;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screen_width = dm.widthPixels;
        screen_height = dm.heightPixels;
        isFullScreenPhone = screen_height > screen_width * 1.9f;
        super.onCreate();
        readChannel();
        economicRetrofit = AppModule.provideEconomicRetrofit(okHttpClient);
        gamehallRetrofit = AppModule.provideGameRetrofit(okHttpClient);
        h5PayRetrofit = AppModule.provideH5PayRetrofit(okHttpClient);
        MyContext.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // A destroyed activity leaves myActivities, so its last entry stays the top screen.
            @Override
            public void onActivityDestroyed(Activity activity) {
                myActivities.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private void readChannel() {
        String channel = ComposeManager.getChannel();
        if (!TextUtils.isEmpty(channel)) downLoadUrl = channel;
    }

    /**
     * Runs once the user has agreed to the privacy policy (WelcomeActivity), and again when an
     * activity is rebuilt in a new process. The SDK start-up of com.zalnelin.quzhua.App ran at
     * launch only if the agreement was already stored, so on the first agreement it runs here.
     */
    public void onAfterHandler() {
        if (!MMKV.defaultMMKV().decodeBool(MyConstants.PRIVACY_POLICY, false)) {
            delayRun();
            readChannel();
        }
        IMClient.getIns().init(new MyIMReceiverHandler(), AppModule.provideXMPPMapping(this));
        getDispatchAddress();
    }

    /**
     * Asks the dispatcher where the IM server, the image and upload hosts are, whether the
     * service is under maintenance, and the newest app version, which goes to the home screen's
     * update prompt as a sticky Version (it records "latest_ver" for the settings screen). EventBus
     * keeps one sticky event per class, so it is not a MsgEvent: a push link kept as sticky 2011 stays.
     */
    public void getDispatchAddress() {
        dispatchRetrofit.create(DollService.class)
                .reqDistributor(getPackageName(), MyConstants.IMEI, curVersion, downLoadUrl)
                .enqueue(new Tcallback<BaseEntity<Distributor>>() {
                    @Override
                    public void onCallback(BaseEntity<Distributor> entity, int code) {
                        if (code <= 0 || entity.data.infoMap == null) return;
                        Distributor.Info info = entity.data.infoMap;
                        if (!TextUtils.isEmpty(info.imHost)) {
                            MyConstants.IM_HOST = info.imHost;
                            MyConstants.IM_PORT = info.imPort;
                        }
                        if (!TextUtils.isEmpty(info.downloadUrl)) LOADIMAGE_URL = info.downloadUrl;
                        if (!TextUtils.isEmpty(info.uploadUrl)) qiNiuUploadUrl = info.uploadUrl;
                        MyContext.maintain = !TextUtils.isEmpty(info.maintain);
                        if (entity.data.versionInfo != null)
                            EventBus.getDefault().postSticky(entity.data.versionInfo);
                    }
                }.showToast(false));
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void addActivity(Activity activity) {
        myActivities.add(activity);
    }

    /**
     * Entering a live room closes the rooms opened before it, so only the newest one (the
     * caller, added last) stays.
     */
    public static void cleanWaWaRoom(GameState.RoomType roomType) {
        MyContext.gameState.roomType = roomType;
        for (int i = 0; i < myActivities.size() - 1; i++) {
            Activity activity = myActivities.get(i);
            if (activity instanceof WaWaLiveRoomActivity || activity instanceof WaWaLiveRoomAgroaActivity) {
                activity.finish();
            }
        }
    }

    /**
     * Closes every open screen, e.g. the login screens once home has been started.
     */
    public static void cleanBeforeKick() {
        for (Activity activity : new ArrayList<>(myActivities)) {
            activity.finish();
        }
    }

    /**
     * Logs the user out from the given screen and closes all others.
     */
    public static void cleanAndKick(Activity activity) {
        cleanBeforeKick();
        APPUtils.logoff(activity);
    }
}
