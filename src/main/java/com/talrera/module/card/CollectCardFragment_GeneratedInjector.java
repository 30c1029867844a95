/*
 * Hilt entry point installed in the fragment component, through which a CollectCardFragment
 * receives its injected fields.
 */
package com.talrera.module.card;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = CollectCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CollectCardFragment_GeneratedInjector {
  void injectCollectCardFragment(CollectCardFragment collectCardFragment);
}
