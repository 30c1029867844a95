/*
 * Wires a BuyPurchaseDialog to its layout. Eight views are found by id and written into the
 * dialog's fields. Five click sources, including R.id.re, which has no field, get debounced
 * listeners that all call the dialog's onViewClicked with the clicked view. Each click source is
 * also kept in a private field here, so unbind can detach the listeners after it has nulled the
 * dialog's fields. findRequiredView and castView throw if an id is missing from the layout or has
 * the wrong view type, so the layout and these ids must change together.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class BuyPurchaseDialog_ViewBinding implements Unbinder {
  private BuyPurchaseDialog target;

  /**
   * There is one field per click source. Each is set in the constructor and stays set until unbind
   * uses it to clear the listener.
   */
  private View viewVHuawei;

  private View viewVAlipay;

  private View viewVWxpay;

  private View viewVMore;

  private View viewRe;

  @UiThread
  public BuyPurchaseDialog_ViewBinding(BuyPurchaseDialog target, View source) {
    this.target = target;

    View view;
    target.vBg = Utils.findRequiredViewAsType(source, R.id.aqg, "field 'vBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aqx, "field 'vHuawei' and method 'onViewClicked'");
    target.vHuawei = Utils.castView(view, R.id.aqx, "field 'vHuawei'", ImageView.class);
    viewVHuawei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aq_, "field 'vAlipay' and method 'onViewClicked'");
    target.vAlipay = Utils.castView(view, R.id.aq_, "field 'vAlipay'", ImageView.class);
    viewVAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aro, "field 'vWxpay' and method 'onViewClicked'");
    target.vWxpay = Utils.castView(view, R.id.aro, "field 'vWxpay'", ImageView.class);
    viewVWxpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar2, "field 'vMore' and method 'onViewClicked'");
    target.vMore = Utils.castView(view, R.id.ar2, "field 'vMore'", TextView.class);
    viewVMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // spaceAli is typed as androidx.legacy.widget.Space, so the element at R.id.a_f must be that
    // class or the lookup fails.
    target.spaceAli = Utils.findRequiredViewAsType(source, R.id.a_f, "field 'spaceAli'", Space.class);
    target.tvRecomend = Utils.findRequiredViewAsType(source, R.id.ami, "field 'tvRecomend'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.uz, "field 'ivReduce'", ImageView.class);
    // R.id.re is bound last and only as a click source. Like the other four listeners, it calls
    // onViewClicked and passes this view as v.
    view = Utils.findRequiredView(source, R.id.re, "method 'onViewClicked'");
    viewRe = view;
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
    BuyPurchaseDialog target = this.target;
    // target is cleared before anything else, so a repeated unbind finds null and throws instead
    // of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBg = null;
    target.vHuawei = null;
    target.vAlipay = null;
    target.vWxpay = null;
    target.vMore = null;
    target.spaceAli = null;
    target.tvRecomend = null;
    target.ivReduce = null;

    viewVHuawei.setOnClickListener(null);
    viewVHuawei = null;
    viewVAlipay.setOnClickListener(null);
    viewVAlipay = null;
    viewVWxpay.setOnClickListener(null);
    viewVWxpay = null;
    viewVMore.setOnClickListener(null);
    viewVMore = null;
    viewRe.setOnClickListener(null);
    viewRe = null;
  }
}
