/*
 * Runs a claw-machine room: it plays the machine's video stream, sends start and move commands to
 * the machine as IM iq messages, and reacts to results and room state that arrive as EventBus
 * onEventMainThread events or over HTTP. Game state is shared through MyContext.gameState, whose
 * status moves from IDLE or WATCH through START, PLAY and CATCHING to RESULT, or into BAJI and
 * BAJIRESULT for hold purchases. initData must run before showEnterRoom fills the views from
 * enterRoomInfo. A round then runs startGame, the GameStartSendIq reply, finishCatch and the
 * GameResultIq event, in that order. A main-looper handler keyed by message codes drives the
 * retries, timeouts and animation loops.
 */
package com.talrera.module.wawajiLive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.legacy.widget.Space;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talrera.bean.FreeRoomInfo;
import com.talrera.bean.account.Account;
import com.talrera.bean.chip.RoomChipInfo;
import com.talrera.bean.coin.HoldMachine;
import com.talrera.bean.coin.MyLeBiBean;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.coin.QuickPayInfo;
import com.talrera.bean.im.AfterPlayWindow;
import com.talrera.bean.im.FlipSoldOutIq;
import com.talrera.bean.im.HoldMachineContent;
import com.talrera.bean.im.MachineErrorIq;
import com.talrera.bean.im.MiniPaySuccess;
import com.talrera.bean.im.OnePutWawa;
import com.talrera.bean.im.Query;
import com.talrera.bean.im.RefreshRoomInfoIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.GameStatusIq;
import com.talrera.bean.live.LiveThemeConfig;
import com.talrera.bean.live.RedPacketIq;
import com.talrera.bean.live.RoomReserveIq;
import com.talrera.bean.live.StartNoticeIq;
import com.talrera.bean.live.ThemeTempInfo;
import com.talrera.bean.main.AdLiteral;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.main.ReserveBaseInfo;
import com.talrera.bean.main.WebShareParam;
import com.talrera.bean.other.Data;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.FlipCardInfo;
import com.talrera.bean.other.FlipCardJCInfo;
import com.talrera.bean.other.LotteryResultInfo;
import com.talrera.bean.other.MessageTemplate;
import com.talrera.bean.other.ReciveEggInfo;
import com.talrera.bean.other.RecordTitle;
import com.talrera.bean.other.ShareSuccessBean;
import com.talrera.bean.other.SoftBean;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.bean.wawajiLive.AudienceBaseInfo;
import com.talrera.bean.wawajiLive.BajiResultInfo;
import com.talrera.bean.wawajiLive.EggInfo;
import com.talrera.bean.wawajiLive.GameResultHttpInfo;
import com.talrera.bean.wawajiLive.GameStartError;
import com.talrera.bean.wawajiLive.GameStartQuery;
import com.talrera.bean.wawajiLive.GameStartSendIq;
import com.talrera.bean.wawajiLive.GiveUpKeepEntity;
import com.talrera.bean.wawajiLive.NextDollChangeIq;
import com.talrera.bean.wawajiLive.NoviceHoldMachine;
import com.talrera.bean.wawajiLive.PlayTypeEntity;
import com.talrera.bean.wawajiLive.RedPacketConfig;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.TRTCStatistics;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.PingManager;
import com.talrera.dialog.BlindBoxDialog;
import com.talrera.dialog.QuickRechargeDialog;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.appeal.AppealActivity;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.CompatDialogK;
import com.talrera.module.base.MyContext;
import com.talrera.module.chipCompose.ComposeDollDialog;
import com.talrera.module.chipCompose.IChipComposeListener;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.coin.buycoin.ShowBoxBuyDialog;
import com.talrera.module.common.AddWxWelfareDialog;
import com.talrera.module.common.AppealDialog;
import com.talrera.module.common.EvaluateDialog;
import com.talrera.module.common.LiveRoomPromptDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.RedPacketDialog;
import com.talrera.module.common.RedpackFrag;
import com.talrera.module.common.SmallBajiDialog;
import com.talrera.module.common.StatusBarUtil;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.dolls.dollsorder.CommitOrderActivity;
import com.talrera.module.fanshang.FanShangCatchDialog;
import com.talrera.module.fanshang.FanShangDialog;
import com.talrera.module.fanshang.FanShangResultFragment;
import com.talrera.module.inviteqrcode.IInviteQRCodeMVP;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.module.main.EggLoopFragment;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.selfshang.FlipCardDialog;
import com.talrera.module.selfshang.FlipCardResultV2Dialog;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.net.im.RestartGameRunner;
import com.talrera.repository.AppDatabase;
import com.talrera.repository.AppExecutors;
import com.talrera.repository.PlayGuide;
import com.talrera.service.LiveLoadService;
import com.talrera.service.LogService;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.ALMd5;
import com.talrera.util.APPUtils;
import com.talrera.util.DanmakuUtil;
import com.talrera.util.DialogUtils;
import com.talrera.util.LimitTimer;
import com.talrera.util.LogUtil;
import com.talrera.util.NickUtils;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CircleClock;
import com.talrera.view.CusImageView;
import com.talrera.view.CustomPopWindow;
import com.talrera.view.ExpandTextView;
import com.talrera.view.LongPressView;
import com.talrera.view.ShapeText;
import com.talrera.view.TransImageview;
import com.talrera.view.dialog.BalanceInsufficientDialog;
import com.talrera.view.dialog.BalanceInsufficientInviteDialog;
import com.talrera.view.dialog.BizierEvaluator;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.view.dialog.NewQuickChargeDialog;
import com.talrera.view.dialog.RoomRecommendDialog;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.view.dialog.handledialog.SuccessFailDialogByRedPacket;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;
import com.talrera.wawaji.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import me.grantland.widget.AutofitTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * 直播间
 * 专门处理直播间游戏逻辑
 * <p>
 * Room screen fragment for a claw machine: it plays the live stream, shows danmaku, the current
 * gamer, ads, the announcement and the put-doll flow.
 * <p>
 * Hilt generates the base class Hilt_WaWaFragment. Field injection happens when the fragment
 * attaches, so restartGameRunner is null before onAttach.
 */
