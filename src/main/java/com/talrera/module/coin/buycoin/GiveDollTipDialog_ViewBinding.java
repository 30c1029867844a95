/*
 * Binds GiveDollTipDialog's annotated fields to views found under the given root and sends clicks
 * on the bottom text to onViewClicked(). Only that one view gets a listener, so it is the only
 * view reference this object keeps. unbind() clears all eight fields and that listener, and it may
 * be called once.
 */
package com.talrera.module.coin.buycoin;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class GiveDollTipDialog_ViewBinding implements Unbinder {
  private GiveDollTipDialog target;

  private View tvRechargeView;

  @UiThread
  public GiveDollTipDialog_ViewBinding(final GiveDollTipDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.j_, "field 'close'", ImageView.class);
    target.ivDoll = Utils.findRequiredViewAsType(source, R.id.rw, "field 'ivDoll'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.ag8, "field 'tvContent'", TextView.class);
    target.tvDollList = Utils.findRequiredViewAsType(source, R.id.ahd, "field 'tvDollList'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.a8p, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.amh, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.amh, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The dialog's handler takes no view argument, so the tapped view is dropped here.
        target.onViewClicked();
      }
    });
    target.clBg = Utils.findRequiredViewAsType(source, R.id.hg, "field 'clBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveDollTipDialog target = this.target;
    // Throws on a second call because target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.close = null;
    target.ivDoll = null;
    target.tvContent = null;
    target.tvDollList = null;
    target.scrollView = null;
    target.tvRecharge = null;
    target.clBg = null;

    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
