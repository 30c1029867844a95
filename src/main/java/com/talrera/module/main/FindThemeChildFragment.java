/*
 * Renders a themed discover card: a header image that opens the card's link, and a horizontal
 * strip of all the card's items. Each item in the strip shows an icon and a price and opens that
 * item by id when tapped. newInstance hands over the card data. initData loads the header and
 * builds the strip with the nested adapter, hiding the strip when there are no items.
 */
package com.talrera.module.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.main.FindInfo;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment2;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CusImageView;
import com.talrera.wawaji.R;

public class FindThemeChildFragment extends BaseFragment2 {

    @BindView(R.id.h3)
    CusImageView civImg;
    @BindView(R.id.a7w)
    RecyclerView rvList;

    public FindInfo.FindContentInfo info;

    /**
     * Stores info in a field and leaves the Bundle empty, so initData and onClick read the card
     * only from info.
     */
    public static FindThemeChildFragment newInstance(FindInfo.FindContentInfo info) {

        Bundle args = new Bundle();

        FindThemeChildFragment fragment = new FindThemeChildFragment();
        fragment.setArguments(args);
        fragment.info = info;
        return fragment;
    }

    @Override
    protected void initData() {
        ImageUtil.loadInto(this, info.contentImg, civImg);

        // R.layout.k1 is the row layout each item is bound into.
        MyAdapter myAdapter = new MyAdapter(getContext(), R.layout.k1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The list scrolls sideways, so the items form a single row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(myAdapter);

        int dividerHeight = getContext().getResources().getDimensionPixelSize(R.dimen.q8);
        int startPadding = getContext().getResources().getDimensionPixelSize(R.dimen.oy);
        rvList.addItemDecoration(new LinearDivider(dividerHeight, startPadding));

        // A null or empty list hides the strip rather than leaving an empty row. Otherwise every
        // item is passed, with no cap on the count.
        if (info.dollList == null || info.dollList.isEmpty()) {
            hideViews(rvList);
        } else {
            showViews(rvList);
            myAdapter.setNewData(info.dollList);
        }
    }

    @OnClick(R.id.h3)
    public void onClick() {
        // Appends the current app version to links that start with http. The += changes
        // info.linkUrl itself, so the contains check stops a later tap from appending again. Any
        // link already containing version anywhere is left unchanged.
        if (!TextUtils.isEmpty(info.linkUrl) && info.linkUrl.startsWith("http") && !info.linkUrl.contains("version")) {

            info.linkUrl += "&version=" + App.curVersion;
        }

        APPUtils.jumpUrl(getContext(), info.linkUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hr;
    }

    private class MyAdapter extends RecyclerAdapter<FindInfo.FindContentInfo.FindDolls> {
        public MyAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void convert(BaseViewHolder holder, FindInfo.FindContentInfo.FindDolls item) {
            holder.setImageUrl(R.id.h3, item.icon);
            holder.setText(R.id.alt, String.format("%s乐币/次", item.price));
            // A new lambda on each bind captures the current item, so a recycled row opens the
            // item it now shows.
            holder.setOnItemClickListener(v -> jumpToDoll(item, v));
        }

        private void jumpToDoll(FindInfo.FindContentInfo.FindDolls item, View view) {
            APPUtils.jumpUrl(context, "app://listOrRoom&dollId=" + item.dollId);
        }
    }
}
