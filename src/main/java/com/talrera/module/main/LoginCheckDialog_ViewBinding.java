/*
 * Connects a LoginCheckDialog to its inflated view. The constructor finds one required view and
 * gives it a debounced click listener that calls the dialog's onViewClicked. unbind removes that
 * listener and drops both references.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class LoginCheckDialog_ViewBinding implements Unbinder {
    private LoginCheckDialog dialog;
    private View clickableView;

    @UiThread
    public LoginCheckDialog_ViewBinding(LoginCheckDialog target, View source) {
        this.dialog = target;
        clickableView = Utils.findRequiredView(source, R.id.afb, "method 'onViewClicked'");
        clickableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        }
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginCheckDialog target = dialog;
        // unbind may run only once: the first call nulls the dialog reference, so a second call
        // throws instead of touching views that are already cleared.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.dialog = null;
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
