/*
 * Binds the dialog's layout views into SmallBajiDialog's fields and routes clicks on five of them
 * to its onViewClicked. The constructor looks up each view by id, and Utils fails if a required
 * view is missing or has the wrong type. The clickable views are kept so that unbind can detach
 * their listeners; unbind may run only once.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class SmallBajiDialog_ViewBinding implements Unbinder {
  private SmallBajiDialog target;

  /**
   * These five fields hold the views that get click listeners and are kept only so unbind can
   * remove those listeners.
   */
  private View ivCloseView;

  private View vHuaweiView;

  private View vAlipayView;

  private View vWxpayView;

  private View vMoreView;

  @UiThread
  public SmallBajiDialog_ViewBinding(SmallBajiDialog target, View source) {
    this.target = target;

    View view;
    target.vBg = Utils.findRequiredViewAsType(source, R.id.vBg, "field 'vBg'", ImageView.class);
    // Each clickable view is fetched as a plain View, cast into its field, then given a
    // DebouncingOnClickListener that forwards the tapped view, so onViewClicked tells them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageButton.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vHuawei, "field 'vHuawei' and method 'onViewClicked'");
    target.vHuawei = Utils.castView(view, R.id.vHuawei, "field 'vHuawei'", ImageView.class);
    vHuaweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vAlipay, "field 'vAlipay' and method 'onViewClicked'");
    target.vAlipay = Utils.castView(view, R.id.vAlipay, "field 'vAlipay'", ImageView.class);
    vAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vWxpay, "field 'vWxpay' and method 'onViewClicked'");
    target.vWxpay = Utils.castView(view, R.id.vWxpay, "field 'vWxpay'", ImageView.class);
    vWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and typed in one step.
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", Space.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vMore, "field 'vMore' and method 'onViewClicked'");
    target.vMore = Utils.castView(view, R.id.vMore, "field 'vMore'", TextView.class);
    vMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spaceAli = Utils.findRequiredViewAsType(source, R.id.spaceAli, "field 'spaceAli'", Space.class);
    target.tvRecomend = Utils.findRequiredViewAsType(source, R.id.tvRecomend, "field 'tvRecomend'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.ivReduce, "field 'ivReduce'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallBajiDialog target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the dialog stops holding the views after unbinding.
    target.vBg = null;
    target.ivClose = null;
    target.vHuawei = null;
    target.vAlipay = null;
    target.vWxpay = null;
    target.llTime = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.vMore = null;
    target.spaceAli = null;
    target.tvRecomend = null;
    target.ivReduce = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    vHuaweiView.setOnClickListener(null);
    vHuaweiView = null;
    vAlipayView.setOnClickListener(null);
    vAlipayView = null;
    vWxpayView.setOnClickListener(null);
    vWxpayView = null;
    vMoreView.setOnClickListener(null);
    vMoreView = null;
  }
}
