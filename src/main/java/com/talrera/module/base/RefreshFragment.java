/*
 * Base fragment that drives a SwipeRefreshLayout found in its view. onViewCreated binds the layout
 * and sets this fragment as its refresh listener. onActivityCreated then calls startRefresh, which
 * runs onRefresh at once but delays the spinner by 200 ms. Subclasses load data in onRefresh and
 * call stopRefresh when done, which cancels a spinner that is still pending and marks the fragment
 * loaded so a recreated view does not load again.
 */
package com.talrera.module.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrera.wawaji.R;

public abstract class RefreshFragment extends CompatFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected Handler handler = new Handler();
    protected SwipeRefreshLayout refreshLayout;
    /**
     * Posted with a delay, so a load that ends quickly never flashes the spinner.
     */
    protected Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            showRefreshing();
        }
    };
    private View errorView;
    protected boolean viewCreated;
    protected boolean loaded;

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showRefreshing();
            onRefresh();
            errorView.setVisibility(View.GONE);
        }
    };

    /**
     * The root may be the refresh layout itself or may hold one under the looked-up id; a root
     * without one throws, so every subclass layout must include it.
     */
    private void bindRefreshLayout(View root) {
        if (null == root) {
            return;
        }
        if (root instanceof SwipeRefreshLayout) {
            refreshLayout = (SwipeRefreshLayout) root;
        } else {
            refreshLayout =  root.findViewById(R.id.abh);
            if (refreshLayout == null) {
                throw new RuntimeException("content must have a RefreshLayout with id of R.id.refresh_view");
            }
        }
        refreshLayout.setOnRefreshListener(this);
    }


    protected void stopRefresh() {
        if (refreshLayout != null) {
            // If the spinner is not showing yet, the 200 ms runnable may still be queued; removing
            // it stops it from turning the spinner on after loading has finished.
            if (!refreshLayout.isRefreshing()) {
                handler.removeCallbacks(refreshRunnable);
            }
            refreshLayout.setRefreshing(false);   //会直接取消刷新状态
        }
        loaded = true;
    }

    protected void startRefresh() {
        if (!loaded) {
            handler.postDelayed(refreshRunnable, 200);
            onRefresh();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startRefresh();
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        // Drops a pending spinner runnable so it cannot run against a layout whose view is gone.
        handler.removeCallbacks(refreshRunnable);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        bindRefreshLayout(view);
    }

    protected void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }
}
