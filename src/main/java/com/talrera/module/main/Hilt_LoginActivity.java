/*
 * Base of LoginActivity that injects its members through LoginActivity_GeneratedInjector. The
 * constructor registers a listener so injection runs as soon as the activity has a context.
 */
package com.talrera.module.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talrera.module.base.BaseActivity2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LoginActivity extends BaseActivity2 {
  private boolean injected7 = false;

  Hilt_LoginActivity() {
    super();
    registerContextListener();
  }

  @Override
  protected void inject() {
    // injected7 lets injection run only once, even if inject is called again by the listener or by
    // a subclass.
    if (!injected7) {
      injected7 = true;
      ((LoginActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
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
