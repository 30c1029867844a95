/*
 * Shows exchange orders in five status tabs, each an OrderChildFragment that MyViewPageAdapter
 * supplies with order type 1. A MagicIndicator tab bar is bound to the ViewPager, so taps and
 * swipes stay in step. When a page is selected, or the parent calls handlerSwitch, currentStatus
 * is looked up in statusMap and that page's child is told to refresh. EventBus events refresh the
 * first two tabs. statusMap is filled in onCreate, EventBus registration happens in onCreateView
 * and the adapter is created in onViewCreated, so the handlers depend on that order.
 */
package com.talrera.module.order;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrera.constant.MyConstants;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.CompatFragment;
import com.talrera.view.KindTitleView;
import com.talrera.view.MainIndicator;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class OrderExchangeFragment extends CompatFragment {


    @BindView(R.id.pm)
    MagicIndicator indyStatus;

    @BindView(R.id.as9)
    ViewPager orderPager;

    private MyViewPageAdapter adapter;
    /**
     * The number of labels sets both the adapter's page count and the indicator's title count.
     * Their order matches the status values that onCreate puts into statusMap.
     */
    private String[] titles = new String[]{"全部", "待发货", "待收货", "已重发", "已完成"};
    private int selectedTab = 0;
    private int previousTab = 0;
    private int defaultStatus = 4;
    private int currentStatus = 4;
    private Unbinder unbinder;
    /**
     * Maps a tab position to a status code. For example, onCreate maps position 3 to 5.
     */
    private SparseIntArray statusMap;

    /**
     * Builds the tab bar with one KindTitleView per title, using adjust mode to spread the titles
     * across the width. It then binds the bar to orderPager so the indicator follows paging. It
     * needs the bound views and the adapter, so it runs at the end of onViewCreated.
     */
    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                KindTitleView titleView = new KindTitleView(getActivity(), R.layout.hf, index);

                titleView.getTextView().setText(titles[index]);

                titleView.setUseBold(true);
                titleView.setUseGrandient(true);
                titleView.setNormalSize(context.getResources().getDimension(R.dimen.pw));
                titleView.setSelectedSize(context.getResources().getDimension(R.dimen.q8));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.av));
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.bk));
                // A tap only moves the pager; the page-change listener then does the refresh.
                titleView.setOnClickListener(v -> selectPage(index, v));
                return titleView;
            }

            private void selectPage(int index, View v) {
                orderPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new MainIndicator(context);
            }
        });
        indyStatus.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indyStatus, orderPager);
    }

    /**
     * Added to orderPager in onViewCreated, so it fires only after the adapter exists.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            if (statusMap != null) {
                // SparseIntArray.get returns 0 for a position with no entry, so any position
                // beyond the five mapped ones gives status 0.
                currentStatus = statusMap.get(position);
            }
            // getItem returns the cached child for this position, creating it on first use.
            adapter.getItem(position).refreshOnTypeChanged();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public static OrderExchangeFragment newInstance() {

        Bundle args = new Bundle();
        OrderExchangeFragment fragment = new OrderExchangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by OrderFragment2 when this pane is selected. It resets currentStatus to the first
     * tab's status and refreshes only position 0, whichever tab is showing.
     */
    public void handlerSwitch() {

        if (statusMap != null) {
            currentStatus = statusMap.get(0);
        }
        adapter.getItem(0).refreshOnTypeChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled before any view exists, so the listener and handlerSwitch find the mapping ready.
        statusMap = new SparseIntArray();
        int[] values = new int[]{4, 1, 2, 5, 3};
        for (int i = 0; i < values.length; i++) {
            statusMap.put(i, values[i]);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Registered once per view creation and matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        View v = inflater.inflate(R.layout.io, container, false);

        //绑定
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistering here pairs with the registration in onCreateView; unbind then nulls the
        // bound view fields.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onEventMainThread(MsgEvent msgEvent) {

        // An exchange event refreshes tabs 0 and 1 only, whichever tab is showing.
        switch (msgEvent.what) {

            case MyConstants.EVENT_DOLL_EXCHANGE:
                adapter.getItem(0).refreshOnTypeChanged();
                adapter.getItem(1).refreshOnTypeChanged();
                break;
        }
    }

    /**
     * Integer events reach this separate handler; EVENT_FLUSH_ORDER_LIST refreshes the same two
     * tabs.
     */
    public void onEventMainThread(Integer action) {
        switch (action) {
            case MyConstants.EVENT_FLUSH_ORDER_LIST:
                adapter.getItem(0).refreshOnTypeChanged();
                adapter.getItem(1).refreshOnTypeChanged();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every child page gets order type 1; OrderGrabFragment passes 0 for the same layout.
        adapter = new MyViewPageAdapter(getChildFragmentManager(), titles, 1);
        orderPager.setAdapter(adapter);
        orderPager.addOnPageChangeListener(pageChangeListener);

        // Runs after setAdapter, so the indicator is bound to a pager that already has its pages.
        setupIndicator();
    }
}
