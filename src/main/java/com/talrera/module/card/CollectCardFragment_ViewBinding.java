/*
 * Binds the two views of CollectCardFragment by id and clears them on unbind.
 * findRequiredViewAsType throws if either id is missing or has the wrong type. unbind can succeed
 * once; a second call throws IllegalStateException because target has already been set to null.
 */
package com.talrera.module.card;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.RecyclerViewForVP2;
import com.talrera.wawaji.R;

public class CollectCardFragment_ViewBinding implements Unbinder {
  private CollectCardFragment target;

  @UiThread
  public CollectCardFragment_ViewBinding(CollectCardFragment target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.qt, "field 'ivBg'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.a7w, "field 'rvList'", RecyclerViewForVP2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.rvList = null;
  }
}
