/*
 * Connects YoungModelPasswordActivity's annotated fields, including both password views, to layout
 * views by id, and nulls them on unbind. The one-argument constructor searches the activity's
 * decor view, and the two-argument one searches a given root. A second unbind throws.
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

public class YoungModelPasswordActivity_ViewBinding implements Unbinder {
  private YoungModelPasswordActivity activity;

  @UiThread
  public YoungModelPasswordActivity_ViewBinding(YoungModelPasswordActivity target) {
    // The decor view covers the whole window, so each bound id must be in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungModelPasswordActivity_ViewBinding(YoungModelPasswordActivity target, View source) {
    this.activity = target;

    // Each call looks up the id and casts to the field's type; ButterKnife throws an
    // IllegalStateException naming the field when the view is missing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.adc, "field 'toolbar'", AutoToolbar.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.ah3, "field 'tvDesc1'", TextView.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.ms, "field 'etPassword1'", PwdEditText.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.ah4, "field 'tvDesc2'", TextView.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.mt, "field 'etPassword2'", PwdEditText.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.ag6, "field 'tvComplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungModelPasswordActivity target = this.activity;
    // Stops a repeated unbind, since the target reference was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling each field, both password views included, leaves the activity without view
    // references after unbinding.
    target.tvTitle = null;
    target.toolbar = null;
    target.tvDesc1 = null;
    target.etPassword1 = null;
    target.tvDesc2 = null;
    target.etPassword2 = null;
    target.tvComplete = null;
  }
}
