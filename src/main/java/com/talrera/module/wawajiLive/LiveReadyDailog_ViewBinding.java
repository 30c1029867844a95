/*
 * Binds LiveReadyDailog's text view and hooks a debouncing click listener on the button to the
 * dialog's no-argument onViewClicked. unbind clears the field and the listener and throws if
 * called twice.
 */
package com.talrera.module.wawajiLive;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class LiveReadyDailog_ViewBinding implements Unbinder {
  private LiveReadyDailog target;

  /**
   * Kept only so unbind can remove the click listener; the button has no field on the dialog.
   */
  private View viewClick;

  @UiThread
  public LiveReadyDailog_ViewBinding(LiveReadyDailog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.ag8, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.e7, "method 'onViewClicked'");
    viewClick = view;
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
    LiveReadyDailog target = this.target;
    // The nulled target marks a completed unbind, so a repeat call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    viewClick.setOnClickListener(null);
    viewClick = null;
  }
}
