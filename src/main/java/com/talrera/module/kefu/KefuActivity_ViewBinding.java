package com.talrera.module.kefu;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrera.wawaji.R;

public class KefuActivity_ViewBinding implements Unbinder {
  private KefuActivity target;

  @UiThread
  public KefuActivity_ViewBinding(final KefuActivity target, View source) {
    this.target = target;

    View view;
    target.frame = Utils.findRequiredViewAsType(source, R.id.m9, "field 'frame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KefuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
  }
}
