/*
 * Binds a ShareActivity's ViewPager and MagicIndicator fields to views in its window, and nulls
 * them again on unbind.
 */
package com.talrera.module.mentorship;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the lookup root, so it only finds the views once the
    // activity's content layout is set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.a2d, "field 'mPager'", ViewPager.class);
    target.mIndy = Utils.findRequiredViewAsType(source, R.id.po, "field 'mIndy'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mIndy = null;
  }
}
