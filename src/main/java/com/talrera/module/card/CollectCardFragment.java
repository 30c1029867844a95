/*
 * Shows one card series as a background image over a list of cards, and keeps that list in step
 * with the server. newInstance sets seriesInfo directly on the instance. initData then reads it to
 * pick the background image, aspect ratio and list top margin, attaches the injected adapter and
 * loads the full list. From onCreate to onDestroy the fragment listens on the default EventBus. A
 * MsgEvent with what 2042 triggers another request, which is either a full reload or a single-item
 * refresh depending on event.arg.
 */
package com.talrera.module.card;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.talrera.bean.card.CardInfo;
import com.talrera.bean.card.CardSeriesInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.adapter.Gdm;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RecyclerViewForVP2;
import com.talrera.wawaji.R;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

@AndroidEntryPoint
public class CollectCardFragment extends Hilt_CollectCardFragment {

    @BindView(R.id.qt)
    ImageView ivBg;
    @BindView(R.id.a7w)
    RecyclerViewForVP2 rvList;

    /**
     * Set only by newInstance, not through the argument bundle. initData and requestCardList
     * dereference it, so it must be non-null before the view is built.
     */
    public CardSeriesInfo.CardSeriesItemInfo seriesInfo;

    @Inject
    CollectCardChildAdapter adapter;

    public static CollectCardFragment newInstance(CardSeriesInfo.CardSeriesItemInfo seriesInfo) {

        Bundle args = new Bundle();

        CollectCardFragment fragment = new CollectCardFragment();
        fragment.setArguments(args);
        fragment.seriesInfo = seriesInfo;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hd;
    }

    @Override
    protected void initData() {
        // The adapter is given this fragment before it is attached to the list.
        adapter.bindFragment(this);

        String imgUrl = seriesInfo.bgImg2;
        // This is the full-screen default of 13% of screen height. For example, a 2340 px screen
        // gives (int) 304.2 = 304 px. The else branch replaces it with 8%.
        int marginTop = (int) (App.screen_height * 0.13f);
        ConstraintLayout.LayoutParams ivBgLp = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
        ConstraintLayout.LayoutParams rvLP = (ConstraintLayout.LayoutParams) rvList.getLayoutParams();
        // Full-screen phones use bgImg2 at 750:1624. Other phones use bgImg1 at 750:1334 with the
        // smaller margin.
        if (App.isFullScreenPhone) {
            ivBgLp.dimensionRatio = "750:1624";
        } else {
            imgUrl = seriesInfo.bgImg1;
            ivBgLp.dimensionRatio = "750:1334";
            marginTop = (int) (App.screen_height * 0.08f);
        }
        ImageUtil.loadInto(this, imgUrl, ivBg);
        rvLP.topMargin = marginTop;

        // Spacing for the Gdm decoration comes from APPUtils.getWidth with these fixed factors;
        // space5 fills both of the last two parameters.
        int space2 = APPUtils.getWidth(App.mContext, 1.3333334f);
        int space3 = APPUtils.getWidth(App.mContext, 12f);
        int space4 = APPUtils.getWidth(App.mContext, 6.9f);
        int space5 = APPUtils.getWidth(App.mContext, 1.7333333f);
        rvList.addItemDecoration(new Gdm(space3, space2, space4, space5, space5));
        rvList.setAdapter(adapter);
        // With no item animator, notifyItemChanged in a single-item refresh redraws the row
        // without the default change animation.
        rvList.setItemAnimator(null);
        // Passing -1 replaces the whole list.
        requestCardList(-1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it, onEventMainThread would never
        // receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread. Only what == 2042 is handled and any other code is
     * ignored. CollectCardIdentifyDialog posts 2042 with arg -1 after a successful identify, which
     * reloads the full list.
     */
    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            case 2042:

                requestCardList(event.arg);

                break;

        }
    }

    // posi == -1 reloads the whole list, otherwise only that item is refreshed
    private void requestCardList(int posi) {

        // The whole series list is fetched even for a single-item refresh; in that case only the
        // entry at posi is copied into the adapter.
        retrofit.create(DollService.class).
                reqCardList(seriesInfo.seriesId)
                .enqueue(new Tcallback<BaseEntity<CardInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<CardInfo> baseEntity, int code) {
                        // Only code > 0 is treated as success. Any other code leaves the current list
                        // untouched.
                        if (code > 0) {
                            if (posi == -1) {
                                adapter.setNewData(baseEntity.data.list);
                            } else {
                                // Both the fresh list and the current adapter data must be longer
                                // than posi. For example, posi 5 with 4 current items changes
                                // nothing.
                                if (baseEntity.data.list.size() > posi
                                        && adapter.getData().size() > posi) {
                                    adapter.getData().set(posi, baseEntity.data.list.get(posi));
                                    adapter.notifyItemChanged(posi);
                                }
                            }
                        }
                    }
                });

    }

}
