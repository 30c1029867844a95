/*
 * Dagger factory for the "express" Retrofit: every get() fetches an OkHttpClient from the provider
 * and delegates to AppModule.provideExpressRetrofit, holding no instance itself.
 */
package com.talrera.module.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppModule_ProvideExpressRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideExpressRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideExpressRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideExpressRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideExpressRetrofitFactory(clientProvider);
  }

  public static Retrofit provideExpressRetrofit(OkHttpClient client) {
    // A null return from the module method throws NullPointerException here, so it never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.provideExpressRetrofit(client));
  }
}
