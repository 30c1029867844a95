/*
 * Activity that hosts a claw-machine room. It takes a WaWaListInfo from the intent or from saved
 * state, puts a WaWaFragment tagged "wawa" into the big video container, shows a first-time guide
 * and starts the network-speed display. It also owns the chat bar: SoftBean events open or hide
 * it, typed text is tracked on every change, and a send checks both nickname and text with
 * SensitiveWordsUtils before sending a group-chat Message through IMClient. Leaving goes through
 * exitRoom, which releases resources, reports outRoom to the server and finishes. During a game,
 * the back key asks for confirmation first.
 */
package com.talrera.module.wawajiLive;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.talrera.bean.account.Account;
import com.talrera.bean.im.Message;
import com.talrera.bean.im.RewardWindow;
import com.talrera.bean.other.BaseEntity;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.SoftBean;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.bean.wawajiLive.RoomInfo;
import com.talrera.common.share.core.ShareRespond;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.StatusBarUtil;
import com.talrera.net.Tcallback;
import com.talrera.net.im.IMClient;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.NetWorkSpeedUtils;
import com.talrera.util.SensitiveWordsUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.SoftInputHelper;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * ================================================
 * 娃娃机房间
 * ================================================
 */
@Deprecated
public class WaWaLiveRoomQGActivity extends BaseActivity2 {

    /**
     * Empty on purpose: RewardWindow events reach this room but are ignored.
     */
    @Override
    public void onEventMainThread(RewardWindow response) {

    }

    /**
     * Created in initData and stopped in releaseResources. It stays null if initData returned
     * early, and the null check in release covers that case.
     */
    private NetWorkSpeedUtils netSpeedUtils;
    /**
     * onCreate fills this from saved state before super.onCreate runs. initData falls back to the
     * "info" intent extra only while it is still null.
     */
    public WaWaListInfo info;
    /**
     * Replaced on each showChatInput call, so releaseResources clears only the latest helper.
     */
    private SoftInputHelper softInputHelper;
    @BindView(R.id.kw)
    EditText etChat;            //输入框
    @BindView(R.id.agb)
    TextView tvSend;             //发送按钮
    @BindView(R.id.uj)
    LinearLayout llChatBottom;   //底部发送区
    @BindView(R.id.ak5)
    FrameLayout videoContainerBig;

    /**
     * Trimmed copy of the input, kept current by afterTextChanged and emptied after a send.
     */
    private String chatText;
    /**
     * Restored from the "startBajiTime" bundle key. The value saved under that key comes from the
     * fragment, not from this field.
     */
    public long startBajiTime = 0;
    /**
     * All of its pending callbacks and messages are dropped by releaseResources.
     */
    private Handler handler = new Handler();
    /**
     * Holds the negation of the last SoftBean isShow value. It is true while the chat bar is open
     * and reset to false after a send.
     */
    public boolean isChatClose;   //聊天栏Close

    /**
     * Static, so every instance shares it. exitRoom sets it back to true.
     */
    public static boolean canScroll = true;//是否可以滚动屏幕

    @Override
    protected int getLayoutId() {
        return R.layout.be;
    }

    @Override
    protected void initData() {
        // Earlier HD room state is cleared before this screen chooses its own room type.
        App.cleanWaWaRoom(GameState.RoomType.HD);

        // Full-screen phones get HD_BIG, others get HD. MyContext.gameState is static and is also
        // read by onBackPressed.
        MyContext.gameState.roomType = App.isFullScreenPhone ? GameState.RoomType.HD_BIG : GameState.RoomType.HD;

        // 取数据
        if (info == null) {
            info = (WaWaListInfo) getIntent().getSerializableExtra("info");
        }

        // Without room info there is nothing to show, so the screen closes before any fragment,
        // guide or speed display is created.
        if (info == null) {
            finish();
            return;
        }
        StatusBarUtil.setStatusBarTextColor(getWindow(), false);// 修改状态栏字体颜色
        // 替换 WaWaFragment
        WaWaFragment fragment = WaWaFragment.newInstance(info);
        // commitAllowingStateLoss lets the replace go ahead even after state was saved. The "wawa"
        // tag is how exitRoom, onNewIntent and onSaveInstanceState find this fragment again.
        getSupportFragmentManager().beginTransaction().replace(R.id.ak5, fragment, "wawa").commitAllowingStateLoss();

        showGuideIfNeeded();

        netSpeedUtils = NetWorkSpeedUtils.newInstance(this);
        netSpeedUtils.startShowNetSpeed();

        APPUtils.checkAccount();
    }

    /**
     * Called from both exitRoom and onDestroy, so it runs twice on a normal exit. The null checks
     * and removeCallbacksAndMessages(null) allow that.
     */
    private void releaseResources() {
        if (softInputHelper != null) {
            softInputHelper.clear();
        }
        handler.removeCallbacksAndMessages(null);
        if (netSpeedUtils != null) {
            netSpeedUtils.stopCheckNetSpeed();
        }
    }

