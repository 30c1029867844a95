/*
 * On construction, binds DollFragment's indicator and pager fields to their required views, and
 * clears both fields on unbind. A second unbind finds target already null and throws
 * IllegalStateException, so each binding can be released only once.
 */
package com.talrera.module.dolls;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DollFragment_ViewBinding implements Unbinder {

    private DollFragment target;

    @UiThread
    public DollFragment_ViewBinding(DollFragment target, View source) {
        this.target = target;

        target.indicator = Utils.findRequiredViewAsType(source, R.id.pm, "field 'indicator'", MagicIndicator.class);
        target.dollPager = Utils.findRequiredViewAsType(source, R.id.lc, "field 'dollPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DollFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.indicator = null;
        target.dollPager = null;
    }
}
