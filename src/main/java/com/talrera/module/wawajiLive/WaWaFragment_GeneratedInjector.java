package com.talrera.module.wawajiLive;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Hilt entry point through which components installed in FragmentComponent inject WaWaFragment.
 */
@OriginatingElement(
    topLevelClass = WaWaFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WaWaFragment_GeneratedInjector {
  void injectWaWaFragment(WaWaFragment waWaFragment);
}
