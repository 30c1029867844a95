package com.talrera.module.wawajiLive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.ThemeTempInfo;
import com.talrera.bean.other.Data;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.FlipCardJCInfo;
import com.talrera.bean.other.RecordTitle;
import com.talrera.bean.wawajiLive.BajiResultInfo;
import com.talrera.bean.wawajiLive.GameResultHttpInfo;
import com.talrera.bean.wawajiLive.GameStartSendIq;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.TRTCStatistics;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.PingManager;
import com.talrera.module.app.App;
import com.talrera.module.common.LiveRoomPromptDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.fanshang.FanShangCatchDialog;
import com.talrera.module.fanshang.FanShangResultFragment;
import com.talrera.module.selfshang.FlipCardDialog;
import com.talrera.module.selfshang.FlipCardResultV2Dialog;
import com.talrera.net.DollService;
import com.talrera.repository.AppExecutors;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.LimitTimer;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.LongPressView;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;
import com.talrera.wawaji.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import me.grantland.widget.AutofitTextView;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment<IWawaMVP.Model, WawaPresenter>
        implements ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {
    /*游戏状态*/
    private GameState gameState;
    public String shareType = "nobody";
    private RecordTitle recordTitle;
    private int[] chipImgPos;

    private V2TXLivePlayer livePlayer;

    @BindView(R.id.af6)
    TextView tvBeginText;
    @BindView(R.id.xt)
    ConstraintLayout llBottom1;
    @BindView(R.id.a5s)
    ConstraintLayout rlBottom2;
    @BindView(R.id.j3)
    ConstraintLayout clampFrame;
    @BindView(R.id.ht)
    ConstraintLayout clFlip;
    @BindView(R.id.dv)
    LongPressView bnClamp1;
    @BindView(R.id.dw)
    LongPressView bnClamp2;
    @BindView(R.id.tx)
    ImageView ivNewUserTip;
    @BindView(R.id.zl)
    LottieAnimationView lottieSkin;

    /*动画*/
    private AnimatorSet animations;
    private boolean isAnnounceShown;

    private boolean isClamp1Active;

    // 音效资源
    final String[] soundFiles = {
            "caozuodianji.mp3",
            "xiazhua.mp3",
            "readygo.mp3",
            "shibai.mp3",
            "shengli.mp3"
    };

    /**
     * The handler below switches on the literal values 1000, 1010, 1020 and so on, not on these
     * constants. Renumbering a constant here does not change which case handles it.
     */
    public final int MsgTimeOutStartIq = 900;
    public final int MsgReqResult = 1000;
    public final int MsgBajiItem = 1010;
    private final int msgTypeA = 10000;
    private final int msgTypeB = 10001;
    private final int fixedWidth = 10002;
    public final int MsgQuery = 1020;
    public final int IqOutTime = 7000;
    public final int MsgTheme = 1030;
    public final int MsgThemeLoading = 1040;
    public final int MsgRoomShow = 1050;
    private final int fixedHeight = 1060;
    private final int fragmentType = 2000;
    private SuccessFailDialogFragment successDialog;
    private SuccessFailDialogFragment failDialog;

    /**
     * The time is taken when the fragment object is created, not when its view appears.
     */
    private long enterTime = System.currentTimeMillis();
    public BajiResultInfo bajiResultInfo = new BajiResultInfo();
    boolean isFirstLoad = true;
    boolean isGameEnding = false;

    private EnterRoomInfo.RoomInfo roomInfo;
    /*room信息*/
    private EnterRoomInfo enterRoomInfo;
    private FanShangResultFragment fanShangResultFragment;

    private LimitTimer limitTimer = new LimitTimer(2000L);

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1000:
                    queryGameResult(null);
                    break;
                case 1010:
                    loadBajiItems();
                    break;
                case 1020:
                    // Drops any duplicate 1020 still queued, so a burst of requests reconnects
                    // once.
                    removeMessages(1020);
                    if (APPUtils.isNetworkAvailable(App.mContext)) {
                        ComposeManager.startIM();
                    }
                    // This is set even when the network is down and no IM start was attempted.
                    hasQueried = true;
                    break;
                case 1030: {
                    ThemeTempInfo themeInfo = (ThemeTempInfo) message.obj;
                    if (themeInfo != null) {
                        View view = themeInfo.view;
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable(themeInfo.drawable);
                        } else {
                            view.setBackground(themeInfo.drawable);
                        }
                    }
                    break;
                }
                case 1040:
                    lottieSkin.cancelAnimation();
                    break;
                case 1050:
                    // Wait until the skin animation has finished
                    if (lottieSkin.isAnimating()) {
                        // Checks once a second. showRoomView runs only after the skin animation
                        // stops, for example after case 1040 cancels it.
                        sendEmptyMessageDelayed(1050, 1000L);
                    } else {
                        showRoomView();
                    }
                    break;
                case 1060:
                    refreshRoomState();
                    break;
                case 2000:
                    // Ping off the main thread and repeat every two seconds
                    AppExecutors.diskIO().execute(() -> {
                        TRTCStatistics statistics = PingManager.INSTANCE.ping();
                        showNetStatistics(statistics);
                        sendEmptyMessageDelayed(2000, 2000L);
                    });
                    break;
                case 10000:
                    updateChipView();
                    break;
                case 10001:
                    refreshChipState();
                    break;
                case 10002:
                    playChipFlyAnimation(null);
                    break;
                default:
                    break;
            }
        }
    };

    private int catchRound = 0;

    private FlipCardDialog flipCardDialog;
    public FlipCardResultV2Dialog flipCardResultDialog;
    private FanShangCatchDialog fanShangCatchDialog;

    private boolean hasActiveDialog() {
        return successDialog != null ||
                failDialog != null ||
                fanShangCatchDialog != null ||
                fanShangResultFragment != null ||
                flipCardResultDialog != null ||
                (flipCardDialog != null && flipCardDialog.getLeftTime() > 0);
    }

    private void startNewUserTipAnimation() {
        // A wiggle that is already running is not restarted, so repeated calls do not stack
        // animators.
        if (this.animations != null && this.animations.isRunning()) return;
        // One wiggle swings 15 degrees each way twice over 600 ms and ends level.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(ivNewUserTip, View.ROTATION, 0, 15, -15, 15, -15, 0);
        rotate.setDuration(600);
        rotate.setInterpolator(new LinearInterpolator());

        this.animations = new AnimatorSet();
        this.animations.play(rotate);
        this.animations.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //回调后执行抖动
                if (WaWaFragment.this.ivNewUserTip.getVisibility() == View.VISIBLE) {
                    ivNewUserTip.postDelayed(() -> WaWaFragment.this.startNewUserTipAnimation(), 1000);
                }
            }
        });
        this.animations.start();
    }

    private long refreshMillis = 60000;

    private boolean isDanmakuOn = false;

    private boolean isSettleShown = false;

    private LongPressView.ClampListener clampListener = new LongPressView.ClampListener() {
        @Override
        public void onClamp(View v) {
            playEffectSound(0);
            if (v.getId() == R.id.dv) {
                // The direction of each press is read from isClamp1Active and isAnnounceShown at
                // the moment of the press.
                control(isClamp1Active ? "MoveLeft" : "MoveRight");
            } else {
                control(isAnnounceShown ? "MoveUp" : "MoveDown");
            }
        }

        @Override
        public void onStopClamp(View v) {
            // When control reports false, nothing below runs: the button stays enabled and the
            // clamp status is unchanged.
            if (!control("ButtonRelease")) {
                return;
            }
            v.setEnabled(false);
            // The first button is one-shot: releasing it disables it, enables the second button
            // and marks the clamp MOVED. Releasing the second button returns the status to IDLE
            // and ends the catch through finishCatch(false).
            if (v.getId() == R.id.dv) {
                bnClamp2.setEnabled(true);
                gameState.clampStatus = GameState.ClampStatus.MOVED;
            } else {
                gameState.clampStatus = GameState.ClampStatus.IDLE;
                finishCatch(false);
            }
        }

        @Override
        public void onTapUp(View v) {
            ToastUtil.showToast(getContext(), "长按才可以移动爪子哦");
        }
    };

    /**
     * Loading true shows the start/booking bar, and false shows the in-game controls. A null
     * roomInfo counts as a non-clamp room.
     */
    private void setLoadingState(boolean loading) {
        boolean isClampType = "clamp".equals(roomInfo == null ? "" : roomInfo.machineType);
        if (loading) {
            showViews(llBottom1);
            hideViews(tvBeginText);
            // Whenever loading is true, enterRoomInfo and its roomInfo must already be set. Catch
            // type 8 also shows the flip panel.
            if (enterRoomInfo.roomInfo.catchType == 8) {
                showViews(clFlip);
            }
        } else {
            showViews(tvBeginText);
            hideViews(llBottom1, clFlip);
        }
        // Outside loading, exactly one control set is visible: rlBottom2 for non-clamp rooms and
        // clampFrame for clamp rooms. Both are hidden while loading.
        rlBottom2.setVisibility(!isClampType && !loading ? View.VISIBLE : View.GONE);
        clampFrame.setVisibility(isClampType && !loading ? View.VISIBLE : View.GONE);
        if (!loading && isClampType) {
            // Only the START status lets the first button act.
            bnClamp1.setEnabled(gameState.clampStatus == GameState.ClampStatus.START);
            // Enabled only once the clamp has moved
            bnClamp2.setEnabled(gameState.clampStatus == GameState.ClampStatus.MOVED);
        }

        String status = loading ? "开始/预约键盘" : "游戏操作键盘";

        LogService.writeLog(App.mContext, "监测键盘状态:" + status);
    }

    /**
     * A null or empty flow falls back to the current game's flow key. A flow of "0" means the
     * round is already over, so no request is made.
     */
    private void queryGameResult(String flow) {
        if (TextUtils.isEmpty(flow)) {
            flow = gameState.getFlowKey(gameState.gameInfo);
        }
        if (gameState != null && !TextUtils.isEmpty(flow)) {
            if (TextUtils.equals(flow, "0")) {
                LogUtil.dx("\u5f53\u524d\u8fd9\u4e00\u5c40\u5df2\u7ecf\u7ed3\u675f\u4e86,\u65e0\u9700\u67e5\u8be2\u7ed3\u679c");
                return;
            }
            final String queryFlow = flow;
            App.mContext.retrofit.create(DollService.class).reqGameResult(flow).enqueue(new Tcallback<BaseEntity<GameResultHttpInfo>>() {
                @Override
                public void onCallback(BaseEntity<GameResultHttpInfo> entity, int code) {
                    // A positive code with result zero or above counts as an answer. A result
                    // above zero is a hit, and a result of exactly 2 also sets tradingCatch to 1.
                    if (code > 0 && entity.data.result >= 0) {
                        LogService.writeLogx("http\u5df2\u8bf7\u6c42\u5230\u7ed3\u679c:" + queryFlow);
                        // Only show the result of the round that is still current
                        if (queryFlow.equals(getExtra())) {
                            LogService.writeLogx("http\u5df2\u8bf7\u6c42\u5230\u7ed3\u679c:  \u51c6\u5907\u5c55\u793a");
                            GameResultIq iq = new GameResultIq();
                            iq.flow = queryFlow;
                            iq.hit = new GameResultIq.Hit();
                            iq.hit.dollname = enterRoomInfo.roomInfo.name;
                            GameResultIq.Hit hit = iq.hit;
                            Data data = App.myAccount.data;
                            hit.nick = data.nick;
                            hit.avatar = data.avatar;
                            hit.userid = data.userId;
                            GameResultHttpInfo info = entity.data;
                            hit.ret = info.result > 0;
                            hit.roomid = enterRoomInfo.roomInfo.roomId;
                            hit.hasEgg = info.hasEgg;
                            hit.eggIcon = info.eggIcon;
                            hit.catchType = "" + info.catchType;
                            hit.dollId = enterRoomInfo.roomInfo.dollId;
                            hit.catchId = info.catchId;
                            hit.postage = info.postage;
                            hit.resultCode = info.resultCode;
                            iq.guaranteeCatch = new GameStartSendIq.GuaranteeCatch();
                            iq.guaranteeCatch.tradingCatch = info.result == 2 ? 1 : 0;
                            hit.leftTime = info.leftTime;
                            hit.closeCode = info.closeCode;
                            iq.stage = info.stage;
                            iq.lotteryResultInfo = info.lotteryOpenVo;
                            iq.flipCardResultVo = info.flipCardResultVo;
                            // The HTTP answer is rebuilt as a GameResultIq, so it takes the same
                            // display path as a result delivered as an event.
                            WaWaFragment.this.onEventMainThread(iq);
                        }
                    } else {
                        // Code 1402 ends polling and also removes any retry that is still queued.
                        if (entity != null && entity.code == 1402) {
                            handler.removeMessages(1000);
                            return;
                        }
                        // Retry a limited number of times
                        if (resultQueryCount++ < 20) {
                            // The counter is a field, so the cap of 20 retries covers the whole
                            // fragment and not each call. At 3 seconds apart that is about one
                            // minute of polling.
                            handler.sendEmptyMessageDelayed(1000, 3000L);
                        }
                    }
                }
            }.showToast(false).setExtra(flow));
        }
    }

    private void openFlipCard(String goodsIssueId, int reTry) {
        // fromTag is 1 when no goodsIssueId is given and 0 otherwise.
        int fromTag = TextUtils.isEmpty(goodsIssueId) ? 1 : 0;
        App.mContext.retrofit.create(DollService.class).reqOpenFlipCard(enterRoomInfo.roomInfo.dollId, goodsIssueId, fromTag).enqueue(new Tcallback<BaseEntity<FlipCardJCInfo>>() {
            @Override
            public void onCallback(BaseEntity<FlipCardJCInfo> entity, int id) {
                // A failed request is dropped with no retry and no message.
                if (id <= 0) return;
                showFlipCardResultDialog(entity.data, 10, reTry);
            }
        });
    }

    private void checkComplianceDialog() {
        // The last-shown time is kept per user and per catch type, as a string of epoch seconds
        // written in the branch below.
        String lastTime = MMKV.defaultMMKV().decodeString(App.myAccount.data.userId + "liveRoom" + enterRoomInfo.roomInfo.catchType, "");
        EnterRoomInfo.ComplianceInfo complianceInfo = enterRoomInfo.roomInfo.complianceInfo;
        LogUtil.dx("\u5408\u89c4\u5f39\u7a97\u63d0\u9192\uff1alastTime = " + lastTime);
        try {
            if (complianceInfo != null && TransitionTime.needShowAct(lastTime, complianceInfo.frequency, 2)) {
                boolean isFirst = MMKV.defaultMMKV()
                        .decodeBool(App.myAccount.data.userId + "_first_liveRoom_" + enterRoomInfo.roomInfo.catchType, true);
                LogUtil.dx("\u5408\u89c4\u5f39\u7a97\u63d0\u9192\uff1a\u9996\u6b21 = " + isFirst);
                // The first-visit flag defaults to true. This branch does not write the timestamp,
                // so the check runs again on the next entry.
                if (isFirst) {
                    LiveRoomPromptDialog dialog = LiveRoomPromptDialog.newInstance(enterRoomInfo.roomInfo);
                    dialog.setMyOnclickListener((source, code) -> onPromptDialogClick(source, code));
                    dialog.showAllowingLoss(getChildFragmentManager(), "");
                } else {
                    MessageDialog.newLiveRoom(complianceInfo.popePic).setOnClickListener(view -> onComplianceDialogClick(view))
                            .showAllowingLoss(getChildFragmentManager(), "");
                    MMKV.defaultMMKV()
                            .encode(App.myAccount.data.userId + "liveRoom" + enterRoomInfo.roomInfo.catchType,
                                    "" + System.currentTimeMillis() / 1000L);
                }
            } else {
                onComplianceDone();
                playEffectSound(0);
            }
        } catch (Exception e) {
            onComplianceDone();
            playEffectSound(0);
        }
    }

    private boolean resendTipShow = false;

    private long countdownMillis = 30000;

    private View contentView;

    private MutableLiveData<Boolean> queryResultLiveData = new MutableLiveData<>();

    private CountDownLatch loadLatch = new CountDownLatch(8);

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The start request is resent only if the round is not already fully playing.
            if (!gameState.isWholePlaying()) {
                resendStartGame();
            }
        }
    };

    private Runnable diskTask = new Runnable() {
        @Override
        public void run() {
            if (getContext() == null) return;
            LayoutInflater inflater = LayoutInflater.from(WaWaFragment.this.getContext());
            contentView = inflater.inflate(R.layout.ou, (ViewGroup) WaWaFragment.this.getView(), false);

            // The card is measured at exactly the screen width with unbounded height and then laid
            // out. This gives it a size without attaching it to the window.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(APPUtils.getWidth(WaWaFragment.this.getContext()), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(widthSpec, heightSpec);

            int width = contentView.getMeasuredWidth();
            int height = contentView.getMeasuredHeight();
            contentView.layout(0, 0, width, height);

            String mJpegPathA = MMKV.defaultMMKV().decodeString("ivt_qrcd", "");
            AutofitTextView tvNickname = contentView.findViewById(R.id.akv);
            tvNickname.setText(App.myAccount.data.nick);

            AutofitTextView tvDollName = contentView.findViewById(R.id.aoy);
            if (recordTitle != null) {
                tvDollName.setText(!TextUtils.isEmpty(recordTitle.getRecordTitle()) ? recordTitle.getRecordTitle() : "");
                AutofitTextView tvShare = contentView.findViewById(R.id.ahb);
                tvShare.setText(Html.fromHtml(App.mContext.getString(R.string.mi, recordTitle.getDollNumber())));
            }

            AutofitTextView tvDollText = contentView.findViewById(R.id.akw);
            // This reads back the name set above. When recordTitle is null, it uses whatever text
            // tvDollName has from the layout.
            String title = tvDollName.getText().toString();
            tvDollText.setText(Html.fromHtml(App.mContext.getString(R.string.mj, title)));

            AutofitTextView tvRoomName = contentView.findViewById(R.id.ahe);
            tvRoomName.setText(Html.fromHtml(App.mContext.getString(R.string.mh, enterRoomInfo.roomInfo.name)));

            String iconUrl = enterRoomInfo.roomInfo.icon;

            ImageView ivQrCode = contentView.findViewById(R.id.ul);
            RoundedImageView ivRoomIcon = contentView.findViewById(R.id.rw);
            CircleImageView ivAvatar = contentView.findViewById(R.id.sm);

            Bitmap avatarBitmap = ImageUtil.loadOnlySync(getContext(), App.myAccount.data.avatar);
            Bitmap codeBitmap = ImageUtil.loadOnlySync(getContext(), mJpegPathA);
            Bitmap roomBitmap = ImageUtil.loadOnlySync(getContext(), iconUrl);
            ivAvatar.setImageBitmap(avatarBitmap);
            ivRoomIcon.setImageBitmap(roomBitmap);
            ivQrCode.setImageBitmap(codeBitmap);
        }
    };

    private Map<String, Bitmap> bitmapCache = new HashMap<>();
    private Map<String, Bitmap> bitmapCacheB = new HashMap<>();

    private boolean hasQueried = false;

    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Refreshes the audience list every 60 seconds. The runnable reposts itself and stops
            // only when it is removed from delayHandler.
            requestAudienceList();
            delayHandler.postDelayed(this, 60 * 1000);
        }
    };
    private boolean isOnline = true;
    private Handler delayHandler = new Handler();

    private int resultQueryCount = 0;

    private boolean openTimer = false;

    private float normalTextSize = App.mContext.getResources().getDimension(R.dimen.uu);

    private float touchStartY = App.mContext.getResources().getDimension(R.dimen.tm);

}
