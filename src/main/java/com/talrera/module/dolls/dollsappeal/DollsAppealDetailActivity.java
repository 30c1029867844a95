/*
 * Shows the details of one doll appeal record passed in through start. initData reads the record
 * from the intent and sets up the list with a header and pull-to-refresh. fillHeader then writes
 * the record's fields into the header and triggers the first refresh. onRefresh asks the presenter
 * for the appeal's detail rows by merge id. showDollsAppealDetail copies the record's icon, name
 * and status flag onto each row and fills the list, and showLoadFail stops the loading indicators.
 */
package com.talrera.module.dolls.dollsappeal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.dolls.DollsAppealDetailEntity;
import com.talrera.bean.dolls.DollsAppealRecordIEntity;
import com.talrera.bean.dolls.DollsAppealRecordInfo;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.DateUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.AutoToolbar;
import com.talrera.wawaji.R;

import java.util.List;

public class DollsAppealDetailActivity
        extends BaseActivity<IDollsAppealRecordMVP.Model, DollsAppealRecordPresenter>
        implements IDollsAppealRecordMVP.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.adc)
    AutoToolbar toolbar;

    /**
     * Inflated in initData and added as the list header; fillHeader reads its child views.
     */
    private View headerView;
    private DollsAppealDetailAdapter adapter;
    private DollsAppealRecordIEntity recordEntity;
    /**
     * Header view for the status label; showDollsAppealDetail makes it visible when rows arrive.
     */
    private TextView statusText;

    private String[] statusStr = new String[]{
            "已申诉",
            "处理中",
            "已处理"
    };

    @BindView(R.id.a7a)
    RecyclerView rv;
    @BindView(R.id.abi)
    SwipeRefreshLayout swipeLayout;

    /**
     * The record travels as a Serializable extra under "entity", which initData reads back.
     */
    public static void start(Context context, DollsAppealRecordIEntity entity) {
        Intent intent = new Intent(context, DollsAppealDetailActivity.class);
        intent.putExtra("entity", entity);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.ad;
    }

    @Override
    protected void initData() {
        // A missing extra leaves recordEntity null; fillHeader then returns at once and no request
        // is made.
        recordEntity = (DollsAppealRecordIEntity) getIntent().getSerializableExtra("entity");
        adapter = new DollsAppealDetailAdapter(R.layout.jm);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with the list's parent but not attached, so the adapter can own it as a header.
        headerView = getLayoutInflater().inflate(R.layout.ae, (ViewGroup) rv.getParent(), false);
        adapter.addHeaderView(headerView);
        adapter.setOnLoadMoreListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(this);
        rv.setAdapter(adapter);
        // Runs last because it ends by calling onRefresh, which starts the spinner and the request
        // whose results feed the adapter.
        fillHeader();
    }

    private void fillHeader() {
        if (recordEntity == null) {
            return;
        }
        ImageView icon = headerView.findViewById(R.id.rw);
        TextView dollName = headerView.findViewById(R.id.ako);
        TextView roomId = headerView.findViewById(R.id.amt);
        TextView appealReason = headerView.findViewById(R.id.aet);
        TextView mergeCount = headerView.findViewById(R.id.aes);
        TextView dealTime = headerView.findViewById(R.id.aex);
        TextView dealResult = headerView.findViewById(R.id.aev);
        TextView status = headerView.findViewById(R.id.aew);
        // The field keeps the header's status view; the local String declared next shadows it only
        // inside this method.
        statusText = headerView.findViewById(R.id.amm);
        String statusText = "已申诉";
        // Status mapping: 5 or more reads "处理中", 2 to 4 reads "已处理", and anything else reads
        // "已申诉". For example, 1 gives "已申诉", 3 gives "已处理" and 6 gives "处理中".
        if (recordEntity.getStatus() >= 5) {
            statusText = "处理中";
        }
        if (recordEntity.getStatus() >= 2 && recordEntity.getStatus() <= 4) {
            statusText = "已处理";
        }
        status.setText(App.mContext.getString(R.string.bk, statusText));

        ImageUtil.loadImg(icon, recordEntity.getIcon());
        dollName.setText(recordEntity.getDollName());
        roomId.setText(getString(R.string.bc, recordEntity.getRoomId()));
        appealReason.setText(getString(R.string.bi, recordEntity.getAppealReason()));
        mergeCount.setText(getString(R.string.bj, recordEntity.getMergeCount() + "局"));
        // The deal time is multiplied by 1000L, so it is taken as seconds and converted to
        // milliseconds in long arithmetic.
        dealTime.setText(getString(R.string.be, DateUtils.getFormatTime3(recordEntity.getDealTime() * 1000L)));
        dealResult.setText(getString(R.string.bb, recordEntity.getDealResult()));

        // Deal time and result are visible only for status 3 or 4; status 2 still shows "已处理"
        // above but hides both.
        boolean isDealed = recordEntity.getStatus() > 2 && recordEntity.getStatus() <= 4;
        dealTime.setVisibility(isDealed ? View.VISIBLE : View.GONE);
        dealResult.setVisibility(isDealed ? View.VISIBLE : View.GONE);

        // Loading starts from the header fill, so a null record never triggers a request.
        onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {
        // Without a record there is nothing to ask for, so the spinner is simply stopped.
        if (recordEntity == null) {
            swipeLayout.setRefreshing(false);
            return;
        }
        swipeLayout.setRefreshing(true);
        // The merge id is sent as a string; showDollsAppealDetail or showLoadFail stops the
        // spinner started above.
        presenter.getDollsAppealDetail(recordEntity.getMergeId() + "");
    }

    @Override
    public void showDollsAppealRecord(DollsAppealRecordInfo roomInfoIEntity) {

    }

    @Override
    public void showDollsAppealDetail(List<DollsAppealDetailEntity> list) {
        swipeLayout.setRefreshing(false);
        // An absent or empty answer is handled like a failed load.
        if (list == null || list.isEmpty()) {
            showLoadFail();
            return;
        }
        // The adapter reads these fields. Each row gets the record's icon and doll name, and shows
        // its status label only when the record's status is 5 or more.
        for (DollsAppealDetailEntity entity : list) {
            entity.icon = recordEntity.getIcon();
            entity.dollName = recordEntity.getDollName();
            entity.showStatus = recordEntity.getStatus() >= 5;
        }
        adapter.setDataSize(list.size());
        adapter.setNewData(list);
        if (list.isEmpty()) {
            statusText.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.VISIBLE);
        }
        // Load-more ends with a flag that is true for 6 or fewer rows, e.g. 4 rows pass true and
        // 10 rows pass false.
        adapter.loadMoreEnd(list.size() <= 6);
    }

    @Override
    public void showLoadFail() {
        swipeLayout.setRefreshing(false);
        dismissLoadingProgress();
        adapter.loadMoreFail();
    }
}
