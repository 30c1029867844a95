/*
 * Drives the home screen. It shows a looping banner carousel of server banners and ad-SDK items, a
 * tab strip with a pager of per-category machine lists, and a queue of home dialogs. initData
 * prepares the account and cached data, then picks the guest, quiet-login or existing-session
 * path. Session setup starts the parallel refresh requests and pushes one placeholder per dialog
 * slot; requestDialogs then resolves each slot with fillToken or clearToken as its response
 * arrives. The static isRefresh flag blocks overlapping refreshes until the category response
 * clears it. dollTypes is shared by the pager adapter, the indicator and the tab lookups.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.adhelper.bean.AdInfo;
import com.talrera.adhelper.bean.AdItemInfo;
import com.talrera.adhelper.bean.AdRequestInfo;
import com.talrera.adhelper.bean.AdType;
import com.talrera.adhelper.listener.ITalreraInitListener;
import com.talrera.adhelper.listener.TalreraAdListener;
import com.talrera.adhelper.listener.TalreraAdSdk;
import com.talrera.adhelper.moudle.AdHelperManager;
import com.talrera.bean.account.Account;
import com.talrera.bean.address.RegionWrap;
import com.talrera.bean.im.ChanelIq;
import com.talrera.bean.im.RegisterPackage;
import com.talrera.bean.main.AdLiteral;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.main.AdSumInfo;
import com.talrera.bean.main.BannerBaseInfo;
import com.talrera.bean.main.BannerInfo;
import com.talrera.bean.main.DollTypeInfo;
import com.talrera.bean.main.DollTypeItemInfo;
import com.talrera.bean.main.FloatIconBean;
import com.talrera.bean.main.GameRestoreMode;
import com.talrera.bean.main.LoginSignInfo;
import com.talrera.bean.main.MainBaseDolls;
import com.talrera.bean.main.NewYearDialogInfo;
import com.talrera.bean.main.SensitiveInfo;
import com.talrera.bean.main.YoungMode;
import com.talrera.bean.other.ActBuyItem;
import com.talrera.bean.other.ActInfo;
import com.talrera.bean.other.AvatarPendantInfo;
import com.talrera.bean.other.Data;
import com.talrera.bean.other.ExpireCoupon;
import com.talrera.bean.other.HomeTimeOutIconEntity;
import com.talrera.bean.other.LoginBean;
import com.talrera.bean.other.MainActBaseInfo;
import com.talrera.bean.other.QRCodeBaseInfo;
import com.talrera.bean.other.TaskPop;
import com.talrera.bean.other.TopRecmd;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.guest.GuestHelper;
import com.talrera.module.address.AddressContext;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.common.HomeDialogManager;
import com.talrera.module.common.UpdateDialog;
import com.talrera.module.inviteqrcode.IInviteQRCodeMVP;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.module.inviteqrcode.ShareViewProvider;
import com.talrera.module.kefuweb.KefuWeb;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.module.notice.MsgCenterActivity;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.repository.AppDatabase;
import com.talrera.repository.AppExecutors;
import com.talrera.repository.MsgType;
import com.talrera.repository.dao.MsgTypeDao;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.Base64;
import com.talrera.util.ConditionRunner;
import com.talrera.util.DialogUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.PayBeforeCallback;
import com.talrera.util.SensitiveWordsUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.AutoToolbar;
import com.talrera.view.CRNavigator;
import com.talrera.view.HomeAppbar;
import com.talrera.view.HomePagerTitleView;
import com.talrera.view.LoopAdapterHelper;
import com.talrera.view.LoopViewPager;
import com.talrera.view.MainIndicator;
import com.talrera.view.TransImageview;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.wawaji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the MVP view and the pull-to-refresh listener. Most screen state lives in fields, so the
 * callbacks below read and write the same lists and flags.
 */
public class MainFragment extends BaseFragment<IMainMVP.Model, MainPresenter> implements IMainMVP.View, OnRefreshListener {

    /**
     * Its offset listener in setupListeners drives the gradient alpha, the delayed hiding of the
     * search bar and the tab strip background.
     */
    @BindView(R.id.cc)
    HomeAppbar appBarLayout;
    @BindView(R.id.fw)
    MagicIndicator categoryIndy;

    /**
     * Autoplay is started in onResume and when the fragment is shown again, and stopped in onPause
     * and when it is hidden.
     */
    @BindView(R.id.cu)
    LoopViewPager mBanner;

