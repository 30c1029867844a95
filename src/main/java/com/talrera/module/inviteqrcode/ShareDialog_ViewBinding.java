/*
 * Binds six views of ShareDialog under a root view and clears them in unbind. There is only the
 * two-argument constructor, so the caller must supply the root that holds the dialog's views. The
 * four LinearLayouts and the ImageView are checked for type; llContainer is bound as a plain View.
 * No listeners are attached here, so unbind only nulls the fields.
 */
package com.talrera.module.inviteqrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.llWxPengyouquan = Utils.findRequiredViewAsType(source, R.id.yz, "field 'llWxPengyouquan'", LinearLayout.class);
    target.llWxHaoyou = Utils.findRequiredViewAsType(source, R.id.yx, "field 'llWxHaoyou'", LinearLayout.class);
    target.llQqZone = Utils.findRequiredViewAsType(source, R.id.yg, "field 'llQqZone'", LinearLayout.class);
    target.llSinaWeibo = Utils.findRequiredViewAsType(source, R.id.yo, "field 'llSinaWeibo'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.re, "field 'ivClose'", ImageView.class);
    // Bound as a plain View, so no type check is made.
    target.llContainer = Utils.findRequiredView(source, R.id.xw, "field 'llContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWxPengyouquan = null;
    target.llWxHaoyou = null;
    target.llQqZone = null;
    target.llSinaWeibo = null;
    target.ivClose = null;
    target.llContainer = null;
  }
}
