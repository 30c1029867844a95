/*
 * Binds the RecyclerView with id a7a into AvatarPendantActivity.rv, searching the window's decor
 * view unless a source view is passed, and clears it in unbind. findRequiredViewAsType throws if
 * the view is missing or of another type, and a second unbind throws because target is already
 * null.
 */
package com.talrera.module.myinfo.personalinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class AvatarPendantActivity_ViewBinding implements Unbinder {
  private AvatarPendantActivity target;

  @UiThread
  public AvatarPendantActivity_ViewBinding(AvatarPendantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarPendantActivity_ViewBinding(AvatarPendantActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.a7a, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarPendantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
