/*
 * Connects FindFragment's views after inflation. The constructor looks up the list and the refresh
 * layout by id into the fragment's fields and routes taps on R.id.r8 to onClick. unbind reverses
 * all of this and may run only once.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.CusRefreshLayout;
import com.talrera.wawaji.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View clickView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so a
    // layout change surfaces here.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.a7w, "field 'rvList'", RecyclerView.class);
    target.cusRefresh = Utils.findRequiredViewAsType(source, R.id.kc, "field 'cusRefresh'", CusRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.r8, "method 'onClick'");
    clickView = view;
    // The debouncing listener ignores a tap that comes before the current main-thread pass ends,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.cusRefresh = null;

    // Detaching the listener drops the anonymous listener's hold on target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
