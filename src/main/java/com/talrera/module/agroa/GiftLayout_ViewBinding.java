/*
 * Sets GiftLayout's view fields by resource id for ButterKnife and clears them again on unbind.
 * The one-argument constructor searches the layout itself, while GiftLayout's call
 * ButterKnife.bind(this, view) searches the inflated child passed as source.
 */
package com.talrera.module.agroa;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.MarqueeText;
import com.talrera.wawaji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftLayout_ViewBinding implements Unbinder {
  private GiftLayout target;

  @UiThread
  public GiftLayout_ViewBinding(GiftLayout target) {
    this(target, target);
  }

  @UiThread
  public GiftLayout_ViewBinding(GiftLayout target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes binding fail at once
    // rather than leave a null field.
    target.space = Utils.findRequiredViewAsType(source, R.id.a_d, "field 'space'", Space.class);
    target.vBg = Utils.findRequiredView(source, R.id.aqg, "field 'vBg'");
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.kg, "field 'cvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.ako, "field 'tvName'", MarqueeText.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.aih, "field 'tvGiftName'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.se, "field 'ivGift'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.agg, "field 'tvCount'", TextView.class);
    target.clGift = Utils.findRequiredViewAsType(source, R.id.hx, "field 'clGift'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftLayout target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields in GiftLayout meets null.
    target.space = null;
    target.vBg = null;
    target.cvAvatar = null;
    target.tvName = null;
    target.tvGiftName = null;
    target.ivGift = null;
    target.tvCount = null;
    target.clGift = null;
  }
}
