package com.talrera.module.wawajiLive;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.coin.QuickPayInfo;
import com.talrera.bean.live.StartNoticeIq;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.FlipCardInfo;
import com.talrera.bean.other.RecordTitle;
import com.talrera.bean.wawajiLive.AudienceBaseInfo;
import com.talrera.bean.wawajiLive.BajiResultInfo;
import com.talrera.bean.wawajiLive.EggInfo;
import com.talrera.bean.wawajiLive.NoviceHoldMachine;
import com.talrera.bean.wawajiLive.PlayTypeEntity;
import com.talrera.bean.wawajiLive.RedPacketConfig;
import com.talrera.dialog.BlindBoxDialog;
import com.talrera.dialog.QuickRechargeDialog;
import com.talrera.module.app.App;
import com.talrera.module.coin.buycoin.ShowBoxBuyDialog;
import com.talrera.module.common.AppealDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.SmallBajiDialog;
import com.talrera.module.fanshang.FanShangCatchDialog;
import com.talrera.module.fanshang.FanShangResultFragment;
import com.talrera.module.selfshang.FlipCardDialog;
import com.talrera.module.selfshang.FlipCardResultV2Dialog;
import com.talrera.net.im.RestartGameRunner;
import com.talrera.service.LogService;
import com.talrera.util.LimitTimer;
import com.talrera.view.CircleClock;
import com.talrera.view.CusImageView;
import com.talrera.view.CustomPopWindow;
import com.talrera.view.ExpandTextView;
import com.talrera.view.LongPressView;
import com.talrera.view.ShapeText;
import com.talrera.view.TransImageview;
import com.talrera.view.dialog.NewQuickChargeDialog;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;
import com.talrera.wawaji.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import dagger.hilt.android.AndroidEntryPoint;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Hilt generates the base class Hilt_WaWaFragment. Field injection happens when the fragment
 * attaches, so restartGameRunner is null before onAttach.
 */
