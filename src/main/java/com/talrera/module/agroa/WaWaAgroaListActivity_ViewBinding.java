/*
 * Finds the RecyclerView and the SwipeRefreshLayout by id and stores them in the activity's
 * fields. unbind() clears both fields.
 */
package com.talrera.module.agroa;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class WaWaAgroaListActivity_ViewBinding implements Unbinder {
  private WaWaAgroaListActivity target;

  @UiThread
  public WaWaAgroaListActivity_ViewBinding(WaWaAgroaListActivity target) {
    // With no root view given, the lookup starts at the window's decor view, so it has to run
    // after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaWaAgroaListActivity_ViewBinding(WaWaAgroaListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.a7w, "field 'rvList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.abh, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaWaAgroaListActivity target = this.target;
    // A second unbind throws because the activity reference is already cleared; the fields are
    // only nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipe = null;
  }
}
