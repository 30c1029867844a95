/*
 * Lists the friends the user has invited, each row showing avatar, nickname and invite time, in a
 * pull-to-refresh list. Pull-to-refresh and load-more both send the same model request and share
 * one callback. They differ only in the flag passed to adapter.setRefresh before the request. The
 * callback uses adapter and swipeLayout, so initData must have run before any request completes.
 * initData also starts the first load itself.
 */
package com.talrera.module.inviteqrcode;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.talrera.bean.other.InviteBean;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.ExpressView;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.NetCallback;
import com.talrera.view.TitleBar;
import com.talrera.wawaji.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class InvitedGuysActivity extends BaseActivity<IInviteQRCodeMVP.Model, InviteQRCodePresenter> implements ExpressView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ad2)
    TitleBar titleBar;

    @BindView(R.id.a7a)
    RecyclerView rvInvited;

    @BindView(R.id.abi)
    SwipeRefreshLayout swipeLayout;

    private RecyclerAdapter<InviteBean.InviteList> adapter;

    /**
     * One instance is reused for every row; SimpleDateFormat is not thread-safe, so use it only on
     * the main thread, as convert does.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Shared by onRefresh and onLoadMoreRequested, so any change here affects both the first load
     * and later loads.
     */
    private NetCallback inviteListCallback = new NetCallback(new BaseCallBack<BaseEntity<InviteBean>>() {
        @Override
        public void onResult(BaseEntity<InviteBean> entity, int errorId) {
            // A negative errorId means failure, and so does a reply without a body (an HTTP error
            // status). A success without a list is passed on as an empty page, so the adapter still
            // leaves its loading state. The server sends the whole list at once, so there is never
            // a further page to load.
            if (errorId > -1 && entity != null) {
                if (entity.data != null && entity.data.getList() != null) {
                    adapter.onLoadSuccess(entity.data.getList(), false);
                } else {
                    adapter.onLoadSuccess(new ArrayList<InviteBean.InviteList>());
                }
            } else {
                adapter.onLoadError();
            }
            swipeLayout.setRefreshing(false);
        }
    });

    @Override
    protected void initData() {
        titleBar.setTitle("已邀请好友列表");
        (adapter = new RecyclerAdapter<InviteBean.InviteList>(this, R.layout.l9) {
            // Binds one invited friend into a row of the item layout.
            @Override
            protected void convert(BaseViewHolder helper, InviteBean.InviteList item) {
                helper.setCircleImage(R.id.p3, item.getIcon());
                helper.setText(R.id.a1g, item.getNick());
                // Invite time is in seconds and Date takes milliseconds; the long literal makes
                // the product long, so 1700000000 becomes 1700000000000 ms without int overflow.
                helper.setText(R.id.time, dateFormat.format(new Date(item.getInviteTime() * 1000l)));
            }
        }).setPageSize(20);
        adapter.setOnLoadMoreListener(this);

        rvInvited.setLayoutManager(new LinearLayoutManager(this));
        rvInvited.setAdapter(adapter);

        swipeLayout.setOnRefreshListener(this);
        // setRefreshing(true) only shows the spinner and does not notify the listener, so
        // onRefresh is called directly to start the first load.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.c1;
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the next result as a further page rather than a fresh list, before the shared
        // request is sent.
        adapter.setRefresh(false);
        model.getInviteList().enqueue(inviteListCallback);
    }

    @Override
    public void onRefresh() {
        // Marks the next result as a fresh list, before the shared request is sent.
        adapter.setRefresh(true);
        model.getInviteList().enqueue(inviteListCallback);
    }
}
