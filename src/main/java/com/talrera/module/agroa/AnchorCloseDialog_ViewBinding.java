/*
 * Binds the dialog's background, title, timer label and OK view into its fields, and routes clicks
 * on the OK view to onViewClicked; unbind nulls every field and detaches the listener.
 */
package com.talrera.module.agroa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class AnchorCloseDialog_ViewBinding implements Unbinder {
  private AnchorCloseDialog target;

  private View okView;

  @UiThread
  public AnchorCloseDialog_ViewBinding(AnchorCloseDialog target, View source) {
    this.target = target;

    View view;
    target.vBg = Utils.findRequiredView(source, R.id.aqg, "field 'vBg'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.aof, "field 'tvTimer'", TextView.class);
    // One view serves as both the llOk field and the click target, so it is looked up once and
    // then cast, which fails if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.yb, "field 'llOk' and method 'onViewClicked'");
    target.llOk = Utils.castView(view, R.id.yb, "field 'llOk'", LinearLayout.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorCloseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBg = null;
    target.title = null;
    target.tvTimer = null;
    target.llOk = null;

    // okView is kept only so its listener can be removed here.
    okView.setOnClickListener(null);
    okView = null;
  }
}
