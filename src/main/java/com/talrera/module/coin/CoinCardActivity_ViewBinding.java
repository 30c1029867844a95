/*
 * Wires CoinCardActivity's views. The one-argument constructor uses the window's decor view as the
 * search root, the list view is bound by id, and the help button passes its clicks to
 * onViewClicked. unbind clears these bindings and detaches the listener, and it throws if called
 * twice.
 */
package com.talrera.module.coin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class CoinCardActivity_ViewBinding implements Unbinder {
  private CoinCardActivity target;

  private View clickView;

  @UiThread
  public CoinCardActivity_ViewBinding(CoinCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinCardActivity_ViewBinding(final CoinCardActivity target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.a4o, "field 'recycle'", RecyclerView.class);
    clickView = Utils.findRequiredView(source, R.id.ei, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one was
    // handled, so rapid taps do not open the help page twice.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
