/*
 * Shows a user's catch records in a paged list with pull-to-refresh, lets the user pick one for an
 * appeal or return it to the caller, and shows an optional promotion banner. initData reads the
 * launch extras and builds the list, then requestAd fetches the banner. Only when that response
 * arrives does the first refresh start, and only if a user id was passed. refresh and
 * onLoadMoreRequested ask the presenter for data, and its callbacks showGetGameRecord or
 * showLoadFail update the list, the appeal counts and the banner. isLoading is set by refresh and
 * cleared by both callbacks, and it decides whether a result replaces or extends the list.
 */
package com.talrera.module.customerService;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.dolls.DollsRecordEntity;
import com.talrera.bean.main.AdLiteral;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.appeal.AppealActivity;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.customerService.adpater.DollsRecordAdapter;
import com.talrera.module.dolls.dollsappeal.DollsAppealRecordActivity;
import com.talrera.module.myinfo.userdolls.IUserDollsMVP;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CustomLoadMoreView;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The launch value from holds the mode. 1 picks a record for an appeal, 2 returns the picked
 * record as an activity result, 3 lists appeal records, and 0 is the default.
 */
public class DollsRecordActivity extends BaseActivity<IUserDollsMVP.Model, DollsListPresenter> implements IUserDollsMVP.View, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.a7a)
    RecyclerView mRv;
    @BindView(R.id.abi)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.aeu)
    TextView tvAppealRecord;
    @BindView(R.id.aep)
    TextView tvAppeal;
    @BindView(R.id.a5q)
    ConstraintLayout rlAppeal;
    @BindView(R.id.aoi)
    TextView tvTitle;

    @BindView(R.id.iz)
    ConstraintLayout clWelfare;
    @BindView(R.id.wb)
    ImageView ivWelfare;
    @BindView(R.id.wc)
    View ivWelfareBg;
    @BindView(R.id.aph)
    TextView tvWelfare;
    @BindView(R.id.aal)
    ShapeText stWelfare;

    /**
     * Page numbers start at 1. refresh resets this to 1, and each load-more increments it before
     * the request.
     */
    private int page = 1;
    private int pageSize = 20;
    private int maxRecordCount = 10;
    private Handler handler = new Handler();
    private DollsRecordAdapter adapter;
    /**
     * Reassigned to adapter.getData() after each result, so item clicks index the same list the
     * adapter shows.
     */
    private List<DollsRecordEntity.PlayListBean> records;
    private int leftNum;// 剩余申诉次数
    private int totalCount;// 总抓取次数
    private String userId;
    private int from;
    private String itemFrom;
    /**
     * True when itemFrom is non-empty. Picking a record then posts its game id on EventBus and
     * closes, instead of opening the appeal screen.
     */
    private boolean hasItemFrom;
    private View footerView;
    private View emptyView;
    private ImageView emptyAdImage;

    private String machineId;

    public static final String USER_ID = "userid";
    public static final String FROM = "from";
    public static final String ITEMFROM = "itemFrom";
    public static final int FROM_OTHERS = 0;// 普通
    public static final int FROM_APPEAL = 1;// 申诉

    /**
     * 用于承接广告数据
     */
    private AdServiceInfo.AdServiceInnerInfo welfareAd;


    // Picks the appeal summary text from the used and remaining appeal counts
    private void updateAppealCountText(){
        String content = "";
        int appealNum = totalCount-leftNum;
        // Example: totalCount 5 and leftNum 5 give appealNum 0 and the first message. leftNum 0
        // replaces that with the second message even when appealNum is also 0. totalCount 5 and
        // leftNum 2 give the third message with 3 and 2.
        if(appealNum == 0){
            content = getString(R.string.bl,totalCount);
        }
        if(leftNum == 0){
            content = getString(R.string.bm);
        }
        if(appealNum != 0 && leftNum != 0){
            content = getString(R.string.bh,appealNum,leftNum);
        }
        tvAppeal.setText(content);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.c_;
    }

    @Override
    public void showUserDollsInfo(UserDollsEntity entity) {

    }

    @Override
    public void showGetGameRecord(DollsRecordEntity entity) {
        dismissLoadingProgress();
        mSwipeRefreshLayout.setRefreshing(false);
        leftNum = entity.leftNum;
        totalCount = entity.totalNum;
        updateAppealCountText();
        // Mode 3 reads the appeal list and every other mode reads the game list. A null list
        // counts as size 0.
        List<DollsRecordEntity.PlayListBean> datas = from == 3 ? entity.getAppealRecord() : entity.getList();
        int size = datas == null ? 0 : datas.size();
        if (datas != null && size > 0) {
            // isLoading is still true only for a refresh response. A refresh replaces the list and
            // re-enables the load-more that refresh disabled, while a load-more page is appended.
            // The footer is added only once.
            if (isLoading) {
                records.clear();
                adapter.setNewData(datas);
                adapter.setEnableLoadMore(true);
                if (adapter.getFooterLayoutCount() == 0) {
                    adapter.setFooterView(footerView);
                }
            } else {
                adapter.addData(datas);
            }
            records = adapter.getData();
        } else if (page == 1 && size == 0) {
            rlAppeal.setVisibility(View.GONE);
            adapter.setEmptyView(emptyView);
            if (welfareAd != null && !TextUtils.isEmpty(welfareAd.adBigImage)) {
                ImageUtil.loadInto(this, welfareAd.adBigImage, emptyAdImage);
                showView(emptyAdImage);
            } else {
                hideView(emptyAdImage);
            }
            mSwipeRefreshLayout.setEnabled(false);
        }
        // A short page ends paging. With pageSize 20, 7 records on page 1 end loading with the end
        // view hidden. In mode 1 the end view is always hidden; in other modes it is hidden only
        // on page 1.
        if (size < pageSize) {
            if (from == FROM_APPEAL)
                adapter.loadMoreEnd(true);
            else
                adapter.loadMoreEnd(page == 1);
        } else {
            // A full page normally allows another load, but modes 1 and 3 still end paging after
            // it.
            adapter.loadMoreComplete();
            if (from == 3 || from == FROM_APPEAL) {
                adapter.loadMoreEnd(true);
            }
        }
        isLoading = false;

        // The banner shows only when the list has records and an ad was loaded. An ad with an
        // image shows only the image; otherwise its text is shown with the background and button.
        if (adapter.getData().size() > 0 && welfareAd != null) {
            showView(clWelfare);
            if (!TextUtils.isEmpty(welfareAd.adImage)) {
                ImageUtil.loadInto(this, welfareAd.adImage, ivWelfare);
                hideView(ivWelfareBg, stWelfare, tvWelfare);
                showView(ivWelfare);
            } else {
                tvWelfare.setText(welfareAd.adText);
                showView(ivWelfareBg, stWelfare, tvWelfare);
                hideView(ivWelfare);
            }
        } else {
            hideView(clWelfare);
        }
    }

    @Override
    public void showLoadFail() {
        // Clears the loading state, marks load-more as failed, and shows the same empty view as an
        // empty first page. Unlike that case, pull-to-refresh stays enabled.
        dismissLoadingProgress();
        mSwipeRefreshLayout.setRefreshing(false);
        isLoading = false;
        adapter.loadMoreFail();
        rlAppeal.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        if (welfareAd != null && !TextUtils.isEmpty(welfareAd.adBigImage)) {
            ImageUtil.loadInto(this, welfareAd.adBigImage, emptyAdImage);
            showView(emptyAdImage);
        } else {
            hideView(emptyAdImage);
        }
    }

    /**
     * itemFrom becomes the request filter and switches picking to the EventBus path. machineId is
     * used in the mode 1 title.
     */
    public static void startDollsSelectorActivity(Context context, String userId, int from, String itemFrom, String machineId) {
        Intent intent = new Intent(context, DollsRecordActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(FROM, from);
        intent.putExtra(ITEMFROM, itemFrom);
        intent.putExtra("machineId", machineId);
        context.startActivity(intent);
    }

    /**
     * Passes no itemFrom, so hasItemFrom is false and the mode 1 title has no machine id.
     */
    public static void startDollsSelectorActivity(Context context, String userId, int from) {
        Intent intent = new Intent(context, DollsRecordActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(FROM, from);
        context.startActivity(intent);
    }

    @Override
    public void onEventMainThread(Integer event) {
        // Only the catch-record flush event triggers a refresh. Other integer events are ignored.
        switch (event) {
            case MyConstants.EVENT_FLUSH_CATCH_RECORD:
                refresh();
                break;
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        userId = intent.getStringExtra(USER_ID);
        // A missing mode falls back to FROM_OTHERS, which is 0.
        from = intent.getIntExtra(FROM, FROM_OTHERS);
        itemFrom = intent.getStringExtra(ITEMFROM);
        machineId = intent.getStringExtra("machineId");
        hasItemFrom = !TextUtils.isEmpty(itemFrom);
        // In mode 1 with an item source, the title includes machineId and the appeal record link
        // is hidden.
        if (from == FROM_APPEAL) {
            String title = "抓取记录";
            if (hasItemFrom) {
                title = machineId + "房间抓取记录";
                tvAppealRecord.setVisibility(View.GONE);
            }
            tvTitle.setText(title);
        } else {
            tvTitle.setText("选择娃娃");
        }
        // The footer and empty view are inflated against the list's parent without attaching them.
        // The result callbacks hand them to the adapter later.
        footerView = getLayoutInflater().inflate(R.layout.ps, (ViewGroup) mRv.getParent(), false);
        TextView tv = footerView.findViewById(R.id.ag8);
        tv.setText("仅展示最近100条记录");

        emptyView = getLayoutInflater().inflate(R.layout.b6, (ViewGroup) mRv.getParent(), false);
        TextView emptyText = emptyView.findViewById(R.id.ag8);
        emptyText.setText(getString(R.string.b7));
        emptyAdImage = emptyView.findViewById(R.id.wb);
        emptyAdImage.setOnClickListener(this::onEmptyAdClick);


        mRv.setLayoutManager(new LinearLayoutManager(this));
        records = new ArrayList<>();
        adapter = new DollsRecordAdapter(this, R.layout.km, records);
        adapter.setOnItemClickListener(this);
        // Load-more is requested when the list scrolls within 5 items of its end.
        adapter.setPreLoadNumber(5);
        adapter.setOnLoadMoreListener(this);
        adapter.setLoadMoreView(new CustomLoadMoreView(from));
        mRv.setAdapter(adapter);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner shows at once, although the first record request waits for the ad response.
        mSwipeRefreshLayout.setRefreshing(true);

        // The record load is chained after the ad request, so the empty view and the banner can
        // already use the ad.
        requestAd();
    }

    private boolean isLoading;

    private void refresh() {
        page = 1;
        // Load-more is disabled so it cannot run alongside the refresh. If a load is already in
        // flight, nothing new is sent and the pending response ends the refresh.
        adapter.setEnableLoadMore(false);
        if (!isLoading) {
            isLoading = true;
            // Mode 3 fetches appeal records without paging. All other modes fetch page 1 of game
            // records.
            if (from == 3) {
                presenter.requestGetAppealRecord(App.myAccount.data.sessionId);
            } else {
                presenter.requestGetGameRecord(App.myAccount.data.sessionId, page, pageSize, itemFrom);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Appeal-record mode has no action for a tapped item.
        if (from == 3) return;

        DollsRecordEntity.PlayListBean doll = records.get(position);
        int status = doll.getStatus();

        // Only entries with result 1 or lower and status below 1 go on, so the switch sees status
        // 0, -1 or another negative value that does nothing.
        if (doll.getResult() > 1 || status >= 1) {
            return;
        }

        switch (doll.getStatus()) {
            case 0:// 成功
            {
                // Mode 2 returns the chosen record to the caller without checking the remaining
                // appeal count.
                if (from == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("doll", doll);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }
                // All other modes need at least one remaining appeal.
                if (leftNum <= 0) {
                    ToastUtil.showToast(this, getString(R.string.bg));
                    return;
                }

                // With an item source, the game id is posted as a String event and the screen
                // closes. Otherwise the appeal screen opens for that game, room and machine.
                if (hasItemFrom) {
                    EventBus.getDefault().post("" + doll.gameId);
                    finish();
                } else {
                    AppealActivity.start(this, "" + doll.gameId, doll.getRoomId(), doll.getMachineId());
                }
            }
            break;
            case -1:// 失败
            {
                ToastUtil.showToast(this, getString(R.string.bf));
            }
            break;
            case 1:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances even in modes 1 and 3, where no request is sent. Both modes end paging
        // after each response.
        page++;
        if (from != 3 && from != FROM_APPEAL) {
            presenter.requestGetGameRecord(App.myAccount.data.sessionId, page, pageSize, itemFrom);
        }
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @OnClick({R.id.aeu, R.id.wb, R.id.aal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aeu: {
                // The current appeal summary text becomes the next screen's title.
                String title = tvAppeal.getText().toString();
                DollsAppealRecordActivity.start(this, title);
            }
            break;
            case R.id.aal:
            case R.id.wb: {
                APPUtils.jumpUrl(this, welfareAd.link);
            }
            break;
        }
    }

    private void requestAd() {
        DollService dollService = App.mContext.retrofit.create(DollService.class);
        // Enum ordinals are sent for position and scene, so reordering those enums changes the
        // request.
        dollService.reqAdService("dd", AdLiteral.Position.CatchRecord.ordinal(), AdLiteral.Scene.Page.ordinal(), null)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
            @Override
            public void onCallback(BaseEntity<AdServiceInfo> entity, int code) {
                // Any positive code counts as success, and only the first ad is kept. Whatever the
                // outcome, the record load then starts if a user id was given.
                if (code > 0) {
                    List<AdServiceInfo.AdServiceInnerInfo> dataList = entity.data.adList;
                    if (dataList != null && !dataList.isEmpty()) {
                        welfareAd = dataList.get(0);
                    }
                }
                if (!TextUtils.isEmpty(userId)) {
                    showLoadingProgress();
                    refresh();
                }
            }
        });
    }

    private void onEmptyAdClick(View view) {
        // emptyAdImage is shown only when welfareAd has a big image, so welfareAd is set whenever
        // this can be clicked.
        APPUtils.jumpUrl(this, welfareAd.link);
    }
}
