/*
 * Declares the entry point through which the activity component injects BuyCoinNewActivity's
 * fields; InstallIn places it on ActivityComponent, and its one method takes the activity to fill
 * in.
 */
package com.talrera.module.coin.buycoin;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = BuyCoinNewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BuyCoinNewActivity_GeneratedInjector {
  void injectBuyCoinNewActivity(BuyCoinNewActivity buyCoinNewActivity);
}
