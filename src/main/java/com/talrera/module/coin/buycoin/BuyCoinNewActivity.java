/*
 * Runs the coin purchase screen. It loads the balance, coupons, purchase items, a welfare ad, an
 * announcement, the task banners and a timed pay task, then opens a payment dialog when an item is
 * chosen. initData starts the loaders. loadUserCoupon always chains into requestData and then
 * showPurcharseItem, so chargeCoupons is settled before items can be tapped. loadTurntable chains
 * into loadChargeWard, and both append to headViews before the marquee receives them. State shared
 * across callbacks (productId, payDialog, notRechargeData, chargeTimer, cwTimers, headViews) is
 * reset or cancelled on reloads, payment events and onDestroy.
 */
package com.talrera.module.coin.buycoin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.ChargeWardInfo;
import com.talrera.bean.NotRechargeDataEntity;
import com.talrera.bean.ZpInfo;
import com.talrera.bean.account.Account;
import com.talrera.bean.coin.CouponBean;
import com.talrera.bean.coin.MyLeBiBean;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.coin.PurchaseSumEntity;
import com.talrera.bean.dolls.Announcement;
import com.talrera.bean.im.ReceivingBenefitsIq;
import com.talrera.bean.main.AdLiteral;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.MyInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.coin.task.ChargeExpansionDialog;
import com.talrera.module.coin.task.ChargeTaskDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.GridDivider;
import com.talrera.module.common.adapter.SpanSize;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.AnnounceView;
import com.talrera.view.AutoToolbar;
import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.view.UPMarqueeView;
import com.talrera.view.dialog.EggRewardDialog;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class BuyCoinNewActivity extends Hilt_BuyCoinNewActivity {

    /**
     * Integer codes for the four payment channels, spaced 100 apart.
     */
    public static final int PAY_WEIXIN = 100;//微信sdk
    public static final int PAY_ALIPAY = 200;//支付宝sdk
    public static final int PAY_HUAWEI = 300;//华为sdk
    public static final int PAY_CHINAPAY = 400;//银联sdk
    /**
     * Set in requestData: 1 when the purchase response carried a non-empty alipayActText, else 0.
     * Every pay dialog receives it as the boolean alipayActState == 1.
     */
    private int alipayActState;

    @BindView(R.id.sv)
    ImageView ivIcon;

    /**
     * Floating entry for the timed pay task. Tapping it hides it and opens ChargeTaskDialog;
     * hideChargeFloat hides it when the countdown ends or an expansion task arrives.
     */
    @BindView(R.id.jm)
    View consDailyRechargeFloat;

    /**
     * Receives the formatted remaining seconds from ChargeTimer on every tick.
     */
    @BindView(R.id.aob)
    TextView tvTime;

    @BindView(R.id.ajn)
    TextView tvLebi;

    /**
     * Two-column grid built by showPurcharseItem from coupon, activity, card and kill entries;
     * hidden when that adapter ends up empty.
     */
    @BindView(R.id.a7h)
    RecyclerView rvCard;

    /**
     * Vertical list fed with result.list from the purchase response.
     */
    @BindView(R.id.a7g)
    RecyclerView rvBuy;

    /**
     * Both balance views are rewritten by loadMyLeBi and by refreshUserInfo, which also store the
     * values into App.myAccount.
     */
    @BindView(R.id.ajp)
    TextView tvLebiShow;

    @BindView(R.id.apq)
    TextView tvYbShow;

    @BindView(R.id.qt)
    ImageView ivBg;

    /**
     * The payment dialog currently on screen, or null. It is cleared by the dialog's close
     * listener, by payment result events and in onDestroy, so a non-null value means a dismiss is
     * still owed.
     */
    PayCoinNewDialog payDialog;
    @Inject
    public BuyCoinAdapter buyCoinAdapter;
    @Inject
    public BuyCoinCardAdapter buyCoinCardAdapter;
    /**
     * Promotion texts copied from the latest purchase response and handed to every pay dialog,
     * including the ones opened from task links.
     */
    private String aliPayActText;
    private String unionActText;
    /**
     * Container for the welfare ad; loadWelfareAd shows it only when at least one ad comes back.
     */
    @BindView(R.id.iz)
    ConstraintLayout clWelfare;
    @BindView(R.id.wb)
    ImageView ivWelfare;
    @BindView(R.id.wc)
    View ivWelfareBg;
    @BindView(R.id.aph)
    TextView tvWelfare;
    @BindView(R.id.aal)
    ShapeText stWelfare;

    @BindView(R.id.aqc)
    AnnounceView vAnnounce;

    /**
     * At most one pay-task countdown exists. Null means none is running: showBeginChargeCoin only
     * starts one when null, and loadPayTask only opens ChargeTaskDialog when null.
     */
    private ChargeTimer chargeTimer;
    @BindView(R.id.asb)
    AutoToolbar viewToolbar;
    /**
     * Rotates the banner views collected in headViews.
     */
    @BindView(R.id.aq5)
    UPMarqueeView upMarqueeView;
    /**
     * Holds the marquee; shown only when headViews is non-empty after loadChargeWard.
     */
    @BindView(R.id.yr)
    LinearLayout llTask;

    /**
     * Shows the pay task's coin reward, written once when its countdown starts.
     */
    @BindView(R.id.af8)
    ComposeTextView tvBi;

    @BindView(com.talrera.wawaji.R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * First ad returned for the charge page, or null until loaded. The ad click handlers read its
     * link.
     */
    private AdServiceInfo.AdServiceInnerInfo welfareAd;

    /**
     * Coupons from loadUserCoupon; null until that call succeeds. showPayDialog filters them
     * against each item's price.
     */
    private List<CouponBean.DataBean.ChargeCouponBean> chargeCoupons;
    /**
     * Product of the most recently opened pay dialog, used to build EggRewardDialog after a
     * successful payment.
     */
    private String productId;
    /**
     * Latest pay task from loadPayTask. ChargeTimer writes the remaining seconds back into it
     * every tick.
     */
    private NotRechargeDataEntity notRechargeData;
    /**
     * Non-null while the expansion dialog is showing. This stops a second one from opening and
     * suppresses refresh after PaySuccess.
     */
    private ChargeExpansionDialog expansionDialog;
    /**
     * One countdown per banner that has a time limit; all are cancelled before banners are rebuilt
     * and in onDestroy.
     */
    private List<CWTimer> cwTimers = new ArrayList<>();
    /**
     * Banner views appended by the two create methods; cleared at the start of each loadTurntable
     * so reloads do not duplicate them.
     */
    private List<View> headViews = new ArrayList<>();
    /**
     * Both are rebuilt from scratch on every showPayDialog call.
     */
    private CouponBean.DataBean.ChargeCouponBean bestCoupon;
    private List<CouponBean.DataBean.ChargeCouponBean> affordableCoupons = new ArrayList<>();

    /**
     * Shows a banner's remaining time as HH:MM:SS and, when it runs out, rebuilds the whole banner
     * strip.
     */
    private class CWTimer extends CountDownTimer {
        private TextView timeView;

        public CWTimer(long millisInFuture, long countDownInterval, TextView timeView) {
            super(millisInFuture, countDownInterval);
            this.timeView = timeView;
        }

        @Override
        public void onTick(long l) {
            // Example: l = 3725000 gives seconds 3725, hour 1, last 125, min 2, sec 5, so the text
            // is "01:02:05". Hours are not wrapped, so 90000 seconds shows "25:00:00".
            long seconds = l / 1000;

            long hour = seconds / 3600;
            long last = seconds % 3600;

            long min = last / 60;
            long sec = last % 60;
            sec = sec % 60;
            timeView.setText(String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format("%02d", sec));
        }

        @Override
        public void onFinish() {
            // Reloading cancels every other banner timer and clears headViews, so one expiry
            // resets all banners.
            loadTurntable();
        }
    }

    /**
     * Clears the previous banners, fetches the turntable activity, then always continues to
     * loadChargeWard. This keeps the turntable banner ahead of the charge-reward banners in
     * headViews.
     */
    private void loadTurntable() {
        cancelCwTimers();
        headViews.clear();
        retrofit.create(DollService.class).reqTurntableActivity(1).enqueue(new Tcallback<BaseEntity<ZpInfo>>() {
            @Override
            public void onCallback(BaseEntity<ZpInfo> entity, int flag) {
                if (flag > 0) {
                    //接口有问题或者其他问题，判断是否有数据，没有数据不显示这部分
                    ZpInfo info = entity.data;
                    if (!TextUtils.isEmpty(info.id)) {
                        // The returned view is ignored because the method already appends it to
                        // headViews.
                        createSimpleTaskView(info);
                    }
                }

                // Called whatever the flag is, so the marquee and llTask visibility are updated
                // even when this request fails.
                loadChargeWard();
            }
        }.acceptNullData(true).showToast(false));
    }

    /**
     * Appends one rich banner per task, then hands the whole headViews list to the marquee.
     */
    private void loadChargeWard() {
        retrofit.create(DollService.class).reqChargeWardData().enqueue(new Tcallback<BaseEntity<ChargeWardInfo>>() {
            @Override
            public void onCallback(BaseEntity<ChargeWardInfo> entity, int flag) {
                if (flag > 0) {
                    List<ZpInfo> taskList = entity.data.taskList;
                    if (!taskList.isEmpty()) {
                        for (ZpInfo info : taskList) {
                            createRichTaskView(info);
                        }
                    }
                }

                // Runs even when this request fails, so a turntable banner added earlier still
                // appears.
                upMarqueeView.setViews(headViews);
                if (!headViews.isEmpty()) {
                    LogUtil.d("----headView---1111--");
                    showView(llTask);
                } else {
                    hideView(llTask);
                }
            }
        }.acceptNullData(true).showToast(false));
    }

    /**
     * Builds a charge-reward banner and registers it in headViews. The first line falls back to
     * taskDesc when lineOne is empty, and the second line is removed when lineTwo is empty.
     */
    private View createRichTaskView(ZpInfo info) {
        View root = View.inflate(this, R.layout.cx, null);
        ImageView ivClose = root.findViewById(R.id.d5);
        ImageView ivIcon = root.findViewById(R.id.w8);
        TextView tvTitle = root.findViewById(R.id.ap_);
        TextView tvLine1 = root.findViewById(R.id.ap8);
        TextView tvLine2 = root.findViewById(R.id.ap9);
        TextView tvTiming = root.findViewById(R.id.apa);

        tvTitle.setText(info.name);
        if (!TextUtils.isEmpty(info.lineOne)) {
            tvLine1.setText(info.lineOne);
        } else {
            tvLine1.setText(info.taskDesc);
        }

        if (!TextUtils.isEmpty(info.lineTwo)) {
            tvLine2.setVisibility(View.VISIBLE);
            tvLine2.setText(info.lineTwo);
        } else {
            tvLine2.setVisibility(View.GONE);
        }

        ImageUtil.loadInto(this, info.pic, ivIcon);

        if (info.leftTime > 0) {
            showView(tvTiming);
            // leftTime is in seconds and converted to milliseconds with one-second ticks. For
            // example, leftTime 90 gives 90000 ms, so the first text is "00:01:30".
            CWTimer cwTimer = new CWTimer(info.leftTime * 1000, 1000, tvTiming);
            cwTimer.start();
            // Kept so cancelCwTimers can stop it; otherwise it would keep writing into a discarded
            // view.
            cwTimers.add(cwTimer);
        } else {
            hideView(tvTiming);
        }

        // Tapping this view does not dismiss the banner; it follows the task's link through
        // handleTaskLink.
        ivClose.setOnClickListener(v -> {
            handleTaskLink(info, v);
        });
        headViews.add(root);
        LogUtil.d("----headView---1111--");
        return root;
    }

    /**
     * Builds the turntable banner with title, description and optional countdown. Tapping it opens
     * the turntable web page for the banner's type.
     */
    private View createSimpleTaskView(ZpInfo info) {
        View root = View.inflate(this, R.layout.cw, null);
        ImageView ivClose = root.findViewById(R.id.d5);
        TextView tvLine1 = root.findViewById(R.id.ap8);
        TextView tvTiming = root.findViewById(R.id.apa);
        TextView tvTitle = root.findViewById(R.id.ap_);

        tvTitle.setText(info.name);
        tvLine1.setText(info.taskDesc);

        if (info.leftTime > 0) {
            showView(tvTiming);
            CWTimer cwTimer = new CWTimer(info.leftTime * 1000, 1000, tvTiming);
            cwTimer.start();
            cwTimers.add(cwTimer);
        } else {
            hideView(tvTiming);
        }

        ivClose.setOnClickListener(v -> {
            openTurntableWeb(info, v);
        });
        headViews.add(root);
        LogUtil.d("----headView---0000--");
        return root;
    }

    /**
     * Cancels and forgets every banner countdown. Clearing the list keeps later calls from
     * cancelling stale timers again.
     */
    private void cancelCwTimers() {
        if (cwTimers.size() > 0) {
            for (CWTimer nc : cwTimers) {
                nc.cancel();
            }
        }
        cwTimers.clear();
    }

    /**
     * Nulling the field lets showBeginChargeCoin start a fresh countdown next time.
     */
    private void cancelChargeTimer() {
        if (chargeTimer != null) {
            chargeTimer.cancel();
        }
        chargeTimer = null;
    }

    /**
     * Opens the pay dialog for an item with every usable coupon and the best one preselected. A
     * coupon is usable when its condition divided by 100 is at most the item's rmb.
     */
    private void showPayDialog(PurchaseEntity data) {
        productId = data.getProductId();
        affordableCoupons.clear();
        bestCoupon = null;
        if (chargeCoupons != null && chargeCoupons.size() > 0) {
            for (int i = 0; i < chargeCoupons.size(); i++) {
                CouponBean.DataBean.ChargeCouponBean couponBean = chargeCoupons.get(i);
                // Example: condition 3000 becomes 30.0. It qualifies for an rmb 30 item but not
                // for an rmb 29.9 item.
                if (couponBean.getCondition() * 1.0f / 100f <= data.getRmb())
                    affordableCoupons.add(couponBean);
            }
            if (affordableCoupons != null && affordableCoupons.size() > 0) {
                // Starts from the first usable coupon and replaces it only on a strictly larger
                // award, so ties keep the earlier coupon. It stays null when nothing qualifies.
                bestCoupon = affordableCoupons.get(0);
                for (CouponBean.DataBean.ChargeCouponBean bb : affordableCoupons) {
                    if (bb.getAward() > bestCoupon.getAward()) {
                        bestCoupon = bb;
                    }
                }
            }
        }
        payDialog = PayCoinNewDialog.newInstance(bestCoupon, affordableCoupons, productId);
        payDialog.setRmb(getString(R.string.it, APPUtils.subZeroAndDot(String.valueOf(data.getRmb()))))
                .setAliPayAward(data.alipayAward)
                .setAliPayAct(alipayActState == 1)
                .setAliPayActText(aliPayActText)
                .setUnionActText(unionActText)
                .setDefaultPayType(data.defaultPayType)
                .setOnCloseListener(this::clearPayDialog).showAllowingLoss(getSupportFragmentManager(), null);
        Log.i("TAG", "productId == " + productId + "   rmb == " + data.getRmb());
    }

    private void clearPayDialog() {
        payDialog = null;
    }

    /**
     * Counts down the pay task each second. It writes the text, posts the remaining whole seconds
     * as event 2065, and stores them into notRechargeData.leftTime, so the object later passed to
     * ChargeTaskDialog carries the current value.
     */
    private class ChargeTimer extends CountDownTimer {

        public ChargeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 4999 ms left reports 4.
            int time = (int) (millisUntilFinished / 1000);
            tvTime.setText(Html.fromHtml(getString(R.string.ap, time)));
            EventBus.getDefault().post(com.talrera.compose.bean.MsgEvent.obtainInt(2065, time));
            notRechargeData.leftTime = time;
        }

        @Override
        public void onFinish() {
            ToastUtil.show("真可惜，您已错过任务奖励机会");
            hideChargeFloat();
            // The final event carries 0 so listeners see the task end.
            EventBus.getDefault().post(com.talrera.compose.bean.MsgEvent.obtainInt(2065, 0));
        }

    }

    /**
     * Hides the pay-task float and stops its countdown together, so no tick can update a hidden
     * task.
     */
    private void hideChargeFloat() {
        hideView(consDailyRechargeFloat);
        cancelChargeTimer();
    }

    private void handleTaskLink(ZpInfo info, View v) {
        if (!TextUtils.isEmpty(info.link) && info.link.startsWith("app://newPay")) {
            String link = info.link;
            productId = APPUtils.getValueByName(link, "productId");
            String rmb = APPUtils.getValueByName(link, "rmb");
            payDialog = PayCoinNewDialog.newInstance(false, productId);
            payDialog.setRmb(getString(R.string.it, APPUtils.subZeroAndDot(String.valueOf(rmb))))
                    .setAliPayAct(alipayActState == 1)
                    .setAliPayActText(aliPayActText)
                    .setUnionActText(unionActText)
                    .showAllowingLoss(getSupportFragmentManager(), null);
        } else {
            APPUtils.jumpUrl(this, info.link);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BuyCoinNewActivity.class);
        context.startActivity(intent);
    }

    /**
     * The page address is the PHP API base URL plus the turntable path, with the banner's type as
     * a query value.
     */
    private void openTurntableWeb(ZpInfo info, View view) {
        String url = AppConfig.PHP_API_URL + "client/turntable_act/index?type=" + info.type;
        WebViewActivity.toWebView(this, url);
    }

    /**
     * Shows only the first ad. With an image, the image view is used and the background and text
     * button are hidden; without one, the ad text is set instead.
     */
    private void loadWelfareAd() {
        DollService dollService = retrofit.create(DollService.class);
        // Position and scene are sent as enum ordinals, so the request values depend on the
        // constant order in AdLiteral.
        Call<BaseEntity<AdServiceInfo>> call = dollService.reqAdService("dd", AdLiteral.Position.Charge.ordinal(),
                AdLiteral.Scene.Page.ordinal(), null);
        call.enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
            @Override
            public void onCallback(BaseEntity<AdServiceInfo> entity, int flag) {
                if (flag > 0) {
                    List<AdServiceInfo.AdServiceInnerInfo> adList = entity.data.adList;
                    if (adList == null || adList.isEmpty()) {
                        //库里没有添加广告数据
                        return;
                    }
                    welfareAd = adList.get(0);
                    showView(clWelfare);
                    if (!TextUtils.isEmpty(welfareAd.adImage)) {
                        //有配置插图广告
                        ImageUtil.loadInto(BuyCoinNewActivity.this, welfareAd.adImage, ivWelfare);
                        hideView(ivWelfareBg, stWelfare);
                    } else {
                        tvWelfare.setText(welfareAd.adText);
                    }
                }
            }
        });
    }

    private void loadAnnouncement() {
        DollService dollService = retrofit.create(DollService.class);
        Call<BaseEntity<Announcement>> call = dollService.reqAnnounce();
        call.enqueue(new Tcallback<BaseEntity<Announcement>>() {
            @Override
            public void onCallback(BaseEntity<Announcement> entity, int flag) {
                if (flag > -1) {
                    Announcement.Bean bean = Announcement.getAnnounce("app://myWallet", entity.data.getBulletinList());
                    if (bean != null) {
                        showView(vAnnounce);
                        vAnnounce.setText(bean.getTitle() + "：" + bean.getMessage());
                    } else {
                        hideView(vAnnounce);
                    }
                }
            }
        });
    }

    /**
     * The two ad views follow welfareAd's link, the float hides itself and opens the task dialog
     * with the current notRechargeData, and R.id.qu opens BillsActivity.
     */
    @OnClick({R.id.jm, R.id.qu, R.id.wb, R.id.aal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wb:
            case R.id.aal:
                APPUtils.jumpUrl(this, welfareAd.link);
                break;
            case R.id.jm:
                hideView(consDailyRechargeFloat);
                ChargeTaskDialog.newInstance(notRechargeData).showAllowingLoss(getSupportFragmentManager(), null);
                break;

            case R.id.qu:
                APPUtils.startActivity(this, BillsActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.a9;
    }

    @Override
    protected void initData() {
        viewToolbar.setNavigationOnClickListener(this::onBackClicked);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvBuy.setLayoutManager(layoutManager);
        rvBuy.setAdapter(buyCoinAdapter);
        loadMyLeBi();
        loadUserCoupon();
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // The same SpanSize instance drives both the grid's span lookup and the divider, so
        // spacing follows each item's span.
        SpanSize spanSize = new SpanSize(buyCoinCardAdapter, 2);
        manager.setSpanSizeLookup(spanSize);
        rvCard.setLayoutManager(manager);

        int space = getResources().getDimensionPixelSize(R.dimen.pw);
        int spaceH = getResources().getDimensionPixelSize(R.dimen.p_);
        GridDivider divider = new GridDivider(space, space, spaceH, space, space, spanSize);
        rvCard.addItemDecoration(divider);
        rvCard.setAdapter(buyCoinCardAdapter);
        rvBuy.setNestedScrollingEnabled(false);
        rvCard.setNestedScrollingEnabled(false);
        // 解决notifyDaTaChanged调用时导致的itemView闪烁
        ((SimpleItemAnimator) rvCard.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) rvBuy.getItemAnimator()).setSupportsChangeAnimations(false);
        loadAnnouncement();
        APPUtils.reqWxConfig();
        loadWelfareAd();
        loadTurntable();
        loadPayTask();
    }

    /**
     * The account is restored from the saved bundle before super.onCreate, so code reached from it
     * that reads App.myAccount.data.sessionId sees the restored account after recreation.
     */
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        if(bundle != null) {
            App.myAccount = (Account) bundle.getSerializable("Account");
        }
        super.onCreate(bundle);
    }

    /**
     * Reloads coupons (which chain into the purchase list), balances, banners and the pay task,
     * e.g. after a payment.
     */
    public void refresh() {
        loadUserCoupon();
        refreshUserInfo();
        loadTurntable();
        loadPayTask();
    }

    /**
     * Cancels every countdown, including the card adapter's, so no tick writes into views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        payDialog = null;
        cancelCwTimers();
        cancelChargeTimer();
        buyCoinCardAdapter.clearAllTimers();
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(MsgEvent msgEvent) {
        switch (msgEvent.what) {
            case 2001:
            case 2016:
            case 2009:
                if (msgEvent.arg > 0) {//充值成功
                    if (payDialog != null) {
                        payDialog.dismissAllowingStateLoss();
                        payDialog = null;
                    }
                    EggRewardDialog.newInstance(productId).showAllowingLoss(getSupportFragmentManager(), null);
                } else {
                    // The flag key is the user id plus "_payed". Once it is set to true, this user
                    // is never prompted again from this storage.
                    boolean payed = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "_payed");
                    if (!payed && notRechargeData == null) {
                        MessageDialog.newInstance()
                                .setTitle("取消支付~")
                                .setMsg("充值优惠进行中，忍心错过？")
                                .setButton("不差钱，任性放", "继续充值")
                                .setNegativeListener(this::onCancelClicked)
                                .showAllowingLoss(getSupportFragmentManager(), "");
                        MMKV.defaultMMKV().encode(App.myAccount.data.userId + "_payed", true);
                    }
                }
                break;
        }
    }

    public void onEventMainThread(ReceivingBenefitsIq iq) {
        if (iq != null) {
            DialogUtils.showGetBenifitsDialog(this, iq);
        }
    }

    /**
     * Posts event 2024, closes any open pay dialog, and reloads the screen unless an expansion
     * dialog is showing.
     */
    public void onEventMainThread(EventTypes.PaySuccess ps) {
        //充值成功
        EventBus.getDefault().post(MsgEvent.obtain(2024));
        if (payDialog != null) {
            payDialog.dismissAllowingStateLoss();
            payDialog = null;
        }
        if (expansionDialog == null)
            refresh();
    }

    /**
     * Handles three cases. A non-empty buyIdTwo hides the float and opens the expansion dialog
     * once. Otherwise a positive leftTime opens ChargeTaskDialog, only when no countdown exists
     * yet, and starts the countdown. Null data hides the float. A failed request leaves everything
     * as it was.
     */
    private void loadPayTask() {
        DollService dollService = retrofit.create(DollService.class);
        Call<BaseEntity<NotRechargeDataEntity>> call = dollService.reqPayTask();
        call.enqueue(new Tcallback<BaseEntity<NotRechargeDataEntity>>() {
            @Override
            public void onCallback(BaseEntity<NotRechargeDataEntity> body, int flag) {
                if (flag > 0) {
                    notRechargeData = body.data;
                    if (notRechargeData != null) {
                        if (!TextUtils.isEmpty(notRechargeData.buyIdTwo)) {
                            hideChargeFloat();
                            if (expansionDialog == null) {
                                expansionDialog = ChargeExpansionDialog.newInstance(notRechargeData);
                                expansionDialog.setOnDismissListening(this::onExpansionDismissed);
                                expansionDialog.showAllowingLoss(getSupportFragmentManager(), null);
                            }
                        } else if (notRechargeData.leftTime > 0) {
                            if (chargeTimer == null) {
                                ChargeTaskDialog dialog = ChargeTaskDialog.newInstance(notRechargeData);
                                dialog.showAllowingLoss(getSupportFragmentManager(), null);
                            }
                            // Safe to repeat on every refresh: showBeginChargeCoin ignores the
                            // call while a countdown already exists.
                            showBeginChargeCoin(notRechargeData.leftTime);
                        }
                    } else {
                        hideChargeFloat();
                    }
                }
            }

            // Clearing the field lets a later loadPayTask show the dialog again and lets
            // PaySuccess trigger refresh again.
            private void onExpansionDismissed(DialogInterface dialogInterface) {
                expansionDialog = null;
            }
        });
    }

    /**
     * Loads the task icon, shows the float only when lefttime is 0, and starts the countdown and
     * coin text only when none is running. For example, lefttime 300 starts a 300000 ms timer.
     */
    public void showBeginChargeCoin(long lefttime) {
        if (notRechargeData == null) return;
        if (!TextUtils.isEmpty(notRechargeData.icon)) {
            ImageUtil.loadInto(this, notRechargeData.icon, ivIcon);
        }
        if (lefttime == 0) {
            showView(consDailyRechargeFloat);
        }
        if (chargeTimer == null) {
            tvBi.setRightText(notRechargeData.coin + "");
            chargeTimer = new ChargeTimer(lefttime * 1000, 1000);
            chargeTimer.start();
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onCancelClicked(View v) {
        finish();
    }

    //刷新用户信息
    private void refreshUserInfo() {
        IActCenterModel centerModel = retrofit.create(IActCenterModel.class);
        Call<MyInfo> call = centerModel.getUserInfoData(App.myAccount.data.sessionId);
        call.enqueue(new Callback<MyInfo>() {

            @Override
            public void onResponse(Call<MyInfo> call, Response<MyInfo> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {

                        App.myAccount.data.amount = response.body().getData().coin;
                        App.myAccount.data.silverCoin = response.body().getData().silverCoin;
                        tvLebiShow.setText(App.myAccount.data.amount);
                        tvYbShow.setText(App.myAccount.data.silverCoin);
                        EventBus.getDefault().post(response.body());
                    } else {
                        ToastUtil.showToast(BuyCoinNewActivity.this, response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToast(BuyCoinNewActivity.this, "请求失败");
                }

            }

            @Override
            public void onFailure(Call<MyInfo> call, Throwable t) {
                ToastUtil.showToast(BuyCoinNewActivity.this, "请求失败");
            }
        });
    }

    /**
     * Same flow as refreshUserInfo but posts App.myAccount itself. On a non-200 code it toasts the
     * HTTP response message rather than a body message.
     */
    private void loadMyLeBi() {
        IBuyCoinMVP.Model buyCoinModel = retrofit.create(IBuyCoinMVP.Model.class);
        Call<MyLeBiBean> call = buyCoinModel.getMyLeBi(App.myAccount.data.sessionId);
        call.enqueue(new Callback<MyLeBiBean>() {
            @Override
            public void onResponse(Call<MyLeBiBean> call, Response<MyLeBiBean> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        tvLebiShow.setText(response.body().getData().getCoin() + "");

                        App.myAccount.data.amount = response.body().getData().getCoin() + "";
                        App.myAccount.data.silverCoin = response.body().getData().silverCoin;
                        tvYbShow.setText(App.myAccount.data.silverCoin);
                        EventBus.getDefault().post(App.myAccount);
                    } else {
                        ToastUtil.showToast(BuyCoinNewActivity.this, response.message());
                    }
                } else {
                    ToastUtil.showToast(BuyCoinNewActivity.this, "请求失败");
                }
            }

            @Override
            public void onFailure(Call<MyLeBiBean> call, Throwable t) {
                ToastUtil.showToast(BuyCoinNewActivity.this, "请求失败");
            }
        });
    }

    /**
     * Stores the coupon list when the result is valid, then always calls requestData, even on
     * error. This way purchase items only appear after coupon loading has settled.
     */
    private void loadUserCoupon() {
        IBuyCoinMVP.Model buyCoinModel = retrofit.create(IBuyCoinMVP.Model.class);
        Call<CouponBean> call = buyCoinModel.getUserCoupon(App.myAccount.data.sessionId);
        call.enqueue(new NetCallback<>(new BaseCallBack<CouponBean>() {

            @Override
            public void onResult(CouponBean result, int what) {
                if (result != null && result.getData() != null) {
                    if (result.getCode() == 200) {
                        CouponBean.DataBean data = result.getData();
                        if (data != null) {
                            List<CouponBean.DataBean.ChargeCouponBean> couponList = data.getChargeCoupon();
                            if (TextUtils.equals("wawaji", "huawei")) {
                                if (couponList != null && !couponList.isEmpty()) {
                                    Iterator<CouponBean.DataBean.ChargeCouponBean> it = couponList.iterator();
                                    while (it.hasNext()) {
                                        if (it.next().useHw == 1) {
                                            it.remove();
                                        }
                                    }
                                }
                            }
                            chargeCoupons = couponList;
                        }
                    } else {
                        ToastUtil.showToast(BuyCoinNewActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.showToast(BuyCoinNewActivity.this, "请求失败");
                }
                requestData();
            }
        }));
    }

    /**
     * Shows progress until the items arrive. The success path dismisses it inside
     * showPurcharseItem and the failure path dismisses it directly.
     */
    public void requestData() {
        showLoadingProgress();
        IBuyCoinMVP.Model buyCoinModel = retrofit.create(IBuyCoinMVP.Model.class);
        Call<BaseEntity<PurchaseSumEntity>> call = buyCoinModel.requestPurchaseItem();
        call.enqueue(new Tcallback<BaseEntity<PurchaseSumEntity>>() {

            @Override
            public void onCallback(BaseEntity<PurchaseSumEntity> entity, int flag) {
                if (flag > 0) {
                    PurchaseSumEntity data = entity.data;
                    alipayActState = !TextUtils.isEmpty(data.alipayActText) ? 1 : 0;
                    aliPayActText = entity.data.alipayActText;
                    unionActText = entity.data.unionPayActText;
                    showPurcharseItem(data);
                } else {
                    dismissLoadingProgress();
                }
            }
        });

    }


    /**
     * position must be a valid index into purchaseEntity. Charge types 4 and 5 first show a
     * week-card tip and continue only when state is 1. Type 6 shows PlayCoinDialog with the item's
     * coupons and type 10 a gift tip; both proceed on their confirm click. All other types open
     * payment directly.
     */
    public void handleItemClick(List<PurchaseEntity> purchaseEntity, int position) {
        if (APPUtils.isListEmpty(purchaseEntity)) return;
        PurchaseEntity item = purchaseEntity.get(position);
        if (item.chargeType == 4
                || item.chargeType == 5) {
            DialogUtils.showWeekCardTipDialog(this, item, (dialog, state) -> {
                if (state == 1) {
                    showPayDialog(item);
                }
            });
        } else if (item.chargeType == 6) {
            PlayCoinDialog dialog = PlayCoinDialog.newInstance(item.couponList);
            dialog.setOnKownClickListener(new PlayCoinDialog.OnKnowClickListener() {
                @Override
                public void onClick() {
                    showPayDialog(item);
                }
            }).showAllowingLoss(getSupportFragmentManager(), "play");
        } else if (item.chargeType == 10) {
            GiveDollTipDialog dialog = GiveDollTipDialog.newInstance(item);
            dialog.setOnKownClickListener(new GiveDollTipDialog.OnKnowClickListener() {
                @Override
                public void onClick() {
                    showPayDialog(item);
                }
            }).showAllowingLoss(getSupportFragmentManager(), "givedoll");
        } else {
            showPayDialog(item);
        }
    }

    /**
     * Rebuilds the card grid in a fixed order: couponList, then activityList, cardList and
     * killList, with a single refresh after all appends. result.list replaces the plain list, and
     * the grid is hidden when it holds no data.
     */
    public void showPurcharseItem(PurchaseSumEntity result) {
        dismissLoadingProgress();
        buyCoinCardAdapter.clear();
        if (result.couponList != null && !result.couponList.isEmpty()) {
            buyCoinCardAdapter.addData(result.couponList);
        }

        if (result.activityList != null && !result.activityList.isEmpty()) {
            for (PurchaseEntity entity : result.activityList) {
                buyCoinCardAdapter.addOnly(entity);
            }
        }

        if (result.cardList != null && !result.cardList.isEmpty()) {
            for (PurchaseEntity entity : result.cardList) {
                buyCoinCardAdapter.addOnly(entity);
            }
        }

        if (result.killList != null && !result.killList.isEmpty()) {
            for (PurchaseEntity entity : result.killList) {
                buyCoinCardAdapter.addOnly(entity);
            }
        }

        buyCoinCardAdapter.notifyDataSetChanged();

        buyCoinAdapter.setNewData(result.list);
        if (buyCoinCardAdapter.getDataSize() > 0) {
            rvCard.setVisibility(View.VISIBLE);
        } else {
            rvCard.setVisibility(View.GONE);
        }
    }

    /**
     * Set in onPause and checked in onStart, so banners reload on returning to the screen but not
     * on the first start, where initData already loads them.
     */
    boolean paused = false;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading restarts the banner countdowns from server values, since their timers may have
        // drifted or expired while away.
        if (paused) {
            loadTurntable();
            paused = false;
        }
    }

    public static SparseBooleanArray mBooleanArray;

}
