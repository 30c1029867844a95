package com.talrera.module.base;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Installed in FragmentComponent. Hilt_BaseFragment2 casts its component to this interface to
 * inject.
 */
@OriginatingElement(
    topLevelClass = BaseFragment2.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface BaseFragment2_GeneratedInjector {
  void injectBaseFragment2(BaseFragment2 baseFragment2);
}
