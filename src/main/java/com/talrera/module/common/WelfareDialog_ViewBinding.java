package com.talrera.module.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrera.wawaji.R;

public class WelfareDialog_ViewBinding implements Unbinder {
  private WelfareDialog target;

  private View viewa4l;

  @UiThread
  public WelfareDialog_ViewBinding(final WelfareDialog target, View source) {
    this.target = target;

    View view;
    target.recharge = Utils.findRequiredViewAsType(source, R.id.a4l, "field 'recharge'", CardView.class);
    target.anchor = Utils.findRequiredViewAsType(source, R.id.c1, "field 'anchor'", View.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.xo, "field 'linearLayout'", LinearLayout.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.jt, "field 'contentFrame'", RelativeLayout.class);
    target.aging = Utils.findRequiredViewAsType(source, R.id.bq, "field 'aging'", TextView.class);
    target.sentMoney = Utils.findRequiredViewAsType(source, R.id.a9_, "field 'sentMoney'", TextView.class);
    target.additionInfo = Utils.findRequiredViewAsType(source, R.id.bk, "field 'additionInfo'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.j_, "field 'close'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.a4l, "method 'onViewClicked'");
    viewa4l = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recharge = null;
    target.anchor = null;
    target.linearLayout = null;
    target.contentFrame = null;
    target.aging = null;
    target.sentMoney = null;
    target.additionInfo = null;
    target.close = null;
    if (viewa4l != null) {
      viewa4l.setOnClickListener(null);
      viewa4l = null;
    }
  }
}
