/*
 * Attaches LivePlayShowDialog's views to its fields with ButterKnife and routes clicks on the
 * cover and close views to onViewClicked through debouncing listeners. unbind reverses this, and a
 * second call throws.
 */
package com.talrera.module.wawajiLive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class LivePlayShowDialog_ViewBinding implements Unbinder {
  private LivePlayShowDialog target;

  /**
   * The cover view is kept here so unbind can detach its click listener after the target's fields
   * are cleared.
   */
  private View viewCover;

  private View viewClose;

  @UiThread
  public LivePlayShowDialog_ViewBinding(LivePlayShowDialog target, View source) {
    this.target = target;

    View view;
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.w3, "field 'ivVideo'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.ag8, "field 'tvContent'", TextView.class);
    // The cover is both a bound field and a click source, so it is looked up once and reused for
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.rp, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.rp, "field 'ivCover'", ImageView.class);
    viewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.a8l, "field 'scroll'", NestedScrollView.class);
    // The close view has no field on the target and is held only here, for unbinding.
    view = Utils.findRequiredView(source, R.id.j_, "method 'onViewClicked'");
    viewClose = view;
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
    LivePlayShowDialog target = this.target;
    // A second unbind is rejected because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvContent = null;
    target.ivCover = null;
    target.scroll = null;

    // Removing the listeners drops their references to the dialog, so detached views no longer
    // call into it.
    viewCover.setOnClickListener(null);
    viewCover = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
