/*
 * Binds a BillsActivity's ViewPager and MagicIndicator fields to required views and clears them on
 * unbind. The single-argument constructor searches the window's decor view, so it must run after
 * the content view is set. Calling unbind a second time throws.
 */
package com.talrera.module.coin.buycoin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BillsActivity_ViewBinding implements Unbinder {
    private BillsActivity target;

    @UiThread
    public BillsActivity_ViewBinding(BillsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillsActivity_ViewBinding(BillsActivity target, View source) {
        this.target = target;

        target.vp = Utils.findRequiredViewAsType(source, R.id.ask, "field 'vp'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.pm, "field 'indicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp = null;
        target.indicator = null;
    }
}
