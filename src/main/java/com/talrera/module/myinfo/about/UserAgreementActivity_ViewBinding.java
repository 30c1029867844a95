/*
 * Binds a UserAgreementActivity's title bar field to the TitleBar view in its layout and clears it
 * on unbind.
 */
package com.talrera.module.myinfo.about;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.TitleBar;
import com.talrera.wawaji.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the view is missing or is not a TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.ad2, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset, so any later unbind call fails the check above.
    this.target = null;

    target.titleBar = null;
  }
}
