package com.talrera.module.wawajiLive;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.legacy.widget.Space;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.FreeRoomInfo;
import com.talrera.bean.main.AdLiteral;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.FlipCardInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.AddWxWelfareDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.DanmakuUtil;
import com.talrera.util.NickUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.ExpandTextView;
import com.talrera.view.ShapeText;
import com.talrera.view.dialog.RoomRecommendDialog;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.wawaji.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ui.TXCloudVideoView;

import dagger.hilt.android.AndroidEntryPoint;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Room screen fragment for a claw machine: it plays the live stream, shows danmaku, the current
 * gamer, ads, the announcement and the put-doll flow.
 */
@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {
    private static final int LIVE_STATE_PLAYING = 1;
    /**
     * Drives applyButtonTextColor; refreshCatchStatus only uses YuYue and YuYueMax.
     */
    public enum ButtonPlayType {
        Play,
        YuYue,
        CancelYuYue,
        YuYueMax
    }
    private MessageDialog confirmDialog2;
    DanmakuContext danmakuContext;
    private BaseDanmakuParser danmakuParser;
    private boolean danMuOpen;
    private MediaPlayer bgmPlayer;
    private boolean isAutoPlay;
    private boolean isAutoMode;
    private EnterRoomInfo enterRoomInfo;
    private AdServiceInfo.AdServiceInnerInfo adInfo;
    private float normalTextSize;
    private Drawable leftDrawable;
    private Drawable clampDrawable;
    private GameState gameState;
    private MessageDialog messageDialog;
    public String shareType;
    private V2TXLivePlayer livePlayer;
    private int catchCount;
    private int bajiCount;
    private boolean isSettleShown;
    private boolean isAnnounceShown;
    private boolean isFullScreenLayout;
    private FlipCardInfo flipCardInfo;
    private EnterRoomInfo.RoomInfo roomInfo;
    private boolean isRedPacketShown;
    private View contentView;
    private float touchStartY;
    private boolean isDanmakuOn;

    @BindView(R.id.w1)
    ImageView ivUp;
    @BindView(R.id.qz)
    ImageView ivBottom;
    @BindView(R.id.th)
    ImageView ivLeft;
    @BindView(R.id.sh)
    ImageView ivGo;
    @BindView(R.id.v5)
    ImageView ivRight;
    @BindView(R.id.apz)
    TXCloudVideoView txVideoView;
    @BindView(R.id.afo)
    TextView tvCatchStatus;
    @BindView(R.id.a5u)
    ImageView rlCatchDoll;
    @BindView(R.id.agb)
    TextView tvContinueCatchCount;
    @BindView(R.id.a5s)
    ConstraintLayout rlBottom2;
    @BindView(R.id.a67)
    ImageView rlJiantou;
    @BindView(R.id.a_g)
    Space spaceBottom;
    @BindView(R.id.aeo)
    ExpandTextView tvAnnounce;
    @BindView(R.id.kl)
    DanmakuView danMuView;
    @BindView(R.id.a73)
    ConstraintLayout root;
    @BindView(R.id.ze)
    LottieAnimationView lottieGame;
    @BindView(R.id.np)
    ConstraintLayout flPeopleInfo;

    @BindView(R.id.alg)
    TextView tvPeopleName;

    @BindView(R.id.w6)
    ImageView ivVip;

    @BindView(R.id.aqi)
    View vBottom;

    @BindView(R.id.aq8)
    View vTop;

    @BindView(R.id.af6)
    TextView tvBeginText;
    @BindView(R.id.kg)
    CircleImageView cvAvatar;
    @BindView(R.id.wb)
    ImageView ivWelfare;
    @BindView(R.id.iz)
    ConstraintLayout clWelfare;
    @BindView(R.id.api)
    TextView tvWelfareBottom;
    @BindView(R.id.apj)
    TextView tvWelfareTop;
    @BindView(R.id.ha)
    ConstraintLayout clAddress;
    @BindView(R.id.aah)
    ShapeText stSummerTips;

    MessageDialog messageDialog2;

    private void showOfflineDialog() {
        MessageDialog.newCleanIns().setMsg("当前机器已下线，请选择其它娃娃机抓吧～").singleButton()
                .setButton("", "我知道了")
                .setTime(6L)
                .setOnClickListener((view) -> {
                    onBackClick2(view);
                })
                .setNegativeListener(this::onCloseClick)
                .showAllowingLoss(getChildFragmentManager(), null);
    }

    private boolean refreshCatchStatus() {
        boolean isCatchMax = false;
        // The limit is reached once catchCount equals bajiCount, so a bajiCount of 0 always counts
        // as the limit. Returns true in that case.
        if (catchCount >= bajiCount) {
            rlCatchDoll.setImageDrawable(leftDrawable);
            tvCatchStatus.setText(App.mContext.getString(R.string.oy));
            applyButtonTextColor(ButtonPlayType.YuYueMax);
            isCatchMax = true;
        } else {
            rlCatchDoll.setImageDrawable(clampDrawable);
            tvCatchStatus.setText(App.mContext.getString(R.string.o6));
            applyButtonTextColor(ButtonPlayType.YuYue);
        }
        return isCatchMax;
    }

    private void initSound() {
        // This runs before the null and empty checks, so gameSid already has its host swapped when
        // it is picked below.
        replaceRtmpDns();
        if (enterRoomInfo == null || TextUtils.isEmpty(enterRoomInfo.roomInfo.sid1)) return;

        String liveUrl;
        // A game in progress uses gameSid. Otherwise, or when gameSid is empty, sid1 is used, so a
        // non-empty sid1 always gives a URL.
        if (enterRoomInfo.isGaming()) {
            liveUrl = enterRoomInfo.roomInfo.gameSid;
        } else {
            liveUrl = enterRoomInfo.roomInfo.sid1;
        }
        if (TextUtils.isEmpty(liveUrl)) {
            liveUrl = enterRoomInfo.roomInfo.sid1;
        }
        // V2TXLivePlayer.isPlaying returns an int, not a boolean. Any running stream is stopped
        // before the new URL starts.
        if (livePlayer.isPlaying() == LIVE_STATE_PLAYING) {
            livePlayer.stopPlay();
        }
        livePlayer.startLivePlay(liveUrl);
    }

    private void showCannotPlayDialog() {
        sendGameLog(29, "");
        // Live info is cleared and the change-doll flag is set before the dialogs change, so later
        // handlers see the room as left.
        MyContext.gameState.clearLiveInfo();
        MyContext.gameState.hasReceiveChangeDollIq = true;
        // Both earlier dialogs are dismissed so that only the cannot-play dialog stays on screen.
        // The allowing-state-loss variant also works after the state is saved.
        DialogFragment curMessageDialogFragment = messageDialog2;
        if (curMessageDialogFragment != null) {
            curMessageDialogFragment.dismissAllowingStateLoss();
        }
        DialogFragment tempBtnDialog = ((BaseActivity) activity).nextDollChangeDialog;
        if (tempBtnDialog != null) {
            tempBtnDialog.dismissAllowingStateLoss();
        }
        confirmDialog2 = ((BaseActivity) activity).showReserveCannotPlayDialog(null, true, true);
        confirmDialog2.setOnDismissListening(this::clearConfirmDialog);
    }

    private void adjustLayoutForVideoType() {
        ConstraintLayout.LayoutParams bottomParams = (ConstraintLayout.LayoutParams) vBottom.getLayoutParams();
        ConstraintLayout.LayoutParams upParams = (ConstraintLayout.LayoutParams) txVideoView.getLayoutParams();
        ConstraintLayout.LayoutParams downParams = (ConstraintLayout.LayoutParams) rlJiantou.getLayoutParams();
        ConstraintLayout.LayoutParams leftParams = (ConstraintLayout.LayoutParams) rlBottom2.getLayoutParams();
        // The video's top constraint is reset first, so every branch below sets it again from a
        // clean state.
        upParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
        vTop.setBackgroundResource(R.drawable.jh);
        isFullScreenLayout = false;
        // videoType 3 gets its own layout and arrow images. It also skips the full-screen-phone
        // branch even on such phones.
        isRedPacketShown = enterRoomInfo.roomInfo.videoType == 3;
        if (isRedPacketShown) {
            upParams.topToTop = root.getId();
            updateVideoLayoutForScreen();
            vBottom.setBackgroundResource(0);
            downParams.bottomMargin = 0;
            downParams.bottomToTop = spaceBottom.getId();
            ivUp.setImageResource(R.drawable.g6);
            ivBottom.setImageResource(R.drawable.g_);
            ivLeft.setImageResource(R.drawable.gl);
            ivRight.setImageResource(R.drawable.gc);
            ivGo.setImageResource(R.drawable.g1);
        }
        // On full-screen phones the video sits below vTop and rlBottom2 is centred on vBottom. All
        // other cases pin the video to the root top.
        if (App.isFullScreenPhone && !isRedPacketShown) {
            upParams.topToBottom = vTop.getId();
            isFullScreenLayout = true;
            vTop.setBackgroundResource(0);
            vTop.setBackgroundColor(App.mContext.getResources().getColor(R.color.fc));
            leftParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            leftParams.topToTop = vBottom.getId();
            leftParams.bottomToBottom = vBottom.getId();
            leftParams.bottomMargin = 0;
        } else {
            upParams.topToTop = root.getId();
        }
    }

    private void shareScreenshot() {
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // The shared image is at most 750 px wide and keeps the aspect ratio. For example,
        // 1080x2160 gives 750x1500 (multiplied before dividing to avoid integer truncation), drawn
        // at scale 750/1080 ≈ 0.694.
        int bmWidth = Math.min(width, 750);
        // ARGB_4444 uses 2 bytes per pixel, so 750x1500 takes about 2.25 MB.
        Bitmap bm = Bitmap.createBitmap(bmWidth, bmWidth * height / width, Bitmap.Config.ARGB_4444);

        Canvas c = new Canvas(bm);
        float scale = (float) bmWidth / width;
        // The canvas is only scaled when the view is wider than 750 px; narrower views are drawn
        // 1:1.
        if (bmWidth != width) {
            c.scale(scale, scale);
        }
        contentView.draw(c);
        ShareDialog.newInstance(getContext(), bm, 2)
                .setDollId(enterRoomInfo.roomInfo.dollId)
                .setSpecialType(true)
                .showAllowingLoss(getChildFragmentManager(), null);
    }

    private void updateBgMusic(boolean a) {
        if (isAutoPlay) {
            playRandomBgm();
        } else {
            // The player is stopped, released and set to null only while it is playing.
            if (bgmPlayer != null && bgmPlayer.isPlaying()) {
                bgmPlayer.stop();
                bgmPlayer.release();
                bgmPlayer = null;
            }
        }
    }

    private void setVideoPaused(boolean a) {
        if (a) {
            livePlayer.pauseVideo();
        } else {
            // The video resumes only while the settle state is shown; otherwise an unpause request
            // does nothing.
            if (isSettleShown) {
                livePlayer.resumeVideo();
                isDanmakuOn = false;
            }
        }
    }

    private void setRoomLoading(boolean isLoading) {
        if (isLoading) {
            showViews(flPeopleInfo);
            lottieGame.playAnimation();
            // shareType follows whether a gamer is shown: "someone" or "nobody".
            shareType = "someone";
        } else {
            lottieGame.cancelAnimation();
            hideViews(flPeopleInfo);
            shareType = "nobody";
        }
        // The tips background is lighter while the user is playing (alpha 0x26 ≈ 15%) than when
        // watching (0x66 ≈ 40%).
        if (gameState.isWholePlaying()) {
            stSummerTips.setColor(0x26000000);
        } else {
            stSummerTips.setColor(0x66000000);
        }
    }

    private void initBaseViews() {
        // 房间类型
        if (gameState.roomType != GameState.RoomType.NORMAL) return;

        // Danmaku defaults to on until the user turns it off. The view still starts when off but
        // is hidden, so it can be shown later without preparing again.
        danMuOpen = MMKV.defaultMMKV().decodeBool("danmu_open", true);
        danmakuContext = DanmakuUtil.getDanmakuContext();
        danmakuParser = DanmakuUtil.getDefaultParser();

        danMuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer danmakuTimer) {
            }

            @Override
            public void drawingFinished() {
            }

            @Override
            public void danmakuShown(BaseDanmaku baseDanmaku) {
            }

            @Override
            public void prepared() {
                // Starting waits for the prepared callback, which fires after prepare() below has
                // finished with the parser and context.
                danMuView.start();
                if (!danMuOpen) {
                    danMuView.hide();
                }
            }
        });
        danMuView.prepare(danmakuParser, danmakuContext);
        danMuView.enableDanmakuDrawingCache(true);
    }

    private void refreshFlipCard() {
        if (flipCardInfo != null) {
            // This re-enters the same room with the doll chosen by the flip card.
            reqEnterRoomInfo(enterRoomInfo.roomInfo.roomId, flipCardInfo.getDollId());
        }
    }

    private void updateGamerInfo(boolean show) {
        if (show) {
            setRoomLoading(true);
            ImageUtil.loadImg(cvAvatar, enterRoomInfo.gamers.avatar);
            tvPeopleName.setText(NickUtils.hideUserNick(enterRoomInfo.gamers.username, enterRoomInfo.gamers.nick));
            if (!TextUtils.isEmpty(enterRoomInfo.gamers.pendantImg)) {
                APPUtils.setVipIcon(ivVip, enterRoomInfo.gamers.pendantImg);
            }
        } else {
            setRoomLoading(false);
        }
    }

    private void requestNewUserFreeRoom() {
        // This only applies to users not yet playing whose balance covers the room price. Both
        // amount and price must be integer strings, or parseInt throws NumberFormatException.
        if (roomInfo != null
                && !gameState.isAtLeast(GameState.GameStatus.PLAY)
                && Integer.parseInt(App.myAccount.data.amount) >= Integer.parseInt(roomInfo.price)) {
            App.mContext.retrofit.create(DollService.class).getNewUserFreeRoom().enqueue(new Tcallback<BaseEntity<FreeRoomInfo>>() {
                @Override
                public void onCallback(BaseEntity<FreeRoomInfo> data, int position) {
                    // Only a positive position is acted on; other results show nothing.
                    if (position > 0) {
                        RoomRecommendDialog.newInstance(data.data).showAllowingLoss(getChildFragmentManager(), null);
                    }
                }
            });
        }
    }

    private void replaceRtmpDns() {
        // The host is swapped only when both DNS and IP are configured. Only gameSid is rewritten;
        // sid1 is left as is.
        if (!TextUtils.isEmpty(AppConfig.RTMP_DNS) && !TextUtils.isEmpty(AppConfig.RTMP_IP_ADDRESS)) {
            enterRoomInfo.roomInfo.gameSid = enterRoomInfo.roomInfo.gameSid.replace(AppConfig.RTMP_DNS, AppConfig.RTMP_IP_ADDRESS);
        }
    }

    private void setCatchingVisible(boolean isCatching) {
        // Views are null once unbound, so late calls return without touching them.
        if (tvBeginText == null) {
            return;
        }

        if (isCatching) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so both sizes are raw pixels.
            tvBeginText.setTextSize(0, touchStartY);
            showViews(tvBeginText);
            tvBeginText.setText("等待抓取结果…");
        } else {
            tvBeginText.setTextSize(0, normalTextSize);
            tvBeginText.setText("30s");
            hideViews(tvBeginText, tvContinueCatchCount);
        }
    }

    private void showAnnounce() {
        if (!TextUtils.isEmpty(roomInfo.userAddrNotice)) {
            tvAnnounce.setText(roomInfo.userAddrNotice);
            // Posted so the announcement is laid out after the text is measured.
            tvAnnounce.post(this::refreshAnnounceLayout);
        } else {
            setControlsEnabled(false);
        }
    }

    private void logGameCommand(String command) {
        String action = "";
        // Commands not listed leave action empty and are not logged.
        switch (command) {
            case "Catch":
                action = "下爪";
                break;
            case "MoveUp":
                action = "上移";
                break;
            case "MoveDown":
                action = "下移";
                break;
            case "MoveLeft":
                action = "左移";
                break;
            case "MoveRight":
                action = "右移";
                break;
        }
        if (!TextUtils.isEmpty(action)) {
            LogService.writeLog(App.mContext, "游戏指令:" + (isAutoMode ? "自动" : "") + action);
        }
    }

    private void setControlsEnabled(boolean enabled) {
        if (enabled && !TextUtils.isEmpty(roomInfo.userAddrNotice)) {
            Object tag = clAddress.getTag();
            // The tag records whether the address bar may show. When the tag is absent it shows
            // and sets true. A stored false keeps it hidden even when enabled.
            if (tag != null && tag instanceof Boolean) {
                if (((Boolean) tag)) {
                    showViews(clAddress);
                }
            } else {
                showViews(clAddress);
                clAddress.setTag(true);
            }
        } else {
            hideViews(clAddress);
        }
    }

    private void showPutDollDialog() {
        String msg = roomInfo.resetTip;
        String typeName = "摆娃娃";
        // Type codes: 2 is the default, 5 is welfare (uses welfareTip), 1 is one-time while
        // playing, and 3 is the other in-game case. For a watcher with isPutDoll 2 only the log
        // name changes; the type stays 2.
        int type = 2;
        if (gameState.isWholePlaying()) {
            if (roomInfo.welfarePutDoll == 1) {
                type = 5;
                msg = roomInfo.welfareTip;
                typeName = "福利摆娃娃";
            } else if (roomInfo.isPutDoll == 2) {
                type = 1;
                typeName = "游戏中一次性摆娃娃";
            } else {
                type = 3;
            }
        } else if (roomInfo.isPutDoll == 2) {
            typeName = "观众端一次性摆娃娃";
        }
        // From CATCHING onward the request is sent directly without asking. Earlier states get a
        // confirmation dialog.
        if (gameState.isAtLeast(GameState.GameStatus.CATCHING)) {
            sendPutDoll(type);
        } else {
            // Final copies for the lambdas, because type and typeName are reassigned above.
            final int putType = type;
            final String putTypeName = typeName;
            messageDialog = MessageDialog.newInstance();
            messageDialog.setType(MessageDialog.MessageType.SETDOLL)
                    .setLayoutRes(R.layout.g5)
                    .setMsg(msg)
                    .setUseHtmlMsg(true)
                    .setOnClickListener((view) -> {
                        onCallClick(putType, putTypeName, view);
                    })
                    .setNegativeListener((view -> {
                        logCallDialogCancel(putTypeName, view);
                    }))
                    .show(getChildFragmentManager(), "PUT");
            LogService.writeLog(getContext(), "弹出召唤" + typeName + "弹窗");
        }

    }

    private void initRoomInfo() {
        App.mContext.retrofit.create(DollService.class)
                .reqAdService2(
                        "dd",
                        AdLiteral.Position.Room.ordinal(),
                        AdLiteral.Scene.Page.ordinal(),
                        enterRoomInfo.roomInfo.roomId,
                        enterRoomInfo.roomInfo.dollId
                )
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> data, int position) {
                        if (position > 0) {
                            List<AdServiceInfo.AdServiceInnerInfo> floatList = data.data.floatList;
                            if (floatList != null && !floatList.isEmpty()) {
                                // Only the first float entry is shown. A null or empty list hides
                                // the welfare area.
                                adInfo = floatList.get(0);
                                showViews(clWelfare);
                                ImageUtil.loadInto(WaWaFragment.this, adInfo.adImage, ivWelfare);
                                tvWelfareTop.setText(adInfo.topTitle);
                                tvWelfareBottom.setText(adInfo.topSubtitle);
                            } else {
                                hideViews(clWelfare);
                            }
                        }
                    }
                });
    }

    private void loadCatchFailAd() {
        App.mContext.retrofit.create(DollService.class)
                .reqAdService2(
                        "dd",
                        AdLiteral.Position.Room.ordinal(),
                        AdLiteral.Scene.CatchFail.ordinal(),
                        enterRoomInfo.roomInfo.roomId,
                        enterRoomInfo.roomInfo.dollId
                )
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> data, int position) {
                        // isAdded guards getChildFragmentManager, which needs the fragment
                        // attached when the reply arrives late.
                        if (position > 0 && isAdded()) {

                            List<AdServiceInfo.AdServiceInnerInfo> adServiceInnerInfoList = data.data.popUpList;
                            // No popup entries means no dialog; only the first entry is shown.
                            if (adServiceInnerInfoList == null || adServiceInnerInfoList.isEmpty()) {
                                return;
                            }
                            AddWxWelfareDialog.newInstance(adServiceInnerInfoList.get(0)).showAllowingLoss(getChildFragmentManager(), "roomAd");
                        }
                    }
                });
    }



}
