/*
 * Binds the invite screen's views from its layout into InviteQRCodeActivity's fields, and sends
 * taps on five of them to the activity's onViewClicked. Each view is found by id under the root
 * view, and each find checks the view's type against its field. References to the five clickable
 * views are kept in their own fields, so unbind can detach their listeners after it has cleared
 * the activity's fields. unbind may run once; a second call throws IllegalStateException.
 */
package com.talrera.module.inviteqrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.talrera.view.AutoToolbar;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public class InviteQRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so it also records whether the bindings are
   * still live.
   */
  private InviteQRCodeActivity target;

  /**
   * This field and the four below hold the clickable views themselves, so unbind can still reach
   * them to remove listeners after the activity's own fields are nulled.
   */
  private View bnInputCodeView;

  private View bnShareView;

  private View viewInviteClickView;

  private View ivWelfareView;

  private View stWelfareView;

  @UiThread
  public InviteQRCodeActivity_ViewBinding(InviteQRCodeActivity target) {
    // The window's decor view is the root of the whole window, so every id in the activity's
    // content view can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteQRCodeActivity_ViewBinding(final InviteQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Finding and casting are done as two steps because the raw View is needed for the listener;
    // the quoted description appears only in the exception thrown when the id is missing or the
    // type does not match.
    view = Utils.findRequiredView(source, R.id.ea, "field 'bnInputCode' and method 'onViewClicked'");
    target.bnInputCode = Utils.castView(view, R.id.ea, "field 'bnInputCode'", TextView.class);
    bnInputCodeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the main thread
    // has re-enabled clicks after the previous one, so a quick double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, so onViewClicked must tell them apart
        // by the id of the view it is given.
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.adc, "field 'toolbar'", AutoToolbar.class);
    target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.w0, "field 'ivTopIcon'", ImageView.class);
    // view1, view_invite_click and ivWelfareBg are bound as plain View, with no type check.
    target.view1 = Utils.findRequiredView(source, R.id.ary, "field 'view1'");
    target.coinTip = Utils.findRequiredViewAsType(source, R.id.jg, "field 'coinTip'", TextView.class);
    target.coin = Utils.findRequiredViewAsType(source, R.id.jd, "field 'coin'", TextView.class);
    target.coinContainer = Utils.findRequiredViewAsType(source, R.id.je, "field 'coinContainer'", LinearLayout.class);
    target.connector = Utils.findRequiredViewAsType(source, R.id.jl, "field 'connector'", TextView.class);
    target.coupons = Utils.findRequiredViewAsType(source, R.id.k4, "field 'coupons'", TextView.class);
    target.couponsContainer = Utils.findRequiredViewAsType(source, R.id.k5, "field 'couponsContainer'", LinearLayout.class);
    target.awardDesc = Utils.findRequiredViewAsType(source, R.id.co, "field 'awardDesc'", TextView.class);
    target.inviteAwardFrame = Utils.findRequiredViewAsType(source, R.id.pt, "field 'inviteAwardFrame'", LinearLayout.class);
    target.shadowLayout1 = Utils.findRequiredViewAsType(source, R.id.a9c, "field 'shadowLayout1'", ShadowLayout.class);
    target.tvInviteAward = Utils.findRequiredViewAsType(source, R.id.aj5, "field 'tvInviteAward'", TextView.class);
    target.inviteIndicator = Utils.findRequiredViewAsType(source, R.id.pu, "field 'inviteIndicator'", ImageView.class);
    target.rvInvite = Utils.findRequiredViewAsType(source, R.id.a7u, "field 'rvInvite'", RecyclerView.class);
    target.seeFriends = Utils.findRequiredViewAsType(source, R.id.a93, "field 'seeFriends'", ConstraintLayout.class);
    target.shadowLayout2 = Utils.findRequiredViewAsType(source, R.id.a9d, "field 'shadowLayout2'", ShadowLayout.class);
    target.ivInviteFriendBg = Utils.findRequiredViewAsType(source, R.id.t6, "field 'ivInviteFriendBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    target.tvInviteNo = Utils.findRequiredViewAsType(source, R.id.aj8, "field 'tvInviteNo'", TextView.class);
    target.rvInviteCode = Utils.findRequiredViewAsType(source, R.id.a7v, "field 'rvInviteCode'", RecyclerView.class);
    target.shadowLayout3 = Utils.findRequiredViewAsType(source, R.id.a9e, "field 'shadowLayout3'", ShadowLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.ag1, "field 'tvCode'", TextView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.jj, "field 'condition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ex, "field 'bnShare' and method 'onViewClicked'");
    target.bnShare = Utils.castView(view, R.id.ex, "field 'bnShare'", TextView.class);
    bnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.as6, "field 'view_invite_click' and method 'onViewClicked'");
    target.view_invite_click = view;
    viewInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clWelfare = Utils.findRequiredViewAsType(source, R.id.iz, "field 'clWelfare'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.wb, "field 'ivWelfare' and method 'onViewClicked'");
    target.ivWelfare = Utils.castView(view, R.id.wb, "field 'ivWelfare'", ImageView.class);
    ivWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWelfareBg = Utils.findRequiredView(source, R.id.wc, "field 'ivWelfareBg'");
    target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.aph, "field 'tvWelfare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aal, "field 'stWelfare' and method 'onViewClicked'");
    target.stWelfare = Utils.castView(view, R.id.aal, "field 'stWelfare'", ShapeText.class);
    stWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteQRCodeActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the click views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity, whatever happens below.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so its old view tree is not
    // reachable through it after unbind.
    target.bnInputCode = null;
    target.toolbar = null;
    target.ivTopIcon = null;
    target.view1 = null;
    target.coinTip = null;
    target.coin = null;
    target.coinContainer = null;
    target.connector = null;
    target.coupons = null;
    target.couponsContainer = null;
    target.awardDesc = null;
    target.inviteAwardFrame = null;
    target.shadowLayout1 = null;
    target.tvInviteAward = null;
    target.inviteIndicator = null;
    target.rvInvite = null;
    target.seeFriends = null;
    target.shadowLayout2 = null;
    target.ivInviteFriendBg = null;
    target.tvTitle = null;
    target.tvInviteNo = null;
    target.rvInviteCode = null;
    target.shadowLayout3 = null;
    target.tvCode = null;
    target.condition = null;
    target.bnShare = null;
    target.view_invite_click = null;
    target.clWelfare = null;
    target.ivWelfare = null;
    target.ivWelfareBg = null;
    target.tvWelfare = null;
    target.stWelfare = null;

    // The anonymous listeners capture target, so each one is detached before its view reference is
    // dropped; otherwise the views would keep the activity reachable.
    bnInputCodeView.setOnClickListener(null);
    bnInputCodeView = null;
    bnShareView.setOnClickListener(null);
    bnShareView = null;
    viewInviteClickView.setOnClickListener(null);
    viewInviteClickView = null;
    ivWelfareView.setOnClickListener(null);
    ivWelfareView = null;
    stWelfareView.setOnClickListener(null);
    stWelfareView = null;
  }
}
