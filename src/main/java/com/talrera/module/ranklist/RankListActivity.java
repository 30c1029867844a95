/*
 * Hosts the leaderboards in a ViewPager with a tab indicator. The intent's type decides the
 * layout: TYPE_YEAR gives a single page titled "年度总榜" with no tabs, and any other type gives two
 * tabbed pages for types 1 and 2. selectedType follows the current page as position + 1 and picks
 * which cached fragment's loaded data feeds the explain dialog. The year button starts this
 * activity again in year mode.
 */
package com.talrera.module.ranklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.module.base.BaseActivity2;
import com.talrera.util.NoFastClickUtils;
import com.talrera.view.KindTitleView;
import com.talrera.view.MainIndicator;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class RankListActivity extends BaseActivity2 {

    /**
     * Types 1 and 2 equal page position + 1, which the pager adapter and the page listeners rely
     * on.
     */
    public static final int TYPE_DASHEN = 1;
    public static final int TYPE_YIZHUA = 2;
    public static final int TYPE_YEAR = 3;

    /**
     * One tab per title; the navigator's count is taken from here.
     */
    String[] titles = new String[]{"大神榜", "命中王"};

    @BindView(R.id.pm)
    MagicIndicator indicator;
    @BindView(R.id.arx)
    ViewPager viewPager;
    @BindView(R.id.s8)
    ImageView ivExplain;
    @BindView(R.id.apr)
    TextView tvYear;
    @BindView(R.id.aoi)
    TextView tvTitle;

    /**
     * Sized in initData (one slot in year mode, otherwise two) and filled lazily by the pager
     * adapter, so an entry stays null until its page is created.
     */
    private RankFragment[] fragments;
    private RankListAdapter pagerAdapter;
    /**
     * Starts as the intent type, then tracks the shown tab as position + 1.
     */
    private int selectedType;

    @Override
    protected int getLayoutResId() {
        return R.layout.az;
    }

    public static void start(Context c, int type) {
        Intent intent = new Intent(c, RankListActivity.class);
        intent.putExtra("type", type);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        selectedType = getIntent().getIntExtra("type", TYPE_DASHEN);
        if (selectedType == TYPE_YEAR) {
            fragments = new RankFragment[1];
            tvTitle.setText("年度总榜");
            tvYear.setVisibility(View.GONE);
            indicator.setVisibility(View.INVISIBLE);
            hideView(ivExplain);
        } else {
            fragments = new RankFragment[2];
        }

        // Created after fragments is sized, because getCount returns that array's length.
        pagerAdapter = new RankListAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        if (selectedType != TYPE_YEAR) {
            initIndicator();
        } else {
            hideView(indicator);
        }
    }

    /**
     * Builds one title view per entry in titles, with MainIndicator as the underline, and binds
     * the indicator to the pager so it follows swipes. Tapping title i moves the pager to i and
     * sets selectedType to i + 1.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                KindTitleView titleView = new KindTitleView(context, R.layout.hg, index);
                int padding = getResources().getDimensionPixelSize(R.dimen.tx);
                titleView.getTextView().setPadding(padding, 0, padding, 0);
                titleView.getTextView().setText(titles[index]);
                titleView.setUseBold(true);
                titleView.setUseGrandient(true);
                // ARGB colors for unselected and selected titles.
                titleView.setNormalColor(0xffb9b9b9);
                titleView.setSelectedColor(0xff353535);
                titleView.setOnClickListener(v -> onTitleClick(index, v));

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new MainIndicator(context);
            }

            private void onTitleClick(int i, View v) {
                viewPager.setCurrentItem(i);
                selectedType = i + 1;

            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the leftmost visible page during a scroll, so after settling
                // on page 1 selectedType becomes 2.
                selectedType = position + 1;
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    /**
     * Reads the fragment at selectedType - 1; nothing opens until that fragment has loaded a reply
     * with a non-empty award description.
     */
    private void showExplainDialog() {
        if (fragments[selectedType - 1].newRankEntity == null || TextUtils.isEmpty(fragments[selectedType - 1].newRankEntity.getRankAwardDesc())) {
            return;
        }
        RankExplainDialog.newInstance(fragments[selectedType - 1].newRankEntity.getRankAwardDesc()).showAllowingLoss(getSupportFragmentManager(), null);
    }

    @OnClick({R.id.s8, R.id.apr})
    public void onViewClicked(View view) {
        if (NoFastClickUtils.isFastClickNoDelay(1000)) return;
        switch (view.getId()) {
            case R.id.s8:
                showExplainDialog();
                break;
            case R.id.apr:
                // Opens a new instance of this activity in year mode on top of the current one.
                start(this, TYPE_YEAR);
                break;
        }
    }

    /**
     * Inside this activity the name refers to this pager adapter, not the list adapter of the same
     * name in this package.
     */
    private class RankListAdapter extends FragmentPagerAdapter {
        public RankListAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Page position maps to rank type position + 1 unless the activity is in year mode, where
         * every page gets TYPE_YEAR. For example, position 1 gives type 2, and position 0 in year
         * mode gives 3. Each fragment is created once and cached so the explain dialog can reach
         * its data.
         */
        @Override
        public Fragment getItem(int position) {
            int rankType = position + 1;
            if (selectedType == TYPE_YEAR) {
                rankType = TYPE_YEAR;
            }
            if (fragments[position] == null) {
                fragments[position] = RankFragment.newInstance(rankType);
            }
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }
}
