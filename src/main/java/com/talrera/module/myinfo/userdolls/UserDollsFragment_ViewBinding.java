/*
 * Looks up UserDollsFragment's RecyclerView, title bar, swipe-refresh layout and tv_catch in the
 * inflated layout, assigns them to the fragment's fields, and routes tv_catch clicks to
 * onViewClicked. unbind() nulls those fields and detaches the listener. It may run only once per
 * binding.
 */
package com.talrera.module.myinfo.userdolls;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.TitleBar;
import com.talrera.wawaji.R;

public class UserDollsFragment_ViewBinding implements Unbinder {
  private UserDollsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view that received it.
   */
  private View view2131296919;

  @UiThread
  public UserDollsFragment_ViewBinding(final UserDollsFragment target, View source) {
    this.target = target;

    View view;
    target.rvRolls = Utils.findRequiredViewAsType(source, R.id.rv_rolls, "field 'rvRolls'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // A single lookup supplies both the tvCatch field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_catch, "field 'tvCatch' and method 'onViewClicked'");
    target.tvCatch = Utils.castView(view, R.id.tv_catch, "field 'tvCatch'", TextView.class);
    view2131296919 = view;
    // The debouncing listener lets ButterKnife suppress rapid repeated clicks before they reach
    // onViewClicked.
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
    UserDollsFragment target = this.target;
    // A second unbind call fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRolls = null;
    target.titleBar = null;
    target.mSwipeRefreshLayout = null;
    target.tvCatch = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
  }
}
