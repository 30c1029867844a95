/*
 * Binds the address list screen's views to their AddressListActivity fields and sends clicks on
 * the add-address view to onViewClicked. unbind undoes this and may run only once, because a
 * second call finds the target already cleared and throws.
 */
package com.talrera.module.address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View viewTvAddAddr;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.rvAddr = Utils.findRequiredViewAsType(source, R.id.a7e, "field 'rvAddr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aec, "field 'tvAddAddr' and method 'onViewClicked'");
    target.tvAddAddr = Utils.castView(view, R.id.aec, "field 'tvAddAddr'", TextView.class);
    // Kept only so unbind can detach the click listener, which holds a reference to the activity.
    viewTvAddAddr = view;
    // The debouncing listener skips rapid repeat clicks, so one quick double tap does not run
    // onViewClicked twice.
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
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddr = null;
    target.tvAddAddr = null;

    viewTvAddAddr.setOnClickListener(null);
    viewTvAddAddr = null;
  }
}
