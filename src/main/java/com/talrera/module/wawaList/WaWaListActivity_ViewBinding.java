/*
 * Binds a WaWaListActivity's views to its fields and clears them again. A constructor looks up
 * four required views under a root view and assigns them to the activity's fields. unbind nulls
 * those fields and drops the stored activity, so the binding is used once.
 */
package com.talrera.module.wawaList;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.module.main.DisplayAdsView;
import com.talrera.wawaji.R;

public class WaWaListActivity_ViewBinding implements Unbinder {
  private WaWaListActivity activity;

  @UiThread
  public WaWaListActivity_ViewBinding(WaWaListActivity activity) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WaWaListActivity_ViewBinding(WaWaListActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four.
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a7w, "field 'mRecyclerView'", RecyclerView.class);
    activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.abi, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    activity.dav = Utils.findRequiredViewAsType(source, R.id.kn, "field 'dav'", DisplayAdsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaWaListActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind call hit the exception above instead of
    // running again.
    this.activity = null;

    activity.mRecyclerView = null;
    activity.mSwipeRefreshLayout = null;
    activity.tvTitle = null;
    activity.dav = null;
  }
}
