/*
 * Fills InvitedGuysActivity's title bar, list and swipe layout fields from its layout, and clears
 * them again in unbind. Each lookup needs the id to exist and the view to match the field's type;
 * otherwise binding fails with an exception naming the field. No click listeners are set, so
 * unbind only has to null the three fields.
 */
package com.talrera.module.inviteqrcode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.TitleBar;
import com.talrera.wawaji.R;

public class InvitedGuysActivity_ViewBinding implements Unbinder {
  private InvitedGuysActivity target;

  @UiThread
  public InvitedGuysActivity_ViewBinding(InvitedGuysActivity target) {
    // The decor view is the window's root, so every id in the activity's content view can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedGuysActivity_ViewBinding(InvitedGuysActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.ad2, "field 'titleBar'", TitleBar.class);
    target.rvInvited = Utils.findRequiredViewAsType(source, R.id.a7a, "field 'rvInvited'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.abi, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedGuysActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvInvited = null;
    target.swipeLayout = null;
  }
}
