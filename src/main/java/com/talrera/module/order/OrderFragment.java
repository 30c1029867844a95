/*
 * Hosts the order list screen: a ViewPager of five status pages, a MagicIndicator title strip
 * bound to it, and two toggle views that choose between type 0 and type 1. Each page is an
 * OrderChildFragment created with its status code from pageTypes and with the type selected at
 * that moment. Changing the type, or receiving an EVENT_ORDER_FLUSH event, asks the current page
 * to refresh, and switching pages tells the newly current page that it is shown. EventBus
 * registration lasts from onCreateView to onDestroyView, so events arrive only while the view
 * exists.
 */
package com.talrera.module.order;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrera.constant.MyConstants;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.CompatFragment;
import com.talrera.util.LogUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class OrderFragment extends CompatFragment {

    private MagicIndicator indicator;
    private ViewPager pager;
    private int pageIndex = 0;
    /**
     * Maps each pager position to the status code passed to its page: 0→4, 1→1, 2→2, 3→5, 4→3, in
     * the same order as statusTitles.
     */
    private SparseIntArray pageTypes;
    private int defaultStatus = 4;
    /**
     * Titles of the five pages; the array length also sets the page count and the tab count.
     */
    private String[] statusTitles = new String[]{"全部", "待发货", "待收货", "已重发", "已完成"};
    private View checkCatchView;
    private View checkConvertView;
    /**
     * 0 for the check_catch toggle and 1 for check_convert.
     */
    private int selectedType = 0;
    /**
     * The toggle view that is currently activated; null until onViewCreated makes the first
     * selection.
     */
    private View activeTab;
    // region init
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any view other than check_catch counts as type 1.
            int type = v.getId() == R.id.check_catch ? 0 : 1;
            // Clicking the active toggle again does nothing; the null check lets the first call
            // from onViewCreated through even though type 0 is already selected.
            if (type == selectedType && activeTab != null) {
                return;
            }
            if (activeTab != null) {
                activeTab.setActivated(false);
            }
            v.setActivated(true);
            activeTab = v;
            selectedType = type;
            // Only the page that is currently shown is asked to refresh.
            reloadCurrentPage();
        }
    };

    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTypes = new SparseIntArray();
        int[] temp =  new int[] {4, 1, 2, 5, 3};
        for (int i = 0; i < temp.length; i++) {
            pageTypes.put(i, temp[i]);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so registration matches the view's
        // lifetime.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.frag_order_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initIndicator(view);
        pager = (ViewPager) findView(R.id.pager);
        pager.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged();
            }
        });
        checkCatchView = findView(R.id.check_catch);
        checkConvertView = findView(R.id.check_convert);
        checkCatchView.setOnClickListener(tabClickListener);
        checkConvertView.setOnClickListener(tabClickListener);
        // Clearing activeTab first makes this simulated click activate check_catch and reload,
        // even when type 0 was already selected for an earlier view.
        activeTab = null;
        tabClickListener.onClick(checkCatchView);
        // Binding ties the indicator to the pager's scrolling and page selection.
        ViewPagerHelper.bind(indicator, pager);
    }

    private void initIndicator(View root) {
        CommonNavigator navi = new CommonNavigator(getContext());
        navi.setAdjustMode(true);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return statusTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int p) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView tv = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                tv.setText(statusTitles[p]);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s14));
                tv.setSelectedColor(0xff1a0a00);
                tv.setNormalColor(0xff909090);
                // Tapping a title moves the pager to that page unless it is already the current
                // one.
                tv.setOnClickListener((v) -> {
                    if (p != pager.getCurrentItem()) {
                        pager.setCurrentItem(p);
                    }
                });
                return tv;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indy = new LinePagerIndicator(context);
                indy.setColors(0xff1a0a00);
                indy.setLineHeight(UIUtil.dip2px(context, 2.0));
                // Makes the underline as wide as the title text.
                indy.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indy.setYOffset(context.getResources().getDimension(R.dimen.s6));
                return indy;
            }

        };
        navi.setAdapter(adapter);
        indicator = root.findViewById(R.id.indy_state);
        indicator.setNavigator(navi);
    }

    @Override
    public void onEventMainThread(MsgEvent ev) {
        if (ev.what == MyConstants.EVENT_ORDER_FLUSH) {
            reloadCurrentPage();
        } else if (ev.what == MyConstants.EVENT_SHOW_ORDER) {
            // EVENT_SHOW_ORDER jumps to the first page and makes sure type 0 shows fresh data: it
            // reloads directly when type 0 is already selected; otherwise the simulated click
            // switches to check_catch, which reloads.
            if (pager.getCurrentItem() != 0) {
                pager.setCurrentItem(0);
            }
            LogUtil.d("位置" + pager.getCurrentItem());
            if (selectedType == 0) {
                reloadCurrentPage();
            } else {
                tabClickListener.onClick(checkCatchView);
            }
        }
    }

    /**
     * Package-private accessor for the type chosen with the toggles.
     */
    int getSelectedType() {
        return selectedType;
    }

    void reloadCurrentPage() {
        // Goes through getChildFragment, which creates the page fragment if the adapter has not
        // yet recorded one for that position.
        OrderPagerAdapter adp = (OrderPagerAdapter) pager.getAdapter();
        OrderChildFragment frag = adp.getChildFragment(pager.getCurrentItem());
        frag.onRefresh();
    }

    void onPageChanged() {
        OrderPagerAdapter adp = (OrderPagerAdapter) pager.getAdapter();
        OrderChildFragment frag = adp.getChildFragment(pager.getCurrentItem());
        frag.onPageShown();
    }

    // endregion

    private class OrderPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Pages are created on first use and kept per position, so reload and onPageShown reach
         * the instance the pager holds, including one it restored from saved state.
         */
        private OrderChildFragment[] fragments;

        /**
         * Records whichever fragment the base class returns, whether new from getItem or restored,
         * so the fragments array matches what the pager shows.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            OrderChildFragment frag = (OrderChildFragment) super.instantiateItem(container, position);
            fragments[position] = frag;
            return frag;
        }

        @Override
        public Fragment getItem(int position) {
            // Delegates so that a page made through getItem is the same instance getChildFragment
            // returns.
            return getChildFragment(position);
        }

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new OrderChildFragment[statusTitles.length];
        }

        /**
         * Builds a page on first use, with its status code and the type selected at that moment.
         */
        public OrderChildFragment getChildFragment(int position) {
            if (fragments[position] == null) {
                fragments[position] = OrderChildFragment.newInstance(pageTypes.get(position), selectedType);
            }
            return fragments[position];
        }

        @Override
        public int getCount() {
            return statusTitles.length;
        }

    }

}
