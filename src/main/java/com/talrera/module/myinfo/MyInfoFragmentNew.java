/*
 * Shows the user's profile screen. It fills the name, id, avatar and coin fields from the global
 * account first, then overwrites them with server data from several Retrofit calls, and sends taps
 * on its many entries to other screens. initData lays out the cached values and starts the banner,
 * seckill, operation-activity and popup requests, and onStart refetches user data each time the
 * fragment starts unless guest mode is on. Two EventBus subscribers link it to the rest of the
 * app. The fragment itself takes login, pendant, message, account and coupon events, while a
 * separate sticky listener opens the time-limited offer dialog. Scrolling fades a toolbar in
 * across a range set by two view bottoms that are measured once after layout.
 */
package com.talrera.module.myinfo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.account.Account;
import com.talrera.bean.im.TaskFinishIq;
import com.talrera.bean.main.AdLiteral;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.main.BannerInfo;
import com.talrera.bean.other.CouponEntity;
import com.talrera.bean.other.HomeTimeOutIconEntity;
import com.talrera.bean.other.MyInfo;
import com.talrera.bean.other.OpeaData;
import com.talrera.bean.other.OperationAct;
import com.talrera.bean.other.SecBanner;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.guest.GuestHelper;
import com.talrera.module.address.AddressListActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment2;
import com.talrera.module.coin.CoinCardActivity;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.collection.CollectActivity;
import com.talrera.module.common.AddWxWelfareDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.TimeLimitDialog;
import com.talrera.module.coupon.CouponActivity;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.module.kefuweb.KefuWeb;
import com.talrera.module.main.DisplayAdsView;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.MainFragment;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.myinfo.act.ActCenterActivity;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.module.myinfo.personalinfo.PersonalInfoActivity;
import com.talrera.module.myinfo.seckill.SeckillFragment;
import com.talrera.module.myinfo.settings.SettingsActivity;
import com.talrera.module.order.OrderActivity;
import com.talrera.module.task.TaskActivity;
import com.talrera.module.vip.NewVipActivity;
import com.talrera.module.young.SettingYoungModelActivity;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.AutoToolbar;
import com.talrera.view.CRNavigator;
import com.talrera.view.CenterAlignImageSpan;
import com.talrera.view.LoopViewPager;
import com.talrera.view.ObservableScrollView;
import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的界面
 */
public class MyInfoFragmentNew extends BaseFragment2 implements ObservableScrollView.ScrollViewListener {

    /**
     * View fields are bound by ButterKnife from the layout. This view's bottom edge ends the
     * toolbar fade range, and its id is also one of the click targets in onViewClicked.
     */
    @BindView(R.id.aqe)
    View vAvartBg;
    @BindView(R.id.iu)
    ConstraintLayout clTopRoot;
    @BindView(R.id.a24)
    ObservableScrollView obScrollView;

    @BindView(R.id.a7f)
    CircleImageView rvAvart;
    @BindView(R.id.akt)
    TextView tvNameTitle;
    @BindView(R.id.akv)
    TextView tvNick;
    @BindView(R.id.qk)
    ImageView ivAvatarPendant;
    @BindView(R.id.aiy)
    TextView tvId;
    @BindView(R.id.ahy)
    TextView tv_fasion;
    @BindView(R.id.w6)
    ImageView ivVip;
    @BindView(R.id.ab9)
    ShapeView svDot;
    @BindView(R.id.h_)
    ConstraintLayout clAd;
    @BindView(R.id.td)
    ImageView ivKefuArrow;

    @BindView(R.id.he)
    ConstraintLayout clBanner;
    @BindView(R.id.arx)
    LoopViewPager viewPager;
    @BindView(R.id.pm)
    MagicIndicator indicator;
    @BindView(R.id.adc)
    AutoToolbar toolbar;

    @BindView(R.id.hh)
    RelativeLayout clBlockAct;
    @BindView(R.id.a4i)
    RecyclerView rcycAct;
    @BindView(R.id.aj4)
    TextView tvInvite;
    @BindView(R.id.aj9)
    TextView tvInviteTips;

    @BindView(R.id.afh)
    TextView tvCard;
    @BindView(R.id.aki)
    TextView tvMouthCard;
    @BindView(R.id.afi)
    TextView tvCardDesc;
    @BindView(R.id.akj)
    TextView tvMouthCardTips;

