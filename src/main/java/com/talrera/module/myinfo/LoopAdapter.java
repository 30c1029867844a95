/*
 * Base pager adapter for the looping pager: pages are inflated from one layout, bound by the
 * subclass through bindItemView, and reused after the pager removes them. Filling, shown count and
 * position mapping all go through LoopAdapterHelper. setDataAndNotify is the refresh path: it
 * refills, rebinds every page, resets the current page when the count changes, and updates or
 * hides the attached indicator.
 */
package com.talrera.module.myinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.talrera.view.CRNavigator;
import com.talrera.view.LoopAdapterHelper;
import com.talrera.view.LoopViewPager;
import com.talrera.view.RectNavigator;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public abstract class LoopAdapter<T> extends PagerAdapter implements LoopViewPager.LoopAdapter<T> {
    protected List<T> items = new ArrayList<>();
    /**
     * Pages removed by destroyItem wait here and are reused first-in first-out by instantiateItem,
     * so inflation only happens when none is waiting.
     */
    private LinkedList<View> recycledViews = new LinkedList<>();
    private LoopViewPager viewPager;
    protected Context context;
    private int layoutId;

    public LoopAdapter(Context context) {
        this(context, 0);
    }

    public LoopAdapter(Context context, int layoutId) {
        this.context = context;
        // Zero means no layout was given, so the default R.layout.ky is used; any layout must
        // contain the views the subclass's bindItemView looks up.
        this.layoutId = layoutId != 0 ? layoutId : R.layout.ky;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // poll returns null on an empty list, which is the signal to inflate; attachToRoot is
        // false because the next step adds every view, fresh or reused, to the container.
        View view = recycledViews.poll();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutId, container, false);
        }
        container.addView(view);
        // Binding runs on every instantiate, so a reused view gets the current item's data instead
        // of what it last showed.
        bindItemView(view, position);
        return view;
    }

    protected abstract void bindItemView(View view, int position);

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, which is how
        // new data reaches pages already on screen.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    public void setViewPager(LoopViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getShowingCount() {
        return LoopAdapterHelper.getShowingCount(this);
    }

    @Override
    public int getShowingPos(int position) {
        return LoopAdapterHelper.getShowingPos(this, position);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Refills without notifying; the caller must call notifyDataSetChanged or the pager keeps
     * showing old pages.
     */
    public void setData(List<T> data) {
        fillData(items, data);
    }

    public void setDataAndNotify(List<T> data) {
        // Measured before the refill, since afterwards getShowingCount would reflect the new data;
        // e.g. going from 3 shown items to 3 new ones leaves change false and the current page
        // untouched.
        boolean change = getShowingCount() != data.size();
        fillData(items, data);
        notifyDataSetChanged();
        if (viewPager != null) {
            if (change) {
                // Moves without animation: to page 1 when items holds more than one entry, to page
                // 0 for exactly one, and nowhere for an empty list.
                if (items.size() > 1) {
                    viewPager.setCurrentItem(1, false);
                } else if (items.size() == 1) {
                    viewPager.setCurrentItem(0, false);
                }
            }
            MagicIndicator indicator = viewPager.getIndicator();
            if (indicator != null) {
                indicator.getNavigator().notifyDataSetChanged();
                // With one shown item or none, the indicator is hidden.
                if (getShowingCount() <= 1) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void fillData(List dest, List source) {
        LoopAdapterHelper.fillData(this, dest, source);
    }

    /**
     * Each call builds a new navigator whose count follows getShowingCount; its adapter supplies
     * no title or indicator views.
     */
    public RectNavigator getIndicator() {
        RectNavigator rectNavigator = new RectNavigator(context);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getShowingCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return null;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
        rectNavigator.setAdapter(adapter);
        return rectNavigator;
    }

    public CRNavigator getRectCirleIndicator() {
        CRNavigator rectNavigator = new CRNavigator(context);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getShowingCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return null;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
        rectNavigator.setAdapter(adapter);
        return rectNavigator;
    }
}
