package com.talrera.module.wawajiLive;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.coin.QuickPayInfo;
import com.talrera.bean.im.OnePutWawa;
import com.talrera.bean.im.Query;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.StartNoticeIq;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.LotteryResultInfo;
import com.talrera.bean.wawajiLive.GameStartQuery;
import com.talrera.bean.wawajiLive.GameStartSendIq;
import com.talrera.bean.wawajiLive.NextDollChangeIq;
import com.talrera.compose.im.IMClient;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.AppealDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.fanshang.FanShangResultFragment;
import com.talrera.net.im.RestartGameRunner;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.NickUtils;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CustomPopWindow;
import com.talrera.view.ShapeText;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.wawaji.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {

  @Inject
  public RestartGameRunner restartGameRunner;

  @BindView(R.id.aoa)
  TextView tvTicket;
  @BindView(R.id.apv)
  TextView tvYue;
  @BindView(R.id.r2)
  ImageView ivBuyLebi;
  @BindView(R.id.aah)
  ShapeText stSummerTips;

  //娃娃屋名字
  @BindView(R.id.ahe)
  TextView tvDollName;

  @BindView(R.id.rz)
  CircleImageView ivDollx;

  @BindView(R.id.a4t)
  LinearLayout redPacketLimit;

  @BindView(R.id.w6)
  ImageView ivVip;

  @BindView(R.id.rt)
  @Nullable
  ImageView ivDianpian;

  @BindView(R.id.app)
  TextView tvYb;

  @BindView(R.id.zk)
  LottieAnimationView lottieQipao;

  @BindView(R.id.zl)
  LottieAnimationView lottieSkin;

  @BindView(R.id.rm)
  ImageView ivCollect;

  @BindView(R.id.w2)
  ImageView ivUpArrow;
  @BindView(R.id.amv)
  TextView tvRoomNum;
  @BindView(R.id.kg)
  CircleImageView cvAvatar;

  @BindView(R.id.alg)
  TextView tvPeopleName;
  @BindView(R.id.afl)
  TextView tvCatchCount;


  @BindView(R.id.cw)
  ConstraintLayout baojiaFrame;

  @BindView(R.id.j3)
  ConstraintLayout clampFrame;
  @BindView(R.id.j8)
  ConstraintLayout clockFrame;
  @BindView(R.id.agn)
  TextView tvCredit;
  @BindView(R.id.cx)
  TextView baojiaTxt1;

  @BindView(R.id.cv)
  ProgressBar baoClip;

  @BindView(R.id.a3d)
  TextView progressText;

  @BindView(R.id.r3)
  ImageView ivCamera;

  private String chipImgUrl = "";

  final String[] soundFiles = {"caozuodianji.mp3", "xiazhua.mp3", "readygo.mp3", "shibai.mp3", "shengli.mp3"};

  private boolean isClampEnabled; //是否是抓取机
  private EnterRoomInfo enterRoomInfo;
  private EnterRoomInfo.RoomInfo roomInfo;
  private EnterRoomInfo.RoomUser roomUser;

  private List<PurchaseEntity> purchaseList;
  private QuickPayInfo.FastData fastData;

  private StartNoticeIq.GamingUser gamingUser;

  private GameState gameState;
  private boolean isGameLocked;
  private boolean isPaused;
  private boolean isBajiPending;

  private long countdownMillis; //倒计时
  public String cacheLogFlow;
  private final int fragmentType;

  private Handler handler;
  private CustomPopWindow popWindow;
  private FanShangResultFragment fanShangResultFragment;
  private V2TXLivePlayer livePlayer;
  private String dollId;
  private String catchId;

  private AppealDialog appealDialog;
  MessageDialog messageDialog2;

  public void showEnterRoom() {

    replaceRtmpDns();

    this.roomInfo = enterRoomInfo.roomInfo;
    this.roomUser = enterRoomInfo.user;

    APPUtils.reqWxConfig();

    requestAudienceList();//查询房客列表

    MyContext.gameState.roomId = roomInfo.roomId;
    MyContext.gameState.dollId = roomInfo.dollId;


    // consecutiveCount is the remaining guarantee value minus the tip threshold. For example,
    // totalTradingValue 20 with keepTipNum 3 stores 17.
    App.myAccount.data.switchData.consecutiveCount = roomInfo.totalTradingValue - App.myAccount.data.switchData.keepTipNum;
    App.myAccount.data.amount = roomUser.amount;


    if (null == purchaseList) {
      loadBajiItems();
    }

    // Quick pay is reloaded when it is missing or has no price list.
    if (null == fastData || fastData.amountPrice.isEmpty()) {
      checkQuickPay();
    }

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

    // Falls back to the room icon when there is no doll cover.
    if (TextUtils.isEmpty(chipImgUrl)) {
      chipImgUrl = roomInfo.icon;
    }

    if (roomInfo.cameraSwitch == 1) {
      showViews(ivCamera);
    } else {
      hideViews(ivCamera);
    }


    // Guest mode shows 0 for every balance instead of the user's values.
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

    // The guarantee frame needs a positive total and a display position that contains "2".
    if (roomInfo.totalTradingValue > 0 && roomInfo.guaranteedDisplayPosition.contains("2")) {
      // The "{x}" placeholder is removed from the alias and shown without a number.
      baojiaTxt1.setText(String.format("%s", App.myAccount.data.switchData.guaranteedWinAlias).replace("{x}", ""));
      showViews(baojiaFrame);
      baoClip.setMax(roomInfo.totalTradingValue);

      // When this user is the current gamer, progress comes straight from roomInfo. Otherwise
      // updateProgress computes it.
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
          // leftTime is in seconds. Multiplying by 1000L keeps the product a long, so 30 s becomes
          // 30000 ms without int overflow on large values.
          countdownMillis = enterRoomInfo.user.leftTime * 1000L;

          // A zero leftTime means no countdown remains, so the catching overlay is shown straight
          // away.
          if (enterRoomInfo.user.leftTime == 0) {
            setCatchingVisible(true);
          }
          // Replays a start reply locally with type "result", using the server's flow and
          // countdown, to resume a game already in progress.
          onEventMainThread(gameStartSendIq);
          setupGameInfo(enterRoomInfo.user.flow);
        }
        break;
      case 4:
      case 5:
        // Status 5 with autoStart starts a new round. Otherwise both 4 and 5 restore the catching
        // state and either show the result or resume catching under the cached flow.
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
        // A status 7 entry arriving after the baji result is shown returns here. It leaves the
        // gamer info, announce, isPaused and autoStart updates below untouched.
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
        // While a start click is still pending, a status 8 refresh returns early and does not
        // replay the game result.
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


    // A watching user gets its clamp status reset and the loading state shown.
    if (this.gameState.isWatching()) {
      this.gameState.resetClampStatus();
      setLoadingState(true);
    }

    showAnnounce();

    tvCatchCount.setText(App.mContext.getString(R.string.o4, getDisplayPrice(), getCoinUnit()));

    refreshWithFlags(roomInfo.welfarePutDoll > 0, false);

    if (!isPaused) {
      // Statuses 0 to 2 are the ones before this user's game starts, so the prompts below are
      // skipped while a game is resumed.
      if (status < 3) {
        if (roomInfo.catchType == 7) {
          String nowDayStr = TransitionTime.formartTime(System.currentTimeMillis());
          // The key holds the day and the user id, and it defaults to true. The compose prompt
          // therefore shows at most once per user per day.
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

        // When the skin animation is already playing, message 1050 is delayed by 1000 ms.
        // Otherwise it is sent at once.
        handler.sendEmptyMessageDelayed(1050, lottieSkin.isAnimating() ? 1000 : 0);
      }
    }

    loadFlipCardData(false, false);

    // Set after the first call, so the one-time block guarded by !isPaused runs only on the first
    // call. refreshChipCount also receives false on every call after that.
    isPaused = true;

    // Cleared so a status 5 entry auto-starts through onRoomEntered only once. Later refreshes
    // take the reset branch instead.
    enterRoomInfo.autoStart = false;
  }

  /**
   * 翻卡结果弹框
   */
  public void showFsResultDialog(LotteryResultInfo lotteryResultInfo, int leftTime, int cardType) {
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
    String s1;
    // Names longer than 8 UTF-16 units are cut. For example, "abcdefghij" becomes "abcdefgh...".
    if (gamer.length() > 8) {
      s1 = gamer.substring(0, 8) + "...";
    } else {
      s1 = gamer;
    }
    String hintText = String.format("您已预约了%s，预约新的娃娃会取消之前的预约哦～", s1);
    messageDialog2 = MessageDialog.newInstance().setLayoutRes(R.layout.gu).setMsg(hintText).setButton("放弃预约", "确认预约").setOnClickListener(this::onIgnoreClick);
    messageDialog2.setOnDismissListening(this::clearMessageDialog).showAllowingLoss(getChildFragmentManager(), null);
  }


  public void startGame(long timeout) {
    hideViews(lottieQipao);
    // A zero timeout falls back to 10 for the ready countdown.
    if (timeout == 0L) {
      timeout = 10L;
    }

    GameStartSendIq gameStartSendIq = new GameStartSendIq();
    GameStartQuery query = new GameStartQuery();
    {
      query.xmlns = "jabber:iq:doll:gameStart";
      query.req = "StartNew";

      // Each request carries a fresh 8-character random id.
      gameStartSendIq.id = APPUtils.getRandomCharAndNumr(8);
      gameStartSendIq.from = App.myAccount.data.userId + "@mk";
      gameStartSendIq.to = enterRoomInfo.roomInfo.machineId + "@doll";
      gameStartSendIq.type = "set";
      gameStartSendIq.roomid = enterRoomInfo.roomInfo.roomId;
      gameStartSendIq.dollId = enterRoomInfo.roomInfo.dollId + "";
      gameStartSendIq.query = query;
    }

    // Status is set before the request is sent. The runner's completion resets it to IDLE only if
    // isJustClickStarting still holds, so a start reply that moved the state on is kept.
    this.gameState.setStatus(GameState.GameStatus.START);

    dismissAllDialogs();


    IMClient.getIns().sendMessageV2(gameStartSendIq);
    updateGameReady(true, timeout);

    // The listener is replaced on every start, so only the latest start's completion applies.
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


  public void onEventMainThread(Query query) {
    handler.removeMessages(1020);
  }


  public void onEventMainThread(NextDollChangeIq nextDollChangeIq) {
    if (null == nextDollChangeIq) return;
    // Change notices are ignored for the whole duration of a game.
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

    // True only when the notice names the room and doll currently shown.
    boolean fromPageRefresh = TextUtils.equals(nextDollChangeIq.query.roomId, enterRoomInfo.roomInfo.roomId) &&
        TextUtils.equals(nextDollChangeIq.dollId, enterRoomInfo.roomInfo.dollId);
    boolean canRefreshPage = false;
    boolean needHideOnePutImg = false;

    if (fromPageRefresh) {
      // The shown doll is switched only to a non-empty, different changeDollId. An identical id
      // leaves the page as it is.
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

    // Same room and doll with no switch means the one-put image should be hidden.
    if (fromPageRefresh && !canRefreshPage) {
      needHideOnePutImg = true;
    }
    // req 0 and 1 never show the change prompt. Any non-zero req still sets hasReceiveChangeDollIq
    // above.
    if (nextDollChangeIq.query.req != 0 && nextDollChangeIq.query.req != 1) {
      baseActivity.showOtherChange(nextDollChangeIq, fromPageRefresh, needHideOnePutImg);
    }

    LogService.writeLog(App.mContext, nextDollChangeIq);
  }

  /**
   * 开始游戏
   */
  public void onEventMainThread(StartNoticeIq startNoticeIq) {
    // Start notices for other rooms are ignored.
    if (!TextUtils.equals(startNoticeIq.roomid, enterRoomInfo.roomInfo.roomId)) return;

    if (!gameState.isPlaying()) {
      hideViews(clockFrame);
    }

    isGameLocked = false;
    setRoomLoading(true);


    gamingUser = startNoticeIq.query.gamingUser;
    if (gamingUser != null) {
      // Another player's start puts this user into WATCH. setSubscribed(false) is called only on
      // the transition, not when already watching.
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

  @Override
  public void onClickRightBtn(int which, Dialog dialog) {
    // The Dialog overloads forward to the DialogFragment overloads with a new, empty
    // DialogFragment. The original dialog is not passed on.
    onClickRightBtn(which, new DialogFragment());
  }

  @Override
  public void onClickLeftBtn(int which, Dialog dialog) {
    onClickLeftBtn(which, new DialogFragment());
  }

  public void onEventMainThread(OnePutWawa onePutWawa) {
    if (!gameState.isPlaying()) {
      hideViews(clampFrame);
    }
  }

  /**
   * 游戏结果
   */
  public void onEventMainThread(final GameResultIq gameResultIq) {
    if (null == gameResultIq) return;

    // Results for another room or doll are dropped, even if they are this user's.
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

    // getChildFragmentManager below needs the fragment attached. The popups above are dismissed
    // before this check either way.
    if (!this.isAdded()) {
      LogService.writeLogx("进入结果弹框失败, 为系统bug: 检测到未附着到当前Activity");
      return;
    }

    // A non-empty flow must parse as an int. Negative flows are ignored.
    if (!TextUtils.isEmpty(gameResultIq.flow) && Integer.parseInt(gameResultIq.flow) < 0) {
      return;
    }

    final String getCatchUID = gameResultIq.hit.userid;
    final boolean isCatch = gameResultIq.hit.ret;

    // The result's doll icon replaces the room cover used for later chip display.
    chipImgUrl = gameResultIq.hit.dollicon;

    Fragment dialog = getChildFragmentManager().findFragmentByTag("PUT");
    if (dialog instanceof MessageDialog) {
      ((MessageDialog) dialog).dismissAllowingStateLoss();
    }

    final String userName = gameResultIq.hit.nick;
    // 自己
    if (TextUtils.equals(App.myAccount.data.userId, getCatchUID)) {
      catchId = gameResultIq.hit.catchId;
      try {
        String flowKey = this.gameState.getFlowKey(this.gameState.gameInfo);
        LogService.writeLogx("进入结果弹框: 缓存局号为 :" + flowKey);
        // With a cached flow key, only a result for that same flow is handled. With none cached,
        // any flow from this user is accepted.
        if (!TextUtils.isEmpty(flowKey)) {
          if (!TextUtils.equals(gameResultIq.flow, flowKey)) return;
        }

        // Only a game in the catching state accepts a result. Switching to RESULT right after
        // means a repeated result for the same flow is dropped.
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
      showAnimationText(isCatch, userName, getCatchUID);
    }
  }
}
