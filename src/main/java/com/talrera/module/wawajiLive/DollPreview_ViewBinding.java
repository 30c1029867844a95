/*
 * Binds DollPreview's picture, name text and bubble views by id and clears them on unbind. Unbind
 * can run only once per binding.
 */
package com.talrera.module.wawajiLive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class DollPreview_ViewBinding implements Unbinder {
  private DollPreview target;

  @UiThread
  public DollPreview_ViewBinding(DollPreview target, View source) {
    this.target = target;

    // The typed lookups throw if a view is missing or is of another class, naming the field in the
    // message.
    target.ivPvDoll = Utils.findRequiredViewAsType(source, R.id.uh, "field 'ivPvDoll'", ImageView.class);
    target.tvPvDoll = Utils.findRequiredViewAsType(source, R.id.am4, "field 'tvPvDoll'", TextView.class);
    target.vBubble = Utils.findRequiredView(source, R.id.aqj, "field 'vBubble'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DollPreview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the exception above instead of
    // clearing fields twice.
    this.target = null;

    target.ivPvDoll = null;
    target.tvPvDoll = null;
    target.vBubble = null;
  }
}
