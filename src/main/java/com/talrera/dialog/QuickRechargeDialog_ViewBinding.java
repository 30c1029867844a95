package com.talrera.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrera.wawaji.R;

public class QuickRechargeDialog_ViewBinding implements Unbinder {
  private QuickRechargeDialog target;

  private View viewar2;

  private View viewqf;

  private View viewss;

  private View viewwg;

  @UiThread
  public QuickRechargeDialog_ViewBinding(final QuickRechargeDialog target, View source) {
    this.target = target;

    View view;
    target.base = Utils.findRequiredViewAsType(source, R.id.cz, "field 'base'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.a7w, "field 'rvList'", RecyclerView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.uz, "field 'ivReduce'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.alt, "field 'tvPrice'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.wg, "field 'ivWx'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.qf, "field 'ivAlipay'", ImageView.class);
    target.spaceAli = Utils.findRequiredViewAsType(source, R.id.a_f, "field 'spaceAli'", Space.class);
    target.ivHuawei = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ivHuawei'", ImageView.class);
    target.tvRecomend = Utils.findRequiredViewAsType(source, R.id.ami, "field 'tvRecomend'", TextView.class);
    target.vMore = Utils.findRequiredViewAsType(source, R.id.ar2, "field 'vMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ar2, "method 'onViewClicked'");
    viewar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qf, "method 'onViewClicked'");
    viewqf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ss, "method 'onViewClicked'");
    viewss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wg, "method 'onViewClicked'");
    viewwg = view;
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
    QuickRechargeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base = null;
    target.rvList = null;
    target.ivReduce = null;
    target.tvPrice = null;
    target.ivWx = null;
    target.ivAlipay = null;
    target.spaceAli = null;
    target.ivHuawei = null;
    target.tvRecomend = null;
    target.vMore = null;
    if (viewar2 != null) {
      viewar2.setOnClickListener(null);
      viewar2 = null;
    }
    if (viewqf != null) {
      viewqf.setOnClickListener(null);
      viewqf = null;
    }
    if (viewss != null) {
      viewss.setOnClickListener(null);
      viewss = null;
    }
    if (viewwg != null) {
      viewwg.setOnClickListener(null);
      viewwg = null;
    }
  }
}
