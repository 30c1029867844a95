/*
 * Binds CheckDollsActivity's view fields to views found under a root view and routes clicks from
 * five of them to the activity's onViewClicked(View), then undoes both in unbind. Lookups go
 * through ButterKnife's Utils, so a missing id or a view of the wrong class throws at bind time
 * instead of leaving a null field. The constructor fills the target's fields and keeps each
 * clickable view in a private field, and unbind reads those same fields to detach listeners. After
 * unbind, the target's bound fields are null and a second unbind throws.
 */
package com.talrera.module.dolls.dollsorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class CheckDollsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private CheckDollsActivity target;

    @UiThread
    public CheckDollsActivity_ViewBinding(CheckDollsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckDollsActivity_ViewBinding(final CheckDollsActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception when R.id.dt is missing, naming
        // both the field and the click method that need it.
        view = Utils.findRequiredView(source, R.id.dt, "field 'bnLogistics' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and throws with the field name if not.
        target.bnLogistics = Utils.castView(view, R.id.dt, "field 'bnLogistics'", TextView.class);
        // Kept so unbind can remove the listener from this exact view.
        viewBnLogistics = view;
        // ButterKnife's debouncing listener drops further clicks on any debounced view until the
        // main thread runs its re-enable step, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views call this same handler, so onViewClicked has to tell
                // them apart by the passed view, for example by its id.
                target.onViewClicked(p0);
            }
        });
        target.rvDoll = Utils.findRequiredViewAsType(source, R.id.a1a, "field 'rvDoll'", RecyclerView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.ac1, "field 'tvOrderNo'", TextView.class);
        target.tvCatchTime = Utils.findRequiredViewAsType(source, R.id.a82, "field 'tvCatchTime'", TextView.class);
        target.tv_credits = Utils.findRequiredViewAsType(source, R.id.a8y, "field 'tv_credits'", TextView.class);
        // Bound as a plain View with no cast, so this layout entry may be any view class; the same
        // holds for the other fields set by findRequiredView alone.
        target.credits_layout = Utils.findRequiredView(source, R.id.iu, "field 'credits_layout'");
        target.tvCurState = Utils.findRequiredViewAsType(source, R.id.a8z, "field 'tvCurState'", TextView.class);
        target.state_coin = Utils.findRequiredViewAsType(source, R.id.a41, "field 'state_coin'", ImageView.class);
        target.state_content = Utils.findRequiredViewAsType(source, R.id.a42, "field 'state_content'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.ad4, "field 'tvRealName'", TextView.class);
        target.sa_layout = Utils.findRequiredView(source, R.id.a1y, "field 'sa_layout'");
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.acd, "field 'tvPhoneNumber'", TextView.class);
        target.tvReceiveAddr = Utils.findRequiredViewAsType(source, R.id.ad7, "field 'tvReceiveAddr'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.a9u, "field 'tvFee'", TextView.class);
        target.tvAnnounce = Utils.findRequiredViewAsType(source, R.id.a78, "field 'tvAnnounce'", TextView.class);
        target.vAnnounce = Utils.findRequiredViewAsType(source, R.id.agb, "field 'vAnnounce'", PercentFrameLayout.class);
        target.address_content = Utils.findRequiredViewAsType(source, R.id.b9, "field 'address_content'", TextView.class);
        target.ems_no = Utils.findRequiredViewAsType(source, R.id.k2, "field 'ems_no'", TextView.class);
        view = Utils.findRequiredView(source, R.id.in, "field 'copy_ems_no' and method 'onViewClicked'");
        target.copy_ems_no = Utils.castView(view, R.id.in, "field 'copy_ems_no'", TextView.class);
        viewCopyEmsNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tracking_number = Utils.findRequiredView(source, R.id.a68, "field 'tracking_number'");
        target.address_time = Utils.findRequiredViewAsType(source, R.id.ba, "field 'address_time'", TextView.class);
        // The address_layout field is a plain View, so the found view is stored directly with no
        // castView check.
        view = Utils.findRequiredView(source, R.id.b_, "field 'address_layout' and method 'onViewClicked'");
        target.address_layout = view;
        viewAddressLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.send_layout = Utils.findRequiredView(source, R.id.a2t, "field 'send_layout'");
        target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.adw, "field 'tv_send_time'", TextView.class);
        target.express = Utils.findRequiredView(source, R.id.ko, "field 'express'");
        target.resubmit_layout = Utils.findRequiredView(source, R.id.ys, "field 'resubmit_layout'");
        target.resubmit = Utils.findRequiredViewAsType(source, R.id.yr, "field 'resubmit'", TextView.class);
        target.resubmit_tag = Utils.findRequiredViewAsType(source, R.id.yt, "field 'resubmit_tag'", TextView.class);
        target.goto_logistics = Utils.findRequiredView(source, R.id.m6, "field 'goto_logistics'");
        // R.id.io and R.id.ip are bound only for clicks: the activity gets no field for them, and
        // viewIo and viewIp are the only references kept.
        view = Utils.findRequiredView(source, R.id.io, "method 'onViewClicked'");
        viewIo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ip, "method 'onViewClicked'");
        viewIp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckDollsActivity target = this.target;
        // A null target means unbind already ran; a second call is rejected instead of ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every field the constructor set, including the three that also carry listeners;
        // activity code reading these after unbind gets null.
        target.bnLogistics = null;
        target.rvDoll = null;
        target.tvOrderNo = null;
        target.tvCatchTime = null;
        target.tv_credits = null;
        target.credits_layout = null;
        target.tvCurState = null;
        target.state_coin = null;
        target.state_content = null;
        target.tvRealName = null;
        target.sa_layout = null;
        target.tvPhoneNumber = null;
        target.tvReceiveAddr = null;
        target.tvFee = null;
        target.tvAnnounce = null;
        target.vAnnounce = null;
        target.address_content = null;
        target.ems_no = null;
        target.copy_ems_no = null;
        target.tracking_number = null;
        target.address_time = null;
        target.address_layout = null;
        target.send_layout = null;
        target.tv_send_time = null;
        target.express = null;
        target.resubmit_layout = null;
        target.resubmit = null;
        target.resubmit_tag = null;
        target.goto_logistics = null;

        // Each listener is an anonymous class that captures target, so removing it stops these
        // views from holding a reference to the activity.
        viewBnLogistics.setOnClickListener(null);
        viewBnLogistics = null;
        viewCopyEmsNo.setOnClickListener(null);
        viewCopyEmsNo = null;
        viewAddressLayout.setOnClickListener(null);
        viewAddressLayout = null;
        viewIo.setOnClickListener(null);
        viewIo = null;
        viewIp.setOnClickListener(null);
        viewIp = null;
    }

    /**
     * Clickable views remembered by the constructor so unbind can detach their listeners; all are
     * null after unbind.
     */
    private View viewBnLogistics;
    private View viewCopyEmsNo;
    private View viewAddressLayout;
    private View viewIo;
    private View viewIp;
}
