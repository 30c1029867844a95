/*
 * Stores a StampTipDialog's background, close icon, title, gold icon and OK text in its fields,
 * looked up under a root view the caller supplies, and forwards OK clicks to the dialog's
 * no-argument onViewClicked. unbind nulls the five fields and removes the OK listener, and it
 * throws if called a second time.
 */
package com.talrera.module.dolls.dollsorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class StampTipDialog_ViewBinding implements Unbinder {
  private StampTipDialog target;

  private View okView;

  @UiThread
  public StampTipDialog_ViewBinding(final StampTipDialog target, View source) {
    this.target = target;

    View view;
    // ivBg is taken as a plain View, so its class is not checked.
    target.ivBg = Utils.findRequiredView(source, R.id.qt, "field 'ivBg'");
    // close is only stored here; this binding attaches no listener to it.
    target.close = Utils.findRequiredViewAsType(source, R.id.j_, "field 'close'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    target.ivGold = Utils.findRequiredViewAsType(source, R.id.si, "field 'ivGold'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.al3, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.al3, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StampTipDialog target = this.target;
    // target was nulled by the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.close = null;
    target.tvTitle = null;
    target.ivGold = null;
    target.tvOk = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
