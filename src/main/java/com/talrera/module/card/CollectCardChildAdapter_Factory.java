/*
 * Supplies CollectCardChildAdapter instances to Dagger. get() pulls a Context from the held
 * provider on each call and passes it to newInstance, so every call builds a new adapter. The
 * annotations record a fragment scope and an activity-context qualifier for this binding.
 */
package com.talrera.module.card;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class CollectCardChildAdapter_Factory implements Factory<CollectCardChildAdapter> {
  /**
   * Queried on every get(); the Context is not cached here.
   */
  private final Provider<Context> contextProvider;

  public CollectCardChildAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CollectCardChildAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static CollectCardChildAdapter_Factory create(Provider<Context> contextProvider) {
    return new CollectCardChildAdapter_Factory(contextProvider);
  }

  public static CollectCardChildAdapter newInstance(Context context) {
    return new CollectCardChildAdapter(context);
  }
}
