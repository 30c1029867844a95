/*
 * Shows the user's caught dolls in a two-column paged grid, with a header that counts dolls and
 * offers submit and convert buttons. onRefresh and onLoadMore both go through loadData. Its
 * callback replaces the shared dolls entity, redraws the header through refreshCounts, and hands
 * the page to the adapter. Each cell's badge and expiry countdown are chosen in the adapter's
 * convert from to_score, finished, is_expire and status. The same dolls entity also carries data
 * into other screens: submitOrConvert and openDollDetail overwrite its list before putting it in
 * an intent. headerView is inflated in onCreateView, so it exists before onViewCreated and
 * refreshCounts use it. EventBus delivery runs only from onCreateView to onDestroyView.
 */
package com.talrera.module.dolls;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.bean.account.Account;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.RefreshFragment;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.GridDivider;
import com.talrera.module.common.adapter.LoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.common.adapter.SpanSize;
import com.talrera.module.credit.ConvertCreaditActivity;
import com.talrera.module.dolls.dollsorder.CommitOrderActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.myinfo.userdolls.WawaDetailsActivity;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 已抓
 */

public class CaughtDollFragment extends RefreshFragment implements LoadMoreListener {

    /**
     * Shown only when the adapter holds no rows after a successful load.
     */
    private View emptyView;

    /**
     * Starts as an empty entity in onCreate, so the refreshCounts call in onViewCreated works
     * before any load. Each successful response replaces it, and its list field is overwritten
     * before it is passed to another activity.
     */
    private UserDollsEntity dolls;
    private RecyclerAdapter<UserDollsEntity.Dolls> adapter;
    private View headerView;
    private TextView countText;

    /**
     * Fifteen days in milliseconds (15 * 24 * 3600 * 1000 = 1,296,000,000). It is added to the
     * catch time to find when an unexpired doll runs out.
     */
    private final long expireMillis = 15 * 24 * 3600 * 1000L;
    private SimpleDateFormat dateFormat;
    private TextView nickText;

