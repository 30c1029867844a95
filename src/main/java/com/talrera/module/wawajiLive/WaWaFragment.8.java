package com.talrera.module.wawajiLive;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talrera.bean.FreeRoomInfo;
import com.talrera.bean.account.Account;
import com.talrera.bean.coin.HoldMachine;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.coin.QuickPayInfo;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.FlipCardInfo;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.bean.wawajiLive.AudienceBaseInfo;
import com.talrera.bean.wawajiLive.BajiResultInfo;
import com.talrera.bean.wawajiLive.GiveUpKeepEntity;
import com.talrera.bean.wawajiLive.NoviceHoldMachine;
import com.talrera.bean.wawajiLive.PlayTypeEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.talrera.dialog.BlindBoxDialog;
import com.talrera.dialog.QuickRechargeDialog;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.SmallBajiDialog;
import com.talrera.module.dolls.dollsorder.CommitOrderActivity;
import com.talrera.module.fanshang.FanShangDialog;
import com.talrera.net.DollService;
import com.talrera.repository.AppDatabase;
import com.talrera.repository.PlayGuide;
import com.talrera.service.LogService;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.CircleClock;
import com.talrera.view.LongPressView;
import com.talrera.view.dialog.BalanceInsufficientDialog;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;
import com.talrera.wawaji.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ui.TXCloudVideoView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {

    @BindView(R.id.apz)
    TXCloudVideoView txVideoView;
    @BindView(R.id.dv)
    LongPressView bnClamp1;
    @BindView(R.id.dw)
    LongPressView bnClamp2;
    @BindView(R.id.a7z)
    RecyclerView rvPeople;
    @BindView(R.id.ht)
    ConstraintLayout clFlip;
    @BindView(R.id.j8)
    ConstraintLayout clockFrame;
    @BindView(R.id.vh)
    ImageView ivSettle;
    @BindView(R.id.a9a)
    CircleClock settleClock;
    @BindView(R.id.ai8)
    TextView tvFpj;
    @BindView(R.id.ai9)
    TextView tvFpjCount;
    @BindView(R.id.w1)
    ImageView ivUp;
    @BindView(R.id.v5)
    ImageView ivRight;
    @BindView(R.id.qz)
    ImageView ivBottom;
    @BindView(R.id.th)
    ImageView ivLeft;
    @BindView(R.id.sh)
    ImageView ivGo;
    @BindView(R.id.aen)
    TextView tvAnimation;
    @BindView(R.id.ak4)
    TextView tvMachineDownTip;
    private AudienceAdapter audienceAdapter;
    private List<AudienceBaseInfo.AudienceUser> audienceList = new ArrayList<>();
    private EnterRoomInfo enterRoomInfo;
    private EnterRoomInfo.RoomInfo roomInfo;
    private GiftListDialog giftListDialog;
    private SuccessFailDialogFragment successDialog;
    private SuccessFailDialogFragment failDialog;
    private QuickPayInfo.FastData fastData;
    private QuickRechargeDialog quickRechargeDialog;
    private PlayTypeEntity playType;
    private SuccessFailDialogFragment bajiDialog;
    private NoviceHoldMachine noviceMachine;
    private SmallBajiDialog smallBajiDialog;
    private String chipImgUrl = "";
    private List<PurchaseEntity> purchaseList;
    private FlipCardInfo flipCardInfo;
    private boolean isEnterDone;
    final String[] soundFiles = {"caozuodianji.mp3", "xiazhua.mp3", "readygo.mp3", "shibai.mp3", "shengli.mp3"};
    private boolean isRefreshing;
    private boolean isClampEnabled;
    private boolean isAutoPlay;
    private BlindBoxDialog blindBoxDialog;
    private Handler handler;
    private GameState gameState;
    private Handler delayHandler;
    private Runnable timeoutRunnable;
    private V2TXLivePlayer livePlayer;
    private int catchCount2;
    private boolean isAutoMode;
    public BajiResultInfo bajiResultInfo;
    private MutableLiveData<Boolean> queryResultLiveData;
    private boolean isBajiPending;
    private boolean isGameLocked;
    private boolean hasPendingDialogResult;
    private MediaPlayer bgmPlayer;
    private MediaPlayer effectPlayer;
    private boolean pendingState;

    private void setupViews() {
        handler.sendEmptyMessageDelayed(1060, 60000L);
        adjustLayoutForVideoType();
        initSettleClock();
        initRoomInfo();

        rvPeople.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Every item except the last gets a negative right offset of 4dp so avatars
                // overlap. With 3 audience users, positions 0 and 1 are pulled left and position 2
                // keeps its full width. This reads audienceList, so the list must match the
                // adapter data.
                if (parent.getChildAdapterPosition(view) != audienceList.size() - 1) {
                    outRect.right = -UIUtil.dip2px(App.mContext, 4);
                }
            }
        });
        audienceAdapter = new AudienceAdapter(activity, 2131493201, audienceList);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPeople.setLayoutManager(manager);
        rvPeople.setAdapter(audienceAdapter);
        delayHandler.postDelayed(timeoutRunnable, 60000L);
        queryResultLiveData.observe(this, this::onBajiQueryStateChanged);

    }

    /**
     * 更新结算按钮及其倒计时
     */
    private void updateSettleButton(boolean isCurUser, boolean isTipMode, boolean isWatch) {
        boolean shouldHideClock = false;
        boolean isSettleEnabled = true;
        int imageRes = R.drawable.a4y;
        if (gameState.isPlaying()) {
            if (!isCurUser) {
                // While playing, a viewer who is not the current player sees the settle button
                // only in tip mode or when isPutDoll allows it. Watchers need isPutDoll exactly 1,
                // others any value above 0. For example, isPutDoll = 2 hides it for a watcher but
                // shows it for a non-watcher.
                if (!isTipMode && (isWatch ? roomInfo.isPutDoll != 1 : roomInfo.isPutDoll <= 0)) {
                    isSettleEnabled = false;
                }
            } else {
                imageRes = R.drawable.q0;
                if (settleClock.isCounting()) {
                    shouldHideClock = true;
                }
            }
        } else {
            // When no game is in progress, the settle button shows only for isPutDoll == 2.
            isSettleEnabled = roomInfo.isPutDoll == 2;
        }

        ivSettle.setImageResource(imageRes);
        if (isSettleEnabled) {
            showViews(clockFrame);
            // The countdown starts only if there is time left, the clock is not already running,
            // and either isPutDoll is 1 or this user is playing. This keeps repeated refreshes
            // from restarting it.
            if (!shouldHideClock && (roomInfo.isPutDoll == 1 || isCurUser) && roomInfo.callLeftTime > 0 && !settleClock.isCounting()) {
                startCountdown();
            }
        } else {
            hideViews(clockFrame);
        }
    }

    /**
     * 初始化拉流播放器
     */
    private void initPlayer() {
        livePlayer = new V2TXLivePlayerImpl(activity);
        livePlayer.setObserver(new V2TXLivePlayerObserver() {

            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                // Stream errors matter only during a game, where they mark the stream as not
                // playing.
                if (gameState.isPlaying()) {
                    setStreamPlaying(false);
                }
            }
        });
        // Up to 60 reconnection attempts. The last frame is kept on screen instead of being
        // cleared.
        livePlayer.setProperty("maxNumberOfReconnection", 60);
        livePlayer.setProperty("clearLastImage", false);
        livePlayer.setRenderView(txVideoView);
    }

    private void loadBajiItems() {
        if (getContext() == null) {
            return;
        }

        // Detached fragments and guest users skip the request. purchaseList is replaced only on a
        // successful response.
        if (GuestHelper.isGuestMode()) {
            return;
        }
        App.mContext.retrofit.create(DollService.class).reqBajiItem().enqueue(new Tcallback<BaseEntity<HoldMachine>>() {
            @Override
            public void onCallback(BaseEntity<HoldMachine> entity, int code) {
                if (code > 0) {
                    purchaseList = entity.data.list;
                }
            }
        });
    }

    private void showRechargeDialog2() {
        // The quick recharge dialog needs at least one amount price, otherwise the balance dialog
        // is shown. A non-null quickRechargeDialog means one is already up, so a second call does
        // nothing.
        if (fastData != null && fastData.amountPrice != null && !fastData.amountPrice.isEmpty()) {
            if (quickRechargeDialog == null) {
                quickRechargeDialog = QuickRechargeDialog.newInstance(fastData);
                quickRechargeDialog.setOnCloseListener(this::onQuickRechargeDismiss);
                quickRechargeDialog.showAllowingLoss(getChildFragmentManager(), null);
            }
        } else {
            BalanceInsufficientDialog.newInstance().showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    private void savePlayGuide(PlayGuide guide) {
        PlayGuide playGuide = new PlayGuide();
        playGuide.userId = Account.curUid();
        playGuide.playShow = 1;
        playGuide.playTypeId = playType.playTypeId;
        // guide only chooses insert versus update. The stored row is always built fresh from the
        // current user and play type with playShow = 1.
        if (guide == null) {
            AppDatabase.getInstance(App.mContext).playGuideDao().insert(playGuide);
        } else {
            AppDatabase.getInstance(App.mContext).playGuideDao().update(playGuide);
        }
    }

    private void loadFlipCardData(boolean isJointCheck2, boolean isSwitchRoom) {
        // Flip-card data applies only to catchType 8 rooms.
        if (enterRoomInfo.roomInfo.catchType == 8) {
            App.mContext.retrofit.create(DollService.class).reqFlipCardData(enterRoomInfo.roomInfo.roomId, enterRoomInfo.roomInfo.dollId).enqueue(new Tcallback<BaseEntity<FlipCardInfo>>() {
                @Override
                public void onCallback(BaseEntity<FlipCardInfo> entity, int code) {
                    if (code > 0) {
                        flipCardInfo = entity.data;
                        if (!gameState.isPlaying()) {
                            showViews(clFlip);
                        } else {
                            hideViews(clFlip);
                        }
                        // Shown as current/total, for example 2/5.
                        tvFpj.setText(String.format("%d/%d", flipCardInfo.getCurSet(), flipCardInfo.getTotalSet()));
                        tvFpjCount.setText(String.format("奖品数量：%d/%d", flipCardInfo.getLeftNum(), flipCardInfo.getTotalNum()));
                        // With the joint check, switching rooms in a single-set room only shows a
                        // toast. Otherwise a sold-out set, with leftNum 0, either shows the
                        // sold-out dialog or shows the notice and refreshes.
                        if (isJointCheck2) {
                            if (isSwitchRoom) {
                                if (flipCardInfo.getTotalSet() == 1) {
                                    ToastUtil.show("当前仅有一套，您已经在此房间！");
                                } else {
                                    refreshFlipCard();
                                }
                            } else if (flipCardInfo.getLeftNum() == 0) {
                                if (hasNextSet()) {
                                    showSoldOutDialog();
                                } else {
                                    MessageDialog.newInstance().setTitle("当前商品已售罄，已为您切换到下一套商品")
                                            .singleButton()
                                            .setButton("", "知道了")
                                            .hideClose()
                                            .showAllowingLoss(getChildFragmentManager(), null);
                                    refreshFlipCard();
                                }
                            }
                        }

                    }
                }
            });
        }
    }

    private void showSmallBajiDialog(long coutDowntime) {
        // Without a product id or image there is nothing to show, so the round starts directly
        // with the same countdown.
        if (noviceMachine == null || TextUtils.isEmpty(noviceMachine.getProductId()) || TextUtils.isEmpty(noviceMachine.getImage())) {
            beginBajiRound(coutDowntime);
            return;
        }

        // The dialog is built only once. handleClose nulls the field so a later call can build a
        // new one. While it is open, a second call only clears shouldWait.
        if (smallBajiDialog == null) {
            // bajiRecord is reset to exactly one entry, 1, before the dialog opens.
            MyContext.bajiRecord.clear();
            MyContext.bajiRecord.add(1);
            gameState.setStatus(GameState.GameStatus.BAJI);

            noviceMachine.setMachineId(enterRoomInfo.roomInfo.machineId);
            smallBajiDialog = SmallBajiDialog.newInstance(noviceMachine);
            smallBajiDialog.setDoCloseThingListener(new SmallBajiDialog.doCloseThingListener() {
                @Override
                public void handleClose() {
                    smallBajiDialog = null;
                }
            }).setTime(coutDowntime).setPaySuccess(!TextUtils.isEmpty(bajiResultInfo.bajiOrderId)).showAllowingLoss(getChildFragmentManager(), "smallBaji");
            // Set after the dialog is shown. The observer registered in setupViews reacts to this
            // value.
            queryResultLiveData.setValue(true);
        } else {
            bajiResultInfo.shouldWait = false;
        }
    }

    public boolean control(String code) {
        if (gameState == null || enterRoomInfo == null) {
            return false;
        }
        // A command is sent only when the flow key is non-empty and not "0". Otherwise the call
        // logs and returns false without touching the IM connection.
        String flow = gameState.getFlowKey(gameState.gameInfo);
        if (TextUtils.isEmpty(flow)) {
            LogService.writeLog(App.mContext, "游戏指令flow为空");
            return false;
        }
        if (TextUtils.equals(flow, "0")) {
            LogService.writeLog(App.mContext, "游戏局号为0,不可操作");
            return false;
        }
        String randomCharAndNumr = APPUtils.getRandomCharAndNumr(8);
        boolean success = IMClient.getIns().sendMessage("<iq id=\"" + randomCharAndNumr
                + "\" type=\"set\" from=\"" + App.myAccount.data.userId
                + "@mk" + "\" to=\"" + enterRoomInfo.roomInfo.machineId
                + "@doll" + "\" roomid=\"" + enterRoomInfo.roomInfo.roomId
                + "\">"
                + "\t<query xmlns=\"jabber:iq:doll:operatDoll\">"
                + "\t\t<req>" + code + "</req>"
                + "\t\t<flow>" + flow + "</flow>"
                + "\t</query>"
                + "</iq>");
        // The timeout is scheduled only for a message that was handed off. The command is logged
        // whether or not it was sent.
        if (success) {
            scheduleTimeoutMessage();
        }
        logGameCommand(code);
        return success;
    }

    public void finishCatch(boolean isAutoPlay) {
        // Analytics are reported only when the state is not already CATCHING, so a repeated catch
        // is not counted twice.
        if (gameState.status != GameState.GameStatus.CATCHING) {
            try {
                Map<String, Object> map2 = new HashMap<>();
                map2.put("machine_id", enterRoomInfo.roomInfo.machineId);
                map2.put("watch_number", audienceAdapter.getData().size());
                map2.put("unit_price", enterRoomInfo.roomInfo.price);
                map2.put("event_unit", "乐币");
                map2.put("goods_id", enterRoomInfo.roomInfo.dollId);
                map2.put("goods_name", enterRoomInfo.roomInfo.name);
                APPUtils.eventPoint("gaming", map2);
            } catch (Exception e) {
            }
        }
        // The state moves to CATCHING only when a flow key exists, matching the check in control.
        if (enterRoomInfo != null && !TextUtils.isEmpty(gameState.getFlowKey(gameState.gameInfo))) {
            gameState.setStatus(GameState.GameStatus.CATCHING);
        }
        // isAutoMode is true only for the duration of the catch command and its sound, then reset
        // to false.
        this.isAutoMode = isAutoPlay;
        control("Catch");
        playEffectSound(1);
        this.isAutoMode = false;
        setCatchingVisible(true);
        // With the clamp feature on, both clamp buttons are locked once a catch is sent.
        if (isClampEnabled) {
            gameState.resetClampStatus();
            bnClamp1.setEnabled(false);
            bnClamp2.setEnabled(false);
        }
        catchCount2 = 0;

        // Message 1000 is queued only if none is pending and the activity is alive, so repeated
        // catches do not stack timers. It fires after 10 000 ms.
        if (!activity.isFinishing() && !handler.hasMessages(1000)) {
            handler.sendEmptyMessageDelayed(1000, 10000L);
        }
        cancelTimer();
    }

    //放弃保留
    public void giveUpKeep() {
        // Temporary order ids are cleared before the request, so they are gone even if the request
        // fails.
        bajiResultInfo.tempOrderId.clear();
        App.mContext.retrofit.create(DollService.class)
                .giveUp(roomInfo.machineId).enqueue(
                new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<GiveUpKeepEntity> entity, int code) {
                        if (code > 0) {
                            handleComeAgain(entity.data);
                        }
                    }
                }.acceptNullData(true).showToast(false));
    }

    public void handleComeAgain(GiveUpKeepEntity entity) {
        // The pending flag clears even during a game. Everything after the early return runs only
        // outside a game.
        isBajiPending = false;
        if (gameState.isPlaying()) {
            return;
        }
        isGameLocked = false;
        isRefreshing = false;

        if (entity != null) {
            // A positive subscribeNum puts the user in WATCH, otherwise in IDLE.
            if (entity.subscribeNum > 0) {
                setSubscribed(false);
                gameState.setStatus(GameState.GameStatus.WATCH);
            } else {
                setSubscribed(true);
                gameState.setStatus(GameState.GameStatus.IDLE);
            }
        }
        refreshGameViews(true);
        setRoomLoading(false);
        resetRoomView();
        setControlsEnabled(true);

        // The refresh flag follows welfarePutDoll > 0.
        boolean allowFresh = roomInfo.welfarePutDoll > 0;
        refreshWithFlags(allowFresh, false);
    }

    /**
     * Each player is stopped before release and then nulled, so calling this twice is harmless.
     */
    public void handleMusicRelease() {
        if (bgmPlayer != null) {
            bgmPlayer.stop();
            bgmPlayer.release();
            bgmPlayer = null;
        }
        if (effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.release();
            effectPlayer = null;
        }
    }

    @Override
    protected void initData() {
        // gameState is shared through MyContext and is forced back to IDLE each time this fragment
        // initialises.
        gameState = MyContext.gameState;
        gameState.setStatus(GameState.GameStatus.IDLE);
        int imgMoveWidth = ALDisplayMetricsManager.getScreenWidth(activity);
        // tvAnimation starts one screen width to the right, off screen. On a 1080 px wide screen
        // translationX is 1080.
        tvAnimation.setTranslationX(imgMoveWidth);
        // Both flags are stored per user id and default to true when unset.
        isAutoPlay = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "wwj_music", true);
        isEnterDone = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "sound_control", true);
        initPlayer();
        bindClampListeners();
        initSound();
        setupViews();
        ivLeft.setOnTouchListener(this);
        ivBottom.setOnTouchListener(this);
        ivRight.setOnTouchListener(this);
        ivUp.setOnTouchListener(this);
        ivGo.setOnTouchListener(this);
        initBaseViews();
        initListeners();
    }

    /**
     * 关闭提示
     *
     * @param which          which button pressed
     * @param dialogFragment closed dialogFragment
     */
    @Override
    public void onClickLeftBtn(int which, DialogFragment dialogFragment) {
        // When the machine-down tip is visible, closing any dialog exits the game and skips all
        // other handling.
        if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
            exitGame();
            return;
        }
        if (successDialog != null) {
            if (successDialog.isClickSwitch()) {
                App.mContext.retrofit.create(DollService.class).getNewUserFreeRoom().enqueue(new Tcallback<BaseEntity<FreeRoomInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<FreeRoomInfo> entity, int code) {
                        if (code > 0) {
                            FreeRoomInfo info = entity.data;
                            if (info != null) {
                                if (info.dollId != 0 && !TextUtils.isEmpty(info.roomId)) {
                                    WaWaListInfo roomInfo = new WaWaListInfo();
                                    roomInfo.setRoomId(info.roomId);
                                    roomInfo.setDollId(info.dollId);
                                    WaWaLiveRoomActivity.start(activity, roomInfo);
                                } else {
                                    APPUtils.jumpUrl(activity, "app://jump_dollpage");
                                }

                            }
                        }
                    }
                });
            } else if (successDialog.isFanShang()) {
                FanShangDialog.newInstance(enterRoomInfo.roomInfo).showAllowingLoss(getChildFragmentManager(), null);
            } else if (successDialog.isClickCommit()) {
                CommitOrderActivity.start(activity);
            } else if (successDialog.isSuccessChip) {
                // Delay is 0 ms when there is no chip image, otherwise 400 ms.
                handler.sendEmptyMessageDelayed(10002, TextUtils.isEmpty(chipImgUrl) ? 0 : 400);
            } else if (successDialog.getDialogType() == 7) {
                // The select-style prompt appears only when no gift list is open and no result is
                // pending.
                if (giftListDialog == null&&!hasPendingDialogResult) {
                    if (roomInfo.roomSupportSelect == 0) {
                        MessageDialog.newCleanIns().setMsg("放弃选款将分配随机款").setButton("立即选款", "要随机款")
                                .setOnClickListener(WaWaFragment::onPickNowClick).setNegativeListener(this::onRandomPickClick)
                                .showAllowingLoss(getChildFragmentManager(), null);
                    } else {
                        MessageDialog.newCleanIns().setMsg("还没选好，在过期时间内可以在我的娃娃去继续选款")
                                .singleButton()
                                .setButton("", "我知道了")
                                .showAllowingLoss(getChildFragmentManager(), null);
                    }
                }
            }
        }
        // Whatever branch ran, every dialog reference is cleared, the stream is stopped, keeping
        // is given up and the view returns to watch mode.
        hasPendingDialogResult = false;
        successDialog = null;
        failDialog = null;
        blindBoxDialog = null;
        bajiDialog = null;
        setStreamPlaying(false);
        giveUpKeep();
        setWatchMode(true);
        if (which == 1) {
            loadCatchFailAd();
        }
    }

}
