/*
 * Binds and clears the one view field DollsCatchRecordFragment uses, its RecyclerView at R.id.a7o,
 * for ButterKnife.
 */
package com.talrera.module.dolls.dollscatchrecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class DollsCatchRecordFragment_ViewBinding implements Unbinder {
    private DollsCatchRecordFragment target;

    @UiThread
    public DollsCatchRecordFragment_ViewBinding(DollsCatchRecordFragment target, View source) {
        this.target = target;

        // Fails with an exception if the layout has no RecyclerView with this id, instead of
        // leaving the field null.
        target.rvCatchRecord = Utils.findRequiredViewAsType(source, R.id.a7o, "field 'rvCatchRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DollsCatchRecordFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference lets the fragment be collected after unbinding.
        this.target = null;

        target.rvCatchRecord = null;
    }
}
