/*
 * Dagger members injector for BaseFragment2 that holds one provider, for the "base" Retrofit, and
 * exposes a static setter for each of the three qualified fields. injectMembers takes a value from
 * the provider on each call and assigns it through injectRetrofit.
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
public final class BaseFragment2_MembersInjector implements MembersInjector<BaseFragment2> {
  private final Provider<Retrofit> retrofitProvider;

  public BaseFragment2_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<BaseFragment2> create(Provider<Retrofit> retrofitProvider) {
    return new BaseFragment2_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(BaseFragment2 instance) {
    // As with any javax.inject Provider, whether repeated injections get the same Retrofit depends
    // on the scope of the "base" binding.
    injectRetrofit(instance, retrofitProvider.get());
  }

  @Named("base")
  @InjectedFieldSignature("com.talrera.module.base.BaseFragment2.retrofit")
  public static void injectRetrofit(BaseFragment2 instance, Retrofit retrofit) {
    // The static setters assign the public fields directly, so they work on any instance without
    // this injector.
    instance.retrofit = retrofit;
  }

  @Named("economic")
  @InjectedFieldSignature("com.talrera.module.base.BaseFragment2.economicRetrofit")
  public static void injectEconomicRetrofit(BaseFragment2 instance, Retrofit economicRetrofit) {
    instance.economicRetrofit = economicRetrofit;
  }

  @Named("gamehall")
  @InjectedFieldSignature("com.talrera.module.base.BaseFragment2.gamehallRetrofit")
  public static void injectGamehallRetrofit(BaseFragment2 instance, Retrofit gamehallRetrofit) {
    instance.gamehallRetrofit = gamehallRetrofit;
  }
}
