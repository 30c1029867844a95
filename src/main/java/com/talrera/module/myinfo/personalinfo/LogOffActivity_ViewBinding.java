/*
 * Connects LogOffActivity to its layout. The text view and avatar are looked up by id and stored
 * in the activity's fields. The view with id ak1 calls onViewClicked through a debouncing
 * listener, so a rapid second tap does not fire it again. unbind nulls the fields and detaches the
 * listener, and it throws on a second call because target is already cleared.
 */
package com.talrera.module.myinfo.personalinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View logOffView;

  @UiThread
  public LogOffActivity_ViewBinding(LogOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.ag8, "field 'tvContent'", TextView.class);
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.kg, "field 'cvAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ak1, "method 'onViewClicked'");
    logOffView = view;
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
    LogOffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.cvAvatar = null;

    logOffView.setOnClickListener(null);
    logOffView = null;
  }
}
