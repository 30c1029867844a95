/*
 * Binds and releases the single view field of WaWaRoomGuideFragment. The constructor finds R.id.rw
 * in the source view and assigns ivGuide, and fails if the view is absent. unbind clears the field
 * again.
 */
package com.talrera.module.wawajiLive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class WaWaRoomGuideFragment_ViewBinding implements Unbinder {
  private WaWaRoomGuideFragment target;

  @UiThread
  public WaWaRoomGuideFragment_ViewBinding(WaWaRoomGuideFragment target, View source) {
    this.target = target;

    target.ivGuide = Utils.findRequiredView(source, R.id.rw, "field 'ivGuide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaWaRoomGuideFragment target = this.target;
    // unbind may run only once per binding. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuide = null;
  }
}
