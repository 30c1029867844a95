/*
 * Shows one card album: a title, a detail area for one card (image, name, unlock time) and a list
 * of every card in the album. initData reads the "data" and "seek" arguments, adjusts the layout
 * of the two card images, sets up the list and then calls request, which fetches the album with
 * data as its parameter. A successful response fills the list and shows its first card in the
 * detail area, and tapping a list item later shows that card instead. Both paths go through
 * showAlbumInfo, which writes the shared detail views.
 */
package com.talrera.module.card;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.talrera.bean.card.CardAlbumInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment2;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.DateUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.MyRecyclerView;
import com.talrera.wawaji.R;

public class CardAlbumFragment extends BaseFragment2 {
    @BindView(R.id.ary)
    View view1;
    @BindView(R.id.arz)
    View view2;
    @BindView(R.id.as0)
    View view3;
    @BindView(R.id.as4)
    View viewBottom;
    @BindView(R.id.as1)
    View view4;
    @BindView(R.id.sv)
    ImageView ivIcon;
    @BindView(R.id.sy)
    ImageView ivIconTop;
    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.afj)
    TextView tvCardName;
    @BindView(R.id.afk)
    TextView tvCardTime;
    @BindView(R.id.a4r)
    MyRecyclerView recyclerView;
    private RecyclerAdapter<CardAlbumInfo.AlbumInfo> adapter;
    private String data;
    private String seek;

    private void showAlbumInfo(CardAlbumInfo.AlbumInfo item) {
        ImageUtil.loadInto(this, item.getImg(), ivIcon);
        // An unlock time of 0 means the card has not been unlocked yet
        if (item.getUnlockTime() == 0) {
            tvCardName.setText("？？？？");
            tvCardTime.setText("解锁时间：？？？？");
        } else {
            tvCardName.setText(item.getName());
            // The unlock time is multiplied by 1000 before formatting, so 1700 becomes 1700000;
            // the L suffix makes the product a long, so large values do not overflow int.
            tvCardTime.setText("解锁时间：" + DateUtils.getFormatTime(item.getUnlockTime() * 1000L));
        }
    }

    /**
     * Both strings go into the arguments bundle so initData can read them back, including after
     * the system recreates the fragment.
     */
    public static CardAlbumFragment newInstance(String data, String seek) {
        Bundle args = new Bundle();
        args.putString("data", data);
        args.putString("seek", seek);
        CardAlbumFragment fragment = new CardAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h7;
    }

    @Override
    protected void initData() {
        data = getArguments().getString("data");
        seek = getArguments().getString("seek");
        // The seek argument is also the visible title.
        tvTitle.setText(seek);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivIcon.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParamsTop = (ConstraintLayout.LayoutParams) ivIconTop.getLayoutParams();

        // Full-screen phones get larger margins and different width:height ratios for both images;
        // in each branch the top image sits 6 dp above the main one (50 vs 56, 46 vs 52).
        if (App.isFullScreenPhone) {
            layoutParams.topMargin = App.dip2px(56);
            layoutParamsTop.topMargin = App.dip2px(50);
            layoutParams.bottomMargin = App.dip2px(12);
            layoutParamsTop.bottomMargin = App.dip2px(8);
            layoutParams.dimensionRatio = "270:401";
            layoutParamsTop.dimensionRatio = "285:416";
        } else {
            layoutParams.topMargin = App.dip2px(52);
            layoutParamsTop.topMargin = App.dip2px(46);
            layoutParams.bottomMargin = App.dip2px(4);
            layoutParamsTop.bottomMargin = App.dip2px(1);
            layoutParams.dimensionRatio = "218:323";
            layoutParamsTop.dimensionRatio = "234:336";

        }
        initAdapter();
        // The same spacing value is passed as the first and third divider argument; only the
        // middle one differs.
        int dp = APPUtils.getWidth(App.mContext, 5.6f);
        recyclerView.addItemDecoration(new LinearDivider(dp, APPUtils.getWidth(App.mContext, 5.3f), dp));
        recyclerView.setAdapter(adapter);
        request();
    }

    public void request() {
        ((CardAlbumActivity)getActivity()).showLoadingProgress();
        retrofit.create(DollService.class)
                .cardAlbumList(data)
                .enqueue(new Tcallback<BaseEntity<CardAlbumInfo>>() {

                    @Override
                    public void onCallback(BaseEntity<CardAlbumInfo> entity, int code) {
                        // The response can arrive after the fragment has left its activity;
                        // returning here avoids casting a null host and touching views with no
                        // activity.
                        if (getActivity() == null) {
                            return;
                        }
                        ((CardAlbumActivity)getActivity()).dismissLoadingProgress();
                        // The list is filled only for a positive code with a non-empty list;
                        // otherwise the loading indicator is dismissed and the views keep their
                        // previous content.
                        if (code > 0 && entity.data != null && entity.data.getList() != null && entity.data.getList().size() > 0) {
                            adapter.onLoadSuccess(entity.data.getList());
                            CardAlbumInfo.AlbumInfo item = entity.data.getList().get(0);
                            showAlbumInfo(item);
                        }
                    }
                }.acceptNullData(true));
    }

    private void initAdapter() {
        adapter = new RecyclerAdapter<CardAlbumInfo.AlbumInfo>(getContext(), R.layout.h8) {
            @Override
            protected void convert(BaseViewHolder holder, CardAlbumInfo.AlbumInfo item) {
                holder.setImageUrl(R.id.t1, item.getImg());
                holder.setOnItemClickListener(v -> onCardClick(item, v));
            }

            private void onCardClick(CardAlbumInfo.AlbumInfo item, View v) {
                showAlbumInfo(item);
            }
        };
    }
}
