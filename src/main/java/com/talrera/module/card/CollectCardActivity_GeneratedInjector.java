/*
 * Hilt entry point, installed in the activity component, whose one method injects a
 * CollectCardActivity's fields.
 */
package com.talrera.module.card;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CollectCardActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CollectCardActivity_GeneratedInjector {
  void injectCollectCardActivity(CollectCardActivity collectCardActivity);
}
