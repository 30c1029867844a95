/*
 * ButterKnife binding for WelfareView. The constructor looks up the icon and time label in the
 * source view and assigns them to the target's fields. It routes icon clicks through a debouncing
 * listener to onViewClicked. unbind clears the fields and the listener and may run only once.
 */
package com.talrera.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class WelfareView_ViewBinding implements Unbinder {
    private WelfareView target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View viewWelfare;

    @UiThread
    public WelfareView_ViewBinding(WelfareView target) {
        this(target, target);
    }

    @UiThread
    public WelfareView_ViewBinding(final WelfareView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id. The description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.we, "field 'ivWelfrare' and method 'onViewClicked'");
        target.ivWelfrare = Utils.castView(view, R.id.we, "field 'ivWelfrare'", ImageView.class);
        viewWelfare = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so onViewClicked
        // does not fire twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.aob, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfareView target = this.target;
        // A second unbind finds target already null and fails fast instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWelfrare = null;
        target.tvTime = null;

        viewWelfare.setOnClickListener(null);
        viewWelfare = null;
    }
}
