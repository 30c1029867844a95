/*
 * Butter Knife binding for RankGuideFragment: fills ivDoll from the root view by id and nulls it
 * on unbind. A second unbind call throws because target is already cleared.
 */
package com.talrera.module.ranklist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class RankGuideFragment_ViewBinding implements Unbinder {
  private RankGuideFragment target;

  @UiThread
  public RankGuideFragment_ViewBinding(RankGuideFragment target, View source) {
    this.target = target;

    target.ivDoll = Utils.findRequiredView(source, R.id.rw, "field 'ivDoll'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RankGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoll = null;
  }
}
