package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrera.module.main.welcome.ScalableVideoView;
import com.talrera.wawaji.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View viewaqz;

  private View viewas2;

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.video = Utils.findRequiredViewAsType(source, R.id.arr, "field 'video'", ScalableVideoView.class);
    target.viewBg = Utils.findRequiredViewAsType(source, R.id.as2, "field 'viewBg'", ImageView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.ajc, "field 'tvJump'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.vt, "field 'ivTag'", View.class);
    target.vJump = Utils.findRequiredViewAsType(source, R.id.aqz, "field 'vJump'", View.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.qz, "field 'ivBottom'", ImageView.class);
    target.tvMaintain = Utils.findRequiredViewAsType(source, R.id.ao4, "field 'tvMaintain'", View.class);
    view = Utils.findRequiredView(source, R.id.aqz, "method 'onViewClicked'");
    viewaqz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.as2, "method 'onViewClicked'");
    viewas2 = view;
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
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.viewBg = null;
    target.tvJump = null;
    target.ivTag = null;
    target.vJump = null;
    target.ivBottom = null;
    target.tvMaintain = null;
    if (viewaqz != null) {
      viewaqz.setOnClickListener(null);
      viewaqz = null;
    }
    if (viewas2 != null) {
      viewas2.setOnClickListener(null);
      viewas2 = null;
    }
  }
}
