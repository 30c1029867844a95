/*
 * Connects an AppealDialog to its inflated layout. The constructor finds four views by id and
 * writes them into the dialog's fields. It also attaches debounced click listeners to two ids, and
 * both listeners pass the clicked view to the dialog's onViewClicked. unbind undoes this and can
 * run only once; a second call throws.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class AppealDialog_ViewBinding implements Unbinder {
  private AppealDialog target;

  /**
   * Keeps the R.id.dz view apart from target.bnCommit so that unbind can still detach its listener
   * after the dialog's fields have been nulled.
   */
  private View viewBnCommit;

  private View viewRe;

  @UiThread
  public AppealDialog_ViewBinding(AppealDialog target, View source) {
    this.target = target;

    View view;
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.a83, "field 'rvReason'", RecyclerView.class);
    target.cFrame = Utils.findRequiredView(source, R.id.jt, "field 'cFrame'");
    target.etReason = Utils.findRequiredViewAsType(source, R.id.mx, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dz, "field 'bnCommit' and method 'onViewClicked'");
    target.bnCommit = Utils.castView(view, R.id.dz, "field 'bnCommit'", TextView.class);
    viewBnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // R.id.re has no field on the dialog, so viewRe is the only reference kept to it. Both
    // listeners call the same onViewClicked and hand it the clicked view as v.
    view = Utils.findRequiredView(source, R.id.re, "method 'onViewClicked'");
    viewRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReason = null;
    target.cFrame = null;
    target.etReason = null;
    target.bnCommit = null;

    viewBnCommit.setOnClickListener(null);
    viewBnCommit = null;
    viewRe.setOnClickListener(null);
    viewRe = null;
  }
}
