/*
 * Binds TaskFragmentSuccess's rvList to the view with id a7w inside the given root, where a
 * missing view makes the constructor throw, and clears it on unbind. unbind works once per
 * binding: a second call finds target null and throws IllegalStateException.
 */
package com.talrera.module.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class TaskFragmentSuccess_ViewBinding implements Unbinder {
  private TaskFragmentSuccess target;

  @UiThread
  public TaskFragmentSuccess_ViewBinding(TaskFragmentSuccess target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.a7w, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragmentSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
