/*
 * Supplies the ad Retrofit instance for injection by handing an OkHttpClient to
 * AppModule.provideAdRetrofit and rejecting a null result.
 */
package com.talrera.module.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class AppModule_ProvideAdRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideAdRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // A client is requested from the provider on every get and nothing is cached here, so any
    // reuse depends on how the bindings are scoped.
    return provideAdRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideAdRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideAdRetrofitFactory(clientProvider);
  }

  public static Retrofit provideAdRetrofit(OkHttpClient client) {
    // A null returned by the module method throws a NullPointerException here, at injection time.
    return Preconditions.checkNotNullFromProvides(AppModule.provideAdRetrofit(client));
  }
}
