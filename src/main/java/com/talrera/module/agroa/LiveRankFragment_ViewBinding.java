/*
 * Connects a LiveRankFragment to its layout. It fills five view fields and sends clicks from three
 * views (the rule button and two tab views) to onViewClicked. The clickable views are kept in this
 * binding's own fields so unbind can detach their listeners after setting the fragment's fields to
 * null. unbind can succeed only once.
 */
package com.talrera.module.agroa;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class LiveRankFragment_ViewBinding implements Unbinder {
    private LiveRankFragment target;

    private View firstTabView;

    private View secondTabView;

    private View bnRuleView;

    @UiThread
    public LiveRankFragment_ViewBinding(LiveRankFragment target, View source) {
        this.target = target;

        View view;
        // tabRank is stored as a plain View with no cast, since the fragment only calls
        // setActivated on it.
        target.tabRank = Utils.findRequiredView(source, R.id.abm, "field 'tabRank'");
        // The rule button both fills bnRule and takes a click listener, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.eu, "field 'bnRule' and method 'onViewClicked'");
        target.bnRule = view;
        bnRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.popAnchor = Utils.findRequiredView(source, R.id.a2z, "field 'popAnchor'");
        target.rankPager = Utils.findRequiredViewAsType(source, R.id.a4a, "field 'rankPager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
        // The two tab views have no fragment fields; they are kept only so their listeners can be
        // removed in unbind.
        view = Utils.findRequiredView(source, R.id.dd, "method 'onViewClicked'");
        firstTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.de, "method 'onViewClicked'");
        secondTabView = view;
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
        LiveRankFragment target = this.target;
        // Clearing target just below makes a second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabRank = null;
        target.bnRule = null;
        target.popAnchor = null;
        target.rankPager = null;
        target.tvTitle = null;

        // Removing the listeners releases the anonymous listeners, each of which captured the
        // fragment.
        bnRuleView.setOnClickListener(null);
        bnRuleView = null;
        firstTabView.setOnClickListener(null);
        firstTabView = null;
        secondTabView.setOnClickListener(null);
        secondTabView = null;
    }
}
