/*
 * Connects a SuccessFailOutDialog to its inflated layout. The constructor looks up each id in the
 * source view, casts it and writes it into the dialog's field. It also gives the four buttons
 * click listeners that forward to onViewClicked. unbind reverses this by nulling those fields and
 * detaching the listeners. It may run only once, because a second call finds target cleared and
 * throws.
 */
package com.talrera.module.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.FrameAnimiImage;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SuccessFailOutDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it and so marks the binding as used up.
   */
  private SuccessFailOutDialog target;

  /**
   * The four button views are also kept here because unbind nulls the dialog's fields first and
   * still needs these views to remove their listeners.
   */
  private View spLeftView;

  private View spRightView;

  private View spOtherLeftView;

  private View spOtherRightView;

  @UiThread
  public SuccessFailOutDialog_ViewBinding(final SuccessFailOutDialog target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source or the view has a different
    // type, and the message names the field. A layout mismatch therefore fails at bind time rather
    // than later.
    target.ivAnimGuang = Utils.findRequiredViewAsType(source, R.id.qh, "field 'ivAnimGuang'", FrameAnimiImage.class);
    target.ivResultTitle = Utils.findRequiredViewAsType(source, R.id.v3, "field 'ivResultTitle'", TextView.class);
    target.ivResultIcon = Utils.findRequiredViewAsType(source, R.id.v1, "field 'ivResultIcon'", ImageView.class);
    target.ivResultText = Utils.findRequiredViewAsType(source, R.id.v2, "field 'ivResultText'", TextView.class);
    target.clipTip = Utils.findRequiredViewAsType(source, R.id.j6, "field 'clipTip'", ImageView.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.qg, "field 'ivAnim'", FrameAnimiImage.class);
    target.ivAixin = Utils.findRequiredViewAsType(source, R.id.qe, "field 'ivAixin'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.re, "field 'ivClose'", ImageView.class);
    target.ivEggs = Utils.findRequiredViewAsType(source, R.id.s5, "field 'ivEggs'", ImageView.class);
    target.ivEggSmall = Utils.findRequiredViewAsType(source, R.id.s4, "field 'ivEggSmall'", ImageView.class);
    target.ivSuccessLight = Utils.findRequiredViewAsType(source, R.id.vo, "field 'ivSuccessLight'", ImageView.class);
    target.ivWawa = Utils.findRequiredViewAsType(source, R.id.w9, "field 'ivWawa'", RoundedImageView.class);
    View view;
    // Buttons are found and cast in two steps because the same view also needs a listener, so the
    // description string names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.a_7, "field 'spLeft' and method 'onViewClicked'");
    target.spLeft = Utils.castView(view, R.id.a_7, "field 'spLeft'", ShapeText.class);
    spLeftView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a__, "field 'spRight' and method 'onViewClicked'");
    target.spRight = Utils.castView(view, R.id.a__, "field 'spRight'", ShapeText.class);
    spRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSuccessContent = Utils.findRequiredViewAsType(source, R.id.ao0, "field 'tvSuccessContent'", TextView.class);
    target.clSuccessDialog = Utils.findRequiredViewAsType(source, R.id.ir, "field 'clSuccessDialog'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.a_8, "field 'spOtherLeft' and method 'onViewClicked'");
    target.spOtherLeft = Utils.castView(view, R.id.a_8, "field 'spOtherLeft'", ShapeText.class);
    spOtherLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The a_9 button forwards to the same handler, where its case runs on into the a__ case.
    view = Utils.findRequiredView(source, R.id.a_9, "field 'spOtherRight' and method 'onViewClicked'");
    target.spOtherRight = Utils.castView(view, R.id.a_9, "field 'spOtherRight'", ShapeText.class);
    spOtherRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clOtherDialog = Utils.findRequiredViewAsType(source, R.id.i_, "field 'clOtherDialog'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessFailOutDialog target = this.target;
    // A second unbind fails here, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnimGuang = null;
    target.ivResultTitle = null;
    target.ivResultIcon = null;
    target.ivResultText = null;
    target.clipTip = null;
    target.ivAnim = null;
    target.ivAixin = null;
    target.ivClose = null;
    target.ivEggs = null;
    target.ivEggSmall = null;
    target.ivSuccessLight = null;
    target.ivWawa = null;
    target.spLeft = null;
    target.spRight = null;
    target.tvSuccessContent = null;
    target.clSuccessDialog = null;
    target.spOtherLeft = null;
    target.spOtherRight = null;
    target.clOtherDialog = null;

    // These views were all set during construction, so detaching their listeners here stops clicks
    // from reaching a dialog whose fields are now null.
    spLeftView.setOnClickListener(null);
    spLeftView = null;
    spRightView.setOnClickListener(null);
    spRightView = null;
    spOtherLeftView.setOnClickListener(null);
    spOtherLeftView = null;
    spOtherRightView.setOnClickListener(null);
    spOtherRightView = null;
  }
}
