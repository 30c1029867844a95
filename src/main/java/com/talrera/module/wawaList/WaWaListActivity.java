/*
 * Lists the rooms for one doll in a two-column grid under a full-width header, loading them page
 * by page from DollService.reqRoomList. Both refresh and loadNextPage go through loadRoomList,
 * which tags each call with requestSeq so that only the newest reply updates the list, paging
 * state and header. The isRefreshing flag tells that reply whether to replace rows or append them.
 * Tapping a row stores it in selectedItem and opens WaWaLiveRoomActivity. The later start,
 * subscribe and share events act on that same selectedItem, so they expect a row to have been
 * tapped first.
 */
package com.talrera.module.wawaList;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.main.FloatIconBean;
import com.talrera.bean.main.ReserveBaseInfo;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.ShareSuccessBean;
import com.talrera.bean.other.WaWaListBaseData;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.adapter.Gdm;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.ExpressView;
import com.talrera.module.inviteqrcode.IInviteQRCodeMVP;
import com.talrera.module.main.DisplayAdsView;
import com.talrera.module.main.MainFragment;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.SystemUtil;
import com.talrera.util.ToastUtil;
import com.talrera.view.MainGridLayoutManager;
import com.talrera.view.dialog.BalanceInsufficientInviteDialog;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaWaListActivity extends BaseActivity<WaWaListMVP.Model, WaWaListPresenter> implements BaseQuickAdapter.RequestLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.OnItemChildClickListener
        , View.OnClickListener, ExpressView, WaWaListMVP.View {

    @BindView(R.id.a7w)
    RecyclerView mRecyclerView;
    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.abi)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.kn)
    DisplayAdsView dav;

    /**
     * Backing list handed to the adapter. After each load it is reassigned to adapter.getData(),
     * so it tracks the list the adapter actually holds.
     */
    private List<WaWaListInfo> rooms = new ArrayList<>();
    private WaWaListAdapter adapter;
    /**
     * True from the start of a refresh until its reply is handled. While set, it blocks a second
     * refresh request, and it tells the reply to replace rows instead of appending them.
     */
    private boolean isRefreshing;
    /**
     * 1-based page sent to the server. refresh resets it to 1 and each load-more raises it by one
     * before the request.
     */
    private int page = 1;
    private int pageSize = 10;
    private String dollId;
    private String roomId;
    private View headerView;
    private View emptyView;
    private WaWaListBaseData baseData;
    private WaWaListInfo selectedItem;
    private int reserveType;
    /**
     * Set when a reserve request goes out and cleared only in showReserveResult, so repeated
     * subscribe events send at most one request at a time.
     */
    private boolean isSubscribing;
    /**
     * Raised for every room-list request. A reply whose captured number no longer matches is
     * dropped.
     */
    private int requestSeq;

    public BalanceInsufficientInviteDialog balanceInsufficientInviteDialog;//好友助力
    public int oldReservePosition = -1;//存储预约的上次位置


    public static void start(Context context, String dollId) {
        Intent starter = new Intent(context, WaWaListActivity.class);
        // The doll id travels in the "doll" extra, which initData reads back.
        starter.putExtra("doll", dollId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bb;
    }

    @Override
    protected void initData() {
        dollId = getIntent().getStringExtra("doll");
        // When the activity is opened by a URI that is present and non-empty, its dollId parameter
        // replaces the extra.
        if (getIntent().getData() != null && !TextUtils.isEmpty(getIntent().getData().toString())) {
            String str = getIntent().getData().toString();
            dollId = APPUtils.getValueByName(str, "dollId");
        }
        // The header is inflated against the list's parent for layout params but not attached to
        // it; addHeaderView then makes the adapter own it.
        headerView = getLayoutInflater().inflate(R.layout.bd, (ViewGroup) mRecyclerView.getParent(), false);
        adapter = new WaWaListAdapter(this, R.layout.bc, rooms);
        adapter.addHeaderView(headerView);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // 两列显示，头部占满一行
        MainGridLayoutManager mainGridLayoutManager = new MainGridLayoutManager(this, 2);
        // The header occupies positions below getHeaderLayoutCount and spans both columns, while
        // each room takes one span. The same lookup is also handed to Gdm.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < adapter.getHeaderLayoutCount()) {
                    return 2;
                }
                return 1;
            }
        };
        mainGridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        mRecyclerView.setLayoutManager(mainGridLayoutManager);
        int vertial = APPUtils.getWidth(App.mContext, 2.1f);
        int around = APPUtils.getWidth(App.mContext, 2.4f);
        mRecyclerView.addItemDecoration(new Gdm(vertial, 0, around, around, around, spanSizeLookup));
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);

        // Built once here and set on the adapter only when page 1 comes back with no rooms.
        emptyView = getLayoutInflater().inflate(R.layout.gy, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView imgEmpty = emptyView.findViewById(R.id.m8);
        TextView tvEmpty = emptyView.findViewById(R.id.m9);
        imgEmpty.setImageResource(R.drawable.zy);
        tvEmpty.setText("娃娃正在运输中...");

        // The first load starts only after the adapter, layout manager and listeners are attached,
        // so the reply has an adapter to fill.
        onRefresh();
        // The ad view reads a static bean held by MainFragment. Any exception here is printed and
        // ignored, so the list still loads.
        try {
            FloatIconBean bean = MainFragment.floatIconBean;
            if (bean != null) {
                FloatIconBean.Data data = bean.data;
                if (data != null) {
                    dav.load(data.listpage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEventMainThread(Integer type) {
        // Event 1003 clears isRefreshing before refreshing after 100 ms, so the refresh is not
        // skipped while an older one is still marked running. requestSeq then drops that older
        // reply.
        if (type == 1003) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefreshing = false;
                    refresh();
                }
            }, 100);
        } else if (type == 2025) {
            onGameStartSignal();
        }
    }

    private void onGameStartSignal() {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        WaWaListInfo info = (WaWaListInfo) adapter.getItem(position);
        selectedItem = info;
        if (selectedItem == null) return;
        if (baseData != null)
            selectedItem.setDollImage(baseData.doll.icon);
        roomId = selectedItem.getRoomId();
        if (baseData != null)
            selectedItem.dollId = Integer.parseInt(baseData.doll.dollId);
        WaWaLiveRoomActivity.start(this, selectedItem);
    }

    public void onEventMainThread(EventTypes.StartGame event) {
        // Ignored while a live-room activity exists. Otherwise the last tapped room is reopened
        // with autoStart set.
        if (WaWaLiveRoomActivity.isHasWaWaLiveRoomActivity) {
            return;
        }
        selectedItem.autoStart = true;
        WaWaLiveRoomActivity.start(this, selectedItem);
    }

    public void onEventMainThread(EventTypes.SubscribeGame event) {
        if (WaWaLiveRoomActivity.isHasWaWaLiveRoomActivity) {
            return;
        }

        // Asks for the opposite of the current reservation: "true" becomes "false", and anything
        // else, including null, becomes "true".
        String newReserveStatus = TextUtils.equals(selectedItem.getOrderd(), "true") ? "false" : "true";

        // 控制下不连续请求
        if (!isSubscribing) {
            isSubscribing = true;
            showLoadingProgress();
            presenter.getReserveData(App.myAccount.data.sessionId, selectedItem.getRoomId(), newReserveStatus, reserveType, "true", selectedItem.getDollId());
            // The spinner closes after one second whatever the reply, while isSubscribing stays
            // set until showReserveResult runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingProgress();
                }
            }, 1000);
        }
    }

    public void showReverseDialog(final String text, Bundle bundle) {
    }

    public void showReserveResult(ReserveBaseInfo reserveResultInfo, int isReserve) {
        // The answer frees the next subscribe tap; the item shows the reservation the server kept.
        isSubscribing = false;
        // The flag is cleared before these null checks, so even a reply with no data unblocks the
        // next tap.
        if (reserveResultInfo == null || reserveResultInfo.getData() == null || selectedItem == null) return;
        selectedItem.setOrderd(reserveResultInfo.getData().getIsReserve());
        adapter.notifyDataSetChanged();
        ToastUtil.show(TextUtils.equals(reserveResultInfo.getData().getIsReserve(), "true") ? "预约成功" : "已取消预约");
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * A refresh always restarts at page 1 and turns load-more off; the reply of a load-more still
     * pending is then dropped (requestSeq), so it cannot pair with the reset page.
     */
    private void refresh() {
        // The spinner and page reset happen even when a refresh is already in flight. In that case
        // no new request is sent, and the pending reply stops the spinner.
        mSwipeRefreshLayout.setRefreshing(true);
        page = 1;
        adapter.setEnableLoadMore(false);
        if (!isRefreshing) {
            isRefreshing = true;
            loadRoomList();
        }
    }

    private void loadNextPage() {
        // The page is raised before the request, so loadRoomList sends the next page number.
        page++;
        loadRoomList();
    }

    private void loadRoomList() {
        // Captured per call, so the callback can compare it with the newest value of requestSeq.
        final int seq = ++requestSeq;
        App.mContext.retrofit.create(DollService.class).reqRoomList(page, pageSize, dollId).enqueue(new Tcallback<BaseEntity<WaWaListBaseData>>() {
            @Override
            public void onCallback(BaseEntity<WaWaListBaseData> object, int code) {
                // Only the latest request's response is applied; older ones are dropped.
                if (seq != requestSeq) return;

                mSwipeRefreshLayout.setRefreshing(false);
                // Load-more is re-enabled only by a refresh reply, which undoes the
                // setEnableLoadMore(false) in refresh.
                if (isRefreshing) {
                    adapter.setEnableLoadMore(true);
                }
                // A positive code is handled as success; otherwise load-more is marked failed.
                if (code > 0) {
                    // baseData is replaced even when the data is null. A null data ends the reply
                    // with isRefreshing cleared and leaves the spinner off and the load-more state
                    // untouched.
                    baseData = object.data;
                    WaWaListBaseData data = object.data;
                    if (data == null) {
                        isRefreshing = false;
                        return;
                    }
                    List<WaWaListInfo> mData = data.rooms;
                    int size = mData == null ? 0 : mData.size();
                    // Example: page 1 with 0 rooms shows the empty view; a refresh with 6 rooms
                    // replaces all rows; a load-more on page 3 with 0 rooms adds nothing.
                    if (page == 1 && size == 0) {
                        adapter.setEmptyView(emptyView);
                    } else {
                        if (isRefreshing) { //刷新
                            adapter.setNewData(mData);
                            rooms = adapter.getData();
                        } else { //加载更多
                            if (size > 0) {
                                adapter.addData(mData);
                                rooms = adapter.getData();
                            }
                        }
                    }
                    // A short page ends paging. With pageSize 10, a reply of 7 rooms calls
                    // loadMoreEnd(true), while 10 rooms call loadMoreComplete, which lets another
                    // load-more fire.
                    if (size < pageSize) {
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // The title and header are rewritten on every applied reply, load-more replies
                    // included.
                    tvTitle.setText(baseData.doll.name);

                    ImageView ivVideo = headerView.findViewById(R.id.wi);
                    // Only catchType 6 touches this image, and this code only ever makes it
                    // visible.
                    if (data.doll.catchType == 6) {
                        showView(ivVideo);
                    }


                    TextView tvDollTitle = headerView.findViewById(R.id.ahc);
                    // The doll amount is formatted into R.string.o_ and the result is parsed as
                    // HTML.
                    tvDollTitle.setText(Html.fromHtml(getString(R.string.o_, data.doll.amount)));

                    TextView tvPricePay = headerView.findViewById(R.id.ahf);
                    TextView tvPriceMoney = headerView.findViewById(R.id.ahh);

                    int payType = object.data.doll.coinType; //用户支付方式
                    boolean isShowCoin = false; //是不是要显示金币娃娃
                    // Any positive coinType picks R.string.ee over R.string.ed for both the normal
                    // and the VIP price.
                    if (payType > 0) {
                        isShowCoin = true;
                    }

                    boolean vipPrice = false;
                    // The VIP price shows only when it is positive and below the normal price,
                    // which is parsed from a String. With price "10", a vipPrice of 8 shows it,
                    // while 0 or 12 hides it; a non-numeric price makes parseInt throw.
                    if (baseData.doll.vipPrice > 0 && baseData.doll.vipPrice < Integer.parseInt(data.doll.price)) {
                        vipPrice = true; //需要显示vip价格
                    }

                    if (vipPrice) {
                        //显示
                        tvPriceMoney.setVisibility(View.VISIBLE);
                        int id1 = isShowCoin ? R.string.ee : R.string.ed;
                        String price = getString(id1, baseData.doll.vipPrice + "");
                        tvPriceMoney.setText(price);
                    } else {
                        tvPriceMoney.setVisibility(View.GONE);
                    }

                    int id = isShowCoin ? R.string.ee : R.string.ed;
                    tvPricePay.setText(getString(id, baseData.doll.price));

                } else {
                    // A non-positive code marks load-more as failed; page keeps the value
                    // loadNextPage gave it.
                    adapter.loadMoreFail();
                }
                // Cleared after every applied reply, success or failure, so the next refresh can
                // send a request.
                isRefreshing = false;
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onEventMainThread(final ShareRespond respond) {
        if (canShowDialog()) return;

        if (respond != null) {
            switch (respond.code) {
                case 1:// share成功
                    // On a successful share the server is told, with the device IMEI and the
                    // selected room's machine id as shareValue.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("imei", SystemUtil.getIMEI(App.mContext));
                    params.put("share", "WeChatFriend");
                    params.put("shareValue", selectedItem.getMachineId());
                    params.put("shareType", "9");
                    App.mContext.retrofit.create(IInviteQRCodeMVP.Model.class).notifyServerShared(params).enqueue(new Tcallback<BaseEntity<ShareSuccessBean.Data>>() {
                        @Override
                        public void onCallback(BaseEntity<ShareSuccessBean.Data> object, int code) {
                            if (code > 0) {
                                // A leftCount of "0" replaces the invite dialog. Variant 1 is used
                                // when the room has ordered "false", audience "0" and status 0,
                                // and variant 2 otherwise. Any other leftCount is shown in a
                                // toast.
                                if ("0".equals(object.data.leftCount)) {
                                    ToastUtil.show("分享成功，获得免费玩一次");

                                    String ordered = selectedItem.getOrderd();
                                    String audience = selectedItem.getAudience();
                                    int status = selectedItem.getStatus();
                                    if (TextUtils.equals(ordered, "false") && TextUtils.equals(audience, "0") && status == 0) {//未预约、未被预约且空闲
                                        // The previous dialog is dismissed first, with exceptions
                                        // printed and ignored, so the field holds only the newest
                                        // instance.
                                        try {
                                            if (balanceInsufficientInviteDialog != null)
                                                balanceInsufficientInviteDialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        balanceInsufficientInviteDialog = BalanceInsufficientInviteDialog.newInstance(1);
                                        balanceInsufficientInviteDialog.showAllowingLoss(getSupportFragmentManager(), null);
                                    } else {
                                        try {
                                            if (balanceInsufficientInviteDialog != null)
                                                balanceInsufficientInviteDialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        balanceInsufficientInviteDialog = BalanceInsufficientInviteDialog.newInstance(2);
                                        balanceInsufficientInviteDialog.showAllowingLoss(getSupportFragmentManager(), null);
                                    }
                                } else {

                                    ToastUtil.show("分享成功，还需要" + object.data.leftCount + "次");
                                }
                            }
                        }
                    });

                    break;
                // Cancel, failure and error codes only show a toast, and codes outside 1 to 5 do
                // nothing.
                case 2://用户取消
                    ToastUtil.showToast(this, "分享取消");
                    return;
                case 3://share失败
                    ToastUtil.showToast(this, "分享失败");
                    return;
                case 4:
                case 5:
                    ToastUtil.showToast(this, "分享出现错误");
                    return;
            }
        }
    }

    //返回true时忽略分享结果：仅在直播间外且助力弹框显示时处理
    private boolean canShowDialog() {
        // The dialog counts as shown when it is non-null and Fragment.isHidden() is false.
        if (!WaWaLiveRoomActivity.isHasWaWaLiveRoomActivity
                && balanceInsufficientInviteDialog != null && !balanceInsufficientInviteDialog.isHidden()) {
            return false;
        }

        return true;
    }
}
