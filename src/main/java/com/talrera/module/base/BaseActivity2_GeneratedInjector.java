package com.talrera.module.base;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Installed in ActivityComponent so the activity's generated component implements this
 * method. Hilt_BaseActivity2 casts its component to this interface to inject.
 */
@OriginatingElement(
    topLevelClass = BaseActivity2.class
)
@GeneratedEntryPoint
@InstallIn(
    ActivityComponent.class
)
public interface BaseActivity2_GeneratedInjector {
  void injectBaseActivity2(BaseActivity2 baseActivity2);
}
