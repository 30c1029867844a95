/*
 * Drives a load-more footer with three child views: a loading indicator, a retry button and an end
 * hint. A load is requested when the footer is attached to a window with autoLoadMore on, when
 * onLoadMore is called, or when retry is clicked. The loading and endReached flags make the
 * listener fire at most once until onLoadFinish clears loading. setContent must run before the
 * other view methods, since the child views are null until then.
 */
package com.talrera.module.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.talrera.wawaji.R;

public class LoadingView implements View.OnClickListener {

    private View                      container;
    private View                      loadingView, retryView, endView;

    private OnLoadMoreListener        listener;              // 业务请求接口

    /**
     * loadOnRetry starts false, so by default a retry click does not turn auto loading back on.
     */
    private boolean                   autoLoadMore = true, loadOnRetry; // 自动加载更多, 重试是否自动加载更多
    private boolean                   loading      = false, // 是否在加载
                                      endReached   = false, showLoadMore = true;

    public LoadingView() {

    }

    public LoadingView(ViewGroup container, OnLoadMoreListener listener) {
        setContent(container, listener);
    }

    public View getView() {
        return container;
    }

    public OnLoadMoreListener getmListener() {
        return listener;
    }

    /** 是否自动加载更多 */
    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    /** 设置是否自动加载更多, 以及重试时是否开启自动加载更多 */
    public void setAutoLoadMore(boolean load, boolean loadOnError) {
        autoLoadMore = load;
        loadOnRetry = loadOnError;
    }

    private void requestLoadMore() {
        // Without a listener nothing happens and loading stays false.
        if (listener != null && !loading && !endReached) {
            loading = true;
            listener.onLoadMoreRequested();//控制只加载一次
        }
    }

    /**
     * 数据加载完毕
     *
     * @param isSucceeded 是否加载成功
     */
    public void onLoadFinish(boolean isSucceeded) {
        onLoadFinish(isSucceeded, false);
    }

    /**
     * 数据加载完毕
     *
     * @param isSucceeded 是否加载成功
     * @param loadEnd 是否已没有更多数据
     */
    public void onLoadFinish(boolean isSucceeded, boolean loadEnd) {
        // On success with more data, the views are left as they are for the next request.
        loading = false;
        if (!isSucceeded) {
            setLoadingVisible(false);
            endView.setVisibility(View.GONE);
            retryView.setVisibility(View.VISIBLE);
        } else if (loadEnd) {
            retryView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            endView.setVisibility(View.VISIBLE);
        }
        // A failure passes loadEnd false, so it also clears endReached.
        endReached = loadEnd;
    }

    /**
     * 外部触发加载，不通过滚动
     */
    public void onLoadMore() {
        retryView.setVisibility(View.GONE);
        endView.setVisibility(View.GONE);
        if (autoLoadMore) {
            // With showLoadMore false, the load runs with no indicator shown.
            setLoadingVisible(showLoadMore);
            requestLoadMore();
        } else {
            setLoadingVisible(false);
        }
    }

    /**
     * 设置底部容器和加载接口回调
     *
     * @param container 内容
     */
    public void setContent(ViewGroup container, OnLoadMoreListener listener) {
        this.container = container;
        this.loadingView = container.findViewById(R.id.ed);
        this.retryView = container.findViewById(R.id.et);
        this.endView = container.findViewById(R.id.mf);
        // Clicks on retry go to onClick below.
        retryView.setOnClickListener(this);
        setOnLoadMoreListener(listener);
        this.container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Scrolling the footer into view is what triggers automatic loading.
                if (autoLoadMore) {
                    retryView.setVisibility(View.GONE);
                    requestLoadMore();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Stops any running animation on the indicator while the footer is off screen.
                loadingView.clearAnimation();
            }
        });

    }

    /**
     * Only changes visibility and leaves endReached alone, so later requests can still go out.
     */
    public void showEndHint() {
        retryView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        endView.setVisibility(View.VISIBLE);
    }

    private void setLoadingVisible(boolean visible) {
        if (visible) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et) {
            // If autoLoadMore stays false, the onLoadMore call below only hides the views and
            // requests nothing.
            if (loadOnRetry) {
                autoLoadMore = true;
            }
        }
        onLoadMore();
    }

    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
    }
}
