/*
 * Pager that loops its pages, can auto-advance them and keeps a bound MagicIndicator in step. The
 * adapter must be a LoopAdapter whose first and last pages act as edge copies. When scrolling
 * settles on item 0 the pager jumps without animation to getCount() - 2, and from the last item it
 * jumps to 1, so the user can keep swiping. A posted Runnable advances one page per interval, a
 * drag pauses it and lifting the finger resumes it, and page events pass through getShowingPos
 * before they reach the indicator.
 */
package com.talrera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LoopViewPager extends ViewPager {

    private LoopAdapter adapter;
    /**
     * Auto-play delay in milliseconds; play(long) replaces it only with a positive value.
     */
    private long interval = 3500;
    /**
     * Held weakly so the pager does not keep the indicator alive; hasIndicator checks both the
     * reference and its target.
     */
    private WeakReference<MagicIndicator> indicatorRef;
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Without an adapter or with fewer than 2 pages there is no looping, so the indicator
            // is not moved.
            if (adapter == null || adapter.getCount() < 2) return;
            // Scrolls reported from position 0 or from getShowingCount() leave the indicator where
            // it is.
            if (position == 0 || position == adapter.getShowingCount()) return;
            if (hasIndicator()) {
                indicatorRef.get().onPageScrolled(adapter.getShowingPos(position), positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            int currentItem = getCurrentItem();
            // A real state change cancels any pending scrollIdleTask, so the wrap below runs only
            // once.
            removeCallbacks(scrollIdleTask);

            // State 0 is idle. Example with getCount() 5: settling on item 0 jumps to 3 and
            // settling on 4 jumps to 1, without animation so the swap is not seen.
            if (state == 0 && adapter != null) {
                if (currentItem == 0) {
                    setCurrentItem(adapter.getCount() - 2, false);
                } else if (currentItem == adapter.getCount() - 1) {
                    setCurrentItem(1, false);
                }
            }
            if (hasIndicator()) {
                indicatorRef.get().onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (hasIndicator()) {
                indicatorRef.get().onPageSelected(adapter.getShowingPos(position));
            }

            // Reaching the last item also schedules a forced idle callback 100 ms later, so the
            // wrap to item 1 does not depend on the pager reporting an idle state.
            if (position == adapter.getCount() - 1) {
                postDelayed(scrollIdleTask, 100);
            }
        }
    };
    private boolean playing;
    private boolean showOnlyOne = true;
    /**
     * True only while auto-play is stopped by a drag, so lifting the finger restarts it only if it
     * had been playing.
     */
    private boolean touchPaused;
    private Runnable autoPlayTask = new Runnable() {

        @Override
        public void run() {
            // Moves one page with animation and reposts itself, so it runs once per interval until
            // stop() removes it.
            setCurrentItem(getCurrentItem() + 1);
            postDelayed(this, interval);
        }
    };
    private Runnable scrollIdleTask = new Runnable() {

        @Override
        public void run() {
            pageChangeListener.onPageScrollStateChanged(0);
        }
    };

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(pageChangeListener);
    }

    public void bindIndicator(MagicIndicator indicator) {
        indicatorRef = new WeakReference<>(indicator);
    }

    public MagicIndicator getIndicator() {
        if (hasIndicator()) {
            return indicatorRef.get();
        }

        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // The first move of a drag stops auto-play; ACTION_UP or ACTION_CANCEL then restarts it
        // with a full interval.
        if (playing && action == MotionEvent.ACTION_MOVE) {
            stop();
            touchPaused = true;
        } else if (touchPaused && (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)) {
            play();
        }

        return super.onTouchEvent(ev);
    }

    public void openOnlyOneShow(boolean show) {
        showOnlyOne = show;

        if (!showOnlyOne) {
            // With single-page mode off, the indicator is shown only when the adapter has more
            // than 2 pages.
            indicatorRef.get().setVisibility(adapter.getCount() > 2 ? VISIBLE : GONE);
        }
    }

    public void play() {
        // Zero keeps the current interval.
        play(0);
    }

    public void play(long userInterval) {
        // Removing the task first leaves at most one pending step, so repeated play calls do not
        // speed it up.
        removeCallbacks(autoPlayTask);

        if (userInterval > 0) interval = userInterval;
        postDelayed(autoPlayTask, interval);
        playing = true;
        touchPaused = false;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Only LoopAdapter implementations, or null to clear, are accepted; anything else throws
        // IllegalArgumentException.
        if (adapter != null && !(adapter instanceof LoopAdapter))
            throw new IllegalArgumentException("adapter should be a loop adapter");

        removeCallbacks(scrollIdleTask);
        super.setAdapter(adapter);
        // Passing null clears the field, which the page listener checks before it wraps.
        this.adapter = (LoopAdapter) adapter;

        if (adapter != null && adapter.getCount() > 1) {
            // Item 1 is the first page after the leading edge copy; with one page or none the
            // pager stays at item 0.
            setCurrentItem(1);
        }
    }

    public void stop() {
        removeCallbacks(autoPlayTask);
        playing = false;
    }

    private boolean hasIndicator() {
        return indicatorRef != null && indicatorRef.get() != null;
    }

    public interface LoopAdapter<T> {

        /**
         * @return showing count
         */
        int getShowingCount();

        /**
         * @param showPos the position in showing-list
         * @return the position in real-list
         */
        int getShowingPos(int showPos);

        /**
         * @return real-list count
         */
        int getCount();

        /**
         * fill the data
         */
        void fillData(List<T> data, List<T> showing);
    }
}
