/*
 * Binds the views of an invite-reward dialog layout into fields of InviteRewardDialog and sends
 * clicks on one image to its onViewClicked handler. The constructor looks up each required view by
 * id in the source view and assigns it to the target. unbind later clears those fields and the
 * click listener. The constructor must run before unbind, and unbind may run only once.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class InviteRewardDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private InviteRewardDialog target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's field has
   * been cleared.
   */
  private View viewAgainInvite;

  @UiThread
  public InviteRewardDialog_ViewBinding(final InviteRewardDialog target, View source) {
    this.target = target;

    View view;
    target.ivSuccessLight = Utils.findRequiredViewAsType(source, R.id.vo, "field 'ivSuccessLight'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.qt, "field 'ivBg'", ImageView.class);
    target.reward1Head = Utils.findRequiredViewAsType(source, R.id.a56, "field 'reward1Head'", ImageView.class);
    target.reward1Content = Utils.findRequiredViewAsType(source, R.id.a55, "field 'reward1Content'", TextView.class);
    target.reward1 = Utils.findRequiredViewAsType(source, R.id.a54, "field 'reward1'", LinearLayout.class);
    target.reward2Head = Utils.findRequiredViewAsType(source, R.id.a59, "field 'reward2Head'", ImageView.class);
    target.reward2Content = Utils.findRequiredViewAsType(source, R.id.a58, "field 'reward2Content'", TextView.class);
    target.reward2 = Utils.findRequiredViewAsType(source, R.id.a57, "field 'reward2'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.xo, "field 'linearLayout'", LinearLayout.class);
    // Looked up as a plain View because the same view is both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bp, "field 'againInvite' and method 'onViewClicked'");
    target.againInvite = Utils.castView(view, R.id.bp, "field 'againInvite'", ImageView.class);
    viewAgainInvite = view;
    // Butter Knife's debouncing listener suppresses repeated clicks in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.close = Utils.findRequiredViewAsType(source, R.id.j_, "field 'close'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRewardDialog target = this.target;
    // A second call throws instead of quietly nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSuccessLight = null;
    target.ivBg = null;
    target.reward1Head = null;
    target.reward1Content = null;
    target.reward1 = null;
    target.reward2Head = null;
    target.reward2Content = null;
    target.reward2 = null;
    target.linearLayout = null;
    target.againInvite = null;
    target.close = null;

    // Removing the listener drops the anonymous listener's reference to the target dialog.
    viewAgainInvite.setOnClickListener(null);
    viewAgainInvite = null;
  }
}
