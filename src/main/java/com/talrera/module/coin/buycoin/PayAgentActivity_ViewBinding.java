package com.talrera.module.coin.buycoin;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrera.wawaji.R;

public class PayAgentActivity_ViewBinding implements Unbinder {
  private PayAgentActivity target;

  private View viewd8;

  private View viewdg;

  private View vieweq;

  @UiThread
  public PayAgentActivity_ViewBinding(final PayAgentActivity target, View source) {
    this.target = target;

    View view;
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.a3c, "field 'rvItem'", RecyclerView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.a_4, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.d8, "method 'onViewClicked'");
    viewd8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dg, "method 'onViewClicked'");
    viewdg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eq, "method 'onViewClicked'");
    vieweq = view;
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
    PayAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.tvBalance = null;
    if (viewd8 != null) {
      viewd8.setOnClickListener(null);
      viewd8 = null;
    }
    if (viewdg != null) {
      viewdg.setOnClickListener(null);
      viewdg = null;
    }
    if (vieweq != null) {
      vieweq.setOnClickListener(null);
      vieweq = null;
    }
  }
}
