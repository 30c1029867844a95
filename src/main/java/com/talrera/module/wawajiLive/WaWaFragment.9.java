package com.talrera.module.wawajiLive;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;
import com.talrera.bean.coin.QuickPayInfo;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.FlipCardInfo;
import com.talrera.bean.wawajiLive.BajiResultInfo;
import com.talrera.bean.wawajiLive.PlayTypeEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.appeal.AppealActivity;
import com.talrera.module.chipCompose.ComposeDollDialog;
import com.talrera.module.chipCompose.IChipComposeListener;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.common.AppealDialog;
import com.talrera.module.fanshang.FanShangDialog;
import com.talrera.module.selfshang.FlipCardResultV2Dialog;
import com.talrera.net.DollService;
import com.talrera.repository.AppExecutors;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.LimitTimer;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.CircleClock;
import com.talrera.view.CustomPopWindow;
import com.talrera.view.TransImageview;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;
import com.talrera.wawaji.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {

    @BindView(R.id.ha)
    ConstraintLayout clAddress;
    @BindView(R.id.iz)
    ConstraintLayout clWelfare;
    @BindView(R.id.kl)
    DanmakuView danMuView;
    @BindView(R.id.qa)
    ImageView ivAddressButton;
    @BindView(R.id.r3)
    ImageView ivCamera;
    @BindView(R.id.a67)
    ImageView rlJiantou;
    @BindView(R.id.a7z)
    RecyclerView rvPeople;  // 房间活跃用户列表
    @BindView(R.id.a9a)
    CircleClock settleClock;  // 结算时钟
    @BindView(R.id.ak4)
    TextView tvMachineDownTip;
    @BindView(R.id.apz)
    TXCloudVideoView txVideoView;
    // 底部主题图
    @BindView(R.id.are)
    TransImageview vThemeBottom;
    // 顶部主题图
    @BindView(R.id.arg)
    TransImageview vThemeTop;


    private Handler handler;
    private Handler delayHandler;
    private GiftListDialog giftListDialog;
    private GameState gameState;
    private SuccessFailDialogFragment successDialog;

    private Drawable bottomDrawable, bottomIconDrawable, leftDrawable, clampDrawable;

    private LimitTimer limitTimer;
    private boolean isBajiPending;


    private V2TXLivePlayer livePlayer;//直播播放器


    // 房间信息（正常数据）
    private EnterRoomInfo.RoomInfo roomInfo;
    private EnterRoomInfo enterRoomInfo;
    // 道具翻牌 信息
    private FlipCardInfo flipCardInfo;
    private CustomPopWindow popWindow;


    private PlayTypeEntity playType; //玩法说明数据
    private Map<String, Bitmap> bitmapCache, bitmapCacheB;//资源图片缓存对象

    public BajiResultInfo bajiResultInfo;
    private QuickPayInfo.FastData fastData;
    private AdServiceInfo.AdServiceInnerInfo adInfo;
    public String shareType;
    private BajiQueryDialog bajiQueryDialog;
    private AppealDialog appealDialog;


    private String catchId;
    private long enterTime, lastActionTime;
    private int clipState;
    private boolean isSettleShown;
    private boolean danMuOpen;// 弹幕是否显示
    private boolean hasPendingDialogResult;
    private boolean isCatching;
    private boolean isPlaying;
    private boolean isPaused;
    private boolean isAutoPlay;
    /**
     * Starts true; the arrow button toggles it and swaps its icon.
     */
    private boolean isAutoPlay2 = true;
    private final int presetValue;
    boolean isFrontCamera;
    boolean isFirstLoad;
    public boolean isResume;

    /**
     * Any subscription event tries to start a game; EventBus calls this method on the main thread.
     */
    public void onEventMainThread(EventTypes.SubscribeGame event) {
        tryStartGame();
    }


    @Override
    public void onClickRightBtn(int index, DialogFragment dialog) {
        // 娃娃机被拔下，直接退出
        if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
            exitGame();
            return;
        }

        // Index 2 only shares for result dialogs of these two types; from any other dialog it does
        // nothing and does not fall through to starting a game.
        if (index == 2) {
            if (dialog instanceof SuccessFailDialogFragment || dialog instanceof FlipCardResultV2Dialog) {
                shareType = "catch";
                shareScreenshot();
            }
            return;
        }

        if (index == 4) {// 分享娃娃机
            shareType = "catch";
            shareWebLink();
            return;
        }

        if (index == 5) {
            showBoxBuy(0);
            return;
        }


        if (index == 7) {
            // Choosing a style is allowed once per pending result; a repeat tap only shows a
            // toast.
            if (hasPendingDialogResult) {
                ToastUtil.show("您已选款成功，无需再次选款");
            } else {
                // 弹出选择商品弹窗
                giftListDialog = GiftListDialog.newInstance(false, catchId, roomInfo.dollId);
                giftListDialog.setTotalTradingValue(enterRoomInfo.roomInfo.totalTradingValue);
                giftListDialog.setOnDismissListening(this::clearGiftListDialog);
                giftListDialog.showAllowingLoss(getChildFragmentManager(), null);
            }
            return;
        }

        // 开始游戏
        {
            LogUtil.dx("结果弹窗-开始游戏");
            // After a successful chip result, the dismissal logic waits until the fly animation
            // finishes, so the next game does not begin while the chip is still animating.
            if (null != successDialog && successDialog.isSuccessChip) {
                dismissAllDialogs();
                playChipFlyAnimation(new IChipComposeListener() {
                    @Override
                    public void finished() {
                        onResultDialogDismissed(dialog);
                    }
                });
                return;
            }
            onResultDialogDismissed(dialog);
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogService.writeLogx("channel 直播间被创建" + (savedInstanceState != null));
        // Registration is skipped when the fragment is recreated from saved state, and a second
        // register is avoided; onDestroy unregisters without this check, so it runs even when this
        // branch was skipped.
        if (savedInstanceState == null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        LogService.writeLogx("channel  直播间开始销毁");
        resetGame();
        dismissDialogs();
        // The player is stopped before its video view is destroyed.
        livePlayer.stopPlay();
        txVideoView.onDestroy();
        fastData = null;
        handleMusicRelease();

        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        cancelNewUserTipAnimation();

        // One failure inside this block skips every later step in it, including cancelTimer.
        try {
            APPUtils.recycle(rvPeople);
            bottomDrawable = null;
            bottomIconDrawable = null;
            leftDrawable = null;
            clampDrawable = null;
            vThemeBottom.setMyDrawable(null);
            vThemeTop.setMyDrawable(null);
            for (Map.Entry<String, Bitmap> entry : bitmapCache.entrySet()) {
                if (entry.getValue() != null && !entry.getValue().isRecycled()) {
                    entry.getValue().recycle();
                }
            }
            for (Map.Entry<String, Bitmap> entry : bitmapCacheB.entrySet()) {
                if (entry.getValue() != null && !entry.getValue().isRecycled()) {
                    entry.getValue().recycle();
                }
            }
            cancelTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 在后台线程中释放弹幕控件
        if (danMuView != null) {
            // The danmaku view is released on a disk-IO thread, and the field is also set to null
            // from that thread.
            AppExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    danMuView.release();
                    danMuView = null;
                }
            });
        }
        // If room data never arrived, the null access is caught and the leave event is not sent.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("goods_id", this.enterRoomInfo.roomInfo.dollId);// 商品id
            map.put("goods_name", this.enterRoomInfo.roomInfo.name); // 商品名称
            map.put("machine_id", this.enterRoomInfo.roomInfo.machineId); // 机器id
            map.put("unit_price", this.enterRoomInfo.roomInfo.price); // 单价
            map.put("event_unit", "乐币");

            // Integer division truncates, e.g. 125 900 ms gives 125 s.
            long dTime = (System.currentTimeMillis() - enterTime) / 1000;
            map.put("event_duration", dTime); // 停留时长（秒）

            APPUtils.eventPoint("gaming_leave", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are only forwarded once the danmaku view is prepared.
        if (danMuView != null && danMuView.isPrepared()) {
            danMuView.pause();
        }
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (danMuView != null && danMuView.isPrepared()) {
            danMuView.resume();
        }
        isResume = true;

        // Called on every resume with -1 as the local time.
        showBajiQueryDialog(-1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the settlement UI as on screen between onStart and onStop.
        isSettleShown = true;
        // The video is unpaused only when isFirstLoad is false. The flag is cleared after
        // updateBgMusic reads it, so only the first start after it is set passes true.
        if (!isFirstLoad) {
            setVideoPaused(false);
        }
        updateBgMusic(isFirstLoad);
        isFirstLoad = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        setVideoPaused(true);
        handleMusicRelease();
        isSettleShown = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true for every event keeps the gesture, so the matching UP or CANCEL always
        // arrives and sends ButtonRelease.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtil.d("channel:" + (SystemClock.elapsedRealtime() - lastActionTime));
            setPressedState(view, 0);
            switch (view.getId()) {
                case R.id.qz:
                    playEffectSound(0);
                    control("MoveDown");
                    break;
                case R.id.sh:
                    // Without a network or IM connection the catch press is consumed without
                    // catching, but the following release still sends ButtonRelease.
                    if (!APPUtils.isNetworkAvailable(App.mContext) || !IMClient.getIns().isIMConnected()) {
                        return true;
                    }
                    finishCatch(false);
                    break;
                case R.id.th:
                    playEffectSound(0);
                    control("MoveLeft");
                    break;
                case R.id.v5:
                    playEffectSound(0);
                    control("MoveRight");
                    break;
                case R.id.w1:
                    playEffectSound(0);
                    control("MoveUp");
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // elapsedRealtime is monotonic, so the gap logged on the next press is not affected by
            // wall-clock changes.
            lastActionTime = SystemClock.elapsedRealtime();
            // This records the last released button, whichever control it was.
            clipState = view.getId();
            setPressedState(view, 1);
            control("ButtonRelease");
        }
        return true;
    }

    @OnClick({2131297476, 2131297493, 2131296911, 2131296917, 2131296910, 2131297451, 2131297115, 2131297153,
            2131297464, 2131296923, 2131296387, 2131296619, 2131296942, 2131297070, 2131297028, 2131296930, 2131296883,
            2131297103, 2131296610, 2131296884, 2131296560, 2131296568})
    @Optional // 允许绑定的 ID 在布局中不存在
    public void onViewClicked(View v) {
        String strCamera = "";

        switch (v.getId()) {
            case R.id.a5u: // 开始游戏
                if (GuestHelper.interceptClick(activity)) return;

                // The start button does nothing unless the game is paused.
                if (isPaused) {
                    if (roomInfo != null && roomInfo.dollType == 2) { // 体验房间的特殊情况
                        // In a trial room (dollType 2) a zero trial count blocks the start. The
                        // first start shows a confirmation and sets isPlaying before the user
                        // answers, so later taps start directly even if that first dialog was
                        // cancelled.
                        if (roomInfo.trialLimitNum == 0) {
                            ToastUtil.showToast(activity, "您今日体验次数用完了，明天再玩吧");
                        } else if (isPlaying) {
                            startGame();
                        } else {
                            isPlaying = true;
                            DialogUtils.showEMTip(activity, new DialogUtils.IDialogSelect() {
                                @Override
                                public void onSelected(EasyDialog dialog, int btn) {
                                    if (btn == 1) {
                                        startGame();
                                    }
                                }
                            });
                        }
                    } else {
                        startGame();
                    }
                }
                break;

            case R.id.j8:
                // Ignored while the settlement clock is counting.
                if (settleClock.isCounting())
                    return;
                playEffectSound(0);
                showPutDollDialog();
                break;
            case R.id.iz:
                if (adInfo == null) {
                    return;
                }
                APPUtils.jumpUrl(activity, adInfo.link);
                break;


            case R.id.qb:
                clAddress.setTag(false);
                setControlsEnabled(false);
                break;
            case R.id.qc:
                ivAddressButton.setSelected(!ivAddressButton.isSelected());
                toggleAnnounce();
                break;

            case R.id.r2://快充
                if (GuestHelper.interceptClick(activity)) return;
                startActivity(new Intent(activity, BuyCoinNewActivity.class));
                if (AppConfig.ENABLE_DATA_DOT) {
                    MobclickAgent.onEvent(getContext(), "room_coin");
                }
                break;

            case R.id.r3://切换摄像头
                playEffectSound(0);
                if (isCatching) {
                    strCamera = "游戏中";
                }
                try {
                    // Activated means the next stream is the front one (sid2). Otherwise the top
                    // view plays gameSid during a game and sid1 outside one.
                    if (ivCamera.isActivated()) {
                        livePlayer.startLivePlay(enterRoomInfo.roomInfo.sid2);
                        strCamera = strCamera + "切换到前置摄像头";
                    } else {
                        livePlayer.startLivePlay(gameState.isPlaying() ? enterRoomInfo.roomInfo.gameSid : enterRoomInfo.roomInfo.sid1);
                        strCamera = strCamera + "切换到顶部摄像头";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Icon and flag flip even if startLivePlay threw, so they can get out of step with
                // the stream actually playing.
                ivCamera.setActivated(!ivCamera.isActivated());
                isFrontCamera = !isFrontCamera;
                if (AppConfig.ENABLE_DATA_DOT) {
                    MobclickAgent.onEvent(getContext(), "room_video");
                }
                if (!TextUtils.isEmpty(strCamera)) {
                    LogUtil.d(strCamera);
                    LogService.writeLog(App.mContext, strCamera);
                }
                break;
            case R.id.r9://点击弹出聊天窗口
                if (GuestHelper.interceptClick(activity)) return;
                ChatDialog.newInstance(enterRoomInfo.roomInfo.roomId, limitTimer).showAllowingLoss(getChildFragmentManager(), null);
                break;

            case R.id.rm: // 收藏
                toggleCollect();
                break;
            case R.id.rz:
                if (gameState.isWholePlaying())
                    break;

                if (roomInfo == null) {
                    return;
                }
                // A flip-reward room (catchType 6) is checked before the mix and catch-type
                // branches and takes priority over them.
                if (enterRoomInfo.roomInfo.catchType == 6) {
                    // 翻转赏房间
                    FanShangDialog.newInstance(enterRoomInfo.roomInfo).showAllowingLoss(getChildFragmentManager(), null);
                    break;
                }

                // A mixed room without automatic selection opens the list in browse mode, with no
                // catch id.
                if (roomInfo.isMix == 1 && roomInfo.roomAutoSelect == 0) {
                    GiftListDialog listDialog = GiftListDialog.newInstance(true, null, enterRoomInfo.roomInfo.dollId);
                    listDialog.setTotalTradingValue(enterRoomInfo.roomInfo.totalTradingValue);
                    listDialog.show(getChildFragmentManager(), null);
                } else {
                    if (roomInfo.catchType == 3) {
                        GiftBoxDollDialog.newInstance(enterRoomInfo.roomInfo.dollId).showAllowingLoss(getChildFragmentManager(), "");
                    } else if (roomInfo.catchType == 8) {
                        // 道具翻牌
                        showFlipCardDialog(-1, 0);
                    } else {
                        EventBus.getDefault().post(1007);
                        EventBus.getDefault().post(1005);
                    }
                }

                if (AppConfig.ENABLE_DATA_DOT) {
                    MobclickAgent.onEvent(getContext(), "room_detail");
                }
                break;
            case R.id.ua: // 玩法说明
                if (gameState.isWholePlaying())
                    break;
                if (roomInfo == null) {
                    return;
                }
                if (playType != null && !TextUtils.isEmpty(playType.describe)) {
                    LivePlayShowDialog.newInstance(playType).showAllowingLoss(getChildFragmentManager(), null);
                } else {
                    ToastUtil.showToast(activity, "该台娃娃机尚未配置玩法说明!");
                }
                break;
            case R.id.vg://设置
                WaWaSettingsDialog.newInstance(isAutoPlay, danMuOpen).showAllowingLoss(getChildFragmentManager(), null);
                break;
            case R.id.wf:
                clWelfare.setTag(false);
                setWatchMode(false);
                break;
            case R.id.wr://申诉
                if (GuestHelper.interceptClick(activity)) return;
                // The flow key is read before the trial and double-click checks; a key of "0"
                // means no appeal dialog is opened mid-game.
                String curFlowKey = gameState.getFlowKey(gameState.gameInfo);
                if (roomInfo != null && roomInfo.dollType == 2) {
                    ToastUtil.showToast(activity, "体验机器不支持申诉");
                    return;
                }
                // Taps closer than 1000 ms apart are dropped.
                if (NoFastClickUtils.isFastClickNoDelay(1000)) {
                    return;
                }
                if (gameState.isWholePlaying()) {
                    if (!TextUtils.equals(curFlowKey, "0")) {
                        // One appeal per game flow; a repeat for the same flow only shows a toast.
                        if (TextUtils.equals(gameState.appealedFlow, curFlowKey)) { // 已经申诉过了
                            ToastUtil.show("本局游戏已经申诉过了");
                        } else {
                            appealDialog = AppealDialog.newInstance(curFlowKey, enterRoomInfo.roomInfo.roomId);
                            appealDialog.setOnDismissListening(this::clearAppealDialog);
                            appealDialog.showAllowingLoss(getChildFragmentManager(), null);
                        }
                    }
                } else {
                    AppealActivity.start(activity, null, enterRoomInfo.roomInfo.roomId, enterRoomInfo.roomInfo.machineId);
                    if (AppConfig.ENABLE_DATA_DOT) {
                        MobclickAgent.onEvent(getContext(), "room_service");
                    }
                }
                break;
            case R.id.xs://关闭
                activity.onBackPressed();
                break;
            case R.id.a67:
                isAutoPlay2 = !isAutoPlay2;
                rlJiantou.setImageResource(isAutoPlay2 ? R.drawable.a5h : R.drawable.a5c);
                break;
            case R.id.a6z:
                notifyChatClosed();
                break;
            case com.talrera.wawaji.R.id.hl:
                // Composing is blocked during a game and throttled to one open per 1000 ms.
                if (gameState.isPlaying())
                    return;
                if (NoFastClickUtils.isFastClickNoDelay(1000))
                    return;
                ComposeDollDialog composeDollDialog = ComposeDollDialog.newInstance(enterRoomInfo.roomInfo.dollId);
                composeDollDialog.showAllowingLoss(getChildFragmentManager(), null);
                break;
            case com.talrera.wawaji.R.id.ht: //道具翻牌
                loadFlipCardData(true, true);
                break;
            case com.talrera.wawaji.R.id.cw:
                popWindow = new CustomPopWindow.PopupWindowBuilder(activity).setView(R.layout.nt)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .create()
                        .showAsDropDown(this.getView().findViewById(R.id.c3));
                break;
        }
    }

    public void showBajiQueryDialog(long localTime) {
        // shouldWait swallows exactly one call: the first call after it is set only clears it and
        // shows nothing, and the next call takes the normal path.
        if (bajiResultInfo.shouldWait) {
            bajiResultInfo.shouldWait = false;
            return;
        }

        if (!TextUtils.isEmpty(bajiResultInfo.bajiOrderId)) {

            // A pending result resets the stored result instead of opening the query overlay.
            if (isBajiPending) {
                resetBajiResult();
                return;
            }

            // At most one query overlay is created per field value; later calls while it is set do
            // not stack a second dialog.
            if (bajiQueryDialog == null) {
                LogUtil.dx("出现：霸机查询蒙层");
                bajiQueryDialog = BajiQueryDialog.newInstance(bajiResultInfo.tempOrderId, localTime, bajiResultInfo.needRectify);
                bajiQueryDialog.setOnDismissListening(this::onPopupClosed);
                bajiQueryDialog.showAllowingLoss(getChildFragmentManager(), null);
            }
        } else {
            // An empty order id dismisses any open overlay; the field itself is not cleared here.
            if (bajiQueryDialog != null) {
                bajiQueryDialog.dismissAllowingStateLoss();
            }
        }
    }

    public void showEnterDialog() {
        if (gameState.isWholePlaying())
            return;
        // roomInfo must be non-null here; only catchType 6 and 8 rooms show an entry dialog, and
        // all others show nothing.
        if (roomInfo.catchType == 6) {
            FanShangDialog.newInstance(enterRoomInfo.roomInfo).showAllowingLoss(getChildFragmentManager(), null);
        } else if (roomInfo.catchType == 8) {
            showFlipCardDialog(-1, 0);
        }
    }

    // 该数据只作为日志使用
    public String cacheLogFlow;

    /**
     * 把日志数据发送到服务器
     */
    public void sendGameLog(int type, String content) {
        // Logs are sent only when a log flow id is cached. Code 403 is ignored, empty data is
        // accepted, and the reply is discarded.
        if (!TextUtils.isEmpty(cacheLogFlow)) {
            List<Integer> ignoreCodes = new ArrayList<>();
            ignoreCodes.add(403);

            App.mContext.retrofit.create(DollService.class)
                    .sendGameLog(cacheLogFlow, type, content)
                    .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                        @Override
                        public void onCallback(BaseEntity<JSONObject> response, int code) {
                        }
                    }.acceptNullData(true).setIgnoreCode(ignoreCodes));
        }
    }
}
