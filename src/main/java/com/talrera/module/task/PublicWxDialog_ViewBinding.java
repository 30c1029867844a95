/*
 * Connects PublicWxDialog's annotated fields to views in its inflated layout and routes clicks on
 * the save text to onViewClicked, and unbind clears them again. Every lookup is required, so a
 * missing id or wrong view type fails when the layout is bound.
 */
package com.talrera.module.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PublicWxDialog_ViewBinding implements Unbinder {
  private PublicWxDialog target;

  private View saveView;

  @UiThread
  public PublicWxDialog_ViewBinding(final PublicWxDialog target, View source) {
    this.target = target;

    View view;
    target.space = Utils.findRequiredViewAsType(source, R.id.a_d, "field 'space'", Space.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.a7a, "field 'rv'", RoundedImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.rh, "field 'ivCode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.ako, "field 'tvName'", TextView.class);
    target.clSave = Utils.findRequiredViewAsType(source, R.id.ig, "field 'clSave'", ConstraintLayout.class);
    // vBottom is kept as a plain View, so it needs no cast.
    target.vBottom = Utils.findRequiredView(source, R.id.aqi, "field 'vBottom'");
    view = Utils.findRequiredView(source, R.id.amx, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.amx, "field 'tvSave'", TextView.class);
    saveView = view;
    // The debouncing listener ignores a second click before its main thread reset, which limits
    // the duplicate saves that onViewClicked must also guard against.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicWxDialog target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.rv = null;
    target.ivCode = null;
    target.tvName = null;
    target.clSave = null;
    target.vBottom = null;
    target.tvSave = null;

    // Detaching the listener stops the save view from keeping the dialog alive.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
