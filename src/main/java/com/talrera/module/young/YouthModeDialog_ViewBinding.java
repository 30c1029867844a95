/*
 * Connects YouthModeDialog's fields to views in a given root and sends clicks from both action
 * views to the dialog's onClick. The mode view is both a field and a click target, while the close
 * view only gets a listener, which is kept in a field so unbind can detach it. unbind clears
 * fields and listeners, and may run only once.
 */
package com.talrera.module.young;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class YouthModeDialog_ViewBinding implements Unbinder {
  private YouthModeDialog dialog;

  private View modeClickView;

  private View closeClickView;

  @UiThread
  public YouthModeDialog_ViewBinding(YouthModeDialog dialog, View source) {
    this.dialog = dialog;

    View view;
    // One lookup serves both the tvMode field and the click binding, so the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ak_, "field 'tvMode' and method 'onClick'");
    dialog.tvMode = Utils.castView(view, R.id.ak_, "field 'tvMode'", TextView.class);
    modeClickView = view;
    // ButterKnife's debouncing listener ignores quick repeat clicks before passing a click on to
    // the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        dialog.onClick(clicked);
      }
    });
    dialog.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    dialog.tvContent = Utils.findRequiredViewAsType(source, R.id.ag8, "field 'tvContent'", TextView.class);
    // The close view has no field on the dialog; this binding keeps it only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.ao2, "method 'onClick'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        dialog.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthModeDialog dialog = this.dialog;
    // A second unbind fails here because the dialog reference is already cleared.
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;

    dialog.tvMode = null;
    dialog.tvTitle = null;
    dialog.tvContent = null;

    // Removing the listeners stops the views from calling back into a dialog whose bindings are
    // gone.
    modeClickView.setOnClickListener(null);
    modeClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
