/*
 * Declares the member-injection method that Hilt's fragment component exposes.
 * Hilt_FindFragment.inject calls it to fill FindFragment's injected fields.
 */
package com.talrera.module.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FindFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FindFragment_GeneratedInjector {
  void injectFindFragment(FindFragment findFragment);
}
