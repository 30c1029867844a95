/*
 * Binds an ExpressDialog. Two TextViews and two plain Views are stored in the dialog's fields.
 * Three ids with no dialog field (eh, e9, dy) get debounced listeners that call onViewClicked with
 * the clicked view. unbind nulls the fields and then detaches the three listeners through the
 * references kept here.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class ExpressDialog_ViewBinding implements Unbinder {
  private ExpressDialog target;

  private View viewEh;

  private View viewE9;

  private View viewDy;

  @UiThread
  public ExpressDialog_ViewBinding(ExpressDialog target, View source) {
    this.target = target;

    View view;
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.akx, "field 'tvNormal'", TextView.class);
    target.tvFast = Utils.findRequiredViewAsType(source, R.id.ahz, "field 'tvFast'", TextView.class);
    // cbNormal and cbFast are looked up without a type check, so any View class at R.id.g0 and
    // R.id.fz is accepted.
    target.cbNormal = Utils.findRequiredView(source, R.id.g0, "field 'cbNormal'");
    target.cbFast = Utils.findRequiredView(source, R.id.fz, "field 'cbFast'");
    // The three click ids are held only in viewEh, viewE9 and viewDy. Those references are the
    // only way unbind can reach the views again.
    view = Utils.findRequiredView(source, R.id.eh, "method 'onViewClicked'");
    viewEh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.e9, "method 'onViewClicked'");
    viewE9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dy, "method 'onViewClicked'");
    viewDy = view;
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
    ExpressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNormal = null;
    target.tvFast = null;
    target.cbNormal = null;
    target.cbFast = null;

    viewEh.setOnClickListener(null);
    viewEh = null;
    viewE9.setOnClickListener(null);
    viewE9 = null;
    viewDy.setOnClickListener(null);
    viewDy = null;
  }
}
