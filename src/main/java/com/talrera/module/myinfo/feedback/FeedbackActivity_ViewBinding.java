/*
 * Binds four FeedbackActivity fields (an EditText, two TextViews and an ImageView) to views under
 * the activity's window, attaches no listeners, and sets the fields back to null on unbind.
 */
package com.talrera.module.myinfo.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup both finds and casts. A missing id or a view of another class throws
    // IllegalStateException with the quoted field name in its message, so the four lookups are
    // checked in this order and the first failure stops the rest.
    target.etInputFeedback = Utils.findRequiredViewAsType(source, R.id.mo, "field 'etInputFeedback'", EditText.class);
    target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.ao7, "field 'tvTextCount'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.ag5, "field 'tvCommit'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.uk, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputFeedback = null;
    target.tvTextCount = null;
    target.tvCommit = null;
    target.ivQrCode = null;
  }
}
