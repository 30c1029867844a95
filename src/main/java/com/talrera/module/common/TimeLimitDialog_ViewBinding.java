/*
 * Binds TimeLimitDialog's views from its inflated root. Each @BindView field is looked up as a
 * required view of its declared type. The three pay icons, the more label and the close view all
 * send clicks through debouncing listeners to the one onViewClicked(View), which tells them apart
 * by id. The extra view fields exist so unbind can detach each listener, and unbind nulls the
 * target's fields and throws if called twice.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class TimeLimitDialog_ViewBinding implements Unbinder {
    private TimeLimitDialog target;

    /**
     * Listener holders for the five clickable views; the close view has no matching target field
     * and is held only here.
     */
    private View viewHuawei;
    private View viewAlipay;
    private View viewWxpay;
    private View viewMore;
    private View viewClose;

    @UiThread
    public TimeLimitDialog_ViewBinding(final TimeLimitDialog target, View source) {
        this.target = target;

        View view;
        target.vBg = Utils.findRequiredViewAsType(source, R.id.aqg, "field 'vBg'", ImageView.class);
        // One lookup serves both the field and the click handler. The description string names
        // both so a missing view reports which binding failed, and castView then checks the
        // ImageView type.
        view = Utils.findRequiredView(source, R.id.aqx, "field 'vHuawei' and method 'onViewClicked'");
        target.vHuawei = Utils.castView(view, R.id.aqx, "field 'vHuawei'", ImageView.class);
        viewHuawei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so the dialog's switch on its id picks the action.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aq_, "field 'vAlipay' and method 'onViewClicked'");
        target.vAlipay = Utils.castView(view, R.id.aq_, "field 'vAlipay'", ImageView.class);
        viewAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aro, "field 'vWxpay' and method 'onViewClicked'");
        target.vWxpay = Utils.castView(view, R.id.aro, "field 'vWxpay'", ImageView.class);
        viewWxpay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ar2, "field 'vMore' and method 'onViewClicked'");
        target.vMore = Utils.castView(view, R.id.ar2, "field 'vMore'", TextView.class);
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.spaceAli = Utils.findRequiredViewAsType(source, R.id.a_f, "field 'spaceAli'", Space.class);
        target.tvRecomend = Utils.findRequiredViewAsType(source, R.id.ami, "field 'tvRecomend'", TextView.class);
        target.ivReduce = Utils.findRequiredViewAsType(source, R.id.uz, "field 'ivReduce'", ImageView.class);
        // The close view is bound only for clicks, so it is found without a type check.
        view = Utils.findRequiredView(source, R.id.re, "method 'onViewClicked'");
        viewClose = view;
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
        TimeLimitDialog target = this.target;
        // Guards against a second unbind, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vBg = null;
        target.vHuawei = null;
        target.vAlipay = null;
        target.vWxpay = null;
        target.vMore = null;
        target.spaceAli = null;
        target.tvRecomend = null;
        target.ivReduce = null;

        // Each stored view loses its listener, so no click reaches the dialog after unbinding.
        viewHuawei.setOnClickListener(null);
        viewHuawei = null;
        viewAlipay.setOnClickListener(null);
        viewAlipay = null;
        viewWxpay.setOnClickListener(null);
        viewWxpay = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
