/*
 * Shows one leaderboard: a header podium for the first three entries, a list of the remaining
 * ranks, and a panel with the signed-in user's own rank. initData wires the swipe layout, list
 * adapter and header, then calls onRefresh, which resets page and runs requestData. The response
 * callback stores the entities, updates the own-rank panel, splits the list between podium and
 * rows, and sets the load-more state. Taps on a podium slot or a row open that user's doll page,
 * while the own-rank button opens a server-given link or the user's own dolls.
 */
package com.talrera.module.ranklist;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.account.Account;
import com.talrera.bean.other.NewRankEntity;
import com.talrera.bean.other.RankEntity;
import com.talrera.bean.other.RankInfo;
import com.talrera.bean.other.UserInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseFragment2;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.module.myinfo.userdolls.UserDollsActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.NickUtils;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RankLoadMoreView;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.a7a)
    RecyclerView rv;
    @BindView(R.id.abi)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.u4)
    ImageView ivPendant;
    @BindView(R.id.kg)
    CircleImageView cvAvatar;
    @BindView(R.id.ako)
    TextView tvName;
    @BindView(R.id.ah2)
    TextView tvDesc;
    @BindView(R.id.ah5)
    TextView tvDescCount;
    @BindView(R.id.amb)
    TextView tvRankNum;
    @BindView(R.id.aiu)
    TextView tvHitList;
    @BindView(R.id.ama)
    TextView tvRankNumNot;

    private RankListAdapter adapter;
    /**
     * Current user's entry from the latest successful response; stays null until then, which
     * refreshOwnRank and the button handler check for.
     */
    private RankInfo ownRankInfo;
    private List<RankInfo> adapterData = new ArrayList<>();
    /**
     * A response with fewer entries than this marks the list as fully loaded.
     */
    private int pageSize = 20;
    private int page = 1;
    private View headerView;
    private ConstraintLayout containerSecond, containerFirst, containerThird;
    private ImageView pendantFirst, pendantSecond, pendantThird;
    private ImageView avatarSecond;
    private TextView nameSecond, countSecond;
    private ImageView avatarFirst;
    private TextView nameFirst, countFirst;
    private ImageView avatarThird;
    private TextView nameThird, countThird;
    /**
     * Holds a copy of the whole latest list, not just three items; the podium reads indices 0 to 2
     * and podium taps index into it.
     */
    private List<RankInfo> topThreeList = new ArrayList<>();
    private boolean refreshing;
    private int rankType;
    /**
     * Public so RankListActivity can read the award description for its explain dialog.
     */
    public NewRankEntity newRankEntity;
    public RankEntity rankEntity;

    /**
     * The rank type travels in the arguments under "type" and is read back in initData, defaulting
     * to TYPE_DASHEN.
     */
    public static RankFragment newInstance(int rankType) {

        Bundle args = new Bundle();
        args.putInt("type", rankType);
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after headerView is inflated; it looks up the podium views there and sends the
     * three container taps to onClick.
     */
    private void initViews() {
        containerSecond = headerView.findViewById(R.id.il);
        containerFirst = headerView.findViewById(R.id.hs);
        containerThird = headerView.findViewById(R.id.is);
        pendantFirst = headerView.findViewById(R.id.s_);
        pendantSecond = headerView.findViewById(R.id.vc);
        pendantThird = headerView.findViewById(R.id.vw);
        avatarSecond = headerView.findViewById(R.id.kj);
        nameSecond = headerView.findViewById(R.id.an6);
        countSecond = headerView.findViewById(R.id.an7);
        avatarFirst = headerView.findViewById(R.id.ki);
        nameFirst = headerView.findViewById(R.id.ai5);
        countFirst = headerView.findViewById(R.id.ai6);
        avatarThird = headerView.findViewById(R.id.kk);
        nameThird = headerView.findViewById(R.id.ao9);
        countThird = headerView.findViewById(R.id.ao_);
        containerSecond.setOnClickListener(this);
        containerFirst.setOnClickListener(this);
        containerThird.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hy;
    }

    @Override
    protected void initData() {
        rankType = getArguments().getInt("type", RankListActivity.TYPE_DASHEN);

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(this);
        // Shows the spinner right away, before the first request is even sent.
        swipeLayout.setRefreshing(true);
        adapter = new RankListAdapter(R.layout.hx, adapterData);
        rv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter.setHasStableIds(true);
        adapter.setLoadMoreView(new RankLoadMoreView());
        rv.setAdapter(adapter);
        // The parent supplies layout params, but attachToRoot is false because the adapter adds
        // the header itself.
        headerView = getLayoutInflater().inflate(R.layout.hv, (ViewGroup) rv.getParent(), false);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(this);
        // Runs before onRefresh because showTopThree, reached from the response callback, uses the
        // podium views found here.
        initViews();
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // -1 never equals a valid position, so openUserDolls reads from the adapter's row data.
        openUserDolls(position, -1);
    }

    /**
     * The list is chosen by comparing the two arguments: equal values mean a podium tap, read from
     * topThreeList; otherwise the adapter data is used. For example, tapping the second podium
     * slot calls this with (1, 1) and opens topThreeList.get(1). An empty or null list makes the
     * tap do nothing.
     */
    private void openUserDolls(int position, int exceptionPos) {
        List<RankInfo> infos;
        if (position == exceptionPos) {
            infos = topThreeList;
        } else {
            infos = adapter.getData();
        }
        if (infos == null || infos.isEmpty()) {
            return;
        }
        RankInfo info = infos.get(position);
        UserInfo userInfo = new UserInfo();
        userInfo.setNickName(info.nick);
        userInfo.setUserId(info.userId);
        userInfo.setAvatar(info.avatar);
        UserDollsActivity.start(activity, userInfo);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        swipeLayout.setRefreshing(true);
        page = 1;
        requestData();
    }

    /**
     * Avatar and nick come from the signed-in account, while the count and button text come from
     * ownRankInfo. A rank of -1 swaps the number for the "未上榜" label. Example: rank 7 shows "7"
     * and hides the label.
     */
    private void refreshOwnRank() {
        if (ownRankInfo == null) {
            return;
        }
        showGuideIfNeeded();
        ImageUtil.loadImg(cvAvatar, App.myAccount.data.avatar);
        tvName.setText(App.myAccount.data.nick);
        tvDescCount.setText(ownRankInfo.catchCount);
        APPUtils.setMyPendant(ivPendant);
        tvHitList.setText(ownRankInfo.buttonTest);
        if (ownRankInfo.rank == -1) {
            tvRankNumNot.setText("未上榜");
            tvRankNumNot.setVisibility(View.VISIBLE);
            tvRankNum.setVisibility(View.GONE);
        } else {
            // Builds a String so setText does not take the number as a string resource id.
            tvRankNum.setText("" + ownRankInfo.rank);
            tvRankNum.setVisibility(View.VISIBLE);
            tvRankNumNot.setVisibility(View.GONE);
        }

    }

    /**
     * R.id.hi always opens the user's dolls. The own-rank button does the same when there is no
     * link; otherwise a link that starts with neither "app" nor "http" gets AppConfig.PHP_API_URL
     * prefixed, e.g. "x/y" becomes PHP_API_URL + "x/y". The prefixed value is written back into
     * ownRankInfo before APPUtils.jumpUrl opens it.
     */
    @OnClick({R.id.hi, R.id.aiu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hi:
                MyDollActivity.start(activity);
                break;
            case R.id.aiu:
                if (ownRankInfo == null || TextUtils.isEmpty(ownRankInfo.buttonLink)) {
                    MyDollActivity.start(activity);
                } else {
                    if (!ownRankInfo.buttonLink.startsWith("app") && !ownRankInfo.buttonLink.startsWith("http")) {
                        ownRankInfo.buttonLink = AppConfig.PHP_API_URL + ownRankInfo.buttonLink;
                    }
                    APPUtils.jumpUrl(getContext(), ownRankInfo.buttonLink);
                }
                break;
        }
    }

    /**
     * The rank type is sent as a string query parameter, and the reply is handled on the callback
     * below.
     */
    private void requestData() {
        RankModel rankModel = retrofit.create(RankModel.class);
        rankModel.getRankList("" + rankType).enqueue(new Tcallback<BaseEntity<NewRankEntity>>() {
            @Override
            public void onCallback(BaseEntity<NewRankEntity> rep, int index) {
                // The spinner is stopped before any branch, so it also stops on failure.
                swipeLayout.setRefreshing(false);
                // A null reply, missing data or any code other than 200 counts as failure; only
                // the first page then shows the empty view.
                if (rep == null || rep.data == null || rep.code != 200) {
                    if (page == 1) {
                        showEmptyView();
                    }
                    return;
                }
                // newRankEntity keeps the raw reply for the activity, while rankEntity is the form
                // this fragment reads lists from.
                rankEntity = new RankEntity(rep.data);
                newRankEntity = rep.data;
                List<RankInfo> infos = rankEntity.userRankInfoList;
                ownRankInfo = rankEntity.ownRankInfo;
                refreshOwnRank();//刷新自己排行榜数据
                // A null list counts as zero entries.
                int size = infos == null ? 0 : infos.size();
                if (size == 0 && page == 1) {
                    showEmptyView();
                    return;
                }
                // With 20 items, indices 0–2 fill the podium and 3–19 (17 rows) replace the list.
                // With 3 or fewer, the list is cleared.
                if (refreshing) {
                    showTopThree(infos);
                    if (size > 3)
                        adapter.setNewData(infos.subList(3, size));
                    else
                        adapter.setNewData(new ArrayList<RankInfo>());
                } else if (size > 0) {
                    adapter.addData(infos);
                }

                // Example with pageSize 20: 12 entries end loading with no more-data footer shown,
                // while 20 entries mark this load as complete so another can follow.
                if (size < pageSize) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * The empty layout's text acts like the own-rank button: it passes the R.id.aiu view from this
     * fragment's root to onViewClicked, so the same link-or-dolls logic applies.
     */
    private void showEmptyView() {
        adapter.setEmptyView(R.layout.hu, (ViewGroup) rv.getParent());
        View view = adapter.getEmptyView();
        View tvEmpty = view.findViewById(R.id.afq);
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(getView().findViewById(R.id.aiu));
            }
        });
    }

    /**
     * Visible slots depend on list size: three or more show all, two show first and second,
     * anything else shows only first. Only the visible slots are then filled from indices 0, 1 and
     * 2 in that order.
     */
    private void showTopThree(List<RankInfo> infos) {
        topThreeList.clear();
        topThreeList.addAll(infos);
        int size = topThreeList.size();
        if (size >= 3) {
            containerSecond.setVisibility(View.VISIBLE);
            containerThird.setVisibility(View.VISIBLE);
            containerFirst.setVisibility(View.VISIBLE);
        } else if (size == 2) {
            containerSecond.setVisibility(View.VISIBLE);
            containerFirst.setVisibility(View.VISIBLE);
            containerThird.setVisibility(View.GONE);
        } else {
            containerSecond.setVisibility(View.GONE);
            containerFirst.setVisibility(View.VISIBLE);
            containerThird.setVisibility(View.GONE);
        }

        if (containerFirst.getVisibility() == View.VISIBLE) {
            ImageUtil.loadInto(this, topThreeList.get(0).avatar, avatarFirst);
            if (!TextUtils.isEmpty(topThreeList.get(0).pendant))
                ImageUtil.loadInto(this, topThreeList.get(0).pendant, pendantFirst);
            nameFirst.setText(NickUtils.hideUserNick(topThreeList.get(0).userId, topThreeList.get(0).nick));
            countFirst.setText(String.format("抓中次数：%s", topThreeList.get(0).catchCount));
        }
        if (containerSecond.getVisibility() == View.VISIBLE) {
            ImageUtil.loadInto(this, topThreeList.get(1).avatar, avatarSecond);
            if (!TextUtils.isEmpty(topThreeList.get(1).pendant))
                ImageUtil.loadInto(this, topThreeList.get(1).pendant, pendantSecond);
            nameSecond.setText(NickUtils.hideUserNick(topThreeList.get(1).userId, topThreeList.get(1).nick));
            countSecond.setText(String.format("抓中次数：%s", topThreeList.get(1).catchCount));
        }
        if (containerThird.getVisibility() == View.VISIBLE) {
            ImageUtil.loadInto(this, topThreeList.get(2).avatar, avatarThird);
            if (!TextUtils.isEmpty(topThreeList.get(2).pendant))
                ImageUtil.loadInto(this, topThreeList.get(2).pendant, pendantThird);
            nameThird.setText(NickUtils.hideUserNick(topThreeList.get(2).userId, topThreeList.get(2).nick));
            countThird.setText(String.format("抓中次数：%s", topThreeList.get(2).catchCount));
        }
    }

    /**
     * The MMKV key joins the user id, a fixed label and the formatted current time, so a new
     * formatted time gives a fresh key. When the key is absent, the default is whether the button
     * text equals "去抽奖". After the guide shows, false is stored under that key, so it does not
     * show again for the same key.
     */
    private void showGuideIfNeeded() {
        String time = TransitionTime.formartTime(System.currentTimeMillis());
        boolean isShow = MMKV.defaultMMKV().decodeBool(Account.curUid() + "is_show_rank_guide" + time, TextUtils.equals(ownRankInfo.buttonTest, "去抽奖"));
        if (isShow) {
            MMKV.defaultMMKV().encode(Account.curUid() + "is_show_rank_guide" + time, false);
            RankGuideFragment.newInstance().showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * Maps each podium container to its index (second to 1, third to 2, first or anything else to
     * 0). It passes that index twice so openUserDolls reads topThreeList.
     */
    @Override
    public void onClick(View v) {
        int skip;
        switch (v.getId()) {
            case R.id.il:
                skip = 1;
                break;
            case R.id.is:
                skip = 2;
                break;
            case R.id.hs:
            default:
                skip = 0;
                break;
        }
        openUserDolls(skip, skip);
    }
}
