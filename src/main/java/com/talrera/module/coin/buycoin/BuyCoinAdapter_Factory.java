/*
 * Supplies BuyCoinAdapter instances for the dependency graph: get takes a context from the
 * provider on each call and passes it to newInstance, which calls the constructor. The annotations
 * record the activity scope and the activity-context qualifier on the constructor's parameter.
 */
package com.talrera.module.coin.buycoin;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class BuyCoinAdapter_Factory implements Factory<BuyCoinAdapter> {
  private final Provider<Context> contextProvider;

  public BuyCoinAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuyCoinAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static BuyCoinAdapter_Factory create(Provider<Context> contextProvider) {
    return new BuyCoinAdapter_Factory(contextProvider);
  }

  public static BuyCoinAdapter newInstance(Context context) {
    return new BuyCoinAdapter(context);
  }
}