    /**
     * 发送聊天
     */
    private void sendChatMessage() {

        // chatText is already trimmed, so input made only of spaces counts as empty here.
        if (TextUtils.isEmpty(chatText)) {
            ToastUtil.showToast(this, R.string.c5);
            return;
        }

        String nick = App.myAccount.data.getNick();
        // A flagged nickname also blocks the send. A null nick is checked as an empty string.
        boolean nickContains = SensitiveWordsUtils.contains(nick == null ? "" : nick);

        if (nickContains) {
            ToastUtil.showToast(this, getString(R.string.hb));
            return;
        }

        boolean chatTextContains = SensitiveWordsUtils.contains(chatText);

        if (chatTextContains) {
            ToastUtil.showToast(this, "聊天内容包含垃圾信息");
            return;
        }
        Message message = new Message();
        // The sender id is the user id with "@mk" added, so user 42 becomes "42@mk".
        message.from = App.myAccount.data.user_id + "@" + "mk";
        message.to = "live_route.mk";
        message.message_id = APPUtils.getRandomCharAndNumr(8);
        message.body = chatText;
        message.nick = App.myAccount.data.nick;
        message.newstype = "text";
        message.type = "groupchat";
        // Concatenating with "" turns whatever getRoomId returns into a string.
        message.roomid = info.getRoomId() + "";
        message.exceptUser = App.myAccount.data.user_id;
        IMClient.getIns().sendObject(message);

        // Besides the IMClient send, the same object is posted on EventBus so local subscribers
        // receive it too.
        EventBus.getDefault().post(message);
        // Both the cache and the field are cleared. setText("") also fires afterTextChanged
        // through the binding, which would leave chatText empty anyway.
        chatText = "";
        etChat.setText("");

        // After a send, the bar and keyboard close just as in the hide branch of the SoftBean
        // handler.
        isChatClose = false;
        APPUtils.hideInputMethod(this);
        llChatBottom.setVisibility(View.GONE);
    }

    private void showGuideIfNeeded() {

        // Clamp machines show their guide once per user. The MMKV key is the user id plus
        // "guide_clamp", it defaults to true, and it is written false right after showing. The
        // sticky WaWaJiGuide event is posted whether or not the guide appeared.
        if ("clamp".equals(info.machineType)) {
            if (MMKV.defaultMMKV().decodeBool(App.myAccount.data.user_id + "guide_clamp", true)) {
                ClampGuideFrag.newInstance().showAllowingLoss(getSupportFragmentManager(), null);
                MMKV.defaultMMKV().encode(App.myAccount.data.user_id + "guide_clamp", false);
            }
            EventBus.getDefault().postSticky(new EventTypes.WaWaJiGuide());
        } else {
            // For other machines the flag is only read here, never cleared. When this guide is
            // shown, this method posts no WaWaJiGuide event.
            if (MMKV.defaultMMKV().decodeBool(App.myAccount.data.user_id + "is_show_guide", true)) {
                WaWaRoomGuideFragment.newInstance(0).showAllowingLoss(getSupportFragmentManager(), null);
            } else {
                EventBus.getDefault().postSticky(new EventTypes.WaWaJiGuide());
            }
        }

    }

