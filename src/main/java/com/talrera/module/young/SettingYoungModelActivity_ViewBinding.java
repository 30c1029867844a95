/*
 * Connects SettingYoungModelActivity's annotated view fields to layout views by id, and clears
 * them on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches a given root. A binding can be unbound only once.
 */
package com.talrera.module.young;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.AutoToolbar;
import com.talrera.wawaji.R;

public class SettingYoungModelActivity_ViewBinding implements Unbinder {
  private SettingYoungModelActivity activity;

  @UiThread
  public SettingYoungModelActivity_ViewBinding(SettingYoungModelActivity target) {
    // Uses the window's root view, so the ids below must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingYoungModelActivity_ViewBinding(SettingYoungModelActivity target, View source) {
    this.activity = target;

    // Finds each view by id and casts it to the field type; ButterKnife throws an
    // IllegalStateException naming the field when a view is absent.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.adc, "field 'toolbar'", AutoToolbar.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.sv, "field 'ivIcon'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.ae2, "field 'tv1'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ah2, "field 'tvDesc'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.al5, "field 'tvOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingYoungModelActivity target = this.activity;
    // Guards against a second unbind, which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Clearing the fields drops the activity's references to the views once unbinding is done.
    target.tvTitle = null;
    target.toolbar = null;
    target.ivIcon = null;
    target.tv1 = null;
    target.tvDesc = null;
    target.tvOpen = null;
  }
}
