package com.talrera.module.wawajiLive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.coin.MyLeBiBean;
import com.talrera.bean.im.FlipSoldOutIq;
import com.talrera.bean.im.MachineErrorIq;
import com.talrera.bean.im.MiniPaySuccess;
import com.talrera.bean.im.RefreshRoomInfoIq;
import com.talrera.bean.live.RoomReserveIq;
import com.talrera.bean.main.ReserveBaseInfo;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.FlipCardInfo;
import com.talrera.bean.other.FlipCardJCInfo;
import com.talrera.bean.other.LotteryResultInfo;
import com.talrera.bean.other.ReciveEggInfo;
import com.talrera.bean.other.RecordTitle;
import com.talrera.bean.wawajiLive.AudienceBaseInfo;
import com.talrera.bean.wawajiLive.EggInfo;
import com.talrera.bean.wawajiLive.PlayTypeEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.dialog.QuickRechargeDialog;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.chipCompose.IChipComposeListener;
import com.talrera.module.coin.buycoin.ShowBoxBuyDialog;
import com.talrera.module.common.AppealDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.fanshang.FanShangCatchDialog;
import com.talrera.module.fanshang.FanShangResultFragment;
import com.talrera.module.inviteqrcode.IInviteQRCodeMVP;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.selfshang.FlipCardDialog;
import com.talrera.module.selfshang.FlipCardResultV2Dialog;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.net.im.RestartGameRunner;
import com.talrera.repository.AppExecutors;
import com.talrera.service.LogService;
import com.talrera.util.LogUtil;
import com.talrera.view.CusImageView;
import com.talrera.view.dialog.BizierEvaluator;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.wawaji.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import master.flame.danmaku.ui.widget.DanmakuView;

