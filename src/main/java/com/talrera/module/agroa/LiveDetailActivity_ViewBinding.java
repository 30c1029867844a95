/*
 * Connects a LiveDetailActivity to its layout. It puts seven views into the activity's fields and
 * sends clicks from three views to the activity's onViewClicked. In ButterKnife, each required
 * lookup throws if the id is missing or the view has the wrong type. The clickable views are also
 * kept in this binding's own fields, so unbind can remove their listeners after the activity
 * fields are set to null. unbind can succeed only once per binding.
 */
package com.talrera.module.agroa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class LiveDetailActivity_ViewBinding implements Unbinder {
    private LiveDetailActivity target;

    private View bnRemindView;

    private View ivDollDetailView;

    private View clickTargetView;

    @UiThread
    public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the activity window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.amu, "field 'tvRoomName'", TextView.class);
        target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.ajz, "field 'tvLiveTime'", TextView.class);
        // The view is looked up once and then cast, so the same instance fills bnRemind and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.eq, "field 'bnRemind' and method 'onViewClicked'");
        target.bnRemind = Utils.castView(view, R.id.eq, "field 'bnRemind'", TextView.class);
        bnRemindView = view;
        // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the
        // first has been handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rx, "field 'ivDollDetail' and method 'onViewClicked'");
        target.ivDollDetail = Utils.castView(view, R.id.rx, "field 'ivDollDetail'", ImageView.class);
        ivDollDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCredit = Utils.findRequiredViewAsType(source, R.id.agn, "field 'tvCredit'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.alt, "field 'tvPrice'", TextView.class);
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.apv, "field 'tvYue'", TextView.class);
        // R.id.vj has no activity field; its only reference is clickTargetView, which unbind needs
        // to detach the listener.
        view = Utils.findRequiredView(source, R.id.vj, "method 'onViewClicked'");
        clickTargetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveDetailActivity target = this.target;
        // target is cleared just below, so a second unbind call ends here with the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRoomName = null;
        target.tvLiveTime = null;
        target.bnRemind = null;
        target.ivDollDetail = null;
        target.tvCredit = null;
        target.tvPrice = null;
        target.tvYue = null;

        // Removing the listeners stops these views from holding the anonymous listeners, and each
        // of those listeners captured the activity.
        bnRemindView.setOnClickListener(null);
        bnRemindView = null;
        ivDollDetailView.setOnClickListener(null);
        ivDollDetailView = null;
        clickTargetView.setOnClickListener(null);
        clickTargetView = null;
    }
}
