/*
 * Hilt entry point installed in ActivityComponent; its single method injects the dependencies of
 * WaWaLiveRoomActivity, which @OriginatingElement names as the source.
 */
package com.talrera.module.wawajiLive;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = WaWaLiveRoomActivity.class
)
@GeneratedEntryPoint
@InstallIn(value = ActivityComponent.class)
public interface WaWaLiveRoomActivity_GeneratedInjector {
  void injectWaWaLiveRoomActivity(WaWaLiveRoomActivity waWaLiveRoomActivity);
}
