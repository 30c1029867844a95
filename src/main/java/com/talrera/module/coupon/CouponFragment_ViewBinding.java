/*
 * Connects a CouponFragment's views to its fields and sends taps on two of those views to the
 * fragment's onClick. The constructor looks up each view inside the given source view and stores
 * it on the target. The two clickable views also get debounced listeners and are kept in fields of
 * their own. unbind then nulls every bound field and detaches those listeners. It works once per
 * instance; a second call throws.
 */
package com.talrera.module.coupon;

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

public class CouponFragment_ViewBinding implements Unbinder {
    private CouponFragment target;
    /**
     * Kept only so that unbind can remove the click listener set on this view.
     */
    private View viewIvWelfare;
    private View viewStWelfare;

    @UiThread
    public CouponFragment_ViewBinding(final CouponFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is of another
        // type. The quoted text names the field in that error.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.a7a, "field 'mRv'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.abi, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.wb, "field 'ivWelfare' and method 'onClick'");
        target.ivWelfare = Utils.castView(view, R.id.wb, "field 'ivWelfare'", ImageView.class);
        viewIvWelfare = view;
        // DebouncingOnClickListener passes one tap on to target.onClick and drops repeat taps that
        // arrive right after it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.aph, "field 'tvWelfare'", TextView.class);
        // Bound as a plain View, so no type cast is checked for it.
        target.ivWelfareBg = Utils.findRequiredView(source, R.id.wc, "field 'ivWelfareBg'");
        view = Utils.findRequiredView(source, R.id.aal, "field 'stWelfare' and method 'onClick'");
        target.stWelfare = Utils.castView(view, R.id.aal, "field 'stWelfare'", ShapeText.class);
        viewStWelfare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.clWelfare = Utils.findRequiredViewAsType(source, R.id.iz, "field 'clWelfare'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is copied to a local before the field is nulled, so a repeated unbind finds null
        // and throws instead of clearing twice.
        CouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mSwipeRefresh = null;
        target.ivWelfare = null;
        target.tvWelfare = null;
        target.ivWelfareBg = null;
        target.stWelfare = null;
        target.clWelfare = null;

        // Removing the listeners drops the anonymous classes, which each hold a reference to
        // target.
        viewIvWelfare.setOnClickListener(null);
        viewIvWelfare = null;
        viewStWelfare.setOnClickListener(null);
        viewStWelfare = null;
    }
}
