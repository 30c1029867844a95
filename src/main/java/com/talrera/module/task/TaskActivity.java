/*
 * Shows the user's task screen: a three-page ViewPager with a tab strip, plus a header with
 * achievement progress and a gift box. initData calls refreshData, which fetches the daily and
 * growth task lists and then builds the pager and tabs in setupViewPager. Switching pages calls
 * showTopView to choose which header panel is visible. Code outside this file calls showTopData to
 * fill the progress bar and gift box. When the box can be opened, it shakes, and tapping it claims
 * the gift and asks the page-1 fragment to reload.
 */
package com.talrera.module.task;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.other.TaskEveryDayAndNewHandInfo;
import com.talrera.bean.other.TaskGiftInfo;
import com.talrera.bean.other.TaskSuccessInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.main.WebViewActivity;
import com.talrera.net.ServerApi;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.AutoToolbar;
import com.talrera.view.HomeAppbar;
import com.talrera.view.TaskTitleView;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TaskActivity extends BaseActivity2 {

    @BindView(R.id.adc)
    AutoToolbar toolbar;
    @BindView(R.id.ari)
    View vTop;
    @BindView(R.id.hy)
    ConstraintLayout clHead;
    @BindView(R.id.pm)
    MagicIndicator indicator;
    @BindView(R.id.cc)
    HomeAppbar appBarLayout;
    @BindView(R.id.ask)
    ViewPager vp;
    @BindView(R.id.aqq)
    CoordinatorLayout vContent;
    @BindView(R.id.h7)
    ConstraintLayout cl1;
    @BindView(R.id.ark)
    View vTop2Bg;
    @BindView(R.id.akq)
    TextView tvName2;
    @BindView(R.id.as_)
    View viewPbBg;
    @BindView(R.id.anz)
    TextView tvSuccess;
    @BindView(R.id.a3a)
    ProgressBar progress_bar;
    @BindView(R.id.sg)
    ImageView ivGiftBox;
    @BindView(R.id.h8)
    ConstraintLayout cl2;
    @BindView(R.id.vn)
    ImageView ivStatement;
    @BindView(R.id.arj)
    View vTop0Bg;
    @BindView(R.id.h6)
    ConstraintLayout cl0;
    /**
     * refreshData clears and refills both lists in place, so any holder of these references sees
     * the new contents.
     */
    List<TaskEveryDayAndNewHandInfo.TaskList> dailyTasks = new ArrayList<>();//每日任务
    List<TaskEveryDayAndNewHandInfo.TaskList> growthTasks = new ArrayList<>();//新手任务
    /**
     * Holds the running shake animation, or null when none is running. startGiftAnimation sets it;
     * cancelGiftAnimation clears it.
     */
    private ValueAnimator giftAnimator;
    private MyAdapter adapter;
    /**
     * The length of tabTitles sets both the number of pages and the number of tabs. tabIcons is
     * read by the same index, so it must have at least as many entries.
     */
    private String[] tabTitles = new String[]{"每日任务", "每周任务", "新手任务"};
    private int[] tabIcons = new int[]{R.drawable.fn, R.drawable.fp, R.drawable.fo};

    /**
     * end() rather than cancel() moves the box to the final keyframe, rotation 0, so it is left
     * upright.
     */
    private void cancelGiftAnimation() {
        if (giftAnimator != null) {
            giftAnimator.end();
            giftAnimator = null;
        }
    }

    private void startGiftAnimation() {
        // Stops any earlier shake first, so two animators never rotate the same view at once.
        cancelGiftAnimation();

        // Rotation in degrees over one cycle: at 200 ms (fraction 0.25) the box is at -13, at 400
        // ms back at 0, at 600 ms at +13. With the linear interpolator, 100 ms gives -6.5.
        PropertyValuesHolder anim = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.25f, -13),
                Keyframe.ofFloat(0.5f, 0f),
                Keyframe.ofFloat(0.75f, 13),
                Keyframe.ofFloat(1f, 0f));
        giftAnimator = ObjectAnimator.ofPropertyValuesHolder(ivGiftBox, anim).setDuration(800);
        // Repeats until cancelGiftAnimation runs, from showTopData when the box is closed or from
        // onDestroy.
        giftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        giftAnimator.setInterpolator(new LinearInterpolator());
        giftAnimator.start();
    }

    /**
     * Called after every successful refreshData, so each refresh sets a new adapter and rebuilds
     * the tab strip.
     */
    private void setupViewPager() {
        adapter = new MyAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        setupIndicator();
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.d("--position----" + position);
                // The selected page index decides which header panel is shown.
                showTopView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns early on a fast repeat click or when the box cannot be opened. Otherwise it requests
     * the gift, shows the result dialog, and reloads the page-1 fragment, but only when the
     * callback code is positive.
     */
    private void openGiftBox(TaskSuccessInfo taskSuccessInfo, View view) {
        if (APPUtils.isFastClick()) return;
        if (!taskSuccessInfo.openBox) return;
        showLoadingProgress();
        retrofit.create(ServerApi.class).getTasksGift(0).enqueue(new Tcallback<BaseEntity<TaskGiftInfo>>() {

            @Override
            public void onCallback(BaseEntity<TaskGiftInfo> entity, int code) {
                dismissLoadingProgress();
                if (code > 0) {
                    GetTaskGiftDialog.newInstance(entity.data).showAllowingLoss(getSupportFragmentManager(), null);
                    // Needs setupViewPager to have run already, because adapter is set there.
                    // getItem returns the cached instance, so this reaches the same fragment each
                    // time.
                    TaskFragmentSuccess fragmentSuccess = (TaskFragmentSuccess) adapter.getItem(1);
                    fragmentSuccess.requestData();
                }
            }
        }.acceptNullData(true));
    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // In adjust mode the three tabs share the full width evenly.
        commonNavigator.setAdjustMode(true);//自适应模式
        CommonNavigatorAdapter mAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TaskTitleView simplePagerTitleView = new TaskTitleView(context, index);
                simplePagerTitleView.setImageResource(tabIcons[index]);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setOnClickListener(view -> selectTab(index, view));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator view is drawn under the titles; only the title
                // views show the selection.
                return null;
            }

            private void selectTab(int index, View view) {
                vp.setCurrentItem(index);// 非左右滑动
            }
        };

        commonNavigator.setAdapter(mAdapter);
        indicator.setNavigator(commonNavigator);
        // Passes pager scroll and selection events to the indicator, so the highlighted tab
        // follows swipes as well as taps.
        ViewPagerHelper.bind(indicator, vp);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only the statement icon is wired here. It opens the rule page from AppConfig in
     * WebViewActivity.
     */
    @OnClick(R.id.vn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vn:
                WebViewActivity.toWebView(this, AppConfig.Sliver_Rule_H5);
                break;
        }
    }

    /**
     * Shows the loading spinner until the callback arrives. A non-positive code keeps the old
     * lists and leaves the pager untouched.
     */
    public void refreshData() {
        showLoadingProgress();
        App.mContext.retrofit.create(ServerApi.class).userTasksEveryAndNewHandDay().enqueue(new Tcallback<BaseEntity<TaskEveryDayAndNewHandInfo>>() {
            @Override
            public void onCallback(BaseEntity<TaskEveryDayAndNewHandInfo> entity, int code) {
                dismissLoadingProgress();
                if (code > 0) {
                    // Clearing before addAll stops entries from piling up when refreshData runs
                    // more than once.
                    dailyTasks.clear();
                    dailyTasks.addAll(entity.data.dailyTasks);
                    growthTasks.clear();
                    growthTasks.addAll(entity.data.growthTasks);
                    setupViewPager();
                }
            }
        });
    }

    /**
     * Updates the header with achievement progress and chooses the open or closed gift image. It
     * also starts or stops the shake to match.
     */
    public void showTopData(TaskSuccessInfo taskSuccessInfo) {
        // Max is set before progress because ProgressBar clamps progress to the current max. For
        // example, count 120 set against an old max of 100 would be stored as 100, and raising the
        // max to 150 afterwards would not bring it back.
        progress_bar.setMax(taskSuccessInfo.targetCount);
        progress_bar.setProgress(taskSuccessInfo.count);
        tvSuccess.setText("成就点  " + taskSuccessInfo.count + "/" + taskSuccessInfo.targetCount);
        if (taskSuccessInfo.openBox) {
            ImageUtil.loadInto(this, taskSuccessInfo.openImg, ivGiftBox);
            startGiftAnimation();
        } else {
            ImageUtil.loadInto(this, taskSuccessInfo.defaultImg, ivGiftBox);
            cancelGiftAnimation();
        }
        // The listener is replaced on every call, so a tap always uses the latest openBox value.
        ivGiftBox.setOnClickListener(view -> openGiftBox(taskSuccessInfo, view));
    }

    /**
     * Pages 0 and 1 show cl0; any other index shows cl1. cl2 is hidden in every case.
     */
    public void showTopView(int position) {
        if (position == 0) {
            showView(cl0);
            hideView(cl1, cl2);
        } else if (position == 1) {
            showView(cl0);
            hideView(cl1, cl2);
        } else {
            showView(cl1);
            hideView(cl0, cl2);
        }

    }

    /**
     * Builds one TaskFragment per tab and keeps them in an array, one slot per title.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        Fragment[] fragments = new Fragment[tabTitles.length];

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the cached fragment when there is one, so repeat calls with the same
            // position give the same object.
            if (fragments[position] != null) return fragments[position];
            fragments[position] = TaskFragment.newInstance(position);
            return fragments[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Stops the endless shake before the activity is torn down, so the animator no longer
        // holds and rotates ivGiftBox.
        cancelGiftAnimation();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // The first data load starts here; setupViewPager does not run until that request
        // succeeds.
        refreshData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.b3;
    }
}
