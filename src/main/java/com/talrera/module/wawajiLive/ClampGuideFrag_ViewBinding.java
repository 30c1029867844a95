/*
 * Binds the guide view of a ClampGuideFrag from its inflated layout and clears it again on unbind,
 * which can run only once per binding.
 */
package com.talrera.module.wawajiLive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class ClampGuideFrag_ViewBinding implements Unbinder {
  private ClampGuideFrag target;

  @UiThread
  public ClampGuideFrag_ViewBinding(ClampGuideFrag target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found, and names the field in the message.
    target.ivGuide = Utils.findRequiredView(source, R.id.rw, "field 'ivGuide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClampGuideFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the field is cleared, so a second unbind fails with the
    // exception above.
    this.target = null;

    target.ivGuide = null;
  }
}
