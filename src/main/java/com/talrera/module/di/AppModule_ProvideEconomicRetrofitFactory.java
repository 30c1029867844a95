/*
 * Supplies the economic Retrofit instance for injection: get takes an OkHttpClient from the held
 * provider and passes it to AppModule.provideEconomicRetrofit.
 */
package com.talrera.module.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class AppModule_ProvideEconomicRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideEconomicRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks the provider for a client and builds through the module again; this class
    // keeps no Retrofit of its own.
    return provideEconomicRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideEconomicRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideEconomicRetrofitFactory(clientProvider);
  }

  public static Retrofit provideEconomicRetrofit(OkHttpClient client) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // injected field.
    return Preconditions.checkNotNullFromProvides(AppModule.provideEconomicRetrofit(client));
  }
}
