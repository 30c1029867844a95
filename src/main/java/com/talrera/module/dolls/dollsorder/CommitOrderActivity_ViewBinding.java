/*
 * Connects CommitOrderActivity's view fields to its layout and sends every click to one handler.
 * Seventeen fields are looked up by id, and six of those views get a debounced click listener.
 * Each of the six listeners calls target.onViewClicked with the tapped view, so the activity tells
 * them apart by view id. unbind reverses all of this: it nulls every field, then removes each
 * listener through a separately kept view reference.
 */
package com.talrera.module.dolls.dollsorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  private CommitOrderActivity target;

  /**
   * These six view references exist only so unbind can remove the click listeners. Non-clickable
   * fields have no matching reference.
   */
  private View viewTvOrderCommit;

  private View viewBnTips;

  private View viewBnCommit2;

  private View viewIvSelectAll;

  private View viewBnBuyExpress;

  private View viewIvMark;

  /**
   * This constructor uses the activity window's decor view as the search root, so any of the ids
   * below anywhere in the activity's content hierarchy is found.
   */
  @UiThread
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // This field uses two steps, find then castView, because the untyped view is also needed for
    // the listener. castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.al7, "field 'tvOrderCommit'");
    target.tvOrderCommit = Utils.castView(view, R.id.al7, "field 'tvOrderCommit'", TextView.class);
    viewTvOrderCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this handler, so adding a seventh clickable view here also
        // needs a new id case in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.rvDoll = Utils.findRequiredViewAsType(source, R.id.a7n, "field 'rvDoll'", RecyclerView.class);
    target.vAnnounce = Utils.findRequiredViewAsType(source, R.id.aqc, "field 'vAnnounce'", AnnounceView.class);
    // bnTips is kept as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.f0, "field 'bnTips'");
    target.bnTips = view;
    viewBnTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.agg, "field 'tvTotalFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.e0, "field 'bnCommit2'");
    target.bnCommit2 = Utils.castView(view, R.id.e0, "field 'bnCommit2'", TextView.class);
    viewBnCommit2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpressSlogon = Utils.findRequiredViewAsType(source, R.id.ahw, "field 'tvExpressSlogon'", TextView.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.ahv, "field 'tvExpressPrice'", TextView.class);
    // expressPurchaseFrame is bound without a type argument, so the field is a plain View.
    target.expressPurchaseFrame = Utils.findRequiredView(source, R.id.n7, "field 'expressPurchaseFrame'");
    target.rlRvFree = Utils.findRequiredViewAsType(source, R.id.a6p, "field 'rlRvFree'", RelativeLayout.class);
    target.tvControl = Utils.findRequiredViewAsType(source, R.id.agc, "field 'tvControl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ve, "field 'ivSelectAll'");
    target.ivSelectAll = Utils.castView(view, R.id.ve, "field 'ivSelectAll'", ImageView.class);
    viewIvSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clFree = Utils.findRequiredViewAsType(source, R.id.hu, "field 'clFree'", ConstraintLayout.class);
    target.labelFree = Utils.findRequiredViewAsType(source, R.id.wy, "field 'labelFree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dq, "field 'bnBuyExpress'");
    // ShapeText is a project view type. The lookup fails if the view with this id is of a
    // different class.
    target.bnBuyExpress = Utils.castView(view, R.id.dq, "field 'bnBuyExpress'", ShapeText.class);
    viewBnBuyExpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.a8p, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tr, "field 'ivMark'");
    target.ivMark = Utils.castView(view, R.id.tr, "field 'ivMark'", ImageView.class);
    viewIvMark = view;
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
    CommitOrderActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderCommit = null;
    target.rvDoll = null;
    target.vAnnounce = null;
    target.bnTips = null;
    target.tvTotalFee = null;
    target.bnCommit2 = null;
    target.tvExpressSlogon = null;
    target.tvExpressPrice = null;
    target.expressPurchaseFrame = null;
    target.rlRvFree = null;
    target.tvControl = null;
    target.ivSelectAll = null;
    target.clFree = null;
    target.labelFree = null;
    target.bnBuyExpress = null;
    target.scrollView = null;
    target.ivMark = null;

    // The listeners are removed after the fields are cleared. These views no longer point back to
    // the activity through their click callbacks.
    viewTvOrderCommit.setOnClickListener(null);
    viewTvOrderCommit = null;
    viewBnTips.setOnClickListener(null);
    viewBnTips = null;
    viewBnCommit2.setOnClickListener(null);
    viewBnCommit2 = null;
    viewIvSelectAll.setOnClickListener(null);
    viewIvSelectAll = null;
    viewBnBuyExpress.setOnClickListener(null);
    viewBnBuyExpress = null;
    viewIvMark.setOnClickListener(null);
    viewIvMark = null;
  }
}
