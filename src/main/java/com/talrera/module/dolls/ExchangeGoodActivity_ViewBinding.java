/*
 * Binds ExchangeGoodActivity's views by id into its fields and routes commit-button clicks to
 * onViewClicked; unbind clears those fields and removes the click listener.
 */
package com.talrera.module.dolls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class ExchangeGoodActivity_ViewBinding implements Unbinder {
  private ExchangeGoodActivity target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View commitView;

  @UiThread
  public ExchangeGoodActivity_ViewBinding(ExchangeGoodActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeGoodActivity_ViewBinding(final ExchangeGoodActivity target, View source) {
    this.target = target;

    View view;
    target.ivDoll = Utils.findRequiredViewAsType(source, R.id.rw, "field 'ivDoll'", ImageView.class);
    target.tvDoll = Utils.findRequiredViewAsType(source, R.id.ah_, "field 'tvDoll'", TextView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.ahn, "field 'tvExpire'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.a7w, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dz, "field 'bnCommit' and method 'onViewClicked'");
    target.bnCommit = Utils.castView(view, R.id.dz, "field 'bnCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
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
    ExchangeGoodActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoll = null;
    target.tvDoll = null;
    target.tvExpire = null;
    target.rvList = null;
    target.bnCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
