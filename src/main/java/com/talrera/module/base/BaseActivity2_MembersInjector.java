/*
 * Dagger members injector that writes the "base" and "php" Retrofit instances into a
 * BaseActivity2's public fields. create and the constructor only store the two providers.
 * injectMembers calls each provider once per injection and hands the results to the static
 * per-field setters.
 */
package com.talrera.module.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import retrofit2.Retrofit;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BaseActivity2_MembersInjector implements MembersInjector<BaseActivity2> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> phpRetrofitProvider;

  public BaseActivity2_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> phpRetrofitProvider) {
    this.retrofitProvider = retrofitProvider;
    this.phpRetrofitProvider = phpRetrofitProvider;
  }

  public static MembersInjector<BaseActivity2> create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> phpRetrofitProvider) {
    return new BaseActivity2_MembersInjector(retrofitProvider, phpRetrofitProvider);
  }

  @Override
  public void injectMembers(BaseActivity2 instance) {
    // Provider.get runs on every injection, so whether separate activities share one Retrofit
    // depends on how each named binding is scoped.
    injectRetrofit(instance, retrofitProvider.get());
    injectPhpRetrofit(instance, phpRetrofitProvider.get());
  }

  @Named("php")
  @InjectedFieldSignature("com.talrera.module.base.BaseActivity2.phpRetrofit")
  public static void injectPhpRetrofit(BaseActivity2 instance, Retrofit phpRetrofit) {
    instance.phpRetrofit = phpRetrofit;
  }

  @Named("base")
  @InjectedFieldSignature("com.talrera.module.base.BaseActivity2.retrofit")
  public static void injectRetrofit(BaseActivity2 instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
