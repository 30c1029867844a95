/*
 * Runs one live claw-machine room: the machine's video, chat, audience, reservations and the game
 * itself. requestEnterRoom's reply fills enterRoom and info and sets the status held in the shared
 * MyContext.gameState, resuming the user's own unfinished game when one is found. A start tap goes
 * through requestStartGame and startNewGame, which join the RTC channel and send a gameStart IQ;
 * the GameStartSendIq reply on EventBus sets PLAY, stores the flow and starts PlayTimer. Touches
 * and the go button send claw commands through sendGameCommand until finishCatch, after which
 * queryGameResult polls until a GameResultIq reaches handleCatchResult. uiHandler messages carry
 * the loading timeout, the start resend and the result retries.
 */
package com.talrera.module.agroa;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.bean.account.Account;
import com.talrera.bean.agroa.AgroaCatchInfo;
import com.talrera.bean.agroa.AgroaGiftInfo;
import com.talrera.bean.agroa.AgroaGiftList;
import com.talrera.bean.coin.HoldMachine;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.coin.QuickPayInfo;
import com.talrera.bean.im.GameResult;
import com.talrera.bean.im.HoldMachineContent;
import com.talrera.bean.im.Message;
import com.talrera.bean.im.Query;
import com.talrera.bean.im.RefreshRoomInfoIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.GameStatusIq;
import com.talrera.bean.live.RedPacketIq;
import com.talrera.bean.live.RoomReserveIq;
import com.talrera.bean.live.StartNoticeIq;
import com.talrera.bean.main.ReserveBaseInfo;
import com.talrera.bean.main.WebShareParam;
import com.talrera.bean.other.AppSwitch;
import com.talrera.bean.other.Data;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.ReciveEggInfo;
import com.talrera.bean.other.RecordTitle;
import com.talrera.bean.other.ShareSuccessBean;
import com.talrera.bean.other.UserInfo;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.bean.wawajiLive.AnchorCloseStreamIq;
import com.talrera.bean.wawajiLive.AudienceBaseInfo;
import com.talrera.bean.wawajiLive.EggInfo;
import com.talrera.bean.wawajiLive.EnterRoomBaseInfo;
import com.talrera.bean.wawajiLive.ForbidenIq;
import com.talrera.bean.wawajiLive.ForbidenMicIq;
import com.talrera.bean.wawajiLive.GameResultHttpInfo;
import com.talrera.bean.wawajiLive.GameStartError;
import com.talrera.bean.wawajiLive.GameStartQuery;
import com.talrera.bean.wawajiLive.GameStartSendIq;
import com.talrera.bean.wawajiLive.GiveUpKeepEntity;
import com.talrera.bean.wawajiLive.NetRedsRoom;
import com.talrera.bean.wawajiLive.NextDollChangeIq;
import com.talrera.bean.wawajiLive.NoviceHoldMachine;
import com.talrera.bean.wawajiLive.RedPacketConfig;
import com.talrera.bean.wawajiLive.UnForbidenIq;
import com.talrera.bean.wawajiLive.UnForbidenMicIq;
import com.talrera.bean.wawajiLive.YuyueInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.im.IMUtils;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.dialog.BlindBoxDialog;
import com.talrera.dialog.QuickRechargeDialog;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.MyContext;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.coin.buycoin.ShowBoxBuyDialog;
import com.talrera.module.common.EvaluateDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.RedPacketDialog;
import com.talrera.module.common.RedpackFrag;
import com.talrera.module.common.StatusBarUtil;
import com.talrera.module.inviteqrcode.IInviteQRCodeMVP;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.module.main.EggLoopFragment;
import com.talrera.module.main.QuietLoginRunner;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.myinfo.userdolls.UserDollsActivity;
import com.talrera.module.wawajiLive.AudienceAdapter;
import com.talrera.module.wawajiLive.GameReadyDialog;
import com.talrera.module.wawajiLive.GameState;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.module.wawajiLive.QueueDialog;
import com.talrera.module.wawajiLive.WaWaRoomDetailActivity;
import com.talrera.module.wawajiLive.WaWaRoomGuideFragment;
import com.talrera.module.wawajiLive.WawaMessageAdapter;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.repository.AppDatabase;
import com.talrera.repository.AppExecutors;
import com.talrera.repository.GameRestore;
import com.talrera.repository.dao.GameRestoreDao;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NetWorkSpeedUtils;
import com.talrera.util.NickUtils;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.SensitiveWordsUtils;
import com.talrera.util.SystemUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.SoftInputHelper;
import com.talrera.view.dialog.BalanceInsufficientDialog;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.view.dialog.handledialog.SuccessFailDialogByRedPacket;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;
import com.talrera.wawaji.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.grantland.widget.AutofitTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONObject;

/**
 * Room screen for one machine. It takes touch events from the four direction buttons through
 * onTouch, and gets RTC engine callbacks as an AGEventHandler that initRtcEngine registers and
 * onDestroy removes. IM events arrive through the onEventMainThread overloads. Most room IQ
 * handlers first compare the event's room id with info and ignore other rooms.
 */
@Deprecated
public class WaWaLiveRoomAgroaActivity extends BaseActivity2 implements View.OnTouchListener, AGEventHandler {

    /**
     * Read in initData from MMKV under the user id plus "sound_control", with true as the default.
     * playSoundEffect does nothing while it is false.
     */
    private boolean soundEnabled;
    /**
     * Indexed by playSoundEffect: 0 on each direction press, 1 when the claw drops, 2 at a fresh
     * game start, 3 on a miss and 4 on a catch. Each name is passed as /assets/<name> to the
     * engine's audio mixing.
     */
    private String[] soundFiles = {"caozuodianji.mp3", "xiazhua.mp3", "readygo.mp3", "shibai.mp3", "shengli.mp3"};
    /**
     * Created once by initRtcEngine and kept for the activity's life. Audio mixing, channel joins
     * and video setup all go through its RTC engine, and onDestroy leaves the channel before
     * calling exit().
     */
    private WorkerThread rtcThread;
    /**
     * Assigned in initData to MyContext.gameState, so status, flow and gameInfo changes made here
     * are seen by every other user of that shared object; onDestroy resets its room state.
     */
    private GameState gameState;
    /**
     * Whether chat messages use their alpha style. Tapping the video area flips it, and the first
     * game start switches it on; setAllMessagesColorAlpha then pushes it onto the messages.
     */
    private boolean colorAlphaOn;
    /**
     * Room and doll shown on screen. It is taken from saved state or the intent, and replaced by
     * onInfoChanged when a new intent names another room. requestEnterRoom updates it in place
     * (doll id, machine id, sid2, image), so the reference setupGameInfo stores in gameState sees
     * those writes.
     */
    public WaWaListInfo info;
    /**
     * Anchor room data from the enter-room reply. It supplies the room name, the mic and chat ban
     * flags, the share texts, and the anchor uid compared in onUserJoined. It stays null until
     * that reply arrives, and sharing is refused while it is null.
     */
    private NetRedsRoom netRedsRoom;

    /**
     * True except after the replay button of a result dialog (onClickRightBtn's default branch);
     * the keep give-up path sets it back. While true, a successful start reply hides the ready
     * dialog only through MSG_READY_CHECK 2 s later, or sooner when the first RTC frame arrives.
     */
    private boolean waitForResult = true;
    /**
     * Set when the anchor closes the stream and cleared when the anchor's uid joins the channel
     * again. While set, both result-dialog buttons lead to the anchor-closed dialog instead of a
     * new game.
     */
    private boolean anchorClosed;
    /**
     * Guards onUserJoined so the machine uid is noted once, until onFirstRemoteVideoFrame clears
     * it.
     */
    private boolean remoteVideoJoined;

    /**
     * Live player drawing into txVideoView. Its observer shows the preview image while the stream
     * loads and hides it once the stream plays.
     */
    private V2TXLivePlayer livePlayer;
    /**
     * Room part of the last enter-room reply with code 200. It stays null until then.
     * setupGameInfo, handleCatchResult, the queue dialog and the player-info tap all read it
     * directly, so they depend on the room having loaded.
     */
    private EnterRoomBaseInfo.EnterRoom enterRoom;
    /**
     * Set from the record-title request in handleCatchResult before posterTask is queued;
     * posterTask reads it for the poster texts.
     */
    private RecordTitle recordTitle;
    private AppSwitch appSwitch;
    /**
     * Read only in the error 546 branch of the start reply. With a product id and an image
     * present, the error enters BAJI status. Otherwise the game is given up and recharge is
     * offered.
     */
    private NoviceHoldMachine noviceMachine;
    /**
     * Counts failed HTTP result polls. finishCatch resets it to 0, and queryGameResult reschedules
     * only while retryCount++ < 20. That allows at most 20 retries, 3 s apart, after the first
     * poll.
     */
    private int retryCount = 0;
    /**
     * Wall-clock time (currentTimeMillis) when BAJI status began after error 536 or 546.
     * checkBajiTimeout subtracts it from the current time and compares the result with
     * bajiTimeoutMillis.
     */
    private long bajiStartTime;
    /**
     * micForbidden follows the room-wide mic ban events and limits what updateMicState does.
     * chatForbidden blocks sendChatMessage; it is also loaded from netRedsRoom.forbiddenRoomALL on
     * entry.
     */
    private boolean micForbidden, chatForbidden;
    /**
     * Dialog from showTurnDialog. requestEnterRoom stops early while it is showing.
     * dismissAllDialogs cancels it after removing its dismiss listener.
     */
    private EasyDialog turnDialog;
    /**
     * Off-screen poster built by posterTask. shareScreenshot draws it into a bitmap and returns
     * without sharing while it is still null.
     */
    private View posterView;
    /**
     * Whether the server says the user holds a reservation. It picks between opening the queue
     * dialog and sending a new reservation in requestStartGame, and chooses which branch
     * onEventMainThread(RoomReserveIq) takes.
     */
    private boolean reserveFlag;
    /**
     * elapsedRealtime when the room was last entered. It gives the stay length sent on leave and
     * the time already spent when a resumed game's left_time is converted.
     */
    private long enterTime;
    public StartNoticeIq.GamingUser gamingUser;
    /**
     * False until the first enter-room reply has been fully handled. The start button is ignored
     * until then. On that first reply, a resumed own game has its flow forced to "0" so it is
     * treated as not yet started.
     */
    private boolean firstLoaded;
    /**
     * Config entry matching the last red packet's type. The 2005 event uses its touch images for
     * the banner, and showRedPacketDialog passes it to the packet dialog.
     */
    private RedPacketConfig.Bean redPacketBean;
    /**
     * Local mic toggle flipped by the audio button and applied through updateMicState.
     */
    private boolean audioOn;
    /**
     * Whether the reserved look (background 2 with a rank) is shown. If it is still set when
     * requestEnterRoom puts the status to WATCH, the reservation is requested again.
     */
    private boolean reserved;

    /**
     * Sixty seconds allowed in BAJI status before checkBajiTimeout treats the period as expired.
     */
    private long bajiTimeoutMillis = 60 * 1000;
    /**
     * timeoutDialog is the type-5 dialog opened by error 536. successDialog and failDialog are
     * built by showResultDialog and reused while non-null. onClickLeftBtn and dismissAllDialogs
     * drop them so the next result builds fresh ones.
     */
    private SuccessFailDialogFragment timeoutDialog, successDialog;
    SuccessFailDialogFragment failDialog;
    private ShowBoxBuyDialog buyBoxDialog;
    /**
     * Items from loadBajiItems, handed to the buy-box dialog. While this is null, requestEnterRoom
     * schedules MSG_BALANCE_CHECK 10 s later to fetch them.
     */
    private List<PurchaseEntity> purchaseList;
    private BlindBoxDialog blindBoxDialog;
    /**
     * Alternates on HoldMachineContent events: an event that finds it clear is handled and sets
     * it, and the next one only clears it and returns. handleGiveUpResult and startNewGame also
     * clear it, so the event after them is handled.
     */
    private boolean holdPaying;
    /**
     * Status string from the enter-room reply. "1" is the only value the code treats as a game in
     * progress.
     */
    private String roomStatus;
    /**
     * Length of the next PlayTimer, 30000 ms for a fresh game. Resuming in requestEnterRoom lowers
     * it, and the start handler resets it to 30000 after starting the timer. Only a value of
     * exactly 30000 makes the start handler play the ready-go animation and save the restore
     * record.
     */
    private long gameTimeMillis = 30 * 1000;

    //几个尺寸变化
    private float timerTextSizeLarge = 28;
    /**
     * Timer text sizes: the large size for the seconds countdown, the small size for the waiting
     * text.
     */
    private float timerTextSizeSmall = 19;

    private final int codeOk = 200;
    /**
     * uiHandler message ids. MSG_LOADING_TIMEOUT ends a start attempt that got no reply.
     * MSG_RESULT_RETRY polls the result over HTTP. MSG_BALANCE_CHECK loads the buy items.
     * MSG_HEARTBEAT fires when an IQ got no answer. MSG_READY_CHECK hides the ready dialog.
     */
    private final int MSG_LOADING_TIMEOUT = 900;
    private final int MSG_RESULT_RETRY = 1000;
    private final int MSG_BALANCE_CHECK = 1010;
    private final int MSG_HEARTBEAT = 1020;
    /**
     * Heartbeat delays picked by scheduleCatchTimeout: catchDelayLong (10 s) while a start request
     * awaits its reply, and catchDelayShort (7 s) after a claw command.
     */
    private final int catchDelayShort = 7000;
    private final int catchDelayLong = 10000;
    private final int MSG_READY_CHECK = 1030;
    /**
     * Set when the catch was the room's first. The share report then sends share type "8" instead
     * of "1", and a successful report clears it.
     */
    public boolean isFirstCatch;
    /**
     * Start requests sent since the last reply or loading timeout. The ready dialog opens only for
     * the first one, and the heartbeat resends only while this is at most 1, so at most one
     * automatic resend follows a tap.
     */
    private int catchAttempts = 0;
    /**
     * True only while finishCatch(true) runs, so logGameCommand marks the timer's catch as
     * automatic.
     */
    private boolean autoCatch;
    /**
     * Set when a start request is sent and cleared by the first claw command that sends. The
     * heartbeat uses it to tell that a start got no reply.
     */
    private boolean autoCatchPending;
    /**
     * Seconds left as computed by checkBajiTimeout. It is reset to 0 at the end of every check, so
     * each check derives it again.
     */
    private int bajiSeconds = 0;

    /**
     * Views bound by ButterKnife in the R.layout.b0 layout; resource ids are used as they stand.
     */
    @BindView(R.id.eo)
    TextView bnRank;
    @BindView(R.id.hj)
    ConstraintLayout clBottom1;
    @BindView(R.id.hk)
    ConstraintLayout clBottom2;
    /**
     * Video area. Tapping it flips the chat alpha style and closes the chat input.
     */
    @BindView(R.id.ix)
    public ConstraintLayout clVideo;
    @BindView(R.id.kg)
    CircleImageView cvAvatar;
    @BindView(R.id.mk)
    EditText etChat;
    /**
     * Holds the RTC SurfaceView added by showRemoteVideo. It is emptied when the channel is left
     * without keeping the preview.
     */
    @BindView(R.id.ny)
    FrameLayout framePlaying;
    /**
     * Guideline that adjustHeadGuideline moves to sit below the status bar.
     */
    @BindView(R.id.ok)
    Guideline glHead;
    /**
     * Current-player strip. Besides showing the player, its VISIBLE state is read by
     * requestEnterRoom as the sign that someone holds the machine.
     */
    @BindView(R.id.ib)
    ConstraintLayout groupPlayPeople;
    @BindView(R.id.qz)
    ImageView ivBottom;
    @BindView(R.id.r2)
    ImageView ivBuyLebi;
    @BindView(R.id.r9)
    ImageView ivChat;
    @BindView(R.id.rx)
    ImageView ivDollDetail;
    @BindView(R.id.se)
    ImageView ivGift;
    @BindView(R.id.sf)
    View ivGift2;
    @BindView(R.id.sh)
    ImageView ivGo;
    /**
     * The four direction buttons receive press and release through onTouch rather than click
     * binding.
     */
    @BindView(R.id.th)
    ImageView ivLeft;
    @BindView(R.id.un)
    ImageView ivR;
    @BindView(R.id.us)
    ImageView ivReadyGo;
    @BindView(R.id.v5)
    ImageView ivRight;
    @BindView(R.id.vj)
    ImageView ivShare;
    @BindView(R.id.w1)
    ImageView ivUp;
    @BindView(R.id.w6)
    ImageView ivVip;
    @BindView(R.id.xs)
    ImageView llBack;
    @BindView(R.id.xu)
    LinearLayout llChatBottom;
    @BindView(R.id.yj)
    LinearLayout llR;
    /**
     * Cover image shown until either video source plays.
     */
    @BindView(R.id.a36)
    ImageView preview;
    @BindView(R.id.a5u)
    RelativeLayout rlCatchDoll;
    @BindView(R.id.a67)
    ImageView rlJiantou;
    @BindView(R.id.a7j)
    RecyclerView rvChat;
    @BindView(R.id.a7z)
    RecyclerView rvPeople;
    @BindView(R.id.a_i)
    Space spaceHead;
    @BindView(R.id.aek)
    TextView tvAllFobiddenmic;
    @BindView(R.id.afl)
    TextView tvCatchCount;
    @BindView(R.id.agg)
    TextView tvCount;
    @BindView(R.id.agn)
    TextView tvCredit;
    @BindView(R.id.aie)
    TextView tvGameTime;
    @BindView(R.id.alg)
    TextView tvPeopleName;
    @BindView(R.id.alo)
    TextView tvPlaying;
    @BindView(R.id.alt)
    TextView tvPrice;
    @BindView(R.id.am9)
    TextView tvR;
    @BindView(R.id.amt)
    TextView tvRoom;
    @BindView(R.id.amu)
    TextView tvRoomName;
    @BindView(R.id.anc)
    TextView tvSend;
    @BindView(R.id.apv)
    TextView tvYue;
    /**
     * Live player view. When the RTC video's first frame arrives it is moved off-screen by the
     * screen width. The StartNoticeIq handler reads that shift to decide whether to keep the
     * preview when it leaves the channel.
     */
    @BindView(R.id.apz)
    TXCloudVideoView txVideoView;
    /**
     * Mic button; its selected state mirrors audioOn.
     */
    @BindView(R.id.aqd)
    View vAudio;
    @BindView(R.id.aqi)
    View vBottom;
    @BindView(R.id.ar4)
    View vPlayPeople;
    @BindView(R.id.ar7)
    View vRoomPeople;
    @BindView(R.id.aq8)
    View vTop;

