/*
 * Base for MyDollActivity that runs Hilt member injection once, when the activity's context
 * becomes available.
 */
package com.talrera.module.dolls;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talrera.module.base.BaseActivity2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MyDollActivity extends BaseActivity2 {
  /**
   * Guards against injecting twice if inject is called again after the listener has run.
   */
  private boolean injected = false;

  Hilt_MyDollActivity() {
    super();
    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyDollActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMyDollActivity(UnsafeCasts.<MyDollActivity>unsafeCast(this));
    }
  }
}
