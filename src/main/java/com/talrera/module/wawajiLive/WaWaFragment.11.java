package com.talrera.module.wawajiLive;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import com.talrera.bean.account.Account;
import com.talrera.bean.im.AfterPlayWindow;
import com.talrera.bean.im.HoldMachineContent;
import com.talrera.bean.live.GameStatusIq;
import com.talrera.bean.live.RedPacketIq;
import com.talrera.bean.main.ReserveBaseInfo;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.ShareSuccessBean;
import com.talrera.bean.wawajiLive.GameStartError;
import com.talrera.bean.wawajiLive.GameStartQuery;
import com.talrera.bean.wawajiLive.GameStartSendIq;
import com.talrera.bean.wawajiLive.RedPacketConfig;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.RedpackFrag;
import com.talrera.module.main.EggLoopFragment;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.dialog.BalanceInsufficientInviteDialog;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;
import com.talrera.wawaji.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener,View.OnTouchListener,ITwoBtnClickListener {

    private final int fragmentType;

    @BindView(R.id.tx)
    ImageView ivNewUserTip;

    @BindView(R.id.af6)
    TextView tvBeginText;

    @BindView(R.id.a3d)
    TextView progressText;

    @BindView(R.id.cv)
    ProgressBar baoClip;

    @BindView(R.id.agb)
    TextView tvContinueCatchCount;

    @BindView(R.id.ak4)
    TextView tvMachineDownTip;

    @BindView(R.id.us)
    ImageView ivReadyGo;

    @BindView(R.id.app)
    TextView tvYb;

    @BindView(R.id.apv)
    TextView tvYue;

    @BindView(R.id.am9)
    TextView tvR;

    @BindView(R.id.aoa)
    TextView tvTicket;

    @BindView(R.id.yj)
    LinearLayout llR;

    @BindView(R.id.un)
    ImageView ivR;

    private RedPacketConfig.Bean redPacketBean; // 红包雨参数

    /**
     * 分享类型
     */
    public String shareType;

    private Handler handler;

    private EnterRoomInfo.RoomInfo roomInfo;

    private EnterRoomInfo enterRoomInfo;

    /**
     * 缓存分享的主流
     */
    public String cacheLogFlow;

    /**
     * 正常时 标题字高
     */
    private float normalTextSize;

    private long countdownMillis;

    private AudienceAdapter audienceAdapter;

    private SuccessFailDialogFragment successDialog;

    MessageDialog messageDialog2;

    boolean isGameEnding;

    private boolean isBajiPending;

    private boolean dialogAction;

    private View contentView;

    private boolean hasToggledCatch;

    public boolean isFirstCatch;

    private Map<String,Bitmap> bitmapCache;

    private Map<String,Bitmap> bitmapCacheB;

    /**
     * 是否有顶部的摄像头
     */
    private boolean hasTopCamera;

    private boolean isDanmakuOn;

    private boolean isGameLocked;

    private boolean hasPendingDialogResult;

    private boolean isCatchPending;

    private boolean isClampEnabled;

    private boolean isRefreshing;

    private GameState gameState;
    private V2TXLivePlayer livePlayer;
    /**
     * Counts down one game round in 1 s steps and shows whole seconds, truncated: 29999 ms left
     * shows "29s". When it finishes, the catch is ended with finishCatch(true).
     */
    class PlayTimer extends CountDownTimer{

        public PlayTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(tvBeginText != null) {
                tvBeginText.setText(millisUntilFinished / 1000 + "s");
            }
            LogService.writeLog(App.mContext, "游戏中,倒计时:" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            finishCatch(true);
        }
    }

    public PlayTimer timer;

    final String[] soundFiles = {"caozuodianji.mp3", "xiazhua.mp3", "readygo.mp3", "shibai.mp3", "shengli.mp3"};

    /**
     * A delivery that finds isBajiPending already set only clears the flag and returns. Of two
     * back-to-back deliveries, only the first is acted on.
     */
    public void onEventMainThread(HoldMachineContent content) {
        if (isBajiPending) {
            isBajiPending = false;
            return;
        }

        isBajiPending = true;
        EventTypes.PaySuccess baoBi = new EventTypes.PaySuccess();
        EventBus.getDefault().post(baoBi);
        APPUtils.reqWxConfig();
        // The balance and its label are updated before the status check, so the coin label
        // refreshes even when the game is not in BAJI or later.
        App.myAccount.data.amount = content.holdMachine.amount;
        tvYue.setText(String.format("乐币: %s",App.myAccount.data.amount));

        if (!gameState.isAtLeast(GameState.GameStatus.BAJI)) {
            return;
        }

        // An effect of "false" or a leftTime of zero or less reports failure; otherwise leftTime
        // is passed as the remaining time. parseInt throws if leftTime is not numeric.
        if(content.holdMachine.effect.equals("false") || Integer.parseInt(content.holdMachine.leftTime) <= 0) {
            onGameResult(false, 0, 0);
        } else {
            onGameResult(true, Integer.parseInt(content.holdMachine.leftTime), 0);
        }

        // Reached only after a result was delivered; the early returns above leave this MMKV key
        // in place.
        MMKV.defaultMMKV().remove("hw_pay_baji");
    }

    public void onEventMainThread(EventTypes.GiveUpKeep keep) {
        // A record holding 3 gets -3, unless -4 is already present. Any other record gets -2.
        if (MyContext.bajiRecord.contains(3)) {
            if (!MyContext.bajiRecord.contains(-4)) {
                MyContext.bajiRecord.add(Integer.valueOf(-3));
            }
        } else {
            MyContext.bajiRecord.add(Integer.valueOf(-2));
        }

        dismissDialogs();

        // isFilter skips only the give-up call; the record is still flushed with the event's code.
        if(!keep.isFilter) {
            giveUpKeep();
        }

        flushBajiRecord(keep.code);
    }

    public void onEventMainThread(GameStartSendIq iq) {
        // Start replies for another room or another doll in the same room are dropped.
        if (!TextUtils.equals(iq.roomid, enterRoomInfo.roomInfo.roomId)||!TextUtils.equals(iq.dollId, enterRoomInfo.roomInfo.dollId)) {// 不是现在的房间忽略
            return;
        }

        // Pending flags and queued handler messages 1020 and 900 are cleared before any early
        // return, so they are gone even when the reply is then ignored.
        isRefreshing = false;
        isCatchPending = false;
        handler.removeMessages(1020);
        handler.removeMessages(900);
        resetGame();
        ((BaseActivity)activity).dismissLoadingProgress();

        /**
         * 遇到主流和现在的主流一样了，就不不处理
         */
        if (!TextUtils.isEmpty(iq.query.flow)) {
            // A non-empty flow equal to the current game's flow key is a repeat of a start already
            // handled.
            if (TextUtils.equals(gameState.getFlowKey(gameState.gameInfo), iq.query.flow)) {
                return;
            }
        }

        LogService.writeLog(App.mContext, "游戏开始前,上一个状态为" + gameState.status.toString());
        if (gameState.isWholePlaying()) {
            return;
        }

        // These per-user flags are cleared for both result and error replies, since this runs
        // before the type check.
        MMKV.defaultMMKV().encode("new_user_is_has_start_game" + Account.curUid(), false);
        MMKV.defaultMMKV().encode("first_enter_flip" + Account.curUid(), false);

        if (TextUtils.equals(iq.type, "result")) {
            hideViews(ivNewUserTip);
            cancelNewUserTipAnimation();
            handler.removeMessages(1060);

            EnterRoomInfo.RoomInfo roomInfo = this.roomInfo;
            //试抓情况下
            if (roomInfo.dollType == 2) {
                roomInfo.trialLimitNum -= 1;
                updateTrialLimitText();
            }

            EventBus.getDefault().post(MsgEvent.obtain(1002));
            /*
            游戏开始
             */
            gameState.setStatus( GameState.GameStatus.PLAY);
            setDirectionEnabled(true);
            resetRoomView();

            if (isClampEnabled) {
                // A countdown of 0 leaves the clamp idle; any other value marks it started.
                gameState.clampStatus = (countdownMillis == 0) ? GameState.ClampStatus.IDLE : GameState.ClampStatus.START;
            }

            if (!TextUtils.isEmpty(iq.query.reverseMsg)) {
                ToastUtil.show(iq.query.reverseMsg);
            }

            setStreamPlaying(true);
            setupGameInfo(iq.query.flow);
            setControlsEnabled(false);
            setWatchMode(false);
            setViewPagerEnabled(false);


            // Labels show the reply values as given, but the stored account fields change only
            // when the reply value is non-empty.
            tvYue.setText(String.format("乐币: %s",iq.query.amount));
            tvYb.setText(String.format("银币: %s",iq.query.silverAmount));

            if (!TextUtils.isEmpty(iq.query.amount)) {
                App.myAccount.data.amount = iq.query.amount;
            }

            if (!TextUtils.isEmpty(iq.query.silverAmount)) {
                App.myAccount.data.silverCoin = iq.query.silverAmount;
            }

            if (!TextUtils.isEmpty(iq.query.revive_amount)) {
                tvTicket.setText(String.format("券: %s",iq.query.revive_amount));
            }

            if (gameState.roomType != GameState.RoomType.NORMAL) {
                // Outside NORMAL rooms the ticket label is hidden exactly when revive_amount is
                // "0".
                tvTicket.setVisibility("0".equals(iq.query.revive_amount) ? View.GONE : View.VISIBLE);
            }

            setLoadingState(false);

            EnterRoomInfo.RoomInfo info = this.roomInfo;
            info.callLeftTime = iq.query.callMachineLeftTime;
            int welfarePutDoll = iq.query.welfarePutDoll;
            info.welfarePutDoll = welfarePutDoll;
            int onePutDoll = iq.query.onePutDoll;
            if (onePutDoll > 0) {
                info.isPutDoll = 2;
            }
            updateSettleButton(welfarePutDoll > 0, onePutDoll > 0, true);

            showViews(tvBeginText);

            // hasToggledCatch only goes from false to true, so noopRefresh(true) runs at most once
            // per fragment instance, on the first start in a non-NORMAL room.
            if(gameState.roomType != GameState.RoomType.NORMAL && !hasToggledCatch){
                hasToggledCatch = !hasToggledCatch;
                noopRefresh(hasToggledCatch);
            }

            // The ready-go frames play only when the countdown is the 30000 ms default. With 1600
            // ms and 500 ms steps, ticks at about 1600, 1100 and 600 ms give 3, 2 and 1; the sound
            // plays on 1.
            if (countdownMillis == 30000L) {
                showViews(ivReadyGo);
                new CountDownTimer(1600, 500) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        long tick = millisUntilFinished / 500;
                        if (tick == 3) {
                            ivReadyGo.setImageResource(R.drawable.a4t);
                        } else if (tick == 2) {
                            ivReadyGo.setImageResource(R.drawable.a4s);
                        } else if (tick == 1) {
                            ivReadyGo.setImageResource(R.drawable.a4r);
                            playEffectSound(2);
                        }
                    }

                    @Override
                    public void onFinish() {
                        hideViews(ivReadyGo);
                        // Puts back the first frame so the next run starts from it.
                        ivReadyGo.setImageResource(R.drawable.a4t);
                    }
                }.start();
            } else {
                hideViews(ivReadyGo);
            }

            // Any earlier round timer is stopped first so two never run at once. With a countdown
            // of 0 no timer is started and finishCatch is not called from here.
            cancelTimer();
            if (countdownMillis > 0) {
                tvBeginText.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                tvBeginText.setText(countdownMillis / 1000 + "s");
                timer = new PlayTimer(countdownMillis);
                timer.start();
            }

            // Reset after use, so a different countdown value applies to this one game only.
            countdownMillis = 30000L;

            // Guarantee progress is shown only when a positive total is sent. The streak count
            // appears once the current value reaches the room's consecutiveCount.
            if (iq.query.guaranteeCatch.totalTradingValue > 0) {
                progressText.setText(iq.query.guaranteeCatch.currentTradingValue + "/" + iq.query.guaranteeCatch.totalTradingValue);
                baoClip.setProgress(iq.query.guaranteeCatch.currentTradingValue);
                if (iq.query.guaranteeCatch.currentTradingValue >= this.roomInfo.consecutiveCount) {
                    showViews(tvContinueCatchCount);
                    tvContinueCatchCount.setText(String.format("(%d)", iq.query.guaranteeCatch.currentTradingValue));
                } else {
                    hideViews(tvContinueCatchCount);
                }
            }

            if (App.myAccount != null) {
                EventBus.getDefault().post(App.myAccount);
            }
        } else {
            setStreamPlaying(false);

            setControlsEnabled(true);
            setWatchMode(true);

            GameStartError err = iq.error;
            setLoadingState(true);

            setViewPagerEnabled(true);

            /*
            重置点选状态
             */
            if(gameState.isJustClickStarting()){
                gameState.setStatus(GameState.GameStatus.IDLE);
            }


            // Controls and watch mode are restored above even when no error detail is sent.
            if (err == null) return;
            String code = err.code;

            if (TextUtils.equals(code, "506")) {
                quitGame(true);
            } else if (TextUtils.equals(code, "526")) {
                showRechargeDialog();
            } else if (TextUtils.equals(code, "536")) {
                showBajiDialog(60);
            } else if (TextUtils.equals(code, "546")) {
                requestSmallBaji(60L);
            } else if (TextUtils.equals(code, "1317")) {
                showCannotPlayDialog();
                giveUpKeep();
            } else if (TextUtils.equals(code, "1324")) {
                GameStartQuery query = iq.query;

                // Without a query there is no recommended doll to offer, so no dialog is shown.
                if (query == null) return;

                MyContext.gameState.hasReceiveChangeDollIq = true;

                MessageDialog.newCleanIns()
                    .setMsg(String.format("娃娃都被带走了～\n系统为您推荐%s币%s", query.dollPrice, query.dollName))
                    .setButton("退出房间", "继续游戏")
                        .setTime(query.leftTime)
                    .setNegativeListener(v -> onBackClick(v))
                    .setOnClickListener(v -> jumpToWaWaRoom(iq, query, v))
                    .showAllowingLoss(getChildFragmentManager(), null);
            } else if (TextUtils.equals(code, "1304")) {
                exitGame();
            } else {
                // Codes 1305, 1302 and 1303 refresh room info and post 1006, and 1306 only posts
                // 1006. Any other code gives up the game. All of these show the server message and
                // send it as game log type 30.
                if(TextUtils.equals(code,"1305")||TextUtils.equals(code,"1302")||TextUtils.equals(code,"1303")) {
                    refreshRoomInfo();
                    EventBus.getDefault().post(MsgEvent.obtain(1006));
                }else if(TextUtils.equals(code,"1306")) {
                    EventBus.getDefault().post(MsgEvent.obtain(1006));
                }else {
                    requestGiveUp();
                }
                ToastUtil.show(err.msg);
                sendGameLog(30, err.msg);
            }
        }
    }


    public void onEventMainThread(GameStatusIq iq) {
        if (!TextUtils.equals(iq.roomid, enterRoomInfo.roomInfo.roomId)) {// 不是现在的房间忽略
            return;
        }

        // The dialog is dismissed even when the bottom panel causes an early return below.
        if (messageDialog2 != null) {
            messageDialog2.dismissAllowingStateLoss();
        }

        // While the bottom panel is shown the status reply is not applied, and the pending flags
        // stay as they are.
        if (isBottomPanelShown()) {
            return;
        }
        isRefreshing = false;
        isGameLocked = false;
        isCatchPending = false;

        if (MyContext.gameState.liveInfo != null) {
            // Cached live info is cleared only when it belongs to this room.
            if (TextUtils.equals(MyContext.gameState.liveInfo.getRoomId(), iq.roomid)) {
                MyContext.gameState.clearLiveInfo();
            }
        }

        // 游戏状态重置
        resetGameState();

        refreshWithFlags(false, roomInfo.isPutDoll == 2);

        if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
            showOfflineDialog();
        }

        LogService.writeLog(App.mContext, iq);
    }

    /**
     * 余额变更时
     */
    public void onEventMainThread(Account iq) {
        // The coin label reads the global account, and the silver label reads the posted one.
        tvYue.setText(String.format("乐币: %s",App.myAccount.data.amount));
        tvYb.setText(String.format("银币: %s",iq.getData().silverCoin));
    }

    public void onEventMainThread(Integer iq) {
        if (iq == 1004 || iq == 2032) {
            /*
            刷新房间信息
             */
            refreshRoomInfo();
        } else if(iq == 2021) {
            loadRoomTheme(isGameEnding,true);
        }
    }

    public void onEventMainThread(AfterPlayWindow iq){
        if (iq != null) {
            MyContext.afterPlay = iq;
            MyContext.showAfterPlayDialog = true;
        }
    }


    /**
     * 顶部红包配置
     * @param iq 参数
     */
    public void onEventMainThread(RedPacketIq iq) {
        if (iq == null) return;
        if (iq.redpackage == null || getView() == null) return;
        // Red packets for another room are ignored.
        if (!iq.catcher.room_id.equals(enterRoomInfo.roomInfo.roomId)) return;

        redPacketBean = null;

        // redPacketBean is cleared first, so a type not in the config leaves it null and both here
        // and case 2005 stop.
        if (!APPUtils.isListEmpty(MyContext.redpackConfig.redPackageList)) { // 在配置的红包雨中，查找

            for (RedPacketConfig.Bean bean : MyContext.redpackConfig.redPackageList) {
                if (bean.id.equals(iq.redpackage.redpackage_type)) {
                    this.redPacketBean = bean;
                    break;
                }
            }

        }

        if(redPacketBean==null)return;

        List<Bitmap> redAward= new ArrayList<>();
        List<Bitmap> redStick= new ArrayList<>();

        if(!TextUtils.isEmpty(redPacketBean.red_img_touch)){

            String[] touches = redPacketBean.red_img_touch.split(",");

            for (String str:touches
                 ) {
                // Images not yet in the caches are skipped.
                if(bitmapCache.get(APPUtils.getImgUrl(str))!=null){
                    redAward.add(bitmapCache.get(APPUtils.getImgUrl(str)));
                }
            }

        }

        if(!TextUtils.isEmpty(redPacketBean.red_img_untouch)){

            String[] untouchs = redPacketBean.red_img_untouch.split(",");

            for (String str:untouchs
            ) {
                if(bitmapCacheB.get(APPUtils.getImgUrl(str))!=null){
                    redAward.add(bitmapCacheB.get(APPUtils.getImgUrl(str)));
                }
            }
        }

        // Falls back to three bundled images, but only while attached to an activity.
        if(redAward.isEmpty()&&activity!=null){
            redAward.add(BitmapFactory.decodeResource(App.mContext.getResources(), R.drawable.s6));
            redAward.add(BitmapFactory.decodeResource(App.mContext.getResources(), R.drawable.s7));
            redAward.add(BitmapFactory.decodeResource(App.mContext.getResources(), R.drawable.s8));
        }

        if(redAward.isEmpty())return;

        RedpackFrag redpackFrag = RedpackFrag.newInstance(redAward, redStick, redPacketBean.time);
        redpackFrag.setDim(false);
        redpackFrag.setRedpackListener(() -> {
            showRedPacketDialog(iq,redpackFrag);
        }).showAllowingLoss(getChildFragmentManager(),"");

    }


    public void onEventMainThread(MsgEvent iq){

        switch (iq.what) {

            case 2023:
                EggLoopFragment eggFrag = (EggLoopFragment) getChildFragmentManager().findFragmentByTag("egg");
                if (eggFrag != null) {
                    getChildFragmentManager().beginTransaction().remove(eggFrag).commitAllowingStateLoss();
                }
                break;
            case 2024:
                tvYue.setText(String.format("乐币: %s",App.myAccount.data.amount));
                checkQuickPay();
                break;
            //红包雨
            case 2005:
                // This return leaves the whole handler, not just the switch.
                if (redPacketBean == null || TextUtils.isEmpty(redPacketBean.red_img_touch)) {
                    return;
                }

                llR.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.ab);
                tvR.setText("红包雨：我还会回来的，一定会回来的，等我......");
                ImageUtil.loadImg(ivR, redPacketBean.red_img_touch.split(",")[0]);
                llR.startAnimation(animation);
                break;
            //房间主题
            case 1023:
                loadRoomTheme(false,false);
                break;

            case 1018:
                Boolean danmakuFlag = (Boolean) iq.obj;
                // Video resumes only when the flag is true and danmaku was on. The stored state is
                // always set to the opposite of the flag.
                if (isDanmakuOn&&danmakuFlag) {
                    setVideoPaused(false);
                }
                isDanmakuOn = !danmakuFlag;
                break;

            case 1029:
                int tt= Integer.parseInt(tvTicket.getText().toString()) + 1;

                if(gameState.roomType== GameState.RoomType.NORMAL) {
                    tvTicket.setText(String.format("券: %d",tt));
                }else {
                    tvTicket.setText(""+tt);
                }
                showViews(tvTicket);
                break;
            case 1028:

                ReserveBaseInfo baseInfo = new ReserveBaseInfo();
                baseInfo.code = 200;
                baseInfo.setData((ReserveBaseInfo.ReserveInfo) iq.obj);
                showReserveResult(baseInfo,200);
                break;
            case 2105:
                refreshChipCount(false);
                break;

            case 2103:
                // The result is marked pending only when a success dialog exists; otherwise the
                // event is dropped.
                if(successDialog!=null){
                    hasPendingDialogResult = true;
                }
                break;

        }

    }

    public void onEventMainThread(EventTypes.TopCamera camera){
        hasTopCamera = true;
    }

    /**
     * 分享成功上传服务器
     * @param event
     */
    public void onEventMainThread(EventTypes.SendShareToServer event){

        HashMap<String,Object> shareParams = new HashMap<>();
        shareParams.put("share","WeChatFriend");
        String shareTypeValue;
        // A shareType of -1 is reported as type "9" with the machine id. Any other value is
        // reported as "8" for a first catch or "1" otherwise, with the cached flow.
        if (event.shareType == -1){
            shareParams.put("shareValue",enterRoomInfo.roomInfo.machineId);
            shareTypeValue = "9";
        }else {
            shareTypeValue = isFirstCatch ? "8":"1";
            shareParams.put("shareValue",cacheLogFlow);
        }

         shareParams.put("shareType",shareTypeValue);
        App.mContext.retrofit.create(DollService.class)
                .notifyServerShared(shareParams).enqueue(new Tcallback<BaseEntity<ShareSuccessBean.Data>>() {
            @Override
            public void onCallback(BaseEntity<ShareSuccessBean.Data> bean, int totalCounts) {
                // A positive count means the server accepted the share. Type "8" clears
                // isFirstCatch and applies the new coin balance, and type "9" grants a free play
                // only when leftCount is "0".
                if(totalCounts>0){
                    if(TextUtils.equals(shareTypeValue,"8")){
                        isFirstCatch = false;
                        App.myAccount.data.amount = bean.data.coinAmount;
                        onEventMainThread(App.myAccount);
                    }else if(TextUtils.equals(shareTypeValue,"9")){
                        if("0".equals(bean.data.leftCount)){
                            EventBus.getDefault().post(MsgEvent.obtain(1002));
                            ToastUtil.show("分享成功，获得免费玩一次");
                        BalanceInsufficientInviteDialog.newInstance(
                                gameState.isIdle() ? 1 : 2)
                                .showAllowingLoss(getChildFragmentManager(),null);
                        }else {
                            ToastUtil.show("分享成功，还需要"+bean.data.leftCount+"次");
                        }
                    }
                }
            }
        });


    }



    /**
     * 发送霸机日志
     * @param event
     */
    public void onEventMainThread(EventTypes.SendBajiLog event){
        // Flushes the record with code 0.
        flushBajiRecord(0);
    }

}
