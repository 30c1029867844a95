/*
 * Binds four views of a NoticeActivtiy (title bar, message list, content text and empty-state
 * layout) to its fields by resource id, and clears them again on unbind. Each lookup is required,
 * so a layout that lacks any of these ids fails at bind time with a message naming the field.
 */
package com.talrera.module.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.TitleBar;
import com.talrera.wawaji.R;

public class NoticeActivtiy_ViewBinding implements Unbinder {
  private NoticeActivtiy target;

  @UiThread
  public NoticeActivtiy_ViewBinding(NoticeActivtiy target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivtiy_ViewBinding(NoticeActivtiy target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.a8c, "field 'titlebar'", TitleBar.class);
    target.rvShowMessages = Utils.findRequiredViewAsType(source, R.id.a3w, "field 'rvShowMessages'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.a_w, "field 'tvContent'", TextView.class);
    target.llUserEmpty = Utils.findRequiredViewAsType(source, R.id.vr, "field 'llUserEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivtiy target = this.target;
    // A second unbind throws instead of passing silently, which exposes double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvShowMessages = null;
    target.tvContent = null;
    target.llUserEmpty = null;
  }
}
