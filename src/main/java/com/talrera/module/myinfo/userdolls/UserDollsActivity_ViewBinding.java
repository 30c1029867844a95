/*
 * Binds UserDollsActivity's titlebar field to the R.id.titlebar view inside the source view, and
 * unbind clears that field again; a second unbind throws IllegalStateException because the first
 * one nulls the target reference.
 */
package com.talrera.module.myinfo.userdolls;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.TitleBar;
import com.talrera.wawaji.R;

public class UserDollsActivity_ViewBinding implements Unbinder {
  private UserDollsActivity target;

  @UiThread
  public UserDollsActivity_ViewBinding(UserDollsActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.b(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDollsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
  }
}
