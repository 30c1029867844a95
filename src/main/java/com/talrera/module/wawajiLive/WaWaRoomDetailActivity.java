/*
 * Shows one doll in two tabs, its details and its catch record, in a ViewPager with a
 * MagicIndicator tab strip tied to it. start passes dollId and roomId as extras, and the fragments
 * are built from them when the pager first asks for each page. The titles and icons arrays drive
 * both the page count and the tab views. The back view finishes the screen.
 */
package com.talrera.module.wawajiLive;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.module.base.BaseActivity;
import com.talrera.module.dolls.dollscatchrecord.DollsCatchRecordFragment;
import com.talrera.module.dolls.dollsdetails.DollsDetailsFragment;
import com.talrera.view.WaWaDetailTitleView;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class WaWaRoomDetailActivity extends BaseActivity {

    @BindView(R.id.pm)
    MagicIndicator indicator;

    @BindView(R.id.asg)
    ViewPager viewpager;
    /**
     * Titles and icons are indexed together by tab position, so both arrays must stay the same
     * length as the page count.
     */
    private String[] titles = new String[]{"娃娃详情", "抓中记录"};
    private int[] icons = new int[]{R.drawable.fr, R.drawable.fg};
    private String dollId, roomId;

    @OnClick({R.id.di})
    public void onViewClicked() {
        finish();
    }

    public static void start(Context context, String dollId, String roomId) {
        Intent to = new Intent(context, WaWaRoomDetailActivity.class);
        to.putExtra("dollId", dollId);
        to.putExtra("roomId", roomId);
        context.startActivity(to);
    }

    @Override
    protected void initData() {
        // Missing extras leave the ids null, and that null is passed on to the fragments.
        dollId = getIntent().getStringExtra("dollId");
        roomId = getIntent().getStringExtra("roomId");

        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        viewpager.setAdapter(myAdapter);
        setupIndicator();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bj;
    }

    /**
     * Caches fragments by position; position 0 gets the details fragment, and any other position
     * gets the catch record.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        private SparseArray<Fragment> fragments = new SparseArray<>();
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragments.get(position);
            if(fragment == null){
                if(position == 0){
                    fragment = DollsDetailsFragment.newInstance(dollId);
                }else{
                    fragment = DollsCatchRecordFragment.newInstance(roomId);
                }
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    private void setupIndicator(){
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                WaWaDetailTitleView pagerTitleView = new WaWaDetailTitleView(context, index);
                pagerTitleView.setImageResource(icons[index]);
                pagerTitleView.setText(titles[index]);
                // A tab click selects its page; ViewPagerHelper below carries swipes the other
                // way, back to the tabs.
                pagerTitleView.setOnClickListener(view -> selectTab(index, view));
                return pagerTitleView;
            }

            private void selectTab(int index, View view) {
                viewpager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line under the tabs.
                return null;
            }
        });

        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewpager);
    }
}
