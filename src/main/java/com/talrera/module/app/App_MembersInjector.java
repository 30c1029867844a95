/*
 * Fills the injected fields of App. It stores ten providers, one per field, when it is
 * constructed. injectMembers then takes one value from each provider and writes it through a
 * static setter for that field. The setters are public and static, so a component can also set a
 * single field without this object. Seven fields share the Retrofit type and are told apart only
 * by qualifier: @Named with base, activate, log, ipv6, express or php, or the @DispatcherBind
 * annotation.
 */
package com.talrera.module.app;

import com.talrera.module.di.DispatcherBind;
import com.talrera.net.im.RestartGameRunner;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Names the two qualifier annotation types found on App's injected fields; each Retrofit field
 * uses one of them to pick among the Retrofit bindings.
 */
@QualifierMetadata({
    "javax.inject.Named",
    "com.talrera.module.di.DispatcherBind"
})
@DaggerGenerated
public final class App_MembersInjector implements MembersInjector<App> {
  // Seven of the ten providers yield Retrofit. The type alone does not decide which binding one
  // carries; the qualifier on the matching inject method does.
  private final Provider<Retrofit> baseRetrofitProvider;

  private final Provider<Retrofit> activateRetrofitProvider;

  private final Provider<Retrofit> dispatchRetrofitProvider;

  // Unqualified, so it resolves to the single OkHttpClient binding in the graph.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> logRetrofitProvider;

  private final Provider<Retrofit> ipv6RetrofitProvider;

  private final Provider<Retrofit> expressRetrofitProvider;

  private final Provider<Retrofit> phpRetrofitProvider;

  // Like okHttpClientProvider, this and restartGameRunnerProvider carry no qualifier and resolve
  // to the sole binding of their type.
  private final Provider<IWXAPI> iwxapiProvider;

  private final Provider<RestartGameRunner> restartGameRunnerProvider;

  // The providers are stored, not called, so nothing is built until injectMembers runs. Argument
  // order must match create and the field order, because seven parameters share the type
  // Provider<Retrofit>; a swap would still compile but put the wrong client into a field.
  public App_MembersInjector(Provider<Retrofit> baseRetrofitProvider,
      Provider<Retrofit> activateRetrofitProvider, Provider<Retrofit> dispatchRetrofitProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> logRetrofitProvider,
      Provider<Retrofit> ipv6RetrofitProvider, Provider<Retrofit> expressRetrofitProvider,
      Provider<Retrofit> phpRetrofitProvider, Provider<IWXAPI> iwxapiProvider,
      Provider<RestartGameRunner> restartGameRunnerProvider) {
    this.baseRetrofitProvider = baseRetrofitProvider;
    this.activateRetrofitProvider = activateRetrofitProvider;
    this.dispatchRetrofitProvider = dispatchRetrofitProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.logRetrofitProvider = logRetrofitProvider;
    this.ipv6RetrofitProvider = ipv6RetrofitProvider;
    this.expressRetrofitProvider = expressRetrofitProvider;
    this.phpRetrofitProvider = phpRetrofitProvider;
    this.iwxapiProvider = iwxapiProvider;
    this.restartGameRunnerProvider = restartGameRunnerProvider;
  }

