package com.talrera.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrera.wawaji.R;

public class BalanceInsufficientInviteDialog_ViewBinding implements Unbinder {
  private BalanceInsufficientInviteDialog target;

  private View viewre;

  private View viewa_7;

  private View viewa__;

  @UiThread
  public BalanceInsufficientInviteDialog_ViewBinding(final BalanceInsufficientInviteDialog target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.re, "field 'ivClose'", ImageView.class);
    target.spRight = Utils.findRequiredViewAsType(source, R.id.a__, "field 'spRight'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ah2, "field 'tvDesc'", TextView.class);
    view = source.findViewById(R.id.re);
    if (view != null) {
      viewre = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.a_7);
    if (view != null) {
      viewa_7 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.a__);
    if (view != null) {
      viewa__ = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceInsufficientInviteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.spRight = null;
    target.tvDesc = null;
    if (viewre != null) {
      viewre.setOnClickListener(null);
      viewre = null;
    }
    if (viewa_7 != null) {
      viewa_7.setOnClickListener(null);
      viewa_7 = null;
    }
    if (viewa__ != null) {
      viewa__.setOnClickListener(null);
      viewa__ = null;
    }
  }
}
