/*
 * Binds ActivitiesDialog's pager, more button and indicator fields to R.id.ask, R.id.eg and
 * R.id.po, failing if any view is missing or of the wrong type. unbind nulls the three fields and
 * may run only once.
 */
package com.talrera.module.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.LoopViewPager;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivitiesDialog_ViewBinding implements Unbinder {
  private ActivitiesDialog target;

  @UiThread
  public ActivitiesDialog_ViewBinding(ActivitiesDialog target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.ask, "field 'vp'", LoopViewPager.class);
    target.bnMore = Utils.findRequiredView(source, R.id.eg, "field 'bnMore'");
    target.indy = Utils.findRequiredViewAsType(source, R.id.po, "field 'indy'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesDialog target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.bnMore = null;
    target.indy = null;
  }
}
