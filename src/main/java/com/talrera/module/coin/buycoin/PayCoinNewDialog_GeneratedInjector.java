/*
 * Hilt entry point that lets the fragment component inject PayCoinNewDialog's dependencies through
 * a single method.
 */
package com.talrera.module.coin.buycoin;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(topLevelClass = PayCoinNewDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PayCoinNewDialog_GeneratedInjector {
  void injectPayCoinNewDialog(PayCoinNewDialog PayCoinNewDialog);
}
