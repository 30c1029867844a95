/*
 * Dagger factory for the "base" Retrofit, the one with the RxJava2 adapter: each get() pulls a
 * client from the provider and delegates to AppModule.provideBaseRetrofit, keeping no instance of
 * its own.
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
public final class AppModule_ProvideBaseRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideBaseRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideBaseRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideBaseRetrofitFactory create(Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideBaseRetrofitFactory(clientProvider);
  }

  public static Retrofit provideBaseRetrofit(OkHttpClient client) {
    // A null result from the module method fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.provideBaseRetrofit(client));
  }
}
