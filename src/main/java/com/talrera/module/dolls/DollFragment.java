/*
 * Hosts four DollChildFragment pages, one for each order status, all sharing this fragment's kind.
 * onViewCreated builds the pager adapter and then initNavigator, which gives the MagicIndicator a
 * CommonNavigator whose title views switch pages, and then binds the indicator and the pager.
 * MyAdapter caches each child in a SparseArray keyed by position, so a page is built once and
 * reused after that.
 */
package com.talrera.module.dolls;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.module.base.CompatFragment;
import com.talrera.view.KindTitleView;
import com.talrera.view.MainIndicator;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class DollFragment extends CompatFragment {

    @BindView(R.id.pm)
    MagicIndicator indicator;
    @BindView(R.id.lc)
    ViewPager dollPager;

    private MyAdapter pagerAdapter;

    /**
     * Parallel arrays: titles[i] labels the page whose child requests statuses[i]. The count comes
     * from titles and getItem indexes statuses, so both arrays must keep the same length.
     */
    private String[] titles = {"寄存中", "待发货", "待收货", "已完成"};
    private int[] statuses = {0, 1, 2, 8};
    /**
     * Set only by newInstance and passed unchanged to every child page.
     */
    private int kind;
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        pagerAdapter = new MyAdapter(getChildFragmentManager());
        initNavigator();
    }

    private void initNavigator() {

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                KindTitleView simplePagerTitleView = new KindTitleView(getActivity(), R.layout.hf, index);
                TextView tv = simplePagerTitleView.getTextView();
                tv.setText(titles[index]);

                simplePagerTitleView.setUseBold(true);
                simplePagerTitleView.setUseGrandient(true);
                simplePagerTitleView.setNormalSize(context.getResources().getDimension(R.dimen.pw));
                simplePagerTitleView.setSelectedSize(context.getResources().getDimension(R.dimen.q8));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.ay));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.bk));
                // Tapping a title moves the pager to that index; ViewPagerHelper.bind below keeps
                // the indicator in step when the user swipes.
                simplePagerTitleView.setOnClickListener(v -> onTitleClick(index, v));
                return simplePagerTitleView;
            }

            private void onTitleClick(int index, View v) {
                dollPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new MainIndicator(context);
            }


        });
        // The navigator and the pager adapter are both set before ViewPagerHelper.bind links the
        // two.
        indicator.setNavigator(commonNavigator);
        dollPager.setAdapter(pagerAdapter);
        ViewPagerHelper.bind(indicator, dollPager);
    }

    private class MyAdapter extends FragmentPagerAdapter {

        /**
         * Cache keyed by position, so getItem returns the same instance on repeat calls.
         */
        private SparseArray<Fragment> fragments;

        public MyAdapter(FragmentManager fm) {
            super(fm);
            fragments = new SparseArray<>();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment f = fragments.get(position);
            if (f == null) {
                // Position 3 reads statuses[3] = 8 and builds the child for the "已完成" tab.
                f = DollChildFragment.newInstance(kind, statuses[position]);
                fragments.put(position, f);
            }
            return f;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    /**
     * kind goes into a field; the argument bundle stays empty.
     */
    public static DollFragment newInstance(int kind) {

        Bundle args = new Bundle();
        DollFragment fragment = new DollFragment();
        fragment.setArguments(args);
        fragment.kind = kind;
        return fragment;
    }
}
