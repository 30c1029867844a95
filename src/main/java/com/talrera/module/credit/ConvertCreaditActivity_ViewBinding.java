/*
 * Connects the credit conversion activity's view fields to views found in a source view. It also
 * routes one checkbox toggle and three clicks back to that activity. The constructor looks up
 * every required view, stores it on the target, and keeps the four views that carry listeners in
 * its own fields. unbind then clears the target's fields and detaches those listeners, so it must
 * follow construction and can run only once.
 */
package com.talrera.module.credit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public class ConvertCreaditActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private ConvertCreaditActivity target;

    /**
     * These four views are kept only so that unbind can remove the listeners attached in the
     * constructor.
     */
    private View viewCheckBox;
    private View viewIvWelfare;
    private View viewStWelfare;
    private View viewE1;

    @UiThread
    public ConvertCreaditActivity_ViewBinding(ConvertCreaditActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConvertCreaditActivity_ViewBinding(final ConvertCreaditActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field if the id is absent or the view
        // is of another type.
        target.rvCredit = Utils.findRequiredViewAsType(source, R.id.a7l, "field 'rvCredit'", RecyclerView.class);
        target.tvCredit = Utils.findRequiredViewAsType(source, R.id.agn, "field 'tvCredit'", TextView.class);
        target.vFrame = Utils.findRequiredView(source, R.id.aqv, "field 'vFrame'");
        // This view is both a field and a listener source, so it is found once, then cast for the
        // field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.ge, "field 'mCheckBox' and method 'checkall'");
        target.mCheckBox = Utils.castView(view, R.id.ge, "field 'mCheckBox'", CheckBox.class);
        viewCheckBox = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.checkall(isChecked);
            }
        });
        target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.aph, "field 'tvWelfare'", TextView.class);
        target.clWelfare = Utils.findRequiredViewAsType(source, R.id.iz, "field 'clWelfare'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.wb, "field 'ivWelfare' and method 'onClick'");
        target.ivWelfare = Utils.castView(view, R.id.wb, "field 'ivWelfare'", ImageView.class);
        viewIvWelfare = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before the
        // current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
        // This view has no field on the activity and is bound only for its click handler, so
        // viewE1 is its only reference here.
        view = Utils.findRequiredView(source, R.id.e1, "method 'onClick'");
        viewE1 = view;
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
        ConvertCreaditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails the check above instead of touching released
        // views.
        this.target = null;

        target.rvCredit = null;
        target.tvCredit = null;
        target.vFrame = null;
        target.mCheckBox = null;
        target.tvWelfare = null;
        target.clWelfare = null;
        target.ivWelfare = null;
        target.ivWelfareBg = null;
        target.stWelfare = null;

        ((CompoundButton) viewCheckBox).setOnCheckedChangeListener(null);
        viewCheckBox = null;
        viewIvWelfare.setOnClickListener(null);
        viewIvWelfare = null;
        viewStWelfare.setOnClickListener(null);
        viewStWelfare = null;
        viewE1.setOnClickListener(null);
        viewE1 = null;
    }
}
