/*
 * Connects the catch-record activity's annotated view fields to views found in a source view, and
 * sends clicks on three of them to onViewClicked. The constructor stores each view on the activity
 * and keeps the three clickable ones in its own fields. unbind clears the activity's fields and
 * removes those click listeners, and a second call throws.
 */
package com.talrera.module.customerService;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public class DollsRecordActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
     */
    private DollsRecordActivity target;

    /**
     * Kept only so unbind can detach the click listeners set in the constructor.
     */
    private View viewTvAppealRecord;
    private View viewIvWelfare;
    private View viewStWelfare;

    @UiThread
    public DollsRecordActivity_ViewBinding(DollsRecordActivity target) {
        // Uses the window's decor view, so the activity's content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DollsRecordActivity_ViewBinding(final DollsRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is missing or the
        // view has another type, so the layout must contain every id bound here.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.a7a, "field 'mRv'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.abi, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.aeu, "field 'tvAppealRecord' and method 'onViewClicked'");
        target.tvAppealRecord = Utils.castView(view, R.id.aeu, "field 'tvAppealRecord'", TextView.class);
        viewTvAppealRecord = view;
        // Debounced, so a repeat click that arrives before the current one is handled is ignored.
        // All three clickable views share onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAppeal = Utils.findRequiredViewAsType(source, R.id.aep, "field 'tvAppeal'", TextView.class);
        target.rlAppeal = Utils.findRequiredViewAsType(source, R.id.a5q, "field 'rlAppeal'", ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
        target.clWelfare = Utils.findRequiredViewAsType(source, R.id.iz, "field 'clWelfare'", ConstraintLayout.class);
        // Clicks on this view and on the one bound below both open the ad link in onViewClicked.
        view = Utils.findRequiredView(source, R.id.wb, "field 'ivWelfare' and method 'onViewClicked'");
        target.ivWelfare = Utils.castView(view, R.id.wb, "field 'ivWelfare'", ImageView.class);
        viewIvWelfare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View because the activity only shows and hides it.
        target.ivWelfareBg = Utils.findRequiredView(source, R.id.wc, "field 'ivWelfareBg'");
        target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.aph, "field 'tvWelfare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aal, "field 'stWelfare' and method 'onViewClicked'");
        target.stWelfare = Utils.castView(view, R.id.aal, "field 'stWelfare'", ShapeText.class);
        viewStWelfare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DollsRecordActivity target = this.target;
        // Throws instead of returning, so a second unbind is reported.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mSwipeRefreshLayout = null;
        target.tvAppealRecord = null;
        target.tvAppeal = null;
        target.rlAppeal = null;
        target.tvTitle = null;
        target.clWelfare = null;
        target.ivWelfare = null;
        target.ivWelfareBg = null;
        target.tvWelfare = null;
        target.stWelfare = null;

        // Listeners are removed after the fields are cleared, so these views no longer call into
        // the released activity.
        viewTvAppealRecord.setOnClickListener(null);
        viewTvAppealRecord = null;
        viewIvWelfare.setOnClickListener(null);
        viewIvWelfare = null;
        viewStWelfare.setOnClickListener(null);
        viewStWelfare = null;
    }
}