    @BindView(R.id.ajn)
    TextView tvLebi;
    @BindView(R.id.apt)
    TextView tvYingbiDesc;
    @BindView(R.id.aps)
    TextView tvYingbi;
    @BindView(R.id.aje)
    TextView tvKefuDot;
    @BindView(R.id.ar0)
    View vKefu;
    @BindView(R.id.apu)
    TextView tvYoungModel; //是否开启青少年模式

    @BindView(R.id.ajo)
    TextView tvLebiDesc;
    @BindView(R.id.aja)
    TextView tvJifen;
    @BindView(R.id.ajb)
    TextView tvJifenDesc;
    @BindView(R.id.ak8)
    TextView tvMission;
    @BindView(R.id.ak9)
    TextView tvMissionTips;
    @BindView(R.id.al6)
    TextView tvOrder;
    @BindView(R.id.anl)
    TextView tvShopOrder;
    @BindView(R.id.akn)
    TextView tvMyWawa;
    @BindView(R.id.a6t)
    RelativeLayout rlShopCollect;
    @BindView(R.id.a5n)
    RelativeLayout rlAddress;
    @BindView(R.id.a5t)
    LinearLayout rlCard;
    @BindView(R.id.a71)
    LinearLayout rlYingbi;
    @BindView(R.id.a6_)
    LinearLayout rlLebi;
    @BindView(R.id.a68)
    LinearLayout rlJifen;
    @BindView(R.id.a61)
    RelativeLayout rlHelp;
    @BindView(R.id.a6r)
    RelativeLayout rlSetting;
    @BindView(R.id.a69)
    RelativeLayout rlKefu;
    @BindView(R.id.a92)
    FrameLayout seckillFrame;
    @BindView(R.id.hw)
    ConstraintLayout clFuliRoot;
    @BindView(R.id.i8)
    ConstraintLayout clMywawaRoot;
    @BindView(R.id.kn)
    DisplayAdsView dav;
    @BindView(R.id.ar_)
    View vSpace;

    /**
     * Created only in initBanner, which initData skips in guest mode. The navigator reads its
     * showing count to size the indicator.
     */
    BannerAdapter bannerAdapter;
    /**
     * Bottom of tvId in pixels, captured once by a self-removing layout listener in initData.
     * Scroll offsets at or below it keep the toolbar hidden. It stays 0 until that first layout
     * pass.
     */
    private int idBottom;
    /**
     * Bottom of vAvartBg, where the toolbar reaches full opacity. If both bounds are still 0, any
     * positive scroll skips the fade and shows the toolbar at alpha 1.
     */
    private int avatarBgBottom;
    private List<BannerInfo> bannerList = new ArrayList<>();