    /**
     * Builds the fragment with an empty arguments bundle; it needs no parameters.
     */
    public static CaughtDollFragment newInstance() {
        Bundle args = new Bundle();
        CaughtDollFragment fragment = new CaughtDollFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dolls = new UserDollsEntity();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Binds one doll per grid cell. The badge rules below run in order, and later blocks
        // override earlier ones.
        adapter = new RecyclerAdapter<UserDollsEntity.Dolls>(getContext(), R.layout.h9) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final UserDollsEntity.Dolls dolls) {
                baseViewHolder.setText(R.id.a1p, dolls.name);
                ImageView iv = baseViewHolder.getView(R.id.lr);
                baseViewHolder.setImageUrl(R.id.lr, dolls.image);
                String str = getSupplementText(dolls);
                // The supplement label is hidden whenever getSupplementText finds no matching
                // source type.
                boolean isSupplementEmpty = TextUtils.isEmpty(str);
                baseViewHolder.setVisible(R.id.a5c, !isSupplementEmpty);
                baseViewHolder.setText(R.id.a5c, str);
                // catchTime is in seconds, so it is scaled to milliseconds before formatting.
                baseViewHolder.setText(R.id.a1b, dateFormat.format(new Date(dolls.catchTime * 1000L)));
                TextView status = baseViewHolder.getView(R.id.a55);
                // Badge precedence: an exchanged doll (to_score > 0) wins, then an unfinished one,
                // and otherwise the mailing status decides the text, drawable and color.
                if (dolls.to_score > 0) {
                    status.setText("已兑换");
                    status.setBackgroundResource(R.drawable.fc);
                    status.setTextColor(Color.parseColor("#818181"));
                } else if (dolls.finished == 0) {
                    status.setText(R.string.kp);
                    status.setBackgroundResource(R.drawable.fb);
                    status.setTextColor(Color.parseColor("#39C800"));
                } else {//邮寄状态
                    status.setText(UserDollsEntity.getStatusString(dolls.status));
                    status.setBackgroundResource(UserDollsEntity.getStatusDrawable(dolls.status));
                    status.setTextColor(Color.parseColor(UserDollsEntity.getStatusColorString(dolls.status)));
                }

                // The expiry countdown only shows for dolls that are both unfinished and not
                // expired.
                baseViewHolder.setVisible(R.id.a1u, dolls.finished == 0 && dolls.is_expire == 0);
                if (dolls.is_expire == 0) {
                    // Whole days left until catch time plus 15 days, rounded down. For example, a
                    // doll caught 3.5 days ago has 11.5 days left, so days = 11 and the cell reads
                    // "11天后过期". If less than one day is left, or the deadline has passed but
                    // is_expire is still 0 (Math.max clamps this to 0), the cell reads "明天过期".
                    int days = (int) (Math.max(0, dolls.catchTime * 1000L + expireMillis - System.currentTimeMillis() ) / (24 * 3600000L));
                    baseViewHolder.setText(R.id.a1u, days == 0 ? "明天过期" : (days + "天后过期"));
                }else {
                    // An expired doll that was not exchanged gets the status -1 text and drawable
                    // instead. The text color set above is left unchanged.
                    if (dolls.to_score==0){//超时回收的显示已过期
                        status.setText(UserDollsEntity.getStatusString(-1));
                        status.setBackgroundResource(UserDollsEntity.getStatusDrawable(-1));
                    }
                }
                // Status 6 is checked last, so it overrides every branch above: the countdown is
                // hidden and the badge reads "已扣除".
                if (dolls.status == 6) {
                    baseViewHolder.setVisible(R.id.a1u, false);
                    status.setText("已扣除");
                    status.setBackgroundResource(UserDollsEntity.getStatusDrawable(6));
                }
                baseViewHolder.setOnClickListener(v -> openDollDetail(dolls));
            }
        };
        adapter.setOnLoadMoreListener(this);
    }

    /**
     * Maps originalType to a source label by comparing against UserDollsEntity constants. A type
     * that matches none returns an empty string, which hides the label in the cell.
     */
    private String getSupplementText(UserDollsEntity.Dolls dolls) {
        String str = "";
        if (dolls.originalType == UserDollsEntity.EnsurePresent) {//保夹赠送
            str = "保夹赠送";
        } else if (dolls.originalType == UserDollsEntity.ActPresent) {//运营活动
            str = "运营活动";
        } else if (dolls.originalType == UserDollsEntity.KefuPresent) {//客服补单
            str = "客服补单";
        } else if (dolls.originalType == UserDollsEntity.ChargePresent) {//充值赠送
            str = "充值赠送";
        } else if (dolls.originalType == UserDollsEntity.SignPresent) {//签到奖励
            str = "签到奖励";
        } else if (dolls.originalType == UserDollsEntity.ChangeGoods) {//换货
            str = "换货";
        }else if (dolls.originalType == UserDollsEntity.eggPresent) {//彩蛋奖励
            str = "彩蛋奖励";
        }
        return str;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Registration here pairs with unregister in onDestroyView. The header is inflated against
        // the container without being attached; it is later installed as the adapter's top view.
        EventBus.getDefault().register(this);
        headerView = inflater.inflate(R.layout.go, container, false);
        return inflater.inflate(R.layout.et, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.a7i);
        // Switches the host to tab 0 only when it is a HomeActivity; on any other host the click
        // does nothing.
        view.findViewById(R.id.ck).setOnClickListener(v -> {
            if (getActivity() instanceof HomeActivity) ((HomeActivity) getActivity()).setTab(0);
        });
        RecyclerView rv = view.findViewById(R.id.ss);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        // The same SpanSize instance drives both the layout manager and the GridDivider, so
        // spacing follows the span decisions made for each position.
        SpanSize spanSize = new SpanSize(adapter, layoutManager.getSpanCount());
        layoutManager.setSpanSizeLookup(spanSize);
        rv.setLayoutManager(layoutManager);
        int margin = APPUtils.getWidth(getContext(),2.4f);
        int spaceVertical = APPUtils.getWidth(getContext(),1.9f);
        int spaceBottom = APPUtils.getWidth(getContext(),3.2f);
        rv.addItemDecoration(new GridDivider(margin, spaceVertical, 0, spaceBottom,spanSize));
        countText = headerView.findViewById(R.id.a0z);
        // The c6 button goes to order submission and c7 goes to credit conversion. Both are
        // visible only while noSubmitCount > 0.
        headerView.findViewById(R.id.c6).setOnClickListener(v -> submitOrConvert(true));
        headerView.findViewById(R.id.c7).setOnClickListener(v -> submitOrConvert(false));
        adapter.setTopView(headerView);
        rv.setAdapter(adapter);
        // Fills the header from the current entity. Before the first load all counts are zero, so
        // both buttons start hidden.
        refreshCounts();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && nickText != null){
            nickText.setText(App.myAccount.data.nick);
        }
    }

    /**
     * Reads counts from the current dolls entity and formats them as HTML through the km string
     * resource. It also posts EVENT_DOLL_COUNT with the total, which MyDollFragment uses to show
     * or hide its share button.
     */
    private void refreshCounts() {
        headerView.findViewById(R.id.c6).setVisibility(dolls.noSubmitCount > 0 ? View.VISIBLE : View.GONE);
        headerView.findViewById(R.id.c7).setVisibility(dolls.noSubmitCount > 0 ? View.VISIBLE : View.GONE);
        countText.setText(Html.fromHtml(App.mContext.getString(R.string.km, dolls.count, dolls.noSubmitCount)));
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_DOLL_COUNT, dolls.count));
    }

    /**
     * Collects only the loaded dolls that are unexpired, unfinished and not exchanged. Dolls on
     * pages not yet loaded are left out. The result replaces dolls.list, so the entity sent onward
     * carries just these.
     */
    private void submitOrConvert(boolean isPost) {
        ArrayList<UserDollsEntity.Dolls> list = new ArrayList<>();
        for (UserDollsEntity.Dolls d : adapter.getData()) {
            if(d.is_expire == 0&&d.finished==0&&d.to_score==0) list.add(d);
        }
        dolls.list = list;
        if (isPost) openCommitOrder();
        else {
            Intent in = new Intent(getContext(), ConvertCreaditActivity.class);
            in.putExtra("dolls", dolls);
            startActivity(in);
        }
    }

    @Override
    public void onRefresh() {
        // onRefresh and onLoadMore differ only in the flag given to setRefresh before the same
        // loadData call.
        adapter.setRefresh(true);
        loadData();
    }

    protected void loadData() {
        // The page index and page size both come from the adapter, so paging state lives in the
        // adapter.
        getApi().reqUserDolls(App.myAccount.data.user_id, adapter.getNextPage(), adapter.getPageSize()).enqueue(new Tcallback<BaseEntity<UserDollsEntity>>() {
            @Override
            public void onCallback(BaseEntity<UserDollsEntity> o, int code) {
                // Stops the refresh indicator on both success and failure.
                stopRefresh();
                // A code of -1 or lower is treated as failure. In that case dolls, the header and
                // the empty view are left as they were, and only the adapter is told about the
                // error.
                if (code > -1) {
                    dolls = o.data;
                    refreshCounts();
                    adapter.onLoadSuccess(o.data.list);
                    // Checks the adapter's whole data set, not just the page that just arrived.
                    emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    adapter.onLoadError();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        adapter.setRefresh(false);
        loadData();
    }

    /**
     * Sends the detail screen the entity with its list narrowed to the tapped doll's group, plus
     * the doll itself and type 2.
     */
    private void openDollDetail(UserDollsEntity.Dolls doll) {
        Intent in = new Intent(getActivity(), WawaDetailsActivity.class);
        dolls.list = findSameGroup(doll);
        in.putExtra("dolls", dolls);
        in.putExtra("doll", doll);
        in.putExtra("type", 2);
        startActivity(in);
    }

    private void openCommitOrder() {
        Intent in = new Intent(getActivity(), CommitOrderActivity.class);
        in.putExtra("dolls", dolls);
        // Uses the same type value, 2, as the detail screen.
        in.putExtra("type", 2);
        startActivity(in);
    }


    /**
     * Finds the loaded dolls that belong with the tapped one. An expired doll stands alone.
     * Otherwise a doll matches when finished and status are equal and, for finished dolls,
     * submitId is equal; for unfinished dolls, is_expire is equal instead. For example, tapping an
     * unfinished, unexpired doll with status s gathers every loaded doll with finished 0,
     * is_expire 0 and status s, including the tapped one. For finished dolls, equals is called on
     * the tapped doll's submitId, so it must be non-null.
     */
    private ArrayList<UserDollsEntity.Dolls> findSameGroup(UserDollsEntity.Dolls doll) {
        ArrayList<UserDollsEntity.Dolls> list = new ArrayList<>();
        if (doll.is_expire > 0) {
            list.add(doll);
            return list;
        }
        for (UserDollsEntity.Dolls d : adapter.getData()) {
            if (d.finished == doll.finished && d.status == doll.status &&((doll.finished > 0&&doll.submitId.equals(d.submitId))||(doll.finished == 0 &&d.is_expire == doll.is_expire))) {
                list.add(d);
            }
        }
        return list;
    }


    /**
     * Null events are ignored. The avatar is reloaded from App.myAccount rather than from the
     * event's account.
     */
    public void onEventMainThread(Account account) {
        if (account == null) {
            return;
        }
        ImageUtil.loadImg((ImageView) headerView.findViewById(R.id.l0), App.myAccount.data.avatar);
    }

    @Override
    public void onEventMainThread(MsgEvent msg) {
        // Order display or order change events trigger a full reload, so doll badges match the
        // latest order state.
        if (msg.what == MyConstants.EVENT_SHOW_ORDER || msg.what == MyConstants.EVENT_ORDER_FLUSH) {
            onRefresh();
        }
    }
}
