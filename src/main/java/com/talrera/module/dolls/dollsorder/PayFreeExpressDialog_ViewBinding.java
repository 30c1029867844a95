/*
 * Connects PayFreeExpressDialog's annotated fields and click handlers to the views of one inflated
 * layout. The constructor looks up each id in the source view, casts it to the field's type and
 * assigns it into the target. It then attaches debounced click listeners to the three pay rows,
 * the "more" row and the buy button. It keeps those clickable views in its own fields, so unbind
 * can detach the listeners after clearing every view field on the target. Creation and unbind are
 * marked for the UI thread, and unbind may run only once.
 */
package com.talrera.module.dolls.dollsorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public class PayFreeExpressDialog_ViewBinding implements Unbinder {
  /**
   * The dialog receiving the views; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private PayFreeExpressDialog target;

  /**
   * Kept only so unbind can remove their listeners after the target's own fields are cleared.
   */
  private View alipayClickView;
  private View wxClickView;
  private View hwClickView;
  private View moreClickView;
  private View payClickView;

  @UiThread
  public PayFreeExpressDialog_ViewBinding(PayFreeExpressDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.tvTtt = Utils.findRequiredViewAsType(source, R.id.tv_ttt, "field 'tvTtt'", TextView.class);
    target.tvY = Utils.findRequiredViewAsType(source, R.id.tv_y, "field 'tvY'", TextView.class);
    target.tvFc = Utils.findRequiredViewAsType(source, R.id.tv_fc, "field 'tvFc'", TextView.class);
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.checkAlipay = Utils.findRequiredViewAsType(source, R.id.check_alipay, "field 'checkAlipay'", ImageView.class);
    target.alipayCount = Utils.findRequiredViewAsType(source, R.id.alipay_count, "field 'alipayCount'", ShapeText.class);
    target.alipayJiao = Utils.findRequiredViewAsType(source, R.id.alipay_jiao, "field 'alipayJiao'", ImageView.class);
    target.stAli = Utils.findRequiredViewAsType(source, R.id.st_ali, "field 'stAli'", ShapeText.class);
    // Fetched as a plain View first, so the same reference serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.cl_alipay, "field 'clAlipay' and method 'onViewClicked'");
    target.clAlipay = Utils.castView(view, R.id.cl_alipay, "field 'clAlipay'", ConstraintLayout.class);
    alipayClickView = view;
    // DebouncingOnClickListener drops further clicks on any such listener until a posted re-enable
    // runs on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.checkWx = Utils.findRequiredViewAsType(source, R.id.check_wx, "field 'checkWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_wx, "field 'clWx' and method 'onViewClicked'");
    target.clWx = Utils.castView(view, R.id.cl_wx, "field 'clWx'", ConstraintLayout.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHw = Utils.findRequiredViewAsType(source, R.id.iv_hw, "field 'ivHw'", ImageView.class);
    target.checkHw = Utils.findRequiredViewAsType(source, R.id.check_hw, "field 'checkHw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_hw, "field 'clHw' and method 'onViewClicked'");
    target.clHw = Utils.castView(view, R.id.cl_hw, "field 'clHw'", ConstraintLayout.class);
    hwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvMoreJiantou = Utils.findRequiredViewAsType(source, R.id.tv_more_jiantou, "field 'tvMoreJiantou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_more, "field 'clMore' and method 'onViewClicked'");
    target.clMore = Utils.castView(view, R.id.cl_more, "field 'clMore'", ConstraintLayout.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_pay, "field 'bnPay' and method 'onViewClicked'");
    target.bnPay = Utils.castView(view, R.id.bn_pay, "field 'bnPay'", TextView.class);
    payClickView = view;
    // The buy button goes to the no-argument onViewClicked overload, unlike the rows, which pass
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // ivReduce gets no listener here; the dialog hands it to APPUtils.handleDiscountPay instead.
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFreeExpressDialog target = this.target;
    // Clearing target first makes a second call fail fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvDesc = null;
    target.close = null;
    target.tvTtt = null;
    target.tvY = null;
    target.tvFc = null;
    target.ivZhifubao = null;
    target.tvAlipay = null;
    target.checkAlipay = null;
    target.alipayCount = null;
    target.alipayJiao = null;
    target.stAli = null;
    target.clAlipay = null;
    target.ivWx = null;
    target.checkWx = null;
    target.clWx = null;
    target.ivHw = null;
    target.checkHw = null;
    target.clHw = null;
    target.tvMore = null;
    target.tvMoreJiantou = null;
    target.clMore = null;
    target.bnPay = null;
    target.ivReduce = null;

    // Removing the listeners stops the views from reaching the dialog through the anonymous
    // listener classes.
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    hwClickView.setOnClickListener(null);
    hwClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
  }
}
