/*
 * Assigns UserRegisterGiftDialog's base picture and coin text view from its layout, checking the
 * id and type of each. unbind sets both fields back to null.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.ComposeTextView;
import com.talrera.wawaji.R;

public class UserRegisterGiftDialog_ViewBinding implements Unbinder {
  private UserRegisterGiftDialog target;

  @UiThread
  public UserRegisterGiftDialog_ViewBinding(UserRegisterGiftDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the requested class.
    target.base = Utils.findRequiredViewAsType(source, R.id.cz, "field 'base'", ImageView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.ag2, "field 'tvCoin'", ComposeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterGiftDialog target = this.target;
    // Each binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base = null;
    target.tvCoin = null;
  }
}
