/*
 * Binds the indicator (pm) and view pager (asg) fields of WaWaRoomDetailActivity and wires the
 * back view (di) to onViewClicked. The click goes through DebouncingOnClickListener, so rapid
 * repeat taps are dropped. unbind nulls both fields, removes the click listener and clears the
 * activity reference, so a second unbind throws IllegalStateException.
 */
package com.talrera.module.wawajiLive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WaWaRoomDetailActivity_ViewBinding implements Unbinder {
  private WaWaRoomDetailActivity activity;

  private View backButton;

  @UiThread
  public WaWaRoomDetailActivity_ViewBinding(WaWaRoomDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WaWaRoomDetailActivity_ViewBinding(final WaWaRoomDetailActivity activity, View source) {
    this.activity = activity;

    activity.indicator = Utils.findRequiredViewAsType(source, R.id.pm, "field 'indicator'", MagicIndicator.class);
    activity.viewpager = Utils.findRequiredViewAsType(source, R.id.asg, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.di, "method 'onViewClicked'");
    // Keeps the back view so unbind can remove its listener.
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaWaRoomDetailActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.indicator = null;
    activity.viewpager = null;

    // Removing the listener stops a late click from reaching the finished activity.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
