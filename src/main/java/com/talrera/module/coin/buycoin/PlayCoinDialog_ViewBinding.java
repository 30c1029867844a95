/*
 * Connects a PlayCoinDialog to its layout. The constructor fills the dialog's four view fields and
 * routes clicks on the button view to the dialog's no-argument onViewClicked. unbind later clears
 * those fields and the listener; it may be called once, and a second call throws
 * IllegalStateException.
 */
package com.talrera.module.coin.buycoin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class PlayCoinDialog_ViewBinding implements Unbinder {

    private PlayCoinDialog target;

    /**
     * Kept so unbind can remove the click listener attached in the constructor.
     */
    private View tvKownView;

    @UiThread
    public PlayCoinDialog_ViewBinding(final PlayCoinDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.a7b, "field 'rvList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ajf, "field 'tvKown' and method 'onViewClicked'");
        target.tvKown = Utils.castView(view, R.id.ajf, "field 'tvKown'", TextView.class);
        tvKownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is ignored because the dialog's handler takes no arguments.
                target.onViewClicked();
            }
        });
        target.clBg = Utils.findRequiredViewAsType(source, R.id.hg, "field 'clBg'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayCoinDialog target = this.target;
        // Clearing target before anything else is what makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.tvKown = null;
        target.clBg = null;

        // Removing the listener drops the anonymous listener that holds the dialog, so the view no
        // longer keeps it reachable.
        tvKownView.setOnClickListener(null);
        tvKownView = null;
    }
}
