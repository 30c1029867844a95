/*
 * Fills four LoginActivity fields from providers: retrofit and phpRetrofit declared on the base
 * class, then okHttpClient and the ipv6-qualified Retrofit declared here. Each injectMembers call
 * asks every provider once, in that order. The static setters write straight into the fields,
 * which is why those fields cannot be private.
 */
package com.talrera.module.main;

import com.talrera.module.base.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> phpRetrofitProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> ipv6RetrofitProvider;

  public LoginActivity_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> phpRetrofitProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> ipv6RetrofitProvider) {
    this.retrofitProvider = retrofitProvider;
    this.phpRetrofitProvider = phpRetrofitProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.ipv6RetrofitProvider = ipv6RetrofitProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> phpRetrofitProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> ipv6RetrofitProvider) {
    return new LoginActivity_MembersInjector(retrofitProvider, phpRetrofitProvider, okHttpClientProvider, ipv6RetrofitProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The base-class fields are filled first through BaseActivity2_MembersInjector, then this
    // class's own fields.
    BaseActivity2_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity2_MembersInjector.injectPhpRetrofit(instance, phpRetrofitProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectIpv6Retrofit(instance, ipv6RetrofitProvider.get());
  }

  @InjectedFieldSignature("com.talrera.module.main.LoginActivity.okHttpClient")
  public static void injectOkHttpClient(LoginActivity instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  /**
   * The qualifier on this setter records which Retrofit binding the ipv6Retrofit field expects.
   */
  @Named("ipv6")
  @InjectedFieldSignature("com.talrera.module.main.LoginActivity.ipv6Retrofit")
  public static void injectIpv6Retrofit(LoginActivity instance, Retrofit ipv6Retrofit) {
    instance.ipv6Retrofit = ipv6Retrofit;
  }
}
