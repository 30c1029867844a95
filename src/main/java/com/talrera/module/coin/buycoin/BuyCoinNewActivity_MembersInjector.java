/*
 * Fills the dependency fields of a BuyCoinNewActivity from four providers. The two Retrofit
 * providers feed the base-activity fields through BaseActivity2_MembersInjector. The two adapter
 * providers feed the activity's own adapter fields through the static inject methods below. Each
 * injectMembers call asks every provider for a value, so whether instances are shared depends on
 * how the providers are scoped.
 */
package com.talrera.module.coin.buycoin;

import com.talrera.module.base.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@QualifierMetadata({})
@DaggerGenerated
public final class BuyCoinNewActivity_MembersInjector implements MembersInjector<BuyCoinNewActivity> {
  private final Provider<Retrofit> retrofitProvider;

  // Kept apart from retrofitProvider because it fills a different base-activity field, the one
  // injected as phpRetrofit.
  private final Provider<Retrofit> phpRetrofitProvider;

  private final Provider<BuyCoinAdapter> buyCoinAdapterProvider;

  private final Provider<BuyCoinCardAdapter> buyCoinCardAdapterProvider;

  public BuyCoinNewActivity_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> phpRetrofitProvider, Provider<BuyCoinAdapter> buyCoinAdapterProvider,
      Provider<BuyCoinCardAdapter> buyCoinCardAdapterProvider) {
    this.retrofitProvider = retrofitProvider;
    this.phpRetrofitProvider = phpRetrofitProvider;
    this.buyCoinAdapterProvider = buyCoinAdapterProvider;
    this.buyCoinCardAdapterProvider = buyCoinCardAdapterProvider;
  }

  public static MembersInjector<BuyCoinNewActivity> create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> phpRetrofitProvider, Provider<BuyCoinAdapter> buyCoinAdapterProvider,
      Provider<BuyCoinCardAdapter> buyCoinCardAdapterProvider) {
    return new BuyCoinNewActivity_MembersInjector(retrofitProvider, phpRetrofitProvider, buyCoinAdapterProvider, buyCoinCardAdapterProvider);
  }

  @Override
  public void injectMembers(BuyCoinNewActivity instance) {
    // Base-class fields are set first, then the activity's own adapters. Each get() runs at this
    // point, once per injection.
    BaseActivity2_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity2_MembersInjector.injectPhpRetrofit(instance, phpRetrofitProvider.get());
    injectBuyCoinAdapter(instance, buyCoinAdapterProvider.get());
    injectBuyCoinCardAdapter(instance, buyCoinCardAdapterProvider.get());
  }

  // Static so other injectors can set this single field directly. The field cannot be private,
  // since it is assigned from this package.
  @InjectedFieldSignature("com.talrera.module.coin.buycoin.BuyCoinNewActivity.buyCoinAdapter")
  public static void injectBuyCoinAdapter(BuyCoinNewActivity instance,
      BuyCoinAdapter buyCoinAdapter) {
    instance.buyCoinAdapter = buyCoinAdapter;
  }

  @InjectedFieldSignature("com.talrera.module.coin.buycoin.BuyCoinNewActivity.buyCoinCardAdapter")
  public static void injectBuyCoinCardAdapter(BuyCoinNewActivity instance,
      BuyCoinCardAdapter buyCoinCardAdapter) {
    instance.buyCoinCardAdapter = buyCoinCardAdapter;
  }
}
