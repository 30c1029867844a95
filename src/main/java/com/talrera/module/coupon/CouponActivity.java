/*
 * Hosts a three-tab coupon screen whose pages are CouponFragment instances, one per tab index.
 * Setup chains two network calls. initData fills placeholder titles and requests an ad. The ad
 * callback stores the first ad in the shared adInfo field, builds the pager and then requests
 * coupon counts. The count callback rewrites the tab titles with those numbers. Fragments read
 * adInfo directly from this activity, and each page reloads its list whenever it is selected.
 */
package com.talrera.module.coupon;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrera.bean.main.AdLiteral;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.other.CouponEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.net.DollService;
import com.talrera.view.KindTitleView;
import com.talrera.view.MainIndicator;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * @Description: 优惠券
 */

public class CouponActivity extends BaseActivity2 {

    /**
     * Display modes handed to the fragment's list adapter. The fragment maps tabs 0, 1 and 2 to
     * these three values in order, and the adapter picks colours, backgrounds, date text and click
     * behaviour from them.
     */
    public static final int DOFRAGMENT = 2001;
    public static final int DONOTFRAGMENT = 2002;
    public static final int INVALIDFRAGMENT = 2003;

    @BindView(R.id.a8r)
    MagicIndicator mIndicator;
    @BindView(R.id.asl)
    ViewPager mVp;
    @BindView(R.id.aqp)
    View vCode;
    /**
     * Tab labels. The navigator and the pager adapter both take their counts from this list, so it
     * must hold exactly one entry per page, three here.
     */
    private List<String> titles = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    /**
     * First ad from the ad service, or null when none came back. Each fragment reads it for its
     * banner, its empty-state image and its ad clicks.
     */
    public AdServiceInfo.AdServiceInnerInfo adInfo;
    /**
     * Coupon counts per tab. It is null until the count request succeeds and is read only in
     * updateTitles, after it is assigned.
     */
    private CouponEntity coupon;

    /**
     * Builds the tab strip and the pager. It is called from the ad callback after adInfo is set,
     * so fragments created by the adapter already see the ad.
     */
    private void initPager() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles across the strip's width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // A fresh title view is built for an index each time the navigator asks, so labels
                // changed in titles show up after notifyDataSetChanged.
                KindTitleView ktv = new KindTitleView(CouponActivity.this, R.layout.hf, index);
                ktv.getTextView().setText(titles.get(index));
                ktv.setUseBold(true);
                ktv.setUseGrandient(true);

                ktv.setNormalSize(context.getResources().getDimension(R.dimen.pw));
                ktv.setSelectedSize(context.getResources().getDimension(R.dimen.q8));

                ktv.setNormalColor(0xFFB9B9B9);
                ktv.setSelectedColor(0xFF353535);
                ktv.setOnClickListener(v -> onTitleClicked(index, v));
                return ktv;
            }

            private void onTitleClicked(final int index, final View v) {
                mVp.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(final Context context) {
                return new MainIndicator(context);
            }
        });

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(pagerAdapter);
        mIndicator.setNavigator(commonNavigator);
        // With three tabs, keeping two pages alive on each side means every page stays alive once
        // it has been created.
        mVp.setOffscreenPageLimit(2);
        // Links the indicator's scrolling and selection to the pager's page changes.
        ViewPagerHelper.bind(mIndicator, mVp);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset,
                                       final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // getItem returns the fragment cached by MyPagerAdapter, so this reloads the same
                // instance the pager shows rather than creating a new one.
                runOnUiThread(() -> {
                    CouponFragment item = (CouponFragment) pagerAdapter.getItem(position);
                    item.refresh();
                });
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    /**
     * Replaces the three labels with ones that carry counts. For example, nouse 3, used 1 and
     * expire 0 give 可使用 3, 已使用 1 and 已失效 0. The count stays at three, so only the navigator is
     * told to rebuild its titles.
     */
    private void updateTitles() {
        titles.clear();
        titles.add("可使用 " + coupon.getNouse());
        titles.add("已使用 " + coupon.getUsed());
        titles.add("已失效 " + coupon.getExpire());
        mIndicator.getNavigator().notifyDataSetChanged();
    }

    /**
     * Starts with three placeholder labels from resources, so the tab count is three before any
     * count arrives.
     */
    @Override
    protected void initData() {
        titles.add(getResources().getString(R.string.na));
        titles.add(getResources().getString(R.string.nb));
        titles.add(getResources().getString(R.string.n_));

        // The pager is not built here; building it waits for the ad response.
        loadAdService();

        vCode.setOnClickListener(this::openCouponRule);
    }

    private void openCouponRule(View v) {
        WebViewActivity.toWebView(this, AppConfig.COUPON_CODE_URL);
    }

    /**
     * Requests ads for the coupon page, passing enum ordinals as the position and scene codes.
     */
    private void loadAdService() {
        retrofit.create(DollService.class).reqAdService("dd",
                AdLiteral.Position.Coupon.ordinal(), AdLiteral.Scene.Page.ordinal(),
                null).enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
            @Override
            public void onCallback(final BaseEntity<AdServiceInfo> entity, final int id) {
                // A non-positive id stops here, so neither the pager nor the count request is set
                // up for this response.
                if (id <= 0) {
                    return;
                }

                List<AdServiceInfo.AdServiceInnerInfo> list = entity.data.adList;
                // Only the first ad is kept; a null or empty list leaves adInfo null.
                if (list != null && !list.isEmpty()) {
                    adInfo = list.get(0);
                }

                // Order matters: the pager must exist before counts arrive, because updateTitles
                // calls notifyDataSetChanged on the navigator that initPager installs.
                initPager();
                loadCouponCount();
            }
        });
    }

    /**
     * Fetches the per-tab coupon counts. A failed response keeps the placeholder titles.
     */
    private void loadCouponCount() {
        retrofit.create(IActCenterModel.class).getUserCouponNumber().enqueue(new Tcallback<BaseEntity<CouponEntity>>() {
            @Override
            public void onCallback(final BaseEntity<CouponEntity> entity, final int id) {
                if (id > 0) {
                    coupon = entity.data;
                    updateTitles();
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.c9;
    }

    /**
     * Creates one CouponFragment per position on first request and keeps it in a SparseArray, so
     * onPageSelected can reach the same instance again.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private SparseArray<Fragment> fragments = new SparseArray<>();

        public MyPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            // A repeated position reuses the cached fragment. A new one takes the position as its
            // tab type, so pages 0, 1 and 2 load nouse, used and expire coupons.
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                fragment = CouponFragment.newInstance(position);
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.size();
        }
    }
}
