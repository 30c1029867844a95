/*
 * Connects UserCouponDialog's annotated fields to views in its layout and routes clicks on the
 * positive button to onViewClicked. unbind reverses this.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

import me.grantland.widget.AutofitTextView;

public class UserCouponDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind throw.
   */
  private UserCouponDialog target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View positiveClickView;

  @UiThread
  public UserCouponDialog_ViewBinding(UserCouponDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with that id, so the layout must contain
    // every bound id.
    target.base = Utils.findRequiredView(source, R.id.cz, "field 'base'");
    view = Utils.findRequiredView(source, R.id.a31, "field 'positive' and method 'onViewClicked'");
    target.positive = Utils.castView(view, R.id.a31, "field 'positive'", ImageView.class);
    positiveClickView = view;
    // The debouncing listener filters rapid repeated clicks, so onViewClicked does not start
    // CouponActivity twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.ako, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ah2, "field 'tvDesc'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.qt, "field 'ivBg'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.ak6, "field 'tvMessage'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.aob, "field 'tvTime'", AutofitTextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.j_, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCouponDialog target = this.target;
    // Each binding can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base = null;
    target.positive = null;
    target.tvName = null;
    target.tvDesc = null;
    target.ivBg = null;
    target.tvMessage = null;
    target.tvTime = null;
    target.close = null;

    // Removes the listener so the view no longer refers to the dialog through the anonymous class.
    positiveClickView.setOnClickListener(null);
    positiveClickView = null;
  }
}
