/*
 * Connects the views of an order detail layout to the fields of OrderDetailActivity and sends
 * every bound click to the activity's single onViewClicked(View). That method therefore has to
 * tell clicks apart by view id. Each view that gets a listener is also kept in a private field.
 * unbind uses those fields to clear the listeners, nulls every view field on the activity, and can
 * run only once per binding.
 */
package com.talrera.module.dolls.dollsorder;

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

import com.talrera.view.AnnounceView;
import com.talrera.wawaji.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * These references exist only so unbind can remove the listeners. The activity's own fields are
   * nulled separately, and the last two views have no activity field at all.
   */
  private View bnLogisticsView;
  private View copyEmsNoView;
  private View addressLayoutView;
  private View tvSureAddrView;
  private View tvKefuView;
  private View tvCancelOrderView;
  private View tvDeleteOrderView;
  private View tvModifyAddrView;
  private View ivWelfareView;
  private View firstExtraClickView;
  private View secondExtraClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups below fail.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout. The
    // quoted text names the field and method and is only used in that error message. castView then
    // checks the view's type and fails the same way on a mismatch.
    view = Utils.findRequiredView(source, R.id.ef, "field 'bnLogistics' and method 'onViewClicked'");
    target.bnLogistics = Utils.castView(view, R.id.ef, "field 'bnLogistics'", TextView.class);
    bnLogisticsView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable post runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDoll = Utils.findRequiredViewAsType(source, R.id.a7n, "field 'rvDoll'", RecyclerView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.al8, "field 'tvOrderNo'", TextView.class);
    target.tvCatchTime = Utils.findRequiredViewAsType(source, R.id.afp, "field 'tvCatchTime'", TextView.class);
    target.tv_credits = Utils.findRequiredViewAsType(source, R.id.agp, "field 'tv_credits'", TextView.class);
    // Fields bound with plain findRequiredView are typed as View, so any widget class is accepted
    // for them.
    target.credits_layout = Utils.findRequiredView(source, R.id.k7, "field 'credits_layout'");
    target.tvCurState = Utils.findRequiredViewAsType(source, R.id.agq, "field 'tvCurState'", TextView.class);
    target.state_coin = Utils.findRequiredViewAsType(source, R.id.aat, "field 'state_coin'", ImageView.class);
    target.state_content = Utils.findRequiredViewAsType(source, R.id.aau, "field 'state_content'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.ame, "field 'tvRealName'", TextView.class);
    target.sa_layout = Utils.findRequiredView(source, R.id.a8b, "field 'sa_layout'");
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.alk, "field 'tvPhoneNumber'", TextView.class);
    target.tvReceiveAddr = Utils.findRequiredViewAsType(source, R.id.amg, "field 'tvReceiveAddr'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.aht, "field 'tvFee'", TextView.class);
    target.vAnnounce = Utils.findRequiredViewAsType(source, R.id.aqc, "field 'vAnnounce'", AnnounceView.class);
    target.address_content = Utils.findRequiredViewAsType(source, R.id.bl, "field 'address_content'", TextView.class);
    target.ems_no = Utils.findRequiredViewAsType(source, R.id.m_, "field 'ems_no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jy, "field 'copy_ems_no' and method 'onViewClicked'");
    target.copy_ems_no = Utils.castView(view, R.id.jy, "field 'copy_ems_no'", TextView.class);
    copyEmsNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tracking_number = Utils.findRequiredView(source, R.id.ado, "field 'tracking_number'");
    target.address_time = Utils.findRequiredViewAsType(source, R.id.bn, "field 'address_time'", TextView.class);
    // address_layout is bound as a plain View but still gets a click listener, unlike the other
    // View-typed fields.
    view = Utils.findRequiredView(source, R.id.bm, "field 'address_layout' and method 'onViewClicked'");
    target.address_layout = view;
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.send_layout = Utils.findRequiredView(source, R.id.a99, "field 'send_layout'");
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.ane, "field 'tv_send_time'", TextView.class);
    target.express = Utils.findRequiredView(source, R.id.n4, "field 'express'");
    target.resubmit_layout = Utils.findRequiredView(source, R.id.a50, "field 'resubmit_layout'");
    target.resubmit = Utils.findRequiredViewAsType(source, R.id.a4z, "field 'resubmit'", TextView.class);
    target.resubmit_tag = Utils.findRequiredViewAsType(source, R.id.a51, "field 'resubmit_tag'", TextView.class);
    target.goto_logistics = Utils.findRequiredView(source, R.id.or, "field 'goto_logistics'");
    view = Utils.findRequiredView(source, R.id.ao3, "field 'tv_sure_addr' and method 'onViewClicked'");
    target.tv_sure_addr = Utils.castView(view, R.id.ao3, "field 'tv_sure_addr'", TextView.class);
    tvSureAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ajd, "field 'tv_kefu' and method 'onViewClicked'");
    target.tv_kefu = Utils.castView(view, R.id.ajd, "field 'tv_kefu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afg, "field 'tv_cancel_order' and method 'onViewClicked'");
    target.tv_cancel_order = Utils.castView(view, R.id.afg, "field 'tv_cancel_order'", TextView.class);
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ah0, "field 'tv_delete_order' and method 'onViewClicked'");
    target.tv_delete_order = Utils.castView(view, R.id.ah0, "field 'tv_delete_order'", TextView.class);
    tvDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aka, "field 'tv_modify_addr' and method 'onViewClicked'");
    target.tv_modify_addr = Utils.castView(view, R.id.aka, "field 'tv_modify_addr'", TextView.class);
    tvModifyAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_send_tip = Utils.findRequiredViewAsType(source, R.id.anf, "field 'tv_send_tip'", TextView.class);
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
    target.tvExpressDesc = Utils.findRequiredViewAsType(source, R.id.ahs, "field 'tvExpressDesc'", TextView.class);
    target.tvProblemDesc = Utils.findRequiredViewAsType(source, R.id.aly, "field 'tvProblemDesc'", TextView.class);
    // jz and k0 are clickable but bound to no field, so the activity can tell them apart only by
    // comparing p0's id inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.jz, "method 'onViewClicked'");
    firstExtraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.k0, "method 'onViewClicked'");
    secondExtraClickView = view;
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
    // Copying and then clearing target first makes a second unbind throw "Bindings already
    // cleared" instead of running on already-cleared fields.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnLogistics = null;
    target.rvDoll = null;
    target.tvOrderNo = null;
    target.tvCatchTime = null;
    target.tv_credits = null;
    target.credits_layout = null;
    target.tvCurState = null;
    target.state_coin = null;
    target.state_content = null;
    target.tvRealName = null;
    target.sa_layout = null;
    target.tvPhoneNumber = null;
    target.tvReceiveAddr = null;
    target.tvFee = null;
    target.vAnnounce = null;
    target.address_content = null;
    target.ems_no = null;
    target.copy_ems_no = null;
    target.tracking_number = null;
    target.address_time = null;
    target.address_layout = null;
    target.send_layout = null;
    target.tv_send_time = null;
    target.express = null;
    target.resubmit_layout = null;
    target.resubmit = null;
    target.resubmit_tag = null;
    target.goto_logistics = null;
    target.tv_sure_addr = null;
    target.tv_kefu = null;
    target.tv_cancel_order = null;
    target.tv_delete_order = null;
    target.tv_modify_addr = null;
    target.tv_send_tip = null;
    target.clWelfare = null;
    target.ivWelfare = null;
    target.tvExpressDesc = null;
    target.tvProblemDesc = null;

    // Removing the listeners drops the anonymous handlers, each of which holds a reference to the
    // activity. The saved view references are then nulled as well.
    bnLogisticsView.setOnClickListener(null);
    bnLogisticsView = null;
    copyEmsNoView.setOnClickListener(null);
    copyEmsNoView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    tvSureAddrView.setOnClickListener(null);
    tvSureAddrView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    tvDeleteOrderView.setOnClickListener(null);
    tvDeleteOrderView = null;
    tvModifyAddrView.setOnClickListener(null);
    tvModifyAddrView = null;
    ivWelfareView.setOnClickListener(null);
    ivWelfareView = null;
    firstExtraClickView.setOnClickListener(null);
    firstExtraClickView = null;
    secondExtraClickView.setOnClickListener(null);
    secondExtraClickView = null;
  }
}
