/*
 * Hosts two tabs, caught dolls and orders, in a ViewPager with a MagicIndicator title strip, and
 * applies the host HomeActivity's theme to the header. EventBus stays registered from onCreate to
 * onDestroy. Through it the fragment takes the doll count posted by CaughtDollFragment to toggle
 * the share button, switches pages on show-order and show-doll events, and turns share results
 * into toasts. It also fetches announcements into MyContext and runs a notice check. The header
 * text buttons switch to the record list or open a share dialog that carries the last doll count.
 */
package com.talrera.module.dolls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.bean.dolls.Announcement;
import com.talrera.common.share.core.ShareManager;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.CompatFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.NoticeDialog;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.module.main.DisplayAdsView;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.MainFragment;
import com.talrera.module.order.OrderFragment;
import com.talrera.net.DollService;
import com.talrera.net.Tcallback;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.AutoToolbar;
import com.talrera.view.TransImageview;
import com.talrera.wawaji.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 我的娃娃
 */

public class MyDollFragment extends CompatFragment {
    @BindView(R.id.u3)
    AutoToolbar rlHead;
    @BindView(R.id.a8k)
    ViewPager viewPager;
    @BindView(R.id.l1)
    ImageView ivBack;
    @BindView(R.id.k7)
    MagicIndicator indicator;
    @BindView(R.id.bm)
    TextView baskSingle;
    @BindView(R.id.ct)
    TextView bnRecord;
    @BindView(R.id.gd)
    DisplayAdsView dav;
    /**
     * Receives the theme's top image when a theme is applied.
     */
    @BindView(R.id.a84)
    TransImageview vTop;