    private AudienceAdapter audienceAdapter;
    private List<EggInfo> eggList;

    private boolean chatPaused;
    /**
     * Chat list shown in rvChat. The Message handler keeps at most 10 entries by dropping the
     * oldest.
     */
    private List<Message> chatMessages = new ArrayList<>();
    private WawaMessageAdapter messageAdapter;
    private WaWaAgroaCatchFragment catchFragment;
    /**
     * Backing list of the audience strip. Each reply puts at most its first 4 users here.
     */
    private List<AudienceBaseInfo.AudienceUser> audienceList = new ArrayList<>();
    private boolean pendingFlag;
    /**
     * While non-empty, showRechargeDialog offers the quick-recharge dialog. While empty,
     * requestEnterRoom asks for quick-pay data.
     */
    private List<PurchaseEntity> purchaseOptions = new ArrayList<>();
    private QuickPayInfo.FastData fastPayData;
    private SoftInputHelper softInputHelper;
    private String chatText;

    /**
     * "nobody" and "someone" follow the current-player strip's visibility; "catch" marks the
     * first-catch share.
     */
    public String shareType = "nobody";
    /**
     * Start-button backgrounds by index: 0 when the user can start, 1 when the machine is busy or
     * a queue count shows, and 2 when the user holds a reservation.
     */
    private int[] buttonBackgrounds = {R.drawable.g7, R.drawable.gg, R.drawable.ge};
    private boolean roomChanged;
    private NetWorkSpeedUtils netSpeedUtils;

    /**
     * Countdown of the running game. The start handler creates it, and cancelPlayTimer or
     * onDestroy clears it.
     */
    public PlayTimer timer;

    /**
     * Built with no looper argument, so messages run on the thread that creates the activity, the
     * main thread. onDestroy removes all its messages.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String str;
            switch (msg.what) {
                // Posted 30 s after a sent start request with a toast text in obj, or 1 s after a
                // failed send with no obj. A text means the start timed out, so the channel is
                // left and the attempt count cleared; without one, only the progress is dismissed.
                case MSG_LOADING_TIMEOUT:
                    removeMessages(MSG_LOADING_TIMEOUT);
                    str = (String) msg.obj;
                    dismissLoadingProgress();
                    if (!TextUtils.isEmpty(str)) {
                        leaveChannel(true);
                        toggleReadyDialog(false);
                        catchAttempts = 0;
                        ToastUtil.showToast(WaWaLiveRoomAgroaActivity.this, str);
                    }
                    break;
                case MSG_RESULT_RETRY:
                    queryGameResult();
                    break;
                case MSG_BALANCE_CHECK:
                    loadBajiItems();
                    break;
                case MSG_HEARTBEAT:
                    removeMessages(MSG_HEARTBEAT);
                    // 没有收到响应时重发开局请求并重连IM
                    if (autoCatchPending && !gameState.isWholePlaying() && !gameState.isWaitingResult()) {
                        // Limits this to one resend: catchAttempts is 1 after the first start
                        // request and 2 after a resend, and then the check fails.
                        if (catchAttempts <= 1) {
                            startNewGame();
                        }
                    }
                    // Also reached after a claw command, because sendGameCommand arms this message
                    // too; the Query handler and the start-reply handler remove it when an answer
                    // arrives.
                    if (APPUtils.isNetworkAvailable(App.mContext)) {
                        ComposeManager.startIM();
                    }
                    // Marks chat as paused. MsgEvent 1018 and onStart clear it again through
                    // clearPendingFlag.
                    chatPaused = true;
                    break;
                case MSG_READY_CHECK:
                    toggleReadyDialog(false);
                    break;
            }
        }
    };

    /**
     * Cleared after the first onStart, so only later starts clear the chat pause.
     */
    boolean firstStart = true;
    private boolean foreground = false;
    /**
     * Separate handler for the audience refresh task; onDestroy also empties it.
     */
    private Handler delayHandler = new Handler();
    private List<AgroaGiftInfo> giftList = new ArrayList<>();
    private GameResult gameResult = new GameResult();

    /**
     * Decoded red-packet images keyed by the resolved URL that RedpackLoader receives. Preloading
     * skips URLs already present, and the red-packet handler looks images up by the same key.
     */
    private Map<String, Bitmap> touchBitmaps = new HashMap<>();
    private Map<String, Bitmap> untouchBitmaps = new HashMap<>();

    /**
     * Reloads the audience every 60 s and reposts itself. initViews posts the first run, and
     * onDestroy removes it.
     */
    private Runnable refreshAudienceTask = new Runnable() {
        @Override
        public void run() {
            if (info != null) {
                loadAudienceList(info.getRoomId());
            }
            delayHandler.postDelayed(this, 60 * 1000L);
        }
    };

    /**
     * Builds the catch poster off-screen on the disk executor, where the three synchronous image
     * loads below do not hold up the main thread. Measuring at exactly the screen width with an
     * unspecified height, then calling layout, gives the view a size, so shareScreenshot can draw
     * it without it ever being attached.
     */
    private Runnable posterTask = new Runnable() {
        @Override
        public void run() {
            LayoutInflater inflater = LayoutInflater.from(WaWaLiveRoomAgroaActivity.this);
            posterView = inflater.inflate(R.layout.ou, (ViewGroup) findViewById(android.R.id.content), false);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(APPUtils.getWidth(App.mContext), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            posterView.measure(widthSpec, heightSpec);
            int width = posterView.getMeasuredWidth();
            int height = posterView.getMeasuredHeight();
            //通过布局的宽高，指定View的大小
            posterView.layout(0, 0, width, height);
            // Invite QR code URL stored in MMKV under "ivt_qrcd".
            String qrCode = MMKV.defaultMMKV().decodeString("ivt_qrcd", "");

            AutofitTextView dollNum = posterView.findViewById(R.id.akv);
            dollNum.setText(App.myAccount.data.nick);

            AutofitTextView dollMachineNum = posterView.findViewById(R.id.aoy);
            dollMachineNum.setText(TextUtils.isEmpty(recordTitle.getRecordTitle()) ? "" : recordTitle.getRecordTitle());

            AutofitTextView remindText = posterView.findViewById(R.id.akw);
            // The reminder text reuses the record title just written to dollMachineNum, so the two
            // lines show the same value.
            remindText.setText(Html.fromHtml(App.mContext.getString(R.string.mj, dollMachineNum.getText().toString())));
            AutofitTextView catchedName = posterView.findViewById(R.id.ahe);
            catchedName.setText(Html.fromHtml(App.mContext.getString(R.string.mh, info.getDollName())));
            AutofitTextView catchedNum = posterView.findViewById(R.id.ahb);
            catchedNum.setText(Html.fromHtml(App.mContext.getString(R.string.mi, recordTitle.getDollNumber())));

            String dollPic = "";
            if (info != null) {
                dollPic = info.getDollImage();
            }
            ImageView ivQrCode = (ImageView) posterView.findViewById(R.id.ul);
            RoundedImageView ivDollPic = (RoundedImageView) posterView.findViewById(R.id.rw);
            CircleImageView ivHead = (CircleImageView) posterView.findViewById(R.id.sm);
            // Each load waits until its image is fetched before the next starts.
            Bitmap head = ImageUtil.loadOnlySync(WaWaLiveRoomAgroaActivity.this, App.myAccount.data.avatar);
            Bitmap qrcodeBM = ImageUtil.loadOnlySync(WaWaLiveRoomAgroaActivity.this, qrCode);
            Bitmap doll = ImageUtil.loadOnlySync(WaWaLiveRoomAgroaActivity.this, dollPic);

            ivHead.setImageBitmap(head);
            ivDollPic.setImageBitmap(doll);
            ivQrCode.setImageBitmap(qrcodeBM);
        }
    };

    /**
     * Entry point. The room travels as the serializable "info" extra, which initData and
     * onNewIntent read.
     */
    public static void start(Context context, WaWaListInfo info) {
        Intent intent = new Intent(context, WaWaLiveRoomAgroaActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    /**
     * Places the head guideline as a fraction of screen height: status bar plus 20 dp on
     * full-screen phones, plus 10 dp otherwise. For example, a 72 px status bar, 20 dp = 60 px at
     * density 3 and a 2400 px screen give guidePercent = 132 / 2400 = 0.055.
     */
    private void adjustHeadGuideline() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight();
        if (glHead == null) return;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) glHead.getLayoutParams();
        if (App.isFullScreenPhone) {
            params.guidePercent = (statusBarHeight + UIUtil.dip2px(App.mContext, 20)) * 1.0f / App.screen_height;
        } else {
            params.guidePercent = (statusBarHeight + UIUtil.dip2px(App.mContext, 10)) * 1.0f / App.screen_height;
        }
        glHead.setLayoutParams(params);
    }

    /**
     * Uploads the shared BAJI record codes joined by commas, tagged with the last result flow. For
     * example, [1, 2, -2] becomes "1,2,-2". A null or empty list does nothing.
     */
    private void sendBajiRecord() {
        if (MyContext.bajiRecord == null || MyContext.bajiRecord.isEmpty()) {
            return;
        }
        StringBuffer bf = new StringBuffer();
        for (int i = 0; i < MyContext.bajiRecord.size(); i++) {
            bf.append(MyContext.bajiRecord.get(i) + "");
            if (i != MyContext.bajiRecord.size() - 1) {
                bf.append(",");
            }
        }
        String record = bf.toString();
        // A code among -2, -4, -5 or -6 runs checkBajiTimeout first. That can end in
        // showBajiDialog(false), which adds -5 and re-enters this method; the string built above
        // is still the one sent here.
        if (MyContext.bajiRecord.contains(-2) || MyContext.bajiRecord.contains(-4) ||
                MyContext.bajiRecord.contains(-5) || MyContext.bajiRecord.contains(-6)) {
            checkBajiTimeout();
        }
        //上传记录
        if (!TextUtils.isEmpty(gameResult.flow)) {
            // Sent only when a result flow exists; the reply is ignored.
            retrofit.create(DollService.class).sendHoldMachineLog(gameResult.flow, record).enqueue(new Tcallback<BaseEntity<Data>>() {

                @Override
                public void onCallback(BaseEntity<Data> t, int pos) {

                }
            }.acceptNullData(true));
        }
        // Cleared even when nothing was uploaded, so codes never carry over to the next BAJI
        // period.
        MyContext.bajiRecord.clear();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.b0;
    }

    /**
     * Points gameState.gameInfo at the same info object, not a copy, and stamps it with the flow,
     * the machine id from enterRoom and the start time. enterRoom must be loaded before this runs.
     */
    private void setupGameInfo(String flow) {
        gameState.gameInfo = info;
        info.flow = flow;
        info.machineId = enterRoom.getMachineId();
        info.isLiveShow = 1;
        info.roomFirstCatchShareAwardNumber = enterRoom.roomFirstCatchShareAwardNumber;
        gameState.gameInfo.startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Shows the egg carousel only while no whole game is in progress. It removes an existing
     * fragment during play and creates a missing one outside play.
     */
    private void refreshEggFragment() {
        EggLoopFragment eggLoopFragment = (EggLoopFragment) getSupportFragmentManager().findFragmentByTag("egg");
        if (eggLoopFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (gameState.isWholePlaying()) {
                transaction.remove(eggLoopFragment).commitAllowingStateLoss();
            }
        } else {
            if (!gameState.isWholePlaying()) {
                showEggLoop();
            }
        }
    }

    /**
     * Stops the countdown without running onFinish, so no automatic Catch is sent.
     */
    private void cancelPlayTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Closing the anchor-closed dialog goes through onBackPressed, which leaves at once outside a
     * game and asks first during one.
     */
    private void showAnchorCloseDialog() {

        AnchorCloseDialog.newInstance()
                .setOnDismissListening(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onBackPressed();
                    }
                })
                .showAllowingLoss(getSupportFragmentManager(), null);
    }

    /**
     * Runs after a start request goes out. Dismiss listeners are detached before dismissing, so
     * closing here does not trigger their follow-up actions. Each reference is dropped so the next
     * result builds new dialogs.
     */
    private void dismissAllDialogs() {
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
        if (turnDialog != null) {
            turnDialog.getDialog().setOnDismissListener(null);
            turnDialog.getDialog().cancel();
            turnDialog = null;
        }
    }

    /**
     * With show false and no click-start in progress, this shows the over-time message with invite
     * and buy-coin buttons, returns to IDLE and, unless code -4 is recorded, records -5 and
     * uploads. With show true, it enters BAJIRESULT and shows the type-6 dialog with leftTime
     * seconds.
     */
    private void showBajiDialog(boolean show, int leftTime) {
        if (!show) {
            if (gameState.isClickStarting()) {
                return;
            }
            String bajiStr = App.mContext.getString(R.string.by);

            MessageDialog.newInstance()
                    .setType(MessageDialog.MessageType.BAJI_OVER_TIME)
                    .setTitle(bajiStr)
                    .setImageSrc(R.drawable.ap)
                    .setMsg("充足乐币，快人一步")
                    .setButton("邀请好友,赚取乐币", "购买乐币")
                    .setNegativeListener(v -> openInviteWeb(v))
                    .setOnClickListener(v -> openBuyCoin(v))
                    .showAllowingLoss(getSupportFragmentManager(), "");

            gameState.setStatus(GameState.GameStatus.IDLE);
            //显示本局,上传记录
            if (!MyContext.bajiRecord.contains(-4)) {
                MyContext.bajiRecord.add(-5);
                sendBajiRecord();
            }
        } else {
            gameState.setStatus(GameState.GameStatus.BAJIRESULT);
            successDialog = SuccessFailDialogFragment.newInstance(6, this);
            successDialog.setLeftTime(leftTime);
            successDialog.setHeadTitle(App.mContext.getString(R.string.mo));
            successDialog.showAllowingLoss(getSupportFragmentManager(), null);
        }
    }

    private void openInviteWeb(View v) {
        WebViewActivity.toWebView(this, AppConfig.NEW_INVITE);
    }

    private void openBuyCoin(View v) {
        startActivity(new Intent(this, BuyCoinNewActivity.class));
    }

    /**
     * Both dialogs are found by the tags they were shown with, which is each class's simple name.
     */
    private void dismissGiftAndQueueDialogs() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment giftDialog = manager.findFragmentByTag(AgroaLiveGiftDialog.class.getSimpleName());
        if (giftDialog instanceof DialogFragment) {
            ((DialogFragment) giftDialog).dismiss();
        }

