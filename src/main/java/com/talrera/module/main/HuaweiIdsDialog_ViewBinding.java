/*
 * Connects the btn_close view of a HuaweiIdsDialog to its onViewClicked handler, and removes that
 * listener on unbind; target and clickView are held only between the constructor and unbind.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class HuaweiIdsDialog_ViewBinding implements Unbinder {
  private HuaweiIdsDialog target;

  private View clickView;

  @UiThread
  public HuaweiIdsDialog_ViewBinding(HuaweiIdsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    clickView = view;
    // DebouncingOnClickListener ignores a second tap arriving right after the first, so a quick
    // double tap calls onViewClicked once.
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
    // Calling unbind a second time throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
