package com.talrera.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.talrera.wawaji.R;

/** Load-more footer of the catch records; it looks the same in every records mode (from). */
public class CustomLoadMoreView extends LoadMoreView {
    public CustomLoadMoreView(int from) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.lp;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.ed;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.am1;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.z4;
    }
}
