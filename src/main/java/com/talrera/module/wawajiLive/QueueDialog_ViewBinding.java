/*
 * Binds QueueDialog's RecyclerView field and sends debounced clicks on the cancel view to
 * onViewClicked. unbind nulls the field, detaches the listener and throws if the bindings were
 * already cleared.
 */
package com.talrera.module.wawajiLive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class QueueDialog_ViewBinding implements Unbinder {
  private QueueDialog target;

  /**
   * The clicked view is held only here so its listener can be removed on unbind.
   */
  private View viewClick;

  @UiThread
  public QueueDialog_ViewBinding(QueueDialog target, View source) {
    this.target = target;

    View view;
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.a81, "field 'rvPlayer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ds, "method 'onViewClicked'");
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
    QueueDialog target = this.target;
    // target is set to null on the first unbind, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayer = null;

    viewClick.setOnClickListener(null);
    viewClick = null;
  }
}
