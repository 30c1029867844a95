/*
 * Connects GetTaskGiftDialog's annotated fields to views in its inflated layout and wires the
 * button click to onViewClicked, and unbind reverses both. Each lookup is a required one, so a
 * layout missing any of these ids fails at bind time, and a view of the wrong type fails the cast.
 */
package com.talrera.module.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.FrameAnimiImage;
import com.talrera.wawaji.R;

public class GetTaskGiftDialog_ViewBinding implements Unbinder {
  private GetTaskGiftDialog target;

  private View buttonView;

  @UiThread
  public GetTaskGiftDialog_ViewBinding(final GetTaskGiftDialog target, View source) {
    this.target = target;

    View view;
    target.ivAnimGuang = Utils.findRequiredViewAsType(source, R.id.qh, "field 'ivAnimGuang'", FrameAnimiImage.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ah2, "field 'tvDesc'", TextView.class);
    target.ivOneGift = Utils.findRequiredViewAsType(source, R.id.tz, "field 'ivOneGift'", ImageView.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.a7s, "field 'rvGift'", RecyclerView.class);
    target.clLayout2 = Utils.findRequiredViewAsType(source, R.id.i3, "field 'clLayout2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.afb, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.afb, "field 'tvButton'", TextView.class);
    buttonView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before its reset runs
    // on the main thread, so one tap closes the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.i2, "field 'clLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetTaskGiftDialog target = this.target;
    // A second unbind throws; clearing target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnimGuang = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivOneGift = null;
    target.rvGift = null;
    target.clLayout2 = null;
    target.tvButton = null;
    target.clLayout = null;

    // The listener is detached so the button view no longer holds the dialog through it.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
