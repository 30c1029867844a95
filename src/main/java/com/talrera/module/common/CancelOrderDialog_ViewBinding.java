/*
 * Wires CancelOrderDialog's views and clicks for ButterKnife: the constructor fills the dialog's
 * fields by id and sends clicks on both button ids to onClick, and unbind reverses this. The
 * required lookups throw when a view is missing or has the wrong type, so the layout must contain
 * every id used here. Clicks go through DebouncingOnClickListener, which drops a click that
 * arrives while another is still being handled.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {
    private CancelOrderDialog target;

    /**
     * The two clickable views are kept only so unbind can clear their listeners.
     */
    private View viewPositive;
    private View viewConfirm;

    @UiThread
    public CancelOrderDialog_ViewBinding(CancelOrderDialog target, View source) {
        this.target = target;

        View view;
        target.etReason = Utils.findRequiredViewAsType(source, R.id.mx, "field 'etReason'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, com.talrera.wawaji.R.id.title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, com.talrera.wawaji.R.id.message, "field 'message'", TextView.class);
        // a31 is both the positive field and a click source; a1o below is only a click source and
        // has no field.
        view = Utils.findRequiredView(source, R.id.a31, "field 'positive' and method 'onClick'");
        target.positive = Utils.castView(view, R.id.a31, "field 'positive'", TextView.class);
        viewPositive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a1o, "method 'onClick'");
        viewConfirm = view;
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
        CancelOrderDialog target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etReason = null;
        target.title = null;
        target.message = null;
        target.positive = null;

        // Clearing the listeners stops the views from holding the dialog through the anonymous
        // listeners.
        viewPositive.setOnClickListener(null);
        viewPositive = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
