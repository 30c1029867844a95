/*
 * Binds the five view fields of WaWaSettingsDialog and routes clicks on the close image to
 * onViewClicked. The close view is kept in closeView so that unbind can detach its listener after
 * clearing the fields. Calling unbind a second time throws because target is already null.
 */
package com.talrera.module.wawajiLive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class WaWaSettingsDialog_ViewBinding implements Unbinder {
  private WaWaSettingsDialog target;

  private View closeView;

  @UiThread
  public WaWaSettingsDialog_ViewBinding(final WaWaSettingsDialog target, View source) {
    this.target = target;

    View view;
    target.base = Utils.findRequiredView(source, R.id.cz, "field 'base'");
    // One lookup serves both the close field and its click handler. castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.j_, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.j_, "field 'close'", ImageView.class);
    closeView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive in quick
    // succession, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    target.scDanmu = Utils.findRequiredViewAsType(source, R.id.a8g, "field 'scDanmu'", SwitchCompat.class);
    target.scMusic = Utils.findRequiredViewAsType(source, R.id.a8i, "field 'scMusic'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaWaSettingsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base = null;
    target.close = null;
    target.tvTitle = null;
    target.scDanmu = null;
    target.scMusic = null;

    // Removing the listener stops the close view from holding the dialog through the anonymous
    // listener.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
