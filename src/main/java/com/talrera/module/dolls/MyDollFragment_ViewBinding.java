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

/**
 * Binds MyDollFragment's fields and click handlers to the views of its layout, in ButterKnife's
 * generated form like the other screens' bindings, and undoes both in unbind().
 */
public class MyDollFragment_ViewBinding implements Unbinder {
    private MyDollFragment target;
    private View viewIvBack;
    private View viewBnRecord;
    private View viewBaskSingle;

    @UiThread
    public MyDollFragment_ViewBinding(final MyDollFragment target, View source) {
        this.target = target;

        View view;
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.u3, "field 'rlHead'", AutoToolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.a8k, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.l1, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.l1, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.indicator = Utils.findRequiredViewAsType(source, R.id.k7, "field 'indicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.bm, "field 'baskSingle' and method 'onViewClicked'");
        target.baskSingle = Utils.castView(view, R.id.bm, "field 'baskSingle'", TextView.class);
        viewBaskSingle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ct, "field 'bnRecord' and method 'onViewClicked'");
        target.bnRecord = Utils.castView(view, R.id.ct, "field 'bnRecord'", TextView.class);
        viewBnRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dav = Utils.findRequiredViewAsType(source, R.id.gd, "field 'dav'", DisplayAdsView.class);
        target.vTop = Utils.findRequiredViewAsType(source, R.id.a84, "field 'vTop'", TransImageview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDollFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlHead = null;
        target.viewPager = null;
        target.ivBack = null;
        target.indicator = null;
        target.baskSingle = null;
        target.bnRecord = null;
        target.dav = null;
        target.vTop = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBnRecord.setOnClickListener(null);
        viewBnRecord = null;
        viewBaskSingle.setOnClickListener(null);
        viewBaskSingle = null;
    }
}
