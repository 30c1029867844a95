package com.talrera.module.common.adapter;

/** Asked by RecyclerAdapter and LoadingView for the next page of a list. */
public interface OnLoadMoreListener {
    void onLoadMoreRequested();
}
