package com.talrera.module.main;

import com.talrera.module.base.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import retrofit2.Retrofit;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> phpRetrofitProvider;

  private final Provider<Retrofit> ipv6RetrofitProvider;

  public WelcomeActivity_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> phpRetrofitProvider, Provider<Retrofit> ipv6RetrofitProvider) {
    this.retrofitProvider = retrofitProvider;
    this.phpRetrofitProvider = phpRetrofitProvider;
    this.ipv6RetrofitProvider = ipv6RetrofitProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> phpRetrofitProvider, Provider<Retrofit> ipv6RetrofitProvider) {
    return new WelcomeActivity_MembersInjector(retrofitProvider, phpRetrofitProvider, ipv6RetrofitProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    BaseActivity2_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity2_MembersInjector.injectPhpRetrofit(instance, phpRetrofitProvider.get());
    injectIpv6Retrofit(instance, ipv6RetrofitProvider.get());
  }

  @InjectedFieldSignature("com.talrera.module.main.WelcomeActivity.ipv6Retrofit")
  @Named("ipv6")
  public static void injectIpv6Retrofit(WelcomeActivity instance, Retrofit ipv6Retrofit) {
    instance.ipv6Retrofit = ipv6Retrofit;
  }
}
