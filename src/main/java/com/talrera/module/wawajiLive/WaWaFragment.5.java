package com.talrera.module.wawajiLive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.talrera.bean.account.Account;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.ThemeTempInfo;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.main.WebShareParam;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.wawajiLive.BajiResultInfo;
import com.talrera.bean.wawajiLive.EggInfo;
import com.talrera.bean.wawajiLive.PlayTypeEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.CompatDialogK;
import com.talrera.module.base.MyContext;
import com.talrera.module.coin.buycoin.ShowBoxBuyDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.SmallBajiDialog;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.module.main.EggLoopFragment;
import com.talrera.repository.AppDatabase;
import com.talrera.repository.AppExecutors;
import com.talrera.repository.PlayGuide;
import com.talrera.util.ALMd5;
import com.talrera.util.APPUtils;
import com.talrera.util.NickUtils;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.ShapeText;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;
import com.talrera.wawaji.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Future;

/**
 * 直播间
 * 专门处理直播间游戏逻辑
 */
@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment<IWawaMVP.Model, WawaPresenter> implements
        ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {

    @BindView(R.id.hl)
    ConstraintLayout clChip;

    @BindView(R.id.zc)
    LottieAnimationView lottieChipStar;

    @BindView(R.id.j8)
    ConstraintLayout clockFrame;

    @BindView(R.id.aen)
    TextView tvAnimation;

    @BindView(R.id.afl)
    TextView tvCatchCount;

    @BindView(R.id.afo)
    TextView tvCatchStatus;

    @BindView(R.id.iz)
    ConstraintLayout clWelfare;

    @BindView(R.id.tx)
    ImageView ivNewUserTip;

    @BindView(R.id.ah6)
    ShapeText tvDetail;

    @BindView(R.id.aag)
    ShapeText stStyleCount;

    private EnterRoomInfo enterRoomInfo;

    private SuccessFailDialogFragment successDialog;

    private SuccessFailDialogFragment bajiDialog;

    /**
     * 抓取失败对话框
     **/
    private SuccessFailDialogFragment failDialog;

    private SmallBajiDialog smallBajiDialog;

    private String animationText;
    private String coverUrl;

    private EnterRoomInfo.RoomInfo roomInfo;

    private PlayTypeEntity playType;

    private List<EggInfo> eggList;

    public String cacheLogFlow;

    /**
     * 购买窗
     **/
    private ShowBoxBuyDialog showBoxBuyDialog;

    private List<PurchaseEntity> purchaseList;


    private V2TXLivePlayer livePlayer;

    private boolean isGameLocked;
    private BajiQueryDialog bajiQueryDialog;

    private AdServiceInfo.AdServiceInnerInfo adInfo;
    private int bounceCount;
    private Handler handler;
    public BajiResultInfo bajiResultInfo;
    private MutableLiveData<Boolean> queryResultLiveData;
    private GameState gameState;
    private boolean stateFlag;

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
                stateListDrawable.addState(new int[]{-android.R.attr.state_activated}, (Drawable) future.get());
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

        tvCatchCount.setText(App.mContext.getString(R.string.o4, getDisplayPrice(), getCoinUnit()));

        updateTrialLimitText();
    }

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

    private String getCoinUnit() {
        if(roomInfo == null) {
            return "乐";
        }
        return roomInfo.coinType == 0 ? "乐" : "银";
    }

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

    private void onConfirmChoice(Object tag, CompatDialogK.ChooseCode code) {
        if (code == CompatDialogK.ChooseCode.OK) {
            MMKV.defaultMMKV().encode(
                    App.myAccount.data.userId + "liveRoom" + enterRoomInfo.roomInfo.catchType,
                    "" + System.currentTimeMillis() / 1000);
            tryStartGame();
            playEffectSound(0);
        }
    }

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
}
