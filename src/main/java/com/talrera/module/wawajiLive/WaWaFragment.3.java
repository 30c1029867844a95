package com.talrera.module.wawajiLive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.account.Account;
import com.talrera.bean.chip.RoomChipInfo;
import com.talrera.bean.coin.QuickPayInfo;
import com.talrera.bean.live.RedPacketIq;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.bean.wawajiLive.BajiResultInfo;
import com.talrera.bean.wawajiLive.GameStartQuery;
import com.talrera.bean.wawajiLive.GameStartSendIq;
import com.talrera.bean.wawajiLive.RedPacketConfig;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.coin.buycoin.ShowBoxBuyDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.RedPacketDialog;
import com.talrera.module.common.RedpackFrag;
import com.talrera.module.common.StatusBarUtil;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.TransitionTime;
import com.talrera.view.CircleClock;
import com.talrera.view.ExpandTextView;
import com.talrera.view.dialog.NewQuickChargeDialog;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;
import com.talrera.wawaji.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ui.TXCloudVideoView;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener,
        View.OnTouchListener,
        ITwoBtnClickListener {
    private boolean isCatching;
    private boolean isFullScreenLayout;
    public BajiResultInfo bajiResultInfo;
    private EnterRoomInfo.RoomInfo roomInfo;
    private String catchId;
    @BindView(R.id.qa)
    ImageView ivAddressButton;
    @BindView(R.id.qc)
    View ivAddressPress;
    @BindView(R.id.ahe)
    TextView tvDollName;
    @BindView(R.id.a9a)
    CircleClock settleClock;
    @BindView(R.id.agg)
    TextView tvCount;
    @BindView(R.id.amv)
    TextView tvRoomNum;

    private GameState gameState;
    public PlayTimer timer;
    @BindView(R.id.agb)
    TextView tvContinueCatchCount;
    @BindView(R.id.aeo)
    ExpandTextView tvAnnounce;
    @BindView(R.id.zl)
    LottieAnimationView lottieSkin;
    @BindView(R.id.afl)
    TextView tvCatchCount;
    @BindView(R.id.tx)
    ImageView ivNewUserTip;
    @BindView(R.id.io)
    ConstraintLayout clSkinLoading;

    @BindView(R.id.apz)
    TXCloudVideoView txVideoView;

    private boolean collecting;
    @BindView(R.id.rm)
    ImageView ivCollect;
    @BindView(R.id.rt)
    @Nullable
    ImageView ivDianpian;
    private RedPacketConfig.Bean redPacketBean;

    @BindView(R.id.xs)
    ImageView llBack;

    @BindView(R.id.afy)
    TextView tvChipCount;

    @BindView(R.id.hl)
    ConstraintLayout clChip;

    @BindView(R.id.zc)
    LottieAnimationView lottieChipStar;

    private EnterRoomInfo enterRoomInfo;
    private SuccessFailDialogFragment bajiDialog;
    private ShowBoxBuyDialog showBoxBuyDialog;
    private MutableLiveData<Boolean> queryResultLiveData;

    private int[] chipImgPos;

    // 缓存的日志 flow 值
    public String cacheLogFlow;

    @BindView(R.id.af6)
    TextView tvBeginText;

    private AnimatorSet animations;


    private NewQuickChargeDialog quickChargeDialog;  // 快充弹框
    private QuickPayInfo.FastData fastData;             // 快充金额
    private QuickPayInfo.FastData quickChargeFastData;

    // 是否已展示过娃娃预览
    private boolean dialogAction;

    private BajiQueryDialog bajiQueryDialog;

    private V2TXLivePlayer livePlayer;

    private final int fragmentType;
    private Handler handler;
    private long enterRoomTime;

    private void refreshAnnounceLayout() {
        int lines = tvAnnounce.getTextView().getLineCount();
        // One or two announcement lines hide the expand button and its pressed overlay. Three or
        // more show them.
        if (lines <= 1) {
            hideViews(ivAddressButton, ivAddressPress);
        } else if (lines == 2) {
            hideViews(ivAddressButton, ivAddressPress);
        } else {
            showViews(ivAddressButton, ivAddressPress);
        }
        // Controls stay disabled for as long as a game is playing.
        setControlsEnabled(!gameState.isPlaying());
    }

    private void initListeners() {
        // The check keeps a second message 2000 from being queued while one is still pending.
        if (!handler.hasMessages(2000)) {
            handler.sendEmptyMessage(2000);
        }
    }

    private void startCountdown() {
        settleClock.setMax(roomInfo.callLimitTime);
        settleClock.setLeftSecs(roomInfo.callLeftTime);

        settleClock.setTimeFinishListener(() -> resetLeftTime());
        settleClock.start();
    }

    private void onCallClick(int pos, String type, View v) {
        sendPutDoll(pos);
        LogService.writeLog(getContext(), "召唤" + type + "弹窗：点击召唤小哥哥");
    }

    private void cancelNewUserTipAnimation() {
        if (animations != null) {
            animations.cancel();
            animations = null;
        }
        ivNewUserTip.setRotation(0);
        ivNewUserTip.removeCallbacks(null);
    }

    private void refreshChipCount(boolean clickAdd) {
        // Chip counts exist only for catchType 7 rooms. Other rooms never show clChip from here.
        if (!(roomInfo.catchType == 7)) return;
        ((BaseActivity) activity).getApi().reqRoomChipCount(enterRoomInfo.roomInfo.dollId).enqueue(new Tcallback<BaseEntity<RoomChipInfo>>() {
            @Override
            public void onCallback(BaseEntity<RoomChipInfo> roomChipInfoBaseEntity, int status) {
                if (status > 0) {
                    showViews(clChip);

                    int count = roomChipInfoBaseEntity.data.getFragmentNum();
                    int total = roomChipInfoBaseEntity.data.getTotal();

                    tvChipCount.setText(String.format("%d/%d", count, total));

                    // Once the count reaches the total, the star animation is started only if it
                    // is not already running. Below the total, any running star is stopped and the
                    // shake plays only for a user add. For example, 3/5 with clickAdd shakes and
                    // 5/5 shows the star.
                    if (count >= total) {
                        if (!lottieChipStar.isAnimating()) {
                            playChipShakeWithStar();
                        }
                    } else {
                        if (lottieChipStar.isAnimating()) {
                            stopChipStarAnimation();
                        }
                        if (clickAdd) {
                            playChipShake();
                        }
                    }
                }
            }
        });
    }

    private void setStreamPlaying(boolean catching) {
        // The stream is restarted only when the requested mode differs from isCatching: gameSid
        // while catching, sid1 otherwise. This method does not assign isCatching.
        if (isCatching != catching) {
            livePlayer.stopPlay();
            livePlayer.startLivePlay(catching ? enterRoomInfo.roomInfo.gameSid : enterRoomInfo.roomInfo.sid1);
        }
    }

    private void onBajiQueryStateChanged(Boolean isQueried) {
        // Only a true value is acted on. The observer is removed first, so the query dialog opens
        // once per observation.
        if (isQueried) {
            LogUtil.d("Query0");
            queryResultLiveData.removeObservers(this);
            bajiResultInfo.shouldWait = false;
            showBajiQueryDialog(-1);
        }
    }

    private void toggleCollect() {
        if (roomInfo == null) return;
        if(!roomInfo.canCollect){
            ToastUtil.show("该娃娃暂不支持收藏");
            return;
        }
        // Repeated taps are ignored while a request is in flight. The flag is cleared on every
        // callback, whether or not it succeeded.
        if (collecting) {
            return;
        }
        collecting = true;
        final BaseActivity baseActivity = (BaseActivity) activity;
        // before is 1 when collected and 0 when not, so 1 - before requests the opposite state.
        // For example, a collected doll sends 0, which removes it.
        final int before = roomInfo.collectionDoll ? 1 : 0;
        baseActivity.getApi().collect(roomInfo.dollId, 1 - before).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> jsonObjectBaseEntity, int id) {
                collecting = false;

                // The success branch never reads the response data, which is why null data is
                // accepted.
                if (id > 0) {
                    roomInfo.collectionDoll = (1 - before) == 1;
                    // 0 取消收藏 1 收藏
                    ToastUtil.showToast(baseActivity, roomInfo.collectionDoll ? "娃娃收藏成功!" : "已取消收藏娃娃!");
                    ivCollect.setActivated(roomInfo.collectionDoll);
                    // 更新收藏状态
                    EventBus.getDefault().post(MsgEvent.obtain(1020, roomInfo));
                    try {
                        Map<String, Object> params = new HashMap<>();
                        params.put("event_type", "娃娃");
                        params.put("event_id", enterRoomInfo.roomInfo.dollId);
                        params.put("is_success", roomInfo.collectionDoll);
                        APPUtils.eventPoint("Collect", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.acceptNullData(true));
    }

    /**
     * 更新试玩次数文本
     */
    private void updateTrialLimitText() {
        if (roomInfo.dollType == 2) {
            // Negative trial counts are clamped to 0 and written back, so the label never shows a
            // negative number. This applies only to dollType 2.
            roomInfo.trialLimitNum = Math.max(0, roomInfo.trialLimitNum);
            tvCatchCount.setText(String.format("限玩%d次", roomInfo.trialLimitNum));
        }
    }

    /**
     * 直播区相关布局更新
     */
    private void updateVideoLayoutForScreen() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) txVideoView.getLayoutParams();
        // The small screen fills the full constraint height with no ratio. Other screen types drop
        // the height percent and use a 9:16 ratio and show ivDianpian.
        if (MyContext.gameState.screenType == GameState.ScreenType.SMALL) {
            params.matchConstraintPercentHeight = 1.0f;
            params.dimensionRatio = null;

            hideViews(ivDianpian);
        } else {
            params.matchConstraintPercentHeight = 0.0f;
            params.dimensionRatio = "9:16";

            showViews(ivDianpian);
        }
    }

    private static void onPickNowClick(View v) {
        com.talrera.compose.util.ToastUtil.show("选款成功，可前往我的娃娃列表查看");
    }

    /**
     * 处理风格样式
     *
     * @param checked 是否展示皮肤
     */
    private void applyThemeStyle(boolean checked) {
        // Without a theme, either unchecked or with liveThem null, the info text uses the same
        // style as a theme with bgColorBlack true.
        boolean showTheme = checked && enterRoomInfo.roomInfo.liveThem != null;

        if (showTheme) {
            updateInfoTextStyles(enterRoomInfo.roomInfo.liveThem.bgColorBlack);
        } else {
            updateInfoTextStyles(true);
        }

        // In full-screen layout with no theme, or with a theme whose bgColorBlack is set, the text
        // is dark with no shadow and the status bar text is dark. Every other case uses white
        // text.
        if (isFullScreenLayout && (!showTheme || enterRoomInfo.roomInfo.liveThem.bgColorBlack)) {

            llBack.setImageResource(R.drawable.ym);

            tvCount.setTextColor(0xFF353535);
            tvRoomNum.setTextColor(0xFF555555);
            tvDollName.setTextColor(0xFF353535);

            tvCount.setShadowLayer(0,0,0, Color.TRANSPARENT);
            tvRoomNum.setShadowLayer(0,0,0,Color.TRANSPARENT);
            tvDollName.setShadowLayer(0,0,0,Color.TRANSPARENT);



            StatusBarUtil.setStatusBarTextColor(activity.getWindow(), true);
        } else {
            llBack.setImageResource(R.drawable.a4v);

            tvCount.setTextColor(Color.WHITE);
            tvRoomNum.setTextColor(Color.WHITE);
            tvDollName.setTextColor(Color.WHITE);

            // Shadows are drawn only outside full-screen. A radius of 0 with a transparent color
            // removes any shadow set earlier.
            if(!isFullScreenLayout){
                tvCount.setShadowLayer(1,0,1, 0x4A000000);
                tvRoomNum.setShadowLayer(1,0,2, 0x80000000);
                tvDollName.setShadowLayer(3,0,4, 0x47000000);
            }else{
                tvCount.setShadowLayer(0,0,0, Color.TRANSPARENT);
                tvRoomNum.setShadowLayer(0,0,0, Color.TRANSPARENT);
                tvDollName.setShadowLayer(0,0,0, Color.TRANSPARENT);
            }


            StatusBarUtil.setStatusBarTextColor(activity.getWindow(), false);
        }
    }

    /**
     * 展示风格引导
     */
    private void checkGuideAndShowPreview() {
        if (roomInfo.isShowMixDollGuide()) {
            boolean hasShownGuide = true;
            long guideCD = MMKV.defaultMMKV().decodeLong("style_guide_time");

            // decodeLong returns 0 when the key was never written, so 0 means the guide has never
            // been shown. The first visit gets StyleRoomGuide, and later visits after the stored
            // time get the MessageDialog instead.
            if (guideCD == 0) {
                // 没有缓存过
                StyleRoomGuide.newInstance().showAllowingLoss(getChildFragmentManager(), null);
            } else if (guideCD < System.currentTimeMillis()) {
                // 已经过期
                String resultTips = getString(R.string.n8);
                MessageDialog.newInstance()
                        .setTitle("温馨提示")
                        .setMsg(resultTips)
                        .singleButton()
                        .setLineSpace(1.3f)
                        .setButton("", "我知道了")
                        .showAllowingLoss(getChildFragmentManager(), null);
            } else {
                // Inside the waiting window nothing is shown, and the stored time is left as it is
                // instead of being pushed forward.
                hasShownGuide = false;
            }

            if (hasShownGuide) {
                // 下次展示时间为次日零点
                final Calendar cal = Calendar.getInstance();
                // The next show time is local midnight at the start of the next day. For example,
                // 15:20 on one day gives 00:00:00 the following day. MILLISECOND is not reset, so
                // up to 999 ms of the current time carry over.
                cal.add(Calendar.DAY_OF_YEAR, 1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                MMKV.defaultMMKV().encode("style_guide_time", cal.getTimeInMillis());
            }
        }
        String style = roomInfo.dollCover;
        if (TextUtils.isEmpty(style)) {
            style = roomInfo.icon;
        }
        // The preview is added at most once per fragment instance, and only when there is a cover
        // or icon to show. Every other call falls through to showEnterDialog.
        if (!dialogAction && !TextUtils.isEmpty(style) && this.activity != null) {
            ((BaseActivity) this.activity).getSupportFragmentManager()
                    .beginTransaction().add(android.R.id.content,
                            DollPreview.newInstance(roomInfo)).commitAllowingStateLoss();
            dialogAction = true;
        } else {
            showEnterDialog();
        }
    }

    private void onRandomPickClick(View v) {
        GiftListDialog dialog = GiftListDialog.newInstance(false,
                catchId,
                roomInfo.dollId
        );
        dialog.setTotalTradingValue(enterRoomInfo.roomInfo.totalTradingValue);
        dialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * 请求进入房间数据
     *
     * @param dollId 要进入的娃娃
     */
    private void reqEnterRoomInfo(String dollId, final String roomId) {
        // Code 1317 is registered as ignored and then handled in the failure branch below, which
        // shows the reserve dialog and posts event 2043.
        List<Integer> codeList = new ArrayList<>();
        codeList.add(1317);
        App.mContext.retrofit.create(DollService.class).reqEnterRoom(roomId,dollId).
                enqueue(new Tcallback<BaseEntity<EnterRoomInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<EnterRoomInfo> data, int id) {
                        if (id > 0) {
                            // Rooms with videoType 1 or 2 are dropped: enterRoomInfo keeps its
                            // previous value and showEnterRoom is not called.
                            if (data.data.roomInfo.videoType == 1
                                    || data.data.roomInfo.videoType == 2) {
                                return;
                            }

                            enterRoomInfo = data.data;
                            showEnterRoom();
                        } else {
                            // On failure the response entity may be null, so it is checked before
                            // its code is read.
                            if(data != null){
                                if(1317 == data.code){
                                    ((BaseActivity)activity).showReserveCannotPlayDialog(null,true,true);
                                    EventBus.getDefault().post(MsgEvent.obtain(2043));
                                }
                            }
                        }
                    }
                }.setIgnoreCode(codeList));
    }

    /**
     * 进入游戏
     */
    private void onRoomEntered() {
        EnterRoomInfo.RoomUser user = enterRoomInfo.user;
        // The flow is cached before the game starts and before the log with code 24 is sent.
        cacheLogFlow = user.flow;
        startGame(user.leftTime);
        sendGameLog(24, "");
    }

    /**
     * 处理快充逻辑
     */
    private void checkQuickPay() {
        if (GuestHelper.isGuestMode()) {
            return;
        }
        // This first request (type 0) only caches fastData. It is sent before any of the checks
        // below, so it runs even when the dialog is skipped.
        App.mContext.retrofit.create(DollService.class).requestQuickPay(0).
                enqueue(new Tcallback<BaseEntity<QuickPayInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<QuickPayInfo> gameEntity, int id) {
                        if (id > 0) {
                            if (gameEntity.data.fastAmountPriceVo != null) {
                                fastData = gameEntity.data.fastAmountPriceVo;
                            }
                        }
                    }
                });
        // The date string is computed once and captured by the callback below, so the flag read
        // here and the flag written on success use the same key even if the day rolls over before
        // the response arrives.
        String dateString = TransitionTime.formartTime(System.currentTimeMillis());
        //快充弹窗
        boolean show_wawa = MMKV.defaultMMKV().decodeBool("wawa_show_quick_charge" + Account.curUid() + dateString, true);
        if (!show_wawa) {
            return;
        }
        //当前余额
        int balance = Integer.parseInt(App.myAccount.data.amount);
        //娃娃价格
        int price = Integer.parseInt(roomInfo.price);
        if (balance >= price) {
            return;
        }
        //游戏中不弹窗
        if (gameState.isAtLeast(GameState.GameStatus.PLAY)) {
            return;
        }
        App.mContext.retrofit.create(DollService.class).requestQuickPay(1).
                enqueue(new Tcallback<BaseEntity<QuickPayInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<QuickPayInfo> gameEntity, int id) {
                        if (id > 0) {
                            if (gameEntity.data.fastAmountPriceVo != null) {
                                int listSize = gameEntity.data.fastAmountPriceVo.amountPrice == null
                                        ? 0 : gameEntity.data.fastAmountPriceVo.amountPrice.size();
                                if (listSize > 0) {
                                    // The flag is cleared only when a non-empty amount list
                                    // arrives. A failed request or an empty list leaves the user
                                    // eligible the next time this runs.
                                    MMKV.defaultMMKV().encode("wawa_show_quick_charge" + Account.curUid() + dateString, false);

                                    quickChargeFastData = gameEntity.data.fastAmountPriceVo;

                                    // Any dialog already shown is dismissed before the field is
                                    // replaced, so only one quick-charge dialog stays attached.
                                    if (quickChargeDialog != null) {
                                        quickChargeDialog.dismissAllowingStateLoss();
                                    }

                                    quickChargeDialog = NewQuickChargeDialog.newInstance(quickChargeFastData, 1);
                                    quickChargeDialog.showAllowingLoss(((BaseActivity) activity).getSupportFragmentManager(), null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 播放 loading 动画
     *
     * @param singleMode true （只播放一次），否则（循环播放）
     */
    private void playSkinLoading(boolean singleMode) {
        enterRoomTime = SystemClock.elapsedRealtime();

        showViews(clSkinLoading);
        lottieSkin.setProgress(0);
        // A repeat count of 0 plays once and -1 loops forever. Single mode also posts message 1040
        // after 500 ms.
        lottieSkin.setRepeatCount(singleMode ? 0 : -1);
        lottieSkin.playAnimation();
        if (singleMode) {
            handler.sendEmptyMessageDelayed(1040, 500);
        }
        // Both cancel and natural end hide the loading overlay, so stopping the animation early
        // also removes it.
        lottieSkin.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                hideViews(clSkinLoading);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideViews(clSkinLoading);
            }
        });
    }

    private void onBackClick(View v) {
        // Give-up is requested before the activity finishes.
        requestGiveUp();
        activity.finish();
    }

    private void dismissDialogs() {
        // References are nulled after closing, so a second call does nothing.
        if (bajiDialog != null) {
            bajiDialog.close();
            bajiDialog = null;
        }

        if (showBoxBuyDialog != null) {
            showBoxBuyDialog.dismissAllowingStateLoss();
            showBoxBuyDialog = null;
        }
    }

    private void setupGameInfo(String flow) {
        WaWaListInfo gameInfo = gameState.gameInfo;
        // The chained assignment keeps cacheLogFlow and gameInfo.flow equal. parseInt throws if
        // dollId is not numeric.
        gameInfo.flow = cacheLogFlow = flow;
        gameInfo.roomId = roomInfo.roomId;
        gameInfo.dollId = Integer.parseInt(roomInfo.dollId);
        gameInfo.machineId = roomInfo.machineId;
        gameInfo.roomFirstCatchShareAwardNumber = roomInfo.roomFirstCatchShareAwardNumber;
        // elapsedRealtime is monotonic and unaffected by wall-clock changes, so durations measured
        // from it stay valid.
        gameInfo.startTime = SystemClock.elapsedRealtime();
        gameState.setFlowKey(gameInfo, flow);
    }

    private void jumpToWaWaRoom(GameStartSendIq gameStartSendIq, GameStartQuery gameStartQuery, View v) {
        WaWaListInfo wawa = new WaWaListInfo();
        wawa.roomId = gameStartSendIq.roomid;
        wawa.dollId = Integer.parseInt(gameStartQuery.changeDollId);
        wawa.autoStart = true;
        WaWaLiveRoomActivity.start(activity, wawa);
    }

    private void resetBajiResult() {
        bajiResultInfo.bajiOrderId = null;
        bajiResultInfo.shouldWait = false;
        bajiResultInfo.needRectify = false;
        bajiQueryDialog = null;
    }

    private void stopChipStarAnimation() {
        // Pending messages 10000 are removed so none is delivered after the animation has been
        // reset and cancelled.
        handler.removeMessages(10000);
        lottieChipStar.setProgress(0);
        lottieChipStar.cancelAnimation();
    }

    private void showRedPacketDialog(RedPacketIq redPacketIq, RedpackFrag redpackFrag) {
        RedPacketDialog redPacketInfoDialog = RedPacketDialog.newInstance(
                redPacketIq.redpackage,
                redpackFrag,
                redPacketBean);

        redPacketInfoDialog.showAllowingLoss(getChildFragmentManager(), "");
    }

    private void resetGameState() {
        setLoadingState(true);
        gameState.setStatus(GameState.GameStatus.IDLE);
        setSubscribed(true);

        // 更新计数器文本
        tvBeginText.setText("30S");
        hideViews(tvBeginText, tvContinueCatchCount);

        setRoomLoading(false);
    }

    private void cancelTimer() {
        // Nulling the field makes repeated calls harmless.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
