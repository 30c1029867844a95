package com.talrera.module.common.adapter;

/** The older form of OnLoadMoreListener: the next page is asked for through onLoadMore(). */
public interface LoadMoreListener extends OnLoadMoreListener {
    void onLoadMore();

    @Override
    default void onLoadMoreRequested() {
        onLoadMore();
    }
}
