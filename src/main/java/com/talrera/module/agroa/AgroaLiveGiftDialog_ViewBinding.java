/*
 * Connects the gift dialog to its layout. It finds the grid and the balance label, and sends
 * clicks on the close, send, recharge and outer close views to onViewClicked, which tells them
 * apart by view id. The four clickable views are remembered so unbind can detach their listeners
 * and drop every reference. unbind works once and throws if called again.
 */
package com.talrera.module.agroa;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class AgroaLiveGiftDialog_ViewBinding implements Unbinder {
  private AgroaLiveGiftDialog target;

  /**
   * Each of these four fields holds its view only so that unbind can remove the click listener.
   */
  private View closeButton;

  private View sendButton;

  private View rechargeButton;

  private View closeArea;

  /**
   * Every click listener is ButterKnife's debouncing type, which ignores a click that comes
   * straight after an earlier one.
   */
  @UiThread
  public AgroaLiveGiftDialog_ViewBinding(AgroaLiveGiftDialog target, View source) {
    this.target = target;

    View view;
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.a7s, "field 'rvGift'", RecyclerView.class);
    target.tvLebi = Utils.findRequiredViewAsType(source, R.id.ajn, "field 'tvLebi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb, "method 'onViewClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so the dialog's switch on its id picks the action.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anc, "method 'onViewClicked'");
    sendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.afw, "method 'onViewClicked'");
    rechargeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.arm, "method 'onViewClicked'");
    closeArea = view;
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
    AgroaLiveGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGift = null;
    target.tvLebi = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the dialog.
    closeButton.setOnClickListener(null);
    closeButton = null;
    sendButton.setOnClickListener(null);
    sendButton = null;
    rechargeButton.setOnClickListener(null);
    rechargeButton = null;
    closeArea.setOnClickListener(null);
    closeArea = null;
  }
}
