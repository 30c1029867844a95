/*
 * Lists one kind of coin bill history page by page, with pull-to-refresh and load-more. The type
 * field decides which first argument requestData sends. onRefresh and onLoadMoreRequested both set
 * the adapter's refresh flag and then call requestData, whose callback passes the page to the
 * adapter or reports an error, and then stops the spinner. The adapter is built in onCreate and
 * groups rows by formatted date, showing a date header only on the first row of each group.
 * onViewCreated wires up the list, footer and refresh listener and then starts the first refresh,
 * so the adapter must already exist by then.
 */
package com.talrera.module.coin.buycoin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.talrera.bean.coin.BillsBean;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.base.CompatFragment2;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.DateUtils;
import com.talrera.wawaji.R;

public class BillsFragment extends CompatFragment2 implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.a4o)
    RecyclerView recyclerView;
    @BindView(R.id.abh)
    SwipeRefreshLayout swipe;

    private int type;//0 乐币   1 银币
    private RecyclerAdapter<BillsBean.History> adapter;

    public static BillsFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        BillsFragment fragment = new BillsFragment();
        fragment.setArguments(bundle);
        // The bundle stays empty; type is kept only in this field, where requestData and convert
        // read it.
        fragment.type = type;
        return fragment;
    }

    private void requestData() {
        if (type == 0) {
            // Page number and page size come from the adapter, so each request continues from the
            // paging state the adapter holds.
            getApi().reqLebiBills(1, adapter.getNextPage(), adapter.getPageSize()).enqueue(new Tcallback<BaseEntity<BillsBean>>() {
                @Override
                public void onCallback(BaseEntity<BillsBean> entity, int code) {
                    // A positive code counts as success; any other code puts the adapter into its
                    // error state.
                    if (code > 0) {
                        adapter.onLoadSuccess(entity.data.list);
                    } else {
                        adapter.onLoadError();
                    }

                    // Both outcomes clear the refresh flag and stop the swipe spinner, so a failed
                    // request does not leave the spinner running.
                    adapter.setRefresh(false);
                    swipe.setRefreshing(false);
                }
            });
        } else {
            // Same flow as the branch above; only the first request argument differs.
            getApi().reqLebiBills(3, adapter.getNextPage(), adapter.getPageSize()).enqueue(new Tcallback<BaseEntity<BillsBean>>() {
                @Override
                public void onCallback(BaseEntity<BillsBean> entity, int code) {
                    if (code > 0) {
                        adapter.onLoadSuccess(entity.data.list);
                    } else {
                        adapter.onLoadError();
                    }

                    adapter.setRefresh(false);
                    swipe.setRefreshing(false);
                }
            });
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        (adapter = new RecyclerAdapter<BillsBean.History>(getContext(), R.layout.j_) {
            @Override
            protected void convert(BaseViewHolder viewHolder, BillsBean.History itemData) {
                // A null row binds nothing.
                if (itemData == null) return;
                viewHolder.setText(R.id.ah2, itemData.title);
                viewHolder.setText(R.id.af2, itemData.number + (type == 0 ? "乐币" : "银币"));

                // A row shows its date header only when it is the first row whose formatted time
                // equals its own. Example: three rows whose times format to A, A, B get headers on
                // rows 0 and 2 only.
                String label = getSectionForPosition(viewHolder.getAdapterPosition());
                if (viewHolder.getAdapterPosition() == getPositionForSection(label)) {
                    // time holds seconds, so it is multiplied by 1000 to get milliseconds; a
                    // non-numeric time makes parseLong throw.
                    viewHolder.setText(R.id.aob, DateUtils.getFormatTime(Long.parseLong(itemData.time) * 1000));
                    viewHolder.setVisible(R.id.aob, true);
                } else {
                    viewHolder.setVisible(R.id.aob, false);
                }
            }

            @Override
            protected void onBindLoadingHolder(BaseViewHolder holder) {
                holder.setImageResource(R.id.m8, R.drawable.zw);
                holder.setVisible(R.id.m9, true);
                holder.setText(R.id.m9, "暂无账单记录");
            }

            public int getPositionForSection(String section) {
                // Scans from the top, so it returns the first position in the section, or -1 if no
                // row matches.
                for (int i = 0; i < getItemCount(); i++) {
                    String firstName = getSectionForPosition(i);
                    if (firstName.equals(section)) {
                        return i;
                    }
                }
                return -1;
            }

            public String getSectionForPosition(int position) {
                // Reads the adapter's data list directly, so position must be a valid index into
                // it.
                return DateUtils.getFormatTime(Long.parseLong(data.get(position).time) * 1000);
            }
        }).setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.oy;
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more clears the refresh flag before requesting the next page, where onRefresh sets
        // it.
        adapter.setRefresh(false);
        requestData();
    }

    @Override
    public void onRefresh() {
        // Marks the coming result as a refresh before the request is sent.
        adapter.setRefresh(true);
        requestData();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated with the RecyclerView as parent to get layout params, but not attached here; it
        // is handed to the adapter as its footer.
        View foot = getLayoutInflater().inflate(R.layout.ps, recyclerView, false);
        TextView tvFoot = foot.findViewById(R.id.ag8);
        tvFoot.setText("仅展示最近半年的账单记录");
        adapter.setFootView(foot);
        recyclerView.setAdapter(adapter);
        swipe.setOnRefreshListener(this);
        // Starts the first load as soon as the list, footer and listener are in place.
        onRefresh();
    }
}
