/*
 * Shows one doll category in a two-column staggered grid. MainAdapter holds the pages, which are
 * loaded from the machine-list API. The category comes from the "info" argument that newInstance
 * sets. onCreate builds the adapter, onActivityCreated starts the first refresh, and the adapter
 * calls onLoadMoreRequested to get later pages. While scrolling, the fragment queues one view
 * event for each position newly seen first in its column; when scrolling stops, a main-thread
 * message sends the queue. For dollType "-1", each successful load is cached in MMKV under
 * "main_wwj", and that cache is shown when there is no network and nothing has loaded yet.
 */
package com.talrera.module.main;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.talrera.bean.PitViewPointEntity;
import com.talrera.bean.main.DollTypeItemInfo;
import com.talrera.bean.main.MainBaseDolls;
import com.talrera.bean.main.MainDolls;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatFragment2;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.StagDivider;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MachineListFragment extends CompatFragment2 implements OnLoadMoreListener {

    @BindView(R.id.a7w)
    RecyclerView mRecyclerView;
    private MainAdapter adapter;
    private boolean dataLoaded;
    private DollTypeItemInfo dollTypeInfo;
    /**
     * Positions already queued for a view event. refresh clears it so a reloaded list reports
     * again.
     */
    private List<Integer> reportedPositions = new ArrayList<>();
    public static final int POINTCODE = 123;
    /**
     * Filled by onScrolled and drained by flushPendingEvents. Both run on the main thread, so no
     * locking is needed.
     */
    private LinkedList<PitViewPointEntity> pendingEvents = new LinkedList<>();
    /**
     * Bound to the main looper, so the flush runs on the same thread that fills pendingEvents.
     */
    private Handler eventHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == POINTCODE) {
                if (!pendingEvents.isEmpty()) {
                    flushPendingEvents();
                }
            }
        }
    };

    /**
     * pop takes from the head, so events go to APPUtils.eventPoint in the order they were queued.
     */
    private void flushPendingEvents() {
        while (!pendingEvents.isEmpty()) {
            APPUtils.eventPoint("PitView", pendingEvents.pop().toMap());
        }
    }

    /**
     * dataLoaded turns true only after a successful response. A failed first load is therefore
     * tried again the next time onActivityCreated runs.
     */
    private void refreshIfNotLoaded() {
        if (!dataLoaded) {
            refresh();
        }
    }


    @Override
    protected int getLayoutId() {
        // The layout is inflated directly in onCreateView, which this class overrides.
        return 0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshIfNotLoaded();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be built through newInstance. If the "info" argument is missing,
        // getTypeName below throws a NullPointerException.
        dollTypeInfo = (DollTypeItemInfo) getArguments().getSerializable("info");
        adapter = new MainAdapter(getContext());
        adapter.setEnablePreLoadMore(true);
        adapter.setOnLoadMoreListener(this);
        adapter.setShowEndHint(true);
        // The adapter sends this title as event_title in its click events.
        adapter.setTitle(dollTypeInfo.getTypeName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ht, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the load as an append. loadMachines(false) sets the same flag again and also drops
        // items that repeat recent ones.
        adapter.setRefresh(false);
        loadMachines(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Any exception thrown by a layout pass is printed and swallowed, so that pass is skipped
        // instead of crashing the app.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // With gap handling off, items are never moved between columns. The idle-scroll handler
        // invalidates the decorations so the dividers are drawn again.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        int px13 = APPUtils.getWidth(App.mContext, 2.2f);
        int px5 = APPUtils.getWidth(App.mContext, 2.4f);
        mRecyclerView.addItemDecoration(new StagDivider(px13, px13, 0, px5));
        mRecyclerView.setAdapter(adapter);


        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // A child with no id (View.NO_ID) that shows R.id.mf gets the hint text and slides
                // in from the right. Its X runs from its own width down to 0 over 600 ms and slows
                // toward the end.
                if (view.getId() == -1) {
                    View tvInfo = view.findViewById(R.id.mf);

                    if (tvInfo != null && tvInfo.getVisibility() == View.VISIBLE) {
                        TextView tvHint = view.findViewById(R.id.akf);
                        tvHint.setText("超多娃娃正在运输中,敬请期待~");

                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.X, view.getWidth(), 0);
                        objectAnimator.setInterpolator(new DecelerateInterpolator());
                        objectAnimator.setDuration(600);
                        objectAnimator.start();
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops, the dividers are redrawn, the reported positions are
                // logged, and POINTCODE is posted so the handler sends the queued events.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mRecyclerView.invalidateItemDecorations();
                    LogUtil.dx("MyHttpRequest 包含：" + reportedPositions.toString());
                    eventHandler.sendEmptyMessage(POINTCODE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on setupRecyclerView having installed the staggered manager.
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    try {
                        // This returns one position per column, so at most two here. A column with
                        // nothing visible gives -1; get(-1) then throws, and the catch below skips
                        // the rest of that scroll step.
                        int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
                        for (int position : firstVisibleItemPositions) {
                            MainDolls dolls = adapter.getData().get(position);
                            // Only positions that are first in their column at some scroll step
                            // get reported. The event id is 1-based: position 0 is sent as event
                            // id 1.
                            if (!reportedPositions.contains(position)) {
                                PitViewPointEntity pitViewPointEntity = PitViewPointEntity.createItem()
                                        .setEventTitle(dollTypeInfo.getTypeName())
                                        .setEventId(position + 1)
                                        .setEventContent(dolls.getDollId());
                                pendingEvents.add(pitViewPointEntity);
                                reportedPositions.add(position);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * This is the only place that sets the "info" argument onCreate needs.
     */
    public static MachineListFragment newInstance(DollTypeItemInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        MachineListFragment fragment = new MachineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadMachines(boolean refresh) {
        if (dollTypeInfo == null) {
            return;
        }
        // Offline path: category "-1", no network and no successful load yet. The adapter is
        // filled from the cached JSON and no request is made. If the cache is missing or empty,
        // the list is left as it was.
        if (TextUtils.equals(dollTypeInfo.getDollType(), "-1") && !APPUtils.isNetworkAvailable(getContext()) && !dataLoaded) {
            // if not load data,get local data
            List<MainDolls> localData = JSON.parseArray(MMKV.defaultMMKV().decodeString("main_wwj"), MainDolls.class);
            if (localData != null && !localData.isEmpty()) {
                adapter.getData().clear();
                adapter.addData(localData);
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // The page number and page size come from the adapter, so paging state lives in
        // MainAdapter.
        adapter.setRefresh(refresh);
        getApi().reqMachineList(adapter.getNextPage(), adapter.getPageSize(), dollTypeInfo.getDollType()).enqueue(new Tcallback<BaseEntity<MainBaseDolls>>(this) {
            @Override
            public void onCallback(BaseEntity<MainBaseDolls> data, int rspCode) {
                // Only a positive rspCode counts as success. Any other code changes nothing and
                // leaves dataLoaded as it was.
                if (rspCode > 0) {
                    dataLoaded = true;
                    MainBaseDolls mainBaseDolls = data.data;
                    // On the first page, a model id other than 0 together with a non-empty model
                    // type is passed to APPUtils.handleRecommendMap.
                    if (adapter.getNextPage() == 1) {
                        int modelId = mainBaseDolls.getModelId();
                        String modelType = mainBaseDolls.getModelType();
                        if (modelId != 0 && !TextUtils.isEmpty(modelType)) {
                            Map<String, Object> param = new HashMap<>();
                            param.put("model_id", modelId);
                            param.put("model_type", modelType);
                            APPUtils.handleRecommendMap(param);
                        }
                    }
                    List<MainDolls> mainDolls = mainBaseDolls.getDolls();
                    // For appends, up to the first 10 new items are checked against up to the last
                    // 10 shown items by dollId. For example, with 25 items shown, new[0..9] are
                    // checked against shown[24] down to shown[15]. A match is collected and then
                    // removed from the new page.
                    if (!refresh) {
                        //将与以前数据重复的id去除
                        List<MainDolls> temp = new ArrayList<>();
                        List<MainDolls> shownDolls = adapter.getData();
                        for (int i = 0; i < Math.min(10, mainDolls.size()); i++) {
                            MainDolls mainDoll = mainDolls.get(i);
                            for (int k = shownDolls.size() - 1; k >= Math.max(0, shownDolls.size() - 10); k--) {
                                if (shownDolls.get(k).getDollId().equals(mainDoll.getDollId())) {
                                    temp.add(mainDoll);
                                    break;
                                }
                            }
                        }
                        mainDolls.removeAll(temp);
                    }

                    // The adapter gets the filtered page and the server's "more" flag, which
                    // controls whether more pages are requested.
                    adapter.onLoadSuccessEasy(mainDolls, data.data.more);

                    // The adapter's whole list, all pages so far, is written as JSON. The offline
                    // path above reads it back.
                    if (TextUtils.equals(dollTypeInfo.getDollType(), "-1")) {
                        MMKV.defaultMMKV().encode("main_wwj", JSON.toJSONString(adapter.getData()));

                    }
                }
            }
        });
    }


    /**
     * The category changes when the type name differs, and the list reloads only if the fragment
     * is attached. itemInfo is stored in every case, so an item with the same name still replaces
     * the old object without a reload.
     */
    public void changeTypeAndRefresh(DollTypeItemInfo itemInfo) {
        if (!equalType(itemInfo)) {
            dollTypeInfo = itemInfo;
            if (isAdded()) {
                refresh();
            }
        }
        dollTypeInfo = itemInfo;
    }

    /**
     * Compares type names only. When no category is stored yet, the result is true, so
     * changeTypeAndRefresh then stores the new one without loading. A null itemInfo throws.
     */
    public boolean equalType(DollTypeItemInfo itemInfo) {
        if (dollTypeInfo == null) {
            return true;
        }
        return dollTypeInfo.getTypeName().equals(itemInfo.getTypeName());
    }

    /**
     * Clears the reported positions so events fire again for the new data, then loads with
     * refresh=true. pendingEvents is left as it is.
     */
    public void refresh() {
        reportedPositions.clear();
        loadMachines(true);
    }
}