@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener
{

	/**
	 * Thirty seconds in milliseconds. This is the same length countdownMillis is reset to after
	 * each game start, but the round timer reads countdownMillis, not this constant.
	 */
	public static final int TotalPlayTime = 30000;

	/**
	 * Built by initBaseViews, and only for NORMAL rooms. The chat-message handler passes it to
	 * DanmakuUtil.createDanmu each time it adds a danmaku, so it must exist before the danmaku
	 * view is prepared.
	 */
	DanmakuContext danmakuContext;
	private BaseDanmakuParser danmakuParser;

	// 游戏倒计时，每秒刷新显示，结束时调用 finishCatch(true)
	class PlayTimer extends CountDownTimer
	{

		/**
		 * Created in the GameStartSendIq handler from countdownMillis. cancelTimer cancels it and
		 * drops the field when the catch is sent, when a result arrives, before a new timer starts
		 * and in onDestroy.
		 */
		public PlayTimer(long millisInFuture)
		{
			super(millisInFuture, 1000);
		}

		@Override
		public void onTick(long millisUntilFinished)
		{


			if (tvBeginText != null)
			{
				// Integer division truncates, so with 29 999 ms left the label reads 29s and with
				// 900 ms left it reads 0s.
				tvBeginText.setText((millisUntilFinished / 1000) + "s");
			}

			LogService.writeLog(App.mContext, "游戏中,倒计时:" + millisUntilFinished / 1000);
		}

		@Override
		public void onFinish()
		{
			// Time is up, so the catch goes out as an automatic one: finishCatch(true) sets
			// isAutoMode for the length of the Catch command, and logGameCommand marks that
			// command as automatic in the log.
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
	/**
	 * The image on this start button changes with the state: bottomDrawable when the user can
	 * start, fullOrderDrawable when booking is full, and leftDrawable or clampDrawable from
	 * refreshCatchStatus.
	 */
	@BindView(R.id.a5u)
	ImageView rlCatchDoll;  // 抓取娃娃按钮

	@BindView(R.id.vg)
	ImageView ivSettings;  //设置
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
	RecyclerView rvPeople;  // 房间活跃用户列表
	@BindView(R.id.r9)
	ImageView ivChat;  //聊天

	@BindView(R.id.rz)
	CircleImageView ivDollx;
	//娃娃屋名字
	@BindView(R.id.ahe)
	TextView tvDollName;
	@BindView(R.id.rm)
	ImageView ivCollect;  //收藏
	
	@BindView(R.id.r2)
	ImageView ivBuyLebi;  //购买乐币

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

	/**
	 * Holds the chip count as "count/total". playChipFlyAnimation parses this text back, splits it
	 * on '/' and adds one, so any other format would break that parse.
	 */
	@BindView(R.id.afy)
	TextView tvChipCount;
	@BindView(R.id.rt)
	@Nullable
	ImageView ivDianpian;
	@BindView(R.id.w6)
	ImageView ivVip;

	@BindView(R.id.arf)
	ImageView vThemeBottom2;  //影像浮窗down
	@BindView(R.id.arh)
	ImageView vThemeTop2;  //影像浮窗up
	@BindView(R.id.are)
	TransImageview vThemeBottom;  //底部主题背景
	@BindView(R.id.arg)
	TransImageview vThemeTop;  //顶部主题背景
	@BindView(R.id.a67)
	ImageView rlJiantou;
	@BindView(R.id.us)
	ImageView ivReadyGo;

	@BindView(R.id.afl)
	TextView tvCatchCount;  // 抓取次数

	@BindView(R.id.agg)
	TextView tvCount;
	
	/**
	 * Shows the guarantee progress as "current/total" for the player and as "?/total" for watchers
	 * through updateProgress.
	 */
	@BindView(R.id.a3d)
	TextView progressText;

	@BindView(R.id.ah6)
	ShapeText tvDetail;
	@BindView(R.id.aah)
	ShapeText stSummerTips;
	@BindView(R.id.aag)
	ShapeText stStyleCount;

	@BindView(R.id.sh)
		ImageView ivGo;

	/**
	 * Counts down the call-machine time left. startCountdown sets its range from roomInfo, and
	 * when it runs out resetLeftTime sets roomInfo.callLeftTime to 0.
	 */
	@BindView(R.id.a9a)
	CircleClock settleClock;  // 结算时钟
	@BindView(R.id.ai8)
	TextView tvFpj;
	@BindView(R.id.ai9)
	TextView tvFpjCount;
	@BindView(R.id.afo)
	TextView tvCatchStatus;  // 抓取状态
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
	ImageView ivKeFu;  //客服
	@BindView(R.id.iz)
	ConstraintLayout clWelfare;

	@BindView(R.id.a4t)
	LinearLayout redPacketLimit;
	@BindView(R.id.a4u)
	TextView redPacketLimitValue;
	@BindView(R.id.hl)
	ConstraintLayout clChip;
	@BindView(R.id.ha)
	ConstraintLayout clAddress;
	@BindView(R.id.io)
	ConstraintLayout clSkinLoading; 
	@BindView(R.id.j8)
	ConstraintLayout clockFrame;

	@BindView(R.id.qa)
	ImageView ivAddressButton;
	@BindView(R.id.qc)
	View ivAddressPress;

	@BindView(R.id.c3)
	View anchorBaojia;
	@BindView(R.id.cv)
	ProgressBar baoClip;
	@BindView(R.id.cw)
	ConstraintLayout baojiaFrame;
	@BindView(R.id.cx)
	TextView baojiaTxt1;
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
	LottieAnimationView lottieQipao;  //气泡
	@BindView(R.id.ze)
	LottieAnimationView lottieGame;
	/**
	 * Its visibility also serves as a machine-down flag. While it is visible, both result-dialog
	 * buttons leave the room through exitGame, a missed catch goes straight to the fail dialog,
	 * and a status update opens the offline dialog. MachineErrorIq shows it when the error carries
	 * a message and hides it when not.
	 */
	@BindView(R.id.ak4)
	TextView tvMachineDownTip;
	@BindView(R.id.api)
	TextView tvWelfareBottom;
	/**
	 * Prepared in initBaseViews. onDestroy releases it on a disk IO thread and sets the field to
	 * null, and the chat-message handler checks for null and for isPrepared before it adds a
	 * danmaku.
	 */
	@BindView(R.id.kl)
	DanmakuView danMuView;
	@BindView(R.id.r3)
	ImageView ivCamera;  //切换摄像头

	/**
	 * Runs the delayed start task. scheduleRestart queues countdownRunnable on it,
	 * removeRestartTask removes it, and startGame sets the listener that closes the ready dialog
	 * when the run ends.
	 */
	@Inject
	public RestartGameRunner restartGameRunner;

	/**
	 * Counts finished chip shakes. playChipShake queues another shake only while the count is 2 or
	 * less, and nothing in this class resets it.
	 */
	private int bounceCount;

	private CustomPopWindow popWindow;
	MessageDialog messageDialog2;
	// 缓存的日志 flow 值
	public String cacheLogFlow;

	private List<PurchaseEntity> purchaseList;

	private boolean isFullScreenLayout;


	/**
	 * Window coordinates of the chip counter where the flying chip lands. It is computed together
	 * with chipImgPos on the first fly animation and reused by later ones.
	 */
	private int chipTargetPos[];


	/**
	 * Flipped on every camera switch, together with the camera button's activated state.
	 */
	boolean isFrontCamera;
	/**
	 * 是否有顶部的摄像头
	 */
	private boolean hasTopCamera;

	/**
	 * Backing list shared with audienceAdapter. requestAudienceList replaces its contents with at
	 * most the first three users, and the item decoration reads its size to find the last item.
	 */
	private List<AudienceBaseInfo.AudienceUser> audienceList = new ArrayList<>();
	private AudienceAdapter audienceAdapter;
	/**
	 * Play-type data loaded by initSettleClock. showGuide and savePlayGuide read its playTypeId,
	 * so they need it to be non-null, and the play-description button shows its describe text.
	 */
	private PlayTypeEntity playType;  //玩法说明数据

	public boolean isResume;
	/**
	 * Image of the doll used by the result dialogs and the chip animations: the cover, else the
	 * icon. Each result replaces it with that result's dollicon.
	 */
	private String chipImgUrl = "";
	private boolean isDanMuOpen;
	private int bajiCount;
	StartNoticeIq.GamingUser gamingUser;
	/**
	 * Elapsed-realtime mark taken when the skin loading animation starts. loadRoomTheme subtracts
	 * it so that the animation stays on screen for at least 1200 ms.
	 */
	private long enterRoomTime;  //进入房间时间
	/**
	 * Records which stream plays: true means gameSid and false means sid1. setStreamPlaying
	 * compares against it before it restarts the player, and the camera button reads it for its
	 * log text.
	 */
	private boolean isCatching;
	boolean caught;
	private MediaPlayer mp;
	/**
	 * One player is reused for sound effects. playEffectSound resets it for each sound, and its
	 * completion listener releases it and sets the field to null, so the next sound creates a
	 * fresh player.
	 */
	private MediaPlayer effectPlayer;
	private long lastClickTime;
	private long lastQueryTime;
	private long lastRefreshTime;
	private EnterRoomInfo.RoomUser roomUser;

	/**
	 * In a trial room this is set on the first start tap, so the confirmation tip shows once and
	 * later taps start at once.
	 */
	private boolean isPlaying;
	private boolean isCatchPending;
	private boolean isCatchRunning;
	/**
	 * True when videoType is 3. Many icons and text colours pick their alternate drawables from
	 * this flag.
	 */
	private boolean isRedPacketShown;
	private List<EggInfo> eggList;

	/**
	 * Set by the latest RedPacketIq to the configured bean whose id matches the packet type, or to
	 * null when none matches. The 2005 event needs it and its touch images.
	 */
	private RedPacketConfig.Bean redPacketBean;  // 红包雨参数

	/**
	 * Set while a collect request is in flight, so a second tap does nothing until the callback
	 * clears it.
	 */
	private boolean collecting;
	private boolean hasToggledCatch;
	/**
	 * Toggled by HoldMachineContent: an event that finds it clear handles the payment and sets it,
	 * and an event that finds it set clears it and returns. startGame and handleComeAgain clear
	 * it, and while it is set showBajiQueryDialog resets the pending order instead of showing the
	 * query.
	 */
	private boolean isBajiPending;
	/**
	 * False until showEnterRoom first finishes, then true. The start button does nothing while it
	 * is false, and the first-entry tips and the room view run only in the showEnterRoom call that
	 * still sees it false.
	 */
	private boolean isPaused;
	/**
	 * 标记是否是首次抓中
	 */
	public boolean isFirstCatch;

	private NoviceHoldMachine noviceMachine;
	// 道具翻牌 信息
	private FlipCardInfo flipCardInfo;
	private long lastActionTime;
	private String coverUrl;
	private String dollId;
	/**
	 * 购买窗
	 **/
	private ShowBoxBuyDialog showBoxBuyDialog;
	private BlindBoxDialog blindBoxDialog;
	private QuickPayInfo.FastData quickChargeFastData;
	/**
	 * Filled by checkQuickPay's first request. When it holds prices, the recharge dialogs offer
	 * quick charge; otherwise they fall back to a balance-insufficient dialog.
	 */
	private QuickPayInfo.FastData fastData;  // 快充金额
	private NewQuickChargeDialog quickChargeDialog;  // 快充弹框
	private boolean isRefreshing;
	/**
	 * Persisted under the MMKV key "danmu_open". LiveDanMuState flips it, and the danmaku view
	 * reads it once prepared to decide whether to hide.
	 */
	private boolean danMuOpen;  // 弹幕是否显示


	private String detailsTitle;
	private boolean isBgmPlaying;
	/**
	 * tryStartGame refuses to start while this is true. StartNoticeIq, GameStatusIq, a shown
	 * result and handleComeAgain clear it.
	 */
	private boolean isGameLocked;

	private int clipState;
	private Drawable leftDrawable;
	private Drawable fullOrderDrawable;
	private Drawable bottomDrawable;
	private Drawable bottomIconDrawable;
	private Drawable clampDrawable;

	private AnimatorSet animatorSet;

	private boolean needPlayTip;
	/**
	 * The put-doll confirmation dialog. handleGameResult dismisses it when a result arrives, so it
	 * does not stay over the result.
	 */
	private MessageDialog messageDialog;
	/**
	 * The sold-out dialog. This class does not clear the field, so showSoldOutDialog shows it once
	 * per fragment.
	 */
	private MessageDialog confirmDialog;
	MessageDialog noticeDialog;


	private String catchResultInfo;
	private BajiQueryDialog bajiQueryDialog;
	private SmallBajiDialog smallBajiDialog;
	private GiftListDialog giftListDialog;

	/**
	 * Cleared in onClickLeftBtn and dismissDialogs. While it is non-null, beginBajiRound does
	 * nothing and showBajiDialog opens no second dialog.
	 */
	private SuccessFailDialogFragment bajiDialog;  // 八击弹框
	/**
	 * Background music switch, read per user from "wwj_music". LiveMusicState flips and saves it,
	 * and updateBgMusic acts on it.
	 */
	private boolean isAutoPlay;
	private int animDouLevel;

	/**
	 * The running PlayTimer, or null. cancelTimer cancels and drops it before a new one starts.
	 */
	public PlayTimer timer;

	private boolean isAutoPlay2 = true;
	private QuickRechargeDialog quickRechargeDialog;
	// 音乐资源文件名列表
	private String[] bgmFiles = new String[]{"carefree.mp3", "fretless.mp3", "rainbows.mp3"};
	/**
	 * The first floating ad from initRoomInfo. setWatchMode shows the welfare frame only while it
	 * is non-null, and a tap opens its link.
	 */
	private AdServiceInfo.AdServiceInnerInfo adInfo;
	/**
	 * Per-user sound switch read from "sound_control". playEffectSound returns at once while it is
	 * false.
	 */
	private boolean isEnterDone;

	private float touchStartX;
	//申诉窗口
	private AppealDialog appealDialog;

	boolean isQueryDone;
	boolean isQueryShown;
	private boolean isAutoPlay3;
	private boolean isThemeLoaded;
	private boolean isSkinLoading;
	private boolean isBajiShown;
	private CountDownLatch countDownLatch;
	private Runnable delayRunnable;
	private Map<String, Bitmap> themeBitmapCache;

    /*游戏状态*/
    private GameState gameState;
    /**
     * 分享类型
     */
    public String shareType = "nobody";
    /**
     * Record title from the server. diskTask reads it when it builds the share card, and without
     * it the card keeps the layout's text.
     */
    private RecordTitle recordTitle;
    /**
     * Window position of chipImg, captured once on the first fly animation and used as the
     * flight's start point.
     */
    private int[] chipImgPos;

    /**
     * Created in initPlayer, which initData calls before initSound starts the stream.
     */
    private V2TXLivePlayer livePlayer;  //直播播放器

    /**
     * Shows the round countdown, or the larger waiting text after the catch.
     */
    @BindView(R.id.af6)
    TextView tvBeginText;
    @BindView(R.id.xt)
    ConstraintLayout llBottom1;
    @BindView(R.id.a5s)
    ConstraintLayout rlBottom2;
    @BindView(R.id.j3)
    ConstraintLayout clampFrame;
    @BindView(R.id.ht)
    ConstraintLayout clFlip;  // 翻牌
    /**
     * The clamp machine uses two long-press buttons. bnClamp1 moves along one axis and its release
     * enables bnClamp2; bnClamp2 moves along the other axis and its release sends the catch.
     */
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
    /**
     * Picks bnClamp2's direction: true sends MoveUp and false sends MoveDown.
     * updateClampBackgrounds sets it when crawPosition is 0 or 2.
     */
    private boolean isAnnounceShown;

    /**
     * Picks bnClamp1's direction: true sends MoveLeft and false sends MoveRight.
     * updateClampBackgrounds sets it when crawPosition is 2 or more.
     */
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
     * These codes match the literal numbers in the handler's switch. The switch does not read the
     * constants, so changing a value here will not reach the handler.
     */
    public final int MsgTimeOutStartIq = 900;
    public final int MsgReqResult = 1000;
    public final int MsgBajiItem = 1010;
    private final int msgTypeA = 10000;
    private final int msgTypeB = 10001;
    private final int fixedWidth = 10002;
    public final int MsgQuery = 1020;
    /**
     * Seven seconds, the same delay scheduleTimeoutMessage uses before the IM watchdog message
     * 1020 fires.
     */
    public final int IqOutTime = 7000;
    public final int MsgTheme = 1030;
    public final int MsgThemeLoading = 1040;
    public final int MsgRoomShow = 1050;
    private final int fixedHeight = 1060;
    private final int fragmentType = 2000;
    /**
     * Null while no success dialog is shown. onClickLeftBtn and dismissAllDialogs clear it, and a
     * second result reuses a non-null one instead of building another.
     */
    private SuccessFailDialogFragment successDialog;  // 成功弹框
    private SuccessFailDialogFragment failDialog;  // 失败弹框

    /**
     * Set when the fragment object is built. onDestroy reports the stay in whole seconds measured
     * from it.
     */
    private long enterTime = System.currentTimeMillis();
    /**
     * State of a pending hold order: bajiOrderId and tempOrderId hold the order ids, shouldWait
     * skips the next query display once, and needRectify is handed to the query dialog.
     */
    public BajiResultInfo bajiResultInfo = new BajiResultInfo();
    /**
     * onStart skips resuming the video while this is true and then clears it, so only later starts
     * resume the video.
     */
    boolean isFirstLoad = true;
    boolean isGameEnding = false;

    // 房间信息（正常数据）
    private EnterRoomInfo.RoomInfo roomInfo;
    /*room信息*/
    private EnterRoomInfo enterRoomInfo;
    private FanShangResultFragment fanShangResultFragment;

    /**
     * A 2000 ms limiter handed to each ChatDialog this fragment opens.
     */
    private LimitTimer limitTimer = new LimitTimer(2000L);

    /**
     * Set in onDestroy so the ping loop ends at its next reschedule instead of queuing message
     * 2000 again.
     */
    private boolean isPingStopped;

    /**
     * Main-looper handler that runs delayed work by message code. onDestroy removes all of its
     * callbacks and messages.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Result query: finishCatch queues it 10 s after the catch, and queryGameResult
                // queues it again every 3 s while the HTTP result is not ready.
                case 1000:
                    queryGameResult(null);
                    break;
                case 1010:
                    loadBajiItems();
                    break;
                // IM watchdog. control queues it 7 s after a command is sent, and a Query event or
                // a start reply removes it. If it fires, IM is restarted when the network is
                // available.
                case 1020:
                    removeMessages(1020);
                    if (APPUtils.isNetworkAvailable(App.mContext)) {
                        ComposeManager.startIM();
                    }
                    hasQueried = true;
                    break;
                case 1030: {
                    // Posted by buildStateDrawable from a disk IO thread, so the drawable is set
                    // on the main thread. ImageViews get it as their image and other views as
                    // their background.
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
                    // Cancelling fires the skin animation's cancel listener, which hides the
                    // loading frame.
                    lottieSkin.cancelAnimation();
                    break;
                case 1050:
                    // Wait until the skin animation has finished
                    if (lottieSkin.isAnimating()) {
                        sendEmptyMessageDelayed(1050, 1000L);
                    } else {
                        showRoomView();
                    }
                    break;
                case 1060:
                    // Queued by setupViews 60 s after the room opens, unless a game start reply
                    // removed it first.
                    refreshRoomState();
                    break;
                case 2000:
                    // Ping off the main thread and repeat every two seconds
                    AppExecutors.diskIO().execute(() -> {
                        TRTCStatistics statistics = PingManager.INSTANCE.ping();
                        showNetStatistics(statistics);
                        // The reschedule is posted back to this handler, so message 2000 is queued
                        // from the main thread and isPingStopped is read there.
                        post(() -> {
                            if (!isPingStopped) {
                                sendEmptyMessageDelayed(2000, 2000L);
                            }
                        });
                    });
                    break;
                case 10000:
                    updateChipView();
                    break;
                case 10001:
                    refreshChipState();
                    break;
                case 10002:
                    // Flies the chip with no callback. This is queued when the left button closes
                    // a success dialog for a chip catch.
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

    /**
     * True while a result-type dialog is tracked. The flip-card dialog counts only while its time
     * left is positive. isResultReady uses this to tell whether a restored catch already has its
     * result on screen.
     */
    private boolean hasActiveDialog() {
        return successDialog != null ||
                failDialog != null ||
                fanShangCatchDialog != null ||
                fanShangResultFragment != null ||
                flipCardResultDialog != null ||
                (flipCardDialog != null && flipCardDialog.getLeftTime() > 0);
    }

    /**
     * Shakes the new-user tip for 600 ms and, while the tip stays visible, again 1 s after each
     * shake. A running set makes the call return, so the shakes do not overlap.
     */
    private void startNewUserTipAnimation() {
        if (this.animations != null && this.animations.isRunning()) return;
        // The keyframes swing 15 degrees each way twice and return to 0.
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

    /**
     * Set from the 1018 event's flag. When a true flag arrives while this is set, the video
     * resumes, and setVideoPaused clears it after resuming.
     */
    private boolean isDanmakuOn = false;

    /**
     * True between onStart and onStop. setVideoPaused resumes the video only while it is true.
     */
    private boolean isSettleShown = false;

    /**
     * Shared by both clamp buttons and told apart by id: R.id.dv is bnClamp1.
     */
    private LongPressView.ClampListener clampListener = new LongPressView.ClampListener() {
        @Override
        public void onClamp(View v) {
            playEffectSound(0);
            if (v.getId() == R.id.dv) {
                // bnClamp1 moves left or right and bnClamp2 moves up or down, in the directions
                // updateClampBackgrounds chose from crawPosition.
                control(isClamp1Active ? "MoveLeft" : "MoveRight");
            } else {
                control(isAnnounceShown ? "MoveUp" : "MoveDown");
            }
        }

        @Override
        public void onStopClamp(View v) {
            // If ButtonRelease was not sent (no flow, flow "0" or an IM failure), both buttons
            // keep their state, so the user can press again.
            if (!control("ButtonRelease")) {
                return;
            }
            // Releasing bnClamp1 locks it, unlocks bnClamp2 and sets MOVED. Releasing bnClamp2
            // sets IDLE and sends the catch through finishCatch.
            v.setEnabled(false);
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
            // A short tap does not move the claw; only a long press does.
            ToastUtil.showToast(getContext(), "长按才可以移动爪子哦");
        }
    };

    /**
     * loading true shows the start/booking bar, false shows the game controls: rlBottom2 for
     * ordinary machines and clampFrame for clamp machines. For clamp machines the enabled buttons
     * follow gameState.clampStatus.
     */
    private void setLoadingState(boolean loading) {
        // A missing roomInfo counts as a non-clamp machine.
        boolean isClampType = "clamp".equals(roomInfo == null ? "" : roomInfo.machineType);
        if (loading) {
            showViews(llBottom1);
            hideViews(tvBeginText);
            // Flip-card rooms, catchType 8, also show their flip entry next to the start bar.
            if (enterRoomInfo.roomInfo.catchType == 8) {
                showViews(clFlip);
            }
        } else {
            showViews(tvBeginText);
            hideViews(llBottom1, clFlip);
        }
        rlBottom2.setVisibility(!isClampType && !loading ? View.VISIBLE : View.GONE);
        clampFrame.setVisibility(isClampType && !loading ? View.VISIBLE : View.GONE);
        if (!loading && isClampType) {
            // bnClamp1 works only in START, before the first move.
            bnClamp1.setEnabled(gameState.clampStatus == GameState.ClampStatus.START);
            // Enabled only once the clamp has moved
            bnClamp2.setEnabled(gameState.clampStatus == GameState.ClampStatus.MOVED);
        }

        String status = loading ? "开始/预约键盘" : "游戏操作键盘";

        LogService.writeLog(App.mContext, "监测键盘状态:" + status);
    }

    /**
     * Asks the server for a round's result over HTTP, using gameState's flow when none is given. A
     * ready result is rebuilt as a GameResultIq and passed to the same handler that IM results
     * use; otherwise the query is retried.
     */
    private void queryGameResult(String flow) {
        if (TextUtils.isEmpty(flow)) {
            flow = gameState.getFlowKey(gameState.gameInfo);
        }
        if (gameState != null && !TextUtils.isEmpty(flow)) {
            // Flow "0" marks a finished round, so there is nothing to ask.
            if (TextUtils.equals(flow, "0")) {
                LogUtil.dx("\u5f53\u524d\u8fd9\u4e00\u5c40\u5df2\u7ecf\u7ed3\u675f\u4e86,\u65e0\u9700\u67e5\u8be2\u7ed3\u679c");
                return;
            }
            final String queryFlow = flow;
            // setExtra stores the flow on the callback, so getExtra can check that it is still the
            // current round when the answer comes back.
            App.mContext.retrofit.create(DollService.class).reqGameResult(flow).enqueue(new Tcallback<BaseEntity<GameResultHttpInfo>>() {
                @Override
                public void onCallback(BaseEntity<GameResultHttpInfo> entity, int code) {
                    // A result of 0 or more means the server knows the outcome. A failed call or a
                    // negative result leads to a retry.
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
                            // Any positive result counts as a catch. Result 2 also sets
                            // tradingCatch to 1, which handleGameResult treats as caught as well.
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
                            // The IQ handler checks room, doll, flow and CATCHING status, so a
                            // result already shown from IM is dropped there.
                            WaWaFragment.this.onEventMainThread(iq);
                        }
                    } else {
                        // Code 1402 stops the retries and removes any query still queued.
                        if (entity != null && entity.code == 1402) {
                            handler.removeMessages(1000);
                            return;
                        }
                        // Retry a limited number of times
                        if (resultQueryCount++ < 20) {
                            // resultQueryCount is shared by every query in this fragment and is
                            // not reset here. Twenty tries 3 s apart span about one minute.
                            handler.sendEmptyMessageDelayed(1000, 3000L);
                        }
                    }
                }
            }.showToast(false).setExtra(flow));
        }
    }

    /**
     * Opens the flip-card award. fromTag is 1 without a goods issue id and 0 with one. The result
     * dialog gets 10 as its time left and reTry as its trading value.
     */
    private void openFlipCard(String goodsIssueId, int reTry) {
        int fromTag = TextUtils.isEmpty(goodsIssueId) ? 1 : 0;
        App.mContext.retrofit.create(DollService.class).reqOpenFlipCard(enterRoomInfo.roomInfo.dollId, goodsIssueId, fromTag).enqueue(new Tcallback<BaseEntity<FlipCardJCInfo>>() {
            @Override
            public void onCallback(BaseEntity<FlipCardJCInfo> entity, int id) {
                if (id <= 0) return;
                showFlipCardResultDialog(entity.data, 10, reTry);
            }
        });
    }

    /**
     * Shows the live-room compliance notice when its frequency says it is due, else starts the
     * game. The last shown time, in seconds, is stored per user and catchType. The first-visit
     * prompt stores it on OK, and the later picture notice stores it at once. An exception on the
     * way also starts the game.
     */
    private void checkComplianceDialog() {
        String lastTime = MMKV.defaultMMKV().decodeString(App.myAccount.data.userId + "liveRoom" + enterRoomInfo.roomInfo.catchType, "");
        EnterRoomInfo.ComplianceInfo complianceInfo = enterRoomInfo.roomInfo.complianceInfo;
        LogUtil.dx("\u5408\u89c4\u5f39\u7a97\u63d0\u9192\uff1alastTime = " + lastTime);
        try {
            if (complianceInfo != null && TransitionTime.needShowAct(lastTime, complianceInfo.frequency, 2)) {
                boolean isFirst = MMKV.defaultMMKV()
                        .decodeBool(App.myAccount.data.userId + "_first_liveRoom_" + enterRoomInfo.roomInfo.catchType, true);
                LogUtil.dx("\u5408\u89c4\u5f39\u7a97\u63d0\u9192\uff1a\u9996\u6b21 = " + isFirst);
                if (isFirst) {
                    LiveRoomPromptDialog dialog = LiveRoomPromptDialog.newInstance(enterRoomInfo.roomInfo);
                    dialog.setMyOnclickListener((source, code) -> onPromptDialogClick(source, code));
                    dialog.showAllowingLoss(getChildFragmentManager(), "");
                } else {
                    // On later visits a picture notice shows, and the time is recorded right away.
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

    /**
     * Set from the server's leftTime when a round is restored. The start reply uses it for the
     * timer and then resets it to 30000. A value of 30000 plays the ready-go sequence, and 0 means
     * no timer and an idle clamp.
     */
    private long countdownMillis = 30000;  //倒计时

    private View contentView;

    /**
     * Set to true when a hold dialog opens. The observer added in setupViews then shows the query
     * dialog once and removes itself.
     */
    private MutableLiveData<Boolean> queryResultLiveData = new MutableLiveData<>();

    /**
     * Replaced with a fresh count of 8 on each skin load, one count for each state drawable.
     */
    private CountDownLatch loadLatch = new CountDownLatch(8);

    /**
     * Queued by scheduleRestart with startGame's timeout. If the start reply has not put the game
     * in play by then, StartNew is sent once more.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (!gameState.isWholePlaying()) {
                resendStartGame();
            }
        }
    };

    /**
     * Builds the off-screen share card that shareScreenshot draws. It runs on a disk IO thread,
     * loads the avatar, QR code and room icon synchronously, and leaves the laid-out card in
     * contentView.
     */
    private Runnable diskTask = new Runnable() {
        @Override
        public void run() {
            if (getContext() == null) return;
            LayoutInflater inflater = LayoutInflater.from(WaWaFragment.this.getContext());
            contentView = inflater.inflate(R.layout.ou, (ViewGroup) WaWaFragment.this.getView(), false);

            // An exact screen width and an unspecified height let the card size its height to its
            // content.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(APPUtils.getWidth(WaWaFragment.this.getContext()), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(widthSpec, heightSpec);

            int width = contentView.getMeasuredWidth();
            int height = contentView.getMeasuredHeight();
            // Layout is needed so that draw() in shareScreenshot paints the children at their
            // places.
            contentView.layout(0, 0, width, height);

            // The MMKV key "ivt_qrcd" holds the QR code image path.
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
            // The share text uses whatever tvDollName holds, so without a record title it keeps
            // the layout's text.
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

    /**
     * Red-packet images keyed by full URL: bitmapCache holds the touched pictures and bitmapCacheB
     * the untouched ones. RedpackLoader fills them, RedPacketIq reads them, and onDestroy recycles
     * them.
     */
    private Map<String, Bitmap> bitmapCache = new HashMap<>();  //资源图片缓存对象
    private Map<String, Bitmap> bitmapCacheB = new HashMap<>();

    private boolean hasQueried = false;

    /**
     * Refreshes the audience every 60 s once setupViews has queued the first run. onDestroy stops
     * it by clearing delayHandler.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            requestAudienceList();
            delayHandler.postDelayed(this, 60 * 1000);
        }
    };
    private boolean isOnline = true;
    /**
     * Created on the thread that builds the fragment. onDestroy removes all of its callbacks.
     */
    private Handler delayHandler = new Handler();

    /**
     * Counts HTTP result retries over the fragment's life.
     */
    private int resultQueryCount = 0;

    private boolean openTimer = false;

    /**
     * 正常时 标题字高
     */
    private float normalTextSize = App.mContext.getResources().getDimension(R.dimen.uu);

    /**
     * Text size used while waiting for the catch result. normalTextSize is used for the countdown,
     * and setCatchingVisible switches between the two.
     */
    private float touchStartY = App.mContext.getResources().getDimension(R.dimen.tm);
    private String catchId;

    // 是否已展示过娃娃预览
    private boolean dialogAction;

    /**
     * The expand arrow shows only when the announcement wraps to three lines or more. showAnnounce
     * posts this after setText, so the line count has been measured.
     */
    private void refreshAnnounceLayout() {
        int lines = tvAnnounce.getTextView().getLineCount();
        if (lines <= 1) {
            hideViews(ivAddressButton, ivAddressPress);
        } else if (lines == 2) {
            hideViews(ivAddressButton, ivAddressPress);
        } else {
            showViews(ivAddressButton, ivAddressPress);
        }
        // The announcement bar stays hidden while a game is being played.
        setControlsEnabled(!gameState.isPlaying());
    }

    /**
     * Starts the ping loop unless message 2000 is already queued.
     */
    private void initListeners() {
        if (!handler.hasMessages(2000)) {
            handler.sendEmptyMessage(2000);
        }
    }

    /**
     * Sets the clock's range from callLimitTime and its start from callLeftTime; for example 60
     * and 45 start at 45 of 60 s. When it finishes, callLeftTime becomes 0.
     */
    private void startCountdown() {
        settleClock.setMax(roomInfo.callLimitTime);
        settleClock.setLeftSecs(roomInfo.callLeftTime);

        settleClock.setTimeFinishListener(() -> resetLeftTime());
        settleClock.start();
    }

    /**
     * The confirm button sends the chosen put-doll type and logs which dialog it came from.
     */
    private void onCallClick(int pos, String type, View v) {
        sendPutDoll(pos);
        LogService.writeLog(getContext(), "召唤" + type + "弹窗：点击召唤小哥哥");
    }

    /**
     * Stops the tip shake and sets the tip back upright.
     */
    private void cancelNewUserTipAnimation() {
        if (animations != null) {
            animations.cancel();
            animations = null;
        }
        if (ivNewUserTip != null) {
            ivNewUserTip.setRotation(0);
            ivNewUserTip.removeCallbacks(null);
        }
    }

    /**
     * Only chip rooms, catchType 7, ask for the chip count. A full set starts the repeating star
     * shake; otherwise the star stops and, after a tap that added a chip, one shake plays.
     */
    private void refreshChipCount(boolean clickAdd) {
        if (!(roomInfo.catchType == 7)) return;
        ((BaseActivity) activity).getApi().reqRoomChipCount(enterRoomInfo.roomInfo.dollId).enqueue(new Tcallback<BaseEntity<RoomChipInfo>>() {
            @Override
            public void onCallback(BaseEntity<RoomChipInfo> roomChipInfoBaseEntity, int status) {
                if (status > 0) {
                    showViews(clChip);

                    int count = roomChipInfoBaseEntity.data.getFragmentNum();
                    int total = roomChipInfoBaseEntity.data.getTotal();

                    tvChipCount.setText(String.format("%d/%d", count, total));

                    // For example, 5/5 starts the star, while 3/5 stops it.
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
        // while catching, sid1 otherwise. This method records the requested mode in isCatching.
        if (isCatching != catching) {
            isCatching = catching;
            livePlayer.stopPlay();
            livePlayer.startLivePlay(catching ? enterRoomInfo.roomInfo.gameSid : enterRoomInfo.roomInfo.sid1);
        }
    }

    /**
     * Runs once per fragment: the observer removes itself on the first true value, clears
     * shouldWait and shows the query dialog with no time.
     */
    private void onBajiQueryStateChanged(Boolean isQueried) {
        if (isQueried) {
            LogUtil.d("Query0");
            queryResultLiveData.removeObservers(this);
            bajiResultInfo.shouldWait = false;
            showBajiQueryDialog(-1);
        }
    }

    /**
     * Collects or uncollects the doll by sending the opposite of the current state. It does
     * nothing when collecting is not allowed or a request is already in flight.
     */
    private void toggleCollect() {
        if (roomInfo == null) return;
        if(!roomInfo.canCollect){
            ToastUtil.show("该娃娃暂不支持收藏");
            return;
        }
        if (collecting) {
            return;
        }
        collecting = true;
        final BaseActivity baseActivity = (BaseActivity) activity;
        // For example, a collected doll (before is 1) sends 0 to uncollect, and success sets
        // collectionDoll to false.
        final int before = roomInfo.collectionDoll ? 1 : 0;
        baseActivity.getApi().collect(roomInfo.dollId, 1 - before).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> jsonObjectBaseEntity, int id) {
                collecting = false;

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
        // Trial rooms only. A negative count is stored and shown as 0.
        if (roomInfo.dollType == 2) {
            roomInfo.trialLimitNum = Math.max(0, roomInfo.trialLimitNum);
            tvCatchCount.setText(String.format("限玩%d次", roomInfo.trialLimitNum));
        }
    }

    /**
     * 直播区相关布局更新
     */
    private void updateVideoLayoutForScreen() {
        // SMALL screens fill the height and use no ratio. Other screens use a 9:16 ratio and show
        // the bottom picture.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) txVideoView.getLayoutParams();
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

    /**
     * Only confirms the choice with a toast.
     */
    private static void onPickNowClick(View v) {
        com.talrera.compose.util.ToastUtil.show("选款成功，可前往我的娃娃列表查看");
    }

    /**
     * 处理风格样式
     *
     * @param checked 是否展示皮肤
     */
    private void applyThemeStyle(boolean checked) {
        // A theme counts only when checked is true and the room has one.
        boolean showTheme = checked && enterRoomInfo.roomInfo.liveThem != null;

        if (showTheme) {
            updateInfoTextStyles(enterRoomInfo.roomInfo.liveThem.bgColorBlack);
        } else {
            updateInfoTextStyles(true);
        }

        // Dark text with no shadow when the full-screen layout shows no theme or a
        // black-background theme. Otherwise the text is white, with shadows only outside the
        // full-screen layout.
        if (isFullScreenLayout && (!showTheme || enterRoomInfo.roomInfo.liveThem.bgColorBlack)) {

            llBack.setImageResource(R.drawable.ym);

            tvCount.setTextColor(0xFF353535);
            tvRoomNum.setTextColor(0xFF555555);
            tvDollName.setTextColor(0xFF353535);

            tvCount.setShadowLayer(0,0,0, Color.TRANSPARENT);
            tvRoomNum.setShadowLayer(0,0,0,Color.TRANSPARENT);
            tvDollName.setShadowLayer(0,0,0,Color.TRANSPARENT);



            // true asks for dark status-bar text to suit the light background.
            StatusBarUtil.setStatusBarTextColor(activity.getWindow(), true);
        } else {
            llBack.setImageResource(R.drawable.a4v);

            tvCount.setTextColor(Color.WHITE);
            tvRoomNum.setTextColor(Color.WHITE);
            tvDollName.setTextColor(Color.WHITE);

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
        // Mixed-doll rooms show the style guide at most once per day. Afterwards either the doll
        // preview or the entry dialog follows.
        if (roomInfo.isShowMixDollGuide()) {
            boolean hasShownGuide = true;
            long guideCD = MMKV.defaultMMKV().decodeLong("style_guide_time");

            // 0 means no time has been stored yet, so the guide shows.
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
                hasShownGuide = false;
            }

            if (hasShownGuide) {
                // 下次展示时间为次日零点
                final Calendar cal = Calendar.getInstance();
                // For example, a guide shown at 15:00 stores the next midnight, so it shows again
                // only after that. Milliseconds are kept from now, so the mark lies within one
                // second after midnight.
                cal.add(Calendar.DAY_OF_YEAR, 1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                MMKV.defaultMMKV().encode("style_guide_time", cal.getTimeInMillis());
            }
        }
        // The preview uses the cover, else the icon.
        String style = roomInfo.dollCover;
        if (TextUtils.isEmpty(style)) {
            style = roomInfo.icon;
        }
        // The preview is added once per fragment over the activity's content. Later calls, or a
        // doll without an image, go to the entry dialog instead.
        if (!dialogAction && !TextUtils.isEmpty(style) && this.activity != null) {
            ((BaseActivity) this.activity).getSupportFragmentManager()
                    .beginTransaction().add(android.R.id.content,
                            DollPreview.newInstance(roomInfo)).commitAllowingStateLoss();
            dialogAction = true;
        } else {
            showEnterDialog();
        }
    }

    /**
     * The negative button opens the style list for the current catch.
     */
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
        // Reloads room data and runs showEnterRoom again with it. Code 1317 is listed as ignored,
        // so this callback handles it itself: it shows the cannot-play dialog and posts MsgEvent
        // 2043.
        List<Integer> codeList = new ArrayList<>();
        codeList.add(1317);
        App.mContext.retrofit.create(DollService.class).reqEnterRoom(roomId,dollId).
                enqueue(new Tcallback<BaseEntity<EnterRoomInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<EnterRoomInfo> data, int id) {
                        if (id > 0) {
                            // Responses with videoType 1 or 2 are dropped and leave the current
                            // room data as it was.
                            if (data.data.roomInfo.videoType == 1
                                    || data.data.roomInfo.videoType == 2) {
                                return;
                            }

                            enterRoomInfo = data.data;
                            showEnterRoom();
                        } else {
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
        // Restores a round that was set to start on entry: it restarts the game with the user's
        // time left and logs type 24.
        EnterRoomInfo.RoomUser user = enterRoomInfo.user;
        cacheLogFlow = user.flow;
        startGame(user.leftTime);
        sendGameLog(24, "");
    }

    /**
     * 处理快充逻辑
     */
    private void checkQuickPay() {
        // Loads quick-pay prices, then offers the quick-charge dialog at most once a day per user,
        // and only when the balance is below the price and no game is on. Guests get neither
        // request.
        if (GuestHelper.isGuestMode()) {
            return;
        }
        App.mContext.retrofit.create(DollService.class).requestQuickPay(0).
                enqueue(new Tcallback<BaseEntity<QuickPayInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<QuickPayInfo> gameEntity, int id) {
                        if (id > 0) {
                            // The type-0 prices are kept in fastData for the recharge dialogs.
                            if (gameEntity.data.fastAmountPriceVo != null) {
                                fastData = gameEntity.data.fastAmountPriceVo;
                            }
                        }
                    }
                });
        // The flag key joins the user and today's date, so a new day allows the dialog again.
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
        // For example, balance 8 and price 10 go on, while 10 and 10 stop here.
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
                                    // The flag is cleared only when there are prices to show.
                                    MMKV.defaultMMKV().encode("wawa_show_quick_charge" + Account.curUid() + dateString, false);

                                    quickChargeFastData = gameEntity.data.fastAmountPriceVo;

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
        // Shows the skin loading animation either once, cancelled after 500 ms, or looping until
        // message 1040 from loadRoomTheme cancels it. Either end hides the frame. The start time
        // is kept for loadRoomTheme's minimum display time.
        enterRoomTime = SystemClock.elapsedRealtime();

        showViews(clSkinLoading);
        lottieSkin.setProgress(0);
        lottieSkin.setRepeatCount(singleMode ? 0 : -1);
        lottieSkin.playAnimation();
        if (singleMode) {
            handler.sendEmptyMessageDelayed(1040, 500);
        }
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

    /**
     * Gives up any kept machine before leaving.
     */
    private void onBackClick(View v) {
        requestGiveUp();
        activity.finish();
    }

    /**
     * Closes the hold dialog and the purchase dialog and forgets them.
     */
    private void dismissDialogs() {
        if (bajiDialog != null) {
            bajiDialog.close();
            bajiDialog = null;
        }

        if (showBoxBuyDialog != null) {
            showBoxBuyDialog.dismissAllowingStateLoss();
            showBoxBuyDialog = null;
        }
    }

    /**
     * Fills gameState.gameInfo for the new round and stores its flow key, which control, the
     * result query and the IQ checks read. roomInfo.dollId must be numeric.
     */
    private void setupGameInfo(String flow) {
        WaWaListInfo gameInfo = gameState.gameInfo;
        gameInfo.flow = cacheLogFlow = flow;
        gameInfo.roomId = roomInfo.roomId;
        gameInfo.dollId = Integer.parseInt(roomInfo.dollId);
        gameInfo.machineId = roomInfo.machineId;
        gameInfo.roomFirstCatchShareAwardNumber = roomInfo.roomFirstCatchShareAwardNumber;
        gameInfo.startTime = SystemClock.elapsedRealtime();
        gameState.setFlowKey(gameInfo, flow);
    }

    /**
     * Opens the recommended doll's room and asks it to start at once.
     */
    private void jumpToWaWaRoom(GameStartSendIq gameStartSendIq, GameStartQuery gameStartQuery, View v) {
        WaWaListInfo wawa = new WaWaListInfo();
        wawa.roomId = gameStartSendIq.roomid;
        wawa.dollId = Integer.parseInt(gameStartQuery.changeDollId);
        wawa.autoStart = true;
        WaWaLiveRoomActivity.start(activity, wawa);
    }

    /**
     * Forgets the hold order. onPopupClosed calls this when the query dialog closes.
     */
    private void resetBajiResult() {
        bajiResultInfo.bajiOrderId = null;
        bajiResultInfo.shouldWait = false;
        bajiResultInfo.needRectify = false;
        bajiQueryDialog = null;
    }

    private void stopChipStarAnimation() {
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

    /**
     * Returns the screen to idle: the start bar, IDLE status, the start image and a hidden
     * countdown.
     */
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
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private boolean isClampEnabled;  //是否是抓取机
    private MessageDialog confirmDialog2;
    /**
     * Set by MsgEvent 2103 while a success dialog is open. It blocks choosing a style again and is
     * cleared when a result dialog closes.
     */
    private boolean hasPendingDialogResult;


    //刷新房间主题逻辑
    private void loadRoomTheme(boolean isDefault, boolean resetPlayState) {
        // With a usable skin package, the theme images load and eight state drawables are built in
        // the background before showEnterRoom runs. Without one, default images apply and
        // showEnterRoom runs at once, unless a theme is configured and resetPlayState asks to
        // download it first.
        LiveThemeConfig con = LiveThemeConfig.getInstance().fillData(enterRoomInfo.roomInfo.liveThem);//赋值操作
        if (enterRoomInfo.roomInfo.liveThem != null) {//配置了皮肤包
            con.config(enterRoomInfo.roomInfo.liveThem.packetId);
        }

        //使用皮肤包
        if (con.canLoadResource()) {
            if (resetPlayState) {
                playSkinLoading(true);
            } else {
                // Keeps the loading on screen for at least 1200 ms: entering 400 ms ago means
                // cancel after 800 ms, and entering 1500 ms ago means cancel at once.
                long time = SystemClock.elapsedRealtime() - enterRoomTime;
                long delay = Math.max(1200L - time, 0L);
                handler.sendEmptyMessageDelayed(1040, delay);
            }

            applyThemeStyle(true);

            // The top theme images are used only in the full-screen layout.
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
            CountDownLatch latch = loadLatch = new CountDownLatch(8);
            for (int i = 0; i < 8; i++) {
                int index = i;
                AppExecutors.diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Indexes 1 and 2 keep their drawables in fields for setSubscribed. The
                        // other indexes set theirs on views through message 1030.
                        switch (index) {
                            case 0: buildStateDrawable(ivCollect, false, false, true, con.getCollect(), null, null, con.getHasCollect());break;
                            // Written on a disk IO thread. The countDown/await pair makes this
                            // value visible to the thread that returns from latch.await().
                            case 1: bottomDrawable = buildStateDrawable(null, true, false, false, con.getStartCatch(), con.getStartCatchClick(), null, null);break;
                            case 2: fullOrderDrawable = buildStateDrawable(null, true, false, false, con.getFullOrder(), con.getFullOrderClick(), null, null);break;
                            case 3: buildStateDrawable(ivUp, true, true, false, con.getUp(), con.getUpClick(), con.getUpDisabled(), null);break;
                            case 4: buildStateDrawable(ivBottom, true, true, false, con.getDown(), con.getDownClick(), con.getDownDisabled(), null);break;
                            case 5: buildStateDrawable(ivLeft, true, true, false, con.getLeft(), con.getLeftClick(), con.getLeftDisabled(), null);break;
                            case 6: buildStateDrawable(ivRight, true, true, false, con.getRight(), con.getRightClick(), con.getRightDisabled(), null);break;
                            case 7: buildStateDrawable(ivGo, true, true, false, con.getGo(), con.getGoClick(), con.getGoDisabled(), null);break;
                            default: break;

                        }
                        // Counted down even when images fail, since buildStateDrawable catches its
                        // own errors, so the wait below ends.
                        latch.countDown();
                    }
                });
            }

            // A background task waits until all eight tasks above have counted down, then posts
            // the entry animation to the main thread. latch holds a fresh count of exactly 8 for
            // this load, so the code below never runs before every drawable is built.
            AppExecutors.diskIO().execute(() -> {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    // Runs in finally, so the entry animation still plays when the wait is
                    // interrupted, unless the fragment has gone meanwhile.
                    AppExecutors.mainThread().execute(() -> {
                        if (isAdded()) showEnterRoom();//进入房间动效
                    });
                }
            });
        } else {
            applyThemeStyle(false);
            // Without a skin, the red-packet variants follow isRedPacketShown.
            bottomDrawable = App.mContext.getResources().getDrawable(isRedPacketShown ? R.drawable.g3 : R.drawable.g2);
            fullOrderDrawable = App.mContext.getResources().getDrawable(isRedPacketShown ? R.drawable.pv : R.drawable.pw);
            // isDefault also resets each themed image to its built-in one and hides the theme
            // backgrounds.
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
            // A configured theme that cannot load yet loops the loading animation and asks
            // LiveLoadService to fetch the package. An Integer event 2021 calls loadRoomTheme
            // again.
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

    /**
     * Starts a hold round only when no hold dialog is open: the record restarts with 1, the status
     * becomes BAJI and the purchase dialog opens with the time left.
     */
    private void beginBajiRound(long l) {
        if (bajiDialog == null) {
            MyContext.bajiRecord.clear();
            MyContext.bajiRecord.add(1);
            gameState.setStatus(GameState.GameStatus.BAJI);

            showBoxBuy(l);
        }
    }

    /**
     * Marks the activity to send its exit event, then leaves.
     */
    private void exitRoom(View view) {
        ((WaWaLiveRoomActivity) activity).needsExitEvent = true;
        activity.finish();
    }

    /**
     * Tells listeners the chat was closed, when the activity says so.
     */
    private void notifyChatClosed() {
        WaWaLiveRoomActivity waWaLiveRoomActivity = (WaWaLiveRoomActivity) activity;
        if (waWaLiveRoomActivity.isChatClose) {
            SoftBean softBean = new SoftBean(waWaLiveRoomActivity.isChatClose);
            EventBus.getDefault().post(softBean);
        }
    }

    /**
     * Enabled picks the normal or red-packet icon and colour; disabled uses the grey set.
     */
    private void updateInfoTextStyles(boolean enabled) {
        setStyledTextView(tvCredit, enabled ? (isRedPacketShown ? R.drawable.a55 : R.drawable.a56) : R.drawable.a54, enabled);
        setStyledTextView(tvTicket, enabled ? (isRedPacketShown ? R.drawable.a59 : R.drawable.a5_) : R.drawable.a58, enabled);
        setStyledTextView(tvYue, enabled ? (isRedPacketShown ? R.drawable.a52 : R.drawable.a53) : R.drawable.a51, enabled);
        setStyledTextView(tvYb, enabled ? (isRedPacketShown ? R.drawable.a5j : R.drawable.a5k) : R.drawable.a5i, enabled);
    }

    /**
     * Shows the start image when subscribed and the full-booking image otherwise. sendGameLogQuiet
     * sends no log: it calls updateStatus with status 0 (start text) or 3 (in-game text).
     */
    private void setSubscribed(boolean subscribed) {
        rlCatchDoll.setImageDrawable(subscribed ? bottomDrawable : fullOrderDrawable);
        sendGameLogQuiet("0", subscribed ? 0 : 3);
        applyButtonTextColor(ButtonPlayType.Play);
    }

    /**
     * Watchers see "?" for the current count and a half-full bar; for example, total 10 shows ?/10
     * with progress 5.
     */
    private void updateProgress() {
        if (roomInfo != null) {
            progressText.setText("?/" + roomInfo.totalTradingValue);
            baoClip.setProgress(roomInfo.totalTradingValue / 2);
        }
    }

    /**
     * Sends StartNew again with a new random id and drops any pending message 900.
     */
    private void resendStartGame() {
        LogService.writeLogx("开始时游戏超时,重发一次StartGame");
        handler.removeMessages(900);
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

    /**
     * Colours the start texts from the theme for the given button state. It needs a theme, a
     * loadable skin and a colour that contains '#'.
     */
    private void applyButtonTextColor(ButtonPlayType type) {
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

        if (LiveThemeConfig.getInstance().canLoadResource() && !TextUtils.isEmpty(color) && color.contains("#")) {
            tvCatchStatus.setTextColor(Color.parseColor(color));
            tvCatchCount.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Sends the hold-purchase step record for the current flow and then clears it. A record that
     * holds -2, -4, -5 or -6 first counts as a failed hold through onGameResult.
     */
    private void flushBajiRecord(int code) {
        if (MyContext.bajiRecord == null || MyContext.bajiRecord.isEmpty()) {
            return;
        }

        if (MyContext.bajiRecord.contains(-2)
                || MyContext.bajiRecord.contains(-4)
                || MyContext.bajiRecord.contains(-5)
                || MyContext.bajiRecord.contains(-6)) {
            onGameResult(false, 0, code);
        }

        // For example, the record [1, 2, -2] is sent as "1,2,-2".
        StringBuffer value = new StringBuffer();

        for (int i = 0; i < MyContext.bajiRecord.size(); i++) {
            value.append("" + MyContext.bajiRecord.get(i));
            if (i != MyContext.bajiRecord.size() - 1) {
                value.append(",");
            }
        }

        String valueStr = value.toString();

        String flowId = cacheLogFlow;

        // Without a flow nothing is sent, but the record is still cleared.
        if (!TextUtils.isEmpty(flowId)) {
            App.mContext.retrofit.create(DollService.class)
                    .sendHoldMachineLog(flowId, valueStr)
                    .enqueue(new Tcallback<BaseEntity<Data>>() {
                        @Override
                        public void onCallback(BaseEntity<Data> data, int code) {
                        }
                    }.acceptNullData(true));
        }

        MyContext.bajiRecord.clear();
    }

    /**
     * Chooses which theme text colour applyButtonTextColor uses.
     */
    public enum ButtonPlayType {
        Play,
        YuYue,
        CancelYuYue,
        YuYueMax
    }

    /**
     * Clears pending restart tasks and closes the ready dialog.
     */
    private void resetGame() {
        restartGameRunner.clear();
        updateGameReady(false, 0);
    }

    /**
     * A closed result dialog returns to IDLE and starts again with the dialog's button time, or
     * with 10 for other dialogs.
     */
    private void onResultDialogDismissed(DialogFragment dialog) {
        hasPendingDialogResult = false;
        gameState.setStatus(GameState.GameStatus.IDLE);
        if (dialog instanceof SuccessFailDialogFragment) {
            startGame(((SuccessFailDialogFragment) dialog).getButtonLeftTime());
        } else {
            startGame(10);
        }
    }

    /**
     * Hides the bubble once its animation reaches the end.
     */
    private void onQipaoAnimationUpdate(ValueAnimator animation) {
        if (animation.getAnimatedFraction() == 1) {
            hideViews(lottieQipao);
        }
    }

    /**
     * Dismisses the result dialogs. Listeners are removed first, so their dismiss callbacks do not
     * run. The flip-card and FanShang result dialogs keep their fields, which their own listeners
     * clear.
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

    /**
     * Sets the clamp directions and images from crawPosition, with null or negative counted as 0:
     * 0 gives right and up, 1 gives right and down, 2 gives left and up, and 3 gives left and
     * down.
     */
    private void updateClampBackgrounds() {
        if (!isClampEnabled) {
            return;
        }
        int coordinate = 0;
        if (roomInfo.crawPosition != null && roomInfo.crawPosition > 0) {
            coordinate = roomInfo.crawPosition;
        }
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

    /**
     * Keeps the egg carousel in step with play: it is removed while playing and rebuilt when the
     * room is idle and the carousel is missing.
     */
    private void resetRoomView() {
        if (!isAdded()) {
            return;
        }

        EggLoopFragment eggFragment = (EggLoopFragment) getChildFragmentManager().findFragmentByTag("egg");
        if (eggFragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (gameState.isWholePlaying()) {
                transaction.remove(eggFragment).commitAllowingStateLoss();
            }
        } else if (!gameState.isWholePlaying()) {
            updateEggLoop();
        }
    }

    /**
     * Sets the left icon and a colour: enabled uses the red-packet or normal colour, disabled uses
     * grey.
     */
    private void setStyledTextView(TextView textView, int iconResource, boolean enabled) {
        textView.setCompoundDrawablesWithIntrinsicBounds(App.mContext.getResources().getDrawable(iconResource), null, null, null);
        textView.setTextColor(enabled ? App.mContext.getResources().getColor(isRedPacketShown ? R.color.p_ : R.color.fa) : App.mContext.getResources().getColor(R.color.fb));
    }

    private void setDirectionEnabled(boolean enabled) {
        ivLeft.setEnabled(enabled);
        ivUp.setEnabled(enabled);
        ivRight.setEnabled(enabled);
        ivBottom.setEnabled(enabled);
    }

    private String animationText;
    private boolean stateFlag;

    /**
     * Asks the server to put dolls. Actions 1 and 2 end the offer and hide the clock, 3 restarts
     * the call clock, and 5 resets the call time and refreshes the settle button. Code 8007 also
     * ends the offer. The types come from showPutDollDialog.
     */
    private void sendPutDoll(int action) {
        BaseActivity baseActivity = (BaseActivity) activity;
        if(roomInfo != null) {
            baseActivity.getApi().reqPutDoll(roomInfo.dollId, roomInfo.roomId, action).enqueue(new Tcallback<BaseEntity<Object>>() {
                @Override
                public void onCallback(BaseEntity<Object> baseEntity, int code) {
                    if(code > 0) {
                        ToastUtil.show(baseEntity.msg);
                        if(action == 1 || action == 2) {
                            roomInfo.isPutDoll = 0;
                            hideViews(clockFrame);
                        }else if(action == 3) {
                            roomInfo.callLeftTime = roomInfo.callLimitTime;
                            startCountdown();
                        }else if(action == 5) {
                            roomInfo.callLeftTime = roomInfo.callLimitTime;
                            refreshWithFlags(true, false);
                        }
                    }else {
                        if (baseEntity.code == 8007) {
                            ToastUtil.show(baseEntity.msg);
                            roomInfo.isPutDoll = 0;
                            hideViews(clockFrame);
                        }
                    }
                }
            }.acceptNullData(true));
        }
    }

    /**
     * Builds a StateListDrawable from URLs, waiting on each Glide load, so it has to run off the
     * main thread. States go in as pressed, disabled, activated and then the empty default set
     * last, since the first matching state wins. A failed load leaves that state out. With a view,
     * the result is posted to it through message 1030.
     */
    private StateListDrawable buildStateDrawable(View v, boolean hasPress, boolean hasDisable, boolean hasReSelect,
                                                 String normal, String press, String disable, String reSelect) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (hasPress && !TextUtils.isEmpty(press)) {
            Future future = Glide.with(this).asDrawable().load(press).apply(
                    ImageUtil.glideOption2).submit();
            try {
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, (Drawable) future.get());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (hasDisable && !TextUtils.isEmpty(disable)) {
            Future future = Glide.with(this).asDrawable().load(disable).apply(
                    ImageUtil.glideOption2).submit();
            try {
                stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, (Drawable) future.get());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (hasReSelect && !TextUtils.isEmpty(reSelect)) {
            Future future = Glide.with(this).asDrawable().load(reSelect).apply(
                    ImageUtil.glideOption2).submit();
            try {
                stateListDrawable.addState(new int[]{android.R.attr.state_activated}, (Drawable) future.get());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        Future futureNormal = Glide.with(this).asDrawable().load(normal).apply(
                ImageUtil.glideOption2).submit();
        try {
            stateListDrawable.addState(new int[]{}, (Drawable) futureNormal.get());
        }catch (Exception e) {
            e.printStackTrace();
        }

        if (v != null) {
            Message message = Message.obtain();
            message.what = 1030;
            ThemeTempInfo themeTempInfo = new ThemeTempInfo();
            themeTempInfo.view = v;
            themeTempInfo.drawable = stateListDrawable;
            message.obj = themeTempInfo;
            handler.sendMessage(message);
        }

        return stateListDrawable;
    }

    /**
     * Shows the welfare ad while isShow is true and an ad exists, unless the user closed it: the
     * tag holds false after closing and true once shown.
     */
    private void setWatchMode(boolean isShow) {
        if(!isShow || adInfo == null) {
            hideViews(clWelfare);
        }else {
            Object tag = clWelfare.getTag();
            if(tag != null && tag instanceof Boolean) {
                if((Boolean) tag) {
                    showViews(clWelfare);
                }
            }else {
                showViews(clWelfare);
                clWelfare.setTag(true);
            }
        }
    }

    /**
     * Shows or hides the ready dialog tagged "ready" and starts or drops the restart task. The
     * task is handled even when the fragment is not added.
     */
    private void updateGameReady(boolean show, long leftTime) {
        if(show) {
            scheduleRestart(leftTime);
        }else {
            removeRestartTask();
        }

        if (!isAdded()) {
            return;
        }

        GameReadyDialog dialog = (GameReadyDialog) getChildFragmentManager().findFragmentByTag("ready");
        if(dialog == null) {
            if(show) {
                GameReadyDialog.newInstance().showAllowingLoss(getChildFragmentManager(), "ready");
            }
        }else {
            if(!show) {
                dialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Slides in a line about another user's result, picked by a random 1 to 3 index. A catch may
     * name the masked user, and a miss picks one of three stock lines. The line is kept in
     * animationText or coverUrl.
     */
    private void showAnimationText(boolean isLearn, String catchType, String nick) {
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.ab);
        int index = new Random().nextInt(3) + 1;
        boolean exists = false;
        if (!TextUtils.isEmpty(catchType)) {
            catchType = NickUtils.hideUserNick(nick, catchType);
            exists = true;
        }

        if (isLearn) {
            switch (index) {
                case 1:
                    animationText = App.mContext.getString(R.string.co);
                    break;
                case 2:
                    animationText = exists
                            ? App.mContext.getString(R.string.cp, catchType) : App.mContext.getString(R.string.co);
                    break;
                case 3:
                    animationText = exists
                            ? App.mContext.getString(R.string.cq, catchType) : App.mContext.getString(R.string.co);
                    break;
            }
            tvAnimation.setText(animationText);
        } else {
            switch (index) {
                case 1:
                    coverUrl = App.mContext.getString(R.string.cl);
                    break;
                case 2:
                    coverUrl = App.mContext.getString(R.string.cm);
                    break;
                case 3:
                    coverUrl = App.mContext.getString(R.string.cn);
                    break;
            }
            tvAnimation.setText(coverUrl);
        }
        tvAnimation.startAnimation(anim);
    }

    /**
     * Opens the hold purchase dialog once: it records step 2, sets a restore time when positive
     * and marks an already paid order. Setting the live data shows the query dialog. If the dialog
     * is already open, the next query is not skipped.
     */
    private void showBoxBuy(long leftTime) {
        if(showBoxBuyDialog == null) {
            MyContext.bajiRecord.add(2);
            showBoxBuyDialog = ShowBoxBuyDialog.newInstance(purchaseList, false, enterRoomInfo.roomInfo.machineId);
            if(leftTime > 0) showBoxBuyDialog.setRestoreTime(leftTime);
            showBoxBuyDialog.setOrderSuccess(!TextUtils.isEmpty(bajiResultInfo.bajiOrderId))
                    .setOnDismissListening(dialog -> clearShowBoxBuyDialog(dialog)).showAllowingLoss(getChildFragmentManager(), "showbox");

            queryResultLiveData.setValue(true);
        } else {
            bajiResultInfo.shouldWait = false;
        }
    }

    /**
     * Starts a game only from IDLE, with a 10 s timeout, and ignores taps within 500 ms. While the
     * game is locked it only re-enables paging and shows a toast.
     */
    private void tryStartGame() {
        if(isGameLocked) {
            setViewPagerEnabled(true);
            ToastUtil.show(App.mContext.getString(R.string.jh));
        } else {
            if(!NoFastClickUtils.isFastClickNoDelay(500)) {
                if(gameState.isIdle()) {
                    startGame(10);
                    APPUtils.reportEvent("room_play");
                }else {
                    ToastUtil.show("对方下机后才可以上机哦~");
                }
            }
        }
    }

    /**
     * Runs on a disk IO thread because it reads the Room database. A guide already shown loads the
     * theme on the main thread. Otherwise one guide dialog opens, or the theme loads, and the
     * guide is marked shown.
     */
    private void showGuide() {
        PlayGuide playGuide = AppDatabase.getInstance(App.mContext).playGuideDao().getUserPlayRoom(Account.curUid(), playType.playTypeId);
        if(playGuide != null && playGuide.playShow != 0) {
            AppExecutors.mainThread().execute(this::resumeRefresh);
        }else {
            if(playType != null && !TextUtils.isEmpty(playType.bigGuideImg) && !TextUtils.isEmpty(playType.smallGuideImg)) {
                PlayRoomGuideDialog.newInstance(playType).showAllowingLoss(getChildFragmentManager(), null);
            } else if("clamp".equals(enterRoomInfo.roomInfo.machineType)) {
                ClampGuideFrag.newInstance().showAllowingLoss(getChildFragmentManager(), null);
            } else {
                AppExecutors.mainThread().execute(this::retryRefresh);
            }
            savePlayGuide(playGuide);
        }
    }

    /**
     * Shows the hold outcome. A win sets BAJIRESULT and opens the success dialog with its time. A
     * loss, unless a start was just clicked, logs 25, adds -5 to the record when -4 is absent and,
     * for a status other than -1, offers invite or buy.
     */
    private void onGameResult(boolean isWin, int bajiOrderStauts, int secondPerQuery) {
        dismissDialogs();
        if (bajiQueryDialog != null) {
            bajiQueryDialog.dismissAllowingStateLoss();
        }

        bajiResultInfo.tempOrderId.clear();

        if (isWin) {
            gameState.setStatus(GameState.GameStatus.BAJIRESULT);
            if (smallBajiDialog !=null ) {
                smallBajiDialog.dismissAllowingStateLoss();
            }
            sendGameLog(24, "");
            if (successDialog == null) {
                successDialog = SuccessFailDialogFragment.newInstance(6, (ITwoBtnClick2Listener) this);
                successDialog.setLeftTime(secondPerQuery);
                successDialog.setHeadTitle(App.mContext.getString(R.string.mo));
                successDialog.showAllowingLoss(getChildFragmentManager(), "success");
            }

        } else {
            if (gameState.isClickStarting()) {
                return;
            }

            sendGameLog(25, "");
            if (!MyContext.bajiRecord.contains(-4) ) {
                MyContext.bajiRecord.add(-5);
            }
            if (bajiOrderStauts != -1) {
                if (smallBajiDialog != null && smallBajiDialog.isCuChongBaji()) {
                    return;
                }
                String title = App.mContext.getString(R.string.by);
                MessageDialog dialog = MessageDialog.newInstance();
                dialog.setType(MessageDialog.MessageType.BAJI_OVER_TIME)
                        .setTitle(title)
                        .setImageSrc(R.drawable.ap)
                        .setMsg("充足乐币，快人一步")
                        .setButton("邀请好友", "购买乐币")
                        .setNegativeListener(v -> openInviteWebView(v))
                        .setOnClickListener(this::openBuyCoin);

                if (Account.isHwPackage())
                    dialog.singleButton();

                dialog.showAllowingLoss(getChildFragmentManager(), "");
            }
        }
    }

    /**
     * Shakes the chip counter for 800 ms and queues another shake 2 s later through message 10001
     * while bounceCount stays at 2 or less. The first run gives three shakes; later calls give one
     * each.
     */
    private void playChipShake() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                clChip, View.ROTATION,
                0, 25, -25, 15, -10, 0
        );
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                bounceCount++;
                if(bounceCount > 2) {
                    return;
                }
                handler.sendEmptyMessageDelayed(10001, 2 * 1000);
            }
        });
        objectAnimator.setDuration(800);
        objectAnimator.start();
    }

    /**
     * Sets the start button texts for a status: 0 start, 1 booked, 2 the other booking text,
     * anything else in game. The new-user tip shows for new users in ordinary rooms or on a first
     * flip-card visit; a game start clears both flags.
     */
    private void updateStatus(String trialTime, int status, boolean isSleepMode) {
        if (!isSleepMode) {
            if (status == 0) {
                boolean isOpen = MMKV.defaultMMKV().decodeBool("new_user_is_has_start_game" + (Account.curUid()), true);
                boolean isFlip = MMKV.defaultMMKV().decodeBool("first_enter_flip" + (Account.curUid()), true);
                tvCatchStatus.setText(App.mContext.getString(R.string.o2));
                if (enterRoomInfo.roomInfo.catchType == 8) {
                    if (isFlip) {
                        showViews(ivNewUserTip);
                        ivNewUserTip.setImageResource(R.drawable.mt);
                    }
                } else {
                    if (APPUtils.isNewUser() && isOpen) {
                        showViews(ivNewUserTip);
                        tvCatchStatus.setText("抢先玩");
                        ivNewUserTip.setImageResource(R.drawable.q7);
                    }
                }
                if (ivNewUserTip.getVisibility() == View.VISIBLE) {
                    animateNewUserTip();
                }
            } else if (status == 1) {
                boolean isGuarantee = refreshCatchStatus();
                // A positive trial time is appended to the booked text.
                if (!TextUtils.isEmpty(trialTime) && Integer.parseInt(trialTime) > 0) {
                    trialTime = App.mContext.getString(isGuarantee ? R.string.oy : R.string.o7) + App.mContext.getString(R.string.o5, trialTime);
                    tvCatchStatus.setText(trialTime);
                }
            } else if (status == 2) {
                tvCatchStatus.setText(App.mContext.getString(R.string.o1));
                if (!TextUtils.isEmpty(trialTime) && Integer.parseInt(trialTime) > 0) {
                    tvCatchStatus.setText(App.mContext.getString(R.string.o1) + App.mContext.getString(R.string.o5, trialTime));
                }
            } else {
                tvCatchStatus.setText("游戏中");
            }
        }

        // The price line uses the VIP price when it applies, followed by the coin unit.
        tvCatchCount.setText(App.mContext.getString(R.string.o4, getDisplayPrice(), getCoinUnit()));

        updateTrialLimitText();
    }

    /**
     * Shakes, keeps the star playing, and shakes again every 2 s through message 10000 until
     * stopChipStarAnimation removes it.
     */
    private void playChipShakeWithStar() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                clChip, View.ROTATION,
                0, 25, -25, 15, -10, 0
        );
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(!lottieChipStar.isAnimating()) {
                    lottieChipStar.playAnimation();
                }

                handler.sendEmptyMessageDelayed(10000, 2*1000);
            }
        });
        objectAnimator.setDuration(800);
        objectAnimator.start();
    }

    /**
     * Shows how many styles the room has. catchType 4 and 3 also relabel the detail tag.
     */
    private void updateStyleCount() {
        if(stStyleCount != null) {
            showViews(stStyleCount);
            stStyleCount.setText(roomInfo.mixDollNum + "款");
            if(roomInfo.catchType == 4) {
                tvDetail.setText("选款机");
            }else if(roomInfo.catchType == 3) {
                tvDetail.setText("礼盒机");
            }
        }
    }

    /**
     * Only NORMAL rooms page. Disabling also jumps back to the first page.
     */
    private void setViewPagerEnabled(boolean isEnabled) {
        if(gameState.roomType != GameState.RoomType.NORMAL) {
            return;
        }

        WaWaLiveRoomActivity activity = (WaWaLiveRoomActivity) this.activity;
        if(activity != null) {
            if(!isEnabled && activity.viewPager.getCurrentItem() != 0) {
                activity.viewPager.setCurrentItem(0);
            }
            activity.viewPager.setUserInputEnabled(isEnabled);
        }
    }

    /**
     * Restarts the hold record with 1 on every call, but opens the hold dialog only when none is
     * open.
     */
    private void showBajiDialog(int secondPerQuery) {
        MyContext.bajiRecord.clear();
        MyContext.bajiRecord.add(1);
        if (bajiDialog == null) {
            gameState.setStatus(GameState.GameStatus.BAJI);
            bajiDialog = SuccessFailDialogFragment.newInstance(5, (ITwoBtnClick2Listener) this);
            bajiDialog.setLeftTime(secondPerQuery);
            bajiDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * Replaces the egg carousel with the current list, or removes it when the list is empty.
     */
    private void updateEggLoop() {
        if (!isAdded()) {
            return;
        }

        if(eggList == null || eggList.isEmpty()) {
            EggLoopFragment eggLoopFragment = (EggLoopFragment) getChildFragmentManager().findFragmentByTag("egg");
            if(eggLoopFragment != null) {
                getChildFragmentManager().beginTransaction().remove(eggLoopFragment).commitAllowingStateLoss();
            }
        }else {
            EggLoopFragment eggLoopFragment = EggLoopFragment.newInstance(eggList);
            getChildFragmentManager().beginTransaction().replace(R.id.o8, eggLoopFragment, "egg").commitAllowingStateLoss();
        }
    }

    /**
     * Coin type 0 gives the first unit label and any other type the second. No room data gives the
     * first.
     */
    private String getCoinUnit() {
        if(roomInfo == null) {
            return "乐";
        }
        return roomInfo.coinType == 0 ? "乐" : "银";
    }

    /**
     * Builds the fail dialog once, playing the fail sound then, and shows it on every call.
     */
    private void showFailDialog(GameResultIq iq) {
        if (failDialog == null) {
            failDialog = SuccessFailDialogFragment.newInstance(1, (ITwoBtnClick2Listener) WaWaFragment.this);
            failDialog.setDollImage(enterRoomInfo.roomInfo.icon);
            failDialog.setLeftTime(iq.hit.leftTime);
            failDialog.setFanShang(TextUtils.equals(iq.hit.catchType, "6"));
            failDialog.setCurCatchCount(iq.guaranteeCatch.currentTradingValue);
            failDialog.setTotalCatchCount(iq.guaranteeCatch.totalTradingValue);

            playEffectSound(3);
        }
        failDialog.showAllowingLoss(getChildFragmentManager(), "fail");
    }

    /**
     * OK stores the show time in seconds under the key checkComplianceDialog reads, then starts
     * the game.
     */
    private void onConfirmChoice(Object tag, CompatDialogK.ChooseCode code) {
        if (code == CompatDialogK.ChooseCode.OK) {
            MMKV.defaultMMKV().encode(
                    App.myAccount.data.userId + "liveRoom" + enterRoomInfo.roomInfo.catchType,
                    "" + System.currentTimeMillis() / 1000);
            tryStartGame();
            playEffectSound(0);
        }
    }

    /**
     * Builds a signed share link: the query string is hashed with ALMd5 together with a fixed
     * suffix, and the hash is appended as sign.
     */
    private void shareWebLink() {
        WebShareParam weChatShareParam = new WebShareParam();
        weChatShareParam.setTitle("大神抓到娃娃，送红包了");
        weChatShareParam.setContent("点击链接，最大可领100乐币，手快有，手慢无~");

        StringBuilder stringBuilder = new StringBuilder();
        String str = stringBuilder.append("share_username=").append(App.myAccount.data.userId)
                .append("&doll_id=").append(enterRoomInfo.roomInfo.dollId)
                .append("&game_record_id=").append(cacheLogFlow)
                .append("&share_time=").append(System.currentTimeMillis() / 1000)
                .append("&from_type=android").toString();

        final String des = ALMd5.encode(str + "<SIGN_SALT>");
        weChatShareParam.setLinkurl(AppConfig.FRIST_CATCH_URL + str + "&sign=" + des);
        ArrayList<String> shareList = new ArrayList<>();
        shareList.add("weixin_friend");
        shareList.add("weixin");
        weChatShareParam.setSharelist(shareList);
        weChatShareParam.setSpecialType(true);

        ShareDialog.newInstance(activity, weChatShareParam, true)
                .setDollId(String.valueOf(enterRoomInfo.roomInfo.dollId))
                .showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * 预加载红包图片
     */
    final void preloadRedpackImages() {
        // Warms the image cache for configured red packets. Open images load with no listener;
        // touched and untouched images load into the two maps through RedpackLoader unless they
        // are already there.
        if (APPUtils.isListEmpty(MyContext.redpackConfig.redPackageList)) {
            return;
        }
        for (RedPacketConfig.Bean bean : MyContext.redpackConfig.redPackageList) {
            RedpackLoader loader = new RedpackLoader(true);
            RedpackLoader loader1 = new RedpackLoader(false);
            ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(bean.catch_img), null);
            ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(bean.open_img_coin), null);
            ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(bean.open_img_express), null);
            ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(bean.open_img_charge), null);
            ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(bean.open_img_vip), null);
            ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(bean.open_img_unreward), null);

            if (!TextUtils.isEmpty(bean.red_img_touch)) {
                // Image lists are comma separated; for example, "a.png,b.png" loads two images.
                String[] imgsUrl = bean.red_img_touch.split(",");
                for (String urls : imgsUrl) {
                    if (bitmapCache.get(APPUtils.getImgUrl(urls)) == null) {
                        ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(urls), loader);
                    }
                }
            }

            if (!TextUtils.isEmpty(bean.red_img_untouch)) {
                String[] imgsUrl = bean.red_img_untouch.split(",");
                for (String urls : imgsUrl) {
                    if (bitmapCacheB.get(APPUtils.getImgUrl(urls)) == null) {
                        ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(urls), loader1);
                    }
                }
            }

        }
    }

    private NoviceHoldMachine smallBajiResponse;

    /**
     * With showRePay, logs type 28, releases the kept machine and then offers recharge.
     */
    private void quitGame(boolean showRePay) {
        if (showRePay) {
            sendGameLog(28, "");
        }
        giveUpKeep();
        if (showRePay) {
            showRechargeDialog2();
        }
    }

    /**
     * Shown once per fragment, since confirmDialog is not cleared in this class. Its button leaves
     * the room.
     */
    private void showSoldOutDialog() {
        if (confirmDialog == null) {
            confirmDialog = MessageDialog.newInstance();
            confirmDialog.setTitle("\u5f53\u524d\u5546\u54c1\u5df2\u552e\u7f44\uff0c\u8bf7\u9000\u51fa\u623f\u95f4\u91cd\u65b0\u9009\u62e9~").singleButton().setButton("", "\u77e5\u9053\u4e86").hideClose().setOnClickListener(this::exitRoom).showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * The VIP price applies only when it is positive, below the normal price, and the user has a
     * discount: price 10, VIP 8 and discount 1 give "8", while VIP 12 gives "10".
     */
    private String getDisplayPrice() {
        EnterRoomInfo.RoomInfo roomInfo = this.roomInfo;
        if (roomInfo == null) {
            return "";
        }
        int i, vip = roomInfo.vipPrice;
        if (vip > 0 && vip < Integer.parseInt(roomInfo.price) && enterRoomInfo.user != null && enterRoomInfo.user.vipDiscount > 0) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            return roomInfo.vipPrice + "";
        } else {
            return roomInfo.price;
        }
    }

    /**
     * Releases the kept machine; the answer is ignored.
     */
    private void requestGiveUp() {
        App.mContext.retrofit.create(DollService.class).giveUp(roomInfo.machineId).enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {

            @Override
            public void onCallback(BaseEntity<GiveUpKeepEntity> response, int code) {

            }
        }.acceptNullData(true).showToast(false));
    }

    /**
     * Selected expands the announcement, and unselected folds it.
     */
    private void toggleAnnounce() {
        if (ivAddressButton.isSelected()) {
            tvAnnounce.expand();
        } else {
            tvAnnounce.retract();
        }

    }

    private void onControlClick(View view) {
        tryStartGame();
        playEffectSound(0);
    }

    /**
     * A missing or non-positive time counts as 60 s.
     */
    private void requestSmallBaji(long leftTime) {
        long myLeftTime = leftTime;
        if (myLeftTime <= 0) {
            myLeftTime = 60;
        }
        final long finalLeftTime = myLeftTime;
        App.mContext.retrofit.create(DollService.class).reqSmallBaji().enqueue(new Tcallback<BaseEntity<NoviceHoldMachine>>() {
            @Override
            public void onCallback(BaseEntity<NoviceHoldMachine> response, int code) {
                if (code > 0) {
                    noviceMachine = smallBajiResponse = response.data;
                    showSmallBajiDialog(finalLeftTime);
                }
            }
        }.acceptNullData(true));
    }

    /**
     * 打印当前网络类型、延迟和质量
     */
    private void logNetworkQuality(TRTCStatistics statistics) {
        // Grades the round-trip time into three bands: 0 to 100 ms, 101 to 300 ms, and anything
        // else, negative values included.
        int rtt = statistics.getRtt();
        String quality;
        if (rtt >= 0 && rtt <= 100) {
            quality = "\u7eff\u8272";
        } else if (rtt > 100 && rtt <= 300) {
            quality = "\u9ec4\u8272";
        } else {
            quality = "\u7ea2\u8272";
        }
        LogUtil.dx(String.format("\u5f53\u524d\u7f51\u7edc\u4e3a%s\uff0c\u7f51\u7edc\u5ef6\u8fdf\u4e3a%dms\uff0c\u7f51\u7edc\u8d28\u91cf\u4e3a%s",
                statistics.getNetType(), rtt, quality));
    }

    /**
     * Plays one of three asset tracks chosen at random, at 30% volume once prepared. When a track
     * ends, the player is released and another random track starts, so music loops until
     * handleMusicRelease or updateBgMusic stops it.
     */
    private void playRandomBgm() {
        Random rand = new Random();
        int randomIndex = rand.nextInt(3);
        if (bgmPlayer == null) bgmPlayer = new MediaPlayer();
        AssetFileDescriptor fd = null;
        try {
            fd = App.mContext.getResources().getAssets().openFd(bgmFiles[randomIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bgmPlayer != null) {
            bgmPlayer.reset();
        }
        try {
            bgmPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            bgmPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            bgmPlayer.setOnPreparedListener(
                    new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            bgmPlayer.start();
                            bgmPlayer.setVolume(0.3F, 0.3F);
                        }
                    });
            bgmPlayer.prepareAsync();
            bgmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    bgmPlayer.stop();
                    bgmPlayer.release();
                    bgmPlayer = null;
                    playRandomBgm();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the machine and shows the offline dialog, whose buttons leave the room.
     */
    private void exitGame() {
        requestGiveUp();
        showOfflineDialog();
    }

    /**
     * Opens the flip-card dialog once; its dismiss listener clears the field.
     */
    private void showFlipCardDialog(int leftTime, int trading) {
        if (flipCardDialog == null) {
            flipCardDialog = FlipCardDialog.newInstance(enterRoomInfo.roomInfo, leftTime, trading);
            flipCardDialog.setOnDismissListening(di -> clearFlipCardDialog(di));
            flipCardDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * 反赏对话框
     *
     * @param leftTime
     */
    private void showFanShangDialog(int leftTime, int trading) {
        // Opens once; its dismiss listener clears the field so the next catch can open it again.
        if (fanShangCatchDialog == null) {
            fanShangCatchDialog = FanShangCatchDialog.newInstance(enterRoomInfo.roomInfo);
            fanShangCatchDialog.setLeftTime(leftTime);
            fanShangCatchDialog.setTradingCatch(trading);
            fanShangCatchDialog.setOnDismissListening(di -> clearFanShangCatchDialog(di));
            fanShangCatchDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * Offers quick recharge when prices are loaded, else the invite variant of the
     * insufficient-balance dialog with the room's share count.
     */
    private void showRechargeDialog() {
        if (fastData != null && fastData.amountPrice != null && !fastData.amountPrice.isEmpty()) {
            if (quickRechargeDialog == null) {
                quickRechargeDialog = QuickRechargeDialog.newInstance(fastData);
                quickRechargeDialog.setOnCloseListener(() -> clearQuickRechargeDialog());
                quickRechargeDialog.showAllowingLoss(getChildFragmentManager(), null);
            }
        } else {
            BalanceInsufficientInviteDialog insufficientDialog = BalanceInsufficientInviteDialog.newInstance(0);
            if (roomInfo != null) {
                insufficientDialog.setSumTotal(roomInfo.shareNumber);
            }
            insufficientDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * 展示抓取结果
     *
     * @param isBlindBox 是否是盲盒
     */
    private void showCatchResult(boolean isBlindBox, boolean caught, final GameResultIq iq) {
        // A catch picks the success dialog type: 7 for a mixed room without auto select, 4 for the
        // room's first catch, 3 for a guarantee catch, else 0.
        if (caught) {
            if (TextUtils.isEmpty(chipImgUrl)) {
                chipImg.setImageResource(com.talrera.wawaji.R.drawable.o7);
            } else {
                ImageUtil.loadInto(WaWaFragment.this, chipImgUrl, chipImg);
            }
            int type = 0;
            if (roomInfo.isMix == 1 && roomInfo.roomAutoSelect == 0) {
                type = 7;
            } else if (TextUtils.equals(iq.hit.roomFirstCaught, "1")) {
                type = 4;
            } else if (iq.guaranteeCatch.tradingCatch == 1) {
                type = 3;
            }
            String content;
            // Blind boxes use their own dialog, built once and shown again with the new time.
            if (isBlindBox) {
                if (blindBoxDialog == null) {
                    blindBoxDialog = BlindBoxDialog.newInstance(iq, false, new ITwoBtnClick2Listener() {
                        @Override
                        public void onClickLeftBtn(int code, DialogFragment dialogFragment) {
                            WaWaFragment.this.onClickLeftBtn(code, dialogFragment);
                        }

                        @Override
                        public void onClickRightBtn(int code, DialogFragment dialogFragment) {
                            WaWaFragment.this.onClickRightBtn(code, dialogFragment);
                        }
                    });
                    playEffectSound(4);
                }
                blindBoxDialog.setCountTime(iq.hit.leftTime);
                blindBoxDialog.showAllowingLoss(getChildFragmentManager(), null);
            } else {
                if (successDialog == null) {
                    successDialog = SuccessFailDialogFragment.newInstance(type, (ITwoBtnClick2Listener) WaWaFragment.this);
                    successDialog.setPostage(iq.hit.postage);
                    successDialog.setShowEgg(iq.hit.hasEgg > 0);
                    successDialog.setDollImage(enterRoomInfo.roomInfo.icon);
                    successDialog.setDollName(enterRoomInfo.roomInfo.name);
                    successDialog.setEggImg(iq.hit.eggIcon);
                    successDialog.setIsTrial(roomInfo.dollType == 2);
                    successDialog.setLeftTime(iq.hit.leftTime);
                    successDialog.setCloseCode(iq.hit.closeCode);
                    successDialog.setCatchType(iq.hit.catchType);
                    // Replaces the icon set above with chipImgUrl.
                    successDialog.setDollImage(chipImgUrl);
                    successDialog.setFanShang(TextUtils.equals(iq.hit.catchType, "6"));
                    successDialog.setTradingCatch(iq.guaranteeCatch.tradingCatch);
                    // A first catch sets isFirstCatch, which makes a later share report type 8,
                    // and shows the share reward when one is configured.
                    if (type == 4) {
                        isFirstCatch = true;
                        int shareAward = roomInfo.roomFirstCatchShareAwardNumber;
                        if (shareAward > 0) {
                            content = String.format("\u70ab\u8000\u6218\u7ee9\uff0c\u7acb\u5f97%d\u4e50\u5e01", shareAward);
                        } else {
                            content = "\u70ab\u8000\u6218\u7ee9\uff0c\u5f00\u5b9d\u7bb1";
                        }
                        successDialog.setFirstCatchContent(content);
                    } else {
                        isFirstCatch = false;
                    }
                    //音效
                    playEffectSound(4);
                }
                successDialog.showAllowingLoss(getChildFragmentManager(), "success");
            }
        } else {
            // A miss shows the fail dialog while the machine is down. Otherwise code 536 opens the
            // hold dialog, 546 requests the small hold offer, and other codes show the fail
            // dialog.
            if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
                showFailDialog(iq);
            } else {
                GameResultIq.Hit hit = iq.hit;
                switch (hit.resultCode) {
                    case 536:
                        showBajiDialog(hit.leftTime);
                        break;
                    case 546:
                        requestSmallBaji(hit.leftTime);
                        break;
                    default:
                        showFailDialog(iq);
                        break;
                }
            }
        }
    }

    /**
     * Restores a hold from entry data. With no order, or more than 30 s left, the purchase dialog
     * opens and the next query is skipped; the time shrinks by 30 s only when an order exists.
     * Otherwise the query dialog opens with the time left.
     */
    private void handleBajiOrder(int catchType, String bajiOrderId, long duration) {
        boolean addBajiAgain = false;
        boolean isDataEmpty = TextUtils.isEmpty(bajiOrderId);
        bajiResultInfo.bajiOrderId = bajiOrderId;
        if (!TextUtils.isEmpty(bajiOrderId)) {
            bajiResultInfo.tempOrderId = new LinkedHashSet<>(Arrays.asList(bajiOrderId.split(",")));
        }
        // For example, order "a,b" with 45 s opens the dialog for 15 s, while 20 s shows the query
        // for 20 s.
        if (isDataEmpty || duration > 30) {
            bajiResultInfo.shouldWait = true;
            addBajiAgain = true;
            if (!isDataEmpty) {
                duration -= 30;
            }
            if (catchType == 536) {
                beginBajiRound(duration);
            } else {
                requestSmallBaji(duration);
            }
        }
        if (!addBajiAgain) {
            //查询订单
            showBajiQueryDialog(duration);
        }
    }

    /**
     * 处理游戏结果
     *
     * @param caught 是否被抓取到了
     * @param iq     抓取结果
     */
    private void handleGameResult(boolean caught, final GameResultIq iq) {
        // Shows the player's own result. It closes the put-doll dialog, picks the dialog for the
        // catch type, brings the start bar back after 500 ms and reports the event.
        String param = "\u4e3b\u52a8\u6293";
        int trading = iq.guaranteeCatch.tradingCatch;
        if (trading == 1) {
            param = "\u4fdd\u5939";
        } else if (trading == 2) {
            param = "\u4fdd\u5e95";
        }
        if (messageDialog != null) messageDialog.dismissAllowingStateLoss();
        setRoomLoading(false);
        notifyChatClosed();
        // A guarantee catch counts as caught whatever the hit flag says.
        if (iq.guaranteeCatch.tradingCatch == 1) {
            caught = true;
        }
        if (caught) {
            this.caught = true;
            EvaluateDialog.hasCatched = true;
            if (iq.hit.hasEgg > 0) {
                requestEggInfo(false);
            }
            // Catch types: 2 uses the red-packet dialog, 3 a blind box, 6 and 8 card rounds, and
            // the others the usual success dialog.
            int catchType = iq.hit.getCatchType();
            switch (catchType) {
                case 2:
                    // 红包特殊处理
                    SuccessFailDialogByRedPacket des = new SuccessFailDialogByRedPacket(activity, 0, WaWaFragment.this);
                    des.setDollImage(enterRoomInfo.roomInfo.icon);
                    des.setMoney(roomInfo.hitAward + "");
                    des.show();
                    playEffectSound(4);
                    break;
                case 3:
                    showCatchResult(true, true, iq);
                    break;
                case 6:
                case 8:
                    int leftTime = iq.leftTime;
                    // Stage 0 means the card round is not opened yet. With 12 s left, 12 - 10 = 2
                    // is below 3, so the award opens at once. With 40 s left the dialog gets
                    // min(30, 15) = 15 s. A time of 0 or less is passed on unchanged.
                    if (iq.stage == 0) {
                        if (leftTime > 0) {
                            if ((((leftTime - 10) < 3))) {
                                if (catchType == 8) {
                                    openFlipCardAward(null, iq.guaranteeCatch.tradingCatch);
                                } else {
                                    requestOpenLottery(iq.guaranteeCatch.tradingCatch);
                                }
                                return;
                            } else {
                                leftTime -= 10;
                            }
                            leftTime = Math.min(leftTime, 15);
                        }
                        if (flipCardDialog != null) flipCardDialog.dismissAllowingStateLoss();
                        if (catchType == 8) {
                            showFlipCardDialog(leftTime, iq.guaranteeCatch.tradingCatch);
                        } else {
                            showFanShangDialog(leftTime, iq.guaranteeCatch.tradingCatch);
                        }
                    } else {
                        // Later stages show the result dialog directly.
                        if (catchType == 8) {
                            showFlipCardResultDialog(iq.flipCardResultVo, leftTime, iq.guaranteeCatch.tradingCatch);
                        } else {
                            showFsResultDialog(iq.lotteryResultInfo, leftTime, iq.guaranteeCatch.tradingCatch);
                        }
                    }
                    break;
                default:
                    if (!TextUtils.equals(iq.hit.roomFirstCaught, "1")) {
                        // A catch that is not the room's first fetches the record title before
                        // showing the result. If the response has no data, the result is shown
                        // without a new record title. The disk task runs on every response.
                        App.mContext.retrofit.create(IInviteQRCodeMVP.Model.class).getRecordTitle(App.myAccount.data.sessionId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<RecordTitle>>() {
                            @Override
                            public void onResult(BaseEntity<RecordTitle> response, int code) {
                                AppExecutors.diskIO().execute(diskTask);
                                if (response != null && response.data != null) {
                                    recordTitle = response.data;
                                }
                                showCatchResult(false, true, iq);
                            }
                        }));
                    } else {
                        showCatchResult(false, true, iq);
                    }
                    break;
            }
        } else {
            if (roomInfo.catchType == 2) {
                SuccessFailDialogByRedPacket dialog = new SuccessFailDialogByRedPacket(activity, 1, WaWaFragment.this);
                dialog.setDollImage(enterRoomInfo.roomInfo.icon);
                dialog.setMoney(roomInfo.hitAward + "");
                dialog.show();
                playEffectSound(3);
            } else {
                showCatchResult(false, false, iq);
                param = "\u672a\u6293\u4e2d";
            }
        }
        // The start bar returns 500 ms later unless a new game has started.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!gameState.isPlaying()) {
                    setLoadingState(true);
                }
            }
        }, 500);
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("goods_id", iq.hit.dollId);
            map.put("goods_name", iq.hit.dollname);
            map.put("event_type", param);
            map.put("machine_id", enterRoomInfo.roomInfo.machineId);
            map.put("unit_price", enterRoomInfo.roomInfo.price);
            map.put("event_unit", "\u4e50\u5e01");
            APPUtils.eventPoint("gaming_catch", map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * enterRoomInfo goes into a field, not the arguments bundle, and getLayoutId reads it, so the
     * fragment has to be made here.
     */
    public static WaWaFragment newInstance(EnterRoomInfo enterRoomInfo) {
        Bundle args = new Bundle();
        WaWaFragment fragment = new WaWaFragment();
        fragment.setArguments(args);
        fragment.enterRoomInfo = enterRoomInfo;
        return fragment;
    }

    /**
     * Stores each loaded red-packet image in bitmapCache or bitmapCacheB by URL. Failures and
     * cancels store nothing.
     */
    private class RedpackLoader extends SimpleImageLoadingListener {
        private boolean touched;

        RedpackLoader(boolean t) {
            this.touched = t;
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            super.onLoadingFailed(imageUri, view, failReason);

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (touched) {
                bitmapCache.put(imageUri, loadedImage);
            } else {
                bitmapCacheB.put(imageUri, loadedImage);
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            super.onLoadingCancelled(imageUri, view);
        }
    }

    /**
     * Plays one effect from soundFiles by index when sounds are on: 0 for taps, 1 for the catch, 2
     * for ready-go, 3 for a miss and 4 for a win. A new player is made if the last one was
     * released.
     */
    private void playEffectSound(int index) {
        //设置了音效
        if (!isEnterDone) {
            return;
        }
        if (effectPlayer == null) {
            effectPlayer = new MediaPlayer();
        }
        String fileName = soundFiles[index];
        AssetFileDescriptor fd = null;
        try {
            fd = App.mContext.getResources().getAssets().openFd(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (effectPlayer != null) {
            effectPlayer.reset();
        }
        try {
            effectPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            effectPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            effectPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    effectPlayer.start();
                    effectPlayer.setVolume(1.0F, 1.0F);
                }
            });
            effectPlayer.prepareAsync();
            effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    effectPlayer.stop();
                    effectPlayer.release();
                    effectPlayer = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value livePlayer.isPlaying() returns while playing, as this class compares it.
     */
    private static final int LIVE_STATE_PLAYING = 1;
    private MediaPlayer bgmPlayer;
    /**
     * True only during finishCatch's Catch command, so the log marks automatic catches.
     */
    private boolean isAutoMode;
    private int catchCount;

    /**
     * Shows the machine-offline notice with a 6 s timer. Both of its buttons finish the activity.
     */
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

    /**
     * Shows the full image when catchCount has reached bajiCount, else the booking image, and
     * returns whether it had.
     */
    private boolean refreshCatchStatus() {
        boolean isCatchMax = false;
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

    /**
     * Starts the stream: gameSid while a game is on, else sid1, and sid1 when gameSid is empty. A
     * room without sid1 plays nothing.
     */
    private void initSound() {
        replaceRtmpDns();
        if (enterRoomInfo == null || TextUtils.isEmpty(enterRoomInfo.roomInfo.sid1)) return;

        String liveUrl;
        if (enterRoomInfo.isGaming()) {
            liveUrl = enterRoomInfo.roomInfo.gameSid;
        } else {
            liveUrl = enterRoomInfo.roomInfo.sid1;
        }
        if (TextUtils.isEmpty(liveUrl)) {
            liveUrl = enterRoomInfo.roomInfo.sid1;
        }
        if (livePlayer.isPlaying() == LIVE_STATE_PLAYING) {
            livePlayer.stopPlay();
        }
        livePlayer.startLivePlay(liveUrl);
    }

    /**
     * Logs 29, clears live info, closes other change dialogs and shows the cannot-play dialog,
     * whose dismissal clears confirmDialog2.
     */
    private void showCannotPlayDialog() {
        sendGameLog(29, "");
        MyContext.gameState.clearLiveInfo();
        MyContext.gameState.hasReceiveChangeDollIq = true;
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

    /**
     * Sets the video and control constraints for the room's video type. videoType 3 pins the video
     * to the top and uses red-packet icons. Otherwise a full-screen phone puts the video below the
     * top bar and the controls inside the bottom bar.
     */
    private void adjustLayoutForVideoType() {
        ConstraintLayout.LayoutParams bottomParams = (ConstraintLayout.LayoutParams) vBottom.getLayoutParams();
        ConstraintLayout.LayoutParams upParams = (ConstraintLayout.LayoutParams) txVideoView.getLayoutParams();
        ConstraintLayout.LayoutParams downParams = (ConstraintLayout.LayoutParams) rlJiantou.getLayoutParams();
        ConstraintLayout.LayoutParams leftParams = (ConstraintLayout.LayoutParams) rlBottom2.getLayoutParams();
        upParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
        vTop.setBackgroundResource(R.drawable.jh);
        isFullScreenLayout = false;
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

    /**
     * Draws the share card into a bitmap no wider than 750 px, scaled to keep its ratio: 1080 x
     * 1920 becomes 750 x 1333 at a scale of about 0.69. diskTask must have built contentView
     * first.
     */
    private void shareScreenshot() {
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int bmWidth = Math.min(width, 750);
        Bitmap bm = Bitmap.createBitmap(bmWidth, bmWidth * height / width, Bitmap.Config.ARGB_4444);

        Canvas c = new Canvas(bm);
        float scale = (float) bmWidth / width;
        if (bmWidth != width) {
            c.scale(scale, scale);
        }
        contentView.draw(c);
        ShareDialog.newInstance(getContext(), bm, 2)
                .setDollId(enterRoomInfo.roomInfo.dollId)
                .setSpecialType(true)
                .showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * Starts random music when isAutoPlay is on, else stops music that is playing.
     */
    private void updateBgMusic(boolean a) {
        if (isAutoPlay) {
            playRandomBgm();
        } else {
            if (bgmPlayer != null && bgmPlayer.isPlaying()) {
                bgmPlayer.stop();
                bgmPlayer.release();
                bgmPlayer = null;
            }
        }
    }

    /**
     * true pauses the video. false resumes it only while the fragment is started, and then clears
     * isDanmakuOn.
     */
    private void setVideoPaused(boolean a) {
        if (a) {
            livePlayer.pauseVideo();
        } else {
            if (isSettleShown) {
                livePlayer.resumeVideo();
                isDanmakuOn = false;
            }
        }
    }

    /**
     * true shows the current player's bar with its animation. The tips background is more
     * transparent while the user plays.
     */
    private void setRoomLoading(boolean isLoading) {
        if (isLoading) {
            showViews(flPeopleInfo);
            lottieGame.playAnimation();
            shareType = "someone";
        } else {
            lottieGame.cancelAnimation();
            hideViews(flPeopleInfo);
            shareType = "nobody";
        }
        if (gameState.isWholePlaying()) {
            stSummerTips.setColor(0x26000000);
        } else {
            stSummerTips.setColor(0x66000000);
        }
    }

    /**
     * Non-NORMAL rooms get no danmaku. The view starts when prepared and hides at once if the user
     * turned danmaku off.
     */
    private void initBaseViews() {
        // 房间类型
        if (gameState.roomType != GameState.RoomType.NORMAL) return;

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
                danMuView.start();
                if (!danMuOpen) {
                    danMuView.hide();
                }
            }
        });
        danMuView.prepare(danmakuParser, danmakuContext);
        danMuView.enableDanmakuDrawingCache(true);
    }

    /**
     * Reloads the room for the flip-card info's doll.
     */
    private void refreshFlipCard() {
        if (flipCardInfo != null) {
            reqEnterRoomInfo(enterRoomInfo.roomInfo.roomId, flipCardInfo.getDollId());
        }
    }

    /**
     * Shows the current gamer's avatar, masked name and pendant, or hides the bar.
     */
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

    /**
     * Offers the new-user free room when no game is on and the balance covers the price.
     */
    private void requestNewUserFreeRoom() {
        if (roomInfo != null
                && !gameState.isAtLeast(GameState.GameStatus.PLAY)
                && Integer.parseInt(App.myAccount.data.amount) >= Integer.parseInt(roomInfo.price)) {
            App.mContext.retrofit.create(DollService.class).getNewUserFreeRoom().enqueue(new Tcallback<BaseEntity<FreeRoomInfo>>() {
                @Override
                public void onCallback(BaseEntity<FreeRoomInfo> data, int code) {
                    // Only a positive code is acted on; other results show nothing.
                    if (code > 0) {
                        RoomRecommendDialog.newInstance(data.data).showAllowingLoss(getChildFragmentManager(), null);
                    }
                }
            });
        }
    }

    /**
     * Swaps the stream host in gameSid for the configured address when both are set.
     */
    private void replaceRtmpDns() {
        if (!TextUtils.isEmpty(AppConfig.RTMP_DNS) && !TextUtils.isEmpty(AppConfig.RTMP_IP_ADDRESS)) {
            enterRoomInfo.roomInfo.gameSid = enterRoomInfo.roomInfo.gameSid.replace(AppConfig.RTMP_DNS, AppConfig.RTMP_IP_ADDRESS);
        }
    }

    /**
     * true shows the larger waiting text; false restores the countdown size and hides it.
     */
    private void setCatchingVisible(boolean isCatching) {
        if (tvBeginText == null) {
            return;
        }

        if (isCatching) {
            tvBeginText.setTextSize(TypedValue.COMPLEX_UNIT_PX, touchStartY);
            showViews(tvBeginText);
            tvBeginText.setText("等待抓取结果…");
        } else {
            tvBeginText.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            tvBeginText.setText("30s");
            hideViews(tvBeginText, tvContinueCatchCount);
        }
    }

    /**
     * An empty notice hides the address bar.
     */
    private void showAnnounce() {
        if (!TextUtils.isEmpty(roomInfo.userAddrNotice)) {
            tvAnnounce.setText(roomInfo.userAddrNotice);
            tvAnnounce.post(this::refreshAnnounceLayout);
        } else {
            setControlsEnabled(false);
        }
    }

    /**
     * Logs moves and the catch. ButtonRelease and other codes are not logged.
     */
    private void logGameCommand(String command) {
        String action = "";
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

    /**
     * Shows the address bar when enabled and a notice exists, unless the user closed it: the tag
     * holds false after closing and true once shown.
     */
    private void setControlsEnabled(boolean enabled) {
        if (enabled && !TextUtils.isEmpty(roomInfo.userAddrNotice)) {
            Object tag = clAddress.getTag();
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

    /**
     * Picks the put-doll type and text: 2 by default, and while playing 5 for welfare, 1 for a
     * one-time put, else 3. Once catching, the request goes out without asking; before that, a
     * confirmation dialog asks first.
     */
    private void showPutDollDialog() {
        String msg = roomInfo.resetTip;
        String typeName = "摆娃娃";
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
        if (gameState.isAtLeast(GameState.GameStatus.CATCHING)) {
            sendPutDoll(type);
        } else {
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

    /**
     * Loads the room's floating ad. The first entry fills the welfare frame, and no entry hides
     * it.
     */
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
                    public void onCallback(BaseEntity<AdServiceInfo> data, int code) {
                        if (code > 0) {
                            List<AdServiceInfo.AdServiceInnerInfo> floatList = data.data.floatList;
                            if (floatList != null && !floatList.isEmpty()) {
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

    /**
     * After a failed catch, shows the first pop-up ad, if there is one.
     */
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
                    public void onCallback(BaseEntity<AdServiceInfo> data, int code) {
                        if (code > 0 && isAdded()) {

                            List<AdServiceInfo.AdServiceInnerInfo> adServiceInnerInfoList = data.data.popUpList;
                            if (adServiceInnerInfoList == null || adServiceInnerInfoList.isEmpty()) {
                                return;
                            }
                            AddWxWelfareDialog.newInstance(adServiceInnerInfoList.get(0)).showAllowingLoss(getChildFragmentManager(), "roomAd");
                        }
                    }
                });
    }
    private int catchCount2;
    private boolean pendingState;

    /**
     * Queues the 60 s free-room check, sets the layout for the video type, loads the play type and
     * ads, and sets up the audience list, its 60 s refresh and the hold-query observer.
     */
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

                // Items overlap by 4 dp, except the last one.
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
        // While playing, another user's screen disables the button unless tip mode is on or
        // put-doll allows it, and the current user gets the other image with no clock restart
        // while counting. Outside play, the button shows only for isPutDoll 2.
        boolean shouldHideClock = false;
        boolean isSettleEnabled = true;
        int imageRes = R.drawable.a4y;
        if (gameState.isPlaying()) {
            if (!isCurUser) {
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
            isSettleEnabled = roomInfo.isPutDoll == 2;
        }

        ivSettle.setImageResource(imageRes);
        if (isSettleEnabled) {
            showViews(clockFrame);
            // The clock starts when time is left, it is not already counting, and the room allows
            // it or the user is the player.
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
        // A player error during play switches back to the watch stream.
        livePlayer = new V2TXLivePlayerImpl(activity);
        livePlayer.setObserver(new V2TXLivePlayerObserver() {

            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                if (gameState.isPlaying()) {
                    setStreamPlaying(false);
                }
            }
        });
        // Allows up to 60 reconnects and keeps the last frame on screen.
        livePlayer.setProperty("maxNumberOfReconnection", 60);
        livePlayer.setProperty("clearLastImage", false);
        livePlayer.setRenderView(txVideoView);
    }

    /**
     * Loads hold-machine purchase items into purchaseList. It is skipped for guests and for a
     * detached fragment.
     */
    private void loadBajiItems() {
        if (getContext() == null) {
            return;
        }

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

    /**
     * Like showRechargeDialog, but falls back to the plain insufficient-balance dialog.
     */
    private void showRechargeDialog2() {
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

    /**
     * Records the guide as shown for this user and play type: insert when no row existed, else
     * update.
     */
    private void savePlayGuide(PlayGuide guide) {
        PlayGuide playGuide = new PlayGuide();
        playGuide.userId = Account.curUid();
        playGuide.playShow = 1;
        playGuide.playTypeId = playType.playTypeId;
        if (guide == null) {
            AppDatabase.getInstance(App.mContext).playGuideDao().insert(playGuide);
        } else {
            AppDatabase.getInstance(App.mContext).playGuideDao().update(playGuide);
        }
    }

    /**
     * Loads flip-card progress for flip rooms and shows the set and prize counts. On a user check,
     * a switch request changes set when there is more than one; a sold-out set shows the sold-out
     * dialog or moves to the next set.
     */
    private void loadFlipCardData(boolean isJointCheck2, boolean isSwitchRoom) {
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
                        tvFpj.setText(String.format("%d/%d", flipCardInfo.getCurSet(), flipCardInfo.getTotalSet()));
                        tvFpjCount.setText(String.format("奖品数量：%d/%d", flipCardInfo.getLeftNum(), flipCardInfo.getTotalNum()));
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

    /**
     * Falls back to the normal hold when the novice offer has no product or image. Otherwise it
     * opens the small hold dialog once, restarting the record and setting BAJI.
     */
    private void showSmallBajiDialog(long coutDowntime) {
        if (noviceMachine == null || TextUtils.isEmpty(noviceMachine.getProductId()) || TextUtils.isEmpty(noviceMachine.getImage())) {
            beginBajiRound(coutDowntime);
            return;
        }

        if (smallBajiDialog == null) {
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
            queryResultLiveData.setValue(true);
        } else {
            bajiResultInfo.shouldWait = false;
        }
    }

    /**
     * Sends one machine command as an IM iq carrying the round's flow. It returns false with no
     * state, no flow or flow "0". A sent command queues the 7 s watchdog.
     */
    public boolean control(String code) {
        if (gameState == null || enterRoomInfo == null) {
            return false;
        }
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
        if (success) {
            scheduleTimeoutMessage();
        }
        logGameCommand(code);
        return success;
    }

    /**
     * Sends the catch. It reports a gaming event when not already catching, sets CATCHING when a
     * flow exists, shows the waiting text, locks the clamp buttons, queues the 10 s result query
     * unless one is waiting, and stops the countdown.
     */
    public void finishCatch(boolean isAutoPlay) {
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
        if (enterRoomInfo != null && !TextUtils.isEmpty(gameState.getFlowKey(gameState.gameInfo))) {
            gameState.setStatus(GameState.GameStatus.CATCHING);
        }
        this.isAutoMode = isAutoPlay;
        control("Catch");
        playEffectSound(1);
        this.isAutoMode = false;
        setCatchingVisible(true);
        if (isClampEnabled) {
            gameState.resetClampStatus();
            bnClamp1.setEnabled(false);
            bnClamp2.setEnabled(false);
        }
        catchCount2 = 0;

        if (!activity.isFinishing() && !handler.hasMessages(1000)) {
            handler.sendEmptyMessageDelayed(1000, 10000L);
        }
        cancelTimer();
    }

    //放弃保留
    public void giveUpKeep() {
        // Clears the pending order ids and releases the kept machine; a positive answer goes to
        // handleComeAgain.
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

    /**
     * Returns to watching or idle after a give-up, unless a game is on: a booking queue
     * (subscribeNum above 0) means WATCH, else IDLE.
     */
    public void handleComeAgain(GiveUpKeepEntity entity) {
        isBajiPending = false;
        if (gameState.isPlaying()) {
            return;
        }
        isGameLocked = false;
        isRefreshing = false;

        if (entity != null) {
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

        boolean allowFresh = roomInfo.welfarePutDoll > 0;
        refreshWithFlags(allowFresh, false);
    }

    /**
     * Stops and releases both media players.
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

    /**
     * Order matters: gameState first, then the player, before initSound starts the stream.
     */
    @Override
    protected void initData() {
        gameState = MyContext.gameState;
        gameState.setStatus(GameState.GameStatus.IDLE);
        int imgMoveWidth = ALDisplayMetricsManager.getScreenWidth(activity);
        tvAnimation.setTranslationX(imgMoveWidth);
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
        // With the machine down, the left button leaves the room.
        if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
            exitGame();
            return;
        }
        // The success dialog's state picks the follow-up: a free room, the FanShang dialog, the
        // order page, the chip flight, or the style reminder.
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
                handler.sendEmptyMessageDelayed(10002, TextUtils.isEmpty(chipImgUrl) ? 0 : 400);
            } else if (successDialog.getDialogType() == 7) {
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
        // Afterwards every result dialog is forgotten, the watch stream returns and the machine is
        // released. which 1 also loads the catch-fail ad.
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

    /**
     * A subscribe event starts the game in the same way the start button does.
     */
    public void onEventMainThread(EventTypes.SubscribeGame event) {
        tryStartGame();
    }


    /**
     * index 2 shares a screenshot, 4 shares a link, 5 opens the purchase dialog and 7 opens style
     * choice. Any other index starts the next game.
     */
    @Override
    public void onClickRightBtn(int index, DialogFragment dialog) {
        // 娃娃机被拔下，直接退出
        if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
            exitGame();
            return;
        }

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
            // A chip catch first flies the chip to the counter, then restarts.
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


    /**
     * Registers only on a fresh create, so a restored fragment stays unregistered.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogService.writeLogx("channel 直播间被创建" + (savedInstanceState != null));
        if (savedInstanceState == null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.onCreate(savedInstanceState);
    }


    /**
     * Stops the player, music, loops and animations, recycles images, releases danmaku in the
     * background and reports the stay.
     */
    @Override
    public void onDestroy() {
        LogService.writeLogx("channel  直播间开始销毁");
        resetGame();
        dismissDialogs();
        // The player is stopped before its video view is destroyed; both exist only once the view was set up.
        if (livePlayer != null) {
            livePlayer.stopPlay();
            txVideoView.onDestroy();
        }
        fastData = null;
        handleMusicRelease();

        EventBus.getDefault().unregister(this);
        isPingStopped = true;
        handler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        cancelNewUserTipAnimation();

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
            AppExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    danMuView.release();
                    danMuView = null;
                }
            });
        }
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("goods_id", this.enterRoomInfo.roomInfo.dollId);// 商品id
            map.put("goods_name", this.enterRoomInfo.roomInfo.name); // 商品名称
            map.put("machine_id", this.enterRoomInfo.roomInfo.machineId); // 机器id
            map.put("unit_price", this.enterRoomInfo.roomInfo.price); // 单价
            map.put("event_unit", "乐币");

            // The stay in whole seconds; for example, 125 400 ms gives 125.
            long dTime = (System.currentTimeMillis() - enterTime) / 1000;
            map.put("event_duration", dTime); // 停留时长（秒）

            APPUtils.eventPoint("gaming_leave", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Pauses danmaku and clears isResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (danMuView != null && danMuView.isPrepared()) {
            danMuView.pause();
        }
        isResume = false;
    }

    /**
     * Resuming also re-checks the hold query.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (danMuView != null && danMuView.isPrepared()) {
            danMuView.resume();
        }
        isResume = true;

        showBajiQueryDialog(-1);
    }

    /**
     * Resumes the video on later starts and applies the music setting.
     */
    @Override
    public void onStart() {
        super.onStart();
        isSettleShown = true;
        if (!isFirstLoad) {
            setVideoPaused(false);
        }
        updateBgMusic(isFirstLoad);
        isFirstLoad = false;
    }

    /**
     * Pauses the video and stops music while hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        setVideoPaused(true);
        handleMusicRelease();
        isSettleShown = false;
    }

    /**
     * Direction buttons send a move on press and ButtonRelease on release or cancel. The go button
     * sends the catch only while the network and IM are up. Each touch is consumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtil.d("channel:" + (SystemClock.elapsedRealtime() - lastActionTime));
            setPressedState(view, 0);
            switch (view.getId()) {
                case R.id.qz:
                    playEffectSound(0);
                    control("MoveDown");
                    break;
                case R.id.sh:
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
            lastActionTime = SystemClock.elapsedRealtime();
            clipState = view.getId();
            setPressedState(view, 1);
            control("ButtonRelease");
        }
        return true;
    }

    /**
     * Handles room button taps by id. Guests are stopped on start, recharge, chat and appeal.
     */
    @OnClick({2131297476, 2131297493, 2131296911, 2131296917, 2131296910, 2131297451, 2131297115, 2131297153,
            2131297464, 2131296923, 2131296387, 2131296619, 2131296942, 2131297070, 2131297028, 2131296930, 2131296883,
            2131297103, 2131296610, 2131296884, 2131296560, 2131296568})
    @Optional // 允许绑定的 ID 在布局中不存在
    public void onViewClicked(View v) {
        String strCamera = "";

        switch (v.getId()) {
            case R.id.a5u: // 开始游戏
                if (GuestHelper.interceptClick(activity)) return;

                // Taps before the first showEnterRoom are ignored.
                if (isPaused) {
                    if (roomInfo != null && roomInfo.dollType == 2) { // 体验房间的特殊情况
                        // Trial rooms: no tries left shows a toast, and the first tap shows a
                        // confirmation.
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
                // A running call clock blocks a new request.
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
                // The log text notes when a game is on.
                if (isCatching) {
                    strCamera = "游戏中";
                }
                try {
                    // Activated plays sid2; otherwise it plays the game or watch stream.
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
                // Doll details are closed during play.
                if (gameState.isWholePlaying())
                    break;

                if (roomInfo == null) {
                    return;
                }
                if (enterRoomInfo.roomInfo.catchType == 6) {
                    // 翻转赏房间
                    FanShangDialog.newInstance(enterRoomInfo.roomInfo).showAllowingLoss(getChildFragmentManager(), null);
                    break;
                }

                // Mixed rooms without auto select list the styles; otherwise gift boxes, flip
                // cards or the default detail events follow.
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
                // Appeal: trial machines are excluded. During play a round can be appealed once by
                // flow; otherwise the appeal page opens.
                String curFlowKey = gameState.getFlowKey(gameState.gameInfo);
                if (roomInfo != null && roomInfo.dollType == 2) {
                    ToastUtil.showToast(activity, "体验机器不支持申诉");
                    return;
                }
                if (NoFastClickUtils.isFastClickNoDelay(1000)) {
                    return;
                }
                if (gameState.isWholePlaying()) {
                    if (!TextUtils.equals(curFlowKey, "0")) {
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
                // Flips the arrow image.
                isAutoPlay2 = !isAutoPlay2;
                rlJiantou.setImageResource(isAutoPlay2 ? R.drawable.a5h : R.drawable.a5c);
                break;
            case R.id.a6z:
                notifyChatClosed();
                break;
            case com.talrera.wawaji.R.id.hl:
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
                // Shows the guarantee explanation under the anchor.
                popWindow = new CustomPopWindow.PopupWindowBuilder(activity).setView(R.layout.nt)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .create()
                        .showAsDropDown(this.getView().findViewById(R.id.c3));
                break;
        }
    }

    /**
     * Shows the hold-query dialog for a pending order, unless shouldWait asks to skip once. A
     * pending payment event resets the order instead, and no order closes the dialog.
     */
    public void showBajiQueryDialog(long localTime) {
        if (bajiResultInfo.shouldWait) {
            bajiResultInfo.shouldWait = false;
            return;
        }

        if (!TextUtils.isEmpty(bajiResultInfo.bajiOrderId)) {

            if (isBajiPending) {
                resetBajiResult();
                return;
            }

            if (bajiQueryDialog == null) {
                LogUtil.dx("出现：霸机查询蒙层");
                bajiQueryDialog = BajiQueryDialog.newInstance(bajiResultInfo.tempOrderId, localTime, bajiResultInfo.needRectify);
                bajiQueryDialog.setOnDismissListening(this::onPopupClosed);
                bajiQueryDialog.showAllowingLoss(getChildFragmentManager(), null);
            }
        } else {
            if (bajiQueryDialog != null) {
                bajiQueryDialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Outside play, FanShang rooms show their dialog and flip rooms the flip dialog on entry.
     */
    public void showEnterDialog() {
        if (gameState.isWholePlaying())
            return;
        if (roomInfo.catchType == 6) {
            FanShangDialog.newInstance(enterRoomInfo.roomInfo).showAllowingLoss(getChildFragmentManager(), null);
        } else if (roomInfo.catchType == 8) {
            showFlipCardDialog(-1, 0);
        }
    }

    /**
     * 把日志数据发送到服务器
     */
    public void sendGameLog(int type, String content) {
        // Sends a typed game log for the current flow; code 403 is ignored.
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

  /**
   * Applies enterRoomInfo to the room: it stores room and user, starts side requests, fills
   * balances, prices and badges, then restores the user's state by status. First entry also shows
   * tips and the room view.
   */
  public void showEnterRoom() {

    replaceRtmpDns();

    this.roomInfo = enterRoomInfo.roomInfo;
    this.roomUser = enterRoomInfo.user;

    APPUtils.reqWxConfig();

    requestAudienceList();//查询房客列表
    requestMessageTemplate();

    MyContext.gameState.roomId = roomInfo.roomId;
    MyContext.gameState.dollId = roomInfo.dollId;


    // For example, total 10 and keepTipNum 3 give 7.
    App.myAccount.data.switchData.consecutiveCount = roomInfo.totalTradingValue - App.myAccount.data.switchData.keepTipNum;
    App.myAccount.data.amount = roomUser.amount;


    if (null == purchaseList) {
      loadBajiItems();
    }

    // Quick-pay prices are loaded when they are missing.
    if (null == fastData || fastData.amountPrice.isEmpty()) {
      checkQuickPay();
    }

    requestRedPacketConfig();

    dollId = roomInfo.dollId;

    if (roomInfo.videoType == 3 && !TextUtils.isEmpty(roomInfo.fullBottomImg)) {
      if (MyContext.gameState.screenType != GameState.ScreenType.SMALL) {
        ImageUtil.loadInto(this, roomInfo.fullBottomImg, ivDianpian);
      }
    }

    if (roomInfo.catchType == 6 || roomInfo.catchType == 8) {
      hideViews(ivUpArrow);
    }

    chipImgUrl = roomInfo.dollCover;

    if (TextUtils.isEmpty(chipImgUrl)) {
      chipImgUrl = roomInfo.icon;
    }

    if (roomInfo.cameraSwitch == 1) {
      showViews(ivCamera);
    } else {
      hideViews(ivCamera);
    }


    tvYb.setText(String.format("银币: %s", GuestHelper.isGuestMode() ? "0" : roomUser.silverCoin));
    tvTicket.setText(String.format("券: %s", GuestHelper.isGuestMode() ? "0" : roomUser.reviveAmount));
    tvYue.setText(String.format("乐币: %s", GuestHelper.isGuestMode() ? "0" : roomUser.amount));

    tvRoomNum.setText(getString(R.string.e9, roomInfo.machineId));

    refreshChipCount(!isPaused);

    if (roomInfo.catchType == 6 || roomInfo.catchType == 8) {
      hideViews(tvCredit);
    } else if (roomInfo.catchType == 7) {
      tvCredit.setText(String.format("娃娃%s积分，碎片%s积分", roomInfo.score, roomInfo.fragmentScore));
    } else {
      tvCredit.setText(String.format("积分: %s", GuestHelper.isGuestMode() ? 0 : roomInfo.score));
    }

    ImageUtil.loadInto(getContext(), roomInfo.icon, ivDollx);
    ivCollect.setActivated(roomInfo.collectionDoll); //收藏

    // The guarantee bar shows when there is a total and position "2" is listed. The current player
    // sees the real count; others see "?".
    if (roomInfo.totalTradingValue > 0 && roomInfo.guaranteedDisplayPosition.contains("2")) {
      baojiaTxt1.setText(String.format("%s", App.myAccount.data.switchData.guaranteedWinAlias).replace("{x}", ""));
      showViews(baojiaFrame);
      baoClip.setMax(roomInfo.totalTradingValue);

      if (enterRoomInfo.gamers != null && TextUtils.equals(enterRoomInfo.gamers.username, App.myAccount.data.userId)) {
        progressText.setText(roomInfo.currentTradingValue + "/" + roomInfo.totalTradingValue);
        baoClip.setProgress(roomInfo.currentTradingValue);
      } else {
        updateProgress();
      }
    } else {
      hideViews(baojiaFrame);
    }

    tvDollName.setText(roomInfo.name);

    requestEggInfo(true);
    isClampEnabled = "clamp".equals(roomInfo.machineType);
    updateClampBackgrounds();

    if (roomInfo.catchType == 2) {
      showViews(redPacketLimit);
    } else {
      hideViews(redPacketLimit);
    }

    if (!TextUtils.isEmpty(roomInfo.chargeIcon)) {
      ImageUtil.loadInto(this, roomInfo.chargeIcon, ivBuyLebi);
    }

    if (roomInfo.isMixDoll() || roomInfo.catchType == 3) {
      updateStyleCount();
    }

    if (!TextUtils.isEmpty(roomInfo.tips)) {
      showViews(stSummerTips);
      stSummerTips.setText(roomInfo.tips);
    } else {
      hideViews(stSummerTips);
    }

    // Status 0 idle, 1 booked, 3 in a round, 4 and 5 catching, 7 holding, 8 hold won; 2 and 6
    // change nothing.
    int status = enterRoomInfo.user.status;
    switch (status) {
      case 0:
        resetGameState();
        break;
      case 1:
        setSubscribed(false);
        this.gameState.setStatus(GameState.GameStatus.WATCH);
        break;
      case 2:
        break;
      case 3:
        if (!this.gameState.isAtLeast(GameState.GameStatus.PLAY)) {
          // Rejoining a round builds a "result" start reply from the server's values and passes it
          // to the start handler, so the usual start path runs. 0 s left shows the waiting text.
          setLoadingState(false);

          GameStartSendIq gameStartSendIq = new GameStartSendIq();
          gameStartSendIq.roomid = roomInfo.roomId;
          gameStartSendIq.dollId = roomInfo.dollId;

          GameStartQuery query = new GameStartQuery();
          gameStartSendIq.query = query;
          query.flow = enterRoomInfo.user.flow;
          query.guaranteeCatch = new GameStartSendIq.GuaranteeCatch();

          query.guaranteeCatch.currentTradingValue = roomInfo.currentTradingValue;
          query.guaranteeCatch.totalTradingValue = roomInfo.totalTradingValue;
          gameStartSendIq.type = "result";
          query.callMachineLeftTime = roomInfo.callLeftTime;
          query.welfarePutDoll = roomInfo.welfarePutDoll;
          countdownMillis = enterRoomInfo.user.leftTime * 1000L;

          if (enterRoomInfo.user.leftTime == 0) {
            setCatchingVisible(true);
          }
          onEventMainThread(gameStartSendIq);
          setupGameInfo(enterRoomInfo.user.flow);
        }
        break;
      case 4:
      case 5:
        // Status 5 with autoStart starts a new round. Otherwise it waits for the result, unless a
        // result dialog is already shown.
        if (enterRoomInfo.user.status == 5 && enterRoomInfo.autoStart) {
          onRoomEntered();
        } else {
          resetGame();
          setLoadingState(false);
          this.gameState.setStatus(GameState.GameStatus.CATCHING);
          setCatchingVisible(true);
          if (isResultReady()) {
            this.gameState.setStatus(GameState.GameStatus.RESULT);
          } else {
            cacheLogFlow = enterRoomInfo.user.flow;
            this.gameState.setFlowKey(this.gameState.gameInfo, cacheLogFlow);
            resumeCatching(enterRoomInfo.user.flow);
          }
        }
        break;
      case 6:
        break;
      case 7:
        // A hold already won is left alone.
        if (this.gameState.status == GameState.GameStatus.BAJIRESULT) {
          return;
        }
        resetGame();
        this.gameState.setStatus(GameState.GameStatus.BAJI);
        if (TextUtils.isEmpty(enterRoomInfo.user.flow)) {
          cacheLogFlow = this.gameState.getFlowKey(this.gameState.gameInfo);
        } else {
          cacheLogFlow = enterRoomInfo.user.flow;
        }
        handleBajiOrder(enterRoomInfo.user.holdMachineType, enterRoomInfo.user.orderId, enterRoomInfo.user.leftTime);
        break;
      case 8:
        // A start that was just clicked is not overwritten by the won hold.
        if (this.gameState.isJustClickStarting()) {
          return;
        }
        resetGame();
        onGameResult(true, enterRoomInfo.user.leftTime, 0);
        break;
    }

    if (enterRoomInfo.gamers != null) {
      updateGamerInfo(true);
    } else {
      updateGamerInfo(false);
    }


    // Watchers get the start bar and a reset clamp.
    if (this.gameState.isWatching()) {
      this.gameState.resetClampStatus();
      setLoadingState(true);
    }

    showAnnounce();

    tvCatchCount.setText(App.mContext.getString(R.string.o4, getDisplayPrice(), getCoinUnit()));

    refreshWithFlags(roomInfo.welfarePutDoll > 0, false);

    // Only on first entry and before a round: the chip tip once a day, the grab bubble, and the
    // room view once the skin is done.
    if (!isPaused) {
      if (status < 3) {
        if (roomInfo.catchType == 7) {
          String nowDayStr = TransitionTime.formartTime(System.currentTimeMillis());
          // The key joins today's date and the user, so it shows once a day.
          if (MMKV.defaultMMKV().decodeBool("chipTip" + nowDayStr + App.myAccount.data.userId, true)) {
            MMKV.defaultMMKV().encode("chipTip" + nowDayStr + App.myAccount.data.userId, false);
            MessageDialog messageDialog = MessageDialog.newComposeDoll();
            messageDialog.showAllowingLoss(getChildFragmentManager(), null);
          }
        }

        if (roomInfo.isGrab == 1 && roomInfo.catchType != 8) {
          showViews(lottieQipao);
          lottieQipao.playAnimation();
          lottieQipao.addAnimatorUpdateListener(this::onQipaoAnimationUpdate);
        } else {
          hideViews(lottieQipao);
        }

        handler.sendEmptyMessageDelayed(1050, lottieSkin.isAnimating() ? 1000 : 0);
      }
    }

    loadFlipCardData(false, false);

    // Marks first entry as done, so the start button works.
    isPaused = true;

    enterRoomInfo.autoStart = false;
  }

  /**
   * 翻卡结果弹框
   */
  public void showFsResultDialog(LotteryResultInfo lotteryResultInfo, int leftTime, int cardType) {
    // Opened once; its dismiss listener clears the field.
    if (fanShangResultFragment == null) {
      fanShangResultFragment = FanShangResultFragment.newInstance(lotteryResultInfo);
      fanShangResultFragment.setTradingCatch(cardType);
      fanShangResultFragment.setOnDismissListening(this::clearFanShangResult);
      fanShangResultFragment.setLeftTime(leftTime);
      fanShangResultFragment.setListener(this);
      fanShangResultFragment.showAllowingLoss(((WaWaLiveRoomActivity) activity).getSupportFragmentManager(), null);
    }
  }

  /**
   * 取消预约提示弹框
   */
  public void showReverseDialog(String gamer) {
    String shownName;
    // Names longer than 8 characters are cut: "abcdefghij" shows "abcdefgh...".
    if (gamer.length() > 8) {
      shownName = gamer.substring(0, 8) + "...";
    } else {
      shownName = gamer;
    }
    String hintText = String.format("您已预约了%s，预约新的娃娃会取消之前的预约哦～", shownName);
    messageDialog2 = MessageDialog.newInstance().setLayoutRes(R.layout.gu).setMsg(hintText).setButton("放弃预约", "确认预约").setOnClickListener(this::onIgnoreClick);
    messageDialog2.setOnDismissListening(this::clearMessageDialog).showAllowingLoss(getChildFragmentManager(), null);
  }


  /**
   * Sends StartNew and sets START; a 0 timeout becomes 10 s. The ready dialog shows, and the
   * restart task resends after the timeout. When the runner finishes, a start that is still
   * pending goes back to IDLE.
   */
  public void startGame(long timeout) {
    hideViews(lottieQipao);
    if (timeout == 0L) {
      timeout = 10L;
    }

    GameStartSendIq gameStartSendIq = new GameStartSendIq();
    GameStartQuery query = new GameStartQuery();
    {
      query.xmlns = "jabber:iq:doll:gameStart";
      query.req = "StartNew";

      gameStartSendIq.id = APPUtils.getRandomCharAndNumr(8);
      gameStartSendIq.from = App.myAccount.data.userId + "@mk";
      gameStartSendIq.to = enterRoomInfo.roomInfo.machineId + "@doll";
      gameStartSendIq.type = "set";
      gameStartSendIq.roomid = enterRoomInfo.roomInfo.roomId;
      gameStartSendIq.dollId = enterRoomInfo.roomInfo.dollId + "";
      gameStartSendIq.query = query;
    }

    this.gameState.setStatus(GameState.GameStatus.START);

    dismissAllDialogs();


    IMClient.getIns().sendMessageV2(gameStartSendIq);
    updateGameReady(true, timeout);

    restartGameRunner.setTaskListener(new RestartGameRunner.TaskListener() {
      @Override
      public void taskFinished() {
        if (gameState.isJustClickStarting()) {
          gameState.status = GameState.GameStatus.IDLE;
        }

        updateGameReady(false, 0);
      }
    });
    restartGameRunner.execute();
    isBajiPending = false;
  }


  /**
   * A query reply shows IM is working, so the watchdog is dropped.
   */
  public void onEventMainThread(Query query) {
    handler.removeMessages(1020);
  }


  /**
   * Handles a machine's doll change outside play: it closes the old dialog, switches this room to
   * the new doll when the change is for it, and shows the change dialog for request types other
   * than 0 and 1.
   */
  public void onEventMainThread(NextDollChangeIq nextDollChangeIq) {
    if (null == nextDollChangeIq) return;
    if (gameState.isWholePlaying()) {
      return;
    }

    BaseActivity baseActivity = (BaseActivity) this.activity;
    if (baseActivity.nextDollChangeDialog != null) {
      //关闭上次弹出的框
      baseActivity.nextDollChangeDialog.dismissAllowingStateLoss();
    }

    if (nextDollChangeIq.query.req != 0) {
      MyContext.gameState.hasReceiveChangeDollIq = true;
    }

    // fromPageRefresh means the change is for the room and doll on screen.
    boolean fromPageRefresh = TextUtils.equals(nextDollChangeIq.query.roomId, enterRoomInfo.roomInfo.roomId) &&
        TextUtils.equals(nextDollChangeIq.dollId, enterRoomInfo.roomInfo.dollId);
    boolean canRefreshPage = false;
    boolean needHideOnePutImg = false;

    if (fromPageRefresh) {
      if (!TextUtils.isEmpty(nextDollChangeIq.query.changeDollId) &&
          !TextUtils.equals(enterRoomInfo.roomInfo.dollId, nextDollChangeIq.query.changeDollId)) {
        enterRoomInfo.roomInfo.dollId = nextDollChangeIq.query.changeDollId;
        canRefreshPage = true;
      }
    }

    if (canRefreshPage) {
      refreshRoomInfo();
      // 刷新Tab页
      ((WaWaLiveRoomActivity) activity).refreshDollsTab();
    }

    if (fromPageRefresh && !canRefreshPage) {
      needHideOnePutImg = true;
    }
    if (nextDollChangeIq.query.req != 0 && nextDollChangeIq.query.req != 1) {
      baseActivity.showOtherChange(nextDollChangeIq, fromPageRefresh, needHideOnePutImg);
    }

    LogService.writeLog(App.mContext, nextDollChangeIq);
  }

  /**
   * 开始游戏
   */
  public void onEventMainThread(StartNoticeIq startNoticeIq) {
    // Ignores other rooms. Another user's start switches this user to WATCH and shows the gamer.
    if (!TextUtils.equals(startNoticeIq.roomid, enterRoomInfo.roomInfo.roomId)) return;

    if (!gameState.isPlaying()) {
      hideViews(clockFrame);
    }

    isGameLocked = false;
    setRoomLoading(true);


    gamingUser = startNoticeIq.query.gamingUser;
    if (gamingUser != null) {
      if (!TextUtils.equals(gamingUser.userid, App.myAccount.data.userId)) {
        if (!gameState.isWatching()) {
          this.setSubscribed(false);
        }
        gameState.setStatus(GameState.GameStatus.WATCH);
      }

      if (TextUtils.isEmpty(gamingUser.avatar)) {
        cvAvatar.setImageResource(R.drawable.zn);
      } else {
        ImageUtil.loadImg(cvAvatar, gamingUser.avatar);
      }

      tvPeopleName.setText(NickUtils.hideUserNick(gamingUser.userid, gamingUser.nick));
      APPUtils.setVipIcon(ivVip, gamingUser.pendant);
    }

  }

  /**
   * A plain Dialog is passed on as an empty DialogFragment, so the dialog-type checks fall to
   * their defaults.
   */
  @Override
  public void onClickRightBtn(int which, Dialog dialog) {
    onClickRightBtn(which, new DialogFragment());
  }

  @Override
  public void onClickLeftBtn(int which, Dialog dialog) {
    onClickLeftBtn(which, new DialogFragment());
  }

  /**
   * A one-time put hides the clamp controls outside play.
   */
  public void onEventMainThread(OnePutWawa onePutWawa) {
    if (!gameState.isPlaying()) {
      hideViews(clampFrame);
    }
  }

  /**
   * 游戏结果
   */
  public void onEventMainThread(final GameResultIq gameResultIq) {
    // Drops results for other rooms or dolls, for a detached fragment, or with a negative flow.
    if (null == gameResultIq) return;

    if (!TextUtils.equals(gameResultIq.hit.roomid, enterRoomInfo.roomInfo.roomId)
        || !TextUtils.equals(gameResultIq.hit.dollId, enterRoomInfo.roomInfo.dollId)) {
      return;
    }

    if (popWindow != null) {
      popWindow.dissmiss();
    }

    if (appealDialog != null) {
      appealDialog.dismissAllowingStateLoss();
    }

    if (!this.isAdded()) {
      LogService.writeLogx("进入结果弹框失败, 为系统bug: 检测到未附着到当前Activity");
      return;
    }

    if (!TextUtils.isEmpty(gameResultIq.flow) && Integer.parseInt(gameResultIq.flow) < 0) {
      return;
    }

    final String getCatchUID = gameResultIq.hit.userid;
    final boolean isCatch = gameResultIq.hit.ret;

    chipImgUrl = gameResultIq.hit.dollicon;

    Fragment dialog = getChildFragmentManager().findFragmentByTag("PUT");
    if (dialog instanceof MessageDialog) {
      ((MessageDialog) dialog).dismissAllowingStateLoss();
    }

    final String userName = gameResultIq.hit.nick;
    // 自己
    if (TextUtils.equals(App.myAccount.data.userId, getCatchUID)) {
      // Own result: it must match the stored flow and CATCHING status, so a duplicate is ignored.
      // Then the timer, query and waiting text stop and the result is shown.
      catchId = gameResultIq.hit.catchId;
      try {
        String flowKey = this.gameState.getFlowKey(this.gameState.gameInfo);
        LogService.writeLogx("进入结果弹框: 缓存局号为 :" + flowKey);
        if (!TextUtils.isEmpty(flowKey)) {
          if (!TextUtils.equals(gameResultIq.flow, flowKey)) return;
        }

        if (!this.gameState.isCatching()) return;
        this.gameState.setStatus(GameState.GameStatus.RESULT);
        handler.removeMessages(1000);
        updateProgress();

        isGameLocked = false;

        setViewPagerEnabled(true);
        cancelTimer();
        setCatchingVisible(false);
        handleGameResult(isCatch, gameResultIq);
        clearLocalGame();
      } catch (Exception e) {

      }

    } else {//别人
      // Other users' results only animate a line.
      showAnimationText(isCatch, userName, getCatchUID);
    }
  }

    /**
     * Hold-payment success. An event right after a handled one is skipped by the isBajiPending
     * toggle. It updates the balance and then, if holding, shows a win when the effect holds and
     * time is left, else a loss.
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
        App.myAccount.data.amount = content.holdMachine.amount;
        tvYue.setText(String.format("乐币: %s",App.myAccount.data.amount));

        if (!gameState.isAtLeast(GameState.GameStatus.BAJI)) {
            return;
        }

        // For example, effect "true" and leftTime "40" give a win with 40.
        if(content.holdMachine.effect.equals("false") || Integer.parseInt(content.holdMachine.leftTime) <= 0) {
            onGameResult(false, 0, 0);
        } else {
            onGameResult(true, Integer.parseInt(content.holdMachine.leftTime), 0);
        }

        MMKV.defaultMMKV().remove("hw_pay_baji");
    }

    /**
     * Give-up of a hold: it records -3 after purchase step 3 (unless -4 is present), else -2,
     * closes dialogs, releases the machine unless filtered, and flushes the record.
     */
    public void onEventMainThread(EventTypes.GiveUpKeep keep) {
        if (MyContext.bajiRecord.contains(3)) {
            if (!MyContext.bajiRecord.contains(-4)) {
                MyContext.bajiRecord.add(Integer.valueOf(-3));
            }
        } else {
            MyContext.bajiRecord.add(Integer.valueOf(-2));
        }

        dismissDialogs();

        if(!keep.isFilter) {
            giveUpKeep();
        }

        flushBajiRecord(keep.code);
    }

    /**
     * Start reply. It ignores other rooms, a flow already running, or a game already on. A
     * "result" type starts play with the countdown, balances and guarantee progress; any other
     * type is an error handled by code.
     */
    public void onEventMainThread(GameStartSendIq iq) {
        if (!TextUtils.equals(iq.roomid, enterRoomInfo.roomInfo.roomId)||!TextUtils.equals(iq.dollId, enterRoomInfo.roomInfo.dollId)) {// 不是现在的房间忽略
            return;
        }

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
            if (TextUtils.equals(gameState.getFlowKey(gameState.gameInfo), iq.query.flow)) {
                return;
            }
        }

        LogService.writeLog(App.mContext, "游戏开始前,上一个状态为" + gameState.status.toString());
        if (gameState.isWholePlaying()) {
            return;
        }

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
                // No time left means the clamp starts idle.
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

            // A non-NORMAL room calls noopRefresh once.
            if(gameState.roomType != GameState.RoomType.NORMAL && !hasToggledCatch){
                hasToggledCatch = !hasToggledCatch;
                noopRefresh(hasToggledCatch);
            }

            // A full 30 s round plays ready-go: 1600 ms / 500 gives ticks 3, 2 and 1, each showing
            // an image, with the sound on 1.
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
                        ivReadyGo.setImageResource(R.drawable.a4t);
                    }
                }.start();
            } else {
                hideViews(ivReadyGo);
            }

            cancelTimer();
            if (countdownMillis > 0) {
                tvBeginText.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                tvBeginText.setText(countdownMillis / 1000 + "s");
                timer = new PlayTimer(countdownMillis);
                timer.start();
            }

            // Reset so the next start is a full round.
            countdownMillis = 30000L;

            if (iq.query.guaranteeCatch.totalTradingValue > 0) {
                progressText.setText(iq.query.guaranteeCatch.currentTradingValue + "/" + iq.query.guaranteeCatch.totalTradingValue);
                baoClip.setProgress(iq.query.guaranteeCatch.currentTradingValue);
                // The continue count shows once the current value reaches consecutiveCount.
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
            // Error path: back to the watch stream and the start bar.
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


            if (err == null) return;
            String code = err.code;

            // 506 gives up and offers recharge, 526 recharge, 536 hold, 546 small hold, 1317
            // cannot play, 1324 recommends another doll, 1304 offline. 1302, 1303 and 1305 refresh
            // the room, 1306 posts 1006, and others release the machine.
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


    /**
     * Machine status update for this room: resets to idle unless the game controls are shown, and
     * shows offline when the machine is down.
     */
    public void onEventMainThread(GameStatusIq iq) {
        if (!TextUtils.equals(iq.roomid, enterRoomInfo.roomInfo.roomId)) {// 不是现在的房间忽略
            return;
        }

        if (messageDialog2 != null) {
            messageDialog2.dismissAllowingStateLoss();
        }

        // The game bar is visible during play, so the update is skipped.
        if (isBottomPanelShown()) {
            return;
        }
        isRefreshing = false;
        isGameLocked = false;
        isCatchPending = false;

        if (MyContext.gameState.liveInfo != null) {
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
        // Balance change: refreshes both coin labels.
        tvYue.setText(String.format("乐币: %s",App.myAccount.data.amount));
        tvYb.setText(String.format("银币: %s",iq.getData().silverCoin));
    }

    /**
     * 1004 and 2032 reload room data; 2021 reloads the theme.
     */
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

    /**
     * Saved for showing after play.
     */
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
        // Red-packet rain for this room: it finds the config, uses cached images or three built-in
        // ones, and opens the rain. Its listener opens the packet dialog.
        if (iq == null) return;
        if (iq.redpackage == null || getView() == null) return;
        if (!iq.catcher.room_id.equals(enterRoomInfo.roomInfo.roomId)) return;

        redPacketBean = null;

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
                    redStick.add(bitmapCacheB.get(APPUtils.getImgUrl(str)));
                }
            }
        }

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


    /**
     * Room events by code: 2023 removes eggs, 2024 refreshes balance and quick pay, 2005 shows the
     * rain banner, 1023 reloads the theme, 1018 sets the danmaku pause flag, 1029 adds a ticket,
     * 1028 reserves, 2105 refreshes the chip count, 2103 marks a chosen style.
     */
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
                if (isDanmakuOn&&danmakuFlag) {
                    setVideoPaused(false);
                }
                isDanmakuOn = !danmakuFlag;
                break;

            case 1029:
                // Strips non-digits: "券: 3" gives 3, shown as 4.
                int tt= Integer.parseInt(tvTicket.getText().toString().replaceAll("[^0-9-]", "")) + 1;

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
                if(successDialog!=null){
                    hasPendingDialogResult = true;
                }
                break;

        }

    }

    /**
     * Only records that the machine has a top camera.
     */
    public void onEventMainThread(EventTypes.TopCamera camera){
        hasTopCamera = true;
    }

    /**
     * 分享成功上传服务器
     * @param event
     */
    public void onEventMainThread(EventTypes.SendShareToServer event){

        // Reports a share: type -1 shares the machine as "9"; otherwise the round is shared, as
        // "8" for a first catch or "1".
        HashMap<String,Object> shareParams = new HashMap<>();
        shareParams.put("share","WeChatFriend");
        String shareTypeValue;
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
            public void onCallback(BaseEntity<ShareSuccessBean.Data> bean, int code) {
                // A positive code means the server accepted the share. Type "8" clears
                // isFirstCatch and applies the new coin balance, and type "9" grants a free play
                // only when leftCount is "0".
                if(code>0){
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
        // Sends the hold record with code 0.
        flushBajiRecord(0);
    }
    /**
     * Flies chipImg from its place to the chip counter along a curve while it shrinks to a quarter
     * over 320 ms, then pulses the counter, plays the chip lottie and adds one to the count text.
     */
    private void playChipFlyAnimation(IChipComposeListener callback) {
        clChip.post(new Runnable() {
            @Override
            public void run() {
                if (chipImgPos == null) {
                    chipTargetPos = new int[2];
                    clChip.getLocationInWindow(chipTargetPos);
                    // Target x is 8% of the screen width left of the window edge, and y is 14% of
                    // the width above the counter.
                    chipTargetPos[0] = (int) (-App.screen_width * 0.08f);
                    chipTargetPos[1] = (int) (chipTargetPos[1] - App.screen_width * 0.14f);
                    chipImgPos = new int[2];
                    chipImg.getLocationInWindow(chipImgPos);
                }
                boolean[] recExactSame = {false};
                PointF start = new PointF(chipImgPos[0], chipImgPos[1]);
                PointF target = new PointF(chipTargetPos[0], chipTargetPos[1]);
                // The control point is half of start minus target; for example, start (500, 1200)
                // and target (-86, 400) give (293, 400).
                PointF mid = new PointF((start.x - target.x) / 2, (start.y - target.y) / 2);
                ValueAnimator valueAnimator = ValueAnimator.ofObject(new BizierEvaluator(mid), start, target);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                        LogUtil.d("碎片的x,y值:   起始x,y:" + start.x + "," + start.y + "动态x,y:" + pointF.x + "," + pointF.y);
                        // Movement is applied only after a frame whose y equals the start y.
                        if (pointF.y == start.y) {
                            recExactSame[0] = true;
                        }
                        if (recExactSame[0]) {
                            chipImg.setTranslationX(pointF.x - start.x);
                            chipImg.setTranslationY(pointF.y - start.y);
                        }
                    }
                });
                ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(chipImg, View.SCALE_X, 1.0f, 0.25f);
                ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(chipImg, View.SCALE_Y, 1.0f, 0.25f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(valueAnimator, scaleAnimatorX, scaleAnimatorY);
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.setDuration(320);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (callback != null) callback.finished();
                        chipImg.setVisibility(View.INVISIBLE);
                        chipImg.setScaleX(1);
                        chipImg.setScaleY(1);
                        chipImg.setAlpha(1);
                        ObjectAnimator clChipScaleAnimatorX = ObjectAnimator.ofFloat(clChip, View.SCALE_X, 1.0f, 0.8f, 1.0f);
                        ObjectAnimator clChipScaleAnimatorY = ObjectAnimator.ofFloat(clChip, View.SCALE_Y, 1.0f, 0.8f, 1.0f);
                        AnimatorSet scaleChipAnimatorSet = new AnimatorSet();
                        scaleChipAnimatorSet.playTogether(clChipScaleAnimatorX, clChipScaleAnimatorY);
                        scaleChipAnimatorSet.setDuration(160);
                        scaleChipAnimatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                lottieChip.addAnimatorListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        lottieChip.setProgress(0f);
                                        lottieChip.removeAnimatorListener(this);
                                        // Parses "count/total" and adds one, so "3/5" becomes
                                        // "4/5"; reaching the total starts the star shake.
                                        String[] tvText = tvChipCount.getText().toString().split("/");
                                        int progress = Integer.parseInt(tvText[0]);
                                        int maxProgress = Integer.parseInt(tvText[1]);
                                        progress++;
                                        tvChipCount.setText(String.format("%d/%d", progress, maxProgress));
                                        if (progress >= maxProgress) {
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
                        chipImg.setVisibility(View.VISIBLE);
                    }
                });
                animatorSet.start();
                // A slight fade starts at 280 ms, near the end of the flight.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(chipImg, View.ALPHA, 1, 0.8f).setDuration(40);
                objectAnimator.setStartDelay(280);
                objectAnimator.start();
            }
        });
    }

    public void flushFlipCount(int receive, int total) {
        tvFpjCount.setText(String.format("奖品数量：%d/%d", receive, total));
    }

    /**
     * Loads the egg list; isFlush also rebuilds the carousel.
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

    /**
     * showGuide reads the database, so it runs off the main thread.
     */
    private void loadInBackground() {
        AppExecutors.diskIO().execute(() -> {
            showGuide();
        });
    }

    /**
     * Room refresh request for this room.
     */
    public void onEventMainThread(RefreshRoomInfoIq iq) {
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
        // Adds one danmaku for the message, stamped with the view's current time, once the
        // danmaku view is prepared (initBaseViews prepares it only in NORMAL rooms).
        if (message != null && danMuView != null && danMuView.isPrepared()) {
            BaseDanmaku baseDanmaku = DanmakuUtil.createDanmu(danmakuContext, danMuView.getCurrentTime(), message);
            // createDanmu returns null when the factory gives no danmaku.
            if (baseDanmaku != null) {
                danMuView.addDanmaku(baseDanmaku);
            }
        }
    }

    public void onEventMainThread(EventTypes.NetWorkInfo info) {

    }

    public void showReserveResult(ReserveBaseInfo info, int code) {

    }

    /**
     * Flips danmaku visibility and saves it.
     */
    public void onEventMainThread(EventTypes.LiveDanMuState state) {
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

    /**
     * Flips music, saves it per user and applies it.
     */
    public void onEventMainThread(EventTypes.LiveMusicState state) {
        if (state != null) {
            isAutoPlay = !isAutoPlay;
            MMKV.defaultMMKV().encode(App.myAccount.data.userId + "wwj_music", isAutoPlay);
            updateBgMusic(true);
            if (AppConfig.ENABLE_DATA_DOT) {
                MobclickAgent.onEvent(getContext(), "room_music");
            }
        }
    }

    /**
     * After MiniPaySuccess, reloads the coin balances.
     */
    public void onEventMainThread(MiniPaySuccess miniPaySuccess) {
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

    /**
     * An error message shows the machine-down tip; no message hides it.
     */
    public void onEventMainThread(MachineErrorIq reset) {
        if (!TextUtils.equals(reset.roomid, enterRoomInfo.roomInfo.roomId)) {
            return;
        }
        if (TextUtils.isEmpty(reset.query.reverseMsg)) {
            hideViews(tvMachineDownTip);
        } else {
            showViews(tvMachineDownTip);
            tvMachineDownTip.setText(reset.query.reverseMsg);
        }
    }

    /**
     * Sold-out for this room outside play: marks exit and rechecks the cards.
     */
    public void onEventMainThread(FlipSoldOutIq reset) {
        if (!TextUtils.equals(reset.roomId, enterRoomInfo.roomInfo.roomId)) {
            return;
        }
        if (gameState.isWholePlaying()) {
            return;
        }
        ((WaWaLiveRoomActivity) activity).needsExitEvent = true;
        if (reset.sellout) {
            loadFlipCardData(true, false);
        }
    }

    /**
     * Fetches the record title, and rebuilds the share card, before showing the flip result
     * dialog. The dialog is made once and cleared by its click listener.
     */
    public void showFlipCardResultDialog(FlipCardJCInfo jcInfo, int flipCount, int tradeCount) {
        App.mContext.retrofit.create(IInviteQRCodeMVP.Model.class).getRecordTitle(App.myAccount.data.sessionId)
                .enqueue(new NetCallback<BaseEntity<RecordTitle>>(new BaseCallBack<BaseEntity<RecordTitle>>() {
                    @Override
                    public void onResult(BaseEntity<RecordTitle> bean, int code) {
                        AppExecutors.diskIO().execute(diskTask);
                        if (bean != null && bean.data != null) {
                            recordTitle = bean.data;
                        }
                        if (flipCardResultDialog == null) {
                            flipCardResultDialog = FlipCardResultV2Dialog.newInstance(jcInfo, WaWaFragment.this);
                            flipCardResultDialog.setLeftTime(flipCount);
                            flipCardResultDialog.setTradingCatch(tradeCount);
                            flipCardResultDialog.setDialogClickListener(() -> {
                                flipCardResultDialog = null;
                            });
                        }
                        flipCardResultDialog.showAllowingLoss(getChildFragmentManager(), null);
                    }
                }));
    }

    /**
     * True when either game control bar is visible.
     */
    private boolean isBottomPanelShown() {
        return rlBottom2.getVisibility() == View.VISIBLE || clampFrame.getVisibility() == View.VISIBLE;
    }

    /**
     * True when there is one set and this doll is it.
     */
    private boolean hasNextSet() {
        return flipCardInfo.getTotalSet() <= 1 && TextUtils.equals(enterRoomInfo.roomInfo.dollId, flipCardInfo.getDollId());
    }

    /**
     * Opens the FanShang lottery and shows its result with 10 s.
     */
    private void requestOpenLottery(int tradingCatch) {
        App.mContext.retrofit.create(DollService.class).openLottery(enterRoomInfo.roomInfo.dollId).enqueue(new Tcallback<BaseEntity<LotteryResultInfo>>() {
            @Override
            public void onCallback(BaseEntity<LotteryResultInfo> resultInfoBaseEntity, int code) {
                if (code > 0) {
                    resultInfoBaseEntity.data.dollId = enterRoomInfo.roomInfo.dollId;
                    showFsResultDialog(resultInfoBaseEntity.data, 10, tradingCatch);
                }
            }
        });
    }
    /**
     * Loads the play type, then the guide in the background.
     */
    private void initSettleClock() {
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

    /**
     * The watchdog fires 7 s after a command.
     */
    private void scheduleTimeoutMessage() {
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

    /**
     * Updates the audience count and up to three avatars; for example, 10 users show the first
     * three.
     */
    private void requestAudienceList() {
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

    /**
     * videoType 0 uses one layout and other types another. It needs enterRoomInfo before the view
     * is built.
     */
    @Override
    protected int getLayoutId() {
        return enterRoomInfo.roomInfo.videoType == 0 ? R.layout.ie : R.layout.ic;
    }

    /**
     * Chat list adapter: masks nicks, colours the name, fits the padding and opens a ban/report
     * menu on long press.
     */
    private class MessageAdapter extends RecyclerAdapter<com.talrera.bean.im.Message> {

        private int popupWidth;
        private int popupHeight;

        private BaseActivity activity;

        public MessageAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
            activity = (BaseActivity) context;
        }

        @Override
        protected void convert(BaseViewHolder holder, final com.talrera.bean.im.Message item) {
            // An empty nick becomes "", so the span length works.
            if (TextUtils.isEmpty(item.nick)) {
                item.nick = "";
            } else {
                item.nick = NickUtils.hideUserNick(item.from, item.nick);
            }

            int sidePadding = App.mContext.getResources().getDimensionPixelSize(R.dimen.yy);
            int rightPadding = App.mContext.getResources().getDimensionPixelSize(R.dimen.rt);
            int topPadding = App.mContext.getResources().getDimensionPixelSize(R.dimen.vf);

            item.body = APPUtils.toDBC(item.body);

            int colorBlue = -4504;
            // The colour covers the nick and the colon; system messages colour the whole line.
            int nickLen = item.nick.length() + 1;
            TextView textView = (TextView) holder.getView(R.id.ako);
            if (TextUtils.equals(item.type, "system")) {
                item.nick = "系统消息";
                nickLen = (item.nick + "：" + item.body).length();
                colorBlue = -5640452;
                rightPadding = App.mContext.getResources().getDimensionPixelSize(R.dimen.a0v);
                topPadding = App.mContext.getResources().getDimensionPixelSize(R.dimen.sd);
            }
            String str = item.nick + "：" + item.body;
            SpannableString sstr = new SpannableString(str);

            sstr.setSpan(new ForegroundColorSpan(colorBlue), 0, nickLen, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setPadding(sidePadding, topPadding, rightPadding, topPadding);
            textView.setText(sstr);
            holder.getView(R.id.o1).setActivated(item.activated);
            holder.setOnItemLongClickListener(v -> onItemLongClick(item, holder, v));
            // Posted so the line count is known: one line gets one background, and more lines get
            // another.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    int line = textView.getLineCount();
                    textView.setBackgroundResource(line <= 1 ? R.drawable.cn : R.drawable.co);
                }
            });

        }

        private boolean onItemLongClick(com.talrera.bean.im.Message message, BaseViewHolder holder, View view) {
            message.activated = true;
            showMessageMenu(holder, message, MyContext.gameState.isWholePlaying());
            return true;
        }

        private void showMessageMenu(BaseViewHolder holder, com.talrera.bean.im.Message message, boolean isWholePlaying) {
            View popupView = LayoutInflater.from(context).inflate(R.layout.ns, (ViewGroup) holder.itemView, false);
            // Outside a game, ban is hidden and l9 is shown.
            if (!isWholePlaying) {
                popupView.findViewById(R.id.dj).setVisibility(View.GONE);
                popupView.findViewById(R.id.divider).setVisibility(View.GONE);
                popupView.findViewById(R.id.l9).setVisibility(View.VISIBLE);
            }
            int measureSpec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
            popupView.measure(measureSpec, measureSpec);
            popupWidth = popupView.getMeasuredWidth();
            popupHeight = popupView.getMeasuredHeight();
            PopupWindow popupWindow = new PopupWindow(popupView, popupWidth, popupHeight);
            popupView.findViewById(R.id.dj).setOnClickListener(v -> onBanClick(popupWindow, message, v));
            popupView.findViewById(R.id.er).setOnClickListener(v -> onReportClick(popupWindow, message, v));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    message.activated = false;
                }
            });
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            // Offset upward by the item and popup heights, so the menu appears above the item.
            popupWindow.showAsDropDown(holder.itemView, UIUtil.dip2px(context, 11), -holder.itemView.getHeight() - popupHeight);
        }

        private void onBanClick(PopupWindow popup, com.talrera.bean.im.Message message, View view) {
            banSender(popup, message);
        }

        private void onReportClick(PopupWindow popup, com.talrera.bean.im.Message message, View view) {
            reportSender(popup, message);
        }

        private void banSender(final PopupWindow popup, com.talrera.bean.im.Message message) {
            activity.showLoadingProgress();
            // The account is the part of the sender before '@'.
            String account = message.from.substring(0, message.from.indexOf('@'));
            activity.getApi().banUser(App.myAccount.data.sessionId, message.roomid, account).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                @Override
                public void onCallback(BaseEntity<JSONObject> entity, int code) {
                    activity.dismissProgress();
                    if (code > 0) {
                        ToastUtil.showToast(activity, "禁言成功");
                    }
                    popup.dismiss();
                }
            }.acceptNullData(true));
        }

        private void reportSender(final PopupWindow popup, com.talrera.bean.im.Message message) {
            activity.showLoadingProgress();
            String account = message.from.substring(0, message.from.indexOf('@'));
            activity.getApi().reportUser(message.roomid, account, message.body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                @Override
                public void onCallback(BaseEntity<JSONObject> entity, int code) {
                    activity.dismissProgress();
                    if (code > 0) {
                        ToastUtil.showToast(activity, "举报成功，客服将审核内容并尽快处理");
                    }
                    popup.dismiss();
                }
            }.acceptNullData(true));
        }
    }

    /**
     * Message 1050: the room shows once the skin animation is over, with the style guide, the
     * doll preview or the entry dialog.
     */
    private void showRoomView() {
        checkGuideAndShowPreview();
    }

    /**
     * Message 1060 comes 60 s after the room opens and is removed when a game starts, so a user
     * who has not played by then is offered the new-user free room.
     */
    private void refreshRoomState() {
        requestNewUserFreeRoom();
    }

    /**
     * Message 2000 calls this on a disk IO thread after each ping. It only logs.
     */
    private void showNetStatistics(TRTCStatistics statistics) {
        logNetworkQuality(statistics);
    }

    /**
     * Message 10000: the star shake repeats while the chips are complete, until
     * stopChipStarAnimation removes the message.
     */
    private void updateChipView() {
        playChipShakeWithStar();
    }

    /**
     * Message 10001: the chip shake repeats until playChipShake's bounceCount passes 2.
     */
    private void refreshChipState() {
        playChipShake();
    }

    /**
     * The first-visit compliance prompt answers like the choice dialog: OK stores the show time
     * and starts the game.
     */
    private void onPromptDialogClick(Object source, CompatDialogK.ChooseCode code) {
        onConfirmChoice(source, code);
    }

    /**
     * The compliance notice's button starts the game, as the start control does.
     */
    private void onComplianceDialogClick(View view) {
        onControlClick(view);
    }

    /**
     * No compliance notice is due, so the game starts at once.
     */
    private void onComplianceDone() {
        tryStartGame();
    }

    /**
     * The start button passes the compliance check first, which then starts the game.
     */
    private void startGame() {
        checkComplianceDialog();
    }

    /**
     * The settle clock has run out, so no call time is left.
     */
    private void resetLeftTime() {
        resetCallLeftTime();
    }

    /**
     * Refreshes the settle button for a user who is not only watching: the flags are
     * updateSettleButton's isCurUser and isTipMode.
     */
    private void refreshWithFlags(boolean primaryFlag, boolean secondaryFlag) {
        refreshSettleButton(primaryFlag, secondaryFlag);
    }

    /**
     * Removes the pending restart that scheduleRestart queued.
     */
    private void removeRestartTask() {
        cancelRestart();
    }

    private void animateNewUserTip() {
        startNewUserTipAnimation();
    }

    /**
     * Opens the flip-card award at once. tradingCatch is handed on to the result dialog.
     */
    private void openFlipCardAward(String goodsIssueId, int tradingCatch) {
        openFlipCard(goodsIssueId, tradingCatch);
    }

    /**
     * Out of a game, the start/booking bar replaces the game controls.
     */
    private void refreshGameViews(boolean idle) {
        setLoadingState(idle);
    }

    /**
     * A result dialog already on screen means the restored game has its result.
     */
    private boolean isResultReady() {
        return hasActiveDialog();
    }

    /**
     * A game restored while catching waits for its result, so the result is queried under its
     * flow.
     */
    private void resumeCatching(String flow) {
        queryGameResult(flow);
    }

    /**
     * First start in a room that is not NORMAL; nothing changes for it here.
     */
    private void noopRefresh(boolean enabled) {
        onToggleChanged(enabled);
    }

    /**
     * The red-packet config is shared through MyContext and kept for 30 min of elapsed time. A
     * cached config only preloads this fragment's images; inRequesting keeps requests from
     * running in parallel.
     */
    /**
     * The chat dialog's role, danmu prices and quick templates (App.template), loaded on entering
     * a room; ChatDialog closes at once without them.
     */
    private void requestMessageTemplate() {
        // Stores the templates only on success, with no toast on failure.
        App.mContext.retrofit.create(DollService.class).requestMessageTemplate().enqueue(new Tcallback<BaseEntity<MessageTemplate>>() {
            @Override
            public void onCallback(BaseEntity<MessageTemplate> entity, int code) {
                if (code > 0) App.template = entity.data;
            }
        }.showToast(false));
    }

    private void requestRedPacketConfig() {
        // 1800 × 1000 ms is 30 minutes; an older config is dropped and fetched again.
        if (SystemClock.elapsedRealtime() - MyContext.redpackConfig.lastTimeMillis > 1800 * 1000) {
            MyContext.redpackConfig.redPackageList = null;
        }
        if (MyContext.redpackConfig.redPackageList != null) {
            preloadRedpackImages();
            return;
        }
        if (MyContext.redpackConfig.inRequesting) {
            return;
        }
        MyContext.redpackConfig.inRequesting = true;
        App.mContext.retrofit.create(DollService.class).reqRedPacketConfig("Android").enqueue(new Tcallback<BaseEntity<RedPacketConfig>>() {
            @Override
            public void onCallback(BaseEntity<RedPacketConfig> entity, int code) {
                MyContext.redpackConfig.inRequesting = false;
                // code > -1 also accepts 0. A missing list becomes empty, so it is not fetched
                // again within 30 minutes.
                if(code > -1) {
                    MyContext.redpackConfig.redPackageList = entity.data.redPackageList;
                    if(MyContext.redpackConfig.redPackageList == null) {
                        MyContext.redpackConfig.redPackageList = new ArrayList<>();
                    }

                    MyContext.redpackConfig.lastTimeMillis = SystemClock.elapsedRealtime();
                    preloadRedpackImages();
                }

            }
        });
    }
}