  // Each call asks every provider once. Whether a call returns a fresh object or a shared one
  // depends on the scope of that binding, not on this class. With a null instance, the base
  // provider is still asked first, then the first setter throws a NullPointerException.
  @Override
  public void injectMembers(App instance) {
    injectRetrofit(instance, baseRetrofitProvider.get());
    injectActivateRetrofit(instance, activateRetrofitProvider.get());
    injectDispatchRetrofit(instance, dispatchRetrofitProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectLogRetrofit(instance, logRetrofitProvider.get());
    injectIpv6Retrofit(instance, ipv6RetrofitProvider.get());
    injectExpressRetrofit(instance, expressRetrofitProvider.get());
    injectPhpRetrofit(instance, phpRetrofitProvider.get());
    injectIwxapi(instance, iwxapiProvider.get());
    injectRestartGameRunner(instance, restartGameRunnerProvider.get());
  }

  // Does the same as the constructor but returns the MembersInjector interface type; the same
  // argument-order rule applies.
  public static MembersInjector<App> create(Provider<Retrofit> baseRetrofitProvider,
      Provider<Retrofit> activateRetrofitProvider, Provider<Retrofit> dispatchRetrofitProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> logRetrofitProvider,
      Provider<Retrofit> ipv6RetrofitProvider, Provider<Retrofit> expressRetrofitProvider,
      Provider<Retrofit> phpRetrofitProvider, Provider<IWXAPI> iwxapiProvider,
      Provider<RestartGameRunner> restartGameRunnerProvider) {
    return new App_MembersInjector(baseRetrofitProvider, activateRetrofitProvider, dispatchRetrofitProvider, okHttpClientProvider, logRetrofitProvider, ipv6RetrofitProvider, expressRetrofitProvider, phpRetrofitProvider, iwxapiProvider, restartGameRunnerProvider);
  }

  // Writes the field directly, so App.retrofit and the other target fields must be visible within
  // this package and cannot be private. The @Named("base") here records the qualifier the field
  // was declared with.
  @InjectedFieldSignature("com.talrera.module.app.App.retrofit")
  @Named("base")
  public static void injectRetrofit(App instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  @InjectedFieldSignature("com.talrera.module.app.App.activateRetrofit")
  @Named("activate")
  public static void injectActivateRetrofit(App instance, Retrofit activateRetrofit) {
    instance.activateRetrofit = activateRetrofit;
  }

  // @DispatcherBind is a custom qualifier, not @Named, so only a Retrofit binding marked with that
  // annotation can fill this field.
  @InjectedFieldSignature("com.talrera.module.app.App.dispatchRetrofit")
  @DispatcherBind
  public static void injectDispatchRetrofit(App instance, Retrofit dispatchRetrofit) {
    instance.dispatchRetrofit = dispatchRetrofit;
  }

  // No qualifier here, unlike the Retrofit setters around it.
  @InjectedFieldSignature("com.talrera.module.app.App.okHttpClient")
  public static void injectOkHttpClient(App instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.talrera.module.app.App.logRetrofit")
  @Named("log")
  public static void injectLogRetrofit(App instance, Retrofit logRetrofit) {
    instance.logRetrofit = logRetrofit;
  }

  @InjectedFieldSignature("com.talrera.module.app.App.ipv6Retrofit")
  @Named("ipv6")
  public static void injectIpv6Retrofit(App instance, Retrofit ipv6Retrofit) {
    instance.ipv6Retrofit = ipv6Retrofit;
  }

  @InjectedFieldSignature("com.talrera.module.app.App.expressRetrofit")
  @Named("express")
  public static void injectExpressRetrofit(App instance, Retrofit expressRetrofit) {
    instance.expressRetrofit = expressRetrofit;
  }

  @InjectedFieldSignature("com.talrera.module.app.App.phpRetrofit")
  @Named("php")
  public static void injectPhpRetrofit(App instance, Retrofit phpRetrofit) {
    instance.phpRetrofit = phpRetrofit;
  }

  // Unqualified, like okHttpClient; it receives whatever IWXAPI instance the graph binds.
  @InjectedFieldSignature("com.talrera.module.app.App.iwxapi")
  public static void injectIwxapi(App instance, IWXAPI iwxapi) {
    instance.iwxapi = iwxapi;
  }

  // Called last in injectMembers, after all the network clients have been set on the instance.
  @InjectedFieldSignature("com.talrera.module.app.App.restartGameRunner")
  public static void injectRestartGameRunner(App instance, RestartGameRunner restartGameRunner) {
    instance.restartGameRunner = restartGameRunner;
  }
}
