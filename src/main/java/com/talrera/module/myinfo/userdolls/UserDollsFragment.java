/*
 * Lists the dolls a user has caught in a two-column staggered grid, under a header with avatar,
 * nickname, pendant and count. The UserInfo arrives through the arguments bundle under "data".
 * onCreate builds the adapter and onViewCreated attaches it with the header. Pull-to-refresh and
 * load-more both go through request, and they differ only in the refresh flag set on the adapter
 * first. Each successful response updates the header and hands the page of dolls to the adapter.
 */
package com.talrera.module.myinfo.userdolls;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talrera.bean.other.UserDollsEntity;
import com.talrera.bean.other.UserInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.RefreshFragment;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.common.adapter.StagDivider;
import com.talrera.util.APPUtils;
import com.talrera.util.NickUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserDollsFragment extends RefreshFragment implements OnLoadMoreListener {

    private RecyclerView recyclerView;
    private View headerView;
    private ImageView pendantImage;
    private TextView countText;

    private RecyclerAdapter<UserDollsEntity.Dolls> adapter;
    /**
     * Starts as an empty entity and is replaced by the data of each successful response.
     */
    private UserDollsEntity dollsEntity;
    private UserInfo userInfo;
    /**
     * Created once and reused for every bound row, formatting in the device's default time zone.
     */
    private SimpleDateFormat dateFormat;

    public static UserDollsFragment newInstance(UserInfo user) {
        final UserDollsFragment fragment = new UserDollsFragment();
        final Bundle bundle = new Bundle();
        // The key must match the one read back in onCreate.
        bundle.putSerializable("data", user);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ik, container, false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dollsEntity = new UserDollsEntity();


        // Arguments exist only when the fragment is built through newInstance; the result is
        // needed later by initHeader and request.
        userInfo = (UserInfo) getArguments().getSerializable("data");

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        (adapter = new RecyclerAdapter<UserDollsEntity.Dolls>(getContext(), R.layout.kh) {
            @Override
            protected void onBindLoadingHolder(BaseViewHolder holder) {
                super.onBindLoadingHolder(holder);
                holder.setImageResource(R.id.m8, R.drawable.zy);
                holder.setText(R.id.m9, "啊哦，TA没有娃娃~");
                holder.setVisible(R.id.m7, true);
            }

            @Override
            protected void convert(BaseViewHolder helper, UserDollsEntity.Dolls item) {
                helper.setText(R.id.ahe, item.name);
                helper.setImageUrl(R.id.ry, item.image);
                // catchTime is in seconds, and multiplying by 1000L keeps the math in long
                // milliseconds; for example 60 becomes 60000 ms.
                helper.setText(R.id.agv, dateFormat.format(new Date(item.catchTime * 1000L)));
                helper.setVisible(R.id.ahn, false);
                helper.setVisible(R.id.and, false);
                helper.setOnItemClickListener(view -> openDoll(item, view));
            }

            private void openDoll(UserDollsEntity.Dolls item, View view) {
                APPUtils.jumpUrl(UserDollsFragment.this.getActivity(), "app://listOrRoom?dollId=" + item.dollId);
            }
        }).setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the coming page as an append rather than a replacement before the shared request
        // runs.
        adapter.setRefresh(false);
        request();
    }

    @Override
    public void onRefresh() {
        // Marks the coming result as a fresh first load, so it replaces what the adapter holds.
        adapter.setRefresh(true);
        request();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.a4o);

        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        final int size0 = APPUtils.getWidth(getContext(), 2.9f);
        final int size1 = APPUtils.getWidth(getContext(), 2.4f);
        // The spacing values are computed from the context before the decoration is added, so they
        // are fixed for the life of this view.
        final StagDivider divider = new StagDivider(size0, size1, 0, size1);
        recyclerView.addItemDecoration(divider);

        // headerView is created inside initHeader, so it must run before setTopView; the adapter
        // is attached only after the header is in place.
        initHeader();
        adapter.setTopView(headerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * header头像，挂件
     */
    private void initHeader() {
        // Inflated against recyclerView for layout params but not attached; the adapter places it
        // as the top view.
        headerView = getLayoutInflater().inflate(R.layout.nk, recyclerView, false);
        pendantImage = headerView.findViewById(R.id.w6);
        countText = headerView.findViewById(R.id.ala);

        ImageView avatar = headerView.findViewById(R.id.ql);
        avatar.setVisibility(View.VISIBLE);

        TextView nickname = headerView.findViewById(R.id.akv);
        ImageUtil.loadImg(avatar, userInfo.getAvatar());
        nickname.setVisibility(View.VISIBLE);
        // The nickname shown is the one returned by NickUtils.hideUserNick for this user id, not
        // the raw nickname.
        nickname.setText(NickUtils.hideUserNick(userInfo.getUserId(), userInfo.getNickName()));
    }

    protected void request() {
        // The page number and page size both come from the adapter, so the flag set just before
        // decides which page is fetched.
        getApi().reqUserDolls(userInfo.getUserId(), adapter.getNextPage(), adapter.getPageSize()).enqueue(
                new Tcallback<BaseEntity<UserDollsEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<UserDollsEntity> xbase, int code) {
                        // Runs first on every response, success or failure, so the refresh
                        // indicator never stays spinning.
                        stopRefresh();
                        // Any code of zero or above counts as success.
                        if (code > -1) {
                            dollsEntity = xbase.data;
                            // An empty pendant leaves the image view as it was.
                            if (!TextUtils.isEmpty(dollsEntity.pendant))
                                ImageUtil.loadInto(UserDollsFragment.this, dollsEntity.pendant, pendantImage);

                            // The count is formatted into a string resource and parsed as HTML so
                            // that markup in the resource renders.
                            countText.setText(Html.fromHtml(App.mContext.getString(R.string.eo,
                                    dollsEntity.count)));
                            adapter.onLoadSuccess(xbase.data.list);
                        } else {

                            // On failure the header keeps its previous values, and only the
                            // adapter is told of the error.
                            adapter.onLoadError();
                        }
                    }
                }
        );
    }
}
