/*
 * Base activity that gives every screen a common setup and a shared set of app-wide event
 * handlers. onCreate locks portrait, sets system-bar flags, applies an optional theme, sets the
 * layout, binds views, adds itself to App's activity list and registers with EventBus. For
 * ExpressView subclasses it also builds a Retrofit model from the first generic argument and
 * obtains a presenter. Most onEventMainThread handlers return early unless MyContext or
 * App.myActivities says this activity is on top, so only the foreground screen shows dialogs or
 * logs off. Game flows pass data through MyContext.gameState and App statics, and Tencent
 * callbacks become ShareRespond events that this same class consumes to toast and record
 * analytics.
 */
package com.talrera.module.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.talrera.bean.account.Account;
import com.talrera.bean.im.HuaweiNotifyIq;
import com.talrera.bean.im.RewardWindow;
import com.talrera.bean.im.UserCouponIq;
import com.talrera.bean.live.BajiRestoreIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.LiveNoticeIq;
import com.talrera.bean.live.RedPacketIq;
import com.talrera.bean.main.GameRestoreMode;
import com.talrera.bean.main.ReserveBaseInfo;
import com.talrera.bean.other.AvatarPendantInfo;
import com.talrera.bean.other.ConflictInfo;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.ErrorCode;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.ExpireCoupon;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.bean.wawajiLive.GiveUpKeepEntity;
import com.talrera.bean.wawajiLive.NextDollChangeIq;
import com.talrera.bean.wawajiLive.RoomInfo;
import com.talrera.bean.wawajiLive.UserPendantChangeIq;
import com.talrera.compose.bean.AliPayH5Resp;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.IMSignalInfo;
import com.talrera.compose.bean.LogInfo;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.huawei.HwHelper;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.dialog.BlindBoxDialog;
import com.talrera.module.agroa.WaWaLiveRoomAgroaActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.common.AfterPlayDialog;
import com.talrera.module.common.EvaluateDialog;
import com.talrera.module.common.GameRestoreDialog;
import com.talrera.module.common.HomeDialogManager;
import com.talrera.module.common.InviteRewardDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.fanshang.FanShangCatchDialog;
import com.talrera.module.main.DollGoalNoticeFragment;
import com.talrera.module.main.MainFragment;
import com.talrera.module.main.QuietLoginRunner;
import com.talrera.module.main.RedpackNoticeFragment;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.selfshang.FlipCardDialog;
import com.talrera.module.wawajiLive.GameState;
import com.talrera.module.wawajiLive.LiveReadyDailog;
import com.talrera.module.wawajiLive.WaWaFragment;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.net.DollService;
import com.talrera.repository.AppExecutors;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.InstanceUtil;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.view.SystemBarTintManager;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * M is a Retrofit service interface created by buildM and P is the presenter type. IUiListener
 * receives Tencent SDK callbacks, and ITwoBtnClickListener handles the two buttons of the
 * catch-result dialogs, including those FlipCardDialog forwards here.
 */
