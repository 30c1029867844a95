/*
 * Fills the injected fields of a CollectCardFragment. injectMembers draws one Retrofit and one
 * CollectCardChildAdapter from the held providers. The Retrofit is assigned through the base
 * fragment's injector and the adapter directly. Every injectMembers call asks the providers again,
 * so what each fragment gets depends on the providers' scope.
 */
package com.talrera.module.card;

import com.talrera.module.base.BaseFragment2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
public final class CollectCardFragment_MembersInjector implements MembersInjector<CollectCardFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CollectCardChildAdapter> adapterProvider;

  public CollectCardFragment_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<CollectCardChildAdapter> adapterProvider) {
    this.retrofitProvider = retrofitProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CollectCardFragment> create(Provider<Retrofit> retrofitProvider,
      Provider<CollectCardChildAdapter> adapterProvider) {
    return new CollectCardFragment_MembersInjector(retrofitProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CollectCardFragment instance) {
    // The Retrofit field belongs to the base fragment, so its own injector sets it; the adapter is
    // set after it.
    BaseFragment2_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talrera.module.card.CollectCardFragment.adapter")
  public static void injectAdapter(CollectCardFragment instance,
      CollectCardChildAdapter adapter) {
    // This direct write works because adapter is package-private and this class is in the same
    // package.
    instance.adapter = adapter;
  }
}
