/*
 * Dagger Factory that makes a new FindAdapter from the context Provider on every get(). The
 * metadata records the ActivityContext qualifier and FragmentScoped scope, while the single
 * instance per scope is kept by the component around it.
 */
package com.talrera.module.main;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ActivityContext"
)
@DaggerGenerated
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class FindAdapter_Factory implements Factory<FindAdapter> {
  private final Provider<Context> provider;

  public FindAdapter_Factory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public FindAdapter get() {
    return newInstance(provider.get());
  }

  public static FindAdapter_Factory create(Provider<Context> provider) {
    return new FindAdapter_Factory(provider);
  }

  /**
   * Lets a component construct the adapter directly without a Factory instance.
   */
  public static FindAdapter newInstance(Context ct) {
    return new FindAdapter(ct);
  }
}
