/*
 * Looks up the gift fragment's two banner layouts, two GIF views and Lottie view by id from the
 * given root and stores them on the fragment, failing at bind time if any is missing or of the
 * wrong type. unbind() nulls these fields once and throws IllegalStateException if it is called
 * again.
 */
package com.talrera.module.agroa;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.wawaji.R;

public class WaWaSendGiftFragment_ViewBinding implements Unbinder {
  private WaWaSendGiftFragment target;

  @UiThread
  public WaWaSendGiftFragment_ViewBinding(WaWaSendGiftFragment target, View source) {
    this.target = target;

    target.gl2 = Utils.findRequiredViewAsType(source, R.id.oj, "field 'gl2'", GiftLayout.class);
    target.gl1 = Utils.findRequiredViewAsType(source, R.id.oi, "field 'gl1'", GiftLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.sc, "field 'ivGif'", ImageView.class);
    target.ivLottie = Utils.findRequiredViewAsType(source, R.id.tp, "field 'ivLottie'", LottieAnimationView.class);
    target.ivGif2 = Utils.findRequiredViewAsType(source, R.id.sd, "field 'ivGif2'", ImageView.class);
  }

  /**
   * No listeners were attached during binding, so clearing the five fields is all the cleanup this
   * binding needs.
   */
  @Override
  @CallSuper
  public void unbind() {
    WaWaSendGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gl2 = null;
    target.gl1 = null;
    target.ivGif = null;
    target.ivLottie = null;
    target.ivGif2 = null;
  }
}
