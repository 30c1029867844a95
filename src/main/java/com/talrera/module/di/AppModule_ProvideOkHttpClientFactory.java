/*
 * Dagger factory for the OkHttpClient from AppModule.provideOkHttpClient, which takes no
 * dependencies. Because the factory holds no state, create() hands back one shared factory object.
 * Each get() still calls the module method, and a null result fails the provides null check.
 */
package com.talrera.module.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static AppModule_ProvideOkHttpClientFactory create() {
    // Returns the same factory object every time, since it holds no fields.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideOkHttpClient());
  }

  /**
   * Holder idiom: INSTANCE is built when the holder class is first loaded, which happens on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideOkHttpClientFactory INSTANCE = new AppModule_ProvideOkHttpClientFactory();
  }
}
