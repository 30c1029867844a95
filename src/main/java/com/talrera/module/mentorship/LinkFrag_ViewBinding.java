/*
 * Binds a LinkFrag's URL text view and copy button, and routes debounced button clicks to
 * onViewClicked until unbind detaches them.
 */
package com.talrera.module.mentorship;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class LinkFrag_ViewBinding implements Unbinder {
  private LinkFrag target;

  private View bnCopyView;

  @UiThread
  public LinkFrag_ViewBinding(final LinkFrag target, View source) {
    this.target = target;

    View view;
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.aow, "field 'tvUrl'", TextView.class);
    // One lookup serves both the bnCopy field and the click handler. castView then checks that the
    // found view is a TextView and throws IllegalStateException otherwise.
    view = Utils.findRequiredView(source, R.id.e2, "field 'bnCopy' and method 'onViewClicked'");
    target.bnCopy = Utils.castView(view, R.id.e2, "field 'bnCopy'", TextView.class);
    bnCopyView = view;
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
    LinkFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUrl = null;
    target.bnCopy = null;

    // Detaching the listener drops its captured reference to the fragment.
    bnCopyView.setOnClickListener(null);
    bnCopyView = null;
  }
}
