/*
 * Binds the tvToast field of a ToastDialogFragment to its TextView in the given layout and clears
 * that field again on unbind.
 */
package com.talrera.module.wawajiLive;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class ToastDialogFragment_ViewBinding implements Unbinder {
    private ToastDialogFragment target;

    @UiThread
    public ToastDialogFragment_ViewBinding(ToastDialogFragment target, View source) {
        this.target = target;
        // Throws if the layout has no view with this id or it is not a TextView, and the quoted
        // field name goes into the error message.
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.ahh, "field 'tvToast'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToastDialogFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvToast = null;
    }
}
