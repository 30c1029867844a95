package com.talrera.module.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.main.FindInfo;
import com.talrera.module.base.BaseFragment2;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;

public class FindPlayChildFragment extends BaseFragment2 {

    @BindView(R.id.h3)
    CusImageView civImg;
    @BindView(R.id.cz)
    ShapeView base;
    @BindView(R.id.gy)
    CusImageView civ1;
    @BindView(R.id.gz)
    CusImageView civ2;
    @BindView(R.id.xh)
    View line;
    @BindView(R.id.aoj)
    TextView tvTitle1;
    @BindView(R.id.alu)
    TextView tvPrice1;
    @BindView(R.id.aok)
    TextView tvTitle2;
    @BindView(R.id.alv)
    TextView tvPrice2;

    public FindInfo.FindContentInfo info;

    /**
     * Keeps info in a plain field while the Bundle stays empty, so info is the only data source
     * for initData and onClick.
     */
    public static FindPlayChildFragment newInstance(FindInfo.FindContentInfo info) {

        Bundle args = new Bundle();

        FindPlayChildFragment fragment = new FindPlayChildFragment();
        fragment.setArguments(args);
        fragment.info = info;
        return fragment;
    }

    @Override
    protected void initData() {
        ImageUtil.loadInto(this, info.contentImg, civImg);
        // With no item list or fewer than two items, the item views keep their layout defaults. A
        // third or later item is never shown.
        if (info.dollList != null && info.dollList.size() >= 2) {
            ImageUtil.loadInto(this, info.dollList.get(0).icon, civ1);
            ImageUtil.loadInto(this, info.dollList.get(1).icon, civ2);
            tvTitle1.setText(info.dollList.get(0).dollName);
            tvTitle2.setText(info.dollList.get(1).dollName);
            // The price replaces %s in a fixed label, so a price of 30 gives that label beginning
            // with 30.
            tvPrice1.setText(String.format("%s乐币/次", info.dollList.get(0).price));
            tvPrice2.setText(String.format("%s乐币/次", info.dollList.get(1).price));
        }
    }

    @OnClick({R.id.h3, R.id.ary, R.id.arz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.h3:
                APPUtils.jumpUrl(getActivity(), info.linkUrl);
                break;
            case R.id.ary:
                // This uses the same size guard as initData, so a tap on an unfilled row does
                // nothing.
                if (info.dollList != null && info.dollList.size() >= 2)
                    APPUtils.jumpUrl(getActivity(), "app://listOrRoom&dollId=" + info.dollList.get(0).dollId);
            break;
            case R.id.arz:
                if (info.dollList != null && info.dollList.size() >= 2)
                    APPUtils.jumpUrl(getActivity(), "app://listOrRoom&dollId=" + info.dollList.get(1).dollId);
            break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hq;
    }
}
