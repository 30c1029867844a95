/*
 * Shows a looping pager of egg rewards and claims them over the network. Each page shakes over and
 * over, and when less than a day remains it also counts down to the egg's end. The adapter fills
 * its display list from the supplied egg list through LoopAdapterHelper. It caches one inflated
 * view per position and keeps one CountDownTimer per position, plus a map of countdown end times
 * keyed by egg. A finished countdown, a tap or an EggShow event can trigger a rebuild: lists,
 * cached views and timers are cleared and refilled, then the pager and indicator are refreshed.
 */
package com.talrera.module.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.ReciveEggInfo;
import com.talrera.bean.wawajiLive.EggInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseFragment2;
import com.talrera.module.base.MyContext;
import com.talrera.module.wawajiLive.GameState;
import com.talrera.net.DollService;
import com.talrera.util.FixedSpeedScroller;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.GuideNavigator;
import com.talrera.view.LoopAdapterHelper;
import com.talrera.view.LoopViewPager;
import com.talrera.view.dialog.EggRewardDialog;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class EggLoopFragment extends BaseFragment2 {

    @BindView(R.id.ask)
    LoopViewPager vp;
    @BindView(R.id.po)
    MagicIndicator indy;

    /**
     * Egg list handed in by newInstance. The adapter keeps this same list object as its source and
     * removes from, clears or refills it in place, so these changes show through this reference
     * too.
     */
    private List<EggInfo> eggs;
    private MyAdapter adapter;
    private GuideNavigator navigator;
    /**
     * Set while a claim request is in flight so further taps or EggShow events send no second
     * request; it is cleared first thing in the callback, before the reply is checked.
     */
    private boolean rewardPending;

    /**
     * Running timers keyed by adapter position; destroyItem cancels the one for a leaving position
     * and clearCountdowns cancels them all.
     */
    private HashMap<Integer, CountDownTimer> countdownTimers = new HashMap<>();

    /**
     * Elapsed-realtime end of each egg's countdown, so a re-created page continues where it was.
     */
    private HashMap<EggInfo, Long> countdownEnds = new HashMap<>();

    /**
     * The list is stored in a field, not in the arguments Bundle, so it must be given here before
     * initData builds the adapter from it.
     */
    public static EggLoopFragment newInstance(List<EggInfo> objects) {
        Bundle bundle = new Bundle();
        EggLoopFragment fragment = new EggLoopFragment();
        fragment.setArguments(bundle);
        fragment.eggs = objects;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ai;
    }

    /**
     * Cancels every registered timer and empties the map, so no old position's countdown keeps
     * updating a view after the data is rebuilt.
     */
    private void clearCountdowns() {
        if (countdownTimers != null && !countdownTimers.isEmpty()) {
            for (Map.Entry<Integer, CountDownTimer> entry : countdownTimers.entrySet()) {
                CountDownTimer countDownTimer = entry.getValue();
                countDownTimer.cancel();
            }

        }
        countdownTimers.clear();
    }


    /**
     * Carries the delayed re-shakes; onDestroy removes every pending callback so no shake restarts
     * after the fragment is gone.
     */
    Handler handler = new Handler();

    /**
     * Rotates the view through 0, 5, -5, 5, -5 and back to 0 degrees over 1000 ms, then waits 1500
     * ms and starts again, so a page shakes once every 2.5 s for as long as callbacks stay queued.
     */
    final void shakeView(final View view) {
        if (view == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation",
                0f, 5f, -5f, 5f, -5f, 0f);
        animator.setDuration(1000);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shakeView(view);
                    }
                }, 1500);
            }
        });
    }


    /**
     * Pager adapter where list holds the source eggs and data is the display list
     * LoopAdapterHelper fills from it; the pager counts and binds positions in data.
     */
    private class MyAdapter extends PagerAdapter implements LoopViewPager.LoopAdapter {

        /**
         * Page views cached by position so a page coming back reuses its view; it is cleared
         * whenever data is rebuilt, because each position may then hold a different egg.
         */
        private SparseArray<View> ivs = new SparseArray<>();

        private List<EggInfo> data = new ArrayList<>();
        private List<EggInfo> list;

        public MyAdapter(List<EggInfo> list) {
            this.list = list;
            fillData(data, list);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        /**
         * Stops the countdown of the leaving position; the egg's end time stays in countdownEnds,
         * so a new timer for it later resumes at the same point.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            try {
                if (!countdownTimers.isEmpty()) {
                    CountDownTimer timer = countdownTimers.get(position);
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            } catch (Exception e) {
            }
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every existing page stale after notifyDataSetChanged, so all pages are
            // destroyed and built again from the rebuilt data.
            return POSITION_NONE;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v = ivs.get(position);

            if (v == null) {
                v = getLayoutInflater().inflate(R.layout.ah, container, false);

                ivs.put(position, v);
            }
            final ImageView iv = v.findViewById(R.id.s2);
            final TextView count = v.findViewById(R.id.agg);
            final TextView tvHour = v.findViewById(R.id.aob);
            final EggInfo egg = data.get(position);
            // Treated as seconds, given the one-day bound and the multiplication by 1000 below:
            // start 1000 and end 4600 give 3600, a one-hour countdown.
            final long diff = egg.end - egg.start;
            // the countdown is only shown when less than a day remains
            if (diff > 0 && diff < 60 * 60 * 24) {
                tvHour.setVisibility(View.VISIBLE);
                // The first time an egg is shown its end is fixed at now plus diff; later pages
                // for the same egg reuse that end, so paging away and back does not restart the
                // countdown.
                Long endAt = countdownEnds.get(egg);
                if (endAt == null) {
                    endAt = SystemClock.elapsedRealtime() + diff * 1000;
                    countdownEnds.put(egg, endAt);
                }
                // Remaining time is at least 1 ms, so an end already passed still yields a timer
                // whose onFinish removes the egg.
                CountDownTimer timer = new CountDownTimer(Math.max(endAt - SystemClock.elapsedRealtime(), 1L), 1000L) {
                    @Override
                    public void onTick(long l) {
                        // Splits the remaining milliseconds: l = 3,725,000 gives s = 3725, h = 1,
                        // min = 2, sec = 5.
                        long s = l / 1000;
                        long h = s / 60 / 60;
                        long min = s % (60 * 60) / 60;
                        long sec = s % 60;
                        tvHour.setText(App.mContext.getString(R.string.dp, h, min, sec));
                    }

                    @Override
                    public void onFinish() {
                        // Drops the expired egg and its end time, rebuilds data and clears cached
                        // views since positions now map to other eggs; notifyDataSetChanged then
                        // re-creates all pages.
                        ivs.clear();
                        data.clear();
                        list.remove(egg);
                        countdownEnds.remove(egg);
                        fillData(data, list);
                        notifyDataSetChanged();
                    }
                };
                timer.start();
                countdownTimers.put(position, timer);
            } else {
                tvHour.setVisibility(View.GONE);
            }

            ImageUtil.loadImg(iv, egg.icon);
            // Counts below 1 leave the count text untouched.
            if (egg.count >= 1) {
                count.setText("X" + egg.count);
            }
            shakeView(v);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap claims this egg by its flow; receiveReward ignores it while another
                    // claim is pending.
                    receiveReward(egg.flow);
                }
            });

            container.addView(v);
            return v;
        }

        /**
         * These getters let receiveReward clear and refill the adapter's views and lists in place.
         */
        public SparseArray<View> getIvs() {
            return ivs;
        }

        public List<EggInfo> getData() {
            return data;
        }

        public List<EggInfo> getList() {
            return list;
        }

        /**
         * Callers pass the display list first and the source second, as in fillData(data, list).
         */
        @Override
        public void fillData( List list, List data) {
            LoopAdapterHelper.fillData(this, list, data);
        }

        /**
         * receiveReward compares this count with the indicator's page count to decide whether the
         * indicator needs refreshing.
         */
        @Override
        public int getShowingCount() {
            return LoopAdapterHelper.getShowingCount(this);
        }

        @Override
        public int getShowingPos(int realPosition) {
            return LoopAdapterHelper.getShowingPos(this, realPosition);
        }
    }


    /**
     * Replaces ViewPager's private mScroller by reflection with a FixedSpeedScroller set to 800 ms
     * and an accelerating interpolator; if reflection fails the exception is dropped and the
     * default scroller stays.
     */
    private void setFixedSpeedScroller() {
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);

            FixedSpeedScroller mScroller = new FixedSpeedScroller(vp.getContext(), new AccelerateInterpolator());

            mScroller.setDuration(800);

            mField.set(vp, mScroller);

        } catch (Exception e) {
        }
    }

    /**
     * Sends the claim asynchronously; the callback replaces all pager content with the server's
     * remaining egg list and shows the reward dialog.
     */
    private void receiveReward(String flow) {
        if (rewardPending) {
            return;
        }

        rewardPending = true;

        retrofit.create(DollService.class).receiveEggReward(1, flow).enqueue(new Tcallback<BaseEntity<ReciveEggInfo>>() {
            @Override
            public void onCallback(BaseEntity<ReciveEggInfo> entity, int code) {
                rewardPending = false;

                if (entity == null || entity.data == null) {
                    return;
                }

                // Both lists, all timers and cached views are discarded before the reply's list is
                // applied; countdownEnds is not cleared here.
                adapter.getData().clear();
                adapter.getList().clear();
                clearCountdowns();
                adapter.getIvs().clear();

                // A non-empty amount becomes the account balance and EVENT_FLUSH_COIN is posted to
                // EventBus subscribers.
                if (!TextUtils.isEmpty(entity.data.amount)) {
                    App.myAccount.data.amount = entity.data.amount;
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_COIN));
                }
                // The player may have left the room before the reply; the new balance is kept, but
                // there is no pager or dialog to show.
                if (!isAdded()) return;

                // hasTwist is true exactly when the reply has no further eggs; it goes to the
                // dialog along with the first remaining egg's flow.
                boolean hasTwist = false;
                String firstItemFlow = "";
                List<EggInfo> eggInfos = entity.data.eggList;
                if (eggInfos == null || eggInfos.isEmpty()) {
                    hasTwist = true;
                } else {
                    adapter.getList().addAll(eggInfos);
                }

                // data is refilled from the reply's list, which is null or empty when hasTwist is
                // set.
                adapter.fillData(adapter.getData(), eggInfos);
                adapter.notifyDataSetChanged();

                // When the page count changes, for example from 3 pages to 1 egg, the pager jumps
                // to page 0 if one egg is left and the indicator's navigator is refreshed.
                if (navigator.getPageSize() != adapter.getShowingCount()) {
                    if (adapter.getList().size() == 1) {
                        vp.setCurrentItem(0);
                    }
                    vp.openOnlyOneShow(false);
                    vp.getIndicator().getNavigator().notifyDataSetChanged();
                }

                if (!hasTwist) {
                    // eggInfos is non-empty whenever hasTwist is false, so index 0 exists.
                    firstItemFlow = eggInfos.get(0).flow;
                }
                EggRewardDialog.newInstance(entity.data.awardInfo, firstItemFlow, hasTwist).showAllowingLoss(getChildFragmentManager(), null);
            }
        });
    }

    /**
     * Sets the pager's vertical bias in its ConstraintLayout parent. AGROA_LIVE rooms keep the
     * layout's bias; full-screen phones use 0.18 in NORMAL rooms and 0.173 otherwise; all other
     * phones use 0.2.
     */
    private void updateVerticalBias() {
        if (MyContext.gameState.roomType.equals(GameState.RoomType.AGROA_LIVE)) return;

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) vp.getLayoutParams();

        if (App.isFullScreenPhone) {
            if (MyContext.gameState.roomType.equals(GameState.RoomType.NORMAL)) {
                lp.verticalBias = 0.18f;
            } else {
                lp.verticalBias = 0.173f;
            }
        } else {
            lp.verticalBias = 0.2f;
        }
        vp.setLayoutParams(lp);
    }

    /**
     * The adapter is built before the navigator that takes it, and the indicator holds the
     * navigator before the pager binds to it; receiveReward later reaches that navigator through
     * vp.getIndicator().getNavigator().
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        updateVerticalBias();

        adapter = new MyAdapter(eggs);
        vp.setAdapter(adapter);

        navigator = new GuideNavigator(getContext());
        navigator.setAdapter(adapter).setMargin(UIUtil.dip2px(App.mContext, 1)).build();
        indy.setNavigator(navigator);

        setFixedSpeedScroller();

        vp.bindIndicator(indy);

        vp.openOnlyOneShow(false);

    }


    @Override
    public void onDestroy() {
        clearCountdowns();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * An isLast event only posts EVENT_FLUSH_REMOVE_EGGS; any other event with a non-empty flow
     * claims that egg as a tap would.
     */
    public void onEventMainThread(EventTypes.EggShow eggShow) {
        if (eggShow == null) {
            return;
        }

        if (eggShow.isLast) {
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_REMOVE_EGGS));
        } else {
            if (TextUtils.isEmpty(eggShow.flow)) {
                return;
            }
            receiveReward(eggShow.flow);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-paging stops while paused and is restarted with 5000 in onResume.
        vp.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        vp.play(5000);
    }

}
