/*
 * Runs the card-collection screen: one swipeable page per card series, a ticker showing the user's
 * chip amount, and an icon that appears when something can be received. The static start fetches
 * the series list and opens the screen only on success, passing the list as the "data" extra that
 * initData reads before it builds the pager adapter. The adapter, onClick and the arrow logic all
 * read seriesInfo.list by the pager's current index, so the list must stay set and non-empty once
 * initData has passed its check. sumAmount is the shared chip total: requestAmount, event 2041 and
 * CollectCardChildAdapter all change it through flushMyChipAmount.
 */
package com.talrera.module.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.card.CardAmountInfo;
import com.talrera.bean.card.CardSeriesInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.StatusBarUtil;
import com.talrera.module.wawajiLive.WaWaRoomGuideFragment;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.MediaPlayerManager;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.TransImageview;
import com.talrera.wawaji.R;
import com.robinhood.ticker.TickerView;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class CollectCardActivity extends Hilt_CollectCardActivity {

    /**
     * The view fields below are filled by CollectCardActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.ask)
    ViewPager2 vp;
    @BindView(R.id.aqi)
    TransImageview vBottom;
    @BindView(R.id.afx)
    TickerView tvChip;
    @BindView(R.id.u3)
    ImageView ivPageRight;

    @BindView(R.id.u2)
    ImageView ivPageLeft;

    @BindView(R.id.ut)
    ImageView ivReceive;

    /**
     * Stays null when initData finishes early on a missing or empty list, and showLeftOrRightArrow
     * reads it.
     */
    public MyCardPageAdapter adapter;
    /**
     * Set by the members injector before initData registers it on the pager.
     */
    @Inject
    MyPageChangeCallback pageChangeCallback;
    /**
     * Read by the adapter's createFragment and getItemCount, so it must be assigned before the
     * adapter is created.
     */
    private CardSeriesInfo seriesInfo;
    /**
     * Last amount passed to flushMyChipAmount, which compares each new value against it;
     * CollectCardChildAdapter adds earned chips to it.
     */
    public long sumAmount;

    /**
     * Puts the arrows in their first-page state: left hidden, and right shown only when there is
     * more than one page. The bottom image ratio is 375:101 when App.isFullScreenPhone is set and
     * 375:88 otherwise.
     */
    private void setupBottomImage() {
        hideView(ivPageLeft);
        if (adapter.getItemCount() > 1) showView(ivPageRight);
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vBottom.getLayoutParams();
        if (App.isFullScreenPhone) {
            layoutParams.dimensionRatio = "375:101";
        } else {
            layoutParams.dimensionRatio = "375:88";
        }
        final Drawable res = getResources().getDrawable(R.drawable.yw);
        vBottom.setMyDrawable(res);
    }

    private void showCoinCardGuide() {

        final String userId = App.myAccount.data.userId;
        // The flag is stored per user, so each account on the device has its own guide state; a
        // key that was never stored reads as true.
        final String key = userId + "is_show_coin_card_guide";
        final boolean isShow = MMKV.defaultMMKV().decodeBool(key, true);
        if (!isShow) return;

        WaWaRoomGuideFragment.newInstance(2).showAllowingLoss(getSupportFragmentManager(), null);
    }

    /**
     * Taps within 1000 ms of the last one are dropped. The series list is fetched first, and the
     * activity opens only on a successful callback (code > 0), with the list as the "data" extra
     * that initData reads.
     */
    public static void start(Context context) {
        if (NoFastClickUtils.isFastClickNoDelay(1000)) {
            return;
        }
        App.mContext.retrofit.create(DollService.class)
                .reqSeriesList()
                .enqueue(new Tcallback<BaseEntity<CardSeriesInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<CardSeriesInfo> result, int code) {
                        if (code <= 0) return;
                        Intent intent = new Intent(context, CollectCardActivity.class);
                        intent.putExtra("data", result.data);
                        context.startActivity(intent);

                    }
                });

    }


    /**
     * A rising or unchanged amount scrolls the ticker down and a falling one scrolls it up. For
     * example, 50 to 80 scrolls down and 80 to 50 scrolls up. sumAmount is updated before the
     * display call, so the next call compares against 80.
     */
    public void flushMyChipAmount(long newAmount) {
        if (newAmount >= sumAmount) {
            tvChip.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN);
        } else {
            tvChip.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
        }
        sumAmount = newAmount;
        APPUtils.showChipAmount(tvChip, sumAmount, 1000L);
    }

    @Override
    protected void initData() {
        // These two calls run before the extra is checked, so they still fire when the screen then
        // closes.
        showCoinCardGuide();
        requestAmount(true);
        seriesInfo = getIntent().getParcelableExtra("data");
        // On a missing or empty list it shows a toast, finishes and returns, leaving adapter null.
        if (seriesInfo == null || seriesInfo.list == null || seriesInfo.list.isEmpty()) {
            ToastUtil.show("请求集卡数据失败,请重新进入!");
            finish();
            return;
        }
        adapter = new MyCardPageAdapter(this);
        // Turns off the pager's saved-state restore, so pages are built from the current list
        // instead.
        vp.setSaveEnabled(false);
        vp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vp.setAdapter(adapter);
        vp.registerOnPageChangeCallback(pageChangeCallback);

        // With a single page, swiping is turned off, and setupBottomImage also leaves both arrows
        // hidden.
        if (adapter.getItemCount() == 1) {
            vp.setUserInputEnabled(false);
        }

        setupBottomImage();
        initMediaPlayer();
    }


    /**
     * The album, identify and description buttons read the series at the pager's current index,
     * which is always a valid index because the page count equals the list size.
     */
    @OnClick({R.id.r7, R.id.ra, R.id.sz, R.id.u2, R.id.u3, R.id.vn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.r7: {
                final Bundle bundle = new Bundle();
                bundle.putString("data", seriesInfo.list.get(vp.getCurrentItem()).seriesId);
                bundle.putString("seek", seriesInfo.list.get(vp.getCurrentItem()).name);
                // The album screen gets the series id under "data" and the series name under
                // "seek".
                APPUtils.startActivity(this, CardAlbumActivity.class, bundle);
                break;
            }
            case R.id.ra:
                CollectCardTaskDialog.newInstance().showAllowingLoss(getSupportFragmentManager(), "");
                break;
            case R.id.sz: {
                CollectCardIdentifyDialog.newInstance(seriesInfo.list.get(vp.getCurrentItem()).seriesId, sumAmount).showAllowingLoss(getSupportFragmentManager(), "");
                break;
            }
            case R.id.u2:
                // ViewPager2 clamps the target to the page range, so stepping left from page 0
                // stays on page 0.
                vp.setCurrentItem(vp.getCurrentItem() - 1);
                break;
            case R.id.u3:
                vp.setCurrentItem(vp.getCurrentItem() + 1);
                break;
            case R.id.vn: {
                MessageDialog.newInstance().setLayoutRes(R.layout.e0)
                        .setTitle("叮叮卡集玩法说明")
                        .setMsg(seriesInfo.list.get(vp.getCurrentItem()).seriesDesc)
                        .setGravity(Gravity.LEFT)
                        .setCanScroll(true)
                        .showAllowingLoss(getSupportFragmentManager(),null);
                break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Undoes the translucent-navigation flag that onStart adds.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        super.onDestroy();
    }


    @Override
    public void onEventMainThread(MsgEvent msg) {
        switch (msg.what) {
            case 2041:
                String newAmount = (String) msg.obj;
                flushMyChipAmount(Long.parseLong(newAmount));
                break;
            case 2040: {
                initMediaPlayer();
                final Fragment fragment = getSupportFragmentManager().findFragmentByTag("card");
                if (fragment != null)
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                break;
            }
        }
    }


    @Override
    protected void onStart() {
        StatusBarUtil.setStatusBarTextColor(getWindow(), false);
        // This is added on every start and cleared only in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        super.onStart();
    }

    /**
     * With 3 pages, index 0 hides left and shows right, index 1 shows both, and index 2 shows left
     * and hides right.
     */
    public void showLeftOrRightArrow() {
        if (vp.getCurrentItem() == 0) {
            hideView(ivPageLeft);
            if (adapter.getItemCount() > 1) showView(ivPageRight);
        } else {
            showView(ivPageLeft);
            if (vp.getCurrentItem() == adapter.getItemCount() - 1) {
                hideView(ivPageRight);
            } else {
                showView(ivPageRight);
            }
        }
    }

    /**
     * The old player is destroyed before init, so repeated calls from initData and event 2040
     * leave one fresh player bound to this activity.
     */
    private void initMediaPlayer() {
        MediaPlayerManager.getInstance()
                .bindLifeCycle(this)
                .destroy()
                .init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ac;
    }


    /**
     * Uses the injected retrofit field, while the static start goes through App.mContext. Every
     * successful reply updates the receive icon; isSetCurrent controls only whether the ticker
     * changes too.
     */
    public void requestAmount(boolean isSetCurrent) {
        retrofit.create(DollService.class)
                .reqCardAmount(1)
                .enqueue(new Tcallback<BaseEntity<CardAmountInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<CardAmountInfo> result, int code) {

                        // code <= 0 is a failed request, so the views keep their current state.
                        if (code <= 0) return;
                        if (result.data.canReceive) showView(ivReceive);
                        else hideView(ivReceive);

                        // With isSetCurrent false, only the receive icon is refreshed.
                        if (!isSetCurrent) return;
                        flushMyChipAmount(result.data.chipAmount);
                    }
                });
    }

    /**
     * Creates one CollectCardFragment for each entry of seriesInfo.list, at the same index.
     */
    public class MyCardPageAdapter extends FragmentStateAdapter {

        /**
         * Maps each position to the fragment last created for it; a second createFragment for the
         * same position overwrites the entry.
         */
        private SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public MyCardPageAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = CollectCardFragment.newInstance(seriesInfo.list.get(position));
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Always at least 1 here, because initData returns before creating the adapter when
            // the list is empty.
            return seriesInfo.list.size();
        }
    }


}
