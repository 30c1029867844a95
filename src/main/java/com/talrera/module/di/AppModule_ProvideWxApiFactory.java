/*
 * Dagger factory that builds the WeChat IWXAPI through AppModule.provideWxApi. It passes in the
 * Context from a provider that is qualified as the application context. Scope metadata marks the
 * binding singleton, but get() itself calls the module method on every call. A null API object
 * fails the provides null check.
 */
package com.talrera.module.di;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideWxApiFactory implements Factory<IWXAPI> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideWxApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IWXAPI get() {
    // The context is read from the provider at call time rather than captured when the factory is
    // constructed.
    return provideWxApi(contextProvider.get());
  }

  public static AppModule_ProvideWxApiFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideWxApiFactory(contextProvider);
  }

  public static IWXAPI provideWxApi(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideWxApi(context));
  }
}
