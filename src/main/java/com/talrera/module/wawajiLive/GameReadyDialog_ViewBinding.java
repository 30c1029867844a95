/*
 * Binds GameReadyDialog's Lottie loading view by id and clears it on unbind. A second unbind
 * throws.
 */
package com.talrera.module.wawajiLive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.wawaji.R;

public class GameReadyDialog_ViewBinding implements Unbinder {
  private GameReadyDialog target;

  @UiThread
  public GameReadyDialog_ViewBinding(GameReadyDialog target, View source) {
    this.target = target;

    // Throws if the id is not found or the view is not a LottieAnimationView, naming the field in
    // the message.
    target.loading = Utils.findRequiredViewAsType(source, R.id.z7, "field 'loading'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameReadyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
  }
}
