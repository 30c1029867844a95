/*
 * Finds the two catch layouts by id in the given root view and stores them in the fragment's
 * fields. unbind() drops the reference to the fragment and then clears both fields.
 */
package com.talrera.module.agroa;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class WaWaAgroaCatchFragment_ViewBinding implements Unbinder {
  private WaWaAgroaCatchFragment target;

  @UiThread
  public WaWaAgroaCatchFragment_ViewBinding(WaWaAgroaCatchFragment target, View source) {
    this.target = target;

    target.cBgin = Utils.findRequiredViewAsType(source, R.id.ft, "field 'cBgin'", AgroaCatchLayout.class);
    target.cResult = Utils.findRequiredViewAsType(source, R.id.fu, "field 'cResult'", AgroaCatchLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaWaAgroaCatchFragment target = this.target;
    // Calling unbind a second time throws, because the fragment reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cBgin = null;
    target.cResult = null;
  }
}
