/*
 * Hilt base class for WaWaLiveRoomActivity that injects the activity once its context becomes
 * available.
 */
package com.talrera.module.wawajiLive;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talrera.module.base.BaseActivity2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_WaWaLiveRoomActivity extends BaseActivity2 {
  private boolean injected = false;

  Hilt_WaWaLiveRoomActivity() {
    super();
    // Registered in the constructor, so the listener is in place before the activity receives its
    // context.
    registerContextListener();
  }

  @Override
  protected void inject() {
    // The flag limits injection to a single run, even if inject is called again.
    if (!injected) {
      injected = true;
      ((WaWaLiveRoomActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWaWaLiveRoomActivity(UnsafeCasts.<WaWaLiveRoomActivity>unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
