/*
 * Attaches WawaGuideDialog's click handler to the view with id vx through a debouncing listener
 * and removes it again in unbind; no fields are assigned.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class WawaGuideDialog_ViewBinding implements Unbinder {
  private WawaGuideDialog target;

  /**
   * Kept only so unbind can clear the listener.
   */
  private View clickView;

  @UiThread
  public WawaGuideDialog_ViewBinding(WawaGuideDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no vx view.
    view = Utils.findRequiredView(source, R.id.vx, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WawaGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener lets the view stop referring to the dialog.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
