/*
 * Connects MachineListFragment to its inflated view. The constructor finds the required
 * RecyclerView and stores it in the fragment's field; unbind nulls it.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class MachineListFragment_ViewBinding implements Unbinder {
    private MachineListFragment fragment;

    @UiThread
    public MachineListFragment_ViewBinding(MachineListFragment target, View source) {
        this.fragment = target;
        // findRequiredViewAsType fails at bind time if the layout lacks R.id.a7w or if that view
        // is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a7w, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MachineListFragment target = fragment;
        // A second unbind throws, because the first call already dropped the fragment reference.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        target.mRecyclerView = null;
    }
}
