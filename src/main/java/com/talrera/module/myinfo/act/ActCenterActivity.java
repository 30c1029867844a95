/*
 * Lists activities page by page, with pull-to-refresh and load-more. Refresh resets the page to 1
 * and sets mIsRefreshing, while load-more increments the page. Both go through requestData, whose
 * callback replaces the list, appends to it or installs the empty view. It then tells the adapter
 * whether more pages may follow. mIsRefreshing is shared between the request and its callback, and
 * it also makes refresh ignore calls while one is in flight. Tapping a row opens its url when one
 * is set.
 */
package com.talrera.module.myinfo.act;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.main.ActCenterEntity;
import com.talrera.bean.other.ActInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.List;

public class ActCenterActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.a7c)
    RecyclerView mRecyclerView;
    @BindView(R.id.abj)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ActAdapter mAdapter;

    private List<ActInfo> mData = new ArrayList<>();

    /**
     * Page numbers start at 1, and the callback treats page 1 with no items as the empty case.
     */
    private int mPageNo = 1;
    /**
     * A page shorter than this is taken as the last page and ends load-more.
     */
    private int mPageSize = 10;

    private View mEmptyView;
    /**
     * True from refresh until its response arrives. It tells the callback to replace the list
     * rather than append, and it makes refresh ignore further calls meanwhile.
     */
    private boolean mIsRefreshing;

    private void loadNextPage() {
        // Incremented before the request. The callback decrements it again when the body reports a
        // non-200 code, so the next load-more retries the same page.
        mPageNo++;
        requestData();
    }


    @Override
    protected void initData() {
        setTitle("活动列表");
        mAdapter = new ActAdapter(R.layout.a3, mData);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setRefreshing(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setPreLoadNumber(10);

        // Inflated against the RecyclerView's parent only for layout params and not attached. The
        // callback installs it when page 1 comes back empty.
        mEmptyView = getLayoutInflater().inflate(R.layout.gy, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView imageView = mEmptyView.findViewById(R.id.m8);
        imageView.setImageResource(R.drawable.zy);
        TextView textView = mEmptyView.findViewById(R.id.m9);
        textView.setText("一大波活动即将来袭~");
        refresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        ActInfo item = (ActInfo) adapter.getItem(position);
        if (item != null) {
            String url = item.getUrl();
            if (!TextUtils.isEmpty(url)) {
                APPUtils.jumpUrl(this, url);
            }
        }
    }

    public void refresh() {
        // Load-more is switched off so the adapter does not ask for another page while page 1
        // loads. The callback turns it back on.
        mAdapter.setEnableLoadMore(false);
        if (!mIsRefreshing) {
            mIsRefreshing = true;
            mPageNo = 1;
            requestData();
        }
    }

    private void requestData() {
        IActCenterModel iModel = retrofit.create(IActCenterModel.class);
        iModel.getActData(mPageNo, mPageSize).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<ActCenterEntity>>() {

            @Override
            public void onResult(BaseEntity<ActCenterEntity> entity, int code) {
                //停止头部刷新
                mSwipeRefreshLayout.setRefreshing(false);
                if (mIsRefreshing) {
                    mAdapter.setEnableLoadMore(true);
                }
                if (code == 200) {
                    if (entity != null) {
                        if (entity.code == 200) {

                            List<ActInfo> list = entity.data.getList();

                            int len = list == null ? 0 : list.size();

                            // Example: a refresh returning zero items shows the empty view. A
                            // later page with zero items reaches the append branch and adds
                            // nothing.
                            if (mPageNo == 1 && len == 0) {

                                mAdapter.setEmptyView(mEmptyView);
                            } else if (mIsRefreshing) {

                                mAdapter.setNewData(list);
                            } else {
                                if (len > 0) {
                                    mAdapter.addData(list);
                                }
                            }

                            // With pageSize 10, a response of 7 items ends load-more. Passing
                            // mIsRefreshing as the flag hides the end-of-list footer when the
                            // short page came from a refresh.
                            if (len < mPageSize) {
                                mAdapter.loadMoreEnd(mIsRefreshing);
                            } else {

                                mAdapter.loadMoreComplete();
                            }
                        } else {
                            // Only a load-more rolls back its page number; a refresh stays at page
                            // 1.
                            if (!mIsRefreshing) {
                                mPageNo--;
                            }
                            mAdapter.loadMoreFail();
                        }
                    }
                } else {

                    // A non-200 HTTP code ends load-more with the footer hidden and clears the
                    // refresh flag before returning.
                    mAdapter.loadMoreEnd(true);
                    mIsRefreshing = false;
                    return;
                }
                // Cleared once a response arrives, so the next page is appended rather
                // than replacing the list.
                mIsRefreshing = false;
            }
        }));
    }


    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.a4;
    }
}
