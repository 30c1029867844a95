/*
 * Hosts a two-page pager, a dolls page and an orders page, under a title strip, with a record
 * button, a back button, a share entry and an ad view. The pager adapter is made in onCreate and
 * attached in onViewCreated, where setupTabs builds the titles and binds them to the pager.
 * EventBus events, received between onCreate and onDestroy, switch the page, show the share entry
 * when the doll count is positive, and keep that count for the share dialog. Share results arrive
 * as ShareRespond events and are shown as toasts.
 */
package com.talrera.module.dolls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.other.ThemeEntity;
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
import com.talrera.module.order.OrderFragment2;
import com.talrera.util.ToastUtil;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Deprecated
public class HomeDollFragment extends CompatFragment {


    @BindView(R.id.as9)
    ViewPager viewPager;
    @BindView(R.id.pm)
    MagicIndicator indicator;
    @BindView(R.id.ep)
    TextView bnRecord;
    @BindView(R.id.qn)
    ImageView ivBack;
    @BindView(R.id.kn)
    DisplayAdsView dav;
    @BindView(R.id.d7)
    TextView baskSingle;

    @BindView(R.id.a60)
    AutoToolbar rlHead;
    @BindView(R.id.ari)
    TransImageview vTop;

    private MyAdapter adapter;
    /**
     * Titles indexed by page; setStatusStr rewrites the second entry. Its length must agree with
     * the count of 2 returned by both the navigator adapter and MyAdapter.
     */
    private String[] tabTitles = {"娃娃", "订单"};

