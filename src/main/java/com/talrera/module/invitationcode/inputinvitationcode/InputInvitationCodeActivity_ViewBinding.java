/*
 * ButterKnife binding for InputInvitationCodeActivity. The constructor looks up each annotated
 * view by id in the source view and assigns it to the activity's field. The submit and
 * invite-friend views also get debouncing click listeners that forward to onViewClicked. Those two
 * views are kept so unbind can detach their listeners after clearing every field, which stops the
 * views from referring to the activity. unbind may run only once.
 */
package com.talrera.module.invitationcode.inputinvitationcode;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class InputInvitationCodeActivity_ViewBinding implements Unbinder {
  private InputInvitationCodeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the submit view.
   */
  private View viewCommit;

  private View viewInviteFriend;

  @UiThread
  public InputInvitationCodeActivity_ViewBinding(InputInvitationCodeActivity target) {
    // The activity form uses the window's decor view as the source, so it only finds views after
    // the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputInvitationCodeActivity_ViewBinding(final InputInvitationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.etInputInvitationCode = Utils.findRequiredViewAsType(source, R.id.mp, "field 'etInputInvitationCode'", EditText.class);
    target.rlInputCode = Utils.findRequiredViewAsType(source, R.id.a64, "field 'rlInputCode'", RelativeLayout.class);
    target.llInviteFriend = Utils.findRequiredViewAsType(source, R.id.y6, "field 'llInviteFriend'", LinearLayout.class);
    // findRequiredView followed by castView lets one lookup serve both the tvCommit field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ag5, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.ag5, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlInputBg = Utils.findRequiredViewAsType(source, R.id.a63, "field 'rlInputBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aj7, "field 'tvInviteFriend' and method 'onViewClicked'");
    target.tvInviteFriend = Utils.castView(view, R.id.aj7, "field 'tvInviteFriend'", TextView.class);
    viewInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.aoh, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputInvitationCodeActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputInvitationCode = null;
    target.rlInputCode = null;
    target.llInviteFriend = null;
    target.tvCommit = null;
    target.rlInputBg = null;
    target.tvInviteFriend = null;
    target.tvTips = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewInviteFriend.setOnClickListener(null);
    viewInviteFriend = null;
  }
}
