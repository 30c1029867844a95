/*
 * Binds TestFragment's views. The constructor finds the required button, stores it in the
 * fragment's field and routes its debounced clicks to onViewClicked. unbind clears these links
 * again.
 */
package com.test;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  private View bn1View;

  @UiThread
  public TestFragment_ViewBinding(final TestFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The message names the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.d0, "field 'bn1' and method 'onViewClicked'");
    target.bn1 = Utils.castView(view, R.id.d0, "field 'bn1'", Button.class);
    bn1View = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment target = this.target;
    // A second call to unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bn1 = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // click handler.
    bn1View.setOnClickListener(null);
    bn1View = null;
  }
}
