/*
 * Dagger factory for the Retrofit chosen by the DispatcherBind qualifier rather than @Named: each
 * get() takes an OkHttpClient from the provider and hands it to
 * AppModule.provideDispatcherRetrofit, caching nothing.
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
@QualifierMetadata("com.talrera.module.di.DispatcherBind")
@DaggerGenerated
public final class AppModule_ProvideDispatcherRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideDispatcherRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideDispatcherRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideDispatcherRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideDispatcherRetrofitFactory(clientProvider);
  }

  public static Retrofit provideDispatcherRetrofit(OkHttpClient client) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.provideDispatcherRetrofit(client));
  }
}
