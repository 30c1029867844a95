/*
 * Connects BuyCoinNewActivity's view fields to the views of its layout and routes four click
 * targets to the activity's onViewClicked(View). The constructor looks up each view under source
 * by id, checks its type and stores it in the activity. Four of those views also get a debouncing
 * click listener, and their references are kept in this object's own fields. unbind() reverses
 * this by clearing every activity field and removing the listeners, and it may run only once per
 * binding.
 */
package com.talrera.module.coin.buycoin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.AnnounceView;
import com.talrera.view.AutoToolbar;
import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.view.UPMarqueeView;
import com.talrera.wawaji.R;

public class BuyCoinNewActivity_ViewBinding implements Unbinder {
  private BuyCoinNewActivity target;

  private View ivWelfareView;

  private View stWelfareView;

  private View consDailyRechargeFloatView;

  private View clickView;

  @UiThread
  public BuyCoinNewActivity_ViewBinding(BuyCoinNewActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs, or the required lookups below cannot find their views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCoinNewActivity_ViewBinding(final BuyCoinNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // message names the field. A layout change that drops one of these views therefore fails here,
    // at bind time.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.qt, "field 'ivBg'", ImageView.class);
    target.tvLebi = Utils.findRequiredViewAsType(source, R.id.ajn, "field 'tvLebi'", TextView.class);
    target.tvLebiShow = Utils.findRequiredViewAsType(source, R.id.ajp, "field 'tvLebiShow'", TextView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.a7h, "field 'rvCard'", RecyclerView.class);
    target.rvBuy = Utils.findRequiredViewAsType(source, R.id.a7g, "field 'rvBuy'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.talrera.wawaji.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.vAnnounce = Utils.findRequiredViewAsType(source, R.id.aqc, "field 'vAnnounce'", AnnounceView.class);
    target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.aph, "field 'tvWelfare'", TextView.class);
    target.clWelfare = Utils.findRequiredViewAsType(source, R.id.iz, "field 'clWelfare'", ConstraintLayout.class);
    // Views that take clicks are fetched untyped first, so the same reference can be cast into the
    // field and also kept in ivWelfareView for unbind().
    view = Utils.findRequiredView(source, R.id.wb, "field 'ivWelfare' and method 'onViewClicked'");
    target.ivWelfare = Utils.castView(view, R.id.wb, "field 'ivWelfare'", ImageView.class);
    ivWelfareView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled. It
    // passes the tapped view on, so onViewClicked can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWelfareBg = Utils.findRequiredView(source, R.id.wc, "field 'ivWelfareBg'");
    view = Utils.findRequiredView(source, R.id.aal, "field 'stWelfare' and method 'onViewClicked'");
    target.stWelfare = Utils.castView(view, R.id.aal, "field 'stWelfare'", ShapeText.class);
    stWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewToolbar = Utils.findRequiredViewAsType(source, R.id.asb, "field 'viewToolbar'", AutoToolbar.class);
    view = Utils.findRequiredView(source, R.id.jm, "field 'consDailyRechargeFloat' and method 'onViewClicked'");
    // Assigned with no cast, so the field holds the view as a plain View.
    target.consDailyRechargeFloat = view;
    consDailyRechargeFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBi = Utils.findRequiredViewAsType(source, R.id.af8, "field 'tvBi'", ComposeTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.sv, "field 'ivIcon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.aob, "field 'tvTime'", TextView.class);
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.aq5, "field 'upMarqueeView'", UPMarqueeView.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.yr, "field 'llTask'", LinearLayout.class);
    target.tvYbShow = Utils.findRequiredViewAsType(source, R.id.apq, "field 'tvYbShow'", TextView.class);
    // This view is bound only for its click and has no field in the activity, so clickView is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.qu, "method 'onViewClicked'");
    clickView = view;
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
    BuyCoinNewActivity target = this.target;
    // A second unbind() throws instead of repeating, because target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvLebi = null;
    target.tvLebiShow = null;
    target.rvCard = null;
    target.rvBuy = null;
    target.scrollView = null;
    target.vAnnounce = null;
    target.tvWelfare = null;
    target.clWelfare = null;
    target.ivWelfare = null;
    target.ivWelfareBg = null;
    target.stWelfare = null;
    target.viewToolbar = null;
    target.consDailyRechargeFloat = null;
    target.tvBi = null;
    target.ivIcon = null;
    target.tvTime = null;
    target.upMarqueeView = null;
    target.llTask = null;
    target.tvYbShow = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    ivWelfareView.setOnClickListener(null);
    ivWelfareView = null;
    stWelfareView.setOnClickListener(null);
    stWelfareView = null;
    consDailyRechargeFloatView.setOnClickListener(null);
    consDailyRechargeFloatView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