    @BindView(R.id.pp)
    MagicIndicator mBannerIndy;
    @BindView(R.id.ask)
    ViewPager mDollPager;
    @BindView(R.id.abi)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.cr)
    View bannerContainer;
    @BindView(R.id.cs)
    LinearLayout bannerFrame;
    /**
     * Has no binding annotation; onViewCreated looks it up by id, and unreadObserver toggles its
     * visibility.
     */
    TextView unreadDot;
    @BindView(R.id.y7)
    ConstraintLayout llKefu;
    @BindView(R.id.aqq)
    View vContent;
    @BindView(R.id.arz)
    View view_2;
    @BindView(R.id.ih)
    ConstraintLayout clSearch;

    @BindView(R.id.a60)
    AutoToolbar rlHead;

    @BindView(R.id.vv)
    TransImageview ivTheme;
    @BindView(R.id.vr)
    ImageView iv_sy_logo;
    @BindView(R.id.tu)
    ImageView ivMsg;
    @BindView(R.id.ex)
    ImageView bnShare;
    @BindView(R.id.cd)
    ImageView appbarGradient;
    @BindView(R.id.as3)
    View view_bg_1;
    /**
     * Loaded by handlerTask with the homepage part of the float-icon response.
     */
    @BindView(R.id.kn)
    DisplayAdsView dav;


    /**
     * 左边悬浮
     */
    @BindView(R.id.ti)
    ImageView iv_left_top;
    /**
     * 右边悬浮
     */
    @BindView(R.id.v6)
    ImageView iv_right_top;


    /**
     * Created in setupListeners. initCategoryIndicator runs after that, because the navigator's
     * getCount and titles read from this adapter.
     */
    private MachinePagerAdapter machinePagerAdapter;
    private BannerAdapter bannerAdapter;
    //========刷新标识============
    private boolean categoryChanged;
    /**
     * Set by a pull refresh or EVENT_MAIN_FLUSH so that getDollCategory also refreshes the current
     * tab. Cleared at the end of every category callback. categoryChanged, just above, records
     * whether the tab names differed from the previous list.
     */
    private boolean pullRefreshing;
    /**
     * Static guard for refresh(). Only the getDollCategory callback, the EVENT_MAIN_FLUSH handler
     * and onDestroy set it back to false, so a banner response alone does not unlock a new
     * refresh.
     */
    public static boolean isRefresh;

    /**
     * Set by onLoginSuccess so that a later EVENT_LOGIN does not repeat session setup and log
     * upload.
     */
    private boolean logUploaded;
    /**
     * Created once per fragment in setupUserSession, so repeated session setups do not add more
     * observers. The observer is removed in onDestroy.
     */
    private LiveData<List<MsgType>> unreadLiveData;

    /**
     * Filled from the banner response by position: 1 is left and 2 is right. These fields are not
     * reset between responses. The click handlers use fallbacks while either one is null.
     */
    private TopRecmd topLeftRecmd, topRightRecmd;

    private HomeActivity homeActivity;
    private HomeActFragment homeActFragment;

    private EasyDialog popupDialog;
    /**
     * Static so the static onShareDialogDismiss can advance the queue. Each onCreate replaces it
     * with a manager bound to the new fragment.
     */
    public static HomeDialogManager mDialogManager;//首页弹窗管理
    public static FloatIconBean floatIconBean;
    private MainActBaseInfo mainActInfo;
    /**
     * Reused on each showHomeActivities call. The same list object is handed to
     * mainActInfo.showActivityList.
     */
    private final List<ActInfo> showingActs = new ArrayList<>();
    @BindView(R.id.tc)
    ImageView ivKefu;

    private long lastRefreshTime;
    /**
     * Carries the delayed search-bar hides and the flush refresh. Pending work is dropped when the
     * fragment is hidden or destroyed.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes the onEventMainThread overloads for Integer, MsgEvent and ChanelIq. onDestroy
        // unsubscribes them.
        EventBus.getDefault().register(this);
        // Must exist before initData, because queueHomeDialogs and every fillToken or clearToken
        // call go through it.
        mDialogManager = new HomeDialogManager(this);

    }


    /**
     * When the activity reports a theme, this shows the theme image, hides the plain background
     * and makes the toolbar transparent. It then loads two theme images, tints the header icons
     * and swaps the floating corner icons for local theme pictures. Without a theme, only the
     * theme image is hidden and the banner frame gets its default drawable.
     */
    private void applyTheme() {
        if (homeActivity.isThemeApplied()) {
            showViews(ivTheme);
            hideViews(view_bg_1);
            rlHead.setBackgroundColor(0);
            // Custom ViewTargets hand the loaded drawable to setMyDrawable instead of setting it
            // as the view's image. TransImageview and HomeAppbar draw it themselves.
            Glide.with(this).load(homeActivity.getThemeResNames().getZ1()).apply(ImageUtil.glideOption2).into(new ViewTarget<View, Drawable>(ivTheme) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    ivTheme.setMyDrawable(resource);
                }
            });
            Glide.with(this).load(homeActivity.getThemeResNames().getZ2()).apply(ImageUtil.glideOption2).into(new ViewTarget<View, Drawable>(appBarLayout) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    appBarLayout.setMyDrawable(resource, 0);
                }
            });
            // A font color of exactly "#000000" selects color ak for all four header icons. Any
            // other value, or no theme object, selects p_.
            if (MyContext.mTheme != null && "#000000".equals(MyContext.mTheme.getFontColorConf())) {
                iv_sy_logo.setColorFilter(homeActivity.getResources().getColor(R.color.ak));
                ivMsg.setColorFilter(homeActivity.getResources().getColor(R.color.ak));
                ivKefu.setColorFilter(homeActivity.getResources().getColor(R.color.ak));
                bnShare.setColorFilter(homeActivity.getResources().getColor(R.color.ak));
            } else {
                iv_sy_logo.setColorFilter(homeActivity.getResources().getColor(R.color.p_));
                ivMsg.setColorFilter(homeActivity.getResources().getColor(R.color.p_));
                bnShare.setColorFilter(homeActivity.getResources().getColor(R.color.p_));
                ivKefu.setColorFilter(homeActivity.getResources().getColor(R.color.p_));
            }
            // The backgrounds are cleared before the local theme pictures load. requestBanner then
            // skips its recommendation images while a theme is applied, so these pictures stay in
            // place.
            iv_left_top.setBackgroundResource(0);
            iv_right_top.setBackgroundResource(0);
            ImageUtil.loadLocalPic(getActivity(), homeActivity.getThemeResNames().getZ3(), iv_left_top);
            ImageUtil.loadLocalPic(getActivity(), homeActivity.getThemeResNames().getZ4(), iv_right_top);
            // Page and content colors come from the theme as strings; Color.parseColor throws
            // IllegalArgumentException on text it cannot parse.
            mRefresh.setBackgroundColor(Color.parseColor(MyContext.mTheme.getPageColor()));
            vContent.setBackgroundColor(Color.parseColor(MyContext.mTheme.getThemeBgColor()));
            view_2.setBackgroundColor(Color.parseColor(MyContext.mTheme.getThemeBgColor()));
        } else {
            // Unthemed path: the header keeps its layout colors and the corner icons keep whatever
            // requestBanner loads.
            hideViews(ivTheme);
            bannerFrame.setBackgroundResource(R.drawable.is);
        }
    }

    /**
     * Replaces the shared category list and redraws the tabs. It also sets categoryChanged when
     * the tab names differ, so the pager can later refresh a page whose category changed under it.
     */
    private void updateCategories(List<DollTypeItemInfo> categories) {
        // Skipped once the fragment is detached, because the adapters and indicator below need a
        // live view.
        if (getContext() == null) {
            return;
        }
        // Compares names by index. Old [A,B,C] against new [A,X,C] stops at index 1 and sets the
        // flag. Old [A,B] against new [A,B,C] sets it through the size branch. Identical names
        // leave the flag as it was.
        if (dollTypes.size() == categories.size()) {
            // find different
            for (int i = 0; i < categories.size(); i++) {
                if (!categories.get(i).getTypeName().equals(dollTypes.get(i).getTypeName())) {
                    categoryChanged = true;
                    break;
                }
            }
        } else {
            categoryChanged = true;
        }
        // The list object is kept and only its contents change, because machinePagerAdapter and
        // the navigator both read dollTypes directly.
        dollTypes.clear();
        dollTypes.addAll(categories);
        machinePagerAdapter.notifyDataSetChanged();
        categoryIndy.getNavigator().notifyDataSetChanged();
        // Re-selects the current page on the navigator so the highlighted title matches the pager
        // after the titles are rebuilt.
        categoryIndy.getNavigator().onPageSelected(mDollPager.getCurrentItem());

        // abandon old positions and offsets above, just recalcate them
        categoryIndy.postDelayed(() -> updateCategoryIndicator(), 10);
    }

    /**
     * 底部分类娃娃机
     */
    private final List<DollTypeItemInfo> dollTypes = new ArrayList<>();
    /**
     * Stays -1 until the first category response. getDollCategory then sets it to the current
     * page, capped at the last index. onPageSelected uses it to refresh a changed category only on
     * a move to an adjacent page.
     */
    private int lastPageIndex = -1;

    /**
     * Builds the scrolling tab strip above the machine pager and binds it so that tab scroll and
     * selection follow the pager.
     */
    private void initCategoryIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode off lets the tabs keep their natural widths and scroll. Turning off
        // reselect-on-layout avoids jumping back to a stale position after a relayout.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setReselectWhenLayout(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Matches the pager's page count, which is dollTypes.size().
                return machinePagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomePagerTitleView pagerTitleView = new HomePagerTitleView(context);
                TextView textView = pagerTitleView.getTextView();
                textView.setText(machinePagerAdapter.getPageTitle(index));
                int dividePadding = context.getResources().getDimensionPixelSize(R.dimen.pl);
                // The first tab gets the larger p_ padding on its left and the last tab on its
                // right. All other sides get pl. With three tabs: index 0 is p_ and pl, index 1 is
                // pl and pl, index 2 is pl and p_.
                pagerTitleView.setPadding(index == 0 ? context.getResources().getDimensionPixelSize(R.dimen.p_) : dividePadding, 0,
                        index == dollTypes.size() - 1 ? context.getResources().getDimensionPixelSize(R.dimen.p_) : dividePadding, 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.qv));
                // Under a theme whose font color setting is "0", normal and selected titles are
                // both white. Otherwise normal titles are gray and the selected one is black.
                if (homeActivity.isThemeApplied() && MyContext.mTheme != null && "0".equals(MyContext.mTheme.getFontColorConf())) {
                    pagerTitleView.setNormalColor(Color.WHITE);
                    pagerTitleView.setSelectedColor(Color.WHITE);
                } else {
                    pagerTitleView.setNormalColor(0xff999999);
                    pagerTitleView.setSelectedColor(0xff000000);
                }
                pagerTitleView.setUseBold(true);
                pagerTitleView.setManScale(0.875f);
                // Tapping the title text moves the pager. The selection change then reaches the
                // strip through the ViewPagerHelper binding.
                textView.setOnClickListener(v -> {
                    selectTab(index);
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new MainIndicator(context);
            }
        });
        categoryIndy.setNavigator(commonNavigator);
        // Must follow setNavigator, because the helper forwards pager scroll events to the
        // navigator that is already set.
        ViewPagerHelper.bind(categoryIndy, mDollPager);
    }

    /**
     * Read from the "from_welcome_activity" argument in initData. When true, a quiet login runs
     * even if a session id already exists.
     */
    private boolean fromWelcome = false;

    private void selectTab(int index) {
        mDollPager.setCurrentItem(index);
    }

    /**
     * Posted on the pager so the switch runs after work already queued, such as an adapter update
     * from freshly loaded categories.
     */
    public void setCurrentTab(int index) {
        mDollPager.post(() -> selectTab(index));
    }

    /**
     * Finds the first category whose dollType equals the given id, using TextUtils.equals so nulls
     * compare without throwing. An empty list or an id with no match leaves the page unchanged.
     */
    public void setCurrentTabById(String dollType) {
        mDollPager.post(new Runnable() {
            @Override
            public void run() {
                if (!dollTypes.isEmpty()) {
                    int index = -1;
                    for (int i = 0; i < dollTypes.size(); i++) {
                        if (TextUtils.equals(dollTypes.get(i).getDollType(), dollType)) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        mDollPager.setCurrentItem(index);
                    }
                }
            }
        });
    }

    /**
     * Banner ads from the ad SDK, used as a queue. Each banner build takes at most one item from
     * the head, so an ad appears in only one build.
     */
    private List<AdItemInfo> adItems = new ArrayList<>();
    /**
     * Latest server banners from requestBanner. fillBannerData and bannerRunner copy them before
     * appending ads, so this list holds server items only.
     */
    private List<BannerInfo> bannerInfos = new ArrayList<>();

    /**
     * With start true this only asks for ads and records the time. With start false it merges the
     * server banners with at most one queued ad and an optional SDK banner slot, then hands the
     * result to the adapter.
     */
    private void fillBannerData(boolean start) {//填充数据到轮播图(广告、服务器轮播图数据、首页轮播图占位)
        // This is the path loadAds takes when it first needs to initialize the ad SDK.
        if (start) {
            lastRefreshTime = SystemClock.elapsedRealtime();
            loadAds(true, false);
        } else {
            List<BannerInfo> localBanners = null;
            if (!APPUtils.isListEmpty(adItems)) {//广告数据
                localBanners = new ArrayList<>(bannerInfos);
                // Caps the merge at one ad per build. With three queued ads, one is added and
                // removed, and two stay for later builds.
                int pushAdCount = Math.min(1, adItems.size());
                for (int i = 0; i < pushAdCount; i++) {//添加广告banner
                    AdItemInfo info = adItems.get(0);
                    adItems.remove(0);
                    BannerInfo banner = new BannerInfo();
                    banner.setFileid(info.getContent());
                    banner.setUrl(info.getUrl());
                    banner.setAdInfo(info);
                    localBanners.add(banner);
                }
            } else {//服务器轮播图
                // Without queued ads, the server banners are re-applied only when the adapter
                // shows more items than the server list holds, which drops an ad left from an
                // earlier build.
                if (bannerAdapter.getShowingCount() > bannerInfos.size()) {
                    localBanners = new ArrayList<>(bannerInfos);
                }
            }
            // A configured SDK banner adds an item that carries only its code id. The adapter
            // renders it as an empty container.
            if (AdSumInfo.getInstance().banner != null) {//另一个广告数据
                BannerInfo ad_banner = new BannerInfo();//添加bannerr广告位
                ad_banner.setBaiduCode(AdSumInfo.getInstance().banner.codeId);
                localBanners.add(ad_banner);
            }
            // A null list means nothing changed, and the adapter keeps its current pages.
            if (localBanners != null) {
                bannerAdapter.setDataWithNotify(localBanners);
            }
        }
    }

    /**
     * 首页分类统计
     */
    private void trackTabClick(String name) {
        // Sends a TabClick analytics event whose event_name is the selected tab's title.
        Map map = new HashMap<>();
        map.put("event_name", name);
        APPUtils.eventPoint("TabClick", map);
    }

    /**
     * Pager adapter for the top carousel. fillData, getShowingCount and getShowingPos are
     * delegated to LoopAdapterHelper, so the adapter's list can differ from the list passed in.
     * The indicator counts getShowingCount, not getCount.
     */
    private class BannerAdapter extends PagerAdapter implements LoopViewPager.LoopAdapter<BannerInfo> {
        /**
         * Page views are cached by position and reused even when the banner at that position
         * changes, so only the content is re-bound.
         */
        SparseArray<View> viewCache = new SparseArray<>();
        private LoopViewPager loopPager;

        public BannerAdapter(LoopViewPager pager) {
            this.loopPager = pager;
        }

        /**
         * The view's tag holds the position it was bound at. A page past the end, or one whose
         * current banner has not been bound yet, returns POSITION_NONE, so notifyDataSetChanged
         * makes the pager rebuild it.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            if (object instanceof View) {
                int pos = (Integer) ((View) object).getTag();
                if (pos >= getCount()) {
                    return POSITION_NONE;
                }
                // New BannerInfo objects from a fresh list become "positioned" only in
                // instantiateItem. Replaced data therefore forces a re-bind even at an unchanged
                // index.
                return bannerList.get(pos).isPositioned() ? POSITION_UNCHANGED : POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }

        @Override
        public int getCount() {
            return bannerList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Builds or reuses the page for a position, tags it with that position and marks the
            // banner as bound. Image banners get their picture, an ad badge and a click handler.
            // SDK slot banners get an empty LinearLayout.
            View view = this.viewCache.get(position);
            final BannerInfo detail = bannerList.get(position);
            if (view == null) {
                // Ordinary banners inflate the image layout. Banners whose isBaiduAd() is true get
                // a bare container instead.
                if (!detail.isBaiduAd()) {
                    view = LayoutInflater.from(App.mContext).inflate(R.layout.aq, container, false);
                } else {
                    view = new LinearLayout(container.getContext());
                }
                this.viewCache.put(position, view);
            }
            container.addView(view);
            // getItemPosition reads this tag to detect stale pages.
            view.setTag(position);
            // Marks the banner so getItemPosition reports POSITION_UNCHANGED for it until the data
            // changes.
            detail.setPositioned(true);
            if (!detail.isBaiduAd()) {
                ImageView iv = view.findViewById(R.id.u9);
                if (iv != null) {
                    ImageUtil.loadOverShapeImg(iv, detail.getFileid());
                }
                ImageView tag = view.findViewById(R.id.vt);
                if (tag != null) {
                    tag.setVisibility(detail.isAd() ? View.VISIBLE : View.GONE);
                }
                // Ad banners are flagged as shown and reported to the SDK with false when the page
                // is built. The click handler below reports them again with true.
                if (detail.isAd()) {
                    detail.getAdInfo().setShowed(true);
                    TalreraAdSdk.onAdClick(detail.getAdInfo(), false);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Guests get no action and no click report. For others, a banner with an
                        // empty url only counts the ad click.
                        if (GuestHelper.isGuestMode()) return;
                        if (detail.isAd()) {
                            TalreraAdSdk.onAdClick(detail.getAdInfo(), true);
                        }
                        String url = detail.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            APPUtils.jumpUrl(activity, url);
                        }
                    }
                });

                if (position == 1) {
                    for (BannerInfo localBanner : bannerList) {
                        if (localBanner.isAd()) {
                            localBanner.getAdInfo().isShowed();
                        }
                    }
                }
            }
            return view;
        }

        private List<BannerInfo> bannerList = new ArrayList<>();

        /**
         * Fills the list without notifying the pager. loadCacheIfOffline uses this before
         * initBanner attaches the adapter.
         */
        public void setData(List<BannerInfo> banners) {
            fillData(bannerList, banners);
        }

        /**
         * Replaces the pages and refreshes the indicator count. It then caches the list as JSON
         * under "main_banner", the key loadCacheIfOffline reads when offline.
         */
        public void setDataWithNotify(List<BannerInfo> banners) {
            fillData(bannerList, banners);
            notifyDataSetChanged();
            // With more than one item the pager starts at index 1. A single item starts at 0, and
            // an empty list leaves the current item alone.
            if (bannerList.size() > 1) {
                loopPager.setCurrentItem(1);
            } else if (bannerList.size() == 1) {
                loopPager.setCurrentItem(0);
            }
            MagicIndicator indicator = loopPager.getIndicator();
            if (indicator != null) {
                indicator.getNavigator().notifyDataSetChanged();
            }
            MMKV.defaultMMKV().encode("main_banner", JSON.toJSONString(bannerList));
        }

        @Override
        public void fillData(List<BannerInfo> target, List<BannerInfo> data) {
            LoopAdapterHelper.fillData(this, target, data);
        }

        /**
         * This count, not getCount, sizes the banner indicator in initBanner.
         */
        @Override
        public int getShowingCount() {
            return LoopAdapterHelper.getShowingCount(this);
        }

        @Override
        public int getShowingPos(int pos) {
            return LoopAdapterHelper.getShowingPos(this, pos);
        }
    }

    /**
     * Fetches the invite code and QR image and stores them under "ivt_cd" and "ivt_qrcd", where
     * the share dialog in showInviteShareDialog reads them. A result with flag 0 or below stores
     * nothing.
     */
    private void loadInviteQRCode() {
        App.mContext.retrofit.create(IInviteQRCodeMVP.Model.class).getQRCode("Android").enqueue(new Tcallback<BaseEntity<QRCodeBaseInfo>>() {
            @Override
            public void onCallback(BaseEntity<QRCodeBaseInfo> t, int flag) {
                if (flag > 0) {
                    MMKV.defaultMMKV().encode("ivt_cd", t.data.inviteCode);
                    MMKV.defaultMMKV().encode("ivt_qrcd", t.data.invitePicture);
                }
            }
        });
    }

    /**
     * Stores the pendant list globally in App.avatarPendantList when the request succeeds.
     */
    private void loadAvatarPendants() {
        App.mContext.retrofit.create(DollService.class).reqAvatarPendant().enqueue(new Tcallback<BaseEntity<AvatarPendantInfo>>() {
            @Override
            public void onCallback(BaseEntity<AvatarPendantInfo> t, int flag) {
                if (flag > 0) {
                    App.avatarPendantList = t.data.list;
                }
            }
        });
    }

    /**
     * Loads the server banners plus the recommendation, hot-recommend and floating corner data.
     * Each part is passed to the banner adapter, the child HomeActFragment or the corner image
     * views.
     */
    private void requestBanner() {
        homeActivity.getApi().reqBanner().enqueue(new Tcallback<BaseEntity<BannerBaseInfo>>() {
            @Override
            public void onCallback(BaseEntity<BannerBaseInfo> t, int flag) {
                // Only a positive flag is handled. On failure, the previous banners and
                // recommendations stay on screen.
                if (flag > 0) {
                    BannerBaseInfo bannerBaseInfo = t.data;
                    //设置banner可显示
                    bannerContainer.setVisibility(bannerBaseInfo.getList().isEmpty() ? View.GONE : View.VISIBLE);
                    // Server banners replace the whole list. Ads are merged later by
                    // fillBannerData or bannerRunner, which copy this list.
                    bannerInfos.clear();
                    bannerInfos.addAll(bannerBaseInfo.getList());
                    bannerAdapter.setDataWithNotify(bannerInfos);
                    if (bannerBaseInfo.recommends != null) {
                        homeActFragment.updateRecmd(bannerBaseInfo.recommends);
                    }
                    // A non-empty hot list shows the seckill area on the c5 background. Otherwise
                    // the area is hidden, and the background falls back to p_ unless a theme set
                    // its own color.
                    if (bannerBaseInfo.hotRecommend != null && bannerBaseInfo.hotRecommend.size() > 0) {
                        view_2.setBackgroundColor(homeActivity.getResources().getColor(R.color.c5));
                        homeActFragment.updateSpeckill(bannerBaseInfo.hotRecommend);
                    } else {
                        homeActFragment.hideSeckillView();
                        if (!homeActivity.isThemeApplied()) {
                            view_2.setBackgroundColor(homeActivity.getResources().getColor(R.color.p_));
                        }
                    }
                    // Scans every entry. A later entry with the same position overwrites an
                    // earlier one.
                    if (bannerBaseInfo.topRecommends != null) {//抽屉左右悬浮
                        for (int i = 0; i < bannerBaseInfo.topRecommends.size(); i++) {
                            if (bannerBaseInfo.topRecommends.get(i).position == 1) { //左
                                topLeftRecmd = bannerBaseInfo.topRecommends.get(i);
                            } else if (bannerBaseInfo.topRecommends.get(i).position == 2) {//右
                                topRightRecmd = bannerBaseInfo.topRecommends.get(i);
                            }
                        }
                        // The corner images load only when both a left and a right entry are
                        // known, whether from this response or an earlier one.
                        if (topLeftRecmd == null || topRightRecmd == null) {
                            return;
                        }
                        // Skipped under a theme so that the local theme pictures set in applyTheme
                        // stay.
                        if (topLeftRecmd != null && !homeActivity.isThemeApplied()) {
                            ImageUtil.loadInto(MainFragment.this, topLeftRecmd.picture, iv_left_top);
                        }
                        if (topRightRecmd != null && !homeActivity.isThemeApplied()) {
                            ImageUtil.loadInto(MainFragment.this, topRightRecmd.picture, iv_right_top);
                        }
                    }
                }
            }
        }.showToast(false));
        // Recorded when the request is sent, not when it returns.
        lastRefreshTime = SystemClock.elapsedRealtime();
    }

    /**
     * Attaches the banner adapter and indicator and ensures the child HomeActFragment exists.
     * refresh() later calls that fragment.
     */
    private void initBanner() {
        mBanner.setOffscreenPageLimit(2);
        // loadCacheIfOffline may already have created the adapter with cached banners. Reusing it
        // keeps that data.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter(mBanner);
        }
        mBanner.setAdapter(bannerAdapter);
        //底部banner指示器
        CRNavigator navigator = new CRNavigator(getContext());
        // Takes two colors, translucent white and opaque white, for the indicator's states.
        navigator.setColor(0x88ffffff, Color.WHITE);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return bannerAdapter.getShowingCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The navigator draws its own marks. Title and indicator views are not used.
                return null;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        // Bound after setNavigator and after the pager has its adapter, so the count from
        // getShowingCount is available.
        mBannerIndy.setNavigator(navigator);
        // 设置适配器后再绑定
        mBanner.bindIndicator(mBannerIndy);

        // An existing child under container p8, for example one restored with saved state, is
        // reused instead of adding a second one.
        homeActFragment = (HomeActFragment) getChildFragmentManager().findFragmentById(R.id.p8);
        if (homeActFragment == null) {
            homeActFragment = HomeActFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.p8, homeActFragment).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cd;
    }

    /**
     * Startup order matters. The theme needs homeActivity. The account must exist before any read
     * of App.myAccount.data. Cached banners and categories must load before initBanner and
     * setupListeners create the pager adapters. The login path runs last.
     */
    @Override
    protected void initData() {
        // Cast without a check; the host must be a HomeActivity.
        homeActivity = (HomeActivity) getActivity();
        applyTheme();
        Bundle arguments = getArguments();
        fromWelcome = arguments.getBoolean("from_welcome_activity", false);
        // An empty Account and Data are created when missing, so the sessionId check below and
        // later field reads have objects to work on.
        if (App.myAccount == null) {
            App.myAccount = new Account();
        }
        if (App.myAccount.data == null) {
            App.myAccount.setData(new Data());
        }
        AppConfig.initDataBase(Account.curUid());
        // Fills the banner adapter and dollTypes from storage only when the network is
        // unavailable.
        loadCacheIfOffline();
        initBanner();
        // init listeners
        setupListeners();
        // Guests refresh content without logging in. A start from the welcome screen or an empty
        // session id forces a quiet login. Otherwise the existing session is set up, which also
        // restarts IM.
        if (GuestHelper.isGuestMode()) {
            refresh();
            homeActivity.dismissProgress();
        } else if (fromWelcome || TextUtils.isEmpty(App.myAccount.data.sessionId)) {
            quietLogin();
        } else {
            initSession();
        }
    }

    /**
     * Stores the channel id from the posted ChanelIq event.
     */
    public void onEventMainThread(ChanelIq event) {
        channelId = event.channelId;
    }

    public String channelId;

    /**
     * Tears down the IM connection, both event subscribers, pending handler work, the unread
     * observer and the dialog manager. It also resets the static refresh guard so a new instance
     * can refresh.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IMClient.getIns().disconnect();
        EventBus.getDefault().unregister(pushEventReceiver);
        // Cancels the delayed search-bar hides and any pending flush refresh.
        handler.removeCallbacksAndMessages(null);
        isRefresh = false;
        EventBus.getDefault().unregister(this);
        if (unreadLiveData != null) unreadLiveData.removeObserver(unreadObserver);
        mDialogManager.destroy();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden home tab stops carousel autoplay and drops pending handler work. Showing it
        // again resumes autoplay.
        if (hidden) {
            handler.removeCallbacksAndMessages(null);
            mBanner.stop();
        } else {
            mBanner.play();
        }
    }

    /**
     * Logs in silently with a fresh LoginBean. Then it loads switch data, saves the account under
     * "save_my_account_data" and runs session setup. If either request fails, no session setup
     * happens.
     */
    private void quietLogin() {
        // QuietLoginRunner.lock is shared with ComposeManager.restartIM. A login already in
        // progress makes this call return at once.
        if (QuietLoginRunner.isLock()) {
            return;
        }
        QuietLoginRunner.lock.locking = true;
        // The IM connection is dropped before the session changes. onLoginSuccess(true) later
        // restarts it.
        IMClient.getIns().disconnect();

        LoginBean bean = new LoginBean();
        App.mContext.retrofit.create(LoginModel.class).quietLogin(bean.toMap()).enqueue(new Tcallback<BaseEntity<Data>>() {
            @Override
            public void onCallback(BaseEntity<Data> t, int flag) {
                // The loading indicator and pull-refresh spinner stop, and the lock is released,
                // whether or not the login succeeded.
                homeActivity.dismissLoadingProgress();
                mRefresh.finishRefresh();
                QuietLoginRunner.lock.locking = false;
                // The account is replaced as a whole. nowTime is in seconds and downFrom comes
                // from App.downLoadUrl.
                if (flag > 0) {
                    App.myAccount = new Account();
                    App.myAccount.data = t.data;
                    App.myAccount.data.downFrom = App.downLoadUrl;
                    App.myAccount.data.nowTime = System.currentTimeMillis() / 1000;
                    // Switch data is required before session setup, because requestDialogs,
                    // handleAddress and loadSensitiveWords read App.myAccount.data.switchData.
                    App.mContext.retrofit.create(DollService.class).reqSwitchData().enqueue(new Tcallback<BaseEntity<Data.SwitchData>>() {
                        @Override
                        public void onCallback(BaseEntity<Data.SwitchData> t, int flag) {
                            if (flag > 0) {
                                App.myAccount.data.switchData = t.data;
                                // Saved only after switch data is attached, so the stored account
                                // includes it.
                                MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                                onLoginSuccess(true);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // Fires the banner, activity, new-area and category requests together. Only the category
        // callback clears isRefresh, so a second pull during that time just stops the spinner.
        if (!isRefresh) {
            isRefresh = true;
            requestBanner();
            homeActFragment.refreshAct();
            homeActFragment.requestNewArea();
            getDollCategory();
        } else {
            // No new requests are sent while a refresh is in flight.
            mRefresh.finishRefresh();
        }
    }

    /**
     * Runs everything that needs a logged-in user: activation, push handling, IM restart, content
     * refresh, the dialog queue, the newcomer view, invite data, the unread badge, sensitive
     * words, the region list, float icons and pendants.
     */
    private void setupUserSession(boolean restartIm) {
        AppConfig.NEW_HAND_AWARD_URL = "https://h5.example/view?name=new_welfare.html";
        APPUtils.activateUser();
        APPUtils.reqWxConfig();
        // Registered sticky, and only once, so push-jump and maintenance events posted before
        // login are still delivered.
        if (!EventBus.getDefault().isRegistered(pushEventReceiver)) {
            EventBus.getDefault().registerSticky(pushEventReceiver);
        }
        ComposeManager.injectBuglyInfo(MyConstants.IMEI, Account.curUid());
        // Skipped when the caller passes false, as the EVENT_LOGIN path does.
        if (restartIm) {
            ComposeManager.restartIM(QuietLoginRunner.lock);
        }
        refresh();
        queueHomeDialogs();
        if (App.myAccount.data.firstLogin) {
            ((HomeActivity) activity).ivXinshou.setVisibility(View.VISIBLE);
        }
        loadInviteQRCode();
        MsgTypeDao unreadDao = AppDatabase.getInstance(App.mContext).unreadDao();
        // The LiveData is created only once, so a later setup with another user id keeps observing
        // the first query.
        if (unreadLiveData == null) {
            unreadLiveData = unreadDao.loadAllAsync(App.myAccount.data.userId);
            unreadLiveData.observe(this, unreadObserver);
        }
        // Wrapped so that a failure while loading words does not stop the address, float-icon and
        // pendant steps that follow.
        try {
            loadSensitiveWords();
        } catch (Exception e) {
            e.printStackTrace();
        }
        handleAddress();
        handlerTask();
        loadAvatarPendants();
    }

    /**
     * Used for an existing session and for EVENT_LOGIN_SUCCESS_REFRESH; both restart IM.
     */
    private void initSession() {
        setupUserSession(true);
    }

    /**
     * Sets up the session, then uploads the log once and sets logUploaded so a later EVENT_LOGIN
     * is ignored.
     */
    private void onLoginSuccess(boolean imReady) {
        setupUserSession(imReady);
        LogService.uploadLog(getContext());
        logUploaded = true;
    }

    /**
     * Pushes one placeholder per home dialog slot, each tied to a type constant, then starts the
     * manager. The network responses in requestDialogs later fill or clear each slot. ExpireCoupon
     * is used for three slots and ActInfo for two, so the constant, not the class, tells them
     * apart.
     */
    private void queueHomeDialogs() {
        mDialogManager.setIsStop(false);
        mDialogManager.push(new HomeDialogManager.DialogModel(new NewYearDialogInfo(), true, true, HomeDialogManager.NewYearAnimation));
        mDialogManager.push(new HomeDialogManager.DialogModel(new GameRestoreMode(), true, true, HomeDialogManager.GameRestore));
        mDialogManager.push(new HomeDialogManager.DialogModel(new YoungMode(), true, true, HomeDialogManager.Youth));
        mDialogManager.push(new HomeDialogManager.DialogModel(new RegisterPackage(), true, true, HomeDialogManager.XinrenRegisterGift));
        mDialogManager.push(new HomeDialogManager.DialogModel(new LoginSignInfo(), true, true, HomeDialogManager.NewUserSign));
        mDialogManager.push(new HomeDialogManager.DialogModel(new HomeTimeOutIconEntity(), true, true, HomeDialogManager.TimeLimitWelfare));
        mDialogManager.push(new HomeDialogManager.DialogModel(new ActInfo(), true, true, HomeDialogManager.Charge));
        mDialogManager.push(new HomeDialogManager.DialogModel(new MainActBaseInfo(), true, true, HomeDialogManager.Activiy));
        mDialogManager.push(new HomeDialogManager.DialogModel(new ExpireCoupon(), true, true, HomeDialogManager.CouponSend));
        mDialogManager.push(new HomeDialogManager.DialogModel(new ExpireCoupon(), true, true, HomeDialogManager.Coupon));
        mDialogManager.push(new HomeDialogManager.DialogModel(new ActInfo(), true, true, HomeDialogManager.Share));
        mDialogManager.push(new HomeDialogManager.DialogModel(new ExpireCoupon(), true, true, HomeDialogManager.InviteAward));
        mDialogManager.push(new HomeDialogManager.DialogModel(new TaskPop(), true, true, HomeDialogManager.Task));
        mDialogManager.push(new HomeDialogManager.DialogModel(new AdServiceInfo.AdServiceInnerInfo(), true, true, HomeDialogManager.AddWxWelfare));
        // The manager starts before any slot is resolved. Filling and clearing happen as the
        // responses arrive.
        mDialogManager.run();
        // The slot requests are sent from the PayBeforeCallback of reqWxConfig, not right away.
        loadDialogsBeforePay();
    }

    /**
     * Defers requestDialogs until reqWxConfig calls onPayBefore.
     */
    private void loadDialogsBeforePay() {
        APPUtils.reqWxConfig(new PayBeforeCallback() {
            @Override
            public void onPayBefore() {
                requestDialogs();
            }
        });
    }

    /**
     * Resolves every slot pushed by queueHomeDialogs. Some are decided locally: the New Year slot
     * and the youth slot. The others wait on their own request, and each failure or empty answer
     * clears its slot.
     */
    private void requestDialogs() {
        LogUtil.dx("弹窗队列管理：开始请求弹框");
        // The New Year slot is filled 200 ms later only when isNewYear(3) holds and the per-user
        // key for the formatted current time still reads true, which is the default. This method
        // does not write that key.
        if (TransitionTime.isNewYear(3)) {
            final String time = TransitionTime.formartTime(System.currentTimeMillis());
            // The key joins "newyear", the user id and the formatted time, so each formatted time
            // value has its own flag.
            final boolean needShow = MMKV.defaultMMKV().decodeBool("newyear" + Account.curUid() + time, true);
            if (needShow) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDialogManager.fillToken(new NewYearDialogInfo(), HomeDialogManager.NewYearAnimation);
                    }
                }, 200);
            } else {
                mDialogManager.clearToken(NewYearDialogInfo.class, HomeDialogManager.NewYearAnimation);
            }
        } else {
            mDialogManager.clearToken(NewYearDialogInfo.class, HomeDialogManager.NewYearAnimation);
        }


        // Game restore is offered only for status 3, 4, 5, 7 or 8. For example, status 6 or 2
        // clears the slot.
        App.mContext.retrofit.create(DollService.class).reqGameRestore().enqueue(new Tcallback<BaseEntity<GameRestoreMode>>() {
            @Override
            public void onCallback(BaseEntity<GameRestoreMode> tBaseEntity, int flag) {
                boolean isFilled = false;
                if (flag > 0) {
                    GameRestoreMode mode = tBaseEntity.data;
                    boolean needShow = (mode.status > 2 && mode.status < 6) || mode.status == 7 || mode.status == 8;//3  4  5  7  8
                    if (needShow) {
                        isFilled = true;
                        mDialogManager.fillToken(mode, HomeDialogManager.GameRestore);
                        // When the manager reports an update dialog, the parent fragment's child
                        // tagged "update" is dismissed so the restore dialog can take its place.
                        if (mDialogManager.isShowUpdate()) {
                            Fragment homeFragment = getParentFragment();
                            Fragment frag = homeFragment.getChildFragmentManager().findFragmentByTag("update");
                            if (frag != null && frag instanceof UpdateDialog) {
                                ((UpdateDialog) frag).dismissAllowingStateLoss();
                            }
                        }
                    }
                }
                if (!isFilled) {
                    mDialogManager.clearToken(GameRestoreMode.class, HomeDialogManager.GameRestore);
                }
            }
        });

        // The youth prompt is filled only when the switch data asks for it and youth mode is not
        // already on.
        if (App.myAccount.data.switchData.youngPop) {
            if (!Account.isYouthOpen()) {
                mDialogManager.fillToken(new YoungMode(), HomeDialogManager.Youth);
            } else {
                mDialogManager.clearToken(YoungMode.class, HomeDialogManager.Youth);
            }
        } else {
            mDialogManager.clearToken(YoungMode.class, HomeDialogManager.Youth);
        }

        // acceptNullData(true) lets a success without data reach the callback, where a null
        // package clears the slot.
        App.mContext.retrofit.create(DollService.class).reqUserRegisterData().enqueue(new Tcallback<BaseEntity<RegisterPackage>>() {
            @Override
            public void onCallback(BaseEntity<RegisterPackage> t, int flag) {
                LogUtil.i("弹窗队列管理：请求到注册奖励");
                if (flag > 0) {
                    RegisterPackage registerPackage = t.data;
                    if (registerPackage != null) {
                        mDialogManager.fillToken(registerPackage, HomeDialogManager.XinrenRegisterGift);
                    } else {
                        mDialogManager.clearToken(RegisterPackage.class, HomeDialogManager.XinrenRegisterGift);
                    }
                } else {
                    mDialogManager.clearToken(RegisterPackage.class, HomeDialogManager.XinrenRegisterGift);
                }
            }
        }.acceptNullData(true));

        // The sign-in slot is filled only with data whose signed is false. A missing body, missing
        // data or an already signed user clears it.
        App.mContext.retrofit.create(DollService.class).getLoginSignInfo(MyConstants.IMEI).enqueue(new Tcallback<BaseEntity<LoginSignInfo>>() {
            @Override
            public void onCallback(BaseEntity<LoginSignInfo> t, int flag) {
                boolean isfilled = false;
                if (flag > 0) {
                    if (null != t && null != t.data) {
                        LoginSignInfo data = t.data;
                        isfilled = true;
                        if (data != null && !data.signed) {
                            mDialogManager.fillToken(data, HomeDialogManager.NewUserSign);
                        } else {
                            isfilled = false;
                        }
                    }

                }
                if (!isfilled) {
                    mDialogManager.clearToken(LoginSignInfo.class, HomeDialogManager.NewUserSign);
                }
            }
        }.acceptNullData(true).showToast(false));

        // The last request time, in seconds, is kept per user. "0" is sent when none is stored.
        // After a success the current time replaces it.
        String time = MMKV.defaultMMKV().decodeString("main_wwj_act_request_time" + App.myAccount.data.userId, "0");
        App.mContext.retrofit.create(IActCenterModel.class).getMainActData(time).enqueue(new Tcallback<BaseEntity<MainActBaseInfo>>() {
            @Override
            public void onCallback(BaseEntity<MainActBaseInfo> t, int flag) {
                if (flag > 0) {
                    MMKV.defaultMMKV().encode("main_wwj_act_request_time" + App.myAccount.data.userId, (System.currentTimeMillis() / 1000) + "");
                    mainActInfo = t.data;
                    int hasnew = mainActInfo.getHasnew();
                    if (getActivity() instanceof HomeActivity) {
                        // Badge 1 marks new activities and badge 2 marks unreceived tasks.
                        // EVENT_ACT_DOT is posted in either case so other screens can update.
                        if (hasnew > 0) {
                            ((HomeActivity) getActivity()).updateDot(1);
                        }
                        if (mainActInfo.getUnRevTask() > 0) {
                            ((HomeActivity) getActivity()).updateDot(2);
                        }
                    }
                    // From this response the dialog slots are resolved in order: time-limited
                    // welfare, charge, activities, coupon send, expiring coupon, share, invite
                    // reward and task.
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ACT_DOT));
                    loadHomeTimeOutIcon(false);
                    queueActDialogs(mainActInfo.chargeWindow, HomeDialogManager.Charge);
                    showHomeActivities();
                    queueCouponDialogs(mainActInfo.couponSend, HomeDialogManager.CouponSend);
                    ExpireCoupon coupon = mainActInfo.getCoupon();
                    if (coupon == null) {
                        mDialogManager.clearToken(ExpireCoupon.class, HomeDialogManager.Coupon);
                    } else {
                        mDialogManager.fillToken(coupon, HomeDialogManager.Coupon);
                    }
                    queueActDialogs(mainActInfo.getShare(), HomeDialogManager.Share);
                    queueCouponDialogs(mainActInfo.inviteReward, HomeDialogManager.InviteAward);
                    List<TaskPop> taskPopList = mainActInfo.taskPopList;
                    queueTaskDialog(taskPopList, HomeDialogManager.Task);
                }
            }
        });

        //首页广告
        App.mContext.retrofit.create(DollService.class).reqAdService("dd", -1, AdLiteral.Scene.Page.ordinal(), null).enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
            @Override
            public void onCallback(BaseEntity<AdServiceInfo> t, int flag) {
                if (flag > 0) {
                    // Only the first pop-up of the list goes into the AddWxWelfare slot. An empty
                    // list or a failed request clears the slot.
                    List<AdServiceInfo.AdServiceInnerInfo> data = t.data.popUpList;
                    if (data != null && !data.isEmpty()) {
                        AdServiceInfo.AdServiceInnerInfo adServiceInnerInfo = data.get(0);
                        mDialogManager.fillToken(adServiceInnerInfo, HomeDialogManager.AddWxWelfare);
                    } else {
                        mDialogManager.clearToken(AdServiceInfo.AdServiceInnerInfo.class, HomeDialogManager.AddWxWelfare);
                    }
                } else {
                    mDialogManager.clearToken(AdServiceInfo.AdServiceInnerInfo.class, HomeDialogManager.AddWxWelfare);
                }

            }
        });
    }

    /**
     * Fills a slot with each act whose frequency allows it since its stored last time. The stored
     * time is updated for every act checked, so the interval starts from the last check. If none
     * qualifies, the slot is cleared by class and index.
     */
    private void queueActDialogs(List<ActInfo> data, int dailogIndex) {
        boolean isFilled = false;
        if (!APPUtils.isListEmpty(data)) {
            for (ActInfo bean : data) {
                String key = App.myAccount.data.userId + bean.getId();
                String lastTime = MMKV.defaultMMKV().decodeString(key, "");
                String frequency = bean.getFrequency();
                // The key joins the user id and the act id with no separator. showHomeActivities
                // uses the same key form.
                bean.setLastTime((System.currentTimeMillis() / 1000) + "");
                boolean needShowAct = TransitionTime.needShowAct(lastTime, frequency, 0);
                // 充值弹窗只在对应商品存在时显示
                if (needShowAct && dailogIndex == HomeDialogManager.Charge) {
                    // For the charge slot, an act also needs a purchase item whose productId
                    // equals its amountPriceId. An act pointing at "p1" is dropped when
                    // purchaseItems only holds "p2".
                    needShowAct = false;
                    for (ActBuyItem item : mainActInfo.purchaseItems) {
                        if (TextUtils.equals(item.productId, bean.amountPriceId)) {
                            needShowAct = true;
                            break;
                        }
                    }
                }
                if (needShowAct) {
                    isFilled = true;
                    mDialogManager.fillToken(bean, dailogIndex);
                }
                // Written after the decision, so the next check measures the frequency from now.
                MMKV.defaultMMKV().encode(key, bean.getLastTime());
            }
        }
        if (!isFilled) {
            mDialogManager.clearToken(ActInfo.class, dailogIndex);
        }
    }

    /**
     * Considers only the first task. Its last time is kept under the user id, the task id and
     * "task", and the slot is filled when TransitionTime.needShowAct allows it.
     */
    private void queueTaskDialog(List<TaskPop> data, int dailogIndex) {
        boolean isFilled = false;
        if (!APPUtils.isListEmpty(mainActInfo.taskPopList)) {
            TaskPop taskPop = data.get(0);
            // An empty string means no earlier display, and needShowAct decides from the frequency
            // alone.
            String decodeString = MMKV.defaultMMKV().decodeString(App.myAccount.data.userId + taskPop.id + "task", "");
            String frequency = taskPop.frequency;
            taskPop.lastTime = (System.currentTimeMillis() / 1000) + "";

            boolean needShowAct = TransitionTime.needShowAct(decodeString, frequency, 0);
            if (needShowAct) {
                isFilled = true;
                mDialogManager.fillToken(taskPop, dailogIndex);
            }
            MMKV.defaultMMKV().encode(App.myAccount.data.userId + taskPop.id + "task", taskPop.lastTime);
        }
        if (!isFilled) {
            mDialogManager.clearToken(TaskPop.class, dailogIndex);
        }
    }

    /**
     * Offers only the first coupon of the list, and each coupon only once per slot per user. The
     * stored flag starts true and is set to false when the coupon is queued.
     */
    private void queueCouponDialogs(List<ExpireCoupon> data, int dailogIndex) {
        boolean isFilled = false;
        if (!APPUtils.isListEmpty(data)) {
            if (data != null && !data.isEmpty()) {
                // The i < 1 bound limits the loop to the first element.
                for (int i = 0; i < data.size() && i < 1; i++) {
                    ExpireCoupon coupon = data.get(i);
                    // The key joins the user id, the coupon id, "__" and the slot index, so one
                    // coupon can still show once in each coupon slot.
                    String couponKey = App.myAccount.data.userId + coupon.getId() + "__" + dailogIndex;
                    Boolean canDraw = MMKV.defaultMMKV().decodeBool(couponKey, true);
                    if (canDraw) {
                        // The flag is cleared before the dialog shows, so a coupon counts as used
                        // even if its dialog is never displayed.
                        MMKV.defaultMMKV().encode(couponKey, false);
                        isFilled = true;
                        mDialogManager.fillToken(coupon, dailogIndex);
                    }
                }
            }
        }
        if (!isFilled) {
            mDialogManager.clearToken(ExpireCoupon.class, dailogIndex);
        }
    }

    /**
     * Latch for the pull header: the search bar is shown at most once per pull and re-armed when
     * the header drops below half.
     */
    private boolean searchVisible = true;

    /**
     * Wires the refresh header, the app bar scroll effects and the category pager. The pager
     * adapter is created here, before the indicator that reads it.
     */
    private void setupListeners() {
        mRefresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Below 50 % the latch is re-armed. The first move to 50 % or more shows clSearch
                // and closes the latch until the header goes back below half.
                if (percent < 0.5f) {//百分比
                    searchVisible = true;
                } else if (percent >= 0.5f && searchVisible) {
                    LogUtil.d("滑动--显示cl_search-");
                    showViews(clSearch);
                    searchVisible = false;
                }
            }
        });
        mRefresh.setOnRefreshListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Maps the collapse to an alpha from 0 to 255. With a range of 400 and an offset
                // of -200 the alpha is 200 * 255 / 400 = 127. A range of 0 gives 0 and avoids
                // dividing by zero.
                int percent = totalScrollRange == 0 ? 0 : Math.abs(verticalOffset) * 255 / totalScrollRange;
                appbarGradient.setImageAlpha(percent);
                // At half collapse or more, the search bar is hidden 300 ms later. Every such
                // offset event queues another hide.
                if (Math.abs(verticalOffset) >= totalScrollRange / 2) {// 判断滑动的距离
                    LogUtil.d("滑动--隐藏cl_search-");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideViews(clSearch);
                        }
                    }, 300);
                }
                // Fully collapsed, the tab strip gets a solid white background. At any other
                // offset it uses the drawable background.
                if (Math.abs(verticalOffset) == totalScrollRange) {
                    categoryIndy.setBackgroundColor(Color.WHITE);
                } else {
                    categoryIndy.setBackgroundResource(R.drawable.ir);
                }
            }
        });
        // Uses the child fragment manager, so the category fragments are owned by this fragment.
        machinePagerAdapter = new MachinePagerAdapter(getChildFragmentManager());
        mDollPager.setAdapter(machinePagerAdapter);
        mDollPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A pending category change is consumed on the next page selection. The new page's
                // fragment is switched to its new type only when the move is one step from
                // lastPageIndex. Example: with lastPageIndex 2, selecting 3 refreshes it, while
                // selecting 5 does not.
                if (categoryChanged) {
                    categoryChanged = false;
                    // process page selected only when its adjacent to last position
                    if (lastPageIndex >= 0 && Math.abs(position - lastPageIndex) == 1) {
                        machinePagerAdapter.getItemOut(position).changeTypeAndRefresh(dollTypes.get(position));
                    }
                }
                // Exceptions from the title lookup or the analytics call are ignored so that
                // paging continues.
                try {
                    trackTabClick(machinePagerAdapter.getPageTitle(position).toString());
                } catch (Exception e) {
                }
            }
        });
        // Must come after the adapter above, because the navigator adapter delegates to
        // machinePagerAdapter.
        initCategoryIndicator();
    }

    /**
     * Tells the navigator the pager rests on its current page with zero offset, which re-places
     * the indicator after the titles are relaid.
     */
    private void updateCategoryIndicator() {
        categoryIndy.getNavigator().onPageScrolled(mDollPager.getCurrentItem(), 0, 0);
    }

    private void getDefaultAddress() {
        AddressContext.getDetaulAddress();
    }

    /**
     * Keeps the region list current. When the stored "region_version" is missing or differs from
     * the server's address version, the list is downloaded and cached under "citys". Otherwise the
     * cached JSON is parsed. An empty or unreadable list falls back to the default address source.
     */
    public void handleAddress() {
        String curRegionVersion = MMKV.defaultMMKV().decodeString("region_version");
        // An empty stored version always triggers a download, for example on first launch.
        if (TextUtils.isEmpty(curRegionVersion) || !App.myAccount.data.switchData.addressVersion.equals(curRegionVersion)) {
            App.mContext.retrofit.create(DollService.class).region(App.myAccount.data.sessionId).enqueue(new Callback<RegionWrap>() {
                @Override
                public void onResponse(Call<RegionWrap> call, Response<RegionWrap> response) {
                    final RegionWrap regionWrap = response.body();
                    final Fragment frag = MainFragment.this;
                    // Responses after the fragment has left its activity are dropped.
                    if (frag.getActivity() == null) return;
                    if (regionWrap != null && regionWrap.code == 200) {
                        // The province list is set and written to storage on the disk executor,
                        // off the main thread.
                        AppExecutors.diskIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (APPUtils.isListEmpty(regionWrap.data.address)) {
                                    getDefaultAddress();
                                } else {
                                    AddressContext.setProvinces(regionWrap.data.address);
                                    // The whole response is cached, and the version is stored with
                                    // it, so the next launch with the same server version takes
                                    // the cached branch.
                                    MMKV.defaultMMKV().encode("citys", new Gson().toJson(regionWrap));
                                    MMKV.defaultMMKV().encode("region_version", regionWrap.data.addressVersion);
                                }
                            }
                        });

                    }
                }

                @Override
                public void onFailure(Call<RegionWrap> call, Throwable t) {
                    // A network failure falls back to the default address as well.
                    getDefaultAddress();
                    System.out.println("throw:" + t.getMessage());
                }
            });
        } else {
            // Parsing the cached JSON happens on the disk executor. A null wrap, missing data or a
            // parse error falls into the default-address path.
            AppExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    RegionWrap regionWrap;
                    try {
                        regionWrap = new Gson().fromJson(MMKV.defaultMMKV().decodeString("citys"), RegionWrap.class);
                        if (APPUtils.isListEmpty(regionWrap.data.address))
                            getDefaultAddress();
                        else AddressContext.setProvinces(regionWrap.data.address);
                    } catch (Exception e) {
                        getDefaultAddress();
                    }
                }
            });
        }
    }

    /**
     * Fragment pager for the category tabs, backed by dollTypes. FragmentPagerAdapter reuses a
     * fragment already attached for a position and does not call getItem again, so category
     * changes are applied through changeTypeAndRefresh instead of new fragments.
     */
    private class MachinePagerAdapter extends FragmentPagerAdapter {

        /**
         * Own cache by position, so getItemOut can return the same instance the pager shows.
         */
        private SparseArray<MachineListFragment> fragmentCache = new SparseArray<>();

        public MachinePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Accessor for callers outside the pager. With no categories it returns a new, uncached
         * fragment of the default "Pat" type, so refresh calls need no null checks. Unlike
         * getItem, it does not compare the cached fragment's type.
         */
        public MachineListFragment getItemOut(int position) {
            // For example, a failed category request before any categories exist makes
            // getDollCategory call refresh on such a throwaway fragment.
            if (getCount() == 0) {
                DollTypeItemInfo defaultType = new DollTypeItemInfo();
                defaultType.setDollType("Pat");
                defaultType.setTypeIcon("");
                defaultType.setTypeName("Pat");
                return MachineListFragment.newInstance(defaultType);
            }
            MachineListFragment item = this.fragmentCache.get(position);
            if (item == null) {
                item = MachineListFragment.newInstance(dollTypes.get(position));
                fragmentCache.put(position, item);
            }
            return item;
        }

        /**
         * Rebuilds the fragment when the cached one's type no longer matches the category at that
         * position, and stores the new one.
         */
        @Override
        public MachineListFragment getItem(int position) {
            MachineListFragment item = this.fragmentCache.get(position);
            if (item == null || !item.equalType(dollTypes.get(position))) {
                item = MachineListFragment.newInstance(dollTypes.get(position));
                fragmentCache.put(position, item);
            }
            return item;
        }

        @Override
        public int getCount() {
            return dollTypes.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return dollTypes.get(position).getTypeName();
        }
    }

    /**
     * Saves the global account into the fragment's state so it can be put back after the process
     * is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);//保存数据
        try {
            outState.putSerializable("Account", App.myAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the global account from saved state. A bad or missing entry only prints the
     * exception.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            try {
                App.myAccount = (Account) savedInstanceState.getSerializable("Account");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A user pull marks the refresh as a pull, so the current tab reloads too. The time-limited
     * icon is reloaded in pull mode.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pullRefreshing = true;
        refresh();
        loadHomeTimeOutIcon(true);
    }

    /**
     * Page-start analytics run only when ENABLE_DATA_DOT is on, paired with the page-end call in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.ENABLE_DATA_DOT)
            MobclickAgent.onPageStart(getActivity().getLocalClassName()); //统计页面
        mBanner.play();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.ENABLE_DATA_DOT) MobclickAgent.onPageEnd(getActivity().getLocalClassName());
        // Dismisses the fragment's popup dialog, if any, when leaving the screen.
        if (null != popupDialog) popupDialog.dismissDialog();
        mBanner.stop();
    }

    /**
     * Loads the time-limited welfare entry. Position "first" shows the floating icon and may queue
     * the dialog. Position "home" either posts a sticky event or only updates the icon. Any other
     * position clears the slot. loadQueue is false from requestDialogs and true from a pull
     * refresh.
     */
    private void loadHomeTimeOutIcon(boolean loadQueue) {
        App.mContext.retrofit.create(IActCenterModel.class).getHomeTimeOutIcon().enqueue(new NetCallback<BaseEntity<HomeTimeOutIconEntity>>(new BaseCallBack<BaseEntity<HomeTimeOutIconEntity>>() {
            @Override
            public void onResult(BaseEntity<HomeTimeOutIconEntity> result, int code) {
                if (null != result) {//result != null:1.code == 200&&result.data!=null 2.code！=200
                    // Only a 200 code with data reaches the display logic. Everything else clears
                    // the slot.
                    if (result.code == 200 && result.data != null) {
                        HomeTimeOutIconEntity timeLimitIcon = result.data;
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).setWelfareViewVisibility(View.GONE);
                        }
                        // Stamps the current time in seconds before the check. It is written to
                        // storage only when the "first" dialog is queued.
                        timeLimitIcon.setLastTime(System.currentTimeMillis() / 1000 + "");
                        // The last shown time is kept per user and product under
                        // "_TimeLimitWelfare_". An empty value means never shown.
                        boolean needShowAct = TransitionTime.needShowAct(MMKV.defaultMMKV().decodeString(App.myAccount.data.userId + "_TimeLimitWelfare_" + timeLimitIcon.getProductId(), ""), timeLimitIcon.getFrequency(), 0);
                        // "first": the floating icon is shown with this data. The dialog slot is
                        // filled only when the frequency allows, and only then is the time stored.
                        if (TextUtils.equals("first", timeLimitIcon.getPosition())) {
                            if (getActivity() instanceof HomeActivity) {
                                ((HomeActivity) getActivity()).setWelfareViewVisibility(View.VISIBLE);
                                ((HomeActivity) getActivity()).setWelfareViewData(timeLimitIcon);
                                ((HomeActivity) getActivity()).setWelfareGone(false);
                            }
                            if (needShowAct) {
                                LogService.writeLog(App.mContext, "首页弹限时礼包");
                                mDialogManager.fillToken(timeLimitIcon, HomeDialogManager.TimeLimitWelfare);
                                MMKV.defaultMMKV().encode(App.myAccount.data.userId + "_TimeLimitWelfare_" + timeLimitIcon.getProductId(), timeLimitIcon.getLastTime());
                            } else {
                                mDialogManager.clearToken(HomeTimeOutIconEntity.class, HomeDialogManager.TimeLimitWelfare);
                            }
                        } else if (TextUtils.equals("home", timeLimitIcon.getPosition())) {
                            // From requestDialogs the slot is always cleared. A due entry is
                            // posted as a sticky event for another subscriber; otherwise only the
                            // icon data is updated.
                            if (!loadQueue) {
                                mDialogManager.clearToken(HomeTimeOutIconEntity.class, HomeDialogManager.TimeLimitWelfare);
                                if (needShowAct) {
                                    EventBus.getDefault().postSticky(timeLimitIcon);
                                } else {
                                    if (getActivity() instanceof HomeActivity) {
                                        ((HomeActivity) getActivity()).setWelfareViewData(timeLimitIcon);
                                    }
                                }
                            } else {
                                // On a pull refresh only the icon data and its gone flag change.
                                // The dialog slot is left alone.
                                if (getActivity() instanceof HomeActivity) {
                                    ((HomeActivity) getActivity()).setWelfareViewData(timeLimitIcon);
                                    ((HomeActivity) getActivity()).setWelfareGone(false);
                                }
                            }
                        } else {
                            // Unknown positions clear the slot.
                            mDialogManager.clearToken(HomeTimeOutIconEntity.class, HomeDialogManager.TimeLimitWelfare);
                        }
                    } else {
                        // The server message is shown only for non-200 codes. A 200 without data
                        // clears the slot quietly.
                        mDialogManager.clearToken(HomeTimeOutIconEntity.class, HomeDialogManager.TimeLimitWelfare);
                        if (result.code != 200) {
                            ToastUtil.showToast(getContext(), result.msg);
                        }
                        // On a pull refresh that returns no data, the floating icon is hidden and
                        // marked gone.
                        if (loadQueue && result.data == null && getActivity() instanceof HomeActivity) {
                            LogService.writeLog(App.mContext, "首页弹限时礼包：没数据直接关闭");
                            ((HomeActivity) getActivity()).setWelfareViewVisibility(View.GONE);
                            ((HomeActivity) getActivity()).setWelfareGone(true);
                        }
                    }
                } else {
                    // A null result clears the slot as well.
                    mDialogManager.clearToken(HomeTimeOutIconEntity.class, HomeDialogManager.TimeLimitWelfare);
                }
            }
        }));
    }

    /**
     * Collects every activity whose frequency allows it and queues them all as one Activiy dialog
     * carrying mainActInfo. With none due, the slot is cleared.
     */
    private void showHomeActivities() {
        boolean filled = false;
        showingActs.clear();
        if (!APPUtils.isListEmpty(mainActInfo.getActivity())) {
            for (ActInfo bean : mainActInfo.getActivity()) {
                String key = App.myAccount.data.userId + bean.getId();
                String lastTime = MMKV.defaultMMKV().decodeString(key, "");
                String frequency = bean.getFrequency();
                bean.setLastTime((System.currentTimeMillis() / 1000) + "");
                boolean needShowAct = TransitionTime.needShowAct(lastTime, frequency, 0);
                if (needShowAct) {
                    showingActs.add(bean);
                }
                // Every activity gets its time stored, shown or not, under the same user-plus-id
                // key used by queueActDialogs.
                MMKV.defaultMMKV().encode(key, bean.getLastTime());
            }
            if (!APPUtils.isListEmpty(showingActs)) {
                filled = true;
                // The dialog reads the due activities from showActivityList, not from the full
                // activity list.
                mainActInfo.showActivityList = showingActs;
                mDialogManager.fillToken(mainActInfo, HomeDialogManager.Activiy);
            }
        }
        if (!filled) {
            mDialogManager.clearToken(MainActBaseInfo.class, HomeDialogManager.Activiy);
        }
    }

    /**
     * Routes the header and floating button taps. Guests are stopped by GuestHelper for every
     * target except search and customer service.
     */
    @OnClick({R.id.ih, R.id.ex, R.id.ti, R.id.v6, R.id.y7, R.id.ya})
    public void onViewClicked(View view) {
        Map mapParams = new HashMap();
        switch (view.getId()) {
            case R.id.ih://搜索
                APPUtils.startActivity(getActivity(), MainSearchActvity.class);
                break;
            case R.id.ex:
                // A share tip dialog comes first. Its confirm action opens the invite share
                // dialog.
                if (GuestHelper.interceptClick(getActivity())) return;
                APPUtils.showShareTipsDialog(0, (FragmentActivity) activity, () -> onShareClick());
                break;
            case R.id.ti:
                if (GuestHelper.interceptClick(getActivity())) return;
                // With either recommendation missing, the left button opens the sign-in web page
                // and the right one opens coin purchase. With both present, each button opens its
                // own URL and logs its url, id and position. BannerClick is logged in all cases.
                if (topLeftRecmd == null || topRightRecmd == null) {
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", AppConfig.Sign_H5));
                } else {
                    APPUtils.jumpUrl(getActivity(), topLeftRecmd.url);
                    mapParams.put("url", topLeftRecmd.url);
                    mapParams.put("banner_id", topLeftRecmd.id);
                    mapParams.put("banner_rank", topLeftRecmd.position);
                }
                try {
                    mapParams.put("banner_name", "首页顶部推荐位");
                    APPUtils.eventPoint("BannerClick", mapParams);
                } catch (Exception e) {

                }
                break;
            case R.id.v6:
                if (GuestHelper.interceptClick(getActivity())) return;
                // Same rule as the left button, mirrored.
                if (topRightRecmd == null || topLeftRecmd == null) {
                    BuyCoinNewActivity.start(getContext());
                } else {
                    APPUtils.jumpUrl(getActivity(), topRightRecmd.url);
                    mapParams.put("url", topRightRecmd.url);
                    mapParams.put("banner_id", topRightRecmd.id);
                    mapParams.put("banner_rank", topRightRecmd.position);
                }
                try {
                    mapParams.put("banner_name", "首页顶部推荐位");
                    APPUtils.eventPoint("BannerClick", mapParams);
                } catch (Exception e) {

                }
                break;
            case R.id.ya:
                if (GuestHelper.interceptClick(getActivity())) return;
                startActivity(new Intent(getActivity(), MsgCenterActivity.class));
                break;
            case R.id.y7:
                KefuWeb.newInstance((BaseActivity) getActivity()).launchKefu(null);
                break;
            default:
                break;
        }
    }


    private void onShareClick() {
        showInviteShareDialog();
    }


    /**
     * Used as the dismiss listener of the share dialog from showShareDialog. It lets the home
     * dialog manager move to the next queued dialog.
     */
    private static void onShareDialogDismiss(DialogInterface dialog) {
        mDialogManager.runNext();
    }

    /**
     * EVENT_MAIN_FLUSH forces a full refresh that also reloads the current tab.
     * EVENT_LOGIN_SUCCESS_REFRESH re-runs session setup with an IM restart.
     */
    public void onEventMainThread(Integer msgCode) {
        if (msgCode == MyConstants.EVENT_MAIN_FLUSH) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The guard is cleared by force, so this refresh runs even while another is in
                    // flight. pullRefreshing makes the category callback reload the current tab.
                    isRefresh = false;
                    pullRefreshing = true;
                    refresh();
                }
            });
        } else if (msgCode == MyConstants.EVENT_LOGIN_SUCCESS_REFRESH) {
            initSession();
        }
    }

    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            case MyConstants.EVENT_LOGIN:
                // Runs session setup without an IM restart, and only if onLoginSuccess has not run
                // yet.
                if (!logUploaded) {
                    onLoginSuccess(false);
                }
                break;
            case MyConstants.EVENT_MAIN_FLUSH_ONLY_CURRENT: {
                // Reloads only the visible tab through getItemOut, which is safe when no
                // categories are loaded yet.
                machinePagerAdapter.getItemOut(mDollPager.getCurrentItem()).refresh();
                break;
            }
            // For event code 2030, a visible fragment hides the welfare icon and marks it gone.
            case 2030: {
                if (isVisible()) {//已显示
                    if (getActivity() instanceof HomeActivity) {
                        LogService.writeLog(App.mContext, "首页弹限时礼包：购买成功-关闭悬浮图");
                        ((HomeActivity) getActivity()).setWelfareViewVisibility(View.GONE);
                        ((HomeActivity) getActivity()).setWelfareGone(true);
                    }
                }
                break;
            }
        }
    }

    /**
     * Shows the home share dialog from the act's texts. Button tag 0 opens the invite page and
     * closes the dialog. Dismissing the dialog advances the home dialog queue.
     */
    public void showShareDialog(final ActInfo bean) {
        DialogUtils.showHomeShareDialog(activity, bean.getSubtitle(), bean.getTitle(), bean.getBtn_text(), new DialogUtils.IDialogSelect() {
            @Override
            public void onSelected(EasyDialog easyDialog, int tag) {
                if (tag == 0) {
                    WebViewActivity.toWebView(getActivity(), AppConfig.NEW_INVITE);
                    easyDialog.toggleDialog();
                    if (AppConfig.ENABLE_DATA_DOT)
                        MobclickAgent.onEvent(getContext(), "box_invite");
                }
            }
        }).getDialog().setOnDismissListener(dialog -> onShareDialogDismiss(dialog));
    }

    /**
     * unreadDot has no binding annotation, so it is looked up here, after the view exists and
     * before the unread observer can fire.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unreadDot = view.findViewById(R.id.ahj);
    }

    /**
     * Sums the unread counts of all message types. Counts 2, 0 and 3 give 5, which shows the dot.
     * A total of 0 makes it INVISIBLE, so it keeps its layout space.
     */
    private Observer<List<MsgType>> unreadObserver = new Observer<List<MsgType>>() {
        @Override
        public void onChanged(@Nullable List<MsgType> list) {
            int unread = 0;
            for (MsgType msgType : list) {
                unread += msgType.getUnread();
            }
            unreadDot.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    };

    /**
     * Periodic ad reload: asks for ads only when the queue is empty, then schedules itself again.
     */
    private Runnable adRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (adItems.isEmpty()) {
                loadAds(true, false);
            }
            // Reposts itself on the main thread every 3,600,000 ms, which is one hour.
            AppExecutors.mainThread().post(this, 3600000L);
        }
    };

    @Override
    public void showWaWaData(BaseEntity<MainBaseDolls> entity, int code) {

    }

    /**
     * Separate subscriber, registered sticky in setupUserSession, so push and maintenance events
     * are acted on only once a session exists.
     */
    private Object pushEventReceiver = new Object() {
        @SuppressWarnings("unused")
        public void onEventMainThread(MsgEvent event) {
            switch (event.what) {
                case MyConstants.EVENT_PUSH_JUMP: {
                    // Each sticky event is removed before it is handled, so registering again does
                    // not deliver it a second time.
                    EventBus.getDefault().removeStickyEvent(event);
                    String url = (String) event.obj;
                    APPUtils.jumpUrl(activity, url);
                    break;
                }
                case MyConstants.EVENT_MAINTAIN: {
                    EventBus.getDefault().removeStickyEvent(event);
                    APPUtils.startActivity(activity, WelcomeActivity.class);
                    break;
                }
            }
        }
    };

    /**
     * Requests ads from the SDK. start decides whether a missing SDK gets initialized.
     * needUpdateBanner sends the result to bannerRunner instead of fillBannerData.
     */
    private void loadAds(final boolean start, final boolean needUpdateBanner) {
        // Before the SDK is ready, a start call begins initialization and stops here. initAdSdk
        // calls back with start false, so there is no second init from that path.
        if (!TalreraAdSdk.isInitSuccess()) {
            if (start) {
                initAdSdk(false);
            }
            return;
        }
        // Stops if the fragment is detached, because the SDK request needs a context.
        if (getContext() == null) {
            return;
        }
        AdHelperManager.getAd(getContext(), null, AdType.AD_ALL, new TalreraAdListener() {//请求广告数据
            @Override
            public void onAdLoadSuccess(AdType adType, List<AdInfo> data) {
                // The queue is replaced, not extended, on every successful load.
                adItems.clear();
                if (!APPUtils.isListEmpty(data)) {
                    adItems.addAll(AdHelperManager.getBanner(data));
                    MyContext.addWelcomAd(AdHelperManager.getWelcome(data));
                    // Welcome ads go to MyContext. The ad interval is set to 10,000 ms only when
                    // welcome ads exist and no interval is set yet.
                    if (!MyContext.isWelcomeAdEmpty() && BaseActivity.AdInterval == 0) {
                        BaseActivity.AdInterval = 10 * 1000;
                    }
                }
                // With needUpdateBanner set, the result goes to bannerRunner. Otherwise the banner
                // is rebuilt only when there are ads to show.
                if (needUpdateBanner) {
                    mBanner.post(bannerRunner.add());
                } else if (!adItems.isEmpty()) {
                    fillBannerData(false);//广告数据填充到banner
                }
            }

            @Override
            public void onAdLoadFail(String msg) {
                // A failure counts toward bannerRunner only in needUpdateBanner mode, and leaves
                // the banners alone otherwise.
                if (needUpdateBanner) {
                    mBanner.post(bannerRunner.add());
                }
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdDismiss() {

            }
        });
    }

    /**
     * Banner build fed by ad outcomes: each success or failure path posts bannerRunner.add() on
     * the banner view. ConditionRunner is constructed with 2, and conditionRun holds the build
     * step.
     */
    private ConditionRunner bannerRunner = new ConditionRunner(2) {
        @Override
        public void conditionRun() {
            List<BannerInfo> banners = new ArrayList<>(bannerInfos);//服务器轮播图数据
            if (!adItems.isEmpty()) {//广告数据
                // Same merge as fillBannerData: server banners, then at most one queued ad taken
                // from the head, then the optional SDK slot.
                int pushAdCount = Math.min(1, adItems.size());
                for (int i = 0; i < pushAdCount; i++) {
                    AdItemInfo info = adItems.get(0);
                    adItems.remove(0);
                    BannerInfo banner = new BannerInfo();
                    banner.setFileid(info.getContent());
                    banner.setUrl(info.getUrl());
                    banner.setAdInfo(info);
                    banners.add(banner);
                }
            }
            if (AdSumInfo.getInstance().banner != null) {//另一个广告数据
                BannerInfo ad_banner = new BannerInfo();
                ad_banner.setBaiduCode(AdSumInfo.getInstance().banner.codeId);
                banners.add(ad_banner);
            }
            // An empty result leaves the adapter as it is, so the current banners stay.
            if (!banners.isEmpty()) {//网络 广告轮播图数据
                bannerAdapter.setDataWithNotify(banners);
            }
        }
    };

    /**
     * Sets the ad app id, secret and current uid, then initializes the SDK. Success loads ads with
     * start false. Failure posts one count to bannerRunner.
     */
    private void initAdSdk(final boolean fillBanner) {
        AdRequestInfo adRequestInfo = TalreraAdSdk.getAdRequestInfo();
        adRequestInfo.setAppId("YOUR_AD_APP_ID");
        adRequestInfo.setAppSecret("YOUR_AD_APP_SECRET");
        adRequestInfo.setUid(Account.curUid());
        if (getContext() == null) {
            return;
        }
        try {
            TalreraAdSdk.init(getContext(), new ITalreraInitListener() {
                @Override
                public void onInitSuccess() {
                    // start false means a later check does not start another initialization.
                    loadAds(false, fillBanner);
                }

                @Override
                public void onInitFailed(String msg) {
                    // Counts toward bannerRunner so a banner build can still happen without ads.
                    mBanner.post(bannerRunner.add());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果离线时，加载缓存中的banner和商品分类
     */
    private boolean loadCacheIfOffline() {
        // Only without a network are cached banners and categories loaded, before the adapters and
        // indicator are set up. The network state is returned.
        boolean isNetAvailable = APPUtils.isNetworkAvailable(App.mContext);
        if (!isNetAvailable) {//断网 读取缓存
            // load banner from cached
            String bannerString = MMKV.defaultMMKV().decodeString("main_banner");
            // "main_banner" is written by setDataWithNotify each time the carousel data changes.
            List<BannerInfo> banners = JSON.parseArray(bannerString, BannerInfo.class);
            if (banners != null && !banners.isEmpty()) {
                if (bannerAdapter == null) {
                    bannerAdapter = new BannerAdapter(mBanner);
                }
                // An adapter created here is picked up by initBanner, so the cached pages appear
                // once the pager is attached.
                bannerAdapter.setData(banners);
            }
            // load category from cached
            String categoryString = MMKV.defaultMMKV().decodeString("main_wawa_type");
            // "main_wawa_type" is written by getDollCategory after each successful category
            // response.
            List<DollTypeItemInfo> cacheCategories = JSON.parseArray(categoryString, DollTypeItemInfo.class);
            if (cacheCategories != null && !cacheCategories.isEmpty()) {
                dollTypes.clear();
                dollTypes.addAll(cacheCategories);
            }
        }
        return isNetAvailable;
    }

    /**
     * Loads the bundled word list. It reads one line of the asset, caches it under
     * "save_sensitive_world" and initializes the filter from its comma-separated words.
     */
    private void loadSensitiveWordsFromAssets() {
        AssetManager assetManager = App.mContext.getAssets();
        InputStream in = null;
        try {
            StringBuffer sensi_words = new StringBuffer();
            in = assetManager.open("senstiveword.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            // Only the first line is used, so the file is expected to hold all words on one
            // comma-separated line. "a,b,c" gives the list [a, b, c].
            sensi_words.append(reader.readLine());
            String sw = sensi_words.toString();
            MMKV.defaultMMKV().encode("save_sensitive_world", sw);
            // Read errors are only logged and printed, so the filter stays as it was.
            SensitiveWordsUtils.init(Arrays.asList(sw.split(",")));
            LogService.writeLog(App.mContext, "读取本地敏感词成功");
        } catch (Exception e) {
            LogService.writeLog(App.mContext, "解析敏感词文件失败 " + e.getMessage());
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, whether or not parsing succeeded.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Initializes the filter from the cache when the stored version matches the server's, and from
     * the bundled asset when the cache is empty. Otherwise it downloads the Base64 word list,
     * stores the new version and caches the decoded words.
     */
    private void loadSensitiveWords() {
        String localVersion = MMKV.defaultMMKV().decodeString(MyConstants.VerSensiWord, "");
        // An empty stored version always triggers a download.
        if (localVersion.length() > 0 && localVersion.equals(App.myAccount.data.switchData.sensitiveWordVersion)) {//敏感词版本号是否一致
            LogUtil.d("敏感词版本号一致");
            String sw = MMKV.defaultMMKV().decodeString("save_sensitive_world", "");
            if (!TextUtils.isEmpty(sw)) {
                LogUtil.d("敏感词版本号一致,存有敏感词库,开始解析...");
                SensitiveWordsUtils.init(Arrays.asList(sw.split(",")));
            } else {
                loadSensitiveWordsFromAssets();
            }
        } else {
            // acceptNullData(true) lets a response without data reach the callback and fall back
            // to the asset. A failed request changes nothing.
            App.mContext.retrofit.create(IMainMVP.Model.class).getSensitiveWorld().enqueue(new Tcallback<BaseEntity<SensitiveInfo>>() {
                @Override
                public void onCallback(BaseEntity<SensitiveInfo> t, int flag) {
                    if (flag > 0) {
                        // The version is stored even when the downloaded text is empty and the
                        // asset is used instead.
                        if (!TextUtils.isEmpty(App.myAccount.data.switchData.sensitiveWordVersion)) {
                            MMKV.defaultMMKV().encode(MyConstants.VerSensiWord, App.myAccount.data.switchData.sensitiveWordVersion);
                        }
                        if (t.data != null && !TextUtils.isEmpty(t.data.text)) {
                            // The decoded text uses the same comma format as the asset and the
                            // cache.
                            String content = new String(Base64.decode(t.data.text));
                            MMKV.defaultMMKV().encode("save_sensitive_world", content);
                            SensitiveWordsUtils.init(Arrays.asList(content.split(",")));
                        } else {
                            loadSensitiveWordsFromAssets();
                        }
                    }
                }
            }.acceptNullData(true));
        }
    }

    /**
     * Loads the float-icon configuration. On a 200 code it stores it in the static floatIconBean
     * and loads the homepage part into the ad view.
     */
    public void handlerTask() {
        App.mContext.retrofit.create(DollService.class).float_icon().enqueue(new Callback<FloatIconBean>() {
            @Override
            public void onResponse(Call<FloatIconBean> call, Response<FloatIconBean> response) {
                // The progress indicator is dismissed on both response and failure.
                homeActivity.dismissProgress();
                try {
                    // A null body or a load error is caught and printed, so the screen simply
                    // shows no float icon.
                    if (response.body().code == 200) {
                        floatIconBean = response.body();
                        try {
                            dav.load(floatIconBean.data.homepage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FloatIconBean> call, Throwable t) {
                homeActivity.dismissProgress();
            }
        });
    }

    /**
     * Loads the categories, updates tabs and cache, and decides how the current tab reloads. This
     * callback always ends the refresh cycle: it clears isRefresh and pullRefreshing and stops the
     * spinner, whatever the result.
     */
    public void getDollCategory() {
        homeActivity.getApi().getDollCategory("doll").enqueue(new Tcallback<BaseEntity<DollTypeInfo>>() {
            @Override
            public void onCallback(BaseEntity<DollTypeInfo> t, int flag) {
                if (flag > 0) {
                    // Runs the drop animation on each successful response.
                    homeActivity.runDropAniamtion();
                    final List<DollTypeItemInfo> categories = t.data.getDollTypes();
                    if (!APPUtils.isListEmpty(categories)) {
                        updateCategories(categories);
                        // The current page is capped to the new list. Being on page 5 when only 3
                        // categories return gives lastPageIndex 2.
                        lastPageIndex = mDollPager.getCurrentItem();
                        if (lastPageIndex >= categories.size()) {
                            lastPageIndex = categories.size() - 1;//防止角标越界异常
                        }
                        if (pullRefreshing) {
                            // refresh current tab
                            if (categoryChanged) {
                                // On a pull with changed categories, the current fragment is
                                // switched to its new type and reloaded, and the change flag is
                                // consumed. Without a change, the current fragment is just
                                // reloaded.
                                machinePagerAdapter.getItemOut(lastPageIndex).changeTypeAndRefresh(categories.get(lastPageIndex));
                                categoryChanged = false;
                            } else {
                                machinePagerAdapter.getItemOut(lastPageIndex).refresh(); // 下拉刷新
                            }
                        } else {
                            // do this as a trick, will not cause a refresh, a simple tag to mark category changes
                            categoryChanged = false;
                        }
                        // save to cache
                        MMKV.defaultMMKV().encode("main_wawa_type", JSON.toJSONString(categories));
                    }
                } else {
                    // On a failed request the current tab still reloads, using the default
                    // fragment when there are no categories.
                    machinePagerAdapter.getItemOut(mDollPager.getCurrentItem()).refresh();
                }

                // The only reset of isRefresh after refresh(); without it every later refresh
                // would stop at the guard.
                isRefresh = false;
                pullRefreshing = false;
                mRefresh.finishRefresh();
            }
        });
    }

    /**
     * Asks for storage permission, then shows the invite share dialog with the code and QR image
     * saved by loadInviteQRCode and the user's avatar. A denial records "write_external_storage"
     * and shows a toast.
     */
    private void showInviteShareDialog() {
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        ShareDialog.newInstance(new ShareViewProvider(getContext(), R.layout.j5) {
                            @Override
                            public void fillShareView(View view) {
                                TextView code = view.findViewById(R.id.aj6);
                                ImageView qrcode = view.findViewById(R.id.rh);
                                ImageView avatar = view.findViewById(R.id.ql);
                                // Both values default to empty when loadInviteQRCode has not
                                // stored them yet.
                                String shareCode = MMKV.defaultMMKV().decodeString("ivt_cd", "");
                                String qrCodeUrl = MMKV.defaultMMKV().decodeString("ivt_qrcd", "");
                                code.setText(shareCode);
                                try {
                                    // Each image is loaded with submit().get(), which waits for
                                    // the result. Any failure only prints, and the view keeps its
                                    // default image.
                                    RequestBuilder<Drawable> qrCodeRequest = Glide.with(getContext())
                                            .load(APPUtils.getImgUrl(qrCodeUrl));
                                    qrcode.setImageDrawable(qrCodeRequest.submit().get());
                                    RequestBuilder<Drawable> avatarRequest = Glide.with(getContext())
                                            .load(APPUtils.getImgUrl(App.myAccount.data.avatar));
                                    avatar.setImageDrawable(avatarRequest.submit().get());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                                .show(getChildFragmentManager(), null);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // The denial is recorded as a stored flag before the user is told to grant
                        // the permission in settings.
                        MMKV.defaultMMKV().encode("write_external_storage", true);
                        ToastUtil.show("请前往设置页面授权存储权限，才能使用该功能");
                    }
                });
    }

    @Override
    public void showBanner(BaseEntity<BannerBaseInfo> entity, int code) {

    }
}
