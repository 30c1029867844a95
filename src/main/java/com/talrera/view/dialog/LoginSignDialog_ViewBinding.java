/*
 * Binds the dialog's views for ButterKnife: the constructor looks up each required view by id in
 * the inflated layout, casts it to the field's type and stores it on the target, and wires the two
 * clickable views to onViewClicked through debouncing listeners. References to those two views are
 * kept so that unbind, after clearing every bound field, can remove their listeners.
 */
package com.talrera.view.dialog;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class LoginSignDialog_ViewBinding implements Unbinder {
  private LoginSignDialog target;

  /**
   * Held only so unbind can detach the click listeners.
   */
  private View tvButtonView;
  private View ivCloseView;

  @UiThread
  public LoginSignDialog_ViewBinding(final LoginSignDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is not found in the
    // layout or the view has another type.
    target.base = Utils.findRequiredViewAsType(source, R.id.cz, "field 'base'", ImageView.class);
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.a86, "field 'rvSign'", RecyclerView.class);
    target.ivSuccessLight = Utils.findRequiredViewAsType(source, R.id.vo, "field 'ivSuccessLight'", ImageView.class);
    target.ivAnimGuang = Utils.findRequiredViewAsType(source, R.id.qh, "field 'ivAnimGuang'", FrameAnimiImage.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.qt, "field 'ivBg'", ImageView.class);
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.v4, "field 'ivReward'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.u_, "field 'ivPic'", ImageView.class);
    target.ivWawa = Utils.findRequiredViewAsType(source, R.id.w9, "field 'ivWawa'", RoundedImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ah2, "field 'tvDesc'", TextView.class);
    // The button is looked up as a plain view first so the same reference serves both the cast
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.afb, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.afb, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    // Forwards to onViewClicked, which still applies its own fast-click check on top of this
    // debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clSignReward = Utils.findRequiredViewAsType(source, R.id.in, "field 'clSignReward'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.re, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.re, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSignDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base = null;
    target.rvSign = null;
    target.ivSuccessLight = null;
    target.ivAnimGuang = null;
    target.ivBg = null;
    target.ivReward = null;
    target.ivPic = null;
    target.ivWawa = null;
    target.tvDesc = null;
    target.tvButton = null;
    target.clSignReward = null;
    target.ivClose = null;
    target.clRoot = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous listener classes.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
