/*
 * Shows a doll's room as a tabbed pager with a horizontal strip of recommended dolls above it.
 * initData reads the EnterRoomInfo given to newInstance or setInfo, derives the room id, doll id
 * and whether a gift-record tab exists, then loads the recommendations and builds or refreshes the
 * tab indicator and pager. The pager adapter caches one fragment per tab position in a
 * SparseArray, creating the details and gift fragments up front and the rest on first request. An
 * Integer event sent through EventBus brings the pager back to the details tab; the fragment stays
 * registered from onCreate to onDestroy.
 */
package com.talrera.module.dolls;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrera.bean.main.MainDolls;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.RecommendInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.dolls.dollscatchrecord.DollsCatchRecordFragment;
import com.talrera.module.dolls.dollsdetails.DollsDetailsFragment;
import com.talrera.module.dolls.dollsdetails.GiftBoxRecFragment;
import com.talrera.module.wawajiLive.UserKnowFragment;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.view.AutoToolbar;
import com.talrera.view.HomeAppbar;
import com.talrera.view.KindTitleView;
import com.talrera.view.MainIndicator;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class DollsTabFragment extends BaseFragment {

    @BindView(R.id.cc)
    HomeAppbar appBarLayout;
    @BindView(R.id.adc)
    AutoToolbar toolbar;
    @BindView(R.id.pm)
    MagicIndicator indicator;
    @BindView(R.id.asm)
    ViewPager vpDolls;

    @BindView(R.id.hy)
    ConstraintLayout clHead;
    @BindView(R.id.ajw)
    TextView tvLike;

    @BindView(R.id.a89)
    RecyclerView rvTop;
    private MyLikeAdapter likeAdapter;

    private MyPagerAdapter pagerAdapter;

    private String[] tabTitles;
    /**
     * Must be set through newInstance or setInfo before initData runs, because initData reads
     * roomInfo from it without a null check.
     */
    private EnterRoomInfo enterInfo;
    private String roomId;
    private String dollId;

    /**
     * True when catchType is 3; it raises the tab count from three to four and moves the
     * catch-record and user-notice tabs one position to the right.
     */
    private boolean hasGiftTab;

    /**
     * The Bundle stays empty; the room info goes only into the field.
     */
    public static DollsTabFragment newInstance(EnterRoomInfo roomInfo) {

        Bundle args = new Bundle();

        DollsTabFragment fragment = new DollsTabFragment();
        fragment.setArguments(args);
        fragment.enterInfo = roomInfo;
        return fragment;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmentManager;

        /**
         * Keyed by tab position; initFragments fills the first one or two slots and getItem fills
         * the rest as the ViewPager asks for them.
         */
        private SparseArray<Fragment> fragments = new SparseArray<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;

            initFragments();
        }

        /**
         * The details fragment always sits at position 0. With a gift tab, the gift fragment takes
         * position 1 and is also handed to the details fragment through setGiftFragment.
         */
        private void initFragments() {
            DollsDetailsFragment detailsFragment = DollsDetailsFragment.newInstance(enterInfo, true);
            fragments.put(0, detailsFragment);
            if (hasGiftTab) {
                GiftBoxRecFragment giftBoxRecFragment = GiftBoxRecFragment.newInstance();
                detailsFragment.setGiftFragment(giftBoxRecFragment);
                fragments.put(1, giftBoxRecFragment);
            }
        }

        /**
         * Removes every cached fragment in one transaction and rebuilds the defaults from the
         * current hasGiftTab. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged
         * then makes the ViewPager recreate all of its pages.
         */
        public void clearFragments() {
            if (fragments != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (int i = 0; i < fragments.size(); i++) {
                    transaction.remove(fragments.valueAt(i));
                }
                transaction.commit();
                // commit alone is asynchronous; running the transaction now makes sure the old
                // fragments are gone before notifyDataSetChanged asks getItem for new ones.
                fragmentManager.executePendingTransactions();
                fragments.clear();
            }
            initFragments();
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Position mapping: without a gift tab, 1 is catch record and 2 is user notice; with a
            // gift tab, 1 comes from initFragments, 2 is catch record and 3 is user notice.
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                if (position == 1) {
                    if (!hasGiftTab) {
                        fragment = DollsCatchRecordFragment.newInstance(roomId, true);
                    }
                } else if (position == 2) {
                    if (hasGiftTab) {
                        fragment = DollsCatchRecordFragment.newInstance(roomId, true);
                    } else {
                        fragment = UserKnowFragment.newInstance();
                    }
                } else if (position == 3) {
                    fragment = UserKnowFragment.newInstance();
                }
                // Caches the new fragment, so later calls for the same position return the same
                // instance.
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every existing page as removed on notifyDataSetChanged, so the
            // set rebuilt by clearFragments replaces the old pages.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Follows tabTitles, which initData must set before this adapter is created.
            return tabTitles.length;
        }

    }

    @Override
    public void initData() {
        // These fields are set before initIndicator, so initFragments and getItem see the values
        // for the current room.
        dollId = enterInfo.roomInfo.dollId;
        roomId = enterInfo.roomInfo.roomId;
        hasGiftTab = enterInfo.roomInfo.catchType == 3;
        // Three or four titles, in the same order as the positions handled in getItem.
        tabTitles = hasGiftTab ? new String[]{"娃娃详情", "礼盒记录", "抓中记录", "用户须知"} : new String[]{"娃娃详情", "抓中记录", "用户须知",};

        // The adapter, layout manager and divider are set up only on the first call; later calls,
        // for example after setInfo, only reload the list.
        if (likeAdapter == null) {
            likeAdapter = new MyLikeAdapter(getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTop.setLayoutManager(layoutManager);
            rvTop.setAdapter(likeAdapter);

            LinearDivider linearDivider = new LinearDivider(getResources().getDimensionPixelSize(R.dimen.xw), getResources().getDimensionPixelSize(R.dimen.z_));
            rvTop.addItemDecoration(linearDivider);
        }
        loadRecommendDolls();

        initIndicator();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers Integer posts here on the main thread. Only EVENT_SHOW_WW_DETAIL is acted
     * on: it jumps to tab 0 without animation.
     */
    public void onEventMainThread(Integer e) {
        if (e == MyConstants.EVENT_SHOW_WW_DETAIL) {
            if (vpDolls.getCurrentItem() != 0) {
                vpDolls.setCurrentItem(0, false);
            }
        }
    }

    /**
     * On the first call it builds the navigator and pager adapter and binds them. On later calls
     * the navigator already exists, so the pager fragments are rebuilt and the titles redrawn,
     * which picks up any change in hasGiftTab and in the tab count.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator;
        CommonNavigatorAdapter commonNavigatorAdapter;
        if (indicator.getNavigator() == null) {
            commonNavigator = new CommonNavigator(getContext());
            commonNavigatorAdapter = new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    return tabTitles.length;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    KindTitleView simplePagerTitleView = new KindTitleView(context, R.layout.hg, index);
                    simplePagerTitleView.getTextView().setText(tabTitles[index]);

                    simplePagerTitleView.setUseBold(true);
                    simplePagerTitleView.setUseGrandient(true);
                    simplePagerTitleView.setNormalColor(0xFFB9B9B9);
                    simplePagerTitleView.setSelectedColor(0xFF353535);
                    // Tapping a title selects the matching page; ViewPagerHelper.bind keeps the
                    // indicator in step with swipes.
                    simplePagerTitleView.setOnClickListener(v -> selectPage(index, v));
                    return simplePagerTitleView;
                }

                private void selectPage(int index, View v) {
                    vpDolls.setCurrentItem(index);
                }


                @Override
                public IPagerIndicator getIndicator(Context context) {
                    return new MainIndicator(context);
                }
            };
            commonNavigator.setAdapter(commonNavigatorAdapter);

            pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
            // Keeps up to three pages on each side alive, so with four tabs every page stays
            // attached after it is first created.
            vpDolls.setOffscreenPageLimit(3);
            vpDolls.setAdapter(pagerAdapter);

            indicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(indicator, vpDolls);
        } else {
            pagerAdapter.clearFragments();
            indicator.getNavigator().notifyDataSetChanged();
        }

    }

    /**
     * Sends the request asynchronously; the callback fills the strip and shows or hides its
     * header.
     */
    private void loadRecommendDolls() {
        DollService api = App.mContext.retrofit.create(DollService.class);
        api.requestRecommendDolls(1).enqueue(new Tcallback<BaseEntity<RecommendInfo>>() {
            @Override
            public void onCallback(BaseEntity<RecommendInfo> entity, int code) {
                // Changes nothing when the code is not positive or the entity is null. The header
                // block is hidden when the list comes back empty and shown otherwise.
                if (code > 0 && entity != null) {
                    List<MainDolls> dolls = entity.data.list;
                    likeAdapter.setNewData(dolls);

                    if (likeAdapter.getDataSize() == 0) {
                        hideViews(clHead);
                    } else {
                        showViews(clHead);
                    }
                    tvLike.setText(entity.data.title);
                }
            }
        }.acceptNullData(true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hj;
    }

    private class MyLikeAdapter extends RecyclerAdapter<MainDolls> {

        public MyLikeAdapter(Context context) {
            super(context, R.layout.di);
        }

        @Override
        protected void convert(BaseViewHolder holder, final MainDolls dolls) {
            ShapeText tvTag = holder.getView(R.id.ant);
            // commendType 0 gets the first tag text in green; any other value gets the second text
            // in red.
            tvTag.setText(dolls.commendType == 0 ? "新品" : "推荐");
            tvTag.setColor(dolls.commendType == 0 ? 0xFF38D83B : 0xFFFF3939);
            holder.setImageUrl(R.id.a5l, dolls.getIcon());
            holder.setOnItemClickListener(v -> jumpToDoll(dolls, v));
        }

        private void jumpToDoll(MainDolls dolls, View v) {
            APPUtils.jumpUrl(activity, "app://listOrRoom&dollId=" + dolls.getDollId());
        }

    }

    /**
     * Only replaces the stored info; the tabs and the list change on the next initData.
     */
    public void setInfo(EnterRoomInfo enterRoomInfo) {
        this.enterInfo = enterRoomInfo;
    }
}
