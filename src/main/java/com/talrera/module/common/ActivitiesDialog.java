/*
 * Shows a dialog with a looping, auto-playing pager of activity banners, a page indicator and a
 * "more" button that opens the activity centre. newInstance stores the banner list directly on the
 * fragment, and onCreateView builds MyAdapter from it, wires the indicator to the pager's showing
 * count and binds the views. Auto-play starts in onResume and stops in onPause. Tapping a banner
 * jumps to its URL and records click statistics.
 */
package com.talrera.module.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrera.bean.other.ActInfo;
import com.talrera.module.app.AppConfig;
import com.talrera.module.myinfo.act.ActCenterActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CRNavigator;
import com.talrera.view.LoopAdapterHelper;
import com.talrera.view.LoopViewPager;
import com.talrera.wawaji.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 活动的弹窗
 */
public class ActivitiesDialog extends ExposedDialogFragment {

    @BindView(R.id.ask)
    LoopViewPager vp;
    @BindView(R.id.eg)
    View bnMore;
    @BindView(R.id.po)
    MagicIndicator indy;

    Unbinder unbinder;
    /**
     * Set by newInstance rather than carried in the arguments bundle.
     */
    private List<ActInfo> activities;

    /**
     * 处理点击更多，查看更多活动
     *
     */
    private void onMoreClicked(View view) {
        startActivity(new Intent(getContext(), ActCenterActivity.class));
        // Records the click with the target activity class name as the destination.
        APPUtils.hitPointClick(this, "去活动中心列表", "", ActCenterActivity.class.getName());
    }

    /**
     * New instance activities dialog.
     *
     * @param activities the activities
     * @return the activities dialog
     */
    public static ActivitiesDialog newInstance(List<ActInfo> activities) {

        Bundle args = new Bundle();

        ActivitiesDialog fragment = new ActivitiesDialog();
        fragment.setArguments(args);
        fragment.activities = activities;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No title bar, using the R.style.h7 dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.h7);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dj, container, false);
        unbinder = ButterKnife.bind(this, v);

        MyAdapter adapter = new MyAdapter(this, activities);

        vp.setAdapter(adapter);
        CRNavigator crNavigator = new CRNavigator(getContext());

        crNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Sizes the indicator from getShowingCount, which LoopAdapterHelper derives,
                // instead of the adapter's getCount.
                return adapter.getShowingCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return null;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });

        indy.setNavigator(crNavigator);
        // Links indicator and pager so the indicator follows page changes, including automatic
        // ones.
        vp.bindIndicator(indy);

        bnMore.setOnClickListener(this::onMoreClicked);

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops auto-play while the dialog is not in the foreground; onResume restarts it.
        vp.stop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts auto-play with a 2000 argument each time the dialog returns to the foreground.
        vp.play(2000L);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases view references after the view is gone; the unbinder set in onCreateView must
        // still be present here.
        unbinder.unbind();
    }

    @Override
    protected String getSf_msg_title() {
        return "广告弹窗";
    }

    /**
     * Pager adapter over the looped banner list; items is filled once in the constructor by
     * fillData via LoopAdapterHelper, so getCount reflects that filled list.
     */
    private static class MyAdapter extends PagerAdapter implements LoopViewPager.LoopAdapter<ActInfo> {

        /**
         * Caches one ImageView per position; destroyItem only detaches a view, so revisiting a
         * position reuses it.
         */
        private SparseArray<ImageView> imageViews = new SparseArray<>();
        private List<ActInfo> items = new ArrayList<>();
        private ExposedDialogFragment dialog;

        public MyAdapter(ExposedDialogFragment f, List<ActInfo> activities) {
            dialog = f;
            fillData(items, activities);
        }

        /**
         * 进入活动页
         *
         * @param context the context
         * @param act     the act
         * @param view    the view
         */
        private void openActivity(Context context, ActInfo act, View view) {
            APPUtils.jumpUrl(context, act.getUrl());
            APPUtils.hitPointClick(dialog, act.getTitle(), act.getId(), act.getUrl());
            // The Umeng event is sent only when data tracking is enabled in AppConfig.
            if (AppConfig.ENABLE_DATA_DOT) {
                MobclickAgent.onEvent(context, "box_activity");
            }
        }

        @Override
        public int getShowingPos(int pos) {
            return LoopAdapterHelper.getShowingPos(this, pos);
        }

        @Override
        public int getShowingCount() {
            return LoopAdapterHelper.getShowingCount(this);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = imageViews.get(position);
            Context context = container.getContext();

            if (imageView == null) {
                imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageViews.put(position, imageView);
            }

            ActInfo actInfo = items.get(position);
            // The listener and image are set again on every instantiation, even for a cached view,
            // so they always match the item at this position.
            imageView.setOnClickListener((v) -> openActivity(context, actInfo, v));
            ImageUtil.loadInto(context, actInfo.getImage(), imageView);

            container.addView(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the ImageView itself, so identity comparison is enough.
            return view == o;
        }

        @Override
        public void fillData(List<ActInfo> data, List<ActInfo> newData) {
            LoopAdapterHelper.fillData(this, data, newData);
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }
}
