/*
 * Binds AfterPlayDialog's three coupon TextViews to R.id.agm, R.id.agk and R.id.agx, and sends
 * taps on R.id.ey to onViewClicked through a debouncing listener. unbind clears the fields and
 * that listener, and it may run only once.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class AfterPlayDialog_ViewBinding implements Unbinder {
  private AfterPlayDialog target;

  private View buyCoinView;

  @UiThread
  public AfterPlayDialog_ViewBinding(AfterPlayDialog target, View source) {
    this.target = target;

    View view;
    target.tvCouponRule = Utils.findRequiredViewAsType(source, R.id.agm, "field 'tvCouponRule'", TextView.class);
    target.tvCouponAward = Utils.findRequiredViewAsType(source, R.id.agk, "field 'tvCouponAward'", TextView.class);
    target.tvDeadTime = Utils.findRequiredViewAsType(source, R.id.agx, "field 'tvDeadTime'", TextView.class);
    // R.id.ey is bound only for its click; no field receives it, so the view is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ey, "method 'onViewClicked'");
    buyCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterPlayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponRule = null;
    target.tvCouponAward = null;
    target.tvDeadTime = null;

    // Removing the listener keeps the view from calling back into a dialog that has been unbound.
    buyCoinView.setOnClickListener(null);
    buyCoinView = null;
  }
}
