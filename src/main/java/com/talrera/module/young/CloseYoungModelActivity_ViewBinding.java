/*
 * Connects CloseYoungModelActivity's annotated view fields to views from its layout by id, and
 * clears them again on unbind. The one-argument constructor looks them up in the activity window's
 * decor view, while the two-argument form searches any given root. unbind may be called only once
 * per binding.
 */
package com.talrera.module.young;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.AutoToolbar;
import com.talrera.view.PwdEditText;
import com.talrera.wawaji.R;

public class CloseYoungModelActivity_ViewBinding implements Unbinder {
  private CloseYoungModelActivity activity;

  @UiThread
  public CloseYoungModelActivity_ViewBinding(CloseYoungModelActivity target) {
    // The decor view is the root of the whole window, so every id bound below must be somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseYoungModelActivity_ViewBinding(CloseYoungModelActivity target, View source) {
    this.activity = target;

    // Each lookup finds the view by id and casts it to the field's type; ButterKnife throws an
    // IllegalStateException naming the field if the view is missing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.adc, "field 'toolbar'", AutoToolbar.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.ah3, "field 'tvDesc1'", TextView.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.ms, "field 'etPassword1'", PwdEditText.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.ag0, "field 'tvClose'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.ae2, "field 'tv1'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.alj, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseYoungModelActivity target = this.activity;
    // A second unbind finds the target already nulled and fails here rather than running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields keeps the activity from holding view references after unbinding.
    target.tvTitle = null;
    target.toolbar = null;
    target.tvDesc1 = null;
    target.etPassword1 = null;
    target.tvClose = null;
    target.tv1 = null;
    target.tvPhone = null;
  }
}
