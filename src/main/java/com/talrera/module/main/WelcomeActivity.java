/*
 * Runs the app's launch screen. After a one-time privacy consent, it initialises app services,
 * resolves a device identifier, activates the user and requests a welcome cover. It shows that
 * cover as an image, a GIF or a video, then routes to the login or home screen. A main-thread
 * Handler whose message codes pick the next step drives the flow, with a one-second Timer
 * countdown for static images and media callbacks for GIF and video. The fromBack flag from the
 * launch intent makes most exits close this screen instead of opening another; account,
 * identifier, theme and maintenance state live in static fields of App, MyContext and MyConstants.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talrera.adhelper.bean.AdInfo;
import com.talrera.adhelper.bean.AdItemInfo;
import com.talrera.adhelper.bean.AdType;
import com.talrera.adhelper.listener.TalreraAdListener;
import com.talrera.adhelper.listener.TalreraAdSdk;
import com.talrera.adhelper.moudle.AdHelperManager;
import com.talrera.bean.account.Account;
import com.talrera.bean.main.ADWelcomeBean;
import com.talrera.bean.main.AdSumInfo;
import com.talrera.bean.other.Data;
import com.talrera.bean.other.HomeAnimation;
import com.talrera.bean.other.IPV6Info;
import com.talrera.bean.other.ThemeEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.oaid.AppIdsUpdater;
import com.talrera.constant.MyConstants;
import com.talrera.flavor.FlavorHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.main.welcome.PrivacyPolicyDialog;
import com.talrera.module.main.welcome.ScalableVideoView;
import com.talrera.net.DollService;
import com.talrera.service.DownloadService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Retrofit;

@AndroidEntryPoint
public class WelcomeActivity extends Hilt_WelcomeActivity {

    @BindView(R.id.arr)
    ScalableVideoView video;

    @BindView(R.id.as2)
    ImageView viewBg;

    @BindView(R.id.ajc)
    TextView tvJump;

    @BindView(R.id.vt)
    View ivTag;

    @BindView(R.id.aqz)
    View vJump;

    @BindView(R.id.qz)
    ImageView ivBottom;

    @BindView(R.id.ao4)
    View tvMaintain;

    /**
     * True when started with the "back" extra; most exits then just finish this screen instead of
     * opening login or home.
     */
    private boolean fromBack;

    /**
     * Optional "url" extra, passed on unchanged to HomeActivity.
     */
    private String url;

    /**
     * Request code for the cover's WebViewActivity; onActivityResult uses it to continue the flow
     * once that page returns.
     */
    private int webRequestCode = 2001;

    /**
     * Set when a cover link is opened outside this app, so onResume can move on once the user
     * comes back.
     */
    private boolean jumpedOut;

    /**
     * Only true once a video cover is shown; guards video.pause() and video.release().
     */
    private boolean usingVideo = false;

    /**
     * True while a GIF cover drives the exit through message 2 rather than the countdown.
     */
    private boolean gifShowing = false;


    private ThemeEntity theme;
    /**
     * Handles the theme response by deciding whether the stored theme files can be used or must be
     * downloaded first.
     */
    private Tcallback<BaseEntity<ThemeEntity>> themeCallback = new Tcallback<BaseEntity<ThemeEntity>>() {
        @Override
        public void onCallback(BaseEntity<ThemeEntity> themeEntityBaseEntity, int code) {
            if(code > 0) {
                theme = themeEntityBaseEntity.data;
                // The stored version defaults to "_", so a theme never downloaded before fails
                // this match and goes to the download branch.
                boolean themeReady = MMKV.defaultMMKV().decodeString("theme1", "_").equals(theme.getVersion_android());

                if(themeReady) { //检测主题资源是否完整
                    ThemeResNames resNames = new ThemeResNames("theme1");
                    File zipFile = new File(App.mContext.getDir("theme_res", Context.MODE_PRIVATE), "theme1.zip");
                    // Files count as complete only when every expected resource exists and the zip
                    // is gone, meaning it was unpacked and removed.
                    boolean resComplete = resNames.containsAllFiles() && !zipFile.exists();
                    if(resComplete) {
                        themeReady = true;
                    } else {
                        themeReady = false;
                    }
                }

                // An outdated or incomplete theme is fetched by DownloadService; MyContext.mTheme
                // is set later in onEventMainThread when EVENT_RES_READY arrives.
                if (!themeReady) {
                    Intent intent = new Intent(WelcomeActivity.this, DownloadService.class);
                    intent.putExtra("version", theme.getVersion_android());
                    intent.putExtra("url", theme.getAndroidThemeUrl());
                    intent.putExtra("name", "theme1.zip");
                    startService(intent);
                } else {
                    MyContext.mTheme = theme;
                }
            }
        }
    };

    /**
     * Main-thread dispatcher for the launch flow: 0 opens home, 1 opens login, 2 and 3 move to the
     * next page, 4 reads the device IMEI, and 500 activates the user.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // When opened from the background, every message except 500 just closes the screen.
            if (fromBack && msg.what != 500) {
                finishWithAnim();
                return;
            }
            switch (msg.what) {
                case 0://首页
                    Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                    intent.putExtra("from_welcome_activity", true);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    finishWithAnim();
                    break;
                case 1://登录页
                    Intent loginIntent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                    finishWithAnim();
                    break;
                case 2://广告页播放完毕
                case 3: //请求欢迎页超时, 下一步
                    scheduleNextPage(0);
                    break;
                case 500: //激活
                    APPUtils.activateUser();
                    break;
                // Message 4 is handled here, but nothing in this class sends it.
                case 4:
                    useDeviceImei();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Common end point of identifier resolution. Activation and tracking run only for a non-empty
     * identifier, but the welcome flow starts in both cases.
     */
    private void onImeiResolved(String imei) {
        if (!TextUtils.isEmpty(imei)) {
            MyConstants.IMEI = imei;
            activateAndTrack();
        }
        startWelcomeFlow();
    }

    /**
     * On first launch, app initialisation waits for the privacy dialog's next button; the consent
     * flag is stored only after initApp has run, so closing the app before that shows the dialog
     * again.
     */
    private void checkPrivacyPolicy() {
        if (!MMKV.defaultMMKV().decodeBool("privacy_policy", false)) {
            PrivacyPolicyDialog.newInstance().setClickNextListener(()->{
                initApp();
                MMKV.defaultMMKV().encode("privacy_policy", true);
            }).showAllowingLoss(getSupportFragmentManager(), null);
        } else {
            initApp();
        }
    }

    /**
     * Third-party setup runs once per process because of App.hasInit. The bottom image and the
     * startup flow run on every launch of this screen, including launches from the background.
     */
    private void initApp() {
        if(!App.hasInit) {
            ComposeManager.initHw(this);
            App.mContext.onAfterHandler();
        }
        setBottomBg();
        postStartup();
        App.hasInit = true;
    }


     /**
      * Starts the skip countdown used for static images: 6 seconds by default, 3 for an ad cover,
      * and the cover's own left time when that is positive.
      */
     private void startCountdown() {
        // Taps on the cover image are only accepted once something is showing.
        if (viewBg.getVisibility() == View.VISIBLE) {
            viewBg.setEnabled(true);
        }

        if (coverItem != null && coverItem.isAd()) {
            countdown = 3;
        }
        if (coverItem != null && coverItem.getLeftTime() > 0) {
            countdown = coverItem.getLeftTime();
        }

        if (timer == null) {
            timer = new Timer();
        }
        // The task starts at once and repeats every second. With countdown 3, the ticks show 3s,
        // 2s and 1s, and the fourth tick, about 3 seconds in, sees 0 and navigates.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the label change and navigation are
                // moved to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countdown > 0)
                            tvJump.setText("跳转" + countdown + "s");
                        // Cancelling and clearing the timer before navigating stops later queued
                        // ticks from opening a second screen.
                        if (countdown <= 0 && timer != null) {
                            timer.cancel();
                            timer.purge();
                            timer = null;

                            if (fromBack) {
                                finishWithAnim();
                            } else {
                                Intent intent;
                                // A missing account, account data or token means the user is not
                                // signed in, so login is opened instead of home.
                                if (App.myAccount == null
                                        || App.myAccount.getData() == null
                                        || App.myAccount.getData().getToken() == null) {
                                    intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                                } else {
                                    intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                                    intent.putExtra("from_welcome_activity", true);
                                    intent.putExtra("url", url);
                                }
                                startActivity(intent);
                                finishWithAnim();
                            }
                            return;
                        }
                        countdown--;
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
        tvJump.setText("跳转" + countdown + "s");
    }

    /**
     * Created with the activity so startCountdown can reuse it. Every cancel path sets it to null,
     * and a later startCountdown creates a new one.
     */
    Timer timer = new Timer();
    int countdown = 6;
    TimerTask timerTask = null;

    private boolean backPressed = false;

    /**
     * No welcome cover is requested while the app is in maintenance.
     */
    private void startWelcomeFlow() {
        if (!MyContext.maintain) {
            requestWelcomeAd();
        }
    }

    private void useDeviceImei() {
        onImeiResolved(APPUtils.getIMEI());
    }

    /**
     * Sends message 500 as a one-second fallback activation, then asks the ipv6 service for the
     * client address. The callback removes the pending message and activates itself, so if the
     * reply takes longer than a second both activations run.
     */
    private void activateAndTrack() {
        handler.sendEmptyMessageDelayed(500, 1000); //激活用户

        ipv6Retrofit.create(DollService.class).getIpv6().enqueue(new Tcallback<BaseEntity<IPV6Info>>() {
            @Override
            public void onCallback(BaseEntity<IPV6Info> ipv6InfoBaseEntity, int code) {
                handler.removeMessages(500);
                if (code > 0 && ipv6InfoBaseEntity != null && ipv6InfoBaseEntity.data != null) {
                    if (ipv6InfoBaseEntity.data.ipv6) {
                        // The address is stored only when the service reports it is an IPv6
                        // address.
                        App.ipv6 = ipv6InfoBaseEntity.data.ip;
                        LogUtil.d("-ipv6----" + App.ipv6);
                    }
                }
                APPUtils.activateUser();//用户激活

                // The screen title comes from initData's setTitle, so the install is tracked under
                // this launch screen's name.
                APPUtils.trackAppInstall(App.downLoadUrl, getTitle().toString());//app注册
            }
        });
    }

    /**
     * Retrofit instance injected by Hilt under the "ipv6" qualifier, used only for the address
     * lookup in activateAndTrack.
     */
    @Inject
    @Named("ipv6")
    public Retrofit ipv6Retrofit;
    /**
     * Chooses login (message 1) when there is no usable token, otherwise home (message 0), after
     * delayMs. Nothing is sent during maintenance, so the maintenance view stays up.
     */
    private void scheduleNextPage(int delayMs) {
        if(App.myAccount == null || App.myAccount.getData() == null || TextUtils.isEmpty(App.myAccount.getData().getToken())) {
            // Replaces a missing account with an empty one so later code reading
            // App.myAccount.getData() does not hit null.
            App.myAccount = new Account();
            App.myAccount.setData(new Data());

            if (!MyContext.maintain) handler.sendEmptyMessageDelayed(1, delayMs);
        } else {
            if (!MyContext.maintain) handler.sendEmptyMessageDelayed(0, delayMs);
        }
    }

    /**
     * Picks a bottom image by matching substrings of the download URL, falling back to a default
     * drawable when none match. It runs only when FlavorHelper.FirstIssue holds and the flavor
     * check passes; otherwise the layout's own bottom image stays.
     */
    private void setBottomBg() {
        String downLoadUrl = App.downLoadUrl;
        String flavor = "wawaji";
        if(FlavorHelper.FirstIssue && TextUtils.equals(flavor, "huawei")) {
            int resId = R.drawable.pk;
            if(downLoadUrl.contains("apk.360.cn")) {
                resId = R.drawable.ph;
            } else if(downLoadUrl.contains("open.qq.com")) {
                resId = R.drawable.po;
            } else if(downLoadUrl.contains("baidu.com")) {
                resId = R.drawable.pi;
            } else if(downLoadUrl.contains("sougou.com")) {
                resId = R.drawable.pm;
            } else if(downLoadUrl.contains("samsungapps.com")) {
                resId = R.drawable.pl;
            } else if(downLoadUrl.contains("huaweidevice.com")) {
                resId = R.drawable.pj;
            } else if(downLoadUrl.contains("xiaomi.com")) {
                resId = R.drawable.pn;
            }
            ivBottom.setBackgroundResource(resId);
        }
    }

    /**
     * Records the back press so onDestroy can end the process during maintenance.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backPressed = true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        /**
         * 设置为null,防止底层闪现
         */
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Removes every pending flow message so no navigation fires after this activity is gone.
        handler.removeCallbacksAndMessages(null);

        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (video != null && usingVideo) {
            video.release();
        }

        super.onDestroy();

        //维护中按返回键退出时杀死进程
        if (MyContext.maintain && backPressed) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * A cached splash ad is used only when coming back from the background and no start-page ad is
     * configured in AdSumInfo; a cold start always asks the server.
     */
    private boolean tryShowAd() {
        if (fromBack) {
            if (AdSumInfo.getInstance().startPage != null) return false; //是否存在开屏广告
            return prepareWelcomeAd();
        }
        return false;
    }

    private void loadHomeAnimation() {
        // 加载首页动画
        MyContext.mHomeAnimation = null;
        getApi().reqHomeAnimation().enqueue(new Tcallback<BaseEntity<HomeAnimation>>() {
            @Override
            public void onCallback(BaseEntity<HomeAnimation> homeAnimationBaseEntity, int code) {
                if(code > 0) {
                    MyContext.mHomeAnimation = homeAnimationBaseEntity.data;
                }
            }
        });
    }

    /**
     * Refills the splash-ad cache in MyContext, only when the ad SDK has finished initialising.
     * The result arrives asynchronously, so it serves a later launch rather than the current one.
     */
    private void loadAdSdk() {
        if (TalreraAdSdk.isInitSuccess()) {//如果sdk已经加载完成，就去拿开屏广告
            AdHelperManager.getAd(this, null, AdType.AD_ALL, new TalreraAdListener() {
                @Override
                public void onAdLoadSuccess(AdType adType, List<AdInfo> list) {
                    MyContext.addWelcomAd(AdHelperManager.getWelcome(list));
                }
                @Override
                public void onAdLoadFail(String msg) {}
                @Override
                public void onAdClick() {}
                @Override
                public void onAdDismiss() {}
            });
        }
    }

    /**
     * @description: 取出缓存的开屏广告作为欢迎页封面
     **/
    private boolean prepareWelcomeAd() {
        // Takes one ad out of the cache; a refill is started when that empties the cache, even if
        // nothing was taken.
        AdItemInfo info = MyContext.popWelcomAd();
        if (MyContext.isWelcomeAdEmpty()) {
            loadAdSdk();
        }
        if (info == null) return false;
        // An existing cover is reused, so fields the ad does not set, such as video or hide, keep
        // their earlier values.
        if (coverItem == null) {
            coverItem = new ADWelcomeBean.CoverLis();
        }
        coverItem.setPhotos(info.getContent());
        coverItem.setAdInfo(info);
        coverItem.setLink(info.getUrl());
        return true;
    }

    /**
     * Common exit after a cover finishes or a jump returns: close when fromBack, otherwise go to
     * the next page now.
     */
    private void finishOrNext() {
        if (fromBack) {
            finishWithAnim();
        } else {
            scheduleNextPage(0);
        }
    }


    private void postStartup() {
        // Posting through the decor view defers the startup work to a later main-thread turn,
        // after the current lifecycle callback returns.
        getWindow().getDecorView().post(() -> startupFlow());
    }

    private void startupFlow() {
        // 从剪切板读取下载地址
        String clipboardMsg = APPUtils.getClipboardMsg(this);
        // Only clipboard text starting with "h5@" is taken as the download address.
        if (!TextUtils.isEmpty(clipboardMsg) && clipboardMsg.startsWith("h5@")) {
            App.downLoadUrl = clipboardMsg;
        }
        // Theme and home animation are fetched only on a cold start; a return from the background
        // keeps the current ones.
        if (!fromBack) {
            MyContext.mTheme = null;
            //请求主题
            getApi().reqTheme().enqueue(themeCallback);
            loadHomeAnimation();
        }

        // A known identifier skips the lookup. Otherwise ComposeManager reports the outcome
        // through one of the AppIdsUpdater callbacks below.
        if (!TextUtils.isEmpty(MyConstants.IMEI)) {
            activateAndTrack();
            startWelcomeFlow();
        } else {
            ComposeManager.injectIMEI(this, Account.isSidInvalid(), new AppIdsUpdater() {
                @Override
                public void onIdsInValid() {
                    // No message 100 is sent in this class, so this removal has no effect here.
                    handler.removeMessages(100);
                    useDeviceImei();
                }

                @Override
                public void onIdCertExpired() {
                    // When the certificate has expired, a new one is fetched. A failed fetch falls
                    // back to the device IMEI through onIdsInValid.
                    App.mContext.phpRetrofit.create(DollService.class).reqPem().enqueue(new Tcallback<BaseEntity<String>>() {
                        @Override
                        public void onCallback(BaseEntity<String> baseEntity, int code) {
                            if(code > 0) {
                                //正常数据
                                ComposeManager.downloadOAIDPem(baseEntity.data);
                            } else {
                                onIdsInValid();
                            }
                        }
                    }.acceptNullData(true).showToast(false));
                }

                @Override
                public void onIdGetConfirm() {}

                // Called from the notice dialog's button; it requests the cover directly, skipping
                // identifier activation.
                private void onDialogConfirm(View view) {
                    requestWelcomeAd();
                }

                @Override
                public void onIdsRefuse() {
                    // When the identifier is refused, the cover is requested at once, with no
                    // activation and without the maintenance check in startWelcomeFlow.
                    requestWelcomeAd();
                }

                @Override
                public void onIdsHw() {
                    MessageDialog.newCleanIns().setTitle("温馨提示").setMsg(getString(R.string.f0))
                            .singleButton().setButton("", "我知道了").setOnClickListener((view)-> onDialogConfirm(view))
                            .showAllowingLoss(getSupportFragmentManager(), null);
                }

                @Override
                public void onIdsValid(@Nullable String oaid) {
                    handler.removeMessages(100);
                    // Prefers the returned OAID and falls back to the device IMEI when it is
                    // empty.
                    if (!TextUtils.isEmpty(oaid)) {
                        MyConstants.IMEI = oaid;
                    } else {
                        MyConstants.IMEI = APPUtils.getIMEI();
                    }
                    onImeiResolved(MyConstants.IMEI);
                }
            });
        }
    }

    /**
     * NEW_TASK is added so non-activity contexts can also launch this screen.
     */
    public static void start(Context context, boolean fromBack) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtra("back", fromBack);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void finishWithAnim() {
        finish();

        // The custom exit animation must be applied right after finish() to replace the default
        // transition.
        overridePendingTransition(R.anim.m, R.anim.p);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bg;
    }

    @Override
    protected void initData() {

        // Reads the launch extras; fromBack must be set before startupFlow and any cover logic
        // runs.
        if (getIntent() != null) {
            fromBack = getIntent().getBooleanExtra("back", false);
            url = getIntent().getStringExtra("url");
        }
        setTitle("启动页");
        APPUtils.checkAccount();


        // The skip control and cover taps stay off until showWelcomeContent or startCountdown
        // turns them on.
        tvJump.setVisibility(View.GONE);
        vJump.setEnabled(false);
        viewBg.setEnabled(false);
        checkPrivacyPolicy();
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        // Sent once DownloadService has the theme files ready; the theme kept from the response is
        // applied then.
        if (event.what == MyConstants.EVENT_RES_READY) { //资源文件下载完成
            MyContext.mTheme = theme; //配置主题
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == webRequestCode) {
            finishOrNext();
        } else if (requestCode == 1025) {
            startWelcomeFlow();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // After returning from an external link, the flow continues in the same way as after
            // the in-app web page.
            if (jumpedOut) {
                finishOrNext();
            }
            // Maintenance stops every timer and pending message, so the screen stays on the
            // maintenance notice.
            if (MyContext.maintain) {
                handler.removeCallbacksAndMessages(null);

                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }

                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                if (tvMaintain.getVisibility() != View.VISIBLE) {
                    tvMaintain.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (video != null && usingVideo) {
            video.pause();
        }
    }

    /**
     * Cover being shown: a random server cover or a cached ad. showWelcomeContent assumes it is
     * non-null.
     */
    private ADWelcomeBean.CoverLis coverItem;
    private ADWelcomeBean welcomeAd;

    /**
     * Handles the skip control and taps on the cover image.
     */
    @OnClick({R.id.aqz, R.id.as2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aqz:
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }

                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                vJump.setEnabled(false);
                // Skipping clears all pending flow messages, including a GIF end or a request
                // timeout, so only the next-page message below remains.
                handler.removeCallbacksAndMessages(null);
                scheduleNextPage(0);
                break;
            case R.id.as2:
                // A GIF with a link loses its pending end message, so the flow continues through
                // the opened page instead.
                if(gifShowing && coverItem != null && !TextUtils.isEmpty(coverItem.getLink())) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (coverItem != null && !TextUtils.isEmpty(coverItem.getLink())) {
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }

                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                    // HTTP links open in WebViewActivity and continue through onActivityResult.
                    // Any other link goes through APPUtils.jumpUrl and continues in onResume via
                    // jumpedOut.
                    if (coverItem.getLink().startsWith("http")) {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("url", coverItem.getLink());
                        startActivityForResult(intent, webRequestCode);
                    } else {
                        jumpedOut = true;
                        APPUtils.jumpUrl(this, coverItem.getLink());
                    }
                    if (coverItem.isAd()) {
                        TalreraAdSdk.onAdClick(coverItem.getAdInfo(), true);
                    }
                }
                // The cover is disabled after any tap, so repeated taps cannot open the link
                // twice.
                viewBg.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a cached ad at once when tryShowAd allows it. Otherwise it asks the server for covers,
     * with message 3 moving on if there is no reply within 8 seconds.
     */
    private void requestWelcomeAd() {
        if (tryShowAd()) {
            showWelcomeContent();
            return;
        }

        handler.sendEmptyMessageDelayed(3, 8000);
        App.mContext.retrofit.create(IWelcomeModel.class).requestWelcomeAD().enqueue(new Tcallback<BaseEntity<ADWelcomeBean>>() {
            @Override
            public void onCallback(BaseEntity<ADWelcomeBean> adWelcomeBeanBaseEntity, int code) {
                // The reply cancels the timeout so the flow does not move on twice.
                handler.removeMessages(3);
                if (code > 0) {
                    welcomeAd = adWelcomeBeanBaseEntity.data;
                    if (welcomeAd == null || welcomeAd.getCoverList() == null || welcomeAd.getCoverList().isEmpty()) {
                        scheduleNextPage(1000);
                    } else {
                        // One cover is picked at random from the list.
                        int i = new Random().nextInt(welcomeAd.getCoverList().size());
                        coverItem = welcomeAd.getCoverList().get(i);
                        // The interval is given in seconds and stored in milliseconds, so 5
                        // becomes 5000.
                        BaseActivity.AdInterval = coverItem.getTimeInterval() * 1000L;
                        viewBg.postDelayed(() -> onCoverReady(), 500);
                    }

                } else {
                    // A failed request falls back to a cached ad, or else moves on after one
                    // second.
                    if(prepareWelcomeAd()) {
                        handler.post(()-> onCoverPosted());
                    } else {
                        scheduleNextPage(1000);
                    }
                }
            }

            private void onCoverPosted() {
                showWelcomeContent();
            }

            private void onCoverReady() {
                showWelcomeContent();
            }
        }.showToast(false));
    }

    private void showWelcomeContent() {
        // The list holds at most one photo, so the random index below is always 0.
        List<String> photos = new ArrayList<>();
        if (!TextUtils.isEmpty(coverItem.getPhotos())) {
            photos.add(coverItem.getPhotos());
        }
        String videoPath = coverItem.getVideo();
        int hide = coverItem.getHide();

        boolean showPic;
        if (!photos.isEmpty()) {
            // For an ad cover, this report is sent with false when the image is shown; a real tap
            // sends true from onViewClicked.
            if(coverItem.isAd()) {
                TalreraAdSdk.onAdClick(coverItem.getAdInfo(), false);
            }
            int i = new Random().nextInt(photos.size());
            // A hide value of 0 shows the skip control; any other value keeps it hidden and
            // disabled.
            tvJump.setVisibility(hide == 0 ? View.VISIBLE : View.GONE);
            vJump.setEnabled(hide == 0);
            String src = photos.get(i);
            // Images not ending in ".gif", and empty sources, load as a still picture and use the
            // countdown.
            if (TextUtils.isEmpty(src) || !src.endsWith(".gif")) { //不是GIF格式
                showPic = true;
                ImageUtil.loadIntoWithPlace(this, src, viewBg);
            } else {
                // GIF播放完毕后再跳转, 不走倒计时
                showPic = false;
                gifShowing = true;
                viewBg.setEnabled(true);
                ImageUtil.loadGifInto(this, src, viewBg, new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // If the GIF cannot load, the flow moves on at once through message 2.
                        handler.sendEmptyMessage(2);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            // Reads Glide's private state by reflection to reach the decoder and
                            // sum each frame's delay. For example, 20 frames of 100 ms give 2000
                            // ms before message 2.
                            Field f = GifDrawable.class.getDeclaredField("a");
                            f.setAccessible(true);

                            Class<?> gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");

                            Field frameLoaderField = gifState.getDeclaredField("frameLoader");
                            frameLoaderField.setAccessible(true);

                            Class<?> gifFrameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field decoderField = gifFrameLoader.getDeclaredField("gifDecoder");
                            decoderField.setAccessible(true);

                            Object gfrFromTarget = frameLoaderField.get(f.get(resource));

                            Object gifDecoder = decoderField.get(gfrFromTarget);
                            Class<?> clazz = GifDecoder.class;
                            Method delayMethod = clazz.getDeclaredMethod("getDelay", int.class);
                            delayMethod.setAccessible(true);
                            // Playing the GIF once makes its end line up with the summed duration.
                            resource.setLoopCount(1);
                            int totalDuration = 0;
                            for (int i = 0, nCount = resource.getFrameCount(); i < nCount; i++) {
                                totalDuration += (int) delayMethod.invoke(gifDecoder, i);
                            }
                            handler.sendEmptyMessageDelayed(2, totalDuration);
                        } catch (Exception e) {
                            e.printStackTrace();
                            startCountdown();
                        }

                        return false;
                    }
                });
            }
            viewBg.setVisibility(View.VISIBLE);

            video.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(videoPath)) {
            showPic = false;
            usingVideo = true;
            video.setVisibility(View.VISIBLE);
            try {
                // Video paths are relative and are resolved against App.LOADIMAGE_URL.
                video.setDataSource(this, Uri.parse(App.LOADIMAGE_URL + videoPath));
                video.prepare(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer mp) {
                        video.start();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

            video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // Only once the first frame renders are the still background hidden and the
                    // skip control shown; the 100 ms delay keeps the still image over the video
                    // until it has started.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tvJump.setVisibility(hide == 0 ? View.VISIBLE : View.GONE);
                                vJump.setEnabled(hide == 0);
                                viewBg.setVisibility(View.GONE);
                            }
                        }, 100);
                        return true;
                    }
                    return false;
                }
            });

            // The end of the video and playback errors both leave the same way as finishOrNext.
            video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    if (fromBack) {
                        finishWithAnim();
                    } else {
                        scheduleNextPage(0);
                    }
                }
            });

            video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (fromBack) {
                        finishWithAnim();
                    } else {
                        scheduleNextPage(0);
                    }
                    return true;
                }
            });

            // Returning false lets the touch event continue to the video view after the link is
            // opened.
            video.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (coverItem != null && !TextUtils.isEmpty(coverItem.getLink())) {
                        Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                        intent.putExtra("url", coverItem.getLink());
                        startActivityForResult(intent, webRequestCode);
                    }
                    return false;
                }
            });
        } else {
            // A cover with neither photo nor video moves on at once.
            showPic = false;
            finishOrNext();
        }

        // Only static images start the countdown. GIF and video end through their own callbacks,
        // and a cover with neither moves on at once.
        if (showPic) {
            startCountdown();
        }
    }
}
