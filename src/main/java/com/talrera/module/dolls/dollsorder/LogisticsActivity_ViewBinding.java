/*
 * Stores the express image, express text, tracking-number text, copy text and express list of a
 * LogisticsActivity in its fields, looked up under a root view, and forwards clicks on the copy
 * text to the activity's onViewClicked. The one-argument constructor takes that root from the
 * window's decor view. unbind may run once: it nulls the five fields and detaches the copy
 * listener, so the view stops referencing the activity.
 */
package com.talrera.module.dolls.dollsorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.CusImageView;
import com.talrera.wawaji.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View copyView;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.ivExpress = Utils.findRequiredViewAsType(source, R.id.s9, "field 'ivExpress'", CusImageView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.ahr, "field 'tvExpress'", TextView.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.ahu, "field 'tvExpressNo'", TextView.class);
    // One lookup serves both the tvCopy field and the click handler; castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.agd, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.agd, "field 'tvCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This lookup runs after the listener is attached, so if the id is missing the constructor
    // throws with the earlier fields already set and no binding object returned to unbind.
    target.rvExpress = Utils.findRequiredViewAsType(source, R.id.a7p, "field 'rvExpress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // Because the first unbind nulled target, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExpress = null;
    target.tvExpress = null;
    target.tvExpressNo = null;
    target.tvCopy = null;
    target.rvExpress = null;

    copyView.setOnClickListener(null);
    copyView = null;
  }
}
