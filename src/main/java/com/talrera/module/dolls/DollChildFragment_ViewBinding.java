/*
 * Binds DollChildFragment's views: the constructor looks up each required view by id, assigns it
 * to the fragment's field, and routes the three clickable views to target.onClick through
 * DebouncingOnClickListener. It keeps its own references to those clickable views so that unbind
 * can detach their listeners after clearing the fragment's fields.
 */
package com.talrera.module.dolls;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public class DollChildFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which makes any second unbind call throw.
     */
    private DollChildFragment target;

    private View tvCommitView;
    private View tvPointView;
    private View ivTipsView;

    @UiThread
    public DollChildFragment_ViewBinding(DollChildFragment target, View source) {
        this.target = target;

        target.recycle = Utils.findRequiredViewAsType(source, R.id.a4o, "field 'recycle'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.abh, "field 'swipe'", SwipeRefreshLayout.class);
        // A single lookup serves both the field and the click binding, and the description names
        // both so that a missing-view error can point to them.
        View view = Utils.findRequiredView(source, R.id.ag5, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.ag5, "field 'tvCommit'", ShapeText.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onClick'");
        target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", ShapeText.class);
        tvPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.vx, "field 'ivTips' and method 'onClick'");
        target.ivTips = Utils.castView(view, R.id.vx, "field 'ivTips'", ImageView.class);
        ivTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DollChildFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.swipe = null;
        target.tvCommit = null;
        target.tvPoint = null;
        target.ivTips = null;

        // Listeners are removed so these views stop holding a listener that calls back into the
        // fragment.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvPointView.setOnClickListener(null);
        tvPointView = null;
        ivTipsView.setOnClickListener(null);
        ivTipsView = null;
    }
}
