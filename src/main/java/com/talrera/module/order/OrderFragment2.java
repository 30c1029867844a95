/*
 * Splits the order screen into two panes in a ViewPager with a two-title MagicIndicator bar: grab
 * orders at position 0 and exchange orders at position 1. The pager is wired up in onViewCreated,
 * then a posted task jumps to the page given to newInstance. On each page selection the listener
 * records the type, calls handlerSwitch so the pane refreshes its first status tab, and logs an
 * analytics event. An EventBus message with what equal to 2100 shows or hides the after-sale
 * button, which opens the sale list in a web view.
 */
package com.talrera.module.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.CompatFragment;
import com.talrera.module.main.WebViewActivity;
import com.talrera.view.AutoToolbar;
import com.talrera.view.KindTitleView;
import com.talrera.wawaji.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class OrderFragment2 extends CompatFragment {


    @BindView(R.id.adc)
    AutoToolbar toolbar;
    @BindView(R.id.pq)
    MagicIndicator mIndicator;
    @BindView(R.id.a2d)
    ViewPager mViewPager;
    @BindView(R.id.aeh)
    TextView tvAfterSale;

    private MyAdapter adapter;
    /**
     * Set by newInstance as a plain field rather than a fragment argument; selectInitialPage moves
     * the pager to it.
     */
    private int initialPage;
    /**
     * Set to 1 while the exchange pane is selected and 0 for the grab pane; only the page listener
     * writes it.
     */
    private int selectedType;


    /**
     * Titles come from the adapter's getPageTitle. getIndicator returns null, so the navigator has
     * no indicator to add under the titles.
     */
    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at 2 to match MyAdapter's two titles.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                KindTitleView titleView = new KindTitleView(context, R.layout.b4, index);


                // Reads adapter, which onCreate creates before onViewCreated runs this.
                titleView.getTextView().setText(adapter.getPageTitle(index));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.ay));
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.bk));
                titleView.setUseGrandient(true);
                titleView.setOnClickListener(v -> selectPage(index, v));
                return titleView;
            }

            private void selectPage(int index, View v) {
                mViewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);

    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // getItem returns this adapter's cached pane for the position, creating it if needed.
            // Its runtime type decides which branch runs.
            Fragment fragment = adapter.getItem(position);
            // Position 1 gives the exchange pane, and handlerSwitch refreshes its first status
            // tab.
            if (fragment instanceof OrderExchangeFragment) {
                selectedType = 1;
                ((OrderExchangeFragment) fragment).handlerSwitch();
                MobclickAgent.onEvent(getContext(), "order_exchange");
            } else if (fragment instanceof OrderGrabFragment) {
                selectedType = 0;
                ((OrderGrabFragment) fragment).handlerSwitch();
                MobclickAgent.onEvent(getContext(), "order_catch");
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * initialPage indexes MyAdapter's two pages: 0 for grab and 1 for exchange.
     */
    public static OrderFragment2 newInstance(int initialPage) {

        OrderFragment2 fragment = new OrderFragment2();
        fragment.initialPage = initialPage;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate rather than per view. getChildFragmentManager places the panes under
        // this fragment.
        adapter = new MyAdapter(getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.is, container, false);
        ButterKnife.bind(this, view);
        // Registered per view and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEventMainThread(MsgEvent msgEvent) {

        switch (msgEvent.what) {
            // This event carries an Integer in obj. A value of 1 shows the after-sale button, and
            // any other value hides it.
            case 2100:
                Integer enable = (Integer) msgEvent.obj;
                tvAfterSale.setVisibility(1 == enable ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupIndicator();
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // Deferred with post, so the jump runs after the adapter and listener set just above are
        // in place.
        mViewPager.post(() -> {
            selectInitialPage();
        });

        tvAfterSale.setOnClickListener(v -> WebViewActivity.toWebView(getContext(), AppConfig.SALE_LIST_URL));
    }

    private void selectInitialPage() {
        mViewPager.setCurrentItem(initialPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Holds the two panes, created lazily and cached by position. Position 0 is grab; any other
     * position is exchange.
     */
    private static class MyAdapter extends FragmentPagerAdapter {

        String[] titles = {"抓取订单", "兑换订单"};
        Fragment[] fragments = new Fragment[titles.length];

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            if (fragments[position] != null) {
                return fragments[position];
            } else {
                Fragment fragment;
                if (position == 0) {
                    fragment = OrderGrabFragment.newInstance();
                } else {
                    fragment = OrderExchangeFragment.newInstance();
                }
                fragments[position] = fragment;
            }

            return fragments[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the second title.
            return position == 0 ? titles[0] : titles[1];
        }
    }

}
