package com.talrera.module.wawajiLive;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.live.LiveThemeConfig;
import com.talrera.bean.other.Data;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.SoftBean;
import com.talrera.bean.wawajiLive.GameStartQuery;
import com.talrera.bean.wawajiLive.GameStartSendIq;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.talrera.dialog.BlindBoxDialog;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.fanshang.FanShangResultFragment;
import com.talrera.module.main.EggLoopFragment;
import com.talrera.module.selfshang.FlipCardResultV2Dialog;
import com.talrera.net.DollService;
import com.talrera.net.im.RestartGameRunner;
import com.talrera.repository.AppExecutors;
import com.talrera.service.LiveLoadService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.LongPressView;
import com.talrera.view.TransImageview;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;
import com.talrera.wawaji.R;
import com.tencent.live2.V2TXLivePlayer;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.EventBus;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener
        , View.OnTouchListener
        , ITwoBtnClickListener {


    private GameState gameState;
    private Drawable bottomDrawable;
    private Drawable fullOrderDrawable;
    private SuccessFailDialogFragment successDialog;  // 成功弹框
    private SuccessFailDialogFragment failDialog;  // 失败弹框
    private SuccessFailDialogFragment bajiDialog;  // 八击弹框
    private BlindBoxDialog blindBoxDialog;
    public FlipCardResultV2Dialog flipCardResultDialog;
    private FanShangResultFragment fanShangResultFragment;

    private boolean isRedPacketShown;

    @Inject
    public RestartGameRunner restartGameRunner;

    @BindView(R.id.arh)
    ImageView vThemeTop2;//影像浮窗up

    @BindView(R.id.arf)
    ImageView vThemeBottom2;//影像浮窗down

    @BindView(R.id.are)
    TransImageview vThemeBottom;//底部主题背景

    @BindView(R.id.qz)
    ImageView ivBottom;

    @BindView(R.id.w1)
    ImageView ivUp;

    @BindView(R.id.v5)
    ImageView ivRight;

    @BindView(R.id.sh)
    ImageView ivGo;

    @BindView(R.id.th)
    ImageView ivLeft;

    @BindView(R.id.ua)
    ImageView ivPlay;

    @BindView(R.id.rm)
    ImageView ivCollect;//收藏

    @BindView(R.id.r9)
    ImageView ivChat;//聊天

    @BindView(R.id.r2)
    ImageView ivBuyLebi;//购买乐币

    @BindView(R.id.wr)
    ImageView ivKeFu;//客服

    @BindView(R.id.r3)
    ImageView ivCamera;//切换摄像头

    @BindView(R.id.vg)
    ImageView ivSettings;//设置

    @BindView(R.id.vh)
    ImageView ivSettle;

    @BindView(R.id.cv)
    ProgressBar baoClip;

    @BindView(R.id.arg)
    TransImageview vThemeTop;//顶部主题背景

    @BindView(R.id.a5u)
    ImageView rlCatchDoll;  // 抓取娃娃按钮

    @BindView(R.id.zk)
    LottieAnimationView lottieQipao;//气泡

    @BindView(R.id.dw)
    LongPressView bnClamp2;

    @BindView(R.id.dv)
    LongPressView bnClamp1;

    @BindView(R.id.afl)
    TextView tvCatchCount;  // 抓取次数

    @BindView(R.id.afo)
    TextView tvCatchStatus;  // 抓取状态

    @BindView(R.id.agn)
    TextView tvCredit;

    @BindView(R.id.aoa)
    TextView tvTicket;

    @BindView(R.id.apv)
    TextView tvYue;

    @BindView(R.id.app)
    TextView tvYb;

    @BindView(R.id.a3d)
    TextView progressText;


    //音效文件
    final String[] soundFiles = new String[]{"caozuodianji.mp3", "xiazhua.mp3", "readygo.mp3", "shibai.mp3", "shengli.mp3"};

    private CountDownLatch loadLatch;
    private boolean dialogAction;

    public String cacheLogFlow;

    private boolean isClamp1Active;

    private boolean isClampEnabled;

    private boolean isAnnounceShown;

    private Handler handler;
    private MessageDialog confirmDialog;
    private MessageDialog confirmDialog2;
    private EnterRoomInfo enterRoomInfo;
    private long enterRoomTime; //进入房间时间
    private V2TXLivePlayer livePlayer;
    private EnterRoomInfo.RoomInfo roomInfo;
    private boolean hasPendingDialogResult;
    private boolean isFullScreenLayout;

    private LongPressView.ClampListener clampListener;


    //刷新房间主题逻辑
    private void loadRoomTheme(boolean isDefault, boolean resetPlayState) {
        // fillData receives liveThem even when it is null. config is applied only when a skin
        // package is set.
        LiveThemeConfig con = LiveThemeConfig.getInstance().fillData(enterRoomInfo.roomInfo.liveThem);//赋值操作
        if (enterRoomInfo.roomInfo.liveThem != null) {//配置了皮肤包
            con.config(enterRoomInfo.roomInfo.liveThem.packetId);
        }

        //使用皮肤包
        if (con.canLoadResource()) {
            // A reset plays the skin loading effect directly. Otherwise the effect is deferred
            // through the delayed message.
            if (resetPlayState) {
                playSkinLoading(true);
            } else {
                // Makes message 1040 fire no earlier than 1200 ms after entering the room. With
                // 500 ms elapsed the delay is 700 ms, and with 1500 ms elapsed it is clamped to 0.
                long time = SystemClock.elapsedRealtime() - enterRoomTime;
                long delay = Math.max(1200L - time, 0L);
                handler.sendEmptyMessageDelayed(1040, delay);
            }

            applyThemeStyle(true);

            // The top theme images are loaded only in the full-screen layout. Otherwise they stay
            // hidden and only the bottom ones show.
            if (!isFullScreenLayout) {
                hideViews(vThemeTop, vThemeTop2);
                showViews(vThemeBottom, vThemeBottom2);
            } else {
                showViews(vThemeTop, vThemeTop2, vThemeBottom, vThemeBottom2);
                ImageUtil.loadFileDrawable(this, vThemeTop, con.getTitle());
                ImageUtil.loadFileImg(this, vThemeTop2, con.getVideoFloatUp());
            }
            ImageUtil.loadFileImg(this, ivSettle, con.getPutDoll());
            ImageUtil.loadFileImg(this, ivPlay, con.getPlayType());
            ImageUtil.loadFileImg(this, ivCamera, con.getSwitchCameras());
            ImageUtil.loadFileImg(this, ivKeFu, con.getAppeal());
            ImageUtil.loadFileImg(this, ivSettings, con.getSetting());
            ImageUtil.loadFileImg(this, ivChat, con.getMsg());
            ImageUtil.loadFileImg(this, ivBuyLebi, con.getCharge());
            ImageUtil.loadFileImg(this, vThemeBottom2, con.getVideoFloatDown());
            ImageUtil.loadFileDrawable(this, vThemeBottom, con.getBottomBg());

            // 在后台线程构建各按钮的状态图,全部完成后再继续
            for (int i = 0; i < 8; i++) {
                // Copied into an effectively final local so each Runnable keeps its own index.
                int index = i;
                AppExecutors.diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        switch (index) {
                            case 0: buildStateDrawable(ivCollect, false, false, true, con.getCollect(), null, null, con.getHasCollect());break;
                            // Written on a disk IO thread. The countDown/await pair makes this
                            // value visible to the thread that returns from loadLatch.await().
                            case 1: bottomDrawable = buildStateDrawable(null, true, false, false, con.getStartCatch(), con.getStartCatchClick(), null, null);break;
                            case 2: fullOrderDrawable = buildStateDrawable(null, true, false, false, con.getFullOrder(), con.getFullOrderClick(), null, null);break;
                            case 3: buildStateDrawable(ivUp, true, true, false, con.getUp(), con.getUpClick(), con.getUpDisabled(), null);break;
                            case 4: buildStateDrawable(ivBottom, true, true, false, con.getDown(), con.getDownClick(), con.getDownDisabled(), null);break;
                            case 5: buildStateDrawable(ivLeft, true, true, false, con.getLeft(), con.getLeftClick(), con.getLeftDisabled(), null);break;
                            case 6: buildStateDrawable(ivRight, true, true, false, con.getRight(), con.getRightClick(), con.getRightDisabled(), null);break;
                            case 7: buildStateDrawable(ivGo, true, true, false, con.getGo(), con.getGoClick(), con.getGoDisabled(), null);break;
                            default: break;

                        }
                        loadLatch.countDown();
                    }
                });
            }

            // Blocks the calling thread until all eight tasks above have counted down. loadLatch
            // must hold a count of exactly 8 before this call. A larger count never releases, and
            // a smaller one lets the code below run before every drawable is built.
            try {
                loadLatch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            } finally {
                // Runs in finally, so the entry animation still plays when the wait is
                // interrupted, just before the RuntimeException leaves this method.
                showEnterRoom();//进入房间动效
            }
        } else {
            applyThemeStyle(false);
            // Without skin resources, the catch button drawables fall back to built-in images
            // chosen by isRedPacketShown.
            bottomDrawable = App.mContext.getResources().getDrawable(isRedPacketShown ? R.drawable.g3 : R.drawable.g2);
            fullOrderDrawable = App.mContext.getResources().getDrawable(isRedPacketShown ? R.drawable.pv : R.drawable.pw);
            // Only a default refresh resets every icon, hides the theme overlays and restores the
            // status text colours.
            if (isDefault) {
                ivPlay.setImageResource(R.drawable.a5g);
                ivCamera.setImageResource(R.drawable.a5a);
                ivKeFu.setImageResource(R.drawable.a5e);//客服
                ivSettle.setImageResource(R.drawable.a4y);
                ivSettings.setImageResource(R.drawable.a5f);
                ivCollect.setImageResource(R.drawable.fd);
                vThemeTop.setMyDrawable(null);//背景
                vThemeTop2.setImageResource(0);//浮窗向上
                vThemeBottom2.setImageResource(0);//浮窗向下
                vThemeBottom.setMyDrawable(null);
                hideViews(vThemeTop, vThemeTop2, vThemeBottom, vThemeBottom2);
                ivChat.setImageResource(R.drawable.pz);
                ivBuyLebi.setImageResource(R.drawable.a4q);
                ivUp.setImageResource(isRedPacketShown ? R.drawable.g6 : R.drawable.g4);
                ivBottom.setImageResource(isRedPacketShown ? R.drawable.g_ : R.drawable.g8);
                ivLeft.setImageResource(isRedPacketShown ? R.drawable.gl : R.drawable.gj);
                ivRight.setImageResource(isRedPacketShown ? R.drawable.gc : R.drawable.ga);
                ivGo.setImageResource(isRedPacketShown ? R.drawable.g1 : R.drawable.fz);
                tvCatchStatus.setTextColor(App.mContext.getResources().getColor(R.color.p_));
                tvCatchCount.setTextColor(App.mContext.getResources().getColor(R.color.p_));
            }
            // A configured skin that cannot load yet, on a reset, starts LiveLoadService with the
            // package id, url and version. On this path showEnterRoom is not called here.
            if (enterRoomInfo.roomInfo.liveThem != null && resetPlayState) {//配置了皮肤包
                playSkinLoading(false);
                //判断皮肤包是否需要更新
                try {
                    Intent intent = new Intent(activity, LiveLoadService.class);
                    intent.putExtra("name", enterRoomInfo.roomInfo.liveThem.packetId);
                    intent.putExtra("url", enterRoomInfo.roomInfo.liveThem.androidUrl);
                    intent.putExtra("version", enterRoomInfo.roomInfo.liveThem.androidVersion);
                    activity.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showEnterRoom();//进入房间动效
            }
        }
    }

    private void openBuyCoin(View view) {
        startActivity(new Intent(activity, BuyCoinNewActivity.class));
    }

    private void beginBajiRound(long l) {
        // A round starts only when no baji dialog exists. The shared record is reset to the single
        // entry 1 before the state changes to BAJI.
        if (bajiDialog == null) {
            MyContext.bajiRecord.clear();
            MyContext.bajiRecord.add(1);
            gameState.setStatus(GameState.GameStatus.BAJI);

            showBoxBuy(l);
        }
    }

    private void exitRoom(View view) {
        ((WaWaLiveRoomActivity) activity).needsExitEvent = true;
        activity.finish();
    }

    private void notifyChatClosed() {
        WaWaLiveRoomActivity waWaLiveRoomActivity = (WaWaLiveRoomActivity) activity;
        // The event is posted only when chat is closed. An open chat posts nothing.
        if (waWaLiveRoomActivity.isChatClose) {
            SoftBean softBean = new SoftBean(waWaLiveRoomActivity.isChatClose);
            EventBus.getDefault().post(softBean);
        }
    }

    private void updateInfoTextStyles(boolean enabled) {
        // Disabled items use the grey icon regardless of isRedPacketShown. Enabled items pick the
        // red-packet or normal icon.
        setStyledTextView(tvCredit, enabled ? (isRedPacketShown ? R.drawable.a55 : R.drawable.a56) : R.drawable.a54, enabled);
        setStyledTextView(tvTicket, enabled ? (isRedPacketShown ? R.drawable.a59 : R.drawable.a5_) : R.drawable.a58, enabled);
        setStyledTextView(tvYue, enabled ? (isRedPacketShown ? R.drawable.a52 : R.drawable.a53) : R.drawable.a51, enabled);
        setStyledTextView(tvYb, enabled ? (isRedPacketShown ? R.drawable.a5j : R.drawable.a5k) : R.drawable.a5i, enabled);
    }

    private void setSubscribed(boolean subscribed) {
        // Subscribed shows the start-catch drawable and logs 0. Otherwise it shows the full-order
        // drawable and logs 3.
        rlCatchDoll.setImageDrawable(subscribed ? bottomDrawable : fullOrderDrawable);
        sendGameLogQuiet("0", subscribed ? 0 : 3);
        applyButtonTextColor(ButtonPlayType.Play);
    }

    private void updateProgress() {
        if (roomInfo != null) {
            // The denominator is totalTradingValue and the bar is set to half of it by integer
            // division. 100 gives 50, and 7 gives 3.
            progressText.setText("?/" + roomInfo.totalTradingValue);
            baoClip.setProgress(roomInfo.totalTradingValue / 2);
        }
    }

    private void resendStartGame() {
        LogService.writeLogx("开始时游戏超时,重发一次StartGame");
        // Message 900 is removed first so a pending one does not fire after this resend.
        handler.removeMessages(900);
        // Each send gets a new random 8-character id, so the resend is a separate request. The
        // sender is userId@mk and the target is machineId@doll.
        GameStartSendIq iq = new GameStartSendIq();
        GameStartQuery query = new GameStartQuery();
        query.xmlns = "jabber:iq:doll:gameStart";
        query.req = "StartNew";
        iq.id = APPUtils.getRandomCharAndNumr(8);
        iq.from = App.myAccount.data.userId + "@mk";
        iq.to = enterRoomInfo.roomInfo.machineId + "@doll";//对哪个娃娃机
        iq.type = "set";
        iq.roomid = enterRoomInfo.roomInfo.roomId;
        iq.dollId = enterRoomInfo.roomInfo.dollId;
        iq.query = query;
        IMClient.getIns().sendMessageV2(iq);
    }

    private void applyButtonTextColor(ButtonPlayType type) {
        // Without a skin theme the status texts keep their current colours.
        if (enterRoomInfo.roomInfo.liveThem == null) {
            return;
        }
        String color = "";
        switch (type) {
            case Play:
                color = enterRoomInfo.roomInfo.liveThem.startTextColor;
                break;
            case YuYue:
                color = enterRoomInfo.roomInfo.liveThem.orderTextColor;
                break;
            case CancelYuYue:
                color = enterRoomInfo.roomInfo.liveThem.cancelOrderTextColor;
                break;
            case YuYueMax:
                color = enterRoomInfo.roomInfo.liveThem.fullOrderTextColor;
                break;
        }

        // A colour is applied only when skin resources are loadable and the string contains '#'.
        // An empty or unset colour leaves the text unchanged.
        if (LiveThemeConfig.getInstance().canLoadResource() && !TextUtils.isEmpty(color) && color.contains("#")) {
            tvCatchStatus.setTextColor(Color.parseColor(color));
            tvCatchCount.setTextColor(Color.parseColor(color));
        }
    }

    private void flushBajiRecord(int code) {
        // A null or empty record sends nothing and reports no result.
        if (MyContext.bajiRecord == null || MyContext.bajiRecord.isEmpty()) {
            return;
        }

        // Any of the codes -2, -4, -5 or -6 in the record reports a failed result before the log
        // is sent.
        if (MyContext.bajiRecord.contains(-2)
                || MyContext.bajiRecord.contains(-4)
                || MyContext.bajiRecord.contains(-5)
                || MyContext.bajiRecord.contains(-6)) {
            onGameResult(false, 0, code);
        }

        // Joins the record with commas, e.g. [1, -2, 3] becomes "1,-2,3".
        StringBuffer value = new StringBuffer();

        for (int i = 0; i < MyContext.bajiRecord.size(); i++) {
            value.append("" + MyContext.bajiRecord.get(i));
            if (i != MyContext.bajiRecord.size() - 1) {
                value.append(",");
            }
        }

        String valueStr = value.toString();

        String flowId = cacheLogFlow;

        // The log is sent only when a flow id exists. The response is ignored and may be null.
        if (!TextUtils.isEmpty(flowId)) {
            App.mContext.retrofit.create(DollService.class)
                    .sendHoldMachineLog(flowId, valueStr)
                    .enqueue(new Tcallback<BaseEntity<Data>>() {
                        @Override
                        public void onCallback(BaseEntity<Data> data, int code) {
                        }
                    }.acceptNullData(true));
        }

        // The record is cleared even when nothing was sent.
        MyContext.bajiRecord.clear();
    }

    public enum ButtonPlayType {
        Play,
        YuYue,
        CancelYuYue,
        YuYueMax
    }

    private void resetGame() {
        restartGameRunner.clear();
        updateGameReady(false, 0);
    }

    private void onResultDialogDismissed(DialogFragment dialog) {
        // Clears the pending flag and returns to IDLE before startGame runs.
        hasPendingDialogResult = false;
        gameState.setStatus(GameState.GameStatus.IDLE);
        // A result dialog passes its remaining button time to startGame. Any other dialog restarts
        // with 10.
        if (dialog instanceof SuccessFailDialogFragment) {
            startGame(((SuccessFailDialogFragment) dialog).getButtonLeftTime());
        } else {
            startGame(10);
        }
    }

    private void onQipaoAnimationUpdate(ValueAnimator animation) {
        // A fraction of exactly 1 means the last frame, so the bubble hides when the animation
        // ends.
        if (animation.getAnimatedFraction() == 1) {
            hideViews(lottieQipao);
        }
    }

    private void dismissAllDialogs() {
        // Each listener is cleared before dismissing, so this bulk dismiss does not run that
        // dialog's dismiss callback.
        if (successDialog != null) {
            successDialog.setOnDismissListening(null);
            successDialog.dismissAllowingStateLoss();
            successDialog = null;
        }

        if (blindBoxDialog != null) {
            blindBoxDialog.dismissAllowingStateLoss();
            blindBoxDialog = null;
        }

        if (failDialog != null) {
            failDialog.setOnDismissListening(null);
            failDialog.dismissAllowingStateLoss();
            failDialog = null;
        }

        if (confirmDialog2 != null) {
            confirmDialog2.setOnDismissListening(null);
            confirmDialog2.dismissAllowingStateLoss();
            confirmDialog2 = null;
        }

        if (flipCardResultDialog != null) {
            flipCardResultDialog.dismissAllowingStateLoss();
        }

        if (fanShangResultFragment != null) {
            fanShangResultFragment.dismissAllowingStateLoss();
        }
    }

    private void updateClampBackgrounds() {
        // With clamping disabled the backgrounds and both flags keep their previous values.
        if (!isClampEnabled) {
            return;
        }
        // A null or non-positive crawPosition counts as 0. roomInfo must be set whenever clamping
        // is enabled.
        int coordinate = 0;
        if (roomInfo.crawPosition != null && roomInfo.crawPosition > 0) {
            coordinate = roomInfo.crawPosition;
        }
        // Position 0 gives clamp1 bq and clamp2 bt. Position 1 gives bq and bq, 2 gives br and bt,
        // and 3 or more gives br and bq.
        isClamp1Active = coordinate >= 2;
        isAnnounceShown = coordinate == 0 || coordinate == 2;

        int clamp1Drawable = isClamp1Active ? R.drawable.br : R.drawable.bq;
        int clamp2Drawable = isAnnounceShown ? R.drawable.bt : R.drawable.bq;

        bnClamp1.setBackgroundResource(clamp1Drawable);
        bnClamp2.setBackgroundResource(clamp2Drawable);
    }

    private void bindClampListeners() {
        bnClamp1.setClampListener(clampListener);
        bnClamp2.setClampListener(clampListener);
    }

    private void resetRoomView() {
        // getChildFragmentManager throws IllegalStateException when the fragment is not attached.
        if (!isAdded()) {
            return;
        }

        EggLoopFragment eggFragment = (EggLoopFragment) getChildFragmentManager().findFragmentByTag("egg");
        if (eggFragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The egg fragment is removed while a whole game is playing and created again only
            // when absent and not playing. commitAllowingStateLoss avoids an exception after the
            // state has been saved.
            if (gameState.isWholePlaying()) {
                transaction.remove(eggFragment).commitAllowingStateLoss();
            }
        } else if (!gameState.isWholePlaying()) {
            updateEggLoop();
        }
    }

    private void setStyledTextView(TextView textView, int iconResource, boolean enabled) {
        textView.setCompoundDrawablesWithIntrinsicBounds(App.mContext.getResources().getDrawable(iconResource), null, null, null);
        // Enabled text uses p_ with the red packet and fa without it. Disabled text always uses
        // fb.
        textView.setTextColor(enabled ? App.mContext.getResources().getColor(isRedPacketShown ? R.color.p_ : R.color.fa) : App.mContext.getResources().getColor(R.color.fb));
    }

    private void setDirectionEnabled(boolean enabled) {
        ivLeft.setEnabled(enabled);
        ivUp.setEnabled(enabled);
        ivRight.setEnabled(enabled);
        ivBottom.setEnabled(enabled);
    }


}
