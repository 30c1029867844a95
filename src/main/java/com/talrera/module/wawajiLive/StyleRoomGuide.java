/*
 * Shows a three-page guide in a ViewPager linked to a MagicIndicator through a CRNavigator, with
 * the pages advancing on a 3-second timer until the last. Page images and titles come from inline
 * arrays and subtitles from a string-array resource, all indexed by page position. Only the final
 * page's layout is expected to have a dismiss button, which closes the dialog.
 */
package com.talrera.module.wawajiLive;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrera.module.base.CompatDialog;
import com.talrera.view.CRNavigator;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class StyleRoomGuide extends CompatDialog {

    @BindView(R.id.a2d)
    ViewPager pager;
    @BindView(R.id.pm)
    MagicIndicator indicator;
    /**
     * Created with the dialog, so it posts to the looper of the constructing thread, which the
     * pager updates below rely on.
     */
    private Handler handler = new Handler();

    public static StyleRoomGuide newInstance() {
        Bundle args = new Bundle();
        StyleRoomGuide fragment = new StyleRoomGuide();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Myadapter adapter = new Myadapter(getContext());

        pager.setAdapter(adapter);

        CRNavigator navigator = new CRNavigator(getContext());
        navigator.setColor(0xffc2bfb8, 0xffffffff);
        // Only getCount carries data, and it reads the pager adapter so the indicator and pages
        // always agree on three. The title and indicator factories return null.
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return adapter.getCount();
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

        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, pager);

        // Auto-advance the pages every 3 seconds until the last one is reached
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With pages 0 to 2, the run at 3 s moves 0→1, the run at 6 s moves 1→2, and the
                // run at 9 s sees the last page and stops re-posting. A destroyed view also ends
                // the chain.
                if (StyleRoomGuide.this.getView() != null && pager.getCurrentItem() != pager.getAdapter().getCount() - 1) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                    handler.postDelayed(this, 3000);
                }
            }
        }, 3000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.p1;
    }

    private class Myadapter extends PagerAdapter {

        /**
         * Both arrays and the subtitle resource must hold at least getCount() entries, or
         * instantiateItem indexes past their end.
         */
        int[] images = new int[]{R.drawable.uq, R.drawable.ur, R.drawable.us};
        String[] texts = new String[]{"百里挑一，它最合心意", "先选先得，好礼送到家", "奖励多多，一点全知道"};

        final String[] subtitles;

        public Myadapter(Context context) {
            subtitles = context.getResources().getStringArray(R.array.d);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The last position (2) inflates a different layout; any page whose layout lacks the
            // dismiss view simply gets no listener.
            int layout = position == getCount() - 1 ? R.layout.ll : R.layout.lk;
            View view = LayoutInflater.from(container.getContext()).inflate(layout, container, false);
            TextView title = view.findViewById(R.id.aoi);
            TextView subtitle = view.findViewById(R.id.ag8);
            ImageView thumbnail = view.findViewById(R.id.u9);
            View btnDismiss = view.findViewById(R.id.ej);

            thumbnail.setImageResource(images[position]);
            title.setText(texts[position]);
            subtitle.setText(subtitles[position]);

            if (btnDismiss != null) btnDismiss.setOnClickListener(this::dismissGuide);

            // The inflated view itself is the page key, which is what isViewFromObject's identity
            // check and destroyItem's removal depend on.
            container.addView(view);
            return view;
        }

        private void dismissGuide(View view) {
            StyleRoomGuide.this.dismiss();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Fixed at three to match the image, title and subtitle arrays; changing it requires
            // resizing them together.
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }
}