// Part 12 of 13 of the WaWaFragment class. This part handles the
// chip fly animation, the lottery and flip card result dialogs, egg and audience
// data loading, and the dialog cleanup callbacks. It uses these members declared elsewhere:
//   private void reqEnterRoomInfo(String s, String s1)
//   private void resetBajiResult()
//   private void loadRoomTheme(boolean z, boolean z1)
//   private void showGuide()
//   private void updateStatus(String s, int i, boolean z)
//   private void playChipShakeWithStar()
//   private void updateEggLoop()
//   private void updateBgMusic(boolean z)
//   private void updateSettleButton(boolean z, boolean z1, boolean z2)
//   private void loadFlipCardData(boolean h, boolean i)
//   public void sendGameLog(int i, String s)
//   public void showFsResultDialog(LotteryResultInfo info, int i1, int i2)
@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {
    @BindView(R.id.gs)
    CusImageView chipImg;
    @BindView(R.id.afy)
    TextView tvChipCount;
    @BindView(R.id.hl)
    ConstraintLayout clChip;

    private int[] chipImgPos;
    private int[] chipTargetPos;
    /**
     * Runs after clChip's next layout pass so getLocationInWindow returns measured positions. Both
     * positions are measured on the first call only and reused by every later flight.
     */
    private void playChipFlyAnimation(IChipComposeListener callback) {
        clChip.post(new Runnable() {
            @Override
            public void run() {
                if (chipImgPos == null) {
                    chipTargetPos = new int[2];
                    clChip.getLocationInWindow(chipTargetPos);
                    // The target x is fixed at 8% of the screen width left of the window edge, and
                    // the target y is 14% of the screen width above clChip. With a width of 1080
                    // this gives x = -86 and y = clChip top - 151, since the int cast truncates.
                    chipTargetPos[0] = (int) (-App.screen_width * 0.08f);
                    chipTargetPos[1] = (int) (chipTargetPos[1] - App.screen_width * 0.14f);
                    chipImgPos = new int[2];
                    chipImg.getLocationInWindow(chipImgPos);
                }
                // This is a one-element array so the anonymous listener can change it. Translation
                // is held back until some frame reports a y exactly equal to start.y. After that
                // it stays on for the rest of the flight.
                boolean[] recExactSame = {false};
                PointF start = new PointF(chipImgPos[0], chipImgPos[1]);
                PointF target = new PointF(chipTargetPos[0], chipTargetPos[1]);
                // The control point is half the start-minus-target difference, not the midpoint of
                // the two. With start (500, 1200) and target (-86, 800) it is (293, 200).
                PointF mid = new PointF((start.x - target.x) / 2, (start.y - target.y) / 2);
                ValueAnimator valueAnimator = ValueAnimator.ofObject(new BizierEvaluator(mid), start, target);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                        LogUtil.d("碎片的x,y值:   起始x,y:" + start.x + "," + start.y + "动态x,y:" + pointF.x + "," + pointF.y);
                        if (pointF.y == start.y) {
                            recExactSame[0] = true;
                        }
                        if (recExactSame[0]) {
                            chipImg.setTranslationX(pointF.x - start.x);
                            chipImg.setTranslationY(pointF.y - start.y);
                        }
                    }
                });
                // The chip shrinks to a quarter of its size over the same 320 ms as the path.
                ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(chipImg, View.SCALE_X, 1.0f, 0.25f);
                ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(chipImg, View.SCALE_Y, 1.0f, 0.25f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(valueAnimator, scaleAnimatorX, scaleAnimatorY);
                // The interpolator and duration set on the AnimatorSet override those of all three
                // child animators.
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.setDuration(320);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The caller is notified before the chip is hidden and before clChip
                        // pulses. Scale and alpha are then restored so the next flight starts at
                        // full size and opacity.
                        if (callback != null) callback.finished();
                        chipImg.setVisibility(View.INVISIBLE);
                        chipImg.setScaleX(1);
                        chipImg.setScaleY(1);
                        chipImg.setAlpha(1);
                        // clChip dips to 80% and springs back to 100% within 160 ms.
                        ObjectAnimator clChipScaleAnimatorX = ObjectAnimator.ofFloat(clChip, View.SCALE_X, 1.0f, 0.8f, 1.0f);
                        ObjectAnimator clChipScaleAnimatorY = ObjectAnimator.ofFloat(clChip, View.SCALE_Y, 1.0f, 0.8f, 1.0f);
                        AnimatorSet scaleChipAnimatorSet = new AnimatorSet();
                        scaleChipAnimatorSet.playTogether(clChipScaleAnimatorX, clChipScaleAnimatorY);
                        scaleChipAnimatorSet.setDuration(160);
                        scaleChipAnimatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // This listener removes itself after one run. Without that, each
                                // flight would add another listener, and a single Lottie play
                                // would bump the counter several times.
                                lottieChip.addAnimatorListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        lottieChip.setProgress(0f);
                                        lottieChip.removeAnimatorListener(this);
                                        // This requires tvChipCount to hold "progress/max" as two
                                        // integers. Any other text throws here. For example, "2/5"
                                        // becomes "3/5".
                                        String[] tvText = tvChipCount.getText().toString().split("/");
                                        int progress = Integer.parseInt(tvText[0]);
                                        int maxProgress = Integer.parseInt(tvText[1]);
                                        progress++;
                                        tvChipCount.setText(String.format("%d/%d", progress, maxProgress));
                                        if (progress >= maxProgress) {
                                            // Reaching the maximum starts the star shake only if
                                            // it is not already running, so repeated completions
                                            // don't restart it.
                                            if (!lottieChipStar.isAnimating()) {
                                                playChipShakeWithStar();
                                            }
                                        }
                                    }
                                });
                                lottieChip.playAnimation();
                            }
                        });
                        scaleChipAnimatorSet.start();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The chip is shown only while a flight runs and is hidden again at the
                        // end.
                        chipImg.setVisibility(View.VISIBLE);
                    }
                });
                animatorSet.start();
                // The fade to 0.8 starts at 280 ms and lasts 40 ms, so it ends together with the
                // 320 ms flight.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(chipImg, View.ALPHA, 1, 0.8f).setDuration(40);
                objectAnimator.setStartDelay(280);
                objectAnimator.start();
            }
        });
    }

    @BindView(R.id.zb)
    LottieAnimationView lottieChip;
    @BindView(R.id.zc)
    LottieAnimationView lottieChipStar;

    private List<EggInfo> eggList;
    private ShowBoxBuyDialog showBoxBuyDialog;
    private FanShangResultFragment fanShangResultFragment;
    private PlayTypeEntity playType;
    private QuickRechargeDialog quickRechargeDialog;
    private FlipCardDialog flipCardDialog;
    private FanShangCatchDialog fanShangCatchDialog;
    private List<AudienceBaseInfo.AudienceUser> audienceList = new ArrayList<>();
    private EnterRoomInfo enterRoomInfo;
    private boolean isAutoPlay;
    private boolean danMuOpen;
    @BindView(R.id.kl)
    DanmakuView danMuView;
    //申诉窗口
    private AppealDialog appealDialog;
    private RecordTitle recordTitle;
    private AudienceAdapter audienceAdapter;
    private Handler handler;
    private GameState gameState;
    private EnterRoomInfo.RoomInfo roomInfo;
    private FlipCardInfo flipCardInfo;
    private V2TXLivePlayer livePlayer;
    private final int offsetX;
    private final int offsetY;
    boolean isGameEnding;
    @BindView(R.id.a5s)
    ConstraintLayout rlBottom2;
    @BindView(R.id.j3)
    ConstraintLayout clampFrame;
    @BindView(R.id.agg)
    TextView tvCount;
    public FlipCardResultV2Dialog flipCardResultDialog;
    private GiftListDialog giftListDialog;
    @Inject
    public RestartGameRunner restartGameRunner;
    @BindView(R.id.ak4)
    TextView tvMachineDownTip;
    @BindView(R.id.ai9)
    TextView tvFpjCount;

    public void flushFlipCount(int receive, int total) {
        // Shows received/total, for example "奖品数量：3/10".
        tvFpjCount.setText(String.format("奖品数量：%d/%d", receive, total));
    }

    /**
     * A null response or null data leaves eggList unchanged. Otherwise the list is replaced whole.
     * The loop display is refreshed only when isFlush is set.
     */
    private void requestEggInfo(boolean isFlush) {
        App.mContext.retrofit.create(DollService.class).getEgglInfo().enqueue(new Tcallback<BaseEntity<ReciveEggInfo>>() {
            @Override
            public void onCallback(BaseEntity<ReciveEggInfo> info, int code) {
                if (info != null && info.data != null) {
                    WaWaFragment.this.eggList = info.data.eggList;
                    if (isFlush) {
                        WaWaFragment.this.updateEggLoop();
                    }
                }
            }
        });
    }

    private void loadInBackground() {
        // showGuide runs on the disk IO executor, not the main thread.
        AppExecutors.diskIO().execute(() -> {
            showGuide();
        });
    }

    MessageDialog messageDialog2;
    private boolean isCatchRunning;

    public void onEventMainThread(RefreshRoomInfoIq iq) {
        // Events for other rooms are ignored. isCatchRunning is set before the room info is
        // requested again.
        if (TextUtils.equals(iq.roomid, enterRoomInfo.roomInfo.roomId)) {
            isCatchRunning = true;
            refreshRoomInfo();
        }
    }

    public void onEventMainThread(EventTypes.SendGameLog log) {
        sendGameLog(log.logType, "");
    }

    public void onEventMainThread(RoomReserveIq reserveIq) {

    }

    public void onEventMainThread(com.talrera.bean.im.Message message) {

    }

    public void onEventMainThread(EventTypes.NetWorkInfo info) {

    }

    public void showReserveResult(ReserveBaseInfo info, int code) {

    }

    public void onEventMainThread(EventTypes.LiveDanMuState state) {
        // Every non-null event flips the state rather than setting it. The result is stored under
        // the global key "danmu_open".
        if (state != null) {
            danMuOpen = !danMuOpen;
            if (danMuOpen) {
                danMuView.show();
            } else {
                danMuView.hide();
            }
            MMKV.defaultMMKV().encode("danmu_open", danMuOpen);
        }
    }

    public void onEventMainThread(EventTypes.LiveMusicState state) {
        if (state != null) {
            // This also toggles. The key is per user: userId "123" is stored as "123wwj_music".
            isAutoPlay = !isAutoPlay;
            MMKV.defaultMMKV().encode(App.myAccount.data.userId + "wwj_music", isAutoPlay);
            updateBgMusic(true);
            if (AppConfig.ENABLE_DATA_DOT) {
                MobclickAgent.onEvent(getContext(), "room_music");
            }
        }
    }

    public void onEventMainThread(MiniPaySuccess miniPaySuccess) {
        // After a payment the balance is fetched again. Only code > 0 updates the account, and
        // then the account event handler is reused to refresh the display.
        App.mContext.retrofit.create(DollService.class).getMyLeBi().enqueue(new Tcallback<BaseEntity<MyLeBiBean.Data>>() {
            @Override
            public void onCallback(BaseEntity<MyLeBiBean.Data> bean, int code) {
                if (code > 0) {
                    App.myAccount.data.amount = "" + bean.data.getCoin();
                    App.myAccount.data.silverCoin = bean.data.silverCoin;
                    WaWaFragment.this.onEventMainThread(App.myAccount);
                }
            }
        });

    }

    public void onEventMainThread(MachineErrorIq reset) {
        if (!TextUtils.equals(reset.roomid, enterRoomInfo.roomInfo.roomId)) {
            return;
        }
        // An empty or null reverseMsg hides the machine-down tip. Otherwise the message is shown.
        if (TextUtils.isEmpty(reset.query.reverseMsg)) {
            hideViews(tvMachineDownTip);
        } else {
            showViews(tvMachineDownTip);
            tvMachineDownTip.setText(reset.query.reverseMsg);
        }
    }

    public void onEventMainThread(FlipSoldOutIq reset) {
        if (!TextUtils.equals(reset.roomId, enterRoomInfo.roomInfo.roomId)) {
            return;
        }
        // Sold-out notices are ignored while a whole game is in progress. Past that point
        // needsExitEvent is set even when sellout is false, but the flip card data is reloaded
        // only on sellout.
        if (gameState.isWholePlaying()) {
            return;
        }
        ((WaWaLiveRoomActivity) activity).needsExitEvent = true;
        if (reset.sellout) {
            loadFlipCardData(true, false);
        }
    }

    public void showFlipCardResultDialog(FlipCardJCInfo jcInfo, int flipCount, int tradeCount) {
        App.mContext.retrofit.create(IInviteQRCodeMVP.Model.class).getRecordTitle(App.myAccount.data.sessionId)
                .enqueue(new NetCallback<BaseEntity<RecordTitle>>(new BaseCallBack<BaseEntity<RecordTitle>>() {
                    @Override
                    public void onResult(BaseEntity<RecordTitle> bean, int code) {
                        // diskTask is queued on every response, whether or not a record title came
                        // back. A null data keeps the previous recordTitle.
                        AppExecutors.diskIO().execute(diskTask);
                        if (bean.data != null) {
                            recordTitle = bean.data;
                        }
                        // An existing dialog is reused as is, so flipCount and tradeCount apply
                        // only when it is created. The click listener clears the field so the next
                        // result builds a new dialog.
                        if (flipCardResultDialog == null) {
                            flipCardResultDialog = FlipCardResultV2Dialog.newInstance(jcInfo, WaWaFragment.this);
                            flipCardResultDialog.setLeftTime(flipCount);
                            flipCardResultDialog.setTradingCatch(tradeCount);
                            flipCardResultDialog.setDialogClickListener(() -> {
                                flipCardResultDialog = null;
                            });
                        }
                        // showAllowingLoss lets the dialog be shown even after the fragment's
                        // state has been saved.
                        flipCardResultDialog.showAllowingLoss(getChildFragmentManager(), null);
                    }
                }));
    }

    private Runnable diskTask;

    private boolean isBottomPanelShown() {
        // True when either bottom panel is visible.
        return rlBottom2.getVisibility() == View.VISIBLE || clampFrame.getVisibility() == View.VISIBLE;
    }

    private boolean hasNextSet() {
        // True only when there is at most one set and the flip card belongs to this room's doll.
        return flipCardInfo.getTotalSet() <= 1 && TextUtils.equals(enterRoomInfo.roomInfo.dollId, flipCardInfo.getDollId());
    }

    private void requestOpenLottery(int tradingCatch) {
        App.mContext.retrofit.create(DollService.class).openLottery(enterRoomInfo.roomInfo.dollId).enqueue(new Tcallback<BaseEntity<LotteryResultInfo>>() {
            @Override
            public void onCallback(BaseEntity<LotteryResultInfo> resultInfoBaseEntity, int code) {
                // On success the result is tagged with this room's dollId before display. The
                // second argument is always 10.
                if (code > 0) {
                    resultInfoBaseEntity.data.dollId = enterRoomInfo.roomInfo.dollId;
                    showFsResultDialog(resultInfoBaseEntity.data, 10, tradingCatch);
                }
            }
        });
    }

    private Runnable countdownRunnable;
    private void initSettleClock() {
        // The play type is kept only when code > 0. On failure the previous value stays and
        // loadInBackground does not run.
        App.mContext.retrofit.create(DollService.class).reqPlayType(enterRoomInfo.roomInfo.roomId).enqueue(new Tcallback<BaseEntity<PlayTypeEntity>>() {
            @Override
            public void onCallback(BaseEntity<PlayTypeEntity> entity, int code) {
                if (code > 0) {
                    playType = entity.data;
                    loadInBackground();
                }
            }
        });
    }

    private void logCallDialogCancel(String call, View view) {
        LogService.writeLog(getContext(), "召唤" + call + "弹窗：点击取消召唤");
    }

    private void scheduleRestart(long restartDelay) {
        // cancelRestart removes countdownRunnable by identity, so the same instance must be
        // present in both calls.
        restartGameRunner.addTask(countdownRunnable, restartDelay);
    }

    private void cancelRestart() {
        restartGameRunner.removeTask(countdownRunnable);
    }

    private void refreshRoomInfo() {
        reqEnterRoomInfo(enterRoomInfo.roomInfo.roomId, enterRoomInfo.roomInfo.dollId);
    }

    private void clearGiftListDialog(DialogInterface dialog) {
        giftListDialog = null;
    }

    private void clearAppealDialog(DialogInterface dialog) {
        appealDialog = null;
    }

    private void clearShowBoxBuyDialog(DialogInterface dialog) {
        showBoxBuyDialog = null;
    }

    private void openInviteWebView(View view) {
        WebViewActivity.toWebView(activity, AppConfig.NEW_INVITE);
    }

    private void onPopupClosed(DialogInterface dialog) {
        resetBajiResult();
    }

    private void scheduleTimeoutMessage() {
        // Posts message 1020 to handler after 7000 ms.
        handler.sendEmptyMessageDelayed(1020, 7000L);
    }

    private void clearFlipCardDialog(DialogInterface dialog) {
        flipCardDialog = null;
    }

    private void clearQuickRechargeDialog() {
        quickRechargeDialog = null;
    }

    private void clearFanShangCatchDialog(DialogInterface dialog) {
        fanShangCatchDialog = null;
    }

    private void clearFanShangResult(DialogInterface dialog) {
        fanShangResultFragment = null;
    }

    private void retryRefresh() {
        loadRoomTheme(isGameEnding, true);
    }

    private void clearLocalGame() {
        gameState.clearLocalGameInfo();
    }

    private void resumeRefresh() {
        loadRoomTheme(isGameEnding, true);
    }

    private void onBackClick2(View view) {
        activity.finish();
    }

    private void sendGameLogQuiet(String msg, int logType) {
        updateStatus(msg, logType, false);
    }

    private void onCloseClick(View view) {
        activity.finish();
    }

    private void clearConfirmDialog(DialogInterface dialog) {
        confirmDialog2 = null;
    }

    private void onQuickRechargeDismiss() {
        quickRechargeDialog = null;
    }

    private void noop() {
    }

    private MessageDialog confirmDialog2;

    private void onIgnoreClick(View view) {
        noop();
    }

    private void clearMessageDialog(DialogInterface dialog) {
        messageDialog2 = null;
    }

    private void resetCallLeftTime() {
        roomInfo.callLeftTime = 0;
    }

    private void onToggleChanged(boolean enabled) {
    }

    // Shows the view as pressed only for state 0
    private void setPressedState(View view, int state) {
        view.setPressed(state == 0);
    }

    private void refreshSettleButton(boolean primaryFlag, boolean secondaryFlag) {
        updateSettleButton(primaryFlag, secondaryFlag, false);
    }

    private void requestAudienceList() {
        // The viewer count always updates on success. The avatar list is replaced only by a
        // non-empty list, so an empty reply keeps the previous avatars. At most the first three
        // users are shown.
        App.mContext.retrofit.create(DollService.class).reqAudienceList(roomInfo.roomId).enqueue(new Tcallback<BaseEntity<AudienceBaseInfo>>() {
            @Override
            public void onCallback(BaseEntity<AudienceBaseInfo> audienceInfoBaseEntity, int code) {
                if (code > 0) {
                    AudienceBaseInfo audienceBaseInfo = audienceInfoBaseEntity.data;
                    int watchSize = audienceBaseInfo.getAudience();
                    if (tvCount != null) {
                        tvCount.setText(App.mContext.getString(R.string.oi, watchSize + ""));
                    }
                    List<AudienceBaseInfo.AudienceUser> userList = audienceBaseInfo.getList();
                    if (userList != null && !userList.isEmpty()) {
                        audienceList.clear();
                        if (userList.size() > 3) {
                            List<AudienceBaseInfo.AudienceUser> showList = userList.subList(0, 3);
                            audienceList.addAll(showList);
                        } else {
                            audienceList.addAll(userList);
                        }
                        audienceAdapter.notifyDataSetChanged();

                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // videoType 0 selects one layout and any other value selects the other. enterRoomInfo must
        // already be set when the layout is inflated.
        return enterRoomInfo.roomInfo.videoType == 0 ? R.layout.ie : R.layout.ic;
    }

}
