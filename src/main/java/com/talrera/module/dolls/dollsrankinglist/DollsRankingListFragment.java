/*
 * Shows a paged ranking list. initData builds the adapter over the rankings list and asks the
 * presenter for page 1. The presenter calls back showRankingList, which appends rows and sets the
 * adapter's load-more state. When the adapter requests more, onLoadMoreRequested advances page and
 * requests again. Tapping a row opens UserDollsActivity for that ranked user.
 */
package com.talrera.module.dolls.dollsrankinglist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.dolls.DollsRankingListEntity;
import com.talrera.bean.other.UserInfo;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.myinfo.userdolls.UserDollsActivity;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.List;

public class DollsRankingListFragment extends BaseFragment<IDollsRankingListMVP.Model, DollsRankingListPresenter> implements IDollsRankingListMVP.View,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.a82)
    RecyclerView rvRankingList;

    private DollsRankingListAdapter adapter;
    private List<DollsRankingListEntity.Ranking> rankings;
    private LinearLayoutManager layoutManager;
    /**
     * One-based page counter; it is incremented before each load-more request and never reset.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used as the threshold for deciding that the last page has
     * been reached.
     */
    private int pageSize = 20;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.iy;
    }

    @Override
    protected void initData() {
        rankings = new ArrayList<>();
        // The RecyclerView's parent is passed only for layout parameters (attach is false); this
        // view appears only when the first page is empty.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.b6, (ViewGroup) rvRankingList.getParent(), false);
        TextView tvEmpty = emptyView.findViewById(R.id.ag8);
        tvEmpty.setText(getString(R.string.of));

        layoutManager = new LinearLayoutManager(getActivity());
        rvRankingList.setLayoutManager(layoutManager);
        rvRankingList.setHasFixedSize(true);
        // The adapter wraps the rankings list, so addData appends to that same list.
        adapter = new DollsRankingListAdapter(R.layout.kc, rankings);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this);
        rvRankingList.setAdapter(adapter);
        presenter.requestDollsRankingList(page, pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Maps the tapped entry to a UserInfo; the entry's username becomes the user id.
        DollsRankingListEntity.Ranking r = (DollsRankingListEntity.Ranking) adapter.getData().get(position);
        UserInfo userInfo = new UserInfo();
        userInfo.setNickName(r.nick);
        userInfo.setUserId(r.username);
        userInfo.setAvatar(r.avatar);
        UserDollsActivity.start(activity, userInfo);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.requestDollsRankingList(page, pageSize);
    }

    @Override
    public void showRankingList(DollsRankingListEntity entity) {
        if (entity.list != null && entity.list.size() > 0) {
            int addCount = entity.list.size();
            if (page == 1 && addCount == 0) {
                adapter.setEmptyView(emptyView);
            } else {
                if (entity.list != null && entity.list.size() > 0) {
                    adapter.addData(entity.list);
                    adapter.loadMoreComplete();
                }
            }
            // A page shorter than pageSize is treated as the last one. With 20 rows,
            // loadMoreComplete lets another request happen; with 13 rows, loadMoreEnd(false) stops
            // further load-more calls.
            if (addCount < pageSize) {
                adapter.loadMoreEnd(false);
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // an empty first page shows the empty view
            if (page == 1) {
                adapter.setEmptyView(emptyView);
            }
            // A null or empty list ends load-more on any page, not only the first.
            adapter.loadMoreEnd(false);
        }
    }

}
