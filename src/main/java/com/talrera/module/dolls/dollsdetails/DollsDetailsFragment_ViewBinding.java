/*
 * Binds and clears the RecyclerView field at R.id.a7o that DollsDetailsFragment uses, for
 * ButterKnife.
 */
package com.talrera.module.dolls.dollsdetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class DollsDetailsFragment_ViewBinding implements Unbinder {
    private DollsDetailsFragment target;

    @UiThread
    public DollsDetailsFragment_ViewBinding(DollsDetailsFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks a RecyclerView with this id, so the field is never silently
        // null.
        target.rvDollDetail = Utils.findRequiredViewAsType(source, R.id.a7o, "field 'rvDollDetail'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DollsDetailsFragment target = this.target;
        // Unbinding a second time throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDollDetail = null;
    }
}
