/*
 * Binds CardSuccessDialog's two text views by id from a given root view and clears them again.
 * unbind may run only once, because it nulls target and a second call throws.
 */
package com.talrera.module.coin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class CardSuccessDialog_ViewBinding implements Unbinder {
  private CardSuccessDialog target;

  @UiThread
  public CardSuccessDialog_ViewBinding(CardSuccessDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // given field name is put into that error message.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ah2, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvTitle = null;
  }
}
