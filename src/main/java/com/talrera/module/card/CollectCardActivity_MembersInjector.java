/*
 * Fills CollectCardActivity's injected fields from three providers. The two Retrofit values go
 * through BaseActivity2's injector into fields that class declares, and the page-change callback
 * is written straight into the activity.
 */
package com.talrera.module.card;

import com.talrera.module.base.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@QualifierMetadata
@DaggerGenerated
public final class CollectCardActivity_MembersInjector implements MembersInjector<CollectCardActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> phpRetrofitProvider;

  private final Provider<MyPageChangeCallback> pageChangeCallbackProvider;

  public CollectCardActivity_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> phpRetrofitProvider,
      Provider<MyPageChangeCallback> pageChangeCallbackProvider) {
    this.retrofitProvider = retrofitProvider;
    this.phpRetrofitProvider = phpRetrofitProvider;
    this.pageChangeCallbackProvider = pageChangeCallbackProvider;
  }

  public static MembersInjector<CollectCardActivity> create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> phpRetrofitProvider, Provider<MyPageChangeCallback> pageChangeCallbackProvider) {
    return new CollectCardActivity_MembersInjector(retrofitProvider, phpRetrofitProvider, pageChangeCallbackProvider);
  }

  @Override
  public void injectMembers(CollectCardActivity instance) {
    // Base-class fields are set first, then this class's own field.
    BaseActivity2_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity2_MembersInjector.injectPhpRetrofit(instance, phpRetrofitProvider.get());
    injectPageChangeCallback(instance, pageChangeCallbackProvider.get());
  }

  /**
   * Writes the field directly, so pageChangeCallback must stay visible inside the package and must
   * not become private.
   */
  @InjectedFieldSignature("com.talrera.module.card.CollectCardActivity.pageChangeCallback")
  public static void injectPageChangeCallback(CollectCardActivity instance,
      MyPageChangeCallback pageChangeCallback) {
    instance.pageChangeCallback = pageChangeCallback;
  }
}