public abstract class BaseActivity<M, P extends BasePresenter> extends AppCompatActivity implements
        IUiListener, ITwoBtnClickListener {

    /**
     * Assigned only when the instance is an ExpressView; for other subclasses it stays null.
     */
    protected M model;

    public void loadingImmediately() {

    }

    public  static  long AdInterval=0;

    /**
     * Set up once in initProgressDialog; showProgress and dismissProgress null-check them because
     * they may be called before that has run.
     */
    private ImageView outerSpinner;
    private ImageView innerSpinner;
    private Animation outerSpinnerAnim;
    private Animation innerSpinnerAnim;

    /**
     * Holds the reservation or next-doll dialog on screen so a newer NextDollChangeIq can dismiss
     * it first; dismiss listeners set it back to null.
     */
    public MessageDialog nextDollChangeDialog;

    public void setViewVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hideView(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    public void showView(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public void dismissLoadingProgress() {
        dismissProgress();
    }

    /**
     * Set true in onCreate whenever MyContext.mTheme is non-null, even when getTopThemeResId
     * returns 0 and no style is applied.
     */
    protected boolean themeApplied;

    public boolean isThemeApplied() {
        return this.themeApplied;
    }

    protected P presenter;

    private List<Runnable> pendingRunnables;

    /**
     * Return a nonzero style resource to have it applied through setTheme before the layout is
     * inflated; it is consulted only when MyContext.mTheme is non-null.
     */
    protected int getTopThemeResId() {
        return 0;
    }

    /**
     * onCreate calls this twice, once to test for null and once to pass the view to
     * setContentView; returning null falls back to getLayoutResId.
     */
    protected View getContentView() {
        return null;
    }

    /**
     * Runs after the brought-to-front check but before state restore, theming and setContentView.
     */
    protected void preSetup() {
    }

    /**
     * Called after views are bound, the presenter is built and the progress dialog exists, but
     * before the toolbar is installed.
     */
    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch that only brought an existing task to the front finishes at once and skips all
        // setup, EventBus registration included; the isRegistered check in onDestroy covers that
        // path.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        preSetup();
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        APPUtils.buildAccountIsNull();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        sm = new SystemBarTintManager(this);
        decorView = getWindow().getDecorView();

        // When APPUtils.isXiaoMi() is true the navigation bar is also hidden in sticky immersive
        // mode; otherwise content is only laid out behind the status bar. The light-status-bar
        // flag is added in both cases.
        int flag = APPUtils.isXiaoMi() ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // From API 24, reflection sets a hidden DecorView field to transparent so the status bar
        // gets no semi-transparent scrim. Any reflection failure is ignored and the default colour
        // stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Class clazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = clazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);
            } catch (Exception ignored) {
            }
        }
        if (MyContext.mTheme != null) {
            int topResId = getTopThemeResId();
            // setTheme must come before setContentView for the inflated views to pick up the
            // style.
            if (topResId != 0) setTheme(topResId);
            themeApplied = true;
        }
        if (getContentView() != null) {
            setContentView(getContentView());
        } else {
            setContentView(getLayoutResId());
        }
        MyContext.init(this);
        // Binding must follow setContentView so the annotated views can be found.
        ButterKnife.bind(this);
        App.addActivity(this);
        // restoreState may already have registered this instance, and EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (this instanceof ExpressView) {
            model = buildM();
            // The presenter may come back null, so setMV is only called when one exists.
            presenter = (P) InstanceUtil.getInstance(this, 1);
            if (presenter != null) presenter.setMV(this, model, this);
        }
        initProgressDialog();
        initData();
        // A layout that contains this toolbar gets it as the action bar with the built-in title
        // hidden; setTitle writes titles into its own TextView instead.
        Toolbar toolbar = findViewById(R.id.adc);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        showDollGoalNotice();
    }

    private void showDollGoalNotice() {
        // The goal notice appears only while MyContext holds at least one pending hit.
        if (!MyContext.getHitInfo().isEmpty()) {
            DollGoalNoticeFragment.showView(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Mirrors the title into the layout's custom title view when the layout has one.
        TextView view = findViewById(R.id.adm);
        if (view != null) view.setText(title);
    }

    protected abstract int getLayoutResId();

    public M buildM() {
        // Reads the first type argument of the direct generic superclass. For example, a class
        // declared as extends BaseActivity<UserApi, UserPresenter> gets a Retrofit proxy for
        // UserApi. An intermediate generic subclass or a raw superclass makes one of these casts
        // throw ClassCastException.
        ParameterizedType p = (ParameterizedType) getClass().getGenericSuperclass();
        Class mClass = (Class) p.getActualTypeArguments()[0];
        return (M) App.mContext.retrofit.create(mClass);
    }

    private DollService dollService;

    public DollService getApi() {
        // Each call creates a fresh Retrofit proxy and overwrites the field before returning it.
        return dollService = App.mContext.retrofit.create(DollService.class);
    }

    @Override
    public void onComplete(Object o) {
        // Tencent callbacks become ShareRespond codes: 1 complete, 2 cancel, 3 error and 4
        // warning. onEventMainThread(ShareRespond) turns these codes into toasts and analytics.
        handleRespond(1, o.toString());
    }

    @Override
    public void onError(UiError uiError) {
        handleRespond(3, uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        handleRespond(2, "cancel");
    }

    @Override
    public void onWarning(int i) {
        // A warning carries the text "cancel" but code 4, so the ShareRespond handler shows the
        // error toast for it.
        handleRespond(4, "cancel");
    }

    public void handleRespond(int code, String msg) {
        ShareRespond respond = new ShareRespond();
        // The platform label depends on the last request code seen in onActivityResult: 10104
        // gives "qq" and any other value, including 10103 or the initial 0, gives "wx".
        respond.sharePlatform = shareRequestCode == 10104 ? "qq" : "wx";
        respond.code = code;
        respond.msg = msg;
        EventBus.getDefault().post(respond);
    }

    private int shareRequestCode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 10104 and 10103 are recorded and then handed to the Tencent SDK with this activity
        // as listener. Code 9988 only posts an empty AliPayH5Resp for subscribers, and all other
        // codes are left to subclasses.
        if (requestCode == 10104 || requestCode == 10103) {
            shareRequestCode = requestCode;
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        } else if (requestCode == 9988) {//alipayH5
            AliPayH5Resp resp = new AliPayH5Resp();
            EventBus.getDefault().post(resp);
        }
    }

    public void showProgress() {
        // progressDialog is created in onCreate, so this must not run before onCreate.
        LogUtil.d("SSSSSStart " + progressDialog.isShowing());
        progressDialog.showDialog();
        // The spinner animations start 50 ms after showDialog on the main looper, so they begin
        // after the show request has been handled.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (innerSpinner != null) {
                    innerSpinner.startAnimation(innerSpinnerAnim);
                }
                if (outerSpinner != null) {
                    outerSpinner.startAnimation(outerSpinnerAnim);
                }
            }
        }, 50);
    }

    public void showLoadingProgress() {
        showProgress();
    }

    public void dismissProgress() {
        // Each step has its own try block, so a failure while clearing one spinner still lets the
        // others clear and the dialog dismiss.
        try {
            if (outerSpinner != null) {
                outerSpinner.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            if (innerSpinner != null) {
                innerSpinner.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            progressDialog.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onEventMainThread(EventTypes.ClearNavigation clear) {
        // Acts only when APPUtils.sdk(M) passes. On APPUtils.isXiaoMi() devices the
        // hide-navigation flags are always reapplied and the navigation bar is made translucent
        // when no game is playing. On other devices only the current WaWaLiveRoomActivity reacts:
        // it hides navigation during a whole game and otherwise makes the bar translucent.
        if (APPUtils.sdk(Build.VERSION_CODES.M)) {
            int flag = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if (APPUtils.isXiaoMi()) {//清除xiaomi
                getWindow().getDecorView().setSystemUiVisibility(flag);
                if (!MyContext.gameState.isPlaying()) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                }
            } else { //清除其它
                if (MyContext.isCurrentAct(this)) {//如果是当前的activity
                    if (this instanceof WaWaLiveRoomActivity) {//如果是live Activity
                        if (MyContext.gameState.isWholePlaying()) {//正在进行抓娃娃游戏
                            getWindow().getDecorView().setSystemUiVisibility(flag);
                        } else {//如果没在游戏中
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores the IMEI and account saved in onSaveInstanceState and registers with EventBus
     * early. It then removes every fragment the framework restored before initData runs, and
     * finally calls App.mContext.onAfterHandler.
     */
    protected void restoreState(Bundle savedInstanceState) {
        LogService.writeLogx("channel BaseActivity重建");
        String imei = savedInstanceState.getString("imei");
        App.myAccount = (Account) savedInstanceState.getSerializable("Account");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // onSaveInstanceState omits an empty IMEI, so a missing key leaves the current
        // MyConstants.IMEI unchanged.
        if (imei != null) MyConstants.IMEI = imei;
        removeFragments();
        App.mContext.onAfterHandler();
    }

    private View decorView;
    public SystemBarTintManager sm;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys "imei" and "Account" are read back in restoreState and onRestoreInstanceState;
        // a failure while writing them is only printed.
        try {
            if (!TextUtils.isEmpty(MyConstants.IMEI))
                outState.putString("imei", MyConstants.IMEI);
            outState.putSerializable("Account", App.myAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private EasyDialog progressDialog;

    private void initProgressDialog() {
        // The null check means repeated calls reuse the first dialog. Both animations get a linear
        // interpolator so they run at a constant rate.
        if (progressDialog == null) {
            progressDialog = new EasyDialog(this, R.layout.cs, false);
            outerSpinner = progressDialog.getView(R.id.tl);
            outerSpinnerAnim = AnimationUtils.loadAnimation(this, R.anim.ad);
            outerSpinnerAnim.setInterpolator(new LinearInterpolator());
            innerSpinner = progressDialog.getView(R.id.tm);
            innerSpinnerAnim = AnimationUtils.loadAnimation(this, R.anim.ae);
            innerSpinnerAnim.setInterpolator(new LinearInterpolator());
        }

    }

    public void showOtherChange(NextDollChangeIq changeIq,boolean isAllow,boolean isNext) {
        // req 2 shows the change-doll dialog and req 3 the cannot-play dialog; req 4 or 5 shows a
        // dialog only when isAllow is true, and other values leave the field unchanged. For
        // example, req 3 with isAllow false passes finishIfChangeGame=false, so the button only
        // closes the dialog.
        if (changeIq.query.req == 2) nextDollChangeDialog = showReserveChangeDollDialog(changeIq,isAllow);
        else if (changeIq.query.req == 3) nextDollChangeDialog = showReserveCannotPlayDialog(changeIq,isAllow,isNext);
        else if (changeIq.query.req == 4 || changeIq.query.req == 5) {
            if (isAllow)
                nextDollChangeDialog = showReserveCannotPlayDialog(changeIq,isAllow,isNext);
        }
        // With isAllow true a dismiss listener clears the field; the isAllow false callers attach
        // their own listener afterwards.
        if (isAllow)
        nextDollChangeDialog.setOnDismissListening(di -> nextDollChangeDialog = null);
    }


    private void startLiveRoom(WaWaListInfo info, NextDollChangeIq iq) {
        // Copies the room from the notice and keeps the existing game_sid when the notice has
        // none. Rooms with isLiveShow > 0 open WaWaLiveRoomAgroaActivity and the rest open
        // WaWaLiveRoomActivity, after which the pending live info is cleared.
        info.setRoomId(iq.query.roomId);
        if (!TextUtils.isEmpty(iq.query.game_sid)) {
            info.setGame_sid(iq.query.game_sid);
        }
        info.autoStart = true;
        Intent intent = new Intent();
        if (info.isLiveShow > 0)
            intent.setClass(this, WaWaLiveRoomAgroaActivity.class);
        else intent.setClass(this, WaWaLiveRoomActivity.class);
        intent.putExtra("info", info);
        startActivity(intent);
        MyContext.gameState.clearLiveInfo();
    }

    public void sendGameLog(BajiRestoreIq.RestoreGame data) {
        String flow = data.flow;
        // Nothing is sent when flow is empty. Code 666 maps to 27 if MyContext.isBjRestoreTimeOut
        // is set and 26 otherwise; any other code maps to 25 on timeout and 23 otherwise.
        if (!TextUtils.isEmpty(flow)) {
            int result = 0;
            if (data.code == 666) {
                if (MyContext.isBjRestoreTimeOut) {
                    result = 27;
                    LogService.writeLogx("霸机恢复现场:霸机成功了，但是超时放弃了");

                } else {
                    result = 26;

                    LogService.writeLogx("霸机恢复现场:霸机成功了，但是主动放弃了");

                }
            } else {
                if (MyContext.isBjRestoreTimeOut) {
                    result = 25;
                    LogService.writeLogx("霸机恢复现场:没霸机成功，霸机超时");

                } else {
                    result = 23;
                    LogService.writeLogx("霸机恢复现场:霸机放弃");

                }
            }
            // The reply is not inspected, so the request is purely a report.
            App.mContext.retrofit.create(DollService.class).sendGameLog(flow, result, "")
                    .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                        @Override
                        public void onCallback(BaseEntity<JSONObject> baseEntity, int id) {

                        }
                    }.acceptNullData(true));
        }
    }

    /**
     * 展示下一个用户的提醒弹窗
     */
    public MessageDialog showNextChangeDialog(NextDollChangeIq iq) {
        // The dialog counts from 10; the negative button refuses the game and the positive one
        // verifies the room and enters it.
        MessageDialog dialog = MessageDialog.newNextDollChange(iq)
                .setNextTime(10L)
                .setNegativeListener(view -> refuseNextGame(iq, view))
                .setOnClickListener(view -> verifyAndEnterRoom(iq, view));
        dialog.showAllowingLoss(getSupportFragmentManager(), null);
        return dialog;
    }

    private void refuseNextGame(NextDollChangeIq iq, View view) {
        // Whatever code the callback brings, the pending live info is cleared and the doll list is
        // asked to refresh.
        getApi().refuseGame(iq.query.roomId).enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
            @Override
            public void onCallback(BaseEntity<GiveUpKeepEntity> baseEntity, int id) {
                MyContext.gameState.clearLiveInfo();
                EventBus.getDefault().post(MyConstants.EVENT_WWJ_LIST_FLUSH);
            }
        });

    }

    private void verifyAndEnterRoom(NextDollChangeIq iq, View view) {
        WaWaListInfo liveInfo = MyContext.gameState.liveInfo;
        if (liveInfo == null) liveInfo = new WaWaListInfo();
        // req 0 takes the doll id from iq.dollId and any other req from query.changeDollId.
        // Integer.parseInt throws NumberFormatException on a non-numeric id before any request is
        // made.
        liveInfo.dollId = Integer.parseInt(iq.query.req == 0 ? iq.dollId : iq.query.changeDollId);
        liveInfo.roomId = "" + iq.query.roomId;
        liveInfo.autoStart = true;
        // Effectively-final alias so the anonymous callback can capture the edited info.
        WaWaListInfo info = liveInfo;
        getApi().verifyRoom(iq.query.roomId, iq.dollId).enqueue(new Tcallback<BaseEntity<RoomInfo>>() {
            @Override
            public void onCallback(BaseEntity<RoomInfo> t, int code) {
                // A positive code copies the room theme, HD flag and live-show flag from the reply
                // before starting the room, and the live-show flag decides which room activity
                // opens. Otherwise the pending live info is dropped.
                if (code > 0) {
                    info.roomThemeInfo = t.data.roomThemeInfo;
                    info.setIs_hd(t.data.isHd);
                    info.isLiveShow = t.data.isLiveShow;
                    startLiveRoom(info, iq);
                } else {
                    MyContext.gameState.clearLiveInfo();
                }
            }
        });
    }

    /**
     * 预约房间商品库存不足、房间已更换时的弹窗
     */
    public MessageDialog showReserveChangeDollDialog(NextDollChangeIq iq, boolean finishAfterCancel) {
        // The message is filled in with the new doll's price and name; the buttons give up the
        // reservation or keep queueing.
        MessageDialog dialog = MessageDialog.newCleanIns()
                .setMsg(String.format("您预约房间的商品库存不足，房间已更换为\n%s币%s", iq.query.dollPrice, iq.query.dollName))
                .setButton("放弃", "继续排队")
                .setNegativeListener(view -> giveUpReserve(finishAfterCancel, iq, view))
                .setOnClickListener(view -> continueReserveQueue(finishAfterCancel, iq, view));
        dialog.showAllowingLoss(getSupportFragmentManager(), null);
        return dialog;
    }

    private void continueReserveQueue(boolean finishIfChangeGame, NextDollChangeIq iq, View view) {
        // Only with the flag set does continuing open the room for the changed doll; otherwise the
        // click just closes the dialog.
        if (finishIfChangeGame) startWaWaRoom(iq);
    }

    private void giveUpReserve(boolean finishAfterCancel, NextDollChangeIq iq, View view) {
        // With the flag set the changed room opens first. The reservation request is then sent
        // with the text "false" for both flags, and this activity finishes in its callback.
        if (finishAfterCancel) startWaWaRoom(iq);
        getApi().reqReserveRank(iq.query.roomId, iq.query.changeDollId, String.valueOf(false), String.valueOf(false)).enqueue(new Tcallback<BaseEntity<ReserveBaseInfo.ReserveInfo>>() {
            @Override
            public void onCallback(BaseEntity<ReserveBaseInfo.ReserveInfo> baseEntity, int id) {
                if (finishAfterCancel) finish();
            }
        });
    }

    /**
     * 娃娃不可玩通知
     */
    public MessageDialog showReserveCannotPlayDialog(NextDollChangeIq iq, boolean finishIfChangeGame, boolean finishAfterCancel) {
        String msg;
        // req 5, or a null iq, gives the switch-rooms message; req 4 names the doll coming online;
        // any other req says the queue was cancelled.
        if (null != iq) {
            if (iq.query.req == 5) {
                msg = "当前房间的商品库存不足\n请选择其他房间继续游戏";
            } else if (iq.query.req == 4) {
                msg = String.format("娃娃都被抓光～别走开～\n%s即将上线", iq.query.dollName);
            } else {
                msg = "您预约上机的商品库存不足\n系统已为您取消排队";
            }
        } else {
            msg = "当前房间的商品库存不足\n请选择其他房间继续游戏";
        }
        MessageDialog dialog = MessageDialog.newCleanIns()
                .setMsg(msg)
                .singleButton()
                .setButton("", "我知道了")
                .hideClose()
                .setOnClickListener(view -> handleCannotPlayClick(finishIfChangeGame, iq, finishAfterCancel, view));
        dialog.showAllowingLoss(getSupportFragmentManager(), null);
        return dialog;
    }

    private void handleCannotPlayClick(boolean finishIfChangeGame, NextDollChangeIq iq, boolean finishAfterCancel, View view) {
        // Nothing happens unless finishIfChangeGame is true. req 4 then opens the changed room
        // when finishAfterCancel is also true and keeps this activity; any other case finishes it.
        if (finishIfChangeGame) {
            if (iq != null && iq.query.req == 4) {
                if (finishAfterCancel) startWaWaRoom(iq);
                return;
            }
            finish();

        }
    }

    private void startWaWaRoom(NextDollChangeIq iq) {
        // Builds a bare room entry from the notice's room and changed doll id. parseInt throws
        // when changeDollId is not numeric.
        WaWaListInfo info = new WaWaListInfo();
        info.roomId = iq.query.roomId;
        info.dollId = Integer.parseInt(iq.query.changeDollId);
        WaWaLiveRoomActivity.start(this, info);
    }

    public void onEventMainThread(ConflictInfo info) {
        // Only the current activity logs off, so one conflict notice produces one toast.
        boolean isCurrent = MyContext.isCurrentAct(this);
        if (!isCurrent) return;
        if (info != null && info.isConflict()) showErrorAndLogoff("您的帐号已在别处登录,请仔细检查登录环境");
    }

    private void showErrorAndLogoff(String msg) {
        logoffWithMessage(msg);
    }

    public void onEventMainThread(Integer i) {
        // Handled by every registered activity whether or not it is on top, so each one toggles
        // its own loading dialog.
        if (i == MyConstants.EVENT_SHOW_LOAD_PROGRESS) showLoadingProgress();
        else if (i == MyConstants.EVENT_HIDE_LOAD_PROGRESS) dismissLoadingProgress();
    }

    public void onEventMainThread(ErrorCode code) {
        boolean isCurrent = MyContext.isCurrentAct(this);
        if (!isCurrent) return;
        if (code == null) return;
        // 304 logs off with a re-login message and 300 toasts the server message; any other code
        // is ignored.
        if (code.getCode() == 304) {
            logoffWithMessage("登录失效,请重新登录");
        } else if (code.getCode() == 300) {
            ToastUtil.showToast(this, code.msg);

        }
    }

    public void onEventMainThread(RewardWindow event) {
        boolean isCurrent = MyContext.isCurrentAct(this);
        if (!isCurrent) return;
        // The reward window's fields are copied into an ExpireCoupon for the dialog. The invite
        // list is asked to refresh, and an MMKV flag keyed by user id, window id and "invite" is
        // set to false.
        ExpireCoupon coupon = new ExpireCoupon();
        coupon.id = event.wondow_id;
        coupon.condition = event.coupon_condition;
        coupon.couponId = event.coupon_id;
        coupon.end = event.coupon_end;
        coupon.name = event.coupon_name;
        coupon.type = event.coupon_type;
        coupon.inviteCoin = event.invite_coin;
        coupon.extra = event.coupon_extra;
        InviteRewardDialog.newInstance(coupon).showAllowingLoss(getSupportFragmentManager(), "");
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_INVITE));
        // App.myAccount and its data must be non-null here.
        MMKV.defaultMMKV().encode(App.myAccount.data.userId + event.wondow_id + "invite", false);

    }

    public void onEventMainThread(LiveNoticeIq notice) {
        if (!MyContext.isCurrentAct(this)) return;
        // endTime is in seconds, so it is scaled to milliseconds before the check; for example
        // endTime 1,700,000,000 becomes 1,700,000,000,000 ms. An expired notice is dropped, and so
        // is one for the room already entered.
        if (notice.endTime * 1000L < System.currentTimeMillis()) return;
        if (notice.room.id.equals(MyContext.gameState.roomId)) {
            LogUtil.d("已在房间中");
            return;
        }
        boolean canShow = !MyContext.gameState.isWholePlaying();
        if (canShow) {
            // 已有弹窗显示时不弹出
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment) {
                    canShow = false;
                    break;
                }
                // Only direct children of each top-level fragment are checked for dialogs, not
                // deeper levels.
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (child instanceof DialogFragment) {
                        canShow = false;
                        break;
                    }
                }
                if (!canShow) break;
            }
        }
        if (canShow) {
            WaWaListInfo info = new WaWaListInfo();
            info.setDollName(notice.dollName);
            info.setRoomId(notice.room.id);
            info.sceneId = notice.sceneId;
            LiveReadyDailog.newInstance(info)
                    .showAllowingLoss(getSupportFragmentManager(), LiveReadyDailog.class.getSimpleName());
        } else {
            // 稍后重新投递该通知
            AppExecutors.mainThread().post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(notice);
                }
            }, 2500L);
        }
    }

    /**
     * The pendant list is replaced and 2035 posted only on a positive callback code.
     */
    public void onEventMainThread(UserPendantChangeIq iq) {
        boolean isCurrent = MyContext.isCurrentAct(this);
        if (!isCurrent) return;
        // The whole pendant list is fetched again; the event's own content is not read.
        getApi().reqAvatarPendant().enqueue(new Tcallback<BaseEntity<AvatarPendantInfo>>() {
            @Override
            public void onCallback(BaseEntity<AvatarPendantInfo> baseEntity, int code) {
                if (code > 0) {
                    App.avatarPendantList = baseEntity.data.list;
                    EventBus.getDefault().post(MyConstants.EVENT_FLUSH_AVATARPENDANT);
                }
            }
        });
    }


    public void onEventMainThread(NextDollChangeIq iq) {
        if (iq == null) return;
        // Ignored while the session id is invalid.
        if (Account.isSidInvalid()) return;

        boolean isCurrent = MyContext.isCurrentAct(this);
        if (!isCurrent) {
            return;
        }
        // Compared with equals on the exact class, so the two live room activities skip this
        // handler but their subclasses do not.
        Class[] classes = new Class[]{WaWaLiveRoomActivity.class, WaWaLiveRoomAgroaActivity.class};
        for (Class cls : classes) {
            if (getClass().equals(cls)) {
                return;
            }
        }

        // With no pending live info any room counts as a match; otherwise the notice must name the
        // pending room.
        boolean isSameRoom = MyContext.gameState.liveInfo == null
                || TextUtils.equals(iq.query.roomId, MyContext.gameState.liveInfo.getRoomId());
        if (!isSameRoom) return;

        // Any earlier dialog is dismissed before a new one is chosen.
        if (nextDollChangeDialog != null) nextDollChangeDialog.dismissAllowingStateLoss();

        int req = iq.query.req;
        // req 0 and 1 show nothing here; other values go through showOtherChange with both flags
        // false, so its buttons neither start a room nor finish this activity.
        if (req != 0 && req != 1) {
            showOtherChange(iq,false,false);
        }
        if (nextDollChangeDialog != null)
            nextDollChangeDialog.setOnDismissListening(di -> onNextDollDialogDismissed(di));

    }

    private void onNextDollDialogDismissed(DialogInterface dialogInterface) {
        nextDollChangeDialog = null;
    }

    public void onEventMainThread(HuaweiNotifyIq iq) {
        boolean isCurrent = MyContext.isCurrentAct(this);
        if (!isCurrent) return;
        //服务器通知查单
        LogUtil.dx("hw：服务器通知查单");
        HwHelper.checkOrder(this, false);
    }

    private void logoffWithMessage(String msg) {
        boolean isCurrent = MyContext.isCurrentAct(this);
        if (isCurrent) {
            ToastUtil.showToast(this, msg);
            APPUtils.logoff(this);
        }
    }


    public void onEventMainThread(UserCouponIq coupon) {
        // The coupon is stored on App even when no dialog is queued. checkAfterPlayDialogs can
        // still show it after returning from a live room.
        boolean isCurrent = MyContext.isCurrentAct(this);
        if (!isCurrent) return;
        App.userCouponIq = coupon;

        Class[] classes = new Class[]{WaWaLiveRoomActivity.class, WaWaLiveRoomAgroaActivity.class};
        boolean isLive = false;
        for (int i = 0; i < classes.length; i++) {
            Class cls = classes[i];
            if (getClass().equals(cls)) {
                isLive = true;
            }
        }
        showCouponDialog(!isLive);
    }

    @SuppressLint("SuspiciousIndentation")
    private void showCouponDialog(boolean canShow) {
        // coupon_end is in seconds, so current milliseconds are divided by 1000 before the
        // comparison.
        if (null == App.userCouponIq) return;
        if (!canShow) return;
        if (System.currentTimeMillis() / 1000 > App.userCouponIq.coupon_end) return;
        // The dialog queue is shared through MainFragment. The queue is started only if it was
        // empty before the push; a running queue reaches the coupon on its own.
        boolean idle = MainFragment.mDialogManager.isEmpty();
        MainFragment.mDialogManager.push(new HomeDialogManager.DialogModel(App.userCouponIq, HomeDialogManager.UserCoupon));
        if (idle) MainFragment.mDialogManager.runNext();
    }

    public void onEventMainThread(GameResultIq iq) {
        if (iq == null) return;
        GameResultIq.Hit hit = iq.hit;
        if (hit == null) return;
        boolean isCurrent = MyContext.isCurrentAct(this);
        if (!isCurrent) return;

        // A successful hit shows the goal notice on every screen except WebViewActivity, whoever
        // made the catch.
        if (hit.ret) {
            if (!getClass().equals(WebViewActivity.class))
                DollGoalNoticeFragment.pushAndShow(this, hit);
        }

        // The rest applies only to the player's own result outside the live rooms. It marks the
        // game idle and, when a flow key is stored, shows the result if the flows match or gives
        // up the machine if they differ.
        if (TextUtils.equals(hit.userid, App.myAccount.data.userId)) {
            Class[] classes = new Class[]{WaWaLiveRoomActivity.class, WaWaLiveRoomAgroaActivity.class};
            for (Class cls : classes) {
                if (getClass().equals(cls)) {
                    return;
                }
            }
            MyContext.gameState.setStatus(GameState.GameStatus.IDLE); // 游戏空闲
            // 展示游戏结果
            if (TextUtils.isEmpty(MyContext.gameState.getFlowKey(iq))) return;

            if (TextUtils.equals(iq.flow, MyContext.gameState.getFlowKey(iq))) {
                showCatchResult(iq);
            } else {
                giveUpGame();
            }
        }
    }

    private void showCatchResult(GameResultIq iq) {
        // Worked cases: roomFirstCaught "1" gives 3 whatever else is set; tradingCatch 1 gives 2
        // even when hit.ret is false; hit.ret true with tradingCatch 0 gives 0; both false gives
        // 1.
        final boolean catchSuccess = iq.guaranteeCatch.tradingCatch == 1 || iq.hit.ret;// 抓到
        int result; // 0:普通成功，1:失败，2:触发保底，3:首次抓中
        if (TextUtils.equals(iq.hit.roomFirstCaught, "1")) {
            result = 3;
        } else {
            if (catchSuccess) {
                if (iq.guaranteeCatch.tradingCatch == 1) {// 触发保底
                    result = 2;
                } else {
                    result = 0;
                }
            } else {
                result = 1;
            }
        }
        // 3-盲盒; 6-翻赏; 8-翻卡
        switch (iq.hit.getCatchType()) {
            // Catch types 3, 6 and 8 show their own dialog on success and return. Failures of
            // those types, and every other type, fall through to SuccessFailOutDialog.
            case 3:// 3-盲盒
                if (catchSuccess) {
                    BlindBoxDialog.newInstance(iq, true, this).showAllowingLoss(getSupportFragmentManager(), null);
                    return;
                }
                break;
            case 6:// 6-翻赏
                if (catchSuccess) {
                    EnterRoomInfo.RoomInfo roomInfo = new EnterRoomInfo.RoomInfo();
                    roomInfo.dollId = iq.hit.dollId;
                    FanShangCatchDialog fanShangCatchDialog = FanShangCatchDialog.newInstance(roomInfo);
                    fanShangCatchDialog.setOutResult(true);
                    fanShangCatchDialog.setTradingCatch(iq.guaranteeCatch.tradingCatch);
                    fanShangCatchDialog.showAllowingLoss(getSupportFragmentManager(), null);
                    return;
                }
                break;
            case 8:// 8-翻卡
                if (catchSuccess) {
                    EnterRoomInfo.RoomInfo roomInfo = new EnterRoomInfo.RoomInfo();
                    roomInfo.dollId = iq.hit.dollId;
                    roomInfo.totalTradingValue = iq.guaranteeCatch.totalTradingValue;
                    FlipCardDialog flipCardDialog = FlipCardDialog.newInstance(roomInfo, iq.leftTime, iq.guaranteeCatch.tradingCatch);
                    // Relays the flip-card dialog's buttons to this activity's two-button
                    // handlers, passing the fragment's Dialog.
                    flipCardDialog.setBtnClick2Listener(new ITwoBtnClick2Listener() {
                        @Override
                        public void onClickLeftBtn(int id, DialogFragment fragment) {
                            BaseActivity.this.onClickLeftBtn(id, fragment.getDialog());
                        }

                        @Override
                        public void onClickRightBtn(int id, DialogFragment fragment) {
                            BaseActivity.this.onClickRightBtn(id, fragment.getDialog());
                        }
                    });
                    flipCardDialog.showAllowingLoss(getSupportFragmentManager(), null);
                    return;
                }
                break;
            default:
                break;
        }
        SuccessFailOutDialog dialog = SuccessFailOutDialog.newInstance(result, this);
        dialog.setDollName(iq.hit.dollname);
        dialog.setDollImage(iq.hit.dollicon);
        dialog.showAllowingLoss(getSupportFragmentManager(), null);

    }

    @Override
    public void onClickLeftBtn(int id, Dialog dialog) {
        // Left button: the machine is given up and the local game record is cleared.
        giveUpGame();
        MyContext.gameState.clearLocalGameInfo();
    }

    @Override
    public void onClickRightBtn(int id, Dialog dialog) {
        // autoStart is set on the stored gameInfo before cloning, so the room receives its own
        // copy. If cloning fails nothing starts and the local info is kept.
        WaWaListInfo info = MyContext.gameState.gameInfo;
        info.autoStart = true;
        try {
            WaWaLiveRoomActivity.start(this, info.clone());
            MyContext.gameState.clearLocalGameInfo();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

    }

    public void giveUpGame() {
        // MyContext.gameState.gameInfo must be non-null.
        String machineId = MyContext.gameState.gameInfo.machineId;
        giveUpGame(machineId);
    }

    public void giveUpGame(String machineId) {
        // An empty machine id sends nothing; the reply to the give-up request is not inspected.
        if (TextUtils.isEmpty(machineId)) return;
        App.mContext.retrofit.create(DollService.class).giveUp(machineId).enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
            @Override
            public void onCallback(BaseEntity<GiveUpKeepEntity> baseEntity, int id) {

            }
        });
    }

    public void onEventMainThread(IMSignalInfo signalInfo) {
        // Uses the App.myActivities order rather than MyContext. Code 0 logs off; 1 runs a quiet
        // login with the current sid on the disk executor; 2 asks to re-enter the room only while
        // a room id is set; other codes are ignored.
        boolean isTopActivity = isTopMyActivity(this);
        if (!isTopActivity) return;
        if (signalInfo.code == 0) {
            logoffWithMessage("凭证已过期，请重新登录！");
        } else if (signalInfo.code == 1) {
            AppExecutors.diskIO().execute(new QuietLoginRunner(Account.curSid()));
        } else if (signalInfo.code == 2) {
            if (!TextUtils.isEmpty(MyContext.gameState.roomId))
                EventBus.getDefault().post(MyConstants.EVENT_ENTERROOM_AGAIN);
        }
    }

    public void onEventMainThread(LogInfo info) {
        boolean isTopActivity = isTopMyActivity(this);
        if (!isTopActivity) return;
        LogService.writeLog(this, info.message);
    }

    public void onEventMainThread(RedPacketIq iq) {
        if (iq == null) return;
        if (iq.catcher == null) return;
        // Needs a catcher and the current activity; the notice goes through
        // RedpackNoticeFragment's push-and-show path.
        boolean isTopActivity = MyContext.isCurrentAct(this);
        if (!isTopActivity) return;
        RedpackNoticeFragment.pushAndShow(this, iq.catcher);
    }

    public void onEventMainThread(ActivityCompat activityCompat) {
    }

    private void checkAfterPlayDialogs() {
        // Here isLive means the activity MyContext last recorded was one of the two live rooms,
        // compared by full class name.
        Class[] classes = new Class[]{WaWaLiveRoomActivity.class, WaWaLiveRoomAgroaActivity.class};
        boolean isLive = false;
        for (int i = 0; i < classes.length; i++) {
            Class cls = classes[i];
            if (TextUtils.equals(MyContext.getLastActivity(), cls.getName())) {
                isLive = true;
            }
        }

        if (MyContext.showAfterPlayDialog && isLive) {
            // The flag is reset before showing, so the after-play dialog appears once even if
            // afterPlay is null.
            MyContext.showAfterPlayDialog = false;
            if (MyContext.afterPlay != null) {
                AfterPlayDialog.newInstance(MyContext.afterPlay).showAllowingLoss(getSupportFragmentManager(), null);
            }
        }

        if (EvaluateDialog.hasCatched && isLive) {

            new EvaluateDialog().trigger(this, (short) 0, true);
        }
        // Retries a stored coupon only when coming back from a live room; showCouponDialog drops
        // it once it has expired.
        showCouponDialog(isLive);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MyContext.onPause is told of this activity before the pause is logged.
        MyContext.onPause(this);
        LogService.writeLog(BaseActivity.this, getClass().toString() + "-onPause");
        LogUtil.i(getClass().toString() + "-onPause");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events reaching a destroyed activity. The
        // guard covers the early-finish path where registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
            // Reads the same key as restoreState; a missing or bad value only prints a stack
            // trace.
            App.myAccount = (Account) savedInstanceState.getSerializable("Account");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // An exception from super.onResume is printed and the rest of resume still runs.
        try {
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyContext.onResume(this);
        // Each queued runnable runs once and is removed as it runs, so it is not repeated on a
        // later resume.
        if (pendingRunnables != null) {
            ListIterator<Runnable> it = pendingRunnables.listIterator();
            while (it.hasNext()) {
                Runnable r = it.next();
                r.run();
                it.remove();
            }

        }
        // Runs on every resume, but its dialogs appear only when returning from a live room.
        checkAfterPlayDialogs();
        LogService.writeLog(BaseActivity.this, getClass().toString() + "-onResume");
        LogUtil.i(getClass().toString() + "-onResume");

    }

    @Deprecated
    public static boolean isTopActivity(Activity ac) {
        ActivityManager am = (ActivityManager) ac.getSystemService(Context.ACTIVITY_SERVICE);
        // 得到当前显示在前台的ActivITY的信息
        List<ActivityManager.RunningTaskInfo> tasksInfo = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo runningTaskInfo = tasksInfo.get(0);
        ComponentName componentName = runningTaskInfo.topActivity;
        // {包名/类名}
        String currentNameActivity = componentName.getClassName();
        if (currentNameActivity.contains(ac.getClass().getSimpleName()))
            return true;
        else return false;

    }

    public static boolean isTopMyActivity(Activity ac) {
        // True when ac is the last entry in App.myActivities. An absent activity gives index -1,
        // which matches only when the list is empty.
        if (ac == null) return false;
        int index = App.myActivities.indexOf(ac);
        return App.myActivities.size() - 1 == index;
    }

    protected void removeFragments() {
        // Glide's SupportRequestManagerFragment is kept and every other fragment is removed.
        // commitNow applies the removal at once, before onCreate goes on to build fresh fragments.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.isEmpty()) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment instanceof SupportRequestManagerFragment) {
                continue;
            }
            transaction.remove(fragment);
        }
        transaction.commitNow();
    }

    public void onEventMainThread(MsgEvent event) {
        int what = event.what;
        // The event's obj must be a Boolean. A restore request is sent only when it is true, the
        // user is logged in, this is the current activity and it is not WaWaLiveRoomActivity.
        if (what == 1018) {//推送恢复游戏
            boolean needGameRestore = (boolean) event.obj;
            if (!needGameRestore) return;
            boolean isLogin = !Account.isSidInvalid();
            if (!isLogin) return;
            boolean isCurrent = MyContext.isCurrentAct(this);
            if (!isCurrent) return;
            if (this instanceof WaWaLiveRoomActivity) return;//如果在直播间
            App.mContext.retrofit.create(DollService.class)
                    .reqGameRestore()
                    .enqueue(new Tcallback<BaseEntity<GameRestoreMode>>() {
                        @Override
                        public void onCallback(BaseEntity<GameRestoreMode> baseEntity, int code) {
                            if (code > 0) {
                                // Status 3, 4, 5, 7 or 8 shows the restore dialog; for example 5
                                // shows it and 6 does not. The "GameRestore" tag check stops a
                                // second copy from stacking.
                                if ((baseEntity.data.status > 2 && baseEntity.data.status < 6) || baseEntity.data.status == 7 || baseEntity.data.status == 8) {
                                    if (getSupportFragmentManager().findFragmentByTag("GameRestore") == null) {
                                        GameRestoreDialog.newInstance(baseEntity.data).showAllowingLoss(getSupportFragmentManager(), "GameRestore");
                                    }
                                }
                            }
                        }
                    });
        }
    }

    public void onEventMainThread(ShareRespond respond) {
        if (respond == null) return;
        Map<String, Object> map = new HashMap<>();
        // "qq" and "sina" get their own labels, and every other platform value, "wx" included,
        // gets the third one.
        String shareType = TextUtils.equals(respond.sharePlatform, "qq") ?
                "QQ分享" : (TextUtils.equals(respond.sharePlatform, "sina") ? "微博分享" : "微信分享");
        map.put("share_type", shareType);
        boolean isSuccess = false;
        // Code 1 counts as success. 2 and 3 toast cancel and failure, 4 and 5 share the error
        // toast, and other codes toast nothing.
        switch (respond.code) {
            case 1://分享成功
                isSuccess = true;
                ToastUtil.show("分享成功");
                break;
            case 2://分享取消
                ToastUtil.show("分享取消");
                break;
            case 3:
                ToastUtil.show("分享失败");
                break;
            case 5:
            case 4://分享出错
                ToastUtil.show("分享出现错误");
            default:
                break;
        }
        map.put("is_success", isSuccess);
        // Any result other than success records the message as the failure reason.
        if (!isSuccess) map.put("fail_reason", respond.msg);
        try {
            // In the live rooms the share context comes from shareType: "someone" and "catch" get
            // their own labels and any other value the idle label. shareType is then reset to
            // "nobody" so the next share starts fresh.
            if (this instanceof WaWaLiveRoomActivity) {
                // If the "wawa" fragment is missing, the event type stays at the idle label and
                // nothing is reset.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("wawa");
                String eventType = "游戏间空闲";
                if (fragment instanceof WaWaFragment) {
                    WaWaFragment waWaFragment = (WaWaFragment) fragment;
                    if (TextUtils.equals(waWaFragment.shareType, "someone")) {
                        eventType = "游戏间他人游戏中";
                    } else if (TextUtils.equals(waWaFragment.shareType, "catch")) {
                        eventType = "抓中分享";
                    } else eventType = "游戏间空闲";
                    waWaFragment.shareType = "nobody";
                }
                map.put("event_type", eventType);
            } else if (this instanceof WaWaLiveRoomAgroaActivity) {
                WaWaLiveRoomAgroaActivity agroaRoomActivity = (WaWaLiveRoomAgroaActivity) this;
                String eventType;
                if (TextUtils.equals(agroaRoomActivity.shareType, "someone")) {
                    eventType = "游戏间他人游戏中";
                } else if (TextUtils.equals(agroaRoomActivity.shareType, "catch")) {
                    eventType = "抓中分享";
                } else eventType = "游戏间空闲";
                map.put("event_type", eventType);
                agroaRoomActivity.shareType = "nobody";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        APPUtils.eventPoint("ShareResult", map);
    }

}
