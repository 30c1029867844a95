/*
 * Base of WelcomeActivity that injects its members through WelcomeActivity_GeneratedInjector. The
 * constructor registers a listener so injection runs as soon as the activity has a context.
 */
package com.talrera.module.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talrera.module.base.BaseActivity2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_WelcomeActivity extends BaseActivity2 {
  private boolean injected8 = false;

  Hilt_WelcomeActivity() {
    super();
    registerContextListener();
  }

  @Override
  protected void inject() {
    // injected8 lets injection run only once, even if inject is called again by the listener or by
    // a subclass.
    if (!injected8) {
      injected8 = true;
      ((WelcomeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWelcomeActivity(UnsafeCasts.<WelcomeActivity>unsafeCast(this));
    }
  }

  // Injects once a context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
