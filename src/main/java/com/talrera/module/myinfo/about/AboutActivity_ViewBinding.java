/*
 * Binds an AboutActivity's views: a version text, three clickable rows and a linear layout are
 * looked up by resource id under a root view and stored in the activity's fields. The three rows
 * share one handler, onViewClicked, through debouncing listeners. Their views are also kept here
 * so unbind can detach those listeners. unbind is meant to run once after construction, and a
 * second call throws.
 */
package com.talrera.module.myinfo.about;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View rlMarkView;
  private View rlWxView;
  private View rlSinaView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target doubles as the bound flag. Clearing it first makes a repeated unbind fail rather than
    // silently run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurVersion = null;
    target.rlMark = null;
    target.rlWx = null;
    target.rlSina = null;
    target.llSinaWeibo = null;

    // Listeners are removed through the kept view references, since the activity fields were
    // nulled above.
    rlMarkView.setOnClickListener(null);
    rlMarkView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlSinaView.setOnClickListener(null);
    rlSinaView = null;
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with this field description, so a mismatched layout
    // fails at bind time.
    target.tvCurVersion = Utils.findRequiredViewAsType(source, R.id.aab, "field 'tvCurVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a27, "field 'rlMark' and method 'onViewClicked'");
    target.rlMark = Utils.castView(view, R.id.a27, "field 'rlMark'", RelativeLayout.class);
    rlMarkView = view;
    // Debouncing means rapid repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2p, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.a2p, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2k, "field 'rlSina' and method 'onViewClicked'");
    target.rlSina = Utils.castView(view, R.id.a2k, "field 'rlSina'", RelativeLayout.class);
    rlSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This layout gets no listener, so unbind only nulls its field.
    target.llSinaWeibo = Utils.findRequiredViewAsType(source, R.id.vl, "field 'llSinaWeibo'", LinearLayout.class);
  }
}
