/*
 * A dialog that shows a room's ranking boards in a ViewPager, with either one page or two. When
 * pageCount is above 1, the pager gets tabs and the title is hidden. When there is one page, the
 * title names the board chosen by initialPage. Tab clicks and page swipes both keep tabRank's
 * activated state matched to page 1. The rule button opens a popup whose text depends on which
 * board is showing. Every handled click is reported through APPUtils.hitPointClick.
 */
package com.talrera.module.agroa;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.module.base.CompatDialog;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

public class LiveRankFragment extends CompatDialog {

    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.a4a)
    ViewPager rankPager;
    @BindView(R.id.eu)
    View bnRule;
    @BindView(R.id.abm)
    View tabRank;
    @BindView(R.id.a2z)
    View popAnchor;

    private String roomId;
    private int initialPage;
    private int pageCount;
    private MyAdapter pagerAdapter;

    /**
     * pageCount sets how many pages the pager holds; intial is the page to start on, or the board
     * to show when there is one page.
     */
    public static LiveRankFragment newInstance(String roomId, int pageCount, int intial) {
        Bundle bundle = new Bundle();
        bundle.putString("rm", roomId);
        bundle.putInt("pos", intial);
        bundle.putInt("n", pageCount);
        LiveRankFragment frg = new LiveRankFragment();
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gt);
        Bundle args = getArguments();
        roomId = args.getString("rm");
        initialPage = args.getInt("pos");
        // Only values above 1 are lowered; for example, 5 becomes 1.
        if (initialPage > 1) initialPage = 1;
        pageCount = args.getInt("n");
        // The adapter uses the child fragment manager, so the pages it creates are owned by this
        // dialog.
        pagerAdapter = new MyAdapter(getChildFragmentManager(), pageCount);
    }

    @OnClick({R.id.dd, R.id.de, R.id.eu})
    public void onViewClicked(View view) {
        // clickType stays empty when a tab is clicked with only one page, and that empty value is
        // still reported below.
        String clickType = "";
        switch (view.getId()) {
            case R.id.eu:
                clickType = "规则";
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.nv, null, false);
                contentView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView textView = contentView.findViewById(R.id.aoh);
                // With one page the pager only has item 0, so initialPage decides the board
                // instead. Example: one page and initialPage 1 give pos 1, which selects
                // R.string.lt.
                int pos = pageCount > 1 ? rankPager.getCurrentItem() : initialPage;
                textView.setText(pos == 0 ? R.string.lu : R.string.lt);
                // The content is measured with caps of 82 through APPUtils.getWidth for width and
                // 10000 for height, so the popup can be sized to the measured result.
                contentView.measure(View.MeasureSpec.makeMeasureSpec(
                        APPUtils.getWidth(getContext(), 82.0F), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));

                PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(),
                        contentView.getMeasuredHeight());
                // With a background drawable set and outside touch enabled, a tap outside the
                // popup closes it.
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable());      // 设置背景颜色
                popupWindow.setOutsideTouchable(true);
                // The popup drops below popAnchor, shifted right by four times the rule button's
                // width.
                popupWindow.showAsDropDown(popAnchor, (bnRule.getWidth() * 4), 0);
                break;
            case R.id.dd:
                // With one page there is no second item to switch to, so tab clicks change
                // nothing.
                if (pageCount > 1) {
                    clickType = "0";
                    // Activation is set here directly as well as in onPageSelected, so the tab
                    // state is right even if the page does not change.
                    tabRank.setActivated(false);
                    rankPager.setCurrentItem(0);
                }
                break;
            case R.id.de:
                if (pageCount > 1) {
                    clickType = "1";
                    rankPager.setCurrentItem(1);
                    tabRank.setActivated(true);
                }
                break;
        }
        APPUtils.hitPointClick(this, getSf_msg_title(), "", clickType);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rankPager.setAdapter(pagerAdapter);
        if (pageCount > 1) {
            // The listener is added only with two pages, to keep tabRank activated exactly while
            // page 1 is shown.
            rankPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    tabRank.setActivated(position == 1);
                }
            });
            // Passing false jumps straight to the start page without animating.
            rankPager.setCurrentItem(initialPage, false);
        }
        // The title follows initialPage and is visible only when there is a single page.
        tvTitle.setText(initialPage == 0 ? "直播大神榜" : "礼物榜");
        tvTitle.setVisibility(pageCount > 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Caches each page fragment in an array sized to pageCount and creates it on the first getItem
     * for that position.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        final Fragment[] fragments;

        public MyAdapter(FragmentManager fm, int count) {
            super(fm);
            fragments = new Fragment[count];
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments[position] == null) {
                // A single slot takes initialPage as its rankType, so a one-page dialog can still
                // show board 1. Example: pageCount 1 and initialPage 1 create a child of type 1,
                // which requests type 5.
                int addPosition = fragments.length < 2 ? initialPage : position;
                fragments[position] = LiveRankChildFragment.newInstance(addPosition, roomId);
            }
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "直播大神榜" : "礼物榜";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.iq;
    }

    @Override
    protected String getSf_msg_title() {
        return "网红直播榜单";
    }
}
