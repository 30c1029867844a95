/*
 * Binds GiftBoxDollDialog's list and close button by id and clears both on unbind. A second unbind
 * throws.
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

public class GiftBoxDollDialog_ViewBinding implements Unbinder {
  private GiftBoxDollDialog target;

  @UiThread
  public GiftBoxDollDialog_ViewBinding(GiftBoxDollDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the layout must
    // contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.a4r, "field 'recyclerView'", RecyclerView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.j_, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftBoxDollDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.close = null;
  }
}
