/*
 * Fills FetchCouponDialog's seven view fields from the inflated layout. It attaches debounced
 * click listeners to bnTypeUse, bnTypeNone and bnOpen, each calling onViewClicked with the clicked
 * view; these match the ids in the dialog's @OnClick. ButterKnife.bind in the dialog's
 * onCreateView creates this binding, and its result is stored as the dialog's unbinder. unbind
 * nulls every field, removes the three listeners, and throws if it is called twice.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class FetchCouponDialog_ViewBinding implements Unbinder {
  private FetchCouponDialog target;

  private View viewBnTypeUse;

  private View viewBnTypeNone;

  private View viewBnOpen;

  @UiThread
  public FetchCouponDialog_ViewBinding(FetchCouponDialog target, View source) {
    this.target = target;

    View view;
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.ro, "field 'ivCoupon'", ImageView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.al5, "field 'tvOpen'", TextView.class);
    target.checkFrame = Utils.findRequiredViewAsType(source, R.id.gg, "field 'checkFrame'", LinearLayout.class);
    // bnTypeUse and bnTypeNone are stored as plain Views without a cast. The dialog compares
    // selectedView with bnTypeUse by reference, which works because the field and the v passed to
    // the listener are the same object.
    view = Utils.findRequiredView(source, R.id.f2, "field 'bnTypeUse' and method 'onViewClicked'");
    target.bnTypeUse = view;
    viewBnTypeUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f1, "field 'bnTypeNone' and method 'onViewClicked'");
    target.bnTypeNone = view;
    viewBnTypeNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.el, "field 'bnOpen' and method 'onViewClicked'");
    // bnOpen must be a TextView because the dialog calls setText on it when count > 0.
    target.bnOpen = Utils.castView(view, R.id.el, "field 'bnOpen'", TextView.class);
    viewBnOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.agg, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FetchCouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoupon = null;
    target.tvOpen = null;
    target.checkFrame = null;
    target.bnTypeUse = null;
    target.bnTypeNone = null;
    target.bnOpen = null;
    target.tvCount = null;

    viewBnTypeUse.setOnClickListener(null);
    viewBnTypeUse = null;
    viewBnTypeNone.setOnClickListener(null);
    viewBnTypeNone = null;
    viewBnOpen.setOnClickListener(null);
    viewBnOpen = null;
  }
}
