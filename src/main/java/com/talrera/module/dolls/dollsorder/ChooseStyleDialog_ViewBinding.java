/*
 * Connects ChooseStyleDialog's list field and confirm view to the inflated layout. Taps on the
 * confirm view call onClick. unbind detaches the click listener and clears both references.
 */
package com.talrera.module.dolls.dollsorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class ChooseStyleDialog_ViewBinding implements Unbinder {
  private ChooseStyleDialog target;

  private View confirmView;

  @UiThread
  public ChooseStyleDialog_ViewBinding(final ChooseStyleDialog target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.a7w, "field 'rvList'", RecyclerView.class);
    // findRequiredView fails when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ao2, "method 'onClick'");
    confirmView = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap sends only one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStyleDialog target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
