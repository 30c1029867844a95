/*
 * Shows the seckill banners from a SecBanner as an auto-playing looping pager of images, with a
 * page indicator when more than one banner is shown. newInstance stores the banner list in the
 * fragment arguments, onCreate copies it into a MyAdapter through LoopAdapterHelper, and
 * onViewCreated attaches that adapter and, if needed, the indicator. The lifecycle callbacks start
 * and stop playback. MyAdapter keeps one padded frame per position and opens a banner's URL when
 * its image is tapped.
 */
package com.talrera.module.myinfo.seckill;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrera.bean.other.SecBanner;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CRNavigator;
import com.talrera.view.LoopViewPager;
import com.talrera.view.LoopAdapterHelper;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SeckillFragment extends Fragment {
    @BindView(R.id.as9)
    LoopViewPager viewPager;
    @BindView(R.id.pm)
    MagicIndicator indicator;
    Unbinder unbinder;

    public static SeckillFragment newInstance(SecBanner h5Pos) {

        Bundle args = new Bundle();
        // The cast requires getSecKillBanner to return an ArrayList whose beans are Parcelable;
        // any other List type throws ClassCastException here.
        args.putParcelableArrayList("info", (ArrayList<? extends Parcelable>) h5Pos.getSecKillBanner());
        SeckillFragment fragment = new SeckillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private MyAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only non-null when the fragment was built through newInstance, so
        // creating it any other way fails here.
        List<SecBanner.Bean> bs = getArguments().getParcelableArrayList("info");
        // The adapter is built and filled in onCreate, before any view exists, so it is ready when
        // onViewCreated attaches it.
        adapter = new MyAdapter(getContext());
        adapter.setData(bs);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.iv, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            viewPager.stop();
        } else {
            viewPager.play();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback runs while the fragment is resumed and is stopped in onStop, so each start has
        // a matching stop.
        viewPager.play();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewPager.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager.setAdapter(adapter);

        // The decision uses getShowingCount from LoopAdapterHelper rather than getCount. With zero
        // or one banner the indicator is hidden and never bound to the pager.
        if (adapter.getShowingCount() < 2) {
            indicator.setVisibility(View.GONE);
        } else {
            CRNavigator commonNavigator = new CRNavigator(getContext());
            commonNavigator.setColor(0xffffe4a6, 0xfffebb1e);
            CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The navigator has one entry per banner in the showing count, not per adapter
                    // item.
                    return adapter.getShowingCount();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int i) {
                    return null;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    return null;
                }
            };
            commonNavigator.setAdapter(navigatorAdapter);
            indicator.setNavigator(commonNavigator);
            // The pager is bound only after the navigator is installed on the indicator.
            viewPager.bindIndicator(indicator);
        }
    }

    static class MyAdapter extends PagerAdapter implements LoopViewPager.LoopAdapter<SecBanner.Bean> {
        private List<SecBanner.Bean> items = new ArrayList<>();
        /**
         * Frames are keyed by adapter position and kept after destroyItem, so each position builds
         * its FrameLayout and ImageView only once.
         */
        private SparseArray<FrameLayout> layoutCache = new SparseArray<>();
        private Context context;

        public MyAdapter(Context c) {
            context = c;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A cache miss builds a full-size frame, pads it, and adds a single full-size
            // ImageView as its only child.
            FrameLayout c = layoutCache.get(position);
            if (c == null) {
                c = new FrameLayout(container.getContext());
                c.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The padding is 9 dp horizontally and 3.5 dp vertically, converted to pixels for
                // the device density.
                int pxH = ALDisplayMetricsManager.dip2px(container.getContext(), 9);
                int pxV = ALDisplayMetricsManager.dip2px(container.getContext(), 3.5f);
                c.setPadding(pxH, pxV, pxH, pxV);
                ImageView iv = new ImageView(container.getContext());
                c.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layoutCache.put(position, c);
            }
            // Child 0 is the ImageView added when the frame was created.
            ImageView imageView = (ImageView) c.getChildAt(0);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // A cached frame may still sit in a pager from an earlier view, so it is detached
            // before being added again.
            if (c.getParent() != null) {
                ((ViewGroup) c.getParent()).removeView(c);
            }
            container.addView(c);
            final SecBanner.Bean b = items.get(position);
            // The image and click listener are set again on every instantiation, because a cached
            // frame is reused for the same position.
            ImageUtil.loadImg(imageView, b.getFileid());
            imageView.setOnClickListener(v -> {
                openBanner(b, v);
            });
            return c;
        }

        private void openBanner(SecBanner.Bean b, View v) {
            APPUtils.jumpUrl(context, b.getUrl());
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The frame is only removed from the container; it stays in layoutCache for the next
            // instantiateItem call at this position.
            container.removeView((View) object);
        }

        @Override
        public int getShowingCount() {
            // All three loop methods delegate to LoopAdapterHelper, which decides how the stored
            // items map to the banners that are shown.
            return LoopAdapterHelper.getShowingCount(this);
        }

        @Override
        public int getShowingPos(int position) {
            return LoopAdapterHelper.getShowingPos(this, position);
        }

        @Override
        public void fillData(List<SecBanner.Bean> dst, List<SecBanner.Bean> src) {
            LoopAdapterHelper.fillData(this, dst, src);
        }

        public void setData(List<SecBanner.Bean> bs) {
            // The list is filled through fillData rather than by direct assignment, so the helper
            // controls what ends up in items.
            fillData(items, bs);
        }
    }
}
