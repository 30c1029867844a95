/*
 * Supplies BuyCoinCardAdapter instances for the dependency graph: get takes a context from the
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
public final class BuyCoinCardAdapter_Factory implements Factory<BuyCoinCardAdapter> {
  private final Provider<Context> contextProvider;

  public BuyCoinCardAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuyCoinCardAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static BuyCoinCardAdapter_Factory create(Provider<Context> contextProvider) {
    return new BuyCoinCardAdapter_Factory(contextProvider);
  }

  public static BuyCoinCardAdapter newInstance(Context context) {
    return new BuyCoinCardAdapter(context);
  }
}
