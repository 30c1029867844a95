/*
 * Lists the capture records of one room in a RecyclerView. A factory stores the room id, and
 * optionally a layout flag, directly on the new instance. initData builds the empty view and the
 * adapter, then requests the first page straight from the Retrofit service on App. The response
 * callback either shows the empty view or replaces the adapter's data. It then tells the adapter
 * whether more pages may exist by comparing the count it received with pageSize.
 */
package com.talrera.module.dolls.dollscatchrecord;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.dolls.DollsCatchRecordEntity;
import com.talrera.bean.dolls.DollsCatchRecordEntityNew;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.List;

public class DollsCatchRecordFragment extends BaseFragment<IDollsCatchRecordMVP.Model, DollsCatchRecordPresenter> implements BaseQuickAdapter.OnItemClickListener {

    public static final String ROOM_ID = "roomId";

    @BindView(R.id.a7o)
    RecyclerView rvCatchRecord;

    /**
     * Passed to the adapter as its initial data; later results reach the adapter through
     * setNewData instead.
     */
    private List<DollsCatchRecordEntity.CatchRecords> records;
    private LinearLayoutManager layoutManager;
    private View emptyView;
    /**
     * Sent to the server as strings; pageSize also serves as the threshold that decides whether
     * the list has ended.
     */
    private int page = 1;
    private int pageSize = 20;
    private String roomId;
    private DollsCatchRecordAdpater recordAdapter;
    /**
     * Read by getLayoutId; only the two-argument factory sets it, so it is false otherwise.
     */
    private boolean useAltLayout;

    /**
     * Leaves useAltLayout false, so the fragment inflates R.layout.ix.
     */
    public static DollsCatchRecordFragment newInstance(String roomId) {
        Bundle args = new Bundle();
        DollsCatchRecordFragment fragment = new DollsCatchRecordFragment();
        fragment.setArguments(args);
        fragment.roomId = roomId;
        return fragment;
    }

    @Override
    protected void initData() {
        records = new ArrayList<>();
        // Inflated against the RecyclerView's parent without attaching, so it gets that parent's
        // layout params; rvCatchRecord must already be bound here.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.b6, (ViewGroup) rvCatchRecord.getParent(), false);
        TextView tv = emptyView.findViewById(R.id.ag8);
        tv.setText(getString(R.string.oe));
        layoutManager = new LinearLayoutManager(getContext());
        rvCatchRecord.setLayoutManager(layoutManager);
        rvCatchRecord.setHasFixedSize(true);
        // The adapter is built on the records list and then attached, so rows use R.layout.jo.
        recordAdapter = new DollsCatchRecordAdpater(R.layout.jo, records);
        recordAdapter.setOnItemClickListener(this);
        rvCatchRecord.setAdapter(recordAdapter);
        // Loads the room's first page once, when the view is set up.
        requestData();


    }

    /**
     * The same as the one-argument factory, but it also chooses between R.layout.hi (true) and
     * R.layout.ix (false).
     */
    public static DollsCatchRecordFragment newInstance(String roomId, boolean useAltLayout) {
        Bundle args = new Bundle();
        DollsCatchRecordFragment fragment = new DollsCatchRecordFragment();
        fragment.setArguments(args);
        fragment.roomId = roomId;
        fragment.useAltLayout = useAltLayout;
        return fragment;
    }

    /**
     * Always requests the current page value; nothing shown here changes it from 1.
     */
    private void requestData() {
        IDollsCatchRecordMVP.Model api = App.mContext.retrofit.create(IDollsCatchRecordMVP.Model.class);
        api.requestCatchRecords(roomId, String.valueOf(page), String.valueOf(pageSize)).enqueue(new Tcallback<BaseEntity<DollsCatchRecordEntityNew>>() {
            @Override
            public void onCallback(BaseEntity<DollsCatchRecordEntityNew> member, int position) {
                // A positive code is treated as a usable response; a zero or negative code shows
                // the empty view.
                if (position > 0) {
                    // A null list counts as zero records, so it shows the empty view instead of
                    // throwing.
                    int size = member.data.getList() == null ? 0 : member.data.getList().size();
                    if (size == 0) {
                        recordAdapter.setEmptyView(emptyView);
                    } else if (size > 0) {
                        // Converts the new response format into DollsCatchRecordEntity to get the
                        // CatchRecords list the adapter expects.
                        DollsCatchRecordEntity dce = new DollsCatchRecordEntity(member.data);
                        recordAdapter.setNewData(dce.list);
                    }
                    // With pageSize 20, a reply of 13 records ends loading (loadMoreEnd), while a
                    // reply of exactly 20 marks this load complete and leaves more loading
                    // possible.
                    if (size < pageSize) {
                        recordAdapter.loadMoreEnd(false);
                    } else {
                        recordAdapter.loadMoreComplete();
                    }
                } else {
                    recordAdapter.setEmptyView(emptyView);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // Chooses the fragment's root layout from the flag the factory set.
        return useAltLayout ? R.layout.hi : R.layout.ix;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
