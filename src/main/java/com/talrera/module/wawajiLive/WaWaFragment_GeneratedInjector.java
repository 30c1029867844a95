package com.talrera.module.wawajiLive;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import v0.c_2;

/**
 * Hilt entry point through which components installed in c_2 inject WaWaFragment.
 */
@OriginatingElement(
    topLevelClass = WaWaFragment.class
)
@GeneratedEntryPoint
@InstallIn(c_2.class)
public interface WaWaFragment_GeneratedInjector {
  void injectWaWaFragment(WaWaFragment waWaFragment);
}
