/*
 * Binds CollectActivity's R.id.em view to its bnOperate field and routes taps on it to
 * onViewClicked. unbind clears the field and the click listener, and it may be called only once.
 */
package com.talrera.module.collection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View bnOperateView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // Uses the window's decor view as the root, so R.id.em is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.em, "field 'bnOperate' and method 'onViewClicked'");
    target.bnOperate = Utils.castView(view, R.id.em, "field 'bnOperate'", TextView.class);
    bnOperateView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so one burst toggles edit mode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnOperate = null;

    bnOperateView.setOnClickListener(null);
    bnOperateView = null;
  }
}
