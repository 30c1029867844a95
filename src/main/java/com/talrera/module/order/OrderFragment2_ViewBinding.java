/*
 * Fills OrderFragment2's toolbar, tab indicator, pager and after-sale text view with views found
 * by id in the inflated layout, and nulls them on unbind.
 */
package com.talrera.module.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.AutoToolbar;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderFragment2_ViewBinding implements Unbinder {
  private OrderFragment2 target;

  @UiThread
  public OrderFragment2_ViewBinding(OrderFragment2 target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the given type, and it puts the
    // field name into the message.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pq, "field 'mIndicator'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.adc, "field 'toolbar'", AutoToolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.a2d, "field 'mViewPager'", ViewPager.class);
    target.tvAfterSale = Utils.findRequiredViewAsType(source, R.id.aeh, "field 'tvAfterSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment2 target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.toolbar = null;
    target.mViewPager = null;
    target.tvAfterSale = null;
  }
}
