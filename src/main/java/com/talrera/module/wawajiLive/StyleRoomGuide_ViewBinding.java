/*
 * Binds the dialog's ViewPager and MagicIndicator fields by id; there are no click bindings.
 * unbind nulls both fields and throws if called again.
 */
package com.talrera.module.wawajiLive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StyleRoomGuide_ViewBinding implements Unbinder {
  private StyleRoomGuide target;

  @UiThread
  public StyleRoomGuide_ViewBinding(StyleRoomGuide target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.a2d, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pm, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleRoomGuide target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    target.pager = null;
    target.indicator = null;
  }
}