        DialogFragment queueDialog = (DialogFragment) manager.findFragmentByTag(QueueDialog.class.getSimpleName());
        if (queueDialog != null) {
            queueDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * With eggs loaded, replaces the R.id.o8 container with a new carousel tagged "egg". With
     * none, removes any carousel already there.
     */
    private void showEggLoop() {
        if (eggList != null && !eggList.isEmpty()) {
            EggLoopFragment eggLoopFragment = EggLoopFragment.newInstance(eggList);
            getSupportFragmentManager().beginTransaction().replace(R.id.o8, eggLoopFragment, "egg").commitAllowingStateLoss();
            return;
        }
        EggLoopFragment eggLoopFragment = (EggLoopFragment) getSupportFragmentManager().findFragmentByTag("egg");
        if (eggLoopFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(eggLoopFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Sends one claw command as a raw IQ to the machine. It returns false when the state, info or
     * flow is missing, or when the flow is "0".
     */
    private boolean sendGameCommand(String cmd) {
        // Commands are refused outside a game: the flow must be set and must not be "0", the value
        // queryGameResult also treats as an ended game.
        if (gameState != null && info != null) {
            if (TextUtils.isEmpty(gameState.flow)) {
                LogService.writeLog(App.mContext, "游戏指令flow为空");
                return false;
            }
            if (TextUtils.equals(gameState.flow, "0")) {
                LogService.writeLog(App.mContext, "游戏局号为0,不可操作");
                return false;
            }
            // Random 8-character IQ id. The IQ goes to machineId@doll and carries the room id, the
            // command in <req> and the current flow.
            String iqId = APPUtils.getRandomCharAndNumr(8);
            String content = "<iq id=\"" + iqId + "\" type=\"set\" from=\"" + App.myAccount.data.userId + "@mk\" to=\"" + info.machineId + "@doll\" roomid=\"" + info.getRoomId() + "\">" + "\t<query xmlns=\"jabber:iq:doll:operatDoll\">" + "\t\t<req>" + cmd + "</req>" + "\t\t<flow>" + gameState.flow + "</flow>" + "\t</query></iq>";

            boolean sendOK = IMClient.getIns().sendMessage(content);
            // A command that sends clears autoCatchPending, so scheduleCatchTimeout arms the 7 s
            // heartbeat. Catch also disables the buttons, so no further command follows the drop.
            if (sendOK) {
                autoCatchPending = false;
                scheduleCatchTimeout();
                if ("Catch".equals(cmd)) {
                    setControlButtonsEnabled(false);
                }
            }
            // Logged whether or not the send succeeded.
            logGameCommand(cmd);
            return sendOK;
        }
        return false;
    }

    /**
     * Share link for the first-catch reward. It carries the user, doll, result flow and share time
     * in Unix seconds, and offers only the two listed platforms.
     */
    private void shareCatchResult() {
        WebShareParam shareParam = new WebShareParam();
        shareParam.setTitle("大神抓到娃娃，送红包了");
        shareParam.setContent("点击链接，最大可领100乐币，手快有，手慢无~");
        shareParam.setLinkurl(AppConfig.FRIST_CATCH_URL + "share_username=" + App.myAccount.data.userId
                + "&doll_id=" + info.getDollId() + "&game_record_id=" + gameResult.flow + "&share_time="
                + (System.currentTimeMillis() / 1000) + "&from_type=android");
        ArrayList<String> paltypes = new ArrayList<>();
        paltypes.add("weixin_friend");
        paltypes.add("weixin");
        shareParam.setSharelist(paltypes);
        shareParam.setSpecialType(true);
        ShareDialog.newInstance(this, shareParam, true)
                .setDollId(String.valueOf(info.dollId))
                .showAllowingLoss(getSupportFragmentManager(), null);
    }

    /**
     * Idempotent through the "ready" tag: it shows only when no dialog exists and dismisses only
     * when one does. Nothing runs once the activity is finishing, and any exception from the
     * fragment manager is swallowed.
     */
    private void toggleReadyDialog(boolean show) {
        try {
            if (isFinishing()) {
                return;
            }
            FragmentManager manager = getSupportFragmentManager();
            GameReadyDialog dialog = (GameReadyDialog) manager.findFragmentByTag("ready");
            if (dialog == null) {
                if (show) {
                    GameReadyDialog readyDialog = GameReadyDialog.newInstance();
                    readyDialog.showAllowingLoss(manager, "ready");
                }
            } else if (!show) {
                dialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * The local AgroaCatchInfo named info hides the field, so the doll name comes through
     * this.info. Skipped when the catch fragment is missing or detached.
     */
    private void showCatchInfo(boolean start, boolean result, String nick, String head) {
        if (catchFragment != null && !catchFragment.isDetached()) {
            AgroaCatchInfo info = new AgroaCatchInfo();
            info.isBegin = start;
            info.ret = result;
            info.nick = nick;
            info.avatar = head;
            info.dollName = this.info.getDollName();
            catchFragment.show(info);
        }
    }

    /**
     * Shows the user's own result. tradingCatch 1 counts as a catch even when ret is false; the
     * text label set here only feeds the analytics event at the end.
     */
    private void handleCatchResult(boolean ret, GameResultIq resultIq) {
        dismissGiftAndQueueDialogs();
        // 抓取结果返回
        setBottomControlsVisible(true);
        hideChatBottom();
        setGroupPlayPeopleVisible(false);
        int catchType = resultIq.guaranteeCatch.tradingCatch;
        String result = "未抓中";
        if (catchType == 1) {
            result = "保夹";
        } else if (catchType == 2) {
            result = "保底";
        } else {
            result = "主动抓";
        }
        if (catchType == 1) {
            ret = true;
        }
        // Rooms with enterRoom.catchType 2 use the red-packet result dialog with hitAward. Other
        // rooms use showResultDialog, which builds the dialog that this method then shows.
        if (ret) {
            EvaluateDialog.hasCatched = true;
            if (enterRoom.catchType == 2) {
                SuccessFailDialogByRedPacket newInstance = new SuccessFailDialogByRedPacket(this, 0, this);
                newInstance.setDollImage(info.getDollImage());
                newInstance.setMoney(enterRoom.hitAward);
                newInstance.show();
            } else {
                // Egg reward: the egg list is reloaded without rebuilding the carousel.
                if (resultIq.hit.hasEgg > 0) {
                    loadEggList(false);
                }

                if (TextUtils.equals(resultIq.hit.catchType, "3")) {
                    showResultDialog(true, true, resultIq);
                } else if (TextUtils.equals(resultIq.hit.roomFirstCaught, "1")) {
                    showResultDialog(false, true, resultIq);
                    isFirstCatch = true;
                    String firstCatchContent = "";
                    if (enterRoom.roomFirstCatchShareAwardNumber > 0) {
                        firstCatchContent = String.format("炫耀战绩，立得%d乐币", enterRoom.roomFirstCatchShareAwardNumber);
                    } else {
                        firstCatchContent = "炫耀战绩，开宝箱";
                    }
                    successDialog.setFirstCatchContent(firstCatchContent);
                    successDialog.showAllowingLoss(getSupportFragmentManager(), null);
                } else {
                    // Ordinary catch: the record title is fetched first so posterTask can build
                    // the poster on the disk thread. The success dialog is shown in the callback,
                    // also when the reply has no data.
                    NetCallback<BaseEntity<RecordTitle>> netCallback = new NetCallback<>(new BaseCallBack<BaseEntity<RecordTitle>>() {
                        @Override
                        public void onResult(BaseEntity<RecordTitle> result, int count) {
                            if (result != null && result.data != null) {
                                recordTitle = result.data;
                                AppExecutors.diskIO().execute(posterTask);
                            }
                            showResultDialog(false, true, resultIq);
                            successDialog.showAllowingLoss(getSupportFragmentManager(), null);
                        }
                    });
                    IInviteQRCodeMVP.Model qrCodeModel = retrofit.create(IInviteQRCodeMVP.Model.class);
                    qrCodeModel.getRecordTitle(App.myAccount.data.sessionId).enqueue(netCallback);
                }
            }
            // Sound index 4 plays on a catch; index 3 plays on a miss.
            playSoundEffect(4);
        } else {
            if (enterRoom.catchType == 2) {
                SuccessFailDialogByRedPacket newInstance = new SuccessFailDialogByRedPacket(this, 1, this);
                newInstance.setDollImage(info.getDollImage());
                newInstance.setMoney(enterRoom.hitAward);
                newInstance.show();
            } else {
                showResultDialog(false, false, resultIq);
                failDialog.showAllowingLoss(getSupportFragmentManager(), null);
                result = "未抓中";
            }
            playSoundEffect(3);
        }
        // Analytics for the catch. Any exception from building or sending it is printed and
        // ignored.
        try {
            Map<String, Object> eventDataMap = new HashMap<>();
            eventDataMap.put("goods_id", resultIq.hit.dollId);
            eventDataMap.put("goods_name", resultIq.hit.dollname);
            eventDataMap.put("event_type", result);
            eventDataMap.put("machine_id", info.getMachineId());
            eventDataMap.put("unit_price", info.getPrice());
            eventDataMap.put("event_unit", "乐币");

            APPUtils.eventPoint("gaming_catch", eventDataMap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the chat bar, focuses the field and asks for the keyboard (flag 1 is
     * InputMethodManager.SHOW_IMPLICIT). The keyboard listener lifts the bar by the keyboard
     * height at once, and animates it back to 0 when the keyboard hides.
     */
    private void showChatInput(EditText etChat) {
        llChatBottom.setVisibility(View.VISIBLE);
        etChat.setFocusable(true);
        etChat.setFocusableInTouchMode(true);
        etChat.requestFocus();
        softInputHelper = new SoftInputHelper(this);
        softInputHelper.setKeyboardListener(new SoftInputHelper.OnKeyboardListener() {
            @Override
            public void onKeyboard(boolean show, int height) {
                if (show) {
                    llChatBottom.animate().translationY(-height)
                            .setDuration(0)
                            .start();
                } else {
                    llChatBottom.animate().translationY(0)
                            .start();
                }
            }
        });
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etChat, 1);
    }

    /**
     * Applies a reservation update from MsgEvent 1028. It clears the shared live info and both
     * local reservation flags, then shows the queue count. getCount must parse as an integer, and
     * a value of zero or less hides the count.
     */
    private void updateReserveInfo(ReserveBaseInfo.ReserveInfo rank) {
        MyContext.gameState.clearLiveInfo();
        reserveFlag = false;
        reserved = false;
        rlCatchDoll.setBackgroundResource(buttonBackgrounds[1]);
        tvCatchCount.setText(App.mContext.getString(R.string.og, rank.getCount()));
        if (Integer.parseInt(rank.getCount()) <= 0) {
            tvCatchCount.setVisibility(View.GONE);
        } else {
            tvCatchCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pads short nicks and cuts long ones: "ab" becomes "ab   ", "abcdefg" becomes "abcde...", and
     * nicks of 3 to 5 characters stay as they are.
     */
    private String shortenNick(String s) {
        if (s.length() < 3) {
            s += "   ";
        } else if (s.length() > 5) {
            s = s.substring(0, 5) + "...";
        }
        return s;
    }

    /**
     * Renders the poster into a bitmap no wider than 750 px and opens the share dialog with it.
     */
    private void shareScreenshot() {
        View view = posterView;
        // No poster yet when the record title never came back.
        if (view == null) return;
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        int width = 750;
        // The scale keeps the aspect ratio. A 1080 x 1920 poster gives maxWidth 750, scale 0.694
        // and a 750 x 1333 bitmap (1920 * 750 / 1080 with integer division).
        int maxWidth = Math.min(measuredWidth, width);
        float scale = (float) maxWidth / measuredWidth;
        Bitmap bitmap = Bitmap.createBitmap(maxWidth, measuredHeight * maxWidth / measuredWidth, Bitmap.Config.ARGB_8888);
        //利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        //把view中的内容绘制在画布上
        view.draw(canvas);
        ShareDialog.newInstance(this, bitmap, 2)
                .setDollId("" + info.dollId)
                .showAllowingLoss(getSupportFragmentManager(), null);
    }

    /**
     * INVISIBLE rather than GONE keeps the strip's space in the layout; shareType follows the same
     * switch.
     */
    private void setGroupPlayPeopleVisible(boolean visible) {
        if (visible) {
            groupPlayPeople.setVisibility(View.VISIBLE);
            shareType = "someone";
        } else {
            groupPlayPeople.setVisibility(View.INVISIBLE);
            shareType = "nobody";
        }
    }

    /**
     * Used for error 506, and for 546 without a novice machine: gives up the kept machine, then
     * offers recharge.
     */
    private void giveUpAndShowRecharge() {
        giveUpOrRefuseGame(App.myAccount.data.getSessionId(), info.getMachineId(), true);
        showRechargeDialog();
    }

    /**
     * With isKeep, sets waitForResult back to true, leaves the channel and calls giveUpKeep;
     * otherwise calls refuseGame. Both replies go to handleGiveUpResult, which also runs when the
     * reply is null.
     */
    private void giveUpOrRefuseGame(String sessionId, String machineId, boolean isKeep) {
        if (isKeep) {
            waitForResult = true;
            leaveChannel(true);
            IWawaMVP.Model wawaModel = retrofit.create(IWawaMVP.Model.class);
            wawaModel.giveUpKeep(sessionId, machineId, info.getDollId() + "").enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {

                @Override
                public void onCallback(BaseEntity<GiveUpKeepEntity> t, int pos) {

                    handleGiveUpResult(t);
                }
            });
        } else {
            IWawaMVP.Model wawaModel1 = retrofit.create(IWawaMVP.Model.class);
            wawaModel1.refuseGame(sessionId, machineId).enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {

                @Override
                public void onCallback(BaseEntity<GiveUpKeepEntity> t, int pos) {
                    handleGiveUpResult(t);
                }
            });
        }
    }

    /**
     * Quick recharge when purchase options exist, otherwise the balance-insufficient dialog.
     */
    private void showRechargeDialog() {
        if (!purchaseOptions.isEmpty()) {
            QuickRechargeDialog.newInstance(fastPayData)
                    .showAllowingLoss(getSupportFragmentManager(), null);
        } else {
            BalanceInsufficientDialog.newInstance()
                    .showAllowingLoss(getSupportFragmentManager(), null);
        }
    }

    /**
     * Acts only while gameState.isAtLeast(BAJI). Past bajiTimeoutMillis it takes the over-time
     * path; otherwise it shows the result dialog with the seconds left. For example, 42.5 s
     * elapsed truncates to 42 and gives 60 - 42 = 18. Either way it clears bajiSeconds and the
     * "hw_pay_baji" MMKV key.
     */
    private void checkBajiTimeout() {
        if (gameState.isAtLeast(GameState.GameStatus.BAJI)) {
            long calbajitime = System.currentTimeMillis() - bajiStartTime;
            if (calbajitime >= bajiTimeoutMillis) {
                showBajiDialog(false, 0);
            } else {
                int pasttime = bajiSeconds;
                if (pasttime == 0) {
                    pasttime = (int) (60 - TimeUnit.MILLISECONDS.toSeconds(calbajitime));
                }
                bajiSeconds = pasttime;
                showBajiDialog(true, bajiSeconds);
            }
            bajiSeconds = 0;
            MMKV.defaultMMKV().remove("hw_pay_baji");
        }
    }

    /**
     * Result of a give-up or refusal. While the status is PLAY, only holdPaying is cleared. With
     * others still queued (subscribeNum > 0), the button shows the queue count and the status
     * becomes WATCH. With none queued, a watcher keeps background 1, and anyone else returns to
     * IDLE with background 0.
     */
    private void handleGiveUpResult(BaseEntity<GiveUpKeepEntity> t) {
        holdPaying = false;
        if (gameState.status == GameState.GameStatus.PLAY) {
            return;
        }
        reserveFlag = false;
        if (t != null && t.data != null) {
            GiveUpKeepEntity giveUpKeepEntity = t.data;
            int subscribeNum = giveUpKeepEntity.subscribeNum;
            if (subscribeNum > 0) {
                rlCatchDoll.setBackgroundResource(buttonBackgrounds[1]);
                tvCatchCount.setVisibility(View.VISIBLE);
                tvCatchCount.setText(App.mContext.getString(R.string.og, "" + subscribeNum));
                gameState.setStatus(GameState.GameStatus.WATCH);
            } else {
                if (gameState.isWatching()) {
                    rlCatchDoll.setBackgroundResource(buttonBackgrounds[1]);
                    tvCatchCount.setVisibility(View.GONE);
                } else {
                    rlCatchDoll.setBackgroundResource(buttonBackgrounds[0]);
                    tvCatchCount.setVisibility(View.GONE);
                    gameState.setStatus(GameState.GameStatus.IDLE);
                }
            }
        }
        setBottomControlsVisible(true);
        setGroupPlayPeopleVisible(false);
        refreshEggFragment();
    }

    /**
     * true shows the start/reserve bar (clBottom1) and hides the game bar with its mic and timer;
     * false does the reverse. isBottomPanelVisible reads clBottom2, which this shows when false is
     * passed.
     */
    private void setBottomControlsVisible(boolean value) { //value:是否显示clBottom1
        ivGift2.setVisibility(value ? View.INVISIBLE : View.VISIBLE);
        clBottom1.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
        clBottom2.setVisibility(value ? View.INVISIBLE : View.VISIBLE);
        vAudio.setVisibility(value ? View.GONE : View.VISIBLE);
        tvGameTime.setVisibility(value ? View.GONE : View.VISIBLE);
        LogService.writeLog(App.mContext, "监测键盘状态:" + (value ? "开始/预约键盘" : "游戏操作键盘"));
    }

    /**
     * Checks run in order: empty text, banned words in the user's own nick, banned words in the
     * text, then the room chat ban. The message goes out as a room groupchat with exceptUser set
     * to the sender. It is also posted to the local EventBus so it appears in this chat list.
     */
    private void sendChatMessage() {
        if (TextUtils.isEmpty(chatText)) {
            ToastUtil.showToast(this, R.string.cb);
            return;
        }
        String llNick = App.myAccount.data.getNick();
        llNick = llNick == null ? "" : llNick;
        if (SensitiveWordsUtils.contains(llNick)) {
            ToastUtil.showToast(this, getString(R.string.in));
            return;
        }
        if (SensitiveWordsUtils.contains(chatText)) {
            ToastUtil.showToast(this, "聊天内容包含垃圾信息");
            return;
        }
        if (chatForbidden) {
            ToastUtil.showToast(this, "当前房间为禁言状态，无法发言");
            return;
        }
        Message message = new Message();
        message.from = App.myAccount.data.userId + "@mk";
        message.to = "live_route.mk";
        message.message_id = APPUtils.getRandomCharAndNumr(8);
        message.body = chatText;
        message.nick = App.myAccount.data.nick;
        message.newstype = "text";
        message.type = "groupchat";
        message.roomid = "" + info.getRoomId();
        message.exceptUser = App.myAccount.data.userId;
        IMClient.getIns().sendMessageV2(message);
        EventBus.getDefault().post(message);

        clearChatInput();
    }

    /**
     * Waiting shows the small "等待抓取结果…" text. Not waiting hides the timer and restores the large
     * size and a "30S" label.
     */
    private void setTimerWaiting(boolean waiting) {
        if (waiting) {
            tvGameTime.setTextSize(timerTextSizeSmall);
            tvGameTime.setVisibility(View.VISIBLE);
            tvGameTime.setText("等待抓取结果…");
        } else {
            tvGameTime.setTextSize(timerTextSizeLarge);
            tvGameTime.setVisibility(View.GONE);
            tvGameTime.setText("30S");
        }
    }

    /**
     * Walks from the oldest message and stops at the first one already holding the target value,
     * then redraws the whole list.
     */
    private void setAllMessagesColorAlpha(boolean alpha) {
        if (chatMessages == null || chatMessages.isEmpty()) {
            return;
        }
        for (Message message : chatMessages) {
            if (message.colorAlpha == alpha) {
                break;
            }
            message.colorAlpha = alpha;
        }
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Starts or retries a game. The RTC channel is joined first so video can arrive while the
     * start IQ is in flight; EventBus 2027 is posted before the IQ is built.
     */
    private void startNewGame() {
        rtcThread.joinChannel(info.machineId, rtcThread.getEngineConfig().mUid);
        uiHandler.removeMessages(MSG_LOADING_TIMEOUT);
        EventBus.getDefault().post(2027);

        GameStartSendIq sendIq = new GameStartSendIq();
        GameStartQuery query = new GameStartQuery();
        query.xmlns = "jabber:iq:doll:gameStart";
        query.req = "StartNew";

        sendIq.id = APPUtils.getRandomCharAndNumr(8);
        sendIq.from = App.myAccount.data.userId + "@mk";
        sendIq.to = info.getMachineId() + "@doll";
        sendIq.type = "set";
        sendIq.roomid = "" + info.getRoomId();
        sendIq.dollId = "" + info.getDollId();
        sendIq.query = query;

        boolean sendOK = IMClient.getIns().sendMessageV2(sendIq);
        // After a sent request, the ready dialog opens on the first attempt only and the 10 s
        // heartbeat is armed, since autoCatchPending is now true. The 30 s loading timeout carries
        // a toast text. A failed send leaves the channel and posts the timeout with no text, which
        // only dismisses the progress.
        if (sendOK) {
            if (catchAttempts == 0) {
                toggleReadyDialog(true);
            }
            catchAttempts++;
            autoCatchPending = true;
            scheduleCatchTimeout();
            android.os.Message msg = android.os.Message.obtain();
            msg.what = MSG_LOADING_TIMEOUT;
            msg.obj = App.mContext.getString(R.string.ea);
            uiHandler.sendMessageDelayed(msg, 30000);
            dismissAllDialogs();
        } else {
            leaveChannel(true);
            uiHandler.sendEmptyMessageDelayed(MSG_LOADING_TIMEOUT, 1000);
        }
        // Cleared on every start attempt so the next HoldMachineContent event is handled.
        holdPaying = false;
    }

    /**
     * Keeps the typed text; clearChatInput below also empties it.
     */
    private void hideChatBottom() {
        if (llChatBottom.getVisibility() == View.VISIBLE) {
            APPUtils.hideInputMethod(this);
            llChatBottom.setVisibility(View.GONE);
        }
    }

    private void clearChatInput() {
        if (llChatBottom.getVisibility() == View.VISIBLE) {
            APPUtils.hideInputMethod(this);
            chatText = "";
            etChat.setText("");
            llChatBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Same room and doll: only a restore status of 3 starts a new game. Another room: status
     * returns to IDLE, info is replaced, chat is cleared, and rvChat goes back to wrap-content
     * with the resize listener re-armed before the room is entered again. A null info is ignored;
     * otherwise the chat input is closed.
     */
    private void onInfoChanged(WaWaListInfo newInfo) {
        if (newInfo == null) {
            return;
        }
        if (TextUtils.equals(info.getRoomId(), newInfo.getRoomId()) &&
                TextUtils.equals(info.getDollId() + "", newInfo.getDollId() + "")) {
            if (newInfo.restoreStatus == 3) {
                startNewGame();
            }
        } else {
            gameState.setStatus(GameState.GameStatus.IDLE);
            info = newInfo;
            preview.setVisibility(View.VISIBLE);
            chatMessages.clear();
            ViewGroup.LayoutParams layoutParams = rvChat.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rvChat.setLayoutParams(layoutParams);
            setupChatLayoutListener();
            refreshRoomPanel(true);
            enterRoomUi();
        }
        clearChatInput();
    }

    /**
     * initRtcEngine runs first, so rtcThread exists before the rest of setup and the room entry
     * that can join a channel.
     */
    private void initViews() {
        initRtcEngine();
        showGuideOrRefresh();
        refreshRoomPanel(true);
        netSpeedUtils = NetWorkSpeedUtils.newInstance(this);
        netSpeedUtils.startShowNetSpeed();

        audienceAdapter = new AudienceAdapter(this, R.layout.h6, audienceList);
        rvPeople.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A negative right offset of 7 dp makes each avatar overlap the next one; the last
                // avatar keeps its full width.
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position != audienceList.size() - 1) {
                    outRect.right = -UIUtil.dip2px(App.mContext, 7);
                }
            }
        });
        rvPeople.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPeople.setAdapter(audienceAdapter);
        // First refresh comes 60 s later; the enter-room reply already loads the audience straight
        // away.
        delayHandler.postDelayed(refreshAudienceTask, 60 * 1000L);
        messageAdapter = new WawaMessageAdapter(this, R.layout.ih, chatMessages);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter.setOnAttachActivity(this);
        rvChat.setAdapter(messageAdapter);
        rvChat.setNestedScrollingEnabled(true);
        setupChatLayoutListener();
        ivLeft.setOnTouchListener(this);
        ivBottom.setOnTouchListener(this);
        ivRight.setOnTouchListener(this);
        ivUp.setOnTouchListener(this);
        // Gift and catch-notice fragments go into containers o9 and o6; showCatchInfo feeds
        // catchFragment.
        WaWaSendGiftFragment giftFragment = WaWaSendGiftFragment.newInstance(info.getRoomId());
        getSupportFragmentManager().beginTransaction().replace(R.id.o9, giftFragment, "gift").commitAllowingStateLoss();
        catchFragment = WaWaAgroaCatchFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.o6, catchFragment, "catch").commitAllowingStateLoss();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvPeopleName.getLayoutParams();
        // Caps the player name at 22.4 % of the screen width.
        params.matchConstraintMaxWidth = (int) (App.screen_width * 0.224);
        tvPeopleName.setLayoutParams(params);
        // The red-packet-rain banner starts one screen width to the right, off-screen, until the
        // 2005 event animates it.
        llR.setTranslationX(App.screen_width);
    }


    /**
     * The observer swaps the cover image in and out as the stream loads and plays; the properties
     * below are set before the render view is attached.
     */
    private void initVideoPlayer() {
        livePlayer = new V2TXLivePlayerImpl(this);
        livePlayer.setObserver(new V2TXLivePlayerObserver() {

            @Override
            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                super.onVideoLoading(player, extraInfo);
                LogUtil.d("腾讯播放器：视频加载中");
                showView(preview);
            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onVideoPlaying(player, firstPlay, extraInfo);
                LogUtil.d("腾讯播放器：视频播放中");
                hideView(preview);
            }

            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
            }
        });
        livePlayer.setProperty("maxNumberOfReconnection", 60);
        livePlayer.setProperty("clearLastImage", false);
        livePlayer.setRenderView(txVideoView);
    }

    /**
     * Runs once. The worker thread is started and waitForReady is called before this activity
     * registers for RTC callbacks. The storage permission only decides whether the engine log file
     * is set.
     */
    private void initRtcEngine() {
        if (rtcThread == null) {
            rtcThread = new WorkerThread(getApplicationContext());
            rtcThread.start();
            rtcThread.waitForReady();
            rtcThread.eventHandler().addEventHandler(this);
            XXPermissions.with(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The engine log goes to <external storage>/<package>/ddzhubo.log, set
                            // only when the permission is granted.
                            rtcThread.getRtcEngine().setLogFile(Environment.getExternalStorageDirectory() + File.separator
                                    + App.mContext.getPackageName() + "/ddzhubo.log");
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            OnPermissionCallback.super.onDenied(permissions, never);
                        }
                    });
        }
    }

    /**
     * Shows the guide instead of entering while the per-user "arroa_live_guide" flag is true,
     * which is the default; otherwise enters the room directly.
     */
    private void showGuideOrRefresh() {
        boolean isShowGuide = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "arroa_live_guide", true);
        if (isShowGuide) {
            WaWaRoomGuideFragment.newInstance(1).showAllowingLoss(getSupportFragmentManager(), null);
        } else {
            enterRoomUi();
        }
    }

    private void showRedPacketDialog(RedPacketIq iq, RedpackFrag frag) {
        RedPacketDialog.newInstance(iq.redpackage, frag, redPacketBean)
                .showAllowingLoss(getSupportFragmentManager(), "");
    }

    /**
     * Tells the server the user left (reply ignored), resets the shared room state, posts EventBus
     * 2026 and finishes.
     */
    private void leaveRoom() {
        APPUtils.checkAccount();
        IWawaMVP.Model wawaModel = retrofit.create(IWawaMVP.Model.class);
        wawaModel.outRoom("" + info.dollId, "" + info.getRoomId()).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> t, int pos) {

            }
        }.acceptNullData(true));
        MyContext.gameState.resetRoom();
        EventBus.getDefault().post(2026);
        finish();
    }

    /**
     * Stops any sound effect and leaves the machine's channel. keepPreview false also removes the
     * RTC video view.
     */
    private void leaveChannel(boolean keepPreview) {
        rtcThread.getRtcEngine().stopAudioMixing();
        rtcThread.leaveChannel(info.machineId);
        if (keepPreview) {
            refreshRoomPanel(true);
        } else {
            framePlaying.removeAllViews();
        }
    }

    /**
     * 预先加载红包图片: catch, open, touch, untouch
     */
    private void preloadRedPackImages() {
        // Warms the image cache for every configured red packet. The six single images load with
        // no listener. The comma-separated touch and untouch lists load through RedpackLoader,
        // skipping URLs already decoded into the maps.
        if (APPUtils.isListEmpty(MyContext.redpackConfig.redPackageList)) {
            return;
        }
        for (RedPacketConfig.Bean bean : MyContext.redpackConfig.redPackageList) {
            RedpackLoader touchLoader = new RedpackLoader(true);
            RedpackLoader unTouchloader = new RedpackLoader(false);
            ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(bean.catch_img), null); //加载catch img
            ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(bean.open_img_coin), null); //加载open img
            ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(bean.open_img_express), null); //加载open img
            ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(bean.open_img_charge), null); //加载open img
            ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(bean.open_img_vip), null); //加载open img
            ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(bean.open_img_unreward), null); //加载open img
            if (!TextUtils.isEmpty(bean.red_img_touch)) {
                for (String imgUrl : bean.red_img_touch.split(",")) {
                    if (touchBitmaps.get(APPUtils.getImgUrl(imgUrl)) == null) {
                        ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(imgUrl), touchLoader); //加载touch img
                    }
                }
            }
            if (!TextUtils.isEmpty(bean.red_img_untouch)) {
                String[] unTouchImages = bean.red_img_untouch.split(",");
                for (String imgUrl : unTouchImages) {
                    if (untouchBitmaps.get(APPUtils.getImgUrl(imgUrl)) == null) {
                        ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(imgUrl), unTouchloader); //加载untouch img
                    }
                }
            }
        }
    }

    /**
     * Mirrors audioOn on the button. With the mic banned, only audioOn false leads to
     * openCloseAudio(true). With no ban, audioOn is passed through as it is.
     */
    private void updateMicState() {
        vAudio.setSelected(audioOn);
        if (micForbidden) {
            if (!audioOn) {
                rtcThread.openCloseAudio(true);
            }
        } else {
            rtcThread.openCloseAudio(audioOn);
        }
    }

    /**
     * Builds but does not show the result dialog, except the blind-box one, which shows at once.
     * The success dialog gets type 4 for a room's first catch, 3 for tradingCatch 1, and 0
     * otherwise; the fail dialog gets type 1. Existing dialogs are reused as they are, so their
     * content comes from the result that built them.
     */
    private void showResultDialog(boolean hasBlindBox, boolean ret, GameResultIq resultIq) {
        boolean strengthBox = false;
        if (ret) {
            int type = 0;
            if (TextUtils.equals(resultIq.hit.roomFirstCaught, "1")) {
                type = 4;
            } else if (resultIq.guaranteeCatch.tradingCatch == 1) {
                type = 3;
            }
            if (hasBlindBox) {
                if (blindBoxDialog == null) {
                    blindBoxDialog = BlindBoxDialog.newInstance(resultIq
                            , strengthBox
                            , new ITwoBtnClickListener() {
                                @Override
                                public void onClickLeftBtn(int id, Dialog self) {

                                    WaWaLiveRoomAgroaActivity.this.onClickLeftBtn(id, self);
                                }

                                @Override
                                public void onClickRightBtn(int id, Dialog self) {
                                    WaWaLiveRoomAgroaActivity.this.onClickRightBtn(id, self);
                                }
                            }
                    );
                }
                blindBoxDialog.showAllowingLoss(getSupportFragmentManager(), null);
            } else {
                if (successDialog == null) {
                    successDialog = SuccessFailDialogFragment.newInstance(type, this);
                    successDialog.setShowEgg(resultIq.hit.hasEgg > 0);
                    successDialog.setDollImage(info.getDollImage());
                    successDialog.setDollName(info.getDollName());
                    successDialog.setEggImg(resultIq.hit.eggIcon);
                }
            }
        } else {
            if (failDialog == null) {
                failDialog = SuccessFailDialogFragment.newInstance(1, this);
                failDialog.setDollImage(info.getDollImage());
            }
        }
    }

    /**
     * Order of setup: share MyContext.gameState, clean the room, keep the screen on, fetch the
     * red-packet config, read info from the intent unless onCreate restored it, then the player,
     * status bar, guideline, views and switches. info must be set before initViews, which builds
     * the gift fragment from its room id.
     */
    @Override
    protected void initData() {
        gameState = MyContext.gameState;
        App.cleanWaWaRoom(GameState.RoomType.AGROA_LIVE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        APPUtils.hideInputMethod(this);
        loadRedPacketConfig(true);
        if (info == null) {
            info = (WaWaListInfo) getIntent().getSerializableExtra("info");
        }
        initVideoPlayer();
        StatusBarUtil.setStatusBarTextColor(getWindow(), false);
        adjustHeadGuideline();
        MyContext.gameState.roomType = GameState.RoomType.AGROA_LIVE;
        initViews();
        soundEnabled = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "sound_control", true);
        loadAppSwitch();
    }


    /**
     * Starts audio mixing of the asset through the RTC engine and sets its playout volume to 20;
     * nothing plays while sound is disabled.
     */
    private void playSoundEffect(int index) {
        if (soundEnabled) {
            String soundFile = soundFiles[index];
            rtcThread.getRtcEngine().startAudioMixing("/assets/" + soundFile, true, 1, 1);
            rtcThread.getRtcEngine().adjustAudioMixingPlayoutVolume(20);
        }
    }


    /**
     * Outside a game, leaves at once. During one, a confirmation warns that leaving drops the
     * claw: choice 0 leaves, while 1 and 2 only write a log line.
     */
    @Override
    public void onBackPressed() {
        if (!MyContext.gameState.isWholePlaying()) {
            leaveRoom();
        } else {
            DialogUtils.showTwoBtnSimpleDialog(this,
                    "游戏中退出会直接下爪哦", "退出", "取消",
                    new DialogUtils.IDialogSelect() {

                        @Override
                        public void onSelected(EasyDialog dialog, int which) {
                            dialog.dismissDialog();
                            String msg = "";
                            if (which == 0) {
                                msg = "：点击退出";
                                leaveRoom();
                            } else if (which == 1) {
                                msg = "游戏中退出房间提示弹窗" + "：点击取消";
                            } else if (which == 2) {
                                msg = "游戏中退出房间提示弹窗" + "：点击关闭";
                            }
                            LogService.writeLog(App.mContext, msg);
                        }
                    });
            LogService.writeLog(App.mContext, "弹出" + "游戏中退出房间提示弹窗");
        }
    }

    /**
     * Left button of a result dialog. Dropping both references makes the next result build new
     * dialogs. The kept machine is then given up, and the anchor-closed dialog follows if the
     * stream has ended.
     */
    @Override
    public void onClickLeftBtn(int id, Dialog dialog) {
        successDialog = null;
        failDialog = null;
        giveUpOrRefuseGame(App.myAccount.data.getSessionId(), info.getMachineId(), true);
        if (anchorClosed) {
            showAnchorCloseDialog();
        }
    }

    @Override
    public void onClickRightBtn(int id, Dialog dialog) {
        // Right-button ids: 2 shares the poster, 4 shares the first-catch reward, and 5 records
        // code 2 and opens the buy-box dialog. Any other id starts a new game unless the anchor
        // closed the stream.
        if (id == 2) {
            // 分享
            shareScreenshot();
        } else if (id == 4) {   //分享首次抓中奖励
            shareType = "catch";
            shareCatchResult();
        } else if (id == 5) {
            MyContext.bajiRecord.add(2);
            buyBoxDialog = ShowBoxBuyDialog.newInstance(purchaseList, false, info.getMachineId());
            buyBoxDialog.showAllowingLoss(getSupportFragmentManager(), "showbox");
        } else {
            if (anchorClosed) {
                dialog.dismiss();
                showAnchorCloseDialog();
            } else {
                waitForResult = false;
                startNewGame();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restores info and the account from saved state before super.onCreate, then posts
        // MsgEvent 2099 and an IM restart 1 s later on the main thread.
        if (savedInstanceState != null && savedInstanceState.getSerializable("info") != null) {
            info = (WaWaListInfo) savedInstanceState.getSerializable("info");
            App.myAccount = (Account) savedInstanceState.getSerializable("Account");
            AppExecutors.mainThread().post(new Runnable() {

                @Override
                public void run() {
                    EventBus.getDefault().post(MsgEvent.obtain(2099));
                    ComposeManager.restartIM(QuietLoginRunner.lock);
                }
            }, 1000);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: shared room reset, both handlers emptied, channel left without preview,
        // RTC callbacks removed, then the helpers and window flags.
        gameState.resetRoom();
        uiHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        leaveChannel(false);
        rtcThread.eventHandler().removeEventHandler(WaWaLiveRoomAgroaActivity.this);
        if (softInputHelper != null) {
            softInputHelper.clear();
        }
        netSpeedUtils.stopCheckNetSpeed();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            if (timer != null) {
                // onFinish rather than cancel: a running game ends through finishCatch(true),
                // which sends Catch if the flow is valid, before the engine exits.
                timer.onFinish();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        rtcThread.exit();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Leave analytics, with the stay length in seconds since enterTime.
        try {
            Map<String, Object> eventDataMap = new HashMap<>();
            eventDataMap.put("goods_id", info.dollId);
            eventDataMap.put("goods_name", info.getDollName());
            eventDataMap.put("machine_id", info.getMachineId());
            eventDataMap.put("unit_price", info.getPrice());
            eventDataMap.put("event_unit", "乐币");
            eventDataMap.put("event_duration", (SystemClock.elapsedRealtime() - enterTime) / 1000);

            APPUtils.eventPoint("gaming_leave", eventDataMap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Start reply, either from the server or built by requestEnterRoom when resuming. Only this
     * room and doll count. Any reply ends the pending start: the reservation flags, heartbeat,
     * loading timeout and attempt count are cleared.
     */
    public void onEventMainThread(GameStartSendIq sendIq) {
        if (TextUtils.equals(sendIq.roomid, info.getRoomId()) && TextUtils.equals(sendIq.dollId, "" + info.getDollId())) {
            reserveFlag = false;
            reserved = false;
            uiHandler.removeMessages(MSG_HEARTBEAT);
            uiHandler.removeMessages(MSG_LOADING_TIMEOUT);
            dismissLoadingProgress();
            catchAttempts = 0;
            // With waitForResult, a success hides the ready dialog 2 s later through
            // MSG_READY_CHECK. After a replay, or on an error reply, it hides at once.
            if (TextUtils.equals(sendIq.type, "result")) {
                if (!waitForResult) {
                    toggleReadyDialog(false);
                } else {
                    uiHandler.sendEmptyMessageDelayed(MSG_READY_CHECK, 2000);
                }
            } else {
                toggleReadyDialog(false);
            }
            // 同一局的开局结果只处理一次
            if (!TextUtils.isEmpty(sendIq.query.flow) && TextUtils.equals(gameState.flow, sendIq.query.flow)) {
                return;
            }
            LogService.writeLog(App.mContext, "游戏开始前,上一个状态为" + gameState.status.toString());
            // While a whole game is already in progress, further start replies are ignored.
            if (gameState.isWholePlaying()) {
                return;
            }
            // Success: status PLAY, buttons enabled, flow and balance stored, and the game bar
            // shown.
            if (TextUtils.equals(sendIq.type, "result")) {
                gameState.setStatus(GameState.GameStatus.PLAY);
                setControlButtonsEnabled(true);
                if (!TextUtils.isEmpty(sendIq.query.reverseMsg)) {
                    ToastUtil.showToast(this, sendIq.query.reverseMsg);
                }
                setupGameInfo(sendIq.query.flow);
                GameStartQuery query = sendIq.query;
                if (query.flow != null) {
                    gameState.flow = query.flow;
                }
                tvYue.setText(App.mContext.getString(R.string.as, query.amount));
                if (!TextUtils.isEmpty(sendIq.query.amount)) {
                    App.myAccount.data.amount = sendIq.query.amount;
                }
                setBottomControlsVisible(false);
                if (enterRoom != null) {
                    enterRoom.callLeftTime = sendIq.query.callMachineLeftTime;
                }
                vAudio.setVisibility(View.VISIBLE);
                tvGameTime.setVisibility(View.VISIBLE);
                // Chat switches to the alpha style the first time a game starts.
                if (!colorAlphaOn) {
                    colorAlphaOn = true;
                    setAllMessagesColorAlpha(colorAlphaOn);
                }
                // 30000 marks a fresh start: the ready-go image scales to 3x over 1.5 s, the start
                // sound plays and a restore record is saved. A resumed game has a different
                // gameTimeMillis and skips all three.
                if (gameTimeMillis == 30000L) {
                    ivReadyGo.setVisibility(View.VISIBLE);
                    ViewPropertyAnimator animator = ivReadyGo.animate();
                    animator.scaleX(3f).scaleY(3f).setDuration(1500).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (ivReadyGo != null) {
                                ivReadyGo.setVisibility(View.GONE);
                            }
                            animator.scaleX(1f).scaleY(1f);
                        }
                    }).start();
                    playSoundEffect(2);
                    saveGameRestore(sendIq.roomid, sendIq.query.flow, false);
                } else {
                    ivReadyGo.setVisibility(View.GONE);
                }
                cancelPlayTimer();
                // The countdown runs from gameTimeMillis, so 17000 first shows "17s". A resume
                // with 0 left starts no timer and waits for the result.
                if (gameTimeMillis > 0) {
                    tvGameTime.setTextSize(timerTextSizeLarge);
                    tvGameTime.setText(gameTimeMillis / 1000 + "s");
                    timer = new PlayTimer(gameTimeMillis);
                    timer.start();
                }
                // Back to the fresh-game length for the next start.
                gameTimeMillis = 30000L;
                try {
                    EventBus.getDefault().post(App.myAccount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Error reply: the channel is left, the start bar restored, and the error code
                // picks the follow-up.
                leaveChannel(true);
                GameStartError error = sendIq.error;
                setBottomControlsVisible(true);
                if (error != null) {
                    String code = error.code;
                    // 506 gives up the kept machine and offers recharge; unknown codes only show
                    // the server's message.
                    if (TextUtils.equals(code, "506")) {
                        giveUpAndShowRecharge();
                    } else if (TextUtils.equals(code, "536")) {
                        // Error 536: a BAJI period starts now, with the record reset to [1] and
                        // the type-5 dialog opened.
                        bajiStartTime = System.currentTimeMillis();
                        MyContext.bajiRecord.clear();
                        MyContext.bajiRecord.add(1);
                        gameState.setStatus(GameState.GameStatus.BAJI);
                        timeoutDialog = SuccessFailDialogFragment.newInstance(5, this);
                        timeoutDialog.showAllowingLoss(getSupportFragmentManager(), null);
                    } else if (TextUtils.equals(code, "546")) {
                        // Error 546: enters BAJI status without the dialog when the novice machine
                        // has a product id and image; otherwise it is handled like 506.
                        if (noviceMachine != null && !TextUtils.isEmpty(noviceMachine.getProductId())
                                && !TextUtils.isEmpty(noviceMachine.getImage())) {
                            bajiStartTime = System.currentTimeMillis();
                            MyContext.bajiRecord.clear();
                            MyContext.bajiRecord.add(1);
                            gameState.setStatus(GameState.GameStatus.BAJI);
                        } else {
                            giveUpAndShowRecharge();
                        }
                    } else {
                        ToastUtil.showToast(this, error.msg);
                    }
                }
            }
        }
    }

    /**
     * Someone started playing in this room, and the strip and catch notice show the player. For
     * another user, an idle viewer gets the busy button; the channel is left, keeping the preview
     * only when RTC video had replaced the player view; and the status becomes WATCH.
     */
    public void onEventMainThread(StartNoticeIq iq) {
        if (!TextUtils.equals(iq.roomid, info.getRoomId())) return;

        setGroupPlayPeopleVisible(true);
        gamingUser = iq.query.gamingUser;
        if (gamingUser != null) {
            showCatchInfo(true, false, gamingUser.nick, gamingUser.avatar);
            if (!TextUtils.equals(gamingUser.userid, App.myAccount.data.userId)) {
                if (gameState.isIdle()) {
                    tvCatchCount.setVisibility(View.GONE);
                    setBottomControlsVisible(true);
                    rlCatchDoll.setBackgroundResource(buttonBackgrounds[1]);
                }
                leaveChannel(txVideoView.getTranslationX() > 0);
                gameState.setStatus(GameState.GameStatus.WATCH);
            }
            if (TextUtils.isEmpty(gamingUser.avatar)) {
                cvAvatar.setImageResource(R.drawable.zn);
            } else {
                ImageUtil.loadImg(cvAvatar, gamingUser.avatar);
            }
            // The nick passes through hideUserNick before it is shortened.
            String nick = NickUtils.hideUserNick(gamingUser.userid, gamingUser.nick);
            tvPeopleName.setText(shortenNick(nick));
            APPUtils.setVipIcon(ivVip, gamingUser.pendant);
        }
    }

    /**
     * The room became free. This is ignored while this user's game bar shows. Otherwise the status
     * returns to IDLE, the reservation flags and the matching shared live info are cleared, and
     * the start bar shows the free button.
     */
    public void onEventMainThread(GameStatusIq iq) {
        if (!TextUtils.equals(iq.roomid, info.getRoomId())) {
            return;
        }
        if (isBottomPanelVisible()) {
            return;
        }
        gameState.setStatus(GameState.GameStatus.IDLE);
        reserveFlag = false;
        reserved = false;
        if (MyContext.gameState.liveInfo != null &&
                TextUtils.equals(MyContext.gameState.liveInfo.getRoomId(), iq.roomid)) {
            MyContext.gameState.clearLiveInfo();
        }
        rlCatchDoll.setBackgroundResource(buttonBackgrounds[0]);
        tvCatchCount.setVisibility(View.GONE);
        setGroupPlayPeopleVisible(false);
        setBottomControlsVisible(true);
        LogService.writeLog(App.mContext, iq);
    }

    /**
     * Result of a game in this room and doll. Every result updates the catch notice, but only this
     * user's result is handled further.
     */
    @Override
    public void onEventMainThread(GameResultIq resultIq) {
        super.onEventMainThread(resultIq);
        if (resultIq == null ||
                !TextUtils.equals(resultIq.hit.roomid, info.getRoomId()) ||
                !TextUtils.equals(resultIq.hit.dollId, info.getDollId() + "")) {
            return;
        }
        GameResultIq.Hit hit = resultIq.hit;
        String user = hit.userid;
        boolean isCatch = hit.ret;
        showCatchInfo(false, isCatch, hit.nick, hit.avatar);
        if (TextUtils.equals(App.myAccount.data.userId, user)) {
            try {
                // Only a flow numerically greater than the last handled one passes: after "1200",
                // a "1201" passes and a repeated "1201" is skipped. A non-numeric flow throws, and
                // the exception is swallowed.
                if (TextUtils.isEmpty(gameResult.flow) || Integer.parseInt(resultIq.flow) > Integer.parseInt(gameResult.flow)) {
                    if (gameState.isWholePlaying()) {
                        gameState.setStatus(GameState.GameStatus.IDLE);
                    }
                    // The result is in, so the HTTP polling stops.
                    uiHandler.removeMessages(MSG_RESULT_RETRY);
                    if (!TextUtils.equals(gameResult.flow, resultIq.flow)) {
                        gameResult.flow = resultIq.flow;
                        gameResult.hit = resultIq.hit;
                        cancelPlayTimer();
                        if (tvGameTime != null) {
                            setTimerWaiting(false);
                        }
                        handleCatchResult(isCatch, resultIq);
                        // Clears the local game info kept in gameState once the result has been
                        // shown.
                        clearLocalGameInfo();
                    }
                }
            } catch (Exception e) {
                //ignore flow exception
            }
        }
    }

    /**
     * Room info changed on the server, so the room is entered again; requestEnterRoom reads and
     * resets roomChanged in its panel-refresh check.
     */
    public void onEventMainThread(RefreshRoomInfoIq event) {
        if (TextUtils.equals(event.roomid, info.getRoomId())) {
            roomChanged = true;
            enterRoomUi();
        }
    }

    public void onEventMainThread(EventTypes.SendBajiLog event) {
        sendBajiRecord();
    }

    /**
     * 1018 tracks whether the user is in the room and clears the chat pause on return. 1028
     * applies a reservation update. 2005 shows the red-packet-rain banner when a touch image
     * exists. 2023 removes the egg carousel. 2024 refreshes the balance and quick-pay data.
     */
    @Override
    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            case 1018:
                Boolean isInRoom = (Boolean) event.obj;
                if (chatPaused && isInRoom) {
                    clearPendingFlag();
                }
                chatPaused = !isInRoom;
                break;
            case 1028:
                updateReserveInfo((ReserveBaseInfo.ReserveInfo) event.obj);
                break;
            case 2005:
                if (redPacketBean == null || TextUtils.isEmpty(redPacketBean.red_img_touch)) {
                    return;
                }
                llR.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.ab);
                tvR.setText("红包雨：我还会回来的，一定会回来的，等我......");
                // The banner uses the first image of the comma-separated touch list.
                ImageUtil.loadImg(ivR, redPacketBean.red_img_touch.split(",")[0]);
                llR.startAnimation(anim);
                break;
            case 2023:
                EggLoopFragment eggFragment = (EggLoopFragment) getSupportFragmentManager().findFragmentByTag("egg");
                if (eggFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(eggFragment).commitAllowingStateLoss();
                }
                break;
            case 2024:
                if (tvYue != null) {
                    tvYue.setText(App.mContext.getString(R.string.as, App.myAccount.data.amount));
                }
                loadQuickPay();
                break;
        }
    }


    /**
     * Payment result for BAJI status; an event right after a handled one returns early through
     * holdPaying. The balance is updated and the timeout and buy dialogs close. In BAJI status,
     * effect "false" or leftTime <= 0 takes the over-time path, while a positive leftTime shows
     * the result dialog with it.
     */
    public void onEventMainThread(HoldMachineContent event) {
        if (holdPaying) {
            holdPaying = false;
            return;
        }
        holdPaying = true;
        EventTypes.PaySuccess paySuccess = new EventTypes.PaySuccess();
        EventBus.getDefault().post(paySuccess);
        if (timeoutDialog != null) {
            timeoutDialog.close();
        }
        if (buyBoxDialog != null) {
            buyBoxDialog.dismissAllowingStateLoss();
        }
        App.myAccount.data.amount = event.holdMachine.amount;
        tvYue.setText(App.mContext.getString(R.string.as, App.myAccount.data.amount));
        if (gameState.isAtLeast(GameState.GameStatus.BAJI)) {
            if (event.holdMachine.effect.equals("false") || Integer.parseInt(event.holdMachine.leftTime) <= 0) {
                showBajiDialog(false, 0);
            } else {
                showBajiDialog(true, Integer.parseInt(event.holdMachine.leftTime));
            }
            MMKV.defaultMMKV().remove("hw_pay_baji");
        }
    }

    /**
     * The user gave up the kept machine. With code 3 recorded, -3 is added unless -4 is present;
     * without 3, -2 is added. Then the machine is given up, the record uploaded, and the timeout
     * dialog closed (a null dialog throws, and the exception is printed).
     */
    public void onEventMainThread(EventTypes.GiveUpKeep event) {
        if (MyContext.bajiRecord.contains(3)) {
            if (!MyContext.bajiRecord.contains(-4)) {
                MyContext.bajiRecord.add(-3);
            }
        } else {
            MyContext.bajiRecord.add(-2);
        }
        giveUpOrRefuseGame(App.myAccount.data.getSessionId(), info.getMachineId(), true);
        sendBajiRecord();
        try {
            timeoutDialog.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 1004 and 2021 enter the room again; 2021 first shows the permission dialog.
     */
    @Override
    public void onEventMainThread(Integer integer) {
        if (integer == 1004 || integer == 2021) {
            if (integer == 2021) {
                showPermissionDialog();
            }

            enterRoomUi();
        }
    }

    public void onEventMainThread(ForbidenIq event) {
        if (!TextUtils.equals(event.roomid, info.getRoomId())) return;
        chatForbidden = true;
    }

    public void onEventMainThread(UnForbidenIq event) {
        if (!TextUtils.equals(event.roomid, info.getRoomId())) return;
        chatForbidden = false;
    }

    /**
     * Room mic ban: shows the banner and applies the mic state again. requestEnterRoom also routes
     * the room's saved ban state through this handler and the unban one below.
     */
    public void onEventMainThread(ForbidenMicIq event) {
        if (!TextUtils.equals(event.roomid, info.getRoomId())) return;
        micForbidden = true;
        tvAllFobiddenmic.setVisibility(View.VISIBLE);
        if (rtcThread != null) {
            updateMicState();
        }
    }

    public void onEventMainThread(UnForbidenMicIq event) {
        if (!TextUtils.equals(event.roomid, info.getRoomId())) return;
        micForbidden = false;
        tvAllFobiddenmic.setVisibility(View.INVISIBLE);
        if (rtcThread != null) {
            updateMicState();
        }
    }

    /**
     * The anchor closed the stream. Outside a game, a held reservation is cancelled and the
     * anchor-closed dialog shows. During a game, the result dialog's buttons show it later.
     */
    public void onEventMainThread(AnchorCloseStreamIq event) {
        if (!TextUtils.equals(event.roomid, info.getRoomId())) return;
        anchorClosed = true;
        if (!gameState.isWholePlaying()) {
            if (reserveFlag) {
                reserveFlag = false;
                requestReserve(App.myAccount.data.sessionId, info.getRoomId(), String.valueOf(reserveFlag), "false");
            }
            showAnchorCloseDialog();
        }
    }

    /**
     * Any machine answer cancels the heartbeat armed by sendGameCommand.
     */
    public void onEventMainThread(Query event) {
        uiHandler.removeMessages(MSG_HEARTBEAT);
        if ("Catch".equals(event.req)) {
            //保存状态,下次重进时判断是否可以重进
            saveGameRestore("", event.flow, true);
        }
    }

    /**
     * Runs on the disk executor. With catched true, only an existing record with the same flow is
     * updated. Otherwise the user's record is created or overwritten with this room, flow and
     * machine, marked not caught and with isArgoaLive set to 1.
     */
    private void saveGameRestore(String room, String flow, boolean catched) {
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                GameRestoreDao gameDao = AppDatabase.getInstance(App.mContext).gameRestoreDao();
                GameRestore restore = gameDao.get(App.myAccount.data.userId);
                if (catched) {
                    if (restore != null && TextUtils.equals(restore.getFlow(), flow)) {
                        restore.setCatched(true);
                        restore.setTime(System.currentTimeMillis());
                        gameDao.insert(restore);
                    }
                } else {
                    if (restore == null) {
                        restore = new GameRestore();
                        restore.setUserId(App.myAccount.data.userId);
                    }
                    restore.setRoom(room);
                    restore.setFlow(flow);
                    restore.setMachineId(info.machineId);
                    restore.setTime(System.currentTimeMillis());
                    restore.setCatched(false);
                    restore.setIsHd(0);
                    //标注为声网入口
                    restore.setIsArgoaLive(1);
                    gameDao.insert(restore);
                }
            }
        });
    }

    /**
     * Text messages only. Once 10 are held, the oldest is dropped. A new message is marked alpha
     * when the oldest remaining one is; then the list scrolls to the end.
     */
    public void onEventMainThread(Message event) {
        if (event != null && chatMessages != null
                && TextUtils.equals(event.newstype, "text")) {
            if (chatMessages.size() >= 10) {
                chatMessages.remove(0);
            }
            if (!chatMessages.isEmpty() && chatMessages.get(0).colorAlpha) {
                event.colorAlpha = true;
            }
            chatMessages.add(event);
            messageAdapter.notifyDataSetChanged();
            rvChat.smoothScrollToPosition(chatMessages.size() - 1);
        }
    }

    /**
     * The reservation count changed. Without an own reservation, the button shows the queue count,
     * with the free background when the count is 0 during play. With one, a change by another user
     * refreshes this user's rank and, outside a game, the start bar.
     */
    public void onEventMainThread(RoomReserveIq iq) {
        if (!TextUtils.equals(iq.roomid, info.getRoomId())) {
            return;
        }
        LogService.writeLog(App.mContext, iq);
        if (!reserveFlag) {
            rlCatchDoll.setBackgroundResource(buttonBackgrounds[1]);
            if (iq.query.reserveCount <= 0) {
                tvCatchCount.setVisibility(View.GONE);
                if (gameState.isWholePlaying()) {
                    rlCatchDoll.setBackgroundResource(buttonBackgrounds[0]);
                }
            } else {
                tvCatchCount.setVisibility(View.VISIBLE);
                tvCatchCount.setText(App.mContext.getString(R.string.og, iq.query.reserveCount + ""));
            }
            if (!gameState.isWholePlaying()) {
                setBottomControlsVisible(true);
            }

        } else {
            if (!TextUtils.equals(iq.query.userid, App.myAccount.data.userId)) {
                if (!gameState.isWholePlaying()) {
                    setBottomControlsVisible(true);
                }
                loadRankPeople(App.myAccount.data.sessionId, info.getRoomId());
            }
        }

    }

    /**
     * The turn passed to the next user in this room and doll. For req 0 or 1 outside a game, the
     * reservation is dropped and, when this screen is current, the 10 s turn dialog opens. The
     * gift and queue dialogs close for every event.
     */
    @Override
    public void onEventMainThread(NextDollChangeIq iq) {
        if (iq != null
                && TextUtils.equals(iq.query.roomId, info.getRoomId())
                && TextUtils.equals(iq.dollId, info.getDollId() + "")) {
            if (!gameState.isWholePlaying()) {
                int req = iq.query.req;
                if (req == 0 || req == 1) {
                    reserved = false;
                    MyContext.gameState.clearLiveInfo();
                    rlCatchDoll.setBackgroundResource(buttonBackgrounds[0]);
                    setGroupPlayPeopleVisible(false);
                    if (MyContext.isCurrentAct(this)) {
                        showTurnDialog(10000);
                    }
                }
            }
        }
        dismissGiftAndQueueDialogs();
        LogService.writeLog(App.mContext, iq);

    }

    private void clearLocalGameInfo() {
        gameState.clearLocalGameInfo();
    }

    /**
     * A new intent delivered to this activity goes through onInfoChanged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WaWaListInfo listInfo = (WaWaListInfo) intent.getSerializableExtra("info");
        onInfoChanged(listInfo);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only info is written here, and any exception while saving is swallowed.
        try {
            outState.putSerializable("info", info);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }

    /**
     * enableAudio(false) resumes the sound effect and unmutes remote audio; onStop passes true,
     * which pauses and mutes. The chat pause is cleared on every start except the first.
     */
    @Override
    protected void onStart() {
        super.onStart();
        foreground = true;
        if (!firstStart) {
            clearPendingFlag();
        }
        enableAudio(false);
        firstStart = false;
        APPUtils.hideNavigationBar(getWindow());

    }

    @Override
    protected void onStop() {
        super.onStop();
        foreground = false;
        enableAudio(true);
    }

    /**
     * Press: marks the button pressed, plays sound 0 and sends the move. When
     * NoFastClickUtils.isFastClick(50) reports a repeat, it returns false and the press is not
     * consumed. Release or cancel always sends ButtonRelease, even for a skipped press.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (NoFastClickUtils.isFastClick(50)) {
                return false;
            }
            setPressedState(view, 0);
            playSoundEffect(0);
            switch (view.getId()) {
                case R.id.w1: // up
                    sendGameCommand("MoveUp");
                    break;
                case R.id.v5: // right
                    sendGameCommand("MoveRight");
                    break;
                case R.id.qz: // bottom
                    sendGameCommand("MoveDown");
                    break;
                case R.id.th: // left
                    sendGameCommand("MoveLeft");
                    break;
            }
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            setPressedState(view, 1);
            sendGameCommand("ButtonRelease");
        }
        return true;
    }

    private void clearPendingFlag() {
        if (foreground) {
            chatPaused = false;
        }
    }

    /**
     * Only moves and Catch are logged; ButtonRelease and unknown commands are not.
     */
    private void logGameCommand(String command) {
        String action = "";
        switch (command) {
            case "MoveUp":
                action = "上移";
                break;
            case "MoveRight":
                action = "右移";
                break;
            case "MoveDown":
                action = "下移";
                break;
            case "MoveLeft":
                action = "左移";
                break;
            case "Catch":
                action = "下爪";
                break;
        }
        if (!TextUtils.isEmpty(action)) {
            LogService.writeLog(App.mContext, "游戏指令:" + (autoCatch ? "自动" : "") + action);
        }

    }

    /**
     * HTTP lookup of the result for gameState.flow, skipped when the flow is empty or "0".
     */
    private void queryGameResult() {

        if (gameState != null && !TextUtils.isEmpty(gameState.flow)) {
            if (TextUtils.equals(gameState.flow, "0")) {
                LogService.writeLog(this, "当前这一局已经结束了,无需查询结果");
            } else {
                String flow = gameState.flow;
                retrofit.create(DollService.class).reqGameResult(flow).enqueue(new Tcallback<BaseEntity<GameResultHttpInfo>>() {

                    @Override
                    public void onCallback(BaseEntity<GameResultHttpInfo> t, int pos) {
                        if (t == null) {
                            return;
                        }
                        // A final result (result >= 0) for the same flow, not yet handled, becomes
                        // a GameResultIq fed to the IM handler. result > 0 is a catch, and result
                        // 2 also sets tradingCatch 1. The extra carries the flow the request was
                        // made for.
                        if (pos > 0 && t.data.result >= 0) {
                            if (flow.equals(getExtra())
                                    && !TextUtils.equals(gameResult.flow, flow)) {
                                GameResultIq gameResult = new GameResultIq();
                                gameResult.flow = flow;
                                gameResult.hit = new GameResultIq.Hit();
                                gameResult.hit.dollname = WaWaLiveRoomAgroaActivity.this.info.getDollName();
                                gameResult.hit.nick = App.myAccount.data.nick;
                                gameResult.hit.avatar = App.myAccount.data.avatar;
                                gameResult.hit.userid = App.myAccount.data.userId;
                                gameResult.hit.ret = t.data.result > 0;
                                gameResult.hit.roomid = WaWaLiveRoomAgroaActivity.this.info.getRoomId();
                                gameResult.hit.hasEgg = t.data.hasEgg;
                                gameResult.hit.eggIcon = t.data.eggIcon;
                                gameResult.hit.dollId = t.data.dollId;
                                gameResult.hit.catchType = t.data.catchType + "";
                                gameResult.guaranteeCatch = new GameStartSendIq.GuaranteeCatch();
                                gameResult.guaranteeCatch.tradingCatch = t.data.result == 2 ? 1 : 0;
                                onEventMainThread(gameResult);
                            }

                        } else {
                            // No result yet: code 1402 stops polling, and other codes retry in 3 s
                            // while retryCount is under 20.
                            if (t.code == 1402) {
                                uiHandler.removeMessages(MSG_RESULT_RETRY);
                            } else if (retryCount++ < 20) {
                                uiHandler.sendEmptyMessageDelayed(MSG_RESULT_RETRY, 3000);
                            }
                        }
                    }
                }.showToast(false).setExtra(gameState.flow));
            }
        }
    }

    /**
     * Includes the go button. Only a sent Catch disables the buttons.
     */
    private void setControlButtonsEnabled(boolean enabled) {
        ivLeft.setEnabled(enabled);
        ivUp.setEnabled(enabled);
        ivRight.setEnabled(enabled);
        ivBottom.setEnabled(enabled);
        ivGo.setEnabled(enabled);
    }

    /**
     * false resumes audio mixing and unmutes all remote audio; true pauses the mixing and mutes.
     */
    public void enableAudio(boolean enable) {
        if (rtcThread != null) {
            if (!enable) {
                rtcThread.getRtcEngine().resumeAudioMixing();
            } else {
                rtcThread.getRtcEngine().pauseAudioMixing();
            }
            rtcThread.getRtcEngine().muteAllRemoteAudioStreams(enable);
        }
    }


    /**
     * With showDialog, a config older than 30 minutes (1,800,000 ms of elapsedRealtime) is dropped
     * and images are preloaded. The request then runs only when no list is cached and none is in
     * flight.
     */
    private void loadRedPacketConfig(boolean showDialog) {
        if (showDialog) {
            long curTime = SystemClock.elapsedRealtime();
            if ((curTime - MyContext.redpackConfig.lastTimeMillis) > (1800 * 1000)) {  //30min
                MyContext.redpackConfig.redPackageList = null;
            }
            preloadRedPackImages();
        }
        if (MyContext.redpackConfig.redPackageList != null) {
            return;
        }
        if (MyContext.redpackConfig.inRequesting) {
            return;
        }
        MyContext.redpackConfig.inRequesting = true;
        retrofit.create(DollService.class).reqRedPacketConfig("Android").enqueue(new Tcallback<BaseEntity<RedPacketConfig>>() {

            @Override
            public void onCallback(BaseEntity<RedPacketConfig> t, int pos) {
                MyContext.redpackConfig.inRequesting = false;
                // Here pos > -1 counts as a success. A reply without a list stores an empty one,
                // so no new request is made until it expires.
                if (pos > -1) {
                    MyContext.redpackConfig.redPackageList = t.data.redPackageList;
                    if (MyContext.redpackConfig.redPackageList == null) {
                        MyContext.redpackConfig.redPackageList = new ArrayList<>();
                    }
                    MyContext.redpackConfig.lastTimeMillis = SystemClock.elapsedRealtime();
                    preloadRedPackImages();
                }
            }
        });
    }

    /**
     * Shows the audience count and the first 4 users. An empty or missing list leaves the strip as
     * it was.
     */
    private void loadAudienceList(String roomId) {
        retrofit.create(DollService.class).getAudienceList(roomId).enqueue(new Tcallback<BaseEntity<AudienceBaseInfo>>() {

            @Override
            public void onCallback(BaseEntity<AudienceBaseInfo> t, int pos) {
                if (t != null && t.code == 200 && t.data != null) {
                    AudienceBaseInfo data = t.data;
                    int count = data.getAudience();
                    if (tvCount != null) {
                        tvCount.setText(count + "人");
                    }
                    List<AudienceBaseInfo.AudienceUser> list = data.getList();

                    if (list != null && !list.isEmpty()) {
                        audienceList.clear();
                        if (list.size() > 4) {
                            List<AudienceBaseInfo.AudienceUser> users = list.subList(0, 4);
                            audienceList.addAll(users);
                        } else {
                            audienceList.addAll(list);
                        }
                        audienceAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    /**
     * Records the entry time and the shared room and doll ids, then requests the room.
     */
    private void enterRoomUi() {
        if (info != null) {
            enterTime = SystemClock.elapsedRealtime();
            MyContext.gameState.roomId = info.getRoomId();
            MyContext.gameState.dollId = info.getDollId() + "";
            requestEnterRoom();
        }
    }

    private void requestEnterRoom() {
        IWawaMVP.Model wawaModel = retrofit.create(IWawaMVP.Model.class);
        wawaModel.enterRoom(App.myAccount.data.sessionId, info.getRoomId(), App.curVersion, "" + info.getDollId())
                .enqueue(new Tcallback<BaseEntity<EnterRoomBaseInfo>>() {

                    @Override
                    public void onCallback(BaseEntity<EnterRoomBaseInfo> t, int pos) {
                        // Non-200 replies are ignored. On success, the audience, quick pay, gifts
                        // and buy items are fetched if not yet loaded; the buy items come 10 s
                        // later.
                        if (t == null || t.code != 200) {
                            return;
                        }
                        loadAudienceList(info.getRoomId());
                        if (purchaseOptions.isEmpty()) {
                            loadQuickPay();
                        }
                        if (giftList.isEmpty()) {
                            loadGiftList();
                        }
                        if (purchaseList == null) {
                            uiHandler.sendEmptyMessageDelayed(MSG_BALANCE_CHECK, 10000);
                        }
                        EnterRoomBaseInfo data = t.data;
                        if (data == null) {
                            return;
                        }
                        EnterRoomBaseInfo.EnterRoom room = data.getRoom();
                        EnterRoomBaseInfo.EnterSelf self = data.getSelf();
                        data.getChargeInfo();
                        netRedsRoom = data.getNetRedsRoom();
                        gameState.roomId = room.getId();
                        ImageUtil.loadRoundImg(ivDollDetail, room.icon);
                        if (netRedsRoom != null) {
                            tvRoomName.setText(netRedsRoom.roomName);
                            // Ban flags go through the same handlers as the IM ban events.
                            if (TextUtils.equals(netRedsRoom.forbiddenMic, "Y")) {
                                ForbidenMicIq micIq = new ForbidenMicIq();
                                micIq.roomid = info.getRoomId();
                                onEventMainThread(micIq);
                            } else {
                                UnForbidenMicIq micIq = new UnForbidenMicIq();
                                micIq.roomid = info.getRoomId();
                                onEventMainThread(micIq);
                            }
                            chatForbidden = TextUtils.equals(netRedsRoom.forbiddenRoomALL, "Y");
                        }
                        enterRoom = room;
                        // Previous stream id, compared below to decide whether the panel refresh
                        // runs.
                        String oldSid2 = info.getSid2();
                        if (!TextUtils.isEmpty(room.doll_id)) {
                            info.setDollId(Integer.parseInt(room.doll_id));
                        }
                        info.setMachineId(room.getMachineId());
                        info.setSid2(room.getSid2());
                        // Shows the VIP price when the room offers one and the user has the
                        // discount.
                        boolean vipPrice = room.vip_special > 0 && self.hasVipDiscount;
                        tvPrice.setText(new StringBuilder()
                                .append(vipPrice ? (Object) room.vip_price : (Object) room.getPrice())
                                .append("乐币/次").toString());
                        tvCredit.setText(getString(R.string.fm, room.score));
                        if (!TextUtils.isEmpty(room.icon)) {
                            info.setDollImage(room.icon);
                        }
                        loadEggList(true);
                        try {
                            // History fills only an empty chat. Messages that fail to parse are
                            // skipped, then the list is reversed and scrolled to the end after 200
                            // ms.
                            if (chatMessages.size() == 0) {
                                List<String> historyMessages = room.message;
                                if (historyMessages != null && !historyMessages.isEmpty()) {
                                    for (String xml : room.message) {
                                        Message message = IMUtils.parseXml(xml, Message.class);
                                        if (message != null) {
                                            chatMessages.add(message);
                                        }
                                    }
                                }
                                Collections.reverse(chatMessages);
                                messageAdapter.notifyDataSetChanged();
                                rvChat.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (chatMessages != null && chatMessages.size() > 0) {
                                            rvChat.smoothScrollToPosition(chatMessages.size() - 1);
                                        }
                                    }
                                }, 200);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        roomStatus = room.getStatus();
                        // Skipped only when the room status is "0", a whole game is running and a
                        // timer exists.
                        if (!"0".equals(roomStatus) || !gameState.isWholePlaying() || timer == null) {
                            long flow = 0L;
                            try {
                                // A missing or non-numeric flow counts as 0, which isMyGame treats
                                // as no game.
                                flow = Long.parseLong(room.flow);
                            } catch (Exception e) {
                            }
                            if (TextUtils.equals(roomStatus, "1")) {
                                if (TextUtils.isEmpty(room.getUsername())) {
                                    setGroupPlayPeopleVisible(false);
                                    refreshEggFragment();
                                } else {
                                    setGroupPlayPeopleVisible(true);
                                    refreshEggFragment();
                                }
                            } else {
                                setGroupPlayPeopleVisible(false);
                                refreshEggFragment();
                            }
                            boolean isMyGame = TextUtils.equals(App.myAccount.data.userId, room.getUsername()) && flow > 0L;
                            // Clamp status is kept only for this user's own game with the same
                            // flow.
                            if (!isMyGame || !TextUtils.equals(room.flow, gameState.flow)) {
                                gameState.resetClampStatus();
                            }
                            boolean resumed = false;
                            // The strip shows only for status "1" with a player, so this block
                            // handles a running game.
                            if (groupPlayPeople.getVisibility() == View.VISIBLE) {
                                ImageUtil.loadImg(cvAvatar, room.getAvatar());
                                room.setNick(shortenNick(room.getNick()));
                                tvPeopleName.setText(NickUtils.hideUserNick(room.getUsername(), room.getNick()));
                                APPUtils.setVipIcon(ivVip, self.pendant);
                                if (isMyGame) {
                                    // On the first reply, the flow is forced to "0" so the
                                    // comparison below differs and the game is resumed. A room
                                    // flow such as "1201" never equals "0".
                                    if (!firstLoaded) {
                                        gameState.flow = "0";
                                    }
                                    setBottomControlsVisible(false);
                                    // Already waiting for the result: show the waiting text and
                                    // poll again in 5 s.
                                    if (gameState.isWaitingResult()) {
                                        setTimerWaiting(true);
                                        uiHandler.sendEmptyMessageDelayed(MSG_RESULT_RETRY, 5000);
                                    }
                                    if (!gameState.isWholePlaying()) {
                                        if (!gameState.flow.equals(room.flow)) {
                                            // 本人的局仍在进行,恢复游戏
                                            if (rtcThread != null) {
                                                rtcThread.joinChannel(info.machineId, rtcThread.getEngineConfig().mUid);
                                            }
                                            GameStartSendIq sendIq = new GameStartSendIq();
                                            sendIq.roomid = info.getRoomId();
                                            sendIq.query = new GameStartQuery();
                                            sendIq.query.flow = room.flow;
                                            sendIq.dollId = "" + info.getDollId();
                                            sendIq.query.guaranteeCatch = new GameStartSendIq.GuaranteeCatch();
                                            sendIq.type = "result";
                                            sendIq.query.callMachineLeftTime = room.callLeftTime;
                                            // left_time is in seconds. Remaining ms = left_time *
                                            // 1000 minus the time since enterTime, kept between
                                            // 1000 and left_time * 1000. For example, 20 s left
                                            // with 3 s passed gives 17000. A value of 0 means no
                                            // timer starts and the screen waits for the result.
                                            int leftTime = room.left_time;
                                            if (leftTime == 0) {
                                                gameTimeMillis = leftTime;
                                                setTimerWaiting(true);
                                            } else {
                                                gameTimeMillis = leftTime * 1000 - SystemClock.elapsedRealtime() + enterTime;
                                                gameTimeMillis = Math.max(Math.min(gameTimeMillis, room.left_time * 1000), 1000L);
                                            }
                                            // A built success reply of type "result" drives the
                                            // normal start path with this flow.
                                            onEventMainThread(sendIq);
                                            resetGameTime();
                                        } else {
                                            setTimerWaiting(true);
                                        }
                                    }
                                    resumed = true;
                                }
                            }
                            if (!resumed && isBottomPanelVisible() && !gameState.isWholePlaying()) {
                                setBottomControlsVisible(true);
                            }
                            boolean joined = false;
                            if (self != null) {
                                tvYue.setText(App.mContext.getString(R.string.as, self.getAmount()));
                                int reserveNum = Integer.parseInt(room.getReserve());
                                // This user is next and no restore is pending. Returning while the
                                // turn dialog shows also skips the restore check and the
                                // firstLoaded update below.
                                if (self.isNextUser() && info.restoreStatus == 0) {
                                    if (turnDialog != null && turnDialog.isShowing()) {
                                        return;
                                    }
                                    long nextUserTime = self.getNextUserTime();
                                    // With fewer than 3 s left to accept, the turn is refused at
                                    // once. Otherwise the dialog gets nextUserTime seconds
                                    // converted to ms.
                                    if (nextUserTime < 3L) {
                                        giveUpOrRefuseGame(App.myAccount.data.getSessionId(), info.getRoomId(), false);
                                    } else {
                                        rlCatchDoll.setBackgroundResource(buttonBackgrounds[0]);
                                        showTurnDialog(nextUserTime * 1000L);
                                    }
                                } else {
                                    reserveFlag = self.isOrdered();
                                    if (reserveNum <= 0) {
                                        tvCatchCount.setVisibility(View.GONE);
                                    } else {
                                        tvCatchCount.setVisibility(View.VISIBLE);
                                    }
                                    // Not yet played this turn, so the status follows who holds
                                    // the machine. For this user with status "1": a flow > 0 not
                                    // already reported gives PLAY, no flow and no open result
                                    // dialog gives WATCH, else IDLE. Another status gives IDLE,
                                    // and another user's game gives WATCH.
                                    if (!self.isPlayed()) {
                                        if (TextUtils.equals(App.myAccount.data.userId, room.getUsername())) {
                                            if (rtcThread != null) {
                                                rtcThread.joinChannel(info.machineId, rtcThread.getEngineConfig().mUid);
                                                joined = true;
                                            }
                                            setupGameInfo(room.flow);
                                            if (TextUtils.equals(roomStatus, "1")) {
                                                if (flow > 0L) {
                                                    if (!TextUtils.equals(gameResult.flow, "" + flow)) {
                                                        gameState.setStatus(GameState.GameStatus.PLAY);
                                                    }
                                                } else if (successDialog == null && failDialog == null && blindBoxDialog == null) {
                                                    gameState.setStatus(GameState.GameStatus.WATCH);
                                                } else {
                                                    gameState.setStatus(GameState.GameStatus.IDLE);
                                                }
                                            } else {
                                                gameState.setStatus(GameState.GameStatus.IDLE);
                                            }
                                        } else {
                                            gameState.setStatus(GameState.GameStatus.WATCH);
                                        }
                                        // Watching: a reservation still marked reserved is
                                        // requested again. A server-side reservation shows the
                                        // rank with background 2. Otherwise the queue count shows
                                        // with background 1.
                                        if (gameState.isWatching()) {
                                            setBottomControlsVisible(true);
                                            if (reserved) {
                                                requestReserve(App.myAccount.data.sessionId, info.getRoomId(), "true", "false");
                                            } else if (reserveFlag) {
                                                reserved = true;
                                                rlCatchDoll.setBackgroundResource(buttonBackgrounds[2]);
                                                if (Integer.parseInt(self.getRank()) <= 0) {
                                                    tvCatchCount.setVisibility(View.GONE);
                                                } else {
                                                    tvCatchCount.setVisibility(View.VISIBLE);
                                                }
                                                tvCatchCount.setText(App.mContext.getString(R.string.oh, self.getRank()));
                                            } else {
                                                rlCatchDoll.setBackgroundResource(buttonBackgrounds[1]);
                                                tvCatchCount.setText(App.mContext.getString(R.string.og, room.getReserve()));
                                            }
                                        }
                                    } else {
                                        gameState.setStatus(GameState.GameStatus.IDLE);
                                        setBottomControlsVisible(true);
                                        rlCatchDoll.setBackgroundResource(buttonBackgrounds[0]);
                                        tvCatchCount.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // The panel refreshes only when not playing, the stream id changed,
                            // and the channel was not just joined above.
                            if ((!roomChanged || !gameState.isWholePlaying())
                                    && !gameState.isWholePlaying()
                                    && !TextUtils.equals(oldSid2, info.getSid2()) && !joined) {
                                refreshRoomPanel(true);
                            }
                            roomChanged = false;
                        }
                        // Restore status 3: the pending restore is used up, the old flow is kept
                        // as the last result flow, and a new game starts.
                        if (info.restoreStatus == 3) {
                            info.restoreStatus = 0;
                            gameResult.flow = info.flow;
                            startNewGame();
                        }
                        firstLoaded = true;
                    }
                });
    }

    /**
     * Loads the eggs; showFragment also rebuilds the carousel.
     */
    private void loadEggList(boolean showFragment) {
        DollService dollService = retrofit.create(DollService.class);
        dollService.getEgglInfo().enqueue(new Tcallback<BaseEntity<ReciveEggInfo>>() {
            @Override
            public void onCallback(BaseEntity<ReciveEggInfo> t, int pos) {
                if (t == null || t.data == null) {
                    return;
                }
                eggList = t.data.eggList;
                if (showFragment) {
                    showEggLoop();
                }
            }
        });
    }

    /**
     * Shows this user's queue rank. The rank must parse as an integer, and 0 or less hides it.
     */
    private void loadRankPeople(String sessionId, String roomId) {
        IWawaMVP.Model wawaModel = retrofit.create(IWawaMVP.Model.class);
        wawaModel.getRankPeople(sessionId, roomId).enqueue(new Tcallback<BaseEntity<YuyueInfo>>() {

            @Override
            public void onCallback(BaseEntity<YuyueInfo> t, int pos) {
                if (t != null && t.code == 200 && t.data != null && !TextUtils.isEmpty(t.data.getRank())) {
                    YuyueInfo data = t.data;
                    tvCatchCount.setText(App.mContext.getString(R.string.oh, data.getRank()));
                    if (Integer.parseInt(t.data.getRank()) > 0) {
                        tvCatchCount.setVisibility(View.VISIBLE);
                    } else {
                        tvCatchCount.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void showPermissionDialog() {
        DialogUtils.showPermissionDialog(this);
    }

    /**
     * reserve and transfer are sent as "true"/"false" strings. Code 200 applies the returned
     * state: reserved shows background 2 and the rank, and not reserved shows the queue count.
     * 2101 returns to IDLE, 506 offers recharge, and other codes show the message.
     */
    private void requestReserve(String sessionId, String roomId, String reserve, String transfer) {
        IWawaMVP.Model wawaModel = retrofit.create(IWawaMVP.Model.class);
        wawaModel.getReserveData(sessionId, roomId, reserve, App.curVersion, transfer, info.getDollId() + "")
                .enqueue(new NetCallback<>(new BaseCallBack<ReserveBaseInfo>() {
                    @Override
                    public void onResult(ReserveBaseInfo t, int pos) {
                        dismissLoadingProgress();
                        if (isFinishing()) {
                            return;
                        }
                        if (t != null) {
                            if (t.code == 200) {
                                ReserveBaseInfo.ReserveInfo info = t.getData();
                                if (info != null) {
                                    reserveFlag = Boolean.valueOf(info.getIsReserve());
                                    if (reserveFlag) {
                                        MyContext.gameState.liveInfo = WaWaLiveRoomAgroaActivity.this.info;
                                        rlCatchDoll.setBackgroundResource(buttonBackgrounds[2]);
                                        loadRankPeople(App.myAccount.data.sessionId, WaWaLiveRoomAgroaActivity.this.info.getRoomId());
                                        reserved = true;
                                    } else {
                                        MyContext.gameState.clearLiveInfo();
                                        reserved = false;
                                        rlCatchDoll.setBackgroundResource(buttonBackgrounds[1]);
                                        tvCatchCount.setText(App.mContext.getString(R.string.og,
                                                info.getCount()));
                                        if (Integer.parseInt(info.getCount()) <= 0) {
                                            tvCatchCount.setVisibility(View.GONE);
                                        } else {
                                            tvCatchCount.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else if (t.code == 2101) {
                                gameState.setStatus(GameState.GameStatus.IDLE);
                                rlCatchDoll.setBackgroundResource(buttonBackgrounds[0]);
                                tvCatchCount.setVisibility(View.GONE);
                                MyContext.gameState.clearLiveInfo();
                            } else {
                                if (t.code == 506) {
                                    showRechargeDialog();
                                } else {
                                    ToastUtil.showToast(WaWaLiveRoomAgroaActivity.this, t.msg);
                                }
                            }
                        }
                    }
                }));
    }

    // 按下时为pressed状态,抬起时取消
    private void setPressedState(View view, int view_index) {
        view.setPressed(view_index == 0);
    }

    /**
     * Called from onFirstRemoteVideoDecoded and run on the UI thread because it creates views. It
     * removes the old view, sets the role, applies the mic state and renders the machine's video
     * cropped to fill.
     */
    private void showRemoteVideo(final int uid) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (framePlaying.getChildCount() >= 1) {
                    framePlaying.removeAllViews();
                }
                LogUtil.d("声网:准备加入主播视图");
                rtcThread.setRole(true);
                vAudio.setVisibility(View.VISIBLE);
                updateMicState();
                SurfaceView surfaceV = RtcEngine.CreateRendererView(App.mContext);
                framePlaying.addView(surfaceV);
                rtcThread.getRtcEngine().setupRemoteVideo(new VideoCanvas(surfaceV, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                surfaceV.setTag(uid);
            }
        });
    }

    /**
     * True while the game bar (clBottom2) is shown, which setBottomControlsVisible(false) does.
     */
    private boolean isBottomPanelVisible() {
        return clBottom2.getVisibility() == View.VISIBLE;
    }

    private void refreshRoomPanel(boolean visible) {
    }


    /**
     * Keeps the trimmed text for sendChatMessage, so text of only spaces counts as empty.
     */
    @OnTextChanged(value = R.id.mk, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        chatText = s.toString().trim();
    }

    /**
     * The rank button shows only when the switch's rank count is positive.
     */
    private void loadAppSwitch() {
        getApi().reqSwitch().enqueue(new Tcallback<BaseEntity<AppSwitch>>() {

            @Override
            public void onCallback(BaseEntity<AppSwitch> t, int pos) {
                if (pos > 0) {
                    appSwitch = t.data;
                    bnRank.setVisibility(appSwitch.getRankCount() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * One-shot resize. On the first layout where the chat is at least 70% as tall as it is wide,
     * its height becomes 55% of the width, so 600 x 480 (80%) becomes 600 x 330. The change is
     * posted instead of being applied inside the callback, and the listener removes itself.
     */
    private void setupChatLayoutListener() {
        rvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = rvChat.getWidth();
                int height = rvChat.getHeight();
                float ratio = height * 100f / width;
                if (ratio < 70f) {//小于70%就不适配
                    return;
                }
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rvChat.getLayoutParams();
                        layoutParams.height = (int) (width * 0.55f);
                        rvChat.setLayoutParams(layoutParams);
                    }
                };
                rvChat.post(runnable);
                rvChat.removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * Stores the buy items on success; a failed load leaves purchaseList null.
     */
    private void loadBajiItems() {
        retrofit.create(DollService.class).reqBajiItem().enqueue(new Tcallback<BaseEntity<HoldMachine>>() {

            @Override
            public void onCallback(BaseEntity<HoldMachine> t, int pos) {
                if (pos > 0) {
                    purchaseList = t.data.list;
                }
            }
        });
    }

    /**
     * Replaces the gift list on a 200 reply. Gift buttons do nothing while the list is empty.
     */
    private void loadGiftList() {
        retrofit.create(DollService.class).getGiftList(Account.curSid()).enqueue(new Tcallback<BaseEntity<AgroaGiftList>>() {

            @Override
            public void onCallback(BaseEntity<AgroaGiftList> t, int pos) {
                if (t == null || t.data == null || t.code != 200) {
                    return;
                }
                giftList.clear();
                giftList.addAll(t.data.gifts);
            }
        });
    }

    /**
     * Keeps the latest quick-pay data for QuickRechargeDialog.
     */
    private void loadQuickPay() {
        retrofit.create(DollService.class).requestQuickPay(0).enqueue(new Tcallback<BaseEntity<QuickPayInfo>>() {

            @Override
            public void onCallback(BaseEntity<QuickPayInfo> t, int pos) {
                if (pos > 0 && t.data.fastAmountPriceVo != null) {
                    fastPayData = t.data.fastAmountPriceVo;
                }
            }
        });
    }

    private void resetGameTime() {
        gameTimeMillis = 30000L;
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    /**
     * The anchor joining clears anchorClosed. The machine, whose uid is the room id as a number,
     * is noted once.
     */
    @Override
    public void onUserJoined(final int uid, int elapsed) {
        NetRedsRoom redsRoom = netRedsRoom;
        if (redsRoom != null && uid == redsRoom.anchorUserId) {
            anchorClosed = false;
        } else if (uid == Integer.parseInt(info.getRoomId())) {
            if (remoteVideoJoined) return;
            remoteVideoJoined = true;

        }
    }

    /**
     * The machine left the channel: a toast shows and the cover returns, both on the UI thread.
     */
    @Override
    public void onUserOffline(final int uid, int reason) {
        if (uid == Integer.parseInt(info.getRoomId())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(App.mContext, "连接异常，正在重新进入...");
                    preview.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * The first decoded frame from the machine's uid creates its video view.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        if (uid == Integer.parseInt(info.getRoomId())) {
            showRemoteVideo(Integer.parseInt(info.getRoomId()));
        }
    }

    /**
     * First drawn frame: the ready dialog closes when waitForResult is set, the cover hides, the
     * player view moves off-screen and the RTC view moves into place.
     */
    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        if (uid == Integer.parseInt(info.getRoomId())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (waitForResult) {
                        toggleReadyDialog(false);
                    }
                    LogUtil.d("声网:主播视图加载成功,移除ijk");
                    remoteVideoJoined = false;
                    preview.setVisibility(View.GONE);
                    txVideoView.setTranslationX(App.screen_width);
                    framePlaying.setTranslationX(0);
                    uiHandler.sendEmptyMessage(0);
                }
            });
        }

    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onLastmileQuality(int quality) {

    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {

    }


    /**
     * After any click that is not cut short, loadRedPacketConfig(false) fetches the red-packet
     * config if none is cached; branches that return early skip it.
     */
    @OnClick({R.id.eo, R.id.ix, R.id.sh, R.id.r2, R.id.rx, R.id.vj,
            R.id.r9, R.id.anc,
            R.id.aqd, R.id.ar4, R.id.a5u, R.id.a67, R.id.se, R.id.sf, R.id.xs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eo:
                LiveRankFragment.newInstance(info.getRoomId(), appSwitch.getRankCount(), appSwitch.isMasterRankOpen() ? 0 : 1).show(getSupportFragmentManager(), "rank");
                loadAppSwitch();
                break;
            case R.id.xs:
                onBackPressed();
                break;
            case R.id.vj:
                if (netRedsRoom == null) {
                    ToastUtil.showToast(this, "未获取到房间分享信息,暂时无法分享");
                    return;
                }

                // Share link built from the room and user, with the share time in Unix seconds.
                String url = String.format("%s?" +
                                "share_username=%s&room_id=%s&from_type=%s&share_time=%s" +
                                "&version=v%s&fromPage=%s",
                        AppConfig.H5_AGROA_LIVE_SHARE,
                        Account.curUid(), info.getRoomId(), "android", System.currentTimeMillis() / 1000 + "", "3.18.1", 1 + ""
                );
                final WebShareParam shareParam = new WebShareParam();
                shareParam.setTitle("抓娃娃秘诀就在" + netRedsRoom.roomName + "，快点来");
                shareParam.setContent("边学技能边抓娃，" + netRedsRoom.roomName + "正在直播抓娃技能，快点去围观！");
                shareParam.setLinkurl(url);
                shareParam.setShareAll(true);
                // The doll image becomes the share icon; if it fails to load, the dialog opens
                // without it.
                ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(info.getDollImage()), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        ShareDialog.newInstance(WaWaLiveRoomAgroaActivity.this, shareParam, true)
                                .setDollId(String.valueOf(info.dollId))
                                .setCustomIcon(loadedImage)
                                .showAllowingLoss(getSupportFragmentManager(), null);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        ShareDialog.newInstance(WaWaLiveRoomAgroaActivity.this, shareParam, true)
                                .setDollId(String.valueOf(info.dollId))
                                .showAllowingLoss(getSupportFragmentManager(), null);
                    }
                });
                break;
            case R.id.ar4:
                // Opens the current player's dolls, taken from the start notice when one arrived
                // and from the room data otherwise. It does nothing while a whole game runs.
                if (gameState.isWholePlaying()) {
                    return;
                }
                UserInfo userInfo = new UserInfo();
                if (gamingUser != null) {
                    userInfo.setNickName(gamingUser.nick);
                    userInfo.setUserId(gamingUser.userid);
                    userInfo.setAvatar(gamingUser.avatar);
                } else {
                    userInfo.setNickName(enterRoom.getNick());
                    userInfo.setUserId(enterRoom.getUsername());
                    userInfo.setAvatar(enterRoom.getAvatar());
                }
                UserDollsActivity.start(this, userInfo);
                break;
            case R.id.sh:
                // The go button needs network and a connected IM. It acts only through the running
                // timer, so with no timer nothing is sent.
                if (!APPUtils.isNetworkAvailable(App.mContext)
                        || !IMClient.getIns().isIMConnected()) {
                    return;
                }
                if (!NoFastClickUtils.isFastClickNoDelay(50)) {

                    if (timer != null) {
                        timer.finishCatch(false);
                    }
                }
                break;
            case R.id.sf:
            case R.id.se:
                if (!giftList.isEmpty()) {
                    AgroaLiveGiftDialog.newInstance(info, giftList).showAllowingLoss(getSupportFragmentManager(), AgroaLiveGiftDialog.class.getSimpleName());
                }
                break;
            case R.id.anc:
                sendChatMessage();
                break;
            case R.id.r2:
                BuyCoinNewActivity.start(this);
                break;
            case R.id.rx:
                if (!gameState.isWholePlaying()) {
                    WaWaRoomDetailActivity.start(this, info.getDollId() + "", info.getRoomId());
                }
                break;
            case R.id.ix:
                colorAlphaOn = !colorAlphaOn;
                setAllMessagesColorAlpha(colorAlphaOn);
                clearChatInput();
                break;
            case R.id.r9:
                showChatInput(etChat);
                break;
            case R.id.aqd:
                audioOn = !audioOn;
                updateMicState();
                break;
            case R.id.a5u:
                // Start is ignored until the first room reply has been handled.
                if (firstLoaded) {
                    requestStartGame();
                }
                break;
            case R.id.a67:
                rlJiantou.setSelected(!rlJiantou.isSelected());
                rvChat.setVisibility(rlJiantou.isSelected() ? View.GONE : View.VISIBLE);
                break;
        }
        loadRedPacketConfig(false);
    }

    /**
     * 10 s heartbeat while a start request waits, 7 s after a claw command.
     */
    private void scheduleCatchTimeout() {
        uiHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, autoCatchPending ? catchDelayLong : catchDelayShort);
    }

    /**
     * Audio and camera must both be granted. Then, past a 1 s fast-click check: already playing
     * shows a toast, idle starts a game, and otherwise a reservation holder opens the queue dialog
     * once while others send a reservation.
     */
    private void requestStartGame() {
        XXPermissions.with(this)
                .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtil.show("权限被禁止,将不能预约或者上机,请去应用管理里开启!");
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (gameState.isWholePlaying()) {
                                ToastUtil.showToast(App.mContext, App.mContext.getString(R.string.jh));
                                return;
                            }
                            if (!NoFastClickUtils.isFastClickNoDelay(1000)) {
                                if (gameState.isIdle()) {
                                    showLoadingProgress();
                                    startNewGame();
                                } else if (!gameState.isWholePlaying()) {
                                    if (reserveFlag) {
                                        if (getSupportFragmentManager().findFragmentByTag(QueueDialog.class.getSimpleName()) == null) {
                                            QueueDialog.newInstance(enterRoom.getId(), enterRoom.doll_id).showAllowingLoss(getSupportFragmentManager(), QueueDialog.class.getSimpleName());
                                        }
                                    } else {
                                        showLoadingProgress();
                                        setBottomControlsVisible(true);
                                        requestReserve(App.myAccount.data.sessionId, info.getRoomId(), String.valueOf(true), "false");
                                    }
                                }
                            }
                        } else {
                            ToastUtil.show("部分权限未正常授予,不能预约或者上机!");
                        }
                    }
                });
    }

    /**
     * Countdown with 1 s ticks. Ending it, by timeout or by the go button, drops the claw.
     */
    private class PlayTimer extends CountDownTimer {

        public PlayTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }


        /**
         * Sends Catch (a timeout marks it automatic in the log), plays sound 1, shows the waiting
         * text and moves to CATCHING. The first HTTP result poll follows 10 s later with retries
         * reset, and the timer then cancels itself.
         */
        public void finishCatch(boolean timeout) {
            autoCatch = timeout;
            sendGameCommand("Catch");
            playSoundEffect(1);
            autoCatch = false;
            if (tvGameTime != null) {
                setTimerWaiting(true);
            }

            gameState.setStatus(GameState.GameStatus.CATCHING);

            retryCount = 0;
            if (!isFinishing()) {
                uiHandler.sendEmptyMessageDelayed(MSG_RESULT_RETRY, 10000);
            }
            cancelPlayTimer();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGameTime != null) {
                // Shows whole seconds left: 16850 ms shows "16s".
                tvGameTime.setText(millisUntilFinished / 1000 + "s");
            }
            LogService.writeLog(App.mContext, "游戏中,倒计时:" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            finishCatch(true);
        }
    }

    /**
     * Red packet for this room. It shows only when the config has an entry with the same type id.
     */
    @Override
    public void onEventMainThread(RedPacketIq redPacketIq) {
        if (redPacketIq == null || redPacketIq.redpackage == null) {
            return;
        }
        if (!redPacketIq.catcher.room_id.equals(info.getRoomId())) {
            return;
        }
        redPacketBean = null;
        if (!APPUtils.isListEmpty(MyContext.redpackConfig.redPackageList)) {
            for (RedPacketConfig.Bean bean : MyContext.redpackConfig.redPackageList) {
                if (bean.id.equals(redPacketIq.redpackage.redpackage_type)) {
                    redPacketBean = bean;
                    break;
                }
            }
        }
        if (redPacketBean == null) {  //配置中没有对应红包就不显示
            return;
        }

        // Cached touch and untouch bitmaps all go into the first list, and the second list stays
        // empty. With none cached, three bundled drawables are used instead.
        List<Bitmap> bitmaps = new ArrayList<>();
        ArrayList<Bitmap> bitmaps2 = new ArrayList<>();
        if (!TextUtils.isEmpty(redPacketBean.red_img_touch)) {
            for (String img : redPacketBean.red_img_touch.split(",")) {
                if (touchBitmaps.get(APPUtils.getImgUrl(img)) != null) {
                    bitmaps.add(touchBitmaps.get(APPUtils.getImgUrl(img)));
                }
            }
        }
        if (!TextUtils.isEmpty(redPacketBean.red_img_untouch)) {
            for (String img : redPacketBean.red_img_untouch.split(",")) {
                if (untouchBitmaps.get(APPUtils.getImgUrl(img)) != null) {
                    bitmaps.add(untouchBitmaps.get(APPUtils.getImgUrl(img)));
                }
            }
        }
        if (bitmaps.isEmpty()) {
            bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.s6));
            bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.s7));
            bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.s8));
        }
        if (bitmaps.isEmpty()) {
            return;
        }
        RedpackFrag redpackFrag = RedpackFrag.newInstance(bitmaps, bitmaps2, redPacketBean.time);
        redpackFrag.setDim(false);
        // Tapping the falling packets opens the packet dialog with this IQ and fragment.
        redpackFrag.setRedpackListener(() -> showRedPacketDialog(redPacketIq, redpackFrag))
                .showAllowingLoss(getSupportFragmentManager(), "");
    }

    /**
     * Stores each decoded image in the touch or untouch map under its request URI. Failures and
     * cancels store nothing.
     */
    private class RedpackLoader extends SimpleImageLoadingListener {
        private boolean isTouch;

        RedpackLoader(boolean isTouch) {
            this.isTouch = isTouch;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (this.isTouch) {
                touchBitmaps.put(imageUri, loadedImage);
            } else {
                untouchBitmaps.put(imageUri, loadedImage);
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            super.onLoadingCancelled(imageUri, view);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            super.onLoadingFailed(imageUri, view, failReason);
        }
    }


    /**
     * Choice 0 refuses the turn; choice 1 closes the chat input and starts a game. delay is passed
     * in milliseconds.
     */
    private void showTurnDialog(long delay) {
        turnDialog = DialogUtils.showMyTrunDialog(this, delay, new DialogUtils.IDialogSelect() {

            @Override
            public void onSelected(EasyDialog dialog, int which) {
                if (which == 0) {
                    giveUpOrRefuseGame(App.myAccount.data.getSessionId(), info.getRoomId(), false);
                } else if (which == 1) {
                    clearChatInput();
                    startNewGame();
                }
            }
        });
    }

    /**
     * Reports a "WeChatFriend" share of the last result flow, with type "8" for a first catch and
     * "1" otherwise. A successful "8" report clears isFirstCatch, stores the new balance and
     * refreshes it through MsgEvent 2024.
     */
    public void onEventMainThread(EventTypes.SendShareToServer event) {
        HashMap<String, Object> params = new HashMap<>();
        String shareTypeCode = "";

        shareTypeCode = isFirstCatch ? "8" : "1";
        params.put("imei", SystemUtil.getIMEI(App.mContext));
        params.put("share", "WeChatFriend");
        params.put("shareValue", gameResult.flow);
        params.put("shareType", shareTypeCode);
        String finalShareTypeCode = shareTypeCode;
        App.mContext.retrofit.create(IInviteQRCodeMVP.Model.class).notifyServerShared(params).enqueue(new Tcallback<BaseEntity<ShareSuccessBean.Data>>() {

            @Override
            public void onCallback(BaseEntity<ShareSuccessBean.Data> t, int pos) {
                if (pos > 0) {
                    if (TextUtils.equals(finalShareTypeCode, "8")) {
                        isFirstCatch = false;
                        App.myAccount.data.amount = t.data.coinAmount;
                        onEventMainThread(MsgEvent.obtain(2024));
                    }
                }
            }
        });
    }

}
