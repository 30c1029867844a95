/*
 * Shows a two-page bill history screen: a MagicIndicator title strip above a ViewPager whose pages
 * are BillsFragment instances, one per entry in titles. initData creates the pager adapter and
 * then calls initNavigator, which attaches a CommonNavigator to the indicator, gives the pager its
 * adapter and links the two with ViewPagerHelper. After that link, swipes move the highlighted
 * title and title taps move the pager. The navigator and the adapter both take their count from
 * titles, so the tab count and the page count always match.
 */
package com.talrera.module.coin.buycoin;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrera.module.base.BaseActivity;
import com.talrera.view.KindTitleView;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BillsActivity extends BaseActivity {


    /**
     * Tab labels. Each index here is also the position passed to BillsFragment.newInstance, and
     * the array length sets both the tab count and the page count.
     */
    private String[] titles = {"乐币", "银币"};
    private BillsAdapter adapter;
    @BindView(R.id.pm)
    MagicIndicator indicator;
    @BindView(R.id.ask)
    ViewPager vp;

    @Override
    protected void initData() {
        // Must exist before initNavigator runs, because that method hands it to the ViewPager.
        adapter = new BillsAdapter(getSupportFragmentManager());
        initNavigator();
    }

    private void initNavigator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title view is built with its own index, so its click handler can select the
                // matching page.
                KindTitleView kindTitleView = new KindTitleView(context, R.layout.b4, index);
                TextView textView = kindTitleView.getTextView();
                textView.setText(titles[index]);
                kindTitleView.setSelectedColor(0xff303030);
                kindTitleView.setNormalColor(0xffd0d0d0);
                kindTitleView.setUseGrandient(true);
                kindTitleView.setOnClickListener(v -> onTitleClick(index, v));

                return kindTitleView;
            }

            private void onTitleClick(int index, View view) {
                // Only the pager is moved here; ViewPagerHelper then passes the new position back
                // to the indicator.
                vp.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator returned, the selection is marked only by the selected and
                // normal title colors set above.
                return null;
            }
        });


        indicator.setNavigator(navigator);

        vp.setAdapter(adapter);
        // Binding after both the navigator and the pager adapter are in place lets pager scroll
        // and selection events reach the indicator.
        ViewPagerHelper.bind(indicator, vp);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.c8;
    }


    private class BillsAdapter extends FragmentPagerAdapter {
        /**
         * Caches each page's fragment by position, so repeated getItem calls for a position return
         * the same instance.
         */
        private SparseArray<Fragment> fragments = new SparseArray<>();

        public BillsAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            Fragment fragment = fragments.get(i);

            if (fragment == null) {
                // The position becomes the fragment's type: 0 for the first tab and 1 for the
                // second.
                fragment = BillsFragment.newInstance(i);
                fragments.put(i, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