    /**
     * Last count taken from an EVENT_DOLL_COUNT event and handed to the share dialog; it stays 0
     * until such an event arrives.
     */
    private int dollCount;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The record button shows only on page 0, the dolls page; INVISIBLE rather than GONE
            // keeps its space, so the header layout does not shift when pages change.
            bnRecord.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Builds one color-transition title per page, colored by the current theme, and binds the
     * strip to the pager so titles follow swipes and clicks select pages. It needs viewPager and
     * indicator already bound, which is why it runs from onViewCreated.
     */
    private void setupTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Hard-coded to match tabTitles and MyAdapter.getCount; adding a page means
                // changing all three together.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTitleView = new ColorTransitionPagerTitleView(context);
                colorTitleView.setText(tabTitles[index]);
                // The unit is pixels, so the dimension's pixel value is used as
                // is and not scaled again.
                colorTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.rh));

                // Default colors for a light header: dark selected text, and black at alpha 0x42
                // for unselected text (parseColor reads #AARRGGBB).
                int selectedColor = Color.parseColor("#1A0A00");
                int normalColor = Color.parseColor("#42000000");

                // A theme whose font color setting equals "0" switches to white titles, with
                // unselected ones at alpha 0x90. A null theme or a null setting keeps the
                // defaults, because TextUtils.equals treats null as unequal to "0".
                ThemeEntity themeEntity = MyContext.mTheme;
                if (themeEntity != null && TextUtils.equals(themeEntity.getFontColorConf(),
                        "0")) {
                    selectedColor = Color.parseColor("#FFFFFF");
                    normalColor = Color.parseColor("#90FFFFFF");
                }
                colorTitleView.setSelectedColor(selectedColor);
                colorTitleView.setNormalColor(normalColor);
                // index is captured separately for each title, so each title selects its own page.
                colorTitleView.setOnClickListener(view -> selectPage(index, view));

                return colorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied, so only the title colors mark the selected tab.
                return null;
            }

            private void selectPage(int index, View view) {
                // Skips the call when that page is already showing, so tapping the current tab
                // does nothing.
                if (index != viewPager.getCurrentItem()) {
                    viewPager.setCurrentItem(index);
                }

            }
        });

        indicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection callbacks to the indicator; without this the
        // titles would not recolor as the user swipes.
        ViewPagerHelper.bind(indicator, viewPager);

    }

    /**
     * An empty argument bundle is attached; no code here reads arguments.
     */
    public static HomeDollFragment newInstance() {

        Bundle args = new Bundle();

        HomeDollFragment fragment = new HomeDollFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs the notice check with code 100 once the host activity exists; EVENT_SHOW_ORDER runs
        // the same check with code 10.
        new NoticeDialog().checkNoticeSwitch(getContext(), (short) 100);

    }

    /**
     * Starts HomeActivity rather than this fragment, passing the integer extra "pos" with the
     * value 1.
     */
    public static void open(Context activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("pos", 1);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration spans onCreate to onDestroy, which is the whole fragment lifetime and not
        // just the view's lifetime.
        EventBus.getDefault().register(this);
        // The adapter and the pages it caches are made once here and reused if the view is
        // recreated. The child fragment manager nests those pages inside this fragment.
        adapter = new MyAdapter(getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ir, container, false);
        // Fills the @BindView fields and the click handler from the inflated root through
        // HomeDollFragment_ViewBinding.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus 2 delivers onEventMainThread on the main thread, so views are changed directly. For
     * EVENT_DOLL_COUNT, event.obj must hold an Integer; anything else fails the cast, and null
     * fails the unboxing.
     */
    @Override
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_DOLL_COUNT) {
            // A count of 0 or less hides the share entry. For example, 0 gives INVISIBLE, while 3
            // gives VISIBLE and sets dollCount to 3.
            baskSingle.setVisibility(((int) event.obj) > 0 ? View.VISIBLE : View.INVISIBLE);
            dollCount = (int) event.obj;
        } else if (event.what == MyConstants.EVENT_SHOW_ORDER) {
            // Page 1 is the orders page and page 0 is the dolls page, as MyAdapter.getItem assigns
            // them.
            viewPager.setCurrentItem(1);
            new NoticeDialog().checkNoticeSwitch(getContext(), (short) 10);
        } else if (event.what == MyConstants.EVENT_SHOW_DOLL) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * One handler serves the record button, the back button and the share entry, chosen by view
     * id.
     */
    @OnClick({R.id.ep, R.id.qn, R.id.d7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ep:
                // Needs App.myAccount.data to be non-null, since userId is read from it.
                DollsRecordActivity.startDollsSelectorActivity(getContext(), App.myAccount.data.userId, 1);
                // The analytics event is sent only when ENABLE_DATA_DOT is set.
                if (AppConfig.ENABLE_DATA_DOT) MobclickAgent.onEvent(getContext(), "doll_record");
                break;
            case R.id.qn:
                getActivity().onBackPressed();
                break;
            case R.id.d7:
                ShareDialog dialog = null;
                dialog = ShareDialog.newInstance(getActivity(), null, 4);
                // Passes the last received doll count, or 0 if no count event has arrived yet.
                dialog.setCount(dollCount);
                dialog.showAllowingLoss(getChildFragmentManager(), null);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeActivity homeActivity = (HomeActivity) getActivity();
        // The adapter must be set before setupTabs binds the indicator to the pager.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        setupTabs();

        // The back button is made visible only in plugin mode; otherwise it keeps the visibility
        // set in the layout.
        if (AppConfig.isPlugin) {
            ivBack.setVisibility(View.VISIBLE);
        }

        // Any failure along MainFragment.floatIconBean.data.dollpage, such as a null link in the
        // chain, is caught and printed, and the ad view is simply left unloaded.
        try {
            dav.load(MainFragment.floatIconBean.data.dollpage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Renames the orders tab. notifyDataSetChanged makes the navigator call getTitleView again,
     * which reads the new title. Call it only after onViewCreated, because it needs the indicator
     * and its navigator.
     */
    public void setStatusStr(String status) {

        tabTitles[1] = status;
        indicator.getNavigator().notifyDataSetChanged();
    }

    public void onEventMainThread(ShareRespond event) {
        if (event == null) return;
        // Code 1 toasts success, 2 toasts cancel, 3 toasts failure, and 4 and 5 toast an error;
        // any other code shows nothing.
        switch (event.code) {
            case 1:
                ToastUtil.showToast(getContext(), "分享成功");
                break;
            case 4:
            case 5:
                ToastUtil.showToast(getContext(), "分享出现错误");
                break;
            case 3:
                ToastUtil.showToast(getContext(), "分享失败");
                break;
            case 2:
                ToastUtil.showToast(getContext(), "分享取消");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Static, so it holds no reference to the fragment. Each page is created on first request and
     * kept in fragments; for example, position 0 gives DollFragment.newInstance(1) and position 1
     * gives OrderFragment2.newInstance(0).
     */
    private static class MyAdapter extends FragmentPagerAdapter {

        Fragment[] fragments = new Fragment[2];

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment page = fragments[position];
            // Returns the cached page, so repeated requests for a position give the same instance.
            if (page != null) return page;

            switch (position) {

                case 0:
                    fragments[position] = DollFragment.newInstance(position + 1);
                    break;
                // Every position other than 0 gives the orders page; getCount limits positions to
                // 0 and 1.
                default:
                    fragments[position] = OrderFragment2.newInstance(0);
                    break;
            }

            return fragments[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
