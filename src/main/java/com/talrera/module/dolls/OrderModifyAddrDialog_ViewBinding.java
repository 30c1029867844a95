/*
 * Connects an OrderModifyAddrDialog to its inflated layout. The constructor looks up each required
 * view by id, stores it in the dialog's field and routes clicks on the confirm, cancel and add
 * views to onViewClicked. unbind reverses this and may run only once.
 */
package com.talrera.module.dolls;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;

public class OrderModifyAddrDialog_ViewBinding implements Unbinder {
  private OrderModifyAddrDialog target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * dialog's fields are cleared.
   */
  private View viewConfirm;

  private View viewCancel;

  private View viewAddAddr;

  @UiThread
  public OrderModifyAddrDialog_ViewBinding(OrderModifyAddrDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.viewBg = Utils.findRequiredViewAsType(source, R.id.as2, "field 'viewBg'", ShapeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ag7, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.ag7, "field 'tv_confirm'", TextView.class);
    viewConfirm = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aff, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.aff, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.a4r, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aec, "field 'tvAddAddr' and method 'onViewClicked'");
    target.tvAddAddr = Utils.castView(view, R.id.aec, "field 'tvAddAddr'", TextView.class);
    viewAddAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderModifyAddrDialog target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.tvTitle = null;
    target.tv_confirm = null;
    target.tvCancel = null;
    target.recyclerView = null;
    target.tvAddAddr = null;

    // The listeners are removed so the views no longer hold a reference back to the dialog.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAddAddr.setOnClickListener(null);
    viewAddAddr = null;
  }
}
