/*
 * Binds CoinCardFragment to its inflated view. The constructor looks up btn_action, which must be
 * present, and forwards its clicks to onViewClicked. unbind detaches the listener and drops both
 * references so the fragment and view can be released.
 */
package com.talrera.module.coin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class CoinCardFragment_ViewBinding implements Unbinder {
    private CoinCardFragment target;
    private View view;

    @UiThread
    public CoinCardFragment_ViewBinding(final CoinCardFragment target, View source) {
        this.target = target;

        view = Utils.findRequiredView(source, R.id.btn_action, "method 'onViewClicked'");
        // The debouncing listener ignores a second click that comes straight after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, since target was cleared by the first.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            this.view.setOnClickListener(null);
            this.view = null;
        }
    }
}
