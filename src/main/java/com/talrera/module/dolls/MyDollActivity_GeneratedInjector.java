/*
 * Hilt entry point installed in the activity component; its injectMyDollActivity method performs
 * member injection on a MyDollActivity instance.
 */
package com.talrera.module.dolls;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MyDollActivity.class
)
public interface MyDollActivity_GeneratedInjector {
  void injectMyDollActivity(MyDollActivity myDollActivity);
}
