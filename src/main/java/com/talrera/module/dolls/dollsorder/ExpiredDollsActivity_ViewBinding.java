/*
 * Stores views found under a root view in an ExpiredDollsActivity's fields and sends clicks on one
 * of them to the activity's onViewClicked. The one-argument constructor uses the window's decor
 * view as that root, so the activity's content view has to be set before binding. unbind undoes
 * the binding a single time: it clears target, nulls the five fields and detaches the click
 * listener, and any later call throws.
 */
package com.talrera.module.dolls.dollsorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class ExpiredDollsActivity_ViewBinding implements Unbinder {
  private ExpiredDollsActivity target;

  private View clickView;

  @UiThread
  public ExpiredDollsActivity_ViewBinding(ExpiredDollsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpiredDollsActivity_ViewBinding(final ExpiredDollsActivity target, View source) {
    this.target = target;

    View view;
    // bnBack is kept as a plain View, so no type check is made; each missing id makes the lookup
    // throw IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.qn, "field 'bnBack'");
    target.bnBack = view;
    target.rvDoll = Utils.findRequiredViewAsType(source, R.id.a7n, "field 'rvDoll'", RecyclerView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.al8, "field 'tvOrderNo'", TextView.class);
    target.tvCatchTime = Utils.findRequiredViewAsType(source, R.id.afp, "field 'tvCatchTime'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.aho, "field 'tvExpireTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tc, "method 'onViewClicked'");
    clickView = view;
    // The debouncing listener drops further clicks until the main thread runs its re-enable post,
    // so a quick double tap reaches onViewClicked once.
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
    ExpiredDollsActivity target = this.target;
    // target was set to null by the first unbind, so a second call fails here instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnBack = null;
    target.rvDoll = null;
    target.tvOrderNo = null;
    target.tvCatchTime = null;
    target.tvExpireTime = null;

    // The anonymous listener captured target, so detaching it stops the view from keeping the
    // activity reachable after unbinding.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
