/*
 * Looks up the dialog's list and close button by id in the given root view and assigns them to its
 * fields, while unbind nulls them again. Only this two-argument constructor exists, so the caller
 * must supply the root view.
 */
package com.talrera.module.wawajiLive;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class ChooseStyleDialog_ViewBinding implements Unbinder {
  private ChooseStyleDialog target;

  @UiThread
  public ChooseStyleDialog_ViewBinding(ChooseStyleDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.a0j, "field 'recyclerView'", RecyclerView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.il, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStyleDialog target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.close = null;
  }
}
