package com.talrera.module.wawajiLive;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import com.talrera.bean.coin.QuickPayInfo;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.RecordTitle;
import com.talrera.bean.wawajiLive.BajiResultInfo;
import com.talrera.bean.wawajiLive.GiveUpKeepEntity;
import com.talrera.bean.wawajiLive.NoviceHoldMachine;
import com.talrera.bean.wawajiLive.RedPacketConfig;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.TRTCStatistics;
import com.talrera.compose.net.Tcallback;
import com.talrera.dialog.BlindBoxDialog;
import com.talrera.dialog.QuickRechargeDialog;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.EvaluateDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.fanshang.FanShangCatchDialog;
import com.talrera.module.inviteqrcode.IInviteQRCodeMVP;
import com.talrera.module.selfshang.FlipCardDialog;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.repository.AppExecutors;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CusImageView;
import com.talrera.view.ExpandTextView;
import com.talrera.view.dialog.BalanceInsufficientInviteDialog;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.view.dialog.handledialog.SuccessFailDialogByRedPacket;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.live2.V2TXLivePlayer;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment
        <IWawaMVP.Model, WawaPresenter> implements
                ITwoBtnClick2Listener,
                View.OnTouchListener, ITwoBtnClickListener {

    private V2TXLivePlayer livePlayer;
    private boolean dialogAction;
    private BlindBoxDialog blindBoxDialog;
    private FanShangCatchDialog fanShangCatchDialog;
    private FlipCardDialog flipCardDialog;
    private GameState gameState;
    private SuccessFailDialogFragment successDialog;
    private boolean isEnterDone;
    /**
     * 标记是否是首次抓中
     */
    public boolean isFirstCatch;
    boolean caught;
    private EnterRoomInfo.RoomInfo roomInfo;
    private EnterRoomInfo enterRoomInfo;
    private RecordTitle recordTitle;
    private Handler handler;
    private QuickPayInfo.FastData fastData;
    private QuickRechargeDialog quickRechargeDialog;
    public BajiResultInfo bajiResultInfo;
    private MediaPlayer bgmPlayer, effectPlayer;
    // 音效资源文件名列表
    final String[] soundFiles = {
            "caozuodianji.mp3",
            "xiazhua.mp3",
            "readygo.mp3",
            "shibai.mp3",
            "shengli.mp3"
    };
    // 音乐资源文件名列表
    private String[] bgmFiles = {
            "carefree.mp3",
            "fretless.mp3",
            "rainbows.mp3"
    };
    private MessageDialog confirmDialog;


    @BindView(com.talrera.wawaji.R.id.aeo)
    ExpandTextView tvAnnounce;

    @BindView(com.talrera.wawaji.R.id.ak4)
    TextView tvMachineDownTip;

    @BindView(com.talrera.wawaji.R.id.gs)
    CusImageView chipImg;

    @BindView(com.talrera.wawaji.R.id.qa)
    ImageView ivAddressButton;

    private Runnable diskTask;
    private String chipImgUrl = "";
    private Map<String, Bitmap> bitmapCache, bitmapCacheB;
    private MessageDialog messageDialog;

    /**
     * 预加载红包图片
     */
    final void preloadRedpackImages() {
        if (APPUtils.isListEmpty(MyContext.redpackConfig.redPackageList)) {
            return;
        }
        // Open-state images are only requested to warm ImageLoader's cache. Touch and untouch
        // frames are kept in bitmapCache and bitmapCacheB, and both maps must exist before this
        // runs.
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
                String[] imgsUrl = bean.red_img_touch.split(",");
                for (String urls : imgsUrl) {
                    // Frames already cached are skipped. The key is the full URL from
                    // APPUtils.getImgUrl, the same URL the loader stores under.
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
     * The game log is sent before giving up and before the recharge dialog, and only when a
     * recharge is offered.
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

    private void showSoldOutDialog() {
        // The sold-out dialog is created once, and its only button exits the room.
        if (confirmDialog == null) {
            confirmDialog = MessageDialog.newInstance();
            confirmDialog.setTitle("\u5f53\u524d\u5546\u54c1\u5df2\u552e\u7f44\uff0c\u8bf7\u9000\u51fa\u623f\u95f4\u91cd\u65b0\u9009\u62e9~").singleButton().setButton("", "\u77e5\u9053\u4e86").hideClose().setOnClickListener(this::exitRoom).showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    private String getDisplayPrice() {
        EnterRoomInfo.RoomInfo roomInfo = this.roomInfo;
        if (roomInfo == null) {
            return "";
        }
        int i, vip = roomInfo.vipPrice;
        // The VIP price is used only when it is above 0, below the normal price and the user has a
        // VIP discount. For example, price "20", VIP price 15 and a discount give "15". Price must
        // parse as an integer, but the parse is skipped when the VIP price is 0 or less.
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

    private void requestGiveUp() {
        // The give-up result is ignored, with null data accepted and no toast.
        App.mContext.retrofit.create(DollService.class).giveUp(roomInfo.machineId).enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {

            @Override
            public void onCallback(BaseEntity<GiveUpKeepEntity> response, int code) {

            }
        }.acceptNullData(true).showToast(false));
    }

    private void toggleAnnounce() {
        // Selected means the announcement is shown expanded.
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

    private void requestSmallBaji(long leftTime) {
        long myLeftTime = leftTime;
        // A non-positive remaining time falls back to 60 seconds. The dialog shows only when the
        // request reports a positive code.
        if (myLeftTime <= 0) {
            myLeftTime = 60;
        }
        final long finalLeftTime = myLeftTime;
        App.mContext.retrofit.create(DollService.class).reqSmallBaji().enqueue(new Tcallback<BaseEntity<NoviceHoldMachine>>() {
            @Override
            public void onCallback(BaseEntity<NoviceHoldMachine> response, int code) {
                if (code > 0) {
                    smallBajiResponse = response.data;
                    showSmallBajiDialog(finalLeftTime);
                }
            }
        }.acceptNullData(true));
    }

    /**
     * 打印当前网络类型、延迟和质量
     */
    private void logNetworkQuality(TRTCStatistics statistics) {
        int rtt = statistics.getRtt();
        String quality;
        // Three quality labels: 0-100 ms, 101-300 ms, and anything higher or negative.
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

    private void playRandomBgm() {
        Random rand = new Random();
        // The bound 3 must match the length of bgmFiles.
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
            // Each finished track releases the player and recursion picks a new random one, so
            // background music loops for as long as tracks complete.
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

    private void exitGame() {
        requestGiveUp();
        showOfflineDialog();
    }

    private void showFlipCardDialog(int leftTime, int trading) {
        // While flipCardDialog is non-null, further calls do nothing. Its dismiss listener hands
        // the dialog back for clearing.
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
        // Same one-at-a-time guard as the flip-card dialog, with time and trading set before
        // showing.
        if (fanShangCatchDialog == null) {
            fanShangCatchDialog = FanShangCatchDialog.newInstance(enterRoomInfo.roomInfo);
            fanShangCatchDialog.setLeftTime(leftTime);
            fanShangCatchDialog.setTradingCatch(trading);
            fanShangCatchDialog.setOnDismissListening(di -> clearFanShangCatchDialog(di));
            fanShangCatchDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    private void showRechargeDialog() {
        // Quick recharge needs at least one amount price. Otherwise a new insufficient-balance
        // dialog opens on every call, and the share count is set only when room info exists.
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
        if (caught) {
            if (TextUtils.isEmpty(chipImgUrl)) {
                chipImg.setImageResource(com.talrera.wawaji.R.drawable.o7);
            } else {
                ImageUtil.loadInto(WaWaFragment.this, chipImgUrl, chipImg);
            }
            int type = 0;
            // Priority order: a mixed room without auto-select gives 7, then a room's first catch
            // gives 4, then trading catch 1 gives 3. Anything else stays 0.
            if (roomInfo.isMix == 1 && roomInfo.roomAutoSelect == 0) {
                type = 7;
            } else if (TextUtils.equals(iq.hit.roomFirstCaught, "1")) {
                type = 4;
            } else if (iq.guaranteeCatch.tradingCatch == 1) {
                type = 3;
            }
            String content;
            if (isBlindBox) {
                // Blind box and success dialogs are configured, and their sound played, only when
                // first created. Later results re-show the same instance, updating only the
                // countdown for the blind box.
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
                    successDialog.setDollImage(chipImgUrl);
                    successDialog.setFanShang(TextUtils.equals(iq.hit.catchType, "6"));
                    successDialog.setTradingCatch(iq.guaranteeCatch.tradingCatch);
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
            // While the machine-down tip is visible, a miss always shows the plain fail dialog,
            // even for baji codes 536 and 546.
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

    private void handleBajiOrder(int catchType, String bajiOrderId, long duration) {
        boolean addBajiAgain = false;
        boolean isDataEmpty = TextUtils.isEmpty(bajiOrderId);
        bajiResultInfo.bajiOrderId = bajiOrderId;
        if (!TextUtils.isEmpty(bajiOrderId)) {
            // The id string is comma separated. The LinkedHashSet drops repeated ids and keeps the
            // first-seen order.
            bajiResultInfo.tempOrderId = new LinkedHashSet<>(Arrays.asList(bajiOrderId.split(",")));
        }
        // An empty order id, or more than 30 seconds left, starts another baji round instead of
        // querying orders. Only a present id takes 30 seconds off, so 45 with an id passes 15 on,
        // while an empty id passes the full duration. A present id with 20 seconds goes straight
        // to the query dialog with 20.
        if (isDataEmpty || duration > 30) {
            bajiResultInfo.shouldWait = true;
            addBajiAgain = true;
            if (!isDataEmpty) {
                duration -= 30;
            }
            // Code 536 is the normal baji round. Every other catch type goes through the small
            // baji request.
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
        // Trading catch 1 counts as a catch whatever the caller passed. Any later change to caught
        // must come after this.
        if (iq.guaranteeCatch.tradingCatch == 1) {
            caught = true;
        }
        if (caught) {
            this.caught = true;
            EvaluateDialog.hasCatched = true;
            if (iq.hit.hasEgg > 0) {
                requestEggInfo(false);
            }
            int catchType = iq.hit.getCatchType();
            switch (catchType) {
                case 2:
                    // 红包特殊处理
                    SuccessFailDialogByRedPacket des = new SuccessFailDialogByRedPacket(c, 0, WaWaFragment.this);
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
                    if (iq.stage == 0) {
                        if (leftTime > 0) {
                            // Fan-shang and flip-card results at stage 0 open at once when fewer
                            // than 13 seconds remain (leftTime - 10 < 3), and the method returns
                            // here. That also skips the delayed loading check and the event point
                            // below. Otherwise 10 seconds are taken off and the result is capped
                            // at 15: 30 becomes 15, 20 becomes 10, and 12 opens now. A leftTime of
                            // 0 or less reaches the dialog unchanged.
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
                        // showing the result. If the response has no data, no success dialog
                        // appears at all. The disk task runs on every response.
                        App.mContext.retrofit.create(IInviteQRCodeMVP.Model.class).getRecordTitle(App.myAccount.data.sessionId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<RecordTitle>>() {
                            @Override
                            public void onResult(BaseEntity<RecordTitle> response, int code) {
                                AppExecutors.diskIO().execute(diskTask);
                                if (response.data != null) {
                                    recordTitle = response.data;
                                    showCatchResult(false, true, iq);
                                }
                            }
                        }));
                    } else {
                        showCatchResult(false, true, iq);
                    }
                    break;
            }
        } else {
            // A miss in a red-packet room shows the red-packet dialog with flag 1 instead of the
            // usual fail flow. The event label then keeps its trading value.
            if (roomInfo.catchType == 2) {
                SuccessFailDialogByRedPacket dialog = new SuccessFailDialogByRedPacket(c, 1, WaWaFragment.this);
                dialog.setDollImage(enterRoomInfo.roomInfo.icon);
                dialog.setMoney(roomInfo.hitAward + "");
                dialog.show();
                playEffectSound(3);
            } else {
                showCatchResult(false, false, iq);
                param = "\u672a\u6293\u4e2d";
            }
        }
        // Half a second after any result, the loading state comes back only if no new game has
        // started by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!gameState.isPlaying()) {
                    setLoadingState(true);
                }
            }
        }, 500);
        // Analytics failures are caught here so they never interrupt the result flow.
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

    public static WaWaFragment newInstance(EnterRoomInfo enterRoomInfo) {
        Bundle args = new Bundle();
        WaWaFragment fragment = new WaWaFragment();
        fragment.setArguments(args);
        // enterRoomInfo is held only in this field. The arguments bundle stays empty.
        fragment.enterRoomInfo = enterRoomInfo;
        return fragment;
    }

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
            // The touched flag picks which map receives the bitmap.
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
     * Index into soundFiles, 0 to 4. This file uses 0 for the control click, 3 for a miss and 4
     * for a win. Sounds are ignored until entry is done.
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
            // One shared effect player: reset cuts off any effect still playing when a new one
            // starts.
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
                    // The player is released and nulled after each effect, so the next call builds
                    // a new one.
                    effectPlayer.stop();
                    effectPlayer.release();
                    effectPlayer = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
