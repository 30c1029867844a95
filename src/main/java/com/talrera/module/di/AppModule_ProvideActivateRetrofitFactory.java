/*
 * Dagger factory for the "activate" Retrofit: each get() takes an OkHttpClient from the provider
 * and passes it to AppModule.provideActivateRetrofit, caching nothing itself.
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
public final class AppModule_ProvideActivateRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideActivateRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideActivateRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideActivateRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideActivateRetrofitFactory(clientProvider);
  }

  public static Retrofit provideActivateRetrofit(OkHttpClient client) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null Retrofit never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.provideActivateRetrofit(client));
  }
}
