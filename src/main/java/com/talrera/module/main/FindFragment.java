/*
 * Shows a pull-to-refresh list of discover sections. initData wires the refresh layout and
 * RecyclerView to a FindAdapter, hands the adapter this fragment through bindFragment, and makes
 * the first request. Each pull repeats the same request, and only a positive result code replaces
 * the adapter's rows. getFindTheData then pulls one section's content out of whatever the adapter
 * holds at that moment.
 */
package com.talrera.module.main;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.main.FinaBaseInfo;
import com.talrera.bean.main.FindInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.net.DollService;
import com.talrera.view.CusRefreshLayout;
import com.talrera.wawaji.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class FindFragment extends Hilt_FindFragment implements OnRefreshListener {

    @BindView(R.id.a7w)
    public RecyclerView rvList;

    /**
     * Created in initData, so getFindTheData must not be called before initData has run.
     */
    public FindAdapter adapter;

    @BindView(R.id.kc)
    CusRefreshLayout cusRefresh;

    /**
     * Returns the content of the first section whose discoverType equals type. It returns null
     * when the adapter holds no sections, and an empty list when sections exist but none matches.
     * For example, sections of types 1, 2 and 2 with type 2 give only the first type-2 section's
     * content, because the break ignores later matches.
     */
    public List<FindInfo.FindContentInfo> getFindTheData(int type) {
        List<FindInfo.FindContentInfo> data = null;
        final List<FindInfo> fis = adapter.getData();
        if (fis == null || fis.isEmpty()) return null;
        data = new ArrayList<>();
        for (FindInfo fi : fis) {
            if (fi.discoverType == type) {
                data.addAll(fi.content);
                break;
            }
        }
        return data;
    }

    @Override
    protected void initData() {
        adapter = new FindAdapter(getActivity());
        cusRefresh.setEnableOverScrollBounce(true);
        cusRefresh.setEnableOverScrollDrag(true);
        cusRefresh.setOnRefreshListener(this);
        adapter.bindFragment(this);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        // The divider thickness and its start inset come from dimension resources, converted to
        // whole pixels.
        int dividerHeight = App.mContext.getResources().getDimensionPixelSize(R.dimen.r6);
        int startPadding = App.mContext.getResources().getDimensionPixelSize(R.dimen.xa);
        rvList.addItemDecoration(new LinearDivider(dividerHeight, startPadding));
        // Starts the first request at once, without waiting for a pull.
        loadFindData();
    }

    private void loadFindData() {
        retrofit.create(DollService.class).reqFindData()
                .enqueue(new Tcallback<BaseEntity<FinaBaseInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<FinaBaseInfo> entity, int code) {
                        // Stops the refresh indicator for every code, so a pull never leaves it
                        // spinning. For codes of zero or below the previous rows stay in place.
                        cusRefresh.finishRefresh();
                        if (code > 0) {
                            adapter.setNewData(entity.data.list);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hp;
    }

    /**
     * A tap on R.id.r8 opens BuyCoinNewActivity from this fragment's context.
     */
    @OnClick(R.id.r8)
    public void onClick() {
        BuyCoinNewActivity.start(getContext());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull reissues the same request. loadFindData's callback then ends the refresh.
        loadFindData();
    }
}
