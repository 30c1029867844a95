/*
 * Dagger factory that supplies the Retrofit built by AppModule.providePhpRetrofit from an
 * OkHttpClient. The client is taken from an injected provider. The singleton and Named metadata
 * only describe the binding, so get() calls the module method anew each time. A null return is
 * rejected by checkNotNullFromProvides.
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
public final class AppModule_ProvidePhpRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvidePhpRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A client is requested from the provider on every call, so whether clients are shared follows
    // that provider's scoping.
    return providePhpRetrofit(okHttpClientProvider.get());
  }

  public static AppModule_ProvidePhpRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvidePhpRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit providePhpRetrofit(OkHttpClient okHttpClient) {
    // Static variant usable without a factory instance, with the same non-null requirement as
    // get().
    return Preconditions.checkNotNullFromProvides(AppModule.providePhpRetrofit(okHttpClient));
  }
}
