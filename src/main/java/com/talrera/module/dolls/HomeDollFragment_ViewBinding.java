/*
 * Binds HomeDollFragment's view fields to views found by id under a given root, and routes clicks
 * on the record, back and share views to its onViewClicked. The constructor fills the fields and
 * sets the listeners; unbind clears both and may be called only once.
 */
package com.talrera.module.dolls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.module.main.DisplayAdsView;
import com.talrera.view.AutoToolbar;
import com.talrera.view.TransImageview;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeDollFragment_ViewBinding implements Unbinder {
    private HomeDollFragment target;
    /**
     * The clickable views are kept here so unbind can remove their listeners after the fragment's
     * own fields have been cleared.
     */
    private View bnRecordView;
    private View ivBackView;
    private View baskSingleView;

    @UiThread
    public HomeDollFragment_ViewBinding(HomeDollFragment target, View source) {
        this.target = target;
        // A missing id, or a view of another type, raises IllegalStateException naming the quoted
        // field. A layout lacking any of these views therefore fails while binding, not later.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.as9, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.pm, "field 'indicator'", MagicIndicator.class);
        View view = Utils.findRequiredView(source, R.id.ep, "field 'bnRecord' and method 'onViewClicked'");
        target.bnRecord = Utils.castView(view, R.id.ep, "field 'bnRecord'", TextView.class);
        bnRecordView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has processed
        // the previous one, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qn, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.qn, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dav = Utils.findRequiredViewAsType(source, R.id.kn, "field 'dav'", DisplayAdsView.class);
        view = Utils.findRequiredView(source, R.id.d7, "field 'baskSingle' and method 'onViewClicked'");
        target.baskSingle = Utils.castView(view, R.id.d7, "field 'baskSingle'", TextView.class);
        baskSingleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.a60, "field 'rlHead'", AutoToolbar.class);
        // rlHead and vTop get no listeners and are only assigned.
        target.vTop = Utils.findRequiredViewAsType(source, R.id.ari, "field 'vTop'", TransImageview.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        HomeDollFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
        target.bnRecord = null;
        target.ivBack = null;
        target.dav = null;
        target.baskSingle = null;
        target.rlHead = null;
        target.vTop = null;
        // Listeners are removed so the views no longer reach the fragment through them.
        bnRecordView.setOnClickListener(null);
        bnRecordView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        baskSingleView.setOnClickListener(null);
        baskSingleView = null;

    }
}
