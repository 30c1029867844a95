/*
 * Supplies the H5Pay Retrofit instance for injection, building it from an OkHttpClient taken from
 * the held provider through AppModule.provideH5PayRetrofit.
 */
package com.talrera.module.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class AppModule_ProvideH5PayRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideH5PayRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // A client is fetched on every get, and the factory stores no result, so one shared instance
    // depends on the scope of the bindings.
    return provideH5PayRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideH5PayRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideH5PayRetrofitFactory(clientProvider);
  }

  public static Retrofit provideH5PayRetrofit(OkHttpClient client) {
    // A null result from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.provideH5PayRetrofit(client));
  }
}
