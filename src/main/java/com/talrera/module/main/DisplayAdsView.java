/*
 * Shows a floating ad carousel that can be slid aside. load copies the ad pages and pads them so
 * the carousel wraps endlessly. It then builds one page view per entry and starts a ViewPager,
 * which the handler and runnable advance every 3 seconds. The page-change listener jumps silently
 * from each padding entry to its real twin and moves the highlighted dot. Auto-scroll stops on
 * detach and restarts on attach. A tap on the toggle view, or on a page while the ad is slid out,
 * moves the whole view sideways and flips isSlidOut.
 */
package com.talrera.module.main;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.main.FloatIconBean;
import com.talrera.module.app.App;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisplayAdsView extends FrameLayout {

    @BindView(R.id.cu)
    ViewPager viewPager;
    @BindView(R.id.y2)
    LinearLayout llGuideGroup;


    /**
     * After load with two or more ads this holds the padded list, so its size is pageCount + 2.
     * The adapter and the listener index into it.
     */
    List<FloatIconBean.Data.Dollpage> pages = new ArrayList<>();
    private int pageCount;
    private final int startPage = 0;
    private GuidePageAdapter adapter;
    /**
     * Toggled only by slideAds. While true, a page tap slides the ad back instead of opening its
     * URL.
     */
    private boolean isSlidOut;//广告 是否被关闭

    public DisplayAdsView(Context context) {
        this(context, null);
    }

    public DisplayAdsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisplayAdsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private List<View> pageViews = new ArrayList<>();


    public void load(List<FloatIconBean.Data.Dollpage> pages) {
        // Null or empty input hides the view and returns before inflating or binding anything.
        if (pages == null || pages.size() == 0) {
            setVisibility(GONE);
            return;
        }
        if (this.pages != null) {
            this.pages.clear();
        }
        this.pages = new ArrayList<>(pages);
        View.inflate(getContext(), R.layout.a5, this);
        ButterKnife.bind(this);

        HeadViewPagerListener listener = new HeadViewPagerListener(llGuideGroup);

        // Taken before padding, so it counts only the real ads.
        pageCount = this.pages.size();

        // Pads the list for wrapping: ads [A, B, C] become [C, A, B, C, A]. After C is inserted at
        // index 0, the original first ad sits at index 1, and that ad is what gets appended. A
        // single ad stays unpadded.
        if (this.pages.size() >= 2) {
            List<FloatIconBean.Data.Dollpage> dataTmp = this.pages;
            dataTmp.add(0, this.pages.get(this.pages.size() - 1));
            dataTmp.add(this.pages.get(1));
        }
        for (int i = 0; i < this.pages.size(); i++) {
            View view = View.inflate(getContext(), R.layout.ar, null);
            pageViews.add(view);
        }
        setupGuideDots();
        startAutoScroll();
        adapter = new GuidePageAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(listener);
    }

    @OnClick(R.id.j_)
    public void onViewClick(View view) {
        slideAds();
    }

    class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the pre-inflated view for this position and reloads its image from the padded
            // list each time the page is instantiated.
            View view = pageViews.get(position);
            ImageView viewImage = view.findViewById(R.id.py);
            ImageUtil.loadInto(getContext(), pages.get(position).pic, viewImage);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // While slid out, a tap only brings the ad back; it neither opens the link nor
                    // logs a click.
                    if (isSlidOut) {
                        slideAds();
                        return;
                    }

                    if (position >= pages.size()) return;
                    FloatIconBean.Data.Dollpage bean = pages.get(position);
                    APPUtils.jumpUrl(getContext(), bean.url);

                    try {
                        Map<String, Object> map = new HashMap<>();
                        map.put("advertise_name", bean.topName);
                        map.put("advertise_type", "广告浮层");
                        map.put("advertise_id", bean.id);
                        map.put("target_url", bean.url);
                        APPUtils.eventPoint("PlanPopupClick", map);
                    } catch (Exception e) {

                    }

                }
            });
            // Detaches the reused view from any earlier parent, because adding a view that still
            // has a parent throws IllegalStateException.
            ViewGroup parentView = (ViewGroup) view.getParent();

            if (parentView != null) {
                parentView.removeAllViews();
            }
            container.addView(view);

            return view;
        }
    }

    /**
     * Applies scroll requests. Message 0 carries the target page index in arg1.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int index = msg.arg1;
                    viewPager.setCurrentItem(index);
                    break;
                default:
                    break;
            }
        }

    };


    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (viewPager == null) return;

            int index = viewPager.getCurrentItem();
            Message message = Message.obtain();
            message.what = 0;
            message.arg1 = index + 1;
            scrollHandler.sendMessage(message);
            // Reposts itself every 3000 ms until its callbacks are removed on detach or reattach.
            scrollHandler.postDelayed(this, 3000);
        }
    };

    private void startAutoScroll() {
        // Needs at least two entries, so a single unpadded ad never scrolls.
        if (pages != null && pages.size() >= 2) {
            scrollHandler.post(autoScrollTask);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears any queued tick first, so reattaching does not start a second 3-second loop.
        scrollHandler.removeCallbacks(autoScrollTask);
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        scrollHandler.removeCallbacks(autoScrollTask);
        // Also drops scroll messages already sent, so none reach the pager after detach.
        scrollHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    private class HeadViewPagerListener implements ViewPager.OnPageChangeListener {
        LinearLayout guideGroup;

        public HeadViewPagerListener(LinearLayout guideGroup) {
            this.guideGroup = guideGroup;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (pages == null || pages.size() < 2) return;

            // Entry 0 is the last ad's twin. With [C, A, B, C, A] the pager jumps without
            // animation to index 3 (size 5 minus 2).
            if (position == 0) {
                int index = pages.size() - 2;
                viewPager.setCurrentItem(index, false);
                return;
            }

            // The trailing entry is the first ad's twin, so the pager jumps to index 1.
            if (position == pages.size() - 1) {
                viewPager.setCurrentItem(1, false);
                return;
            }

            // Padded position p shows real ad p - 1. With three ads, position 2 highlights dot 1
            // and resets the other dots.
            for (int i = 0; i < pageCount; i++) {
                if (i == position - 1) {
                    guideGroup.getChildAt(i).setBackgroundResource(R.drawable.a0q);
                } else {
                    guideGroup.getChildAt(i).setBackgroundResource(R.drawable.a0r);
                }
            }

        }


    }

    private void setupGuideDots() {
        if (viewPager == null) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = 10;
        // pageCount is at least 1 after load, so old dots are always cleared. A single ad gets no
        // dots and, because of the early return, logs no display event.
        if (pageCount > 0) {
            llGuideGroup.removeAllViews();
            if (pageCount < 2) {
                return;
            }
            for (int i = 0; i < pageCount; i++) {
                ImageView imageView = new ImageView(llGuideGroup.getContext());
                imageView.setLayoutParams(params);
                if (i == 0) {
                    imageView.setBackgroundResource(R.drawable.a0q);
                } else {
                    imageView.setBackgroundResource(R.drawable.a0r);
                }
                llGuideGroup.addView(imageView);
            }
        }
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("sf_msg_title", "广告浮层");
            map.put("advertise_type", "广告浮层");
            APPUtils.eventPoint("PlanPopupDisplay", map);
        } catch (Exception e) {
        }
    }

    private void slideAds() {
        // The offset is half the current width plus 5dp. A 200 px wide view at 2 px per dp moves
        // 100 + 10 = 110 px.
        int width = ALDisplayMetricsManager.dip2px(App.mContext, 5);
        int translationX = getWidth() / 2 + width;
        ViewPropertyAnimator viewPropertyAnimator = animate();

        // Slides right when shown and left by the same amount when slid out. The moves are
        // relative, so two toggles cancel out while the width stays the same.
        if (!isSlidOut) {
            viewPropertyAnimator.translationXBy(translationX)
                    .setDuration(200)
                    .start();

        } else {
            viewPropertyAnimator.translationXBy(-translationX)
                    .setDuration(200)
                    .start();
        }

        isSlidOut = !isSlidOut;

    }

}
