package com.talrera.module.dolls.dollsappeal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.dolls.DollsAppealDetailEntity;
import com.talrera.bean.dolls.DollsAppealRecordIEntity;
import com.talrera.bean.dolls.DollsAppealRecordInfo;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.AutoToolbar;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's appeal records, one row per merged appeal (laid out like the detail page's header);
 * a row opens DollsAppealDetailActivity.
 */
public class DollsAppealRecordActivity
        extends BaseActivity<IDollsAppealRecordMVP.Model, DollsAppealRecordPresenter>
        implements IDollsAppealRecordMVP.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final int PAGE_SIZE = 20;

    @BindView(R.id.adc)
    AutoToolbar toolbar;
    @BindView(R.id.a7a)
    RecyclerView rv;
    @BindView(R.id.abi)
    SwipeRefreshLayout swipeLayout;

    private BaseQuickAdapter<DollsAppealRecordIEntity, BaseViewHolder> adapter;
    private int pageNo = 1;
    private int requestedPage = 1;

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, DollsAppealRecordActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ad;
    }

    @Override
    protected void initData() {
        setTitle(getIntent().getStringExtra("title"));
        adapter = new BaseQuickAdapter<DollsAppealRecordIEntity, BaseViewHolder>(R.layout.ae) {
            @Override
            protected void convert(BaseViewHolder helper, DollsAppealRecordIEntity item) {
                // Status as on the detail page: 2-4 handled, 5 and above in progress, else appealed.
                String statusText = "已申诉";
                if (item.getStatus() >= 5) {
                    statusText = "处理中";
                }
                if (item.getStatus() >= 2 && item.getStatus() <= 4) {
                    statusText = "已处理";
                }
                ImageUtil.loadImg((ImageView) helper.getView(R.id.rw), item.getIcon());
                helper.setText(R.id.ako, item.getDollName());
                helper.setText(R.id.amt, getString(R.string.bc, item.getRoomId()));
                helper.setText(R.id.aet, getString(R.string.bi, item.getAppealReason()));
                helper.setText(R.id.aes, getString(R.string.bj, item.getMergeCount() + "局"));
                helper.setText(R.id.aew, getString(R.string.bk, statusText));
                helper.setVisible(R.id.aex, false);
                helper.setVisible(R.id.aev, false);
                helper.setVisible(R.id.amm, false);
                helper.itemView.setOnClickListener(v -> DollsAppealDetailActivity.start(DollsAppealRecordActivity.this, item));
            }
        };
        adapter.setOnLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        requestedPage = 1;
        presenter.getDollsAppealRecord(requestedPage, PAGE_SIZE);
    }

    @Override
    public void onLoadMoreRequested() {
        requestedPage = pageNo + 1;
        presenter.getDollsAppealRecord(requestedPage, PAGE_SIZE);
    }

    @Override
    public void showDollsAppealRecord(DollsAppealRecordInfo recordInfo) {
        swipeLayout.setRefreshing(false);
        List<DollsAppealRecordIEntity> list = recordInfo.list == null ? new ArrayList<>() : recordInfo.list;
        if (requestedPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        pageNo = requestedPage;
        if (list.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showDollsAppealDetail(List<DollsAppealDetailEntity> list) {
    }

    @Override
    public void showLoadFail() {
        swipeLayout.setRefreshing(false);
        adapter.loadMoreFail();
    }
}