@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener
{

	/**
	 * Read in milliseconds, as PlayTimer's argument is, this is 30 s. At one tick per 1000 ms that
	 * gives about 30 countdown updates.
	 */
	public static final int TotalPlayTime = 30000;

	DanmakuContext danmakuContext;
	private BaseDanmakuParser danmakuParser;
	private boolean isDanmakuOn;

	// 游戏倒计时，每秒刷新显示，结束时调用 finishCatch(true)
	class PlayTimer extends CountDownTimer
	{

		/**
		 * This is an inner class, not a static one, so a running timer keeps the fragment
		 * reachable until the timer is cancelled or finishes.
		 */
		public PlayTimer(long millisInFuture)
		{
			// The interval is fixed at 1000 ms, so onTick fires about once per second. The first
			// tick comes right away on start().
			super(millisInFuture, 1000);
		}

		@Override
		public void onTick(long millisUntilFinished)
		{


			// Ticks run on the main looper and can arrive after ButterKnife unbinding has cleared
			// the views. This check drops those late ticks.
			if (tvBeginText != null)
			{
				// Integer division floors the value, so 29,600 ms left shows "29s". CountDownTimer
				// skips a tick when less than one interval remains, so "0s" may never appear
				// before onFinish.
				tvBeginText.setText((millisUntilFinished / 1000) + "s");
			}

			// This writes one log line for every second of play.
			LogService.writeLog(App.mContext, "游戏中,倒计时:" + millisUntilFinished / 1000);
		}

		/**
		 * This runs only when the time runs out. cancel() suppresses it, so a round stopped early
		 * never reaches finishCatch(true) from here.
		 */
		@Override
		public void onFinish()
		{
			finishCatch(true);
		}
	}

	@BindView(R.id.np)
	ConstraintLayout flPeopleInfo;
	@BindView(R.id.a73)
	ConstraintLayout root;
	@BindView(R.id.aen)
	TextView tvAnimation;

	@BindView(R.id.apz)
	TXCloudVideoView txVideoView;

	@BindView(R.id.a36)
	ImageView preview;

	@BindView(R.id.xs)
	ImageView llBack;
	@BindView(R.id.am9)
	TextView tvR;
	@BindView(R.id.yj)
	LinearLayout llR;
	@BindView(R.id.un)
	ImageView ivR;
	@BindView(R.id.amv)
	TextView tvRoomNum;
	@BindView(R.id.a5u)
	ImageView rlCatchDoll;

	@BindView(R.id.vg)
	ImageView ivSettings;
	@BindView(R.id.wb)
	ImageView ivWelfare;
	@BindView(R.id.vh)
	ImageView ivSettle;
	@BindView(R.id.ua)
	ImageView ivPlay;
	@BindView(R.id.a6i)
	ConstraintLayout rlPeopleInfo;

	// 头像
	@BindView(R.id.kg)
	CircleImageView cvAvatar;
	@BindView(R.id.alg)
	TextView tvPeopleName;
	
	@BindView(R.id.a7z)
	RecyclerView rvPeople;
	@BindView(R.id.r9)
	ImageView ivChat;

	@BindView(R.id.rz)
	CircleImageView ivDollx;
	@BindView(R.id.ahe)
	TextView tvDollName;
	@BindView(R.id.rm)
	ImageView ivCollect;
	
	@BindView(R.id.r2)
	ImageView ivBuyLebi;

	@BindView(R.id.qz)
	ImageView ivBottom;

	@BindView(R.id.th)
	ImageView ivLeft;
	@BindView(R.id.v5)
	ImageView ivRight;
	@BindView(R.id.w2)
	ImageView ivUpArrow;
	@BindView(R.id.w1)
	ImageView ivUp;

	@BindView(R.id.afy)
	TextView tvChipCount;
	@BindView(R.id.rt)
	@Nullable
	ImageView ivDianpian;
	@BindView(R.id.w6)
	ImageView ivVip;

	@BindView(R.id.arf)
	ImageView vThemeBottom2;
	@BindView(R.id.arh)
	ImageView vThemeTop2;
	@BindView(R.id.are)
	TransImageview vThemeBottom;
	@BindView(R.id.arg)
	TransImageview vThemeTop;
	
	@BindView(R.id.j3)
	ConstraintLayout clampFrame;
	@BindView(R.id.a67)
	ImageView rlJiantou;
	@BindView(R.id.us)
	ImageView ivReadyGo;

	@BindView(R.id.afl)
	TextView tvCatchCount;

	@BindView(R.id.agg)
	TextView tvCount;
	
	@BindView(R.id.a3d)
	TextView progressText;
	@BindView(R.id.af6)
	TextView tvBeginText;

	@BindView(R.id.ah6)
	ShapeText tvDetail;
	@BindView(R.id.aah)
	ShapeText stSummerTips;
	@BindView(R.id.aag)
	ShapeText stStyleCount;

	@BindView(R.id.sh)
		ImageView ivGo;

	@BindView(R.id.a9a)
	CircleClock settleClock;
	@BindView(R.id.ai8)
	TextView tvFpj;
	@BindView(R.id.ai9)
	TextView tvFpjCount;
	@BindView(R.id.afo)
	TextView tvCatchStatus;
	@BindView(R.id.agn)
	TextView tvCredit;
	@BindView(R.id.agb)
	TextView tvContinueCatchCount;
	@BindView(R.id.aoa)
	TextView tvTicket;
	@BindView(R.id.app)
	TextView tvYb;
	@BindView(R.id.apv)
	TextView tvYue;
	@BindView(R.id.a_g)
	Space spaceBottom;
	@BindView(R.id.aq8)
	View vTop;
	@BindView(R.id.aqi)
	View vBottom;
	@BindView(R.id.a6z)
	ConstraintLayout rlVideo;
	@BindView(R.id.wr)
	ImageView ivKeFu;
	@BindView(R.id.iz)
	ConstraintLayout clWelfare;

	@BindView(R.id.a4t)
	LinearLayout redPacketLimit;
	@BindView(R.id.a4u)
	TextView redPacketLimitValue;
	@BindView(R.id.xt)
	ConstraintLayout llBottom1;
	@BindView(R.id.a5s)
	ConstraintLayout rlBottom2;
	@BindView(R.id.hl)
	ConstraintLayout clChip;
	@BindView(R.id.ha)
	ConstraintLayout clAddress;
	@BindView(R.id.ht)
	ConstraintLayout clFlip;  // 翻牌
	@BindView(R.id.io)
	ConstraintLayout clSkinLoading; 
	@BindView(R.id.j8)
	ConstraintLayout clockFrame;

	@BindView(R.id.qa)
	ImageView ivAddressButton;
	@BindView(R.id.qc)
	View ivAddressPress;

	@BindView(R.id.tx)
	ImageView ivNewUserTip;

	@BindView(R.id.c3)
	View anchorBaojia;
	@BindView(R.id.cv)
	ProgressBar baoClip;
	@BindView(R.id.cw)
	ConstraintLayout baojiaFrame;
	@BindView(R.id.cx)
	TextView baojiaTxt1;
	@BindView(R.id.dv)
	LongPressView bnClamp1;
	@BindView(R.id.dw)
	LongPressView bnClamp2;
	@BindView(R.id.o8)
	FrameLayout frameEgg;

	@BindView(R.id.aeo)
	ExpandTextView tvAnnounce;
	@BindView(R.id.apj)
	TextView tvWelfareTop;
	@BindView(R.id.gs)
	CusImageView chipImg;
	@BindView(R.id.zc)
	LottieAnimationView lottieChipStar;
	@BindView(R.id.zb)
	LottieAnimationView lottieChip;
	@BindView(R.id.zk)
	LottieAnimationView lottieQipao;
	@BindView(R.id.zl)
	LottieAnimationView lottieSkin;
	@BindView(R.id.ze)
	LottieAnimationView lottieGame;
	@BindView(R.id.ak4)
	TextView tvMachineDownTip;
	@BindView(R.id.api)
	TextView tvWelfareBottom;
	@BindView(R.id.kl)
	DanmakuView danMuView;
	@BindView(R.id.r3)
	ImageView ivCamera;

	/**
	 * The field is public because Hilt cannot inject private fields.
	 */
	@Inject
	public RestartGameRunner restartGameRunner;

	private int bounceCount;

	private CustomPopWindow popWindow;
	private MessageDialog messageDialog2;

	public String shareType;
	public String cacheLogFlow;

	public BajiResultInfo bajiResultInfo;

	private List<PurchaseEntity> purchaseList;

	private boolean isFullScreenLayout;


	private int chipTargetPos[];
	private int chipImgPos[];


	boolean isFrontCamera;
	private boolean hasTopCamera;

	/**
	 * The list starts empty, not null, so it can be handed to an adapter before any audience data
	 * arrives.
	 */
	private List<AudienceBaseInfo.AudienceUser> audienceList = new ArrayList<>();
	private AudienceAdapter audienceAdapter;

	private GameState gameState;
	private PlayTypeEntity playType;

	public boolean isResume;
	private String chipImgUrl = "";
	private boolean isDanMuOpen;


	private int catchId;
	private int bajiCount;
	StartNoticeIq.GamingUser gamingUser;
	private long enterRoomTime;

	private int catchRound;
	private boolean isCatching;
	private boolean caught;
	private MediaPlayer mp;
	private MediaPlayer effectPlayer;
	private long lastClickTime;
	private long lastQueryTime;
	private long lastRefreshTime;
	private RecordTitle recordTitle;

	private EnterRoomInfo enterRoomInfo;
	private EnterRoomInfo.RoomInfo roomInfo;
	private EnterRoomInfo.RoomUser roomUser;

	private boolean isPlaying;


	private boolean isGameEnding;
	private boolean isCatchPending;
	private boolean isCatchRunning;
	private boolean isSettleShown;
	private boolean isRedPacketShown;
	private List<EggInfo> eggList;

	private RedPacketConfig.Bean redPacketBean;

	private boolean collecting;
	private boolean isAnnounceShown;
	boolean isFirstLoad;
	private boolean hasToggledCatch;
	private boolean isBajiPending;
	private boolean isPaused;
	public boolean isFirstCatch;

	private NoviceHoldMachine noviceMachine;
	private FlipCardInfo flipCardInfo;
	private long lastActionTime;
	private String coverUrl;
	private String dollId;

	private FlipCardDialog flipCardDialog;

	public FlipCardResultV2Dialog flipCardResultDialog;
	private ShowBoxBuyDialog showBoxBuyDialog;
	private BlindBoxDialog blindBoxDialog;

	private View contentView;
	private QuickPayInfo.FastData quickChargeFastData;
	private QuickPayInfo.FastData fastData;
	private NewQuickChargeDialog quickChargeDialog;
	private FanShangCatchDialog fanShangCatchDialog;
	private FanShangResultFragment fanShangResultFragment;
	private boolean isRefreshing;
	private boolean danMuOpen;


	private String detailsTitle;
	private boolean isBgmPlaying;
	private boolean isGameLocked;

	private int clipState;
	private Drawable leftDrawable;
	private Drawable fullOrderDrawable;
	private Drawable bottomDrawable;
	private Drawable bottomIconDrawable;
	private Drawable clampDrawable;

	private AnimatorSet animatorSet;

	private boolean needPlayTip;
	private MessageDialog messageDialog;
	private MessageDialog confirmDialog;
	MessageDialog noticeDialog;


	private String catchResultInfo;

	/**
	 * Each of these final fields must be assigned exactly once in every constructor. After that
	 * their values stay fixed for the instance.
	 */
	public final int MsgTimeOutStartIq;
	public final int MsgReqResult;
	public final int MsgBajiItem;
	private final int msgTypeA;
	private final int msgTypeB;
	private final int msgTypeC;
	public final int MsgQuery;
	public final int IqOutTime;
	public final int MsgTheme;
	public final int MsgThemeLoading;
	public final int MsgRoomShow;
	private final int msgTypeD;
	private final int msgTypeE;


	private LongPressView.ClampListener clampListener;
	private BajiQueryDialog bajiQueryDialog;
	private SmallBajiDialog smallBajiDialog;
	private GiftListDialog giftListDialog;
	private V2TXLivePlayer livePlayer;

	private SuccessFailDialogFragment bajiDialog;
	private SuccessFailDialogFragment successDialog;
	private Handler handler;
	private boolean isAutoPlay;

	private LimitTimer limitTimer;
	private int animDouLevel;

	/**
	 * This is a public field. If a caller replaces it without cancelling the old timer, the old
	 * one keeps running and its onFinish still calls finishCatch(true).
	 */
	public PlayTimer timer;

	/**
	 * This is the only auto-play flag that starts true; isAutoPlay and isAutoPlay3 start false.
	 */
	private boolean isAutoPlay2 = true;
	private QuickRechargeDialog quickRechargeDialog;

	/**
	 * final fixes only the array reference; its entries can still be reassigned.
	 */
	final String[] soundFiles = new String[]{"caozuodianji.mp3", "xiazhua.mp3", "readygo.mp3", "shibai.mp3", "shengli.mp3"};
	private String[] bgmFiles = new String[]{"carefree.mp3", "fretless.mp3", "rainbows.mp3"};
	private AdServiceInfo.AdServiceInnerInfo adInfo;
	private boolean isEnterDone;

	private float touchStartX;
	private float touchStartY;
	private SuccessFailDialogFragment failDialog;
	private MutableLiveData<Boolean> queryResultLiveData;
	private Handler delayHandler;
	private Runnable timeoutRunnable;
	private AppealDialog appealDialog;

	boolean isQueryDone;
	boolean isQueryShown;
	private boolean isAutoPlay3;
	private boolean isThemeLoaded;
	private boolean isSkinLoading;
	private boolean isBajiShown;
	private CountDownLatch countDownLatch;
	private Runnable countdownRunnable;
	private Runnable delayRunnable;

	private Map<String, Bitmap> bitmapCache;
	private Map<String, Bitmap> themeBitmapCache;
}
