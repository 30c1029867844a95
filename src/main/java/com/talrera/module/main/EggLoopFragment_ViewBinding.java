/*
 * Fills the fragment's pager and indicator fields from the inflated view by id, throwing through
 * findRequiredViewAsType if a view is missing or has the wrong type, and sets them back to null in
 * unbind.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.LoopViewPager;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EggLoopFragment_ViewBinding implements Unbinder {
  private EggLoopFragment target;

  @UiThread
  public EggLoopFragment_ViewBinding(EggLoopFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.ask, "field 'vp'", LoopViewPager.class);
    target.indy = Utils.findRequiredViewAsType(source, R.id.po, "field 'indy'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EggLoopFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.indy = null;
  }
}
