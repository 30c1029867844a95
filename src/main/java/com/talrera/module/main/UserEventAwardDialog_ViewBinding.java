/*
 * Binds the dialog's views: it puts the R.id.cq ImageView into base, routes clicks on R.id.ex to
 * onViewClicked, and unbind undoes both.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class UserEventAwardDialog_ViewBinding implements Unbinder {
  private UserEventAwardDialog target;

  private View clickView;

  @UiThread
  public UserEventAwardDialog_ViewBinding(UserEventAwardDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or if the view is not an ImageView.
    target.base = Utils.findRequiredViewAsType(source, R.id.cq, "field 'base'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ex, "method 'onViewClicked'");
    // The clicked view is kept so that unbind can later remove its listener.
    clickView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not run twice in a row
    // for one burst.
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
    UserEventAwardDialog target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
