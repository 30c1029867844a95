/*
 * Wires a TaskPopDialog to its inflated layout. The constructor looks up the required image view
 * into ivPic and sends clicks on a second view through a debouncing listener to onViewClicked.
 * unbind reverses both steps and may run only once.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class TaskPopDialog_ViewBinding implements Unbinder {
    private TaskPopDialog target;

    /**
     * Kept only so unbind can detach the listener, because the target has no field for this view.
     */
    private View clickView;

    @UiThread
    public TaskPopDialog_ViewBinding(final TaskPopDialog target, View source) {
        this.target = target;

        View view;
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.u_, "field 'ivPic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.aqn, "method 'onViewClicked'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskPopDialog target = this.target;
        // A second unbind throws instead of passing silently, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