    /**
     * Titles by pager position. setOrderTitle overwrites index 1 at runtime.
     */
    private String[] tabTitles = new String[]{"娃娃", "订单"};
    /**
     * Created once in onCreate with the child fragment manager, so the same adapter and its cached
     * pages are reused when the view is rebuilt.
     */
    private PagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy, so events are received for the fragment's whole
        // lifetime, not just its view's.
        EventBus.getDefault().register(this);
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container,
                             @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ew, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be a HomeActivity; any other host throws
        // ClassCastException here.
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity.isThemeApplied()) {
            // When the theme image is ready, the toolbar background is made transparent so the
            // image shows behind it.
            Glide.with(this).load(homeActivity.getThemeResNames().getDollTopImage()).apply(ImageUtil.glideOption2).into(new ViewTarget<TransImageview, Drawable>(vTop) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    rlHead.setBackgroundColor(Color.TRANSPARENT);
                    vTop.setMyDrawable(resource);
                }
            });
            // Font color config "0" selects white text, and anything else selects dark text. The
            // tab titles in initIndicator follow the same rule.
            int fontColor = Color.parseColor(TextUtils.equals(MyContext.mTheme.getFontColorConf(), "0") ?
                    "#FFFFFF" : "#1A0A00");
            applyTextColor(fontColor, new TextView[]{baskSingle, bnRecord});
        }
        viewPager.setAdapter(pagerAdapter);
        // The listener keeps the record button visible only on the doll page.
        viewPager.addOnPageChangeListener(pageChangeListener);
        initIndicator();
        // The back button is shown only in plugin mode.
        if (AppConfig.isPlugin) {
            ivBack.setVisibility(View.VISIBLE);
        }
        // Any exception while reaching the float icon data, such as an empty
        // MainFragment.floatIconBean, is printed and leaves the ads view unloaded.
        try {
            dav.load(MainFragment.floatIconBean.data.dollpage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On success the bulletin list is stored globally in MyContext.announcement. On failure
        // the previous value stays.
        App.gamehallRetrofit.create(DollService.class).reqAnnounce().enqueue(
                new Tcallback<BaseEntity<Announcement>>() {
                    @Override
                    public void onCallback(BaseEntity<Announcement> o, int code) {
                        if (code > -1) {
                            MyContext.announcement = o.data.getBulletinList();
                        }
                    }
                });
        // Runs the notice check with 100. The show-order event handler uses 10 instead.
        new NoticeDialog().checkNoticeSwitch(getContext(), (short) 100);
    }

    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at two, matching tabTitles and the pager's page count.
                return 2;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returns no indicator, so only the title colors mark the selected tab.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                titleView.setText(tabTitles[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.gy));
                int selectColor = Color.parseColor("#1A0A00");
                int normalColor = Color.parseColor("#42000000");
                // Checks mTheme for null here, because titles are built even when no theme was
                // applied.
                if (MyContext.mTheme != null && TextUtils.equals(MyContext.mTheme.getFontColorConf(), "0")) {
                    selectColor = Color.parseColor("#FFFFFF");
                    normalColor = Color.parseColor("#90FFFFFF");
                }
                titleView.setSelectedColor(selectColor);
                titleView.setNormalColor(normalColor);
                // Only moves the pager when the tapped tab is not already current.
                titleView.setOnClickListener(view -> {
                    if (index != viewPager.getCurrentItem())
                        viewPager.setCurrentItem(index);
                });
                return titleView;
            }
        });
        indicator.setNavigator(navigator);
        // Links the pager's scroll and selection to the indicator so the title colors follow
        // swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * The last count received through EVENT_DOLL_COUNT, passed to the share dialog. It stays 0
     * until the first event arrives.
     */
    private int dollCount;

    /**
     * Replaces the order tab's title and rebuilds the navigator's titles, so the indicator must
     * already be set up by onViewCreated.
     */
    public void setOrderTitle(String count) {
        tabTitles[1] = count;
        indicator.getNavigator().notifyDataSetChanged();
    }

    @OnClick({R.id.l1, R.id.ct, R.id.bm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.l1:
                getActivity().onBackPressed();
                break;
            case R.id.ct:
                // Opens the record list for the current user with argument 1. The analytics event
                // is sent only when ENABLE_DATA_DOT is set.
                DollsRecordActivity.startDollsSelectorActivity(getContext(), App.myAccount.data.user_id,
                        1);
                if (AppConfig.ENABLE_DATA_DOT) MobclickAgent.onEvent(getContext(), "doll_record");
                break;
            case R.id.bm:
                // The share dialog is created with type 4, given the current doll count, and shown
                // with state loss allowed.
                ShareDialog dialog = ShareDialog.newInstance(getActivity(), null, 4);
                dialog.setCount(dollCount);
                dialog.showAllowingLoss(getChildFragmentManager(), null);
                break;
        }
    }

    @Override
    public void onEventMainThread(MsgEvent msg) {
        if (msg.what == MyConstants.EVENT_DOLL_COUNT) {
            // msg.obj must be an Integer, as CaughtDollFragment posts it. A count of 0 or less
            // makes the share button INVISIBLE, which keeps its layout space.
            baskSingle.setVisibility(((Integer) msg.obj) <= 0 ? View.INVISIBLE : View.VISIBLE);
            dollCount = (int) msg.obj;
        } else if (msg.what == MyConstants.EVENT_SHOW_ORDER) {
            // Switches to the orders page. CaughtDollFragment also refreshes on this same event.
            viewPager.setCurrentItem(1);
            new NoticeDialog().checkNoticeSwitch(getContext(), (short) 10);
        } else if (msg.what == MyConstants.EVENT_SHOW_DOLL) {
            viewPager.setCurrentItem(0);
        }
    }

    public void onEventMainThread(ShareRespond respond) {
        if (respond == null) {
            return;
        }
        // Codes 1, 3 and 2 show success, failure and cancel toasts; 4 and 5 show an error toast;
        // any other code shows nothing.
        switch (respond.code) {
            case 1:
                ToastUtil.show(getContext(), "分享成功");
                break;
            case 3:
                ToastUtil.show(getContext(), "分享失败");
                break;
            case 2:
                // A cancel coming from the qzone platform is not reported to the user.
                if (!ShareManager.SharePlatform.qzone.name().equals(respond.sharePlatform)) {
                    ToastUtil.show(getContext(), "分享取消");
                }
                break;
            case 4:
            case 5:
                ToastUtil.show(getContext(), "分享出现错误");
                break;
        }
    }

    /**
     * Launches HomeActivity rather than this fragment directly, passing "pos" = 1.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("pos", 1);
        context.startActivity(intent);
    }

    /**
     * Caches each created page in the array, so getItem returns the same instance for a position:
     * CaughtDollFragment at 0 and OrderFragment at 1. Being static, the class holds no reference
     * to the outer fragment.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {
        Fragment[] pages = new Fragment[2];

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (pages[position] != null) return pages[position];
            switch (position) {
                case 0:
                    pages[position] = CaughtDollFragment.newInstance();
                    break;
                case 1:
                    pages[position] = OrderFragment.newInstance();
                    break;
            }
            return pages[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // INVISIBLE rather than GONE keeps the header layout steady when the page changes.
            bnRecord.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