    /**
     * 退出房间
     */
    private void exitRoom() {
        // The null check covers the case where no fragment with the "wawa" tag exists.
        WaWaFragment waWaFragment = (WaWaFragment) getSupportFragmentManager().findFragmentByTag("wawa");

        if (waWaFragment != null) {
            waWaFragment.handleMusicRelease();
        }

        releaseResources();
        APPUtils.checkAccount();
        // The server is told about the exit without waiting. The callback is empty,
        // acceptNullData(true) is set, and finish runs right after the request is queued.
        retrofit.create(IWawaMVP.Model.class).outRoom(App.myAccount.data.sid, info.getRoomId() + "").enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> jsonObjectBaseEntity, int arg1) {

            }
        }.acceptNullData(true));

        canScroll = true;

        // Posts the integer 1003 as an event for subscribers that take Integer.
        EventBus.getDefault().post(1003);

        finish();

    }

    @Override
    public void onBackPressed() {

        // Outside a game, the room is left at once. During a game, a two-button dialog asks first
        // and each choice is written to the log.
        if (!MyContext.gameState.isWholePlaying()) {
            exitRoom();
        } else {//游戏中
            DialogUtils.showTwoBtnSimpleDialog(this, "游戏中退出会直接下爪哦", "取消", "退出", new DialogUtils.IDialogSelect() {
                @Override
                public void onSelected(EasyDialog dialog, int i) {
                    String enterRemind;
                    dialog.dismissDialog();
                    // Index 1 is exit and 0 is cancel. Index 2 is logged as closing the dialog,
                    // and any other index logs an empty string.
                    if (i == 1) { //退出房间
                        exitRoom();
                        enterRemind = "：点击退出";
                    } else if (i == 0) {//取消
                        enterRemind = "游戏中退出房间提示弹窗" + "：点击取消";
                    } else if (i == 2) {//关闭
                        enterRemind = "游戏中退出房间提示弹窗" + "：点击关闭";
                    } else {
                        enterRemind = "";
                    }
                    LogService.writeLog(App.mContext, enterRemind);
                }
            });
            // Written right after the dialog is requested, so the "shown" entry comes before any
            // selection entry.
            String enterRemind = "弹出" + "游戏中退出房间提示弹窗";
            LogService.writeLog(App.mContext, enterRemind);
        }
    }

    @OnClick({R.id.agb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agb:// 发送
                sendChatMessage();
                // When ENABLE_DATA_DOT is on, the analytics event is recorded on every send click,
                // even when sendChatMessage rejected the text.
                if (AppConfig.ENABLE_DATA_DOT)
                    MobclickAgent.onEvent(this, "room_news");
                break;
        }
    }

    @OnTextChanged(value = R.id.kw, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Called on each text change by the generated binding, so chatText always holds the
        // trimmed current input.
        chatText = s.toString().trim();
    }

    public void onEventMainThread(SoftBean response) {
        if (response == null) return;
        boolean show = response.isShow();
        // isShow false opens the bar and keyboard, and true hides them.
        if (!show) {
            llChatBottom.setVisibility(View.VISIBLE);
            showChatInput(etChat);
            isChatClose = !show;
        } else {
            isChatClose = !show;
            APPUtils.hideInputMethod(this);
            llChatBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 显示弹幕输入键盘
     */
    private void showChatInput(final EditText et) {
        // Focus is enabled and requested first, so showSoftInput has a focused view to target.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        softInputHelper = new SoftInputHelper(this);
        softInputHelper.setKeyboardListener(new SoftInputHelper.OnKeyboardListener() {
            @Override
            public void onKeyboard(boolean show, int height) {
                if (show) {
                    // While the keyboard shows, the bar is lifted by its height with zero
                    // duration, so it sits on top of it at once. When the keyboard hides, the bar
                    // animates back to 0 with the default duration.
                    llChatBottom.animate().translationY(-height).setDuration(0).start();
                } else {
                    llChatBottom.animate().translationY(0).start();
                }
            }
        });
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flag value 1 is InputMethodManager.SHOW_IMPLICIT.
        imm.showSoftInput(et, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Saved state is read before super.onCreate, so info, the start time and the static
        // App.myAccount are set before the base class runs. Nothing is restored when the bundle
        // has no "info".
        if (savedInstanceState != null) {
            Serializable serializable = savedInstanceState.getSerializable("info");
            if (serializable != null) {
                info = (WaWaListInfo) serializable;
                startBajiTime = savedInstanceState.getLong("startBajiTime");
                App.myAccount = (Account) savedInstanceState.getSerializable("Account");
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A data URI reloads the fragment with the current info. Otherwise the new intent's info
        // is used, with its start flag taken from the "start" extra. For example, start=true gives
        // restoreStatus 3 and false gives 0.
        Uri uri = intent.getData();
        if (uri != null) {
            ((WaWaFragment) getSupportFragmentManager().findFragmentByTag("wawa")).L2(info);
        } else {
            WaWaFragment waWaFragment = (WaWaFragment) getSupportFragmentManager().findFragmentByTag("wawa");
            // This local shadows the field, so the activity's own info is not replaced by the new
            // intent.
            WaWaListInfo info = (WaWaListInfo) intent.getSerializableExtra("info");
            boolean isStart = intent.getBooleanExtra("start", false);
            info.setStart(isStart);
            info.restoreStatus = info.isStart() ? 3 : 0;
            waWaFragment.L2(info);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs even after exitRoom already released resources.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Everything sits inside a catch-all. If the fragment lookup or cast throws,
        // super.onSaveInstanceState is not reached either.
        try {
            outState.putSerializable("info", info);

            WaWaFragment waWaFragment = (WaWaFragment) getSupportFragmentManager().findFragmentByTag("wawa");
            // Written under the key that onCreate reads back into startBajiTime.
            outState.putLong("startBajiTime", waWaFragment.N0);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }

    }

    /**
     * Opens the room only after the server verifies it. A context that is not a BaseActivity does
     * nothing, and a callback status of 0 or below stops before the intent is built.
     */
    public static void start(Context context, final WaWaListInfo info) {

        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getApi()
                    .verifyRoom(info.getRoomId(), info.getDollId() + "")
                    .enqueue(new Tcallback<BaseEntity<RoomInfo>>() {
                        @Override
                        public void onCallback(BaseEntity<RoomInfo> roomInfoBaseEntity, int status) {
                            if (status <= 0) {
                                return;
                            }
                            Intent intent = new Intent(context, WaWaLiveRoomQGActivity.class);
                            intent.putExtra("info", info);
                            context.startActivity(intent);
                        }
                    }.acceptNullData(true));
        }
    }

    public void onEventMainThread(ShareRespond response) {
        if (response == null) return;

        // Codes 1 to 3 show success, cancel and failure. Codes 4 and 5 share one error toast, and
        // other codes show nothing.
        switch (response.code) {
            case 1:  //成功
                ToastUtil.showToast(this, "分享成功");
                break;
            case 2:  //取消
                ToastUtil.showToast(this, "分享取消");
                break;
            case 3:  //失败
                ToastUtil.showToast(this, "分享失败");
                break;
            case 4:
            case 5:
                ToastUtil.showToast(this, "分享出现错误");
                break;
        }
    }

}