    /**
     * Kept apart from the fragment so it can be registered with registerSticky in initData, while
     * the fragment itself uses a plain register in onCreate. EventBus finds the handler by its
     * onEventMainThread name, and sticky registration delivers the last posted entity at once.
     */
    private Object eventListener = new Object() {
        public void onEventMainThread(HomeTimeOutIconEntity entity) {

            LogService.writeLog(App.mContext, "个人中心弹限时礼包：" + entity.toString());
            // Clearing the sticky entity stops it from being handed out again on a later sticky
            // registration, which would reopen the dialog.
            EventBus.getDefault().removeStickyEvent(entity);



            // Uses the fragment manager of this fragment with a fixed tag, so the dialog is always
            // shown under that tag.
            TimeLimitDialog.newInstance(entity).showAllowingLoss(getFragmentManager(), "timeLimitDialog");

            if (getActivity() instanceof HomeActivity){
                ((HomeActivity) getActivity()).setWelfareViewVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).setWelfareViewData(entity);
                // Runs only when the host is HomeActivity. It saves the entity's last time under a
                // key built from user id and product id. For example, user "42" and product "7"
                // give "42_TimeLimitWelfare_7".
                MMKV.defaultMMKV().encode(App.myAccount.data.userId + "_TimeLimitWelfare_" + entity.getProductId(), entity.getLastTime());
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.at;
    }


    // ==========================操作区==============================================

    private void resetState() {
    }

    /**
     * Takes the VIP level from the last loaded userInfo and treats no data as level 0. Level 1
     * picks one icon and any higher level picks the other. Level 0 or below shows the plain nick.
     */
    private void refreshNick() {
        int vipLevel = userInfo != null && userInfo.getData() != null ? userInfo.getData().vipLevel : 0;
        if (vipLevel > 0) {
            int icon;
            if (vipLevel == 1) {
                icon = R.drawable.xy;
            } else {
                icon = R.drawable.xx;
            }

            String nick = App.myAccount.data.nick;
            // Three spaces are appended so the icon can replace the third one. For nick "Ann" the
            // text is "Ann   " (length 6) and the span covers index 5 to 6, leaving two spaces of
            // gap.
            SpannableString wordtoSpan = new SpannableString(nick + "   ");
            Drawable drawable = App.mContext.getResources().getDrawable(icon);
            // An ImageSpan draws with the drawable's bounds, so they are set to its intrinsic size
            // here, before the span is built.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            wordtoSpan.setSpan(new CenterAlignImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), nick.length() + 2, nick.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvNick.setText(wordtoSpan);
            // The same spannable feeds both the header nick and the collapsed toolbar title, so
            // both show the icon.
            tvNameTitle.setText(wordtoSpan);
        } else {
            tvNick.setText(App.myAccount.data.nick);
            tvNameTitle.setText(App.myAccount.data.nick);
        }
    }

    private void initBanner() {
        // The adapter is handed the pager as well as being set on it. The navigator below sizes
        // itself from the adapter's showing count.
        bannerAdapter = new BannerAdapter(activity, R.layout.ov);
        viewPager.setAdapter(bannerAdapter);
        bannerAdapter.setViewPager(viewPager);

        CRNavigator navigator = new CRNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return bannerAdapter.getShowingCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Only the count carries data. Titles and the indicator are returned as null, so
                // what the navigator shows comes from the count and CRNavigator's own drawing.
                return null;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        indicator.setNavigator(navigator);
        // The pager is linked to the indicator after the navigator is set, so page changes move
        // the indicator.
        viewPager.bindIndicator(indicator);
    }

    private void copyToClipboard(String text, View view) {
        // The view argument is unused. The text is copied and a fixed success toast is shown.
        APPUtils.copyToClipboard(getContext(), text);
        ToastUtil.show("复制成功");
    }


    // ==========================接口区==============================================

    /**
     * 获取广告信息
     */
    private void loadPopupAd() {
        // This request goes through the application's Retrofit instance and passes enum ordinals
        // for position and scene. It runs on every initData call, guest or not.
        App.mContext.retrofit.create(DollService.class)
                .reqAdService("dd", AdLiteral.Position.Person.ordinal(), AdLiteral.Scene.Page.ordinal(), null)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>(this) {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> info, int code) {
                        // A positive code counts as success in this callback. Only the first popup
                        // entry is shown, in the child fragment manager, and an empty or null list
                        // shows nothing.
                        if (code > 0) {
                            List<AdServiceInfo.AdServiceInnerInfo> popUpList = info.data.popUpList;
                            if (popUpList != null && !popUpList.isEmpty()) {
                                AddWxWelfareDialog.newInstance(popUpList.get(0)).showAllowingLoss(getChildFragmentManager(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 获取用户数据
     */
    private void loadUserInfo() {
        resetState();
        // A plain Retrofit Callback is used here rather than Tcallback, so liveness and body
        // checks are done by hand below.
        retrofit.create(IActCenterModel.class).getUserInfoData(GuestHelper.getGuestSid()).enqueue(new Callback<MyInfo>() {
            @Override
            public void onResponse(Call<MyInfo> call, Response<MyInfo> response) {
                // The response can arrive after the activity has gone. Binding views then is
                // skipped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (response == null || response.body() == null) {
                    ToastUtil.showToast(activity, "请求失败");
                    return;
                }
                // Code 200 stores the body and binds it. Codes 302 and 304 are ignored with no
                // message. Any other code toasts the server message.
                if (response.body().getCode() == 200) {
                    userInfo = response.body();
                    bindUserInfo();
                } else if (response.body().getCode() == 302 || response.body().getCode() == 304) {

                } else {
                    ToastUtil.showToast(App.mContext, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<MyInfo> call, Throwable t) {
                ToastUtil.showToast(App.mContext, "请求失败");
            }
        });
    }

    /**
     * 运营活动
     */
    private void loadOperateAct() {
        // Guests get no operation activities. The list and its container stay in their layout
        // default state.
        if (GuestHelper.isGuestMode()) {
            return;
        }
        DollService dollService = retrofit.create(DollService.class);
        Call<BaseEntity<OpeaData>> operateRoll = dollService.reqOperateAct(App.myAccount.data.sessionId);
        operateRoll.enqueue(new Tcallback<BaseEntity<OpeaData>>(this) {
            @Override
            public void onCallback(BaseEntity<OpeaData> dataBaseEntity, int code) {
                // A positive code with non-null data reveals the list. The adapter renders each
                // menu item as title, subtitle and image, and a tap opens the item's link.
                if (code > 0
                        && dataBaseEntity.data != null) {
                    // The reply may come after the views are unbound, so a null list view ends the
                    // callback.
                    if (rcycAct == null) {
                        return;
                    }

                    rcycAct.setVisibility(View.VISIBLE);
                    clBlockAct.setVisibility(View.VISIBLE);
                    rcycAct.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rcycAct.setAdapter(new BaseQuickAdapter<OperationAct, BaseViewHolder>(R.layout.k4, dataBaseEntity.data.menu) {
                        @Override
                        protected void convert(BaseViewHolder holder, final OperationAct a) {
                            holder.setText(R.id.aoi, a.getTitle());
                            holder.setText(R.id.anw, a.getSubTitle());
                            ImageUtil.loadImg((ImageView) holder.getView(R.id.sv), a.getPic());
                            holder.setOnClickListener(R.id.yk, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    APPUtils.jumpUrl(MyInfoFragmentNew.this.getActivity(), a.getLink());
                                }
                            });
                        }
                    });
                    // Nested scrolling is turned off so the list moves with the outer
                    // ObservableScrollView instead of scrolling on its own.
                    rcycAct.setNestedScrollingEnabled(false);
                }
            }
        });
    }

    /**
     * 优惠秒杀
     */
    private void loadSeckillBanner() {
        // Sends the session id, the platform string, the app version and 0 as the request
        // arguments.
        DollService dollService = retrofit.create(DollService.class);
        Call<BaseEntity<SecBanner>> banner = dollService.reqSeckill(App.myAccount.data.sessionId, "Android", App.curVersion, 0);
        banner.enqueue(new Tcallback<BaseEntity<SecBanner>>(this) {
            @Override
            public void onCallback(BaseEntity<SecBanner> st, int code) {
                // Unlike the other Tcallback uses, code 0 is accepted here, since the check is
                // greater than -1. An empty banner list leaves the ad block as it was.
                if (code > -1) {
                    if (APPUtils.isListEmpty(st.data.getSecKillBanner())) {
                        return;
                    }

                    if (clAd != null) {
                        clAd.setVisibility(View.VISIBLE);
                    }

                    // The child fragment is added only when the container holds none. Repeated
                    // loads, such as after the login event, never stack a second SeckillFragment.
                    FragmentManager fm = getChildFragmentManager();
                    Fragment seckillFragment = fm.findFragmentById(R.id.a92);
                    if (seckillFragment != null) {
                        return;
                    }
                    seckillFragment = SeckillFragment.newInstance(st.data);
                    // commitAllowingStateLoss lets the add go through even if the reply lands
                    // after the state has been saved.
                    fm.beginTransaction().add(R.id.a92, seckillFragment).commitAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Latest user data, set by loadUserInfo or the MyInfo event. It is null until one of them
     * runs, and refreshNick and the profile click both allow for that.
     */
    private MyInfo userInfo;
    /**
     * Held so a running pulse can be cancelled before a new one starts and again in onDestroy.
     */
    private AnimatorSet scaleAnimatorSet;


    /**
     * Each animator gets its own repeat settings, so every one given loops by itself inside the
     * set.
     */
    private void repeatAnimators(ObjectAnimator... animators) {
        for (ValueAnimator animator : animators) {
            // INFINITE means the animation never stops. RESTART jumps back to the
            // start value on each cycle.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
        }
    }

    // 开始缩放动画
    private void startScaleAnimation() {
        // initData can run again on login. Cancelling the old set first keeps two endless
        // animations from driving the same view.
        if (scaleAnimatorSet != null) scaleAnimatorSet.cancel();
        AnimatorSet animatorSet = new AnimatorSet();
        scaleAnimatorSet = animatorSet;
        // Scales the tip from 1 to 1.2 on both axes over 500 ms, then snaps back to 1 and repeats,
        // which gives a pulse.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(tvMouthCardTips, "scaleX", 1f, 1.2f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(tvMouthCardTips, "scaleY", 1f, 1.2f);
        repeatAnimators(animatorX, animatorY);
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * Called only with userInfo set by a 200 response. The third-party loop only ever sets binding
     * flags to true and never clears them.
     */
    private void bindUserInfo() {
        MyInfo.DataBean data = userInfo.getData();
        // 绑定第三方信息
        if (!data.bindThirdList.isEmpty()) {
            for (MyInfo.DataBean.BindThirdInfo info : data.bindThirdList) {
                if (TextUtils.equals("qq", info.type)) {
                    App.myAccount.data.hasBindQQ = true;
                } else if (TextUtils.equals("weixin", info.type)) {
                    App.myAccount.data.hasBindWx = true;
                } else if (TextUtils.equals("weibo", info.type)) {
                    App.myAccount.data.hasBindWeibo = true;
                }
            }
        }
        // The tip shows whenever the amount is nonzero, even for guests. For example, 30 shows
        // "30币".
        if (data.cardLeftAmount == 0) {
            hideViews(tvMouthCardTips);
        } else {
            showViews(tvMouthCardTips);
            tvMouthCardTips.setText(data.cardLeftAmount + "币");
        }

        // Guests stop here, so none of the values below are copied into the global account or
        // shown.
        if (GuestHelper.isGuestMode()) {
            return;
        }

        // The server values are written back into the global account before refreshNick runs, so
        // the nick icon uses the fresh VIP level. Other screens reading App.myAccount see the same
        // values.
        App.myAccount.data.amount = data.coin;
        App.myAccount.data.vipLevel = data.vipLevel;
        App.myAccount.data.silverCoin = data.silverCoin;
        App.myAccount.data.phone = data.phone;
        tvCard.setText("" + data.getCouponNum());

        APPUtils.setMyPendant(ivAvatarPendant);
        refreshNick();
        // Coin and silver coin go straight into setText, while score is turned into text by
        // concatenation.
        tvLebi.setText(data.coin);
        tvJifen.setText(data.score + "");
        tvYingbi.setText(data.silverCoin);
    }

    @Override
    protected void initData() {
        // Account fields are read right after checkAccount. Every value below is the cached global
        // copy until loadUserInfo replaces it.
        APPUtils.checkAccount();
        String userId = App.myAccount.data.userId;
        String photo = App.myAccount.data.avatar;
        String nick = App.myAccount.data.nick;
        String amount = App.myAccount.data.amount;
        // Banner, seckill and operation requests are only made for non-guest users.
        if (!GuestHelper.isGuestMode()) {
            initBanner();
            loadSeckillBanner();
            loadOperateAct();
        }

        // This package variant renames the invite entry to a discount entry and hides the shop
        // order and collect rows. The invite click is changed to match.
        if (Account.isHwPackage()) {
            tvInvite.setText("每日特惠");
            tvInviteTips.setText("6.6折");
            showViews(tvInviteTips);
            hideViews(tvShopOrder, rlShopCollect);
        }

        // An empty user id is treated as not logged in, and login prompts are shown instead of id
        // and nick.
        if (!TextUtils.isEmpty(userId)) {
            tvId.setText(activity.getResources().getString(R.string.il, userId));
            if (!TextUtils.isEmpty(nick)) {
                tvNick.setText(nick);
                tvNameTitle.setText(nick);
            }
        } else {
            tvId.setText("您还未登录");
            tvNick.setText("点击登录/注册");
            tvNameTitle.setText("请您去登录/注册");
        }

        if (!TextUtils.isEmpty(photo)) {
            ImageUtil.loadImg(rvAvart, photo);
        } else {
            rvAvart.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.zn));
        }

        if (!TextUtils.isEmpty(amount)) tvLebi.setText(amount);

        // Missing keys decode as 0 in MMKV, which hides the badge. The stored count is cleared
        // when the entry is tapped.
        final int dotShow = MMKV.defaultMMKV().decodeInt("kefu_m_c30");
        tvKefuDot.setText(dotShow + "");
        tvKefuDot.setVisibility(dotShow > 0 ? View.VISIBLE : View.GONE);

        // Any exception from this static chain, such as a null link, is printed and swallowed so
        // the rest of setup still runs.
        try {
            dav.load(MainFragment.floatIconBean.data.userpage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        rlKefu.setVisibility(View.VISIBLE);
        vKefu.setVisibility(View.VISIBLE);

        // 处理用户头像挂件
        APPUtils.setMyPendant(ivAvatarPendant);
        obScrollView.setScrollViewListener(this);

        // Bottoms are only known after layout. Each listener removes itself, so the value is
        // measured once, relative to its parent.
        tvId.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvId.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                idBottom = tvId.getBottom();
            }
        });

        vAvartBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vAvartBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                avatarBgBottom = vAvartBg.getBottom();
            }
        });

        startScaleAnimation();
        // initData runs again after login, so the registration check keeps the listener from being
        // registered twice. A sticky registration also delivers any pending offer at once.
        if (!EventBus.getDefault().isRegistered(eventListener)) EventBus.getDefault().registerSticky(eventListener);

        loadPopupAd();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment takes non-sticky events from creation until onDestroy, even while hidden or
        // stopped.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The sticky listener is unregistered here as well, and the endless pulse is stopped so it
        // does not keep running.
        EventBus.getDefault().unregister(eventListener);
        if (scaleAnimatorSet != null) scaleAnimatorSet.cancel();
    }

    public void onEventMainThread(TaskFinishIq e) {
    }

    /**
     * Login success reruns the whole setup and reloads user data. The two pendant codes show the
     * new-pendant dot only when the list is non-empty and has something new. An empty or null list
     * makes the pendant invisible but keeps its space.
     */
    public void onEventMainThread(Integer what) {
        if (what == MyConstants.EVENT_LOGIN_SUCCESS_REFRESH) {
            initData();
            loadUserInfo();
        } else if (what == MyConstants.EVENT_FLUSH_AVATARPENDANT || what == MyConstants.EVENT_FLUSH_PERSON_AVATARPENDANT) {
            if (App.avatarPendantList != null && !App.avatarPendantList.isEmpty()) {
                if (APPUtils.hasNewPendant()) {
                    showViews(svDot);
                } else {
                    hideViews(svDot);
                }
                APPUtils.setMyPendant(ivAvatarPendant);
            } else {
                invisibleViews(ivAvatarPendant);
                hideViews(svDot);
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Banner autoplay follows hide/show changes, since a hidden fragment gets no onPause.
        if (hidden) {
            viewPager.stop();
        } else {
            viewPager.play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page timing, named by the activity's local class name, runs only when the
        // config flag is on.
        if (AppConfig.ENABLE_DATA_DOT) MobclickAgent.onPageEnd(getActivity().getLocalClassName());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.ENABLE_DATA_DOT)
            MobclickAgent.onPageStart(getActivity().getLocalClassName());
        // Banner playback restarts on every resume. The youth-mode label is also refreshed here,
        // since it can change on another screen.
        viewPager.play();

        // 更新青少年模式
        if (Account.isYouthOpen()) {
            tvYoungModel.setText("已开启");
        } else {
            tvYoungModel.setText("未开启");
        }

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The toolbar fades between idBottom and avatarBgBottom. The middle branch only runs when
        // idBottom < y < avatarBgBottom, so its denominator is positive. For bounds 200 and 400, y
        // = 300 gives (300 - 200) / 200 = 0.5.
        if (y <= idBottom) {
            toolbar.setAlpha(0);
            hideViews(toolbar);
        } else if (y > idBottom && y < avatarBgBottom) {
            showViews(toolbar);
            float alpha1 = (y - idBottom) * 1.0f / (avatarBgBottom - idBottom);
            toolbar.setAlpha(alpha1);
        } else {
            showViews(toolbar);
            toolbar.setAlpha(1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Data is refetched on each start so values changed elsewhere show on return. Guests are
        // skipped.
        if (!GuestHelper.isGuestMode()) loadUserInfo();
    }

    @OnClick({R.id.aqe
            , R.id.w6
            , R.id.rb
            , R.id.a71
            , R.id.a5t
            , R.id.ak8
            , R.id.aki
            , R.id.aj4
            , R.id.akn
            , R.id.al6
            , R.id.anl
            , R.id.a5n
            , R.id.a61
            , R.id.a69
            , R.id.a6r
            , R.id.a68
            , R.id.a6_
            , R.id.dg
            , R.id.a5w
            , R.id.a6t
            , R.id.a72
            , R.id.w7
            , R.id.r8
            , R.id.a5z
            , R.id.ag4})
    public void onViewClicked(View view) {
        // Every listed id first goes through the guest check. If it consumes the click, nothing
        // opens.
        if (GuestHelper.interceptClick(getActivity())) {
            return;
        }
        final int viewId = view.getId();
        switch (viewId) {
            // Several ids share a destination, for example two VIP entries and three recharge
            // entries. Most branches also log an analytics event.
            case R.id.w6:
            case R.id.w7:
                NewVipActivity.start(getActivity());
                MobclickAgent.onEvent(activity, "personal_vip");
                break;
            case R.id.a6_:
            case R.id.rb:
            case R.id.r8:
                // 跳转充值页
                BuyCoinNewActivity.start(getActivity());
                MobclickAgent.onEvent(activity, "personal_coin");
                break;
            case R.id.a5n:
                // 收货地址
                Intent in = new Intent(getActivity(), AddressListActivity.class);
                in.putExtra("enter", 3002);

                startActivity(in);
                MobclickAgent.onEvent(getActivity(), "personal_address");
                break;
            case R.id.dg:
                APPUtils.startActivity(activity, ActCenterActivity.class);
                MobclickAgent.onEvent(activity, "personal_activity");
                break;
            case R.id.a5t:
                // 卡券
                startActivity(new Intent(activity, CouponActivity.class));
                MobclickAgent.onEvent(activity, "personal_coupon");
                break;
            case R.id.a5w:
                startActivity(new Intent(activity, CollectActivity.class));
                break;
            case R.id.a68:
                WebViewActivity.openShop(activity);
                MobclickAgent.onEvent(activity, "personal_score");
                break;
            case R.id.a71:
            case R.id.ak8:
                TaskActivity.start(activity);
                MobclickAgent.onEvent(activity, "personal_task");
                break;
            case R.id.akn:
                // 我的娃娃
                MyDollActivity.start(getActivity());
                break;
            case R.id.a72:
                APPUtils.startActivity(activity, SettingYoungModelActivity.class);
                break;
            case R.id.ag4:
                APPUtils.jumpUrl(activity, "app://cardPage");
                break;
            case R.id.aki:
                APPUtils.startActivity(activity, CoinCardActivity.class);
                break;
            case R.id.al6:
                // 我的订单
                OrderActivity.start(activity);
                break;
            case R.id.anl:
                // 积分商城订单
                OrderActivity.start(activity, 1);
                break;
            case R.id.aqe:
                // 个人中心
                Intent intentPersonalInfo = new Intent(activity, PersonalInfoActivity.class);
                // Profile data is passed only once loaded. Before that, the screen opens with no
                // extra.
                if (userInfo != null && userInfo.getData() != null) {
                    intentPersonalInfo.putExtra("info", userInfo.getData());
                }
                startActivity(intentPersonalInfo);
                break;
            case R.id.a6t:
                // 商城收藏
                WebViewActivity.toWebView(activity, AppConfig.Shop_Collect_H5);
                MobclickAgent.onEvent(activity, "personal_collect");
                break;
            case R.id.a61:
                // 常见问题
                String url = AppConfig.isPlugin ? AppConfig.QUESTION_URL_DUIMIAN : AppConfig.QUESTION_URL;
                WebViewActivity.toWebView(activity, url);
                MobclickAgent.onEvent(activity, "personal_reaction");
                break;
            case R.id.a6r:
                // 设置
                startActivity(new Intent(activity, SettingsActivity.class));
                MobclickAgent.onEvent(activity, "personal_install");

                break;
            case R.id.aj4:
                // 邀请好友
                if (Account.isHwPackage()) {
                    BuyCoinNewActivity.start(activity);
                } else {
                    WebViewActivity.toWebView(activity, AppConfig.NEW_INVITE);

                }

                MobclickAgent.onEvent(activity, "personal_invite");
                break;

            case R.id.a69:
                // When the account switch is on, the stored unread count is cleared and the badge
                // is hidden both here and on HomeActivity before the web view opens. When it is
                // off, a dialog shows a contact address and its second button copies it.
                if (App.myAccount.data.switchData.customerService) {
                    MMKV.defaultMMKV().encode("kefu_m_c30", 0);
                    tvKefuDot.setVisibility(View.GONE);
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).showControllableDot(false);
                    }
                    KefuWeb.newInstance((BaseActivity) getActivity()).launchKefu(null);
                } else {
                    MessageDialog.newCleanIns(R.layout.ge).setTitle("联系客服").setMsg("客服邮箱：" + "kefu@service.example").hideClose().setButton("关闭", "复制邮箱").setOnClickListener((v) -> copyToClipboard("kefu@service.example", v)).showAllowingLoss(getActivity().getSupportFragmentManager(), "");
                }
                MobclickAgent.onEvent(activity, "personal_service");
                break;
            case R.id.a5z:
                // 游戏记录
                DollsRecordActivity.startDollsSelectorActivity(activity, Account.curUid(), 1);
                MobclickAgent.onEvent(activity, "doll_record");
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(MsgEvent messageEvent) {
        final int what = messageEvent.what;
        // The badge text always takes the new count, but it is only made visible here, never
        // hidden. HomeActivity's dot follows whether the count is positive.
        if (what == MyConstants.EVENT_KEFU_MSG) {
            tvKefuDot.setText(messageEvent.arg + "");
            if (tvKefuDot.getVisibility() == View.GONE && messageEvent.arg > 0) {
                tvKefuDot.setVisibility(View.VISIBLE);
            }
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).showControllableDot(messageEvent.arg > 0);
            }

        } else if (what == MyConstants.EVENT_UPDATE_USER) { // 头像挂件
            APPUtils.setMyPendant(ivAvatarPendant);
            tvLebi.setText(App.myAccount.data.amount);

        } else if (what == 1017) {
            APPUtils.setMyPendant(ivAvatarPendant);

        } else if (what == MyConstants.EVENT_KEFU_VISUAL) {
            if (rlKefu != null) {
                // Both views are shown only when the account switch and supportKefu agree.
                rlKefu.setVisibility(App.myAccount.data.switchData.customerService && APPUtils.supportKefu() ? View.VISIBLE : View.GONE);
            }
            vKefu.setVisibility(App.myAccount.data.switchData.customerService && APPUtils.supportKefu() ? View.VISIBLE : View.GONE);
        } else if (what == 2030) {
            // The offer icon is closed only when this fragment is visible inside HomeActivity.
            if (isVisible() && getActivity() instanceof HomeActivity) {
                LogService.writeLog(App.mContext, "个人弹限时礼包：购买成功-关闭悬浮图");
                ((HomeActivity) getActivity()).setWelfareViewVisibility(View.GONE);
                ((HomeActivity) getActivity()).setWelfareGone(true);
            }
        }
    }

    public void onEventMainThread(Account account) {
        if (account != null) {
            refreshNick();
            tvLebi.setText(App.myAccount.data.amount);
            // The check reads the global account's avatar, but the image loads from the event's
            // account. When empty, the default drawable is used.
            if (!TextUtils.isEmpty(App.myAccount.data.getAvatar())) {
                ImageUtil.loadImg(rvAvart, account.data.avatar);
            } else rvAvart.setImageResource(R.drawable.zn);
        }
    }

    public void onEventMainThread(MyInfo info) {
        if (info != null) {
            // userInfo is replaced, but only the coupon count is redrawn. Other fields wait for
            // the next bindUserInfo.
            int couponNum = info.getData().getCouponNum();
            tvCard.setText(String.valueOf(couponNum));
            this.userInfo = info;
        }
    }


    public void onEventMainThread(CouponEntity entity) {
        if (entity != null) {
            // The coupon field shows this entity's count, overwriting whatever the last MyInfo
            // set.
            int count = entity.getNouse();
            tvCard.setText(String.valueOf(count));
        }
    }
}
