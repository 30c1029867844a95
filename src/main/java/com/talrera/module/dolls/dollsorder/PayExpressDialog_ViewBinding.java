/*
 * Stores a PayExpressDialog's price text, payment rows, space and image views in its fields,
 * looked up under a root view the caller supplies, and sends clicks on the clWx row, the vMore
 * text and the clAlipay row to one onViewClicked, each passing the clicked view. No constructor
 * derives the root here, so the dialog's inflated view must be passed in. unbind clears target,
 * the eight fields and the three click listeners, and it may run only once.
 */
package com.talrera.module.dolls.dollsorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class PayExpressDialog_ViewBinding implements Unbinder {
  private PayExpressDialog target;

  /**
   * The click targets are held here only so unbind can detach their listeners; each is the same
   * object stored in the matching dialog field.
   */
  private View wxView;

  private View moreView;

  private View alipayView;

  @UiThread
  public PayExpressDialog_ViewBinding(final PayExpressDialog target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.alt, "field 'tvPrice'", TextView.class);
    // findRequiredView throws IllegalStateException if the id is absent, and castView then checks
    // that the view is a ConstraintLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.j0, "field 'clWx' and method 'onViewClicked'");
    target.clWx = Utils.castView(view, R.id.j0, "field 'clWx'", ConstraintLayout.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar2, "field 'vMore' and method 'onViewClicked'");
    target.vMore = Utils.castView(view, R.id.ar2, "field 'vMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // spaceAli must be an androidx.legacy Space in the layout, or the type check throws.
    target.spaceAli = Utils.findRequiredViewAsType(source, R.id.a_f, "field 'spaceAli'", Space.class);
    target.tvRecomend = Utils.findRequiredViewAsType(source, R.id.ami, "field 'tvRecomend'", TextView.class);
    target.ivJian = Utils.findRequiredViewAsType(source, R.id.ta, "field 'ivJian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hb, "field 'clAlipay' and method 'onViewClicked'");
    target.clAlipay = Utils.castView(view, R.id.hb, "field 'clAlipay'", ConstraintLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.uz, "field 'ivReduce'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayExpressDialog target = this.target;
    // The first call nulled target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.clWx = null;
    target.vMore = null;
    target.spaceAli = null;
    target.tvRecomend = null;
    target.ivJian = null;
    target.clAlipay = null;
    target.ivReduce = null;

    // Each listener captured target, so all three are detached to stop the views holding on to the
    // dialog after unbinding.
    wxView.setOnClickListener(null);
    wxView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
  }
}
