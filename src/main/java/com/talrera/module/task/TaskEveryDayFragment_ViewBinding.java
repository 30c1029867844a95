/*
 * Finds the RecyclerView in the fragment's view for rvList, and unbind sets that field back to
 * null.
 */
package com.talrera.module.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class TaskEveryDayFragment_ViewBinding implements Unbinder {
  private TaskEveryDayFragment target;

  @UiThread
  public TaskEveryDayFragment_ViewBinding(TaskEveryDayFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.a7w, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskEveryDayFragment target = this.target;
    // Unbinding twice throws, since target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
