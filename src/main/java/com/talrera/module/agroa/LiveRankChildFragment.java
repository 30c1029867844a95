/*
 * Shows one page of a room's ranking list, with the current user's own rank in a header. rankType
 * selects the board. A type of 0 becomes request type 4 and any other value becomes 5. Both
 * pull-to-refresh and load-more call request(); the adapter's refresh flag is set first so the
 * pages can be told apart. Each successful response adds rows to the adapter, replaces ownRank and
 * redraws the header. stopRefresh runs after every response.
 */
package com.talrera.module.agroa;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrera.bean.other.RankEntity;
import com.talrera.bean.other.RankInfo;
import com.talrera.bean.other.UserInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.module.base.RefreshFragment;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.myinfo.userdolls.UserDollsActivity;
import com.talrera.util.NickUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveRankChildFragment extends RefreshFragment implements OnLoadMoreListener {

    @BindView(R.id.a4o)
    RecyclerView recycle;
    @BindView(R.id.am_)
    TextView tvRank;
    @BindView(R.id.ql)
    CircleImageView ivAvatar;
    @BindView(R.id.ako)
    TextView tvName;
    @BindView(R.id.x1)
    TextView labelRank;
    @BindView(R.id.agg)
    TextView tvCount;

    Unbinder unbinder;
    private RecyclerAdapter<RankInfo> adapter;
    private int rankType;
    private String roomId;
    private RankInfo ownRank;

    /**
     * The values are stored as arguments rather than fields, so a fragment the system recreates
     * still has its type and room when onCreate reads them.
     */
    public static LiveRankChildFragment newInstance(int rankType, String roomId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", rankType);
        bundle.putString("room", roomId);
        LiveRankChildFragment frg = new LiveRankChildFragment();
        frg.setArguments(bundle);
        return frg;
    }

    private void refreshOwnRank() {
        // ownRank stays null until the first successful response, so the header keeps its layout
        // defaults before then.
        if (ownRank == null) return;
        // A rank of 0 or below shows the fixed not-ranked text with dimen pl; a rank of 3 shows
        // "3" with dimen tb.
        tvRank.setText(ownRank.rank > 0 ? String.valueOf(ownRank.rank) : "未上榜");
        // getDimension already returns pixels, so the value is applied as is.
        tvRank.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(ownRank.rank > 0 ? R.dimen.tb : R.dimen.pl));
        // The name and avatar come from the signed-in account, not from ownRank; only the rank and
        // count come from the response.
        tvName.setText(App.myAccount.data.nick);
        tvCount.setText(ownRank.catchCount);
        labelRank.setText(rankType == 0 ? "主播房抓中个数：" : "送礼价值（乐币）:");
        ImageUtil.loadInto(getContext(), App.myAccount.data.avatar, ivAvatar);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so this fragment depends on being created
        // through newInstance.
        rankType = getArguments().getInt("type");
        roomId = getArguments().getString("room");
        (adapter = new RecyclerAdapter<RankInfo>(getContext(), R.layout.l_) {

            // Images for the top three places
            int[] rankIcons = {R.drawable.u9, R.drawable.u_, R.drawable.ua,};
            // Index 0 to 2 of both arrays belongs to places 1 to 3, which is why convert reads
            // them at p - 1.
            int[] rankBadges = {R.drawable.ub, R.drawable.uc, R.drawable.ud,};

            @Override
            protected void convert(final BaseViewHolder helper, final RankInfo item) {
                // The displayed rank is the 1-based row position, not a value from the item. The
                // row at layout position 2 gets p = 3, shows "3" and uses rankIcons[2].
                int p = helper.getLayoutPosition() + 1;
                helper.setText(R.id.ako, NickUtils.hideUserNick(item.userId, item.nick));
                helper.setText(R.id.am_, p + "");
                helper.setText(R.id.agg, item.catchCount);
                helper.setText(R.id.x1, rankType == 0 ? "抓中个数" : "　乐币　");
                helper.setImageUrl(R.id.ql, item.avatar);
                // The images are set only for the top three, but visibility is set on every bind.
                // Without that, a recycled holder from a top row would keep showing its medal
                // further down the list.
                if (p < 4) {
                    helper.setImageResource(R.id.uq, rankIcons[p - 1]);
                    helper.setImageResource(R.id.w_, rankBadges[p - 1]);
                }
                helper.setVisible(R.id.uq, p < 4);
                helper.setVisible(R.id.w_, p < 4);
                helper.setOnItemClickListener(v -> openUserDolls(item, v));
            }

            private void openUserDolls(RankInfo item, View v) {
                // While the whole game is playing, a click on a rank row does nothing.
                if (MyContext.gameState.isWholePlaying()) {
                    return;
                }
                UserInfo userInfo = new UserInfo();
                userInfo.setUserId(item.userId);
                userInfo.setAvatar(item.avatar);
                userInfo.setNickName(item.nick);
                UserDollsActivity.start(context, userInfo);
            }

            // Sets up the holder bound here with an image, a prompt inviting the first entry, and
            // a button that closes the enclosing dialog.
            @Override
            protected void onBindLoadingHolder(BaseViewHolder holder) {
                holder.setImageResource(R.id.m8, R.drawable.zu);
                holder.setText(R.id.m9, "还没有人上榜？快点先抢个沙发");

                holder.setOnClickListener(R.id.ec, v -> {
                    Fragment fragment = getParentFragment();
                    // If the parent is not a DialogFragment, the button click has no effect.
                    if (fragment instanceof DialogFragment) {
                        ((DialogFragment) fragment).dismiss();
                    }
                });
            }
        }).setOnLoadMoreListener(this);
        // request() reads this page size back through getPageSize, so each call asks for 20 rows.
        adapter.setPageSize(20);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ln, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields while the fragment
        // itself lives on.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // The refresh flag is set to false before request(), which asks the adapter for
        // getNextPage, so the result is treated as a further page.
        adapter.setRefresh(false);
        request();
    }

    @Override
    public void onRefresh() {
        adapter.setRefresh(true);
        request();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built in onCreate and attached here each time a view is created, so its
        // loaded rows survive view re-creation.
        recycle.setAdapter(adapter);
    }

    protected void request() {
        // Example: rankType 1 sends type 5, and rankType 0 sends type 4.
        int type = rankType == 0 ? 4 : 5;
        getApi().reqRank(roomId, type, adapter.getNextPage(), adapter.getPageSize())
                .enqueue(new Tcallback<BaseEntity<RankEntity>>(this) {
                    @Override
                    public void onCallback(BaseEntity<RankEntity> item, int code) {
                        // A code above 0 counts as success, and item.data is then read without a
                        // null check. ownRank is replaced on every page, so the header shows the
                        // latest response.
                        if (code > 0) {
                            adapter.onLoadSuccess(item.data.userRankInfoList);
                            ownRank = item.data.ownRankInfo;
                            refreshOwnRank();
                        } else {
                            adapter.onLoadError();
                        }
                        // Called on both branches, so the refresh indicator stops whether the load
                        // succeeded or failed.
                        stopRefresh();
                    }
                });
    }
}
