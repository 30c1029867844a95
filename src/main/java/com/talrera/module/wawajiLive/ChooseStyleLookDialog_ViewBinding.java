/*
 * Binds the dialog's recyclerView and close fields to the views in its inflated layout, and clears
 * both fields again on unbind.
 */
package com.talrera.module.wawajiLive;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class ChooseStyleLookDialog_ViewBinding implements Unbinder {
    private ChooseStyleLookDialog target;

    @UiThread
    public ChooseStyleLookDialog_ViewBinding(ChooseStyleLookDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is missing from the layout or has the wrong
        // view type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.a3f, "field 'recyclerView'", RecyclerView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.iq, "field 'close'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseStyleLookDialog target = this.target;
        // Unbinding works once: the target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.close = null;
    }
}
