/*
 * Binds the dialog's views from its inflated layout by looking up each id in source, casting it to
 * the field's type and storing it on the dialog. The three clickable ids are routed to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the click listeners, and
 * it may run only once.
 */
package com.talrera.module.wawajiLive;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.module.main.welcome.ScalableVideoView;
import com.talrera.view.AutoToolbar;
import com.talrera.wawaji.R;

public class VideoFullDialog_ViewBinding implements Unbinder {
  private VideoFullDialog target;

  /**
   * These references are kept only for views that got click listeners, so that unbind can detach
   * them.
   */
  private View ivPlayView;

  private View ivScaleView;

  private View reView;

  @UiThread
  public VideoFullDialog_ViewBinding(final VideoFullDialog target, View source) {
    this.target = target;

    View view;
    // These lookups are required: a missing or wrongly typed view makes binding throw an exception
    // that names the field.
    target.video = Utils.findRequiredViewAsType(source, R.id.arr, "field 'video'", ScalableVideoView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.adc, "field 'toolbar'", AutoToolbar.class);
    view = Utils.findRequiredView(source, R.id.ua, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.ua, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a single tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v8, "field 'ivScale' and method 'onViewClicked'");
    target.ivScale = Utils.castView(view, R.id.v8, "field 'ivScale'", ImageView.class);
    ivScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.a94, "field 'seekBar'", SeekBar.class);
    // This id has a click handler but no field, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.re, "method 'onViewClicked'");
    reView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFullDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.toolbar = null;
    target.ivPlay = null;
    target.ivScale = null;
    target.seekBar = null;

    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivScaleView.setOnClickListener(null);
    ivScaleView = null;
    reView.setOnClickListener(null);
    reView = null;
  }
}
