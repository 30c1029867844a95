/*
 * Looks up the required RecyclerView in the fragment's root view and assigns it to rvList. unbind
 * nulls that field and the target, so a second unbind call throws.
 */
package com.talrera.module.dolls;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class TopRecomendFragement_ViewBinding implements Unbinder {
  private TopRecomendFragement target;

  @UiThread
  public TopRecomendFragement_ViewBinding(TopRecomendFragement target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopRecomendFragement target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
