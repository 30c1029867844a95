/*
 * Wires the banner's three child views into its fields by id and clears them again on unbind; a
 * missing or wrongly typed view fails at bind time.
 */
package com.talrera.module.agroa;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AgroaCatchLayout_ViewBinding implements Unbinder {
  private AgroaCatchLayout target;

  @UiThread
  public AgroaCatchLayout_ViewBinding(AgroaCatchLayout target) {
    // The layout is itself a view, so it also serves as the source searched for its children.
    this(target, target);
  }

  @UiThread
  public AgroaCatchLayout_ViewBinding(AgroaCatchLayout target, View source) {
    this.target = target;

    target.vBg = Utils.findRequiredView(source, R.id.aqg, "field 'vBg'");
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.kg, "field 'cvAvatar'", CircleImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.ag8, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgroaCatchLayout target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBg = null;
    target.cvAvatar = null;
    target.tvContent = null;
  }
}
