/*
 * Butter Knife binding for RankExplainDialog: the constructor fills vBg and tvContent from the
 * given root view by id, and unbind nulls them again.
 */
package com.talrera.module.ranklist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class RankExplainDialog_ViewBinding implements Unbinder {
  private RankExplainDialog target;

  @UiThread
  public RankExplainDialog_ViewBinding(RankExplainDialog target, View source) {
    this.target = target;

    target.vBg = Utils.findRequiredView(source, R.id.aqg, "field 'vBg'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.ag8, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankExplainDialog target = this.target;
    // unbind works once per binding; target is cleared first, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBg = null;
    target.tvContent = null;
  }
}
