/*
 * Binds rvRankingList from the given source view by id and clears it again in unbind. A second
 * call to unbind throws because target is already null.
 */
package com.talrera.module.dolls.dollsrankinglist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class DollsRankingListFragment_ViewBinding implements Unbinder {
  private DollsRankingListFragment target;

  @UiThread
  public DollsRankingListFragment_ViewBinding(DollsRankingListFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if no view with R.id.a82 exists or if it is not
    // a RecyclerView.
    target.rvRankingList = Utils.findRequiredViewAsType(source, R.id.a82, "field 'rvRankingList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DollsRankingListFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRankingList = null;
  }
}
