/*
 * Binds a ShareRecruitFrag's QR image and share frame, and routes debounced clicks on two further
 * views to its single onViewClicked handler. unbind reverses both steps.
 */
package com.talrera.module.mentorship;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class ShareRecruitFrag_ViewBinding implements Unbinder {
  private ShareRecruitFrag target;

  /**
   * Kept only so unbind can remove the listener, since the fragment has no field for this view.
   */
  private View viewF4;

  private View viewDu;

  @UiThread
  public ShareRecruitFrag_ViewBinding(final ShareRecruitFrag target, View source) {
    this.target = target;

    View view;
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.ul, "field 'ivQrcode'", ImageView.class);
    // Looked up as a plain View, so any view type with this id is accepted.
    target.shareFrame = Utils.findRequiredView(source, R.id.a9h, "field 'shareFrame'");
    view = Utils.findRequiredView(source, R.id.f4, "method 'onViewClicked'");
    viewF4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.du, "method 'onViewClicked'");
    viewDu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecruitFrag target = this.target;
    // A second unbind call throws here, since the first call nulled target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.shareFrame = null;

    viewF4.setOnClickListener(null);
    viewF4 = null;
    viewDu.setOnClickListener(null);
    viewDu = null;
  }
}
