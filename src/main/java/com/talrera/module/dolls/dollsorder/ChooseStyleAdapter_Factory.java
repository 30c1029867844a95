/*
 * Dagger factory for ChooseStyleAdapter. Its get() asks the injected provider for a Context and
 * builds a new adapter on each call. The fragment scope recorded in the annotations is applied by
 * the component holding this factory, not here.
 */
package com.talrera.module.dolls.dollsorder;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class ChooseStyleAdapter_Factory implements Factory<ChooseStyleAdapter> {
  private final Provider<Context> contextProvider;

  public ChooseStyleAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChooseStyleAdapter get() {
    // Each call builds a new adapter; this factory caches nothing.
    return newInstance(contextProvider.get());
  }

  public static ChooseStyleAdapter_Factory create(Provider<Context> contextProvider) {
    return new ChooseStyleAdapter_Factory(contextProvider);
  }

  /**
   * Static path that builds the adapter directly from a given Context, with no provider involved.
   */
  public static ChooseStyleAdapter newInstance(Context context) {
    return new ChooseStyleAdapter(context);
  }
}
