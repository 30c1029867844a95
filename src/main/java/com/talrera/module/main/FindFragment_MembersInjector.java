/*
 * Fills the injectable fields of a FindFragment: the three Retrofit instances are written through
 * BaseFragment2_MembersInjector's static methods, and then the adapter is written straight into
 * the fragment's own field.
 */
package com.talrera.module.main;

import com.talrera.module.base.BaseFragment2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> economicRetrofitProvider;

  private final Provider<Retrofit> gamehallRetrofitProvider;

  /**
   * Every provider is read on each injectMembers call, so a second injection fetches fresh values
   * unless the bindings are scoped.
   */
  private final Provider<FindAdapter> adapterProvider;

  public FindFragment_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> economicRetrofitProvider, Provider<Retrofit> gamehallRetrofitProvider,
      Provider<FindAdapter> adapterProvider) {
    this.retrofitProvider = retrofitProvider;
    this.economicRetrofitProvider = economicRetrofitProvider;
    this.gamehallRetrofitProvider = gamehallRetrofitProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FindFragment> create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> economicRetrofitProvider, Provider<Retrofit> gamehallRetrofitProvider,
      Provider<FindAdapter> adapterProvider) {
    return new FindFragment_MembersInjector(retrofitProvider, economicRetrofitProvider, gamehallRetrofitProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    // The base-class fields are set first and the FindFragment field last.
    BaseFragment2_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment2_MembersInjector.injectEconomicRetrofit(instance, economicRetrofitProvider.get());
    BaseFragment2_MembersInjector.injectGamehallRetrofit(instance, gamehallRetrofitProvider.get());
    // The adapter is set after the three Retrofit fields.
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talrera.module.main.FindFragment.adapter")
  public static void injectAdapter(FindFragment instance, FindAdapter adapter) {
    // The direct write requires FindFragment.adapter to be reachable from this package, so that
    // field cannot be made private.
    instance.adapter = adapter;
  }
}
