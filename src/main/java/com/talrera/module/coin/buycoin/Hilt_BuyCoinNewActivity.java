/*
 * Injects BuyCoinNewActivity's dependencies at most once, as soon as the activity's context
 * becomes available. The constructor registers a context listener that calls inject(), and the
 * injected4 flag makes every later call do nothing.
 */
package com.talrera.module.coin.buycoin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talrera.module.base.BaseActivity2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BuyCoinNewActivity extends BaseActivity2 {
  private boolean injected4 = false;

  Hilt_BuyCoinNewActivity() {
    super();
    registerContextListener();
  }

  @Override
  protected void inject() {
    // The flag is checked before the cast chain, so repeated context callbacks return at once.
    if (!injected4) {
      injected4 = true;
      ((BuyCoinNewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectBuyCoinNewActivity(UnsafeCasts.<BuyCoinNewActivity>unsafeCast(this));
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
