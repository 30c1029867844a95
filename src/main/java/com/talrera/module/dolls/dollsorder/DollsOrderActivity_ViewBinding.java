/*
 * Connects the order screen's layout views to the fields of a DollsOrderActivity and sends clicks
 * on five of those views to its single onViewClicked handler. The constructor looks up every view
 * by id. The five clickable views are also kept in fields of this binder, because unbind needs
 * them to detach the listeners after the activity's own fields are cleared. The two methods must
 * be called in order: construct once after the layout is set, then unbind exactly once.
 */
package com.talrera.module.dolls.dollsorder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class DollsOrderActivity_ViewBinding implements Unbinder {
  private DollsOrderActivity target;

  private View kefuView;
  private View receiveInfoView;
  private View orderCommitView;
  private View couponView;
  private View chooseExpressView;

  @UiThread
  public DollsOrderActivity_ViewBinding(DollsOrderActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set; otherwise the required lookups below fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DollsOrderActivity_ViewBinding(final DollsOrderActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error, so a layout change that drops any id here fails at bind time rather
    // than later.
    target.bnBack = Utils.findRequiredView(source, R.id.iv_back, "field 'bnBack'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'bnKefu' and method 'onViewClicked'");
    target.bnKefu = view;
    // The raw View is kept in this binder so that unbind can remove its listener after
    // target.bnKefu has been set to null.
    kefuView = view;
    // The debouncing listener drops extra clicks that arrive before an earlier click has been
    // handled, so a quick double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same method, so onViewClicked has to tell the sources
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvInputReceiveAddr = Utils.findRequiredViewAsType(source, R.id.tv_input_receive_addr, "field 'tvInputReceiveAddr'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvReceiveAddr = Utils.findRequiredViewAsType(source, R.id.tv_receive_addr, "field 'tvReceiveAddr'", TextView.class);
    target.rlReceiveAddr = Utils.findRequiredViewAsType(source, R.id.rl_receive_addr, "field 'rlReceiveAddr'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_receive_info, "field 'rlReceiveInfo' and method 'onViewClicked'");
    // castView checks that the view already found is a RelativeLayout before it is stored. The
    // uncast View is kept for listener removal.
    target.rlReceiveInfo = Utils.castView(view, R.id.rl_receive_info, "field 'rlReceiveInfo'", RelativeLayout.class);
    receiveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_commit, "field 'tvOrderCommit' and method 'onViewClicked'");
    target.tvOrderCommit = Utils.castView(view, R.id.tv_order_commit, "field 'tvOrderCommit'", TextView.class);
    orderCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.rvDoll = Utils.findRequiredViewAsType(source, R.id.rv_doll, "field 'rvDoll'", RecyclerView.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
    target.vExpressFree = Utils.findRequiredView(source, R.id.express_free, "field 'vExpressFree'");
    target.tvFreeCount = Utils.findRequiredViewAsType(source, R.id.tv_free_count, "field 'tvFreeCount'", TextView.class);
    target.tvLeftCoupon = Utils.findRequiredViewAsType(source, R.id.tv_left_coupon, "field 'tvLeftCoupon'", TextView.class);
    target.cbCoupon = Utils.findRequiredView(source, R.id.cb_coupon, "field 'cbCoupon'");
    target.vCoupon = Utils.findRequiredViewAsType(source, R.id.get_copon, "field 'vCoupon'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvTotalFee'", TextView.class);
    target.tvUsecoupon = Utils.findRequiredViewAsType(source, R.id.tv_use_coupon, "field 'tvUsecoupon'", TextView.class);
    target.tvAnnounce = Utils.findRequiredViewAsType(source, R.id.tv_announce, "field 'tvAnnounce'", TextView.class);
    target.vAnnounce = Utils.findRequiredView(source, R.id.v_announce, "field 'vAnnounce'");
    target.vExpressIndy = Utils.findRequiredView(source, R.id.v_express_indy, "field 'vExpressIndy'");
    // This id gets only a click listener and no activity field. As a result, the activity can
    // reach this button only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bn_coupon, "method 'onViewClicked'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_choose_express, "method 'onViewClicked'");
    chooseExpressView = view;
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
    DollsOrderActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one. This is what
    // enforces the single-unbind rule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are set to null, so any later call hits the check above
    // and not a partly cleared object.
    this.target = null;

    target.bnBack = null;
    target.bnKefu = null;
    target.tvInputReceiveAddr = null;
    target.tvRealName = null;
    target.tvPhoneNumber = null;
    target.tvReceiveAddr = null;
    target.rlReceiveAddr = null;
    target.rlReceiveInfo = null;
    target.tvOrderCommit = null;
    target.etNote = null;
    target.rvDoll = null;
    target.tvExpressFee = null;
    target.vExpressFree = null;
    target.tvFreeCount = null;
    target.tvLeftCoupon = null;
    target.cbCoupon = null;
    target.vCoupon = null;
    target.tvTotalFee = null;
    target.tvUsecoupon = null;
    target.tvAnnounce = null;
    target.vAnnounce = null;
    target.vExpressIndy = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer refer to the activity.
    kefuView.setOnClickListener(null);
    kefuView = null;
    receiveInfoView.setOnClickListener(null);
    receiveInfoView = null;
    orderCommitView.setOnClickListener(null);
    orderCommitView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    chooseExpressView.setOnClickListener(null);
    chooseExpressView = null;
  }
}
