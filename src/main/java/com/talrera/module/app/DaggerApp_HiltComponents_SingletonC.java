package com.talrera.module.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.talrera.module.base.BaseActivity2;
import com.talrera.module.base.BaseActivity2_MembersInjector;
import com.talrera.module.base.BaseFragment2;
import com.talrera.module.base.BaseFragment2_MembersInjector;
import com.talrera.module.card.CollectCardActivity;
import com.talrera.module.card.CollectCardActivity_MembersInjector;
import com.talrera.module.card.CollectCardChildAdapter;
import com.talrera.module.card.CollectCardChildAdapter_Factory;
import com.talrera.module.card.CollectCardFragment;
import com.talrera.module.card.CollectCardFragment_MembersInjector;
import com.talrera.module.card.MyPageChangeCallback;
import com.talrera.module.card.MyPageChangeCallback_Factory;
import com.talrera.module.coin.buycoin.BuyCoinAdapter;
import com.talrera.module.coin.buycoin.BuyCoinAdapter_Factory;
import com.talrera.module.coin.buycoin.BuyCoinCardAdapter;
import com.talrera.module.coin.buycoin.BuyCoinCardAdapter_Factory;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity_MembersInjector;
import com.talrera.module.coin.buycoin.PayCoinNewDialog;
import com.talrera.module.di.AppModule_ProvideActivateRetrofitFactory;
import com.talrera.module.di.AppModule_ProvideBaseRetrofitFactory;
import com.talrera.module.di.AppModule_ProvideDispatcherRetrofitFactory;
import com.talrera.module.di.AppModule_ProvideEconomicRetrofitFactory;
import com.talrera.module.di.AppModule_ProvideExpressRetrofitFactory;
import com.talrera.module.di.AppModule_ProvideGameRetrofitFactory;
import com.talrera.module.di.AppModule_ProvideIpv6RetrofitFactory;
import com.talrera.module.di.AppModule_ProvideLogRetrofitFactory;
import com.talrera.module.di.AppModule_ProvideOkHttpClientFactory;
import com.talrera.module.di.AppModule_ProvidePhpRetrofitFactory;
import com.talrera.module.di.AppModule_ProvideWxApiFactory;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.module.dolls.dollsorder.ChooseStyleAdapter;
import com.talrera.module.dolls.dollsorder.ChooseStyleAdapter_Factory;
import com.talrera.module.dolls.dollsorder.ChooseStyleDialog;
import com.talrera.module.dolls.dollsorder.ChooseStyleDialog_MembersInjector;
import com.talrera.module.main.FindAdapter;
import com.talrera.module.main.FindAdapter_Factory;
import com.talrera.module.main.FindFragment;
import com.talrera.module.main.FindFragment_MembersInjector;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.LoginActivity_MembersInjector;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.module.main.WelcomeActivity_MembersInjector;
import com.talrera.module.wawajiLive.WaWaFragment;
import com.talrera.module.wawajiLive.WaWaFragment_MembersInjector;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.net.im.RestartGameRunner;
import com.talrera.net.im.RestartGameRunner_Factory;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The component tree of App_HiltComponents: SingletonC holds AppModule's bindings; below it
 * ActivityRetainedC, then ActivityC with FragmentC and ViewC, FragmentC with ViewWithFragmentC;
 * ViewModelC and ServiceC. Each activity and fragment injector calls the MembersInjector of its
 * class (its base class's for inherited fields).
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public App_HiltComponents$SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements App_HiltComponents$ActivityRetainedC.ActivityRetainedBuilder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public App_HiltComponents$ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  private static final class ActivityCBuilder implements App_HiltComponents$ActivityC.ActivityBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents$ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements App_HiltComponents$FragmentC.FragmentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents$FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements App_HiltComponents$ViewWithFragmentC.ViewWithFragmentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents$ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, fragmentCImpl, view);
    }
  }

  private static final class ViewCBuilder implements App_HiltComponents$ViewC.ViewBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents$ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityCImpl, view);
    }
  }

  private static final class ViewModelCBuilder implements App_HiltComponents$ViewModelC.ViewModelBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents$ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ServiceCBuilder implements App_HiltComponents$ServiceC.ServiceBuilder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents$ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class ViewWithFragmentCImpl extends App_HiltComponents$ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  private static final class FragmentCImpl extends App_HiltComponents$FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private Provider<CollectCardChildAdapter> collectCardChildAdapterProvider;

    private Provider<ChooseStyleAdapter> chooseStyleAdapterProvider;

    private Provider<FindAdapter> findAdapterProvider;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      initialize(fragmentParam);
    }

    private void initialize(final Fragment fragmentParam) {
      this.collectCardChildAdapterProvider = DoubleCheck.provider(new SwitchingProvider<CollectCardChildAdapter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.chooseStyleAdapterProvider = DoubleCheck.provider(new SwitchingProvider<ChooseStyleAdapter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.findAdapterProvider = DoubleCheck.provider(new SwitchingProvider<FindAdapter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
    }

    @Override
    public void injectBaseFragment2(BaseFragment2 baseFragment2) {
      injectBaseFragment22(baseFragment2);
    }

    @Override
    public void injectCollectCardFragment(CollectCardFragment collectCardFragment) {
      injectCollectCardFragment2(collectCardFragment);
    }

    @Override
    public void injectPayCoinNewDialog(PayCoinNewDialog payCoinNewDialog) {
    }

    @Override
    public void injectChooseStyleDialog(ChooseStyleDialog chooseStyleDialog) {
      injectChooseStyleDialog2(chooseStyleDialog);
    }

    @Override
    public void injectFindFragment(FindFragment findFragment) {
      injectFindFragment2(findFragment);
    }

    @Override
    public void injectWaWaFragment(WaWaFragment waWaFragment) {
      injectWaWaFragment2(waWaFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, fragmentCImpl);
    }

    private BaseFragment2 injectBaseFragment22(BaseFragment2 instance) {
      BaseFragment2_MembersInjector.injectRetrofit(instance, singletonCImpl.provideBaseRetrofitProvider.get());
      BaseFragment2_MembersInjector.injectEconomicRetrofit(instance, singletonCImpl.provideEconomicRetrofitProvider.get());
      BaseFragment2_MembersInjector.injectGamehallRetrofit(instance, singletonCImpl.provideGameRetrofitProvider.get());
      return instance;
    }

    private CollectCardFragment injectCollectCardFragment2(CollectCardFragment instance) {
      BaseFragment2_MembersInjector.injectRetrofit(instance, singletonCImpl.provideBaseRetrofitProvider.get());
      BaseFragment2_MembersInjector.injectEconomicRetrofit(instance, singletonCImpl.provideEconomicRetrofitProvider.get());
      BaseFragment2_MembersInjector.injectGamehallRetrofit(instance, singletonCImpl.provideGameRetrofitProvider.get());
      CollectCardFragment_MembersInjector.injectAdapter(instance, collectCardChildAdapterProvider.get());
      return instance;
    }

    private ChooseStyleDialog injectChooseStyleDialog2(ChooseStyleDialog instance) {
      ChooseStyleDialog_MembersInjector.injectAdapter(instance, chooseStyleAdapterProvider.get());
      return instance;
    }

    private FindFragment injectFindFragment2(FindFragment instance) {
      BaseFragment2_MembersInjector.injectRetrofit(instance, singletonCImpl.provideBaseRetrofitProvider.get());
      BaseFragment2_MembersInjector.injectEconomicRetrofit(instance, singletonCImpl.provideEconomicRetrofitProvider.get());
      BaseFragment2_MembersInjector.injectGamehallRetrofit(instance, singletonCImpl.provideGameRetrofitProvider.get());
      FindFragment_MembersInjector.injectAdapter(instance, findAdapterProvider.get());
      return instance;
    }

    private WaWaFragment injectWaWaFragment2(WaWaFragment instance) {
      WaWaFragment_MembersInjector.injectRestartGameRunner(instance, singletonCImpl.restartGameRunnerProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.talrera.module.card.CollectCardChildAdapter 
          return (T) CollectCardChildAdapter_Factory.newInstance(activityCImpl.activity);

          case 1: // com.talrera.module.dolls.dollsorder.ChooseStyleAdapter 
          return (T) ChooseStyleAdapter_Factory.newInstance(activityCImpl.activity);

          case 2: // com.talrera.module.main.FindAdapter 
          return (T) FindAdapter_Factory.newInstance(activityCImpl.activity);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ViewCImpl extends App_HiltComponents$ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  private static final class ActivityCImpl extends App_HiltComponents$ActivityC {
    private final Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private Provider<MyPageChangeCallback> myPageChangeCallbackProvider;

    private Provider<BuyCoinAdapter> buyCoinAdapterProvider;

    private Provider<BuyCoinCardAdapter> buyCoinCardAdapterProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      initialize(activityParam);
    }

    private void initialize(final Activity activityParam) {
      this.myPageChangeCallbackProvider = DoubleCheck.provider(new SwitchingProvider<MyPageChangeCallback>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.buyCoinAdapterProvider = DoubleCheck.provider(new SwitchingProvider<BuyCoinAdapter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      this.buyCoinCardAdapterProvider = DoubleCheck.provider(new SwitchingProvider<BuyCoinCardAdapter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
    }

    @Override
    public void injectBaseActivity2(BaseActivity2 baseActivity2) {
      injectBaseActivity22(baseActivity2);
    }

    @Override
    public void injectCollectCardActivity(CollectCardActivity collectCardActivity) {
      injectCollectCardActivity2(collectCardActivity);
    }

    @Override
    public void injectBuyCoinNewActivity(BuyCoinNewActivity buyCoinNewActivity) {
      injectBuyCoinNewActivity2(buyCoinNewActivity);
    }

    @Override
    public void injectMyDollActivity(MyDollActivity myDollActivity) {
      injectMyDollActivity2(myDollActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity2(welcomeActivity);
    }

    @Override
    public void injectWaWaLiveRoomActivity(WaWaLiveRoomActivity waWaLiveRoomActivity) {
      injectWaWaLiveRoomActivity2(waWaLiveRoomActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      return Collections.<String>emptySet();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityCImpl);
    }

    private BaseActivity2 injectBaseActivity22(BaseActivity2 instance) {
      BaseActivity2_MembersInjector.injectRetrofit(instance, singletonCImpl.provideBaseRetrofitProvider.get());
      BaseActivity2_MembersInjector.injectPhpRetrofit(instance, singletonCImpl.providePhpRetrofitProvider.get());
      return instance;
    }

    private CollectCardActivity injectCollectCardActivity2(CollectCardActivity instance) {
      BaseActivity2_MembersInjector.injectRetrofit(instance, singletonCImpl.provideBaseRetrofitProvider.get());
      BaseActivity2_MembersInjector.injectPhpRetrofit(instance, singletonCImpl.providePhpRetrofitProvider.get());
      CollectCardActivity_MembersInjector.injectPageChangeCallback(instance, myPageChangeCallbackProvider.get());
      return instance;
    }

    private BuyCoinNewActivity injectBuyCoinNewActivity2(BuyCoinNewActivity instance) {
      BaseActivity2_MembersInjector.injectRetrofit(instance, singletonCImpl.provideBaseRetrofitProvider.get());
      BaseActivity2_MembersInjector.injectPhpRetrofit(instance, singletonCImpl.providePhpRetrofitProvider.get());
      BuyCoinNewActivity_MembersInjector.injectBuyCoinAdapter(instance, buyCoinAdapterProvider.get());
      BuyCoinNewActivity_MembersInjector.injectBuyCoinCardAdapter(instance, buyCoinCardAdapterProvider.get());
      return instance;
    }

    private MyDollActivity injectMyDollActivity2(MyDollActivity instance) {
      BaseActivity2_MembersInjector.injectRetrofit(instance, singletonCImpl.provideBaseRetrofitProvider.get());
      BaseActivity2_MembersInjector.injectPhpRetrofit(instance, singletonCImpl.providePhpRetrofitProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      BaseActivity2_MembersInjector.injectRetrofit(instance, singletonCImpl.provideBaseRetrofitProvider.get());
      BaseActivity2_MembersInjector.injectPhpRetrofit(instance, singletonCImpl.providePhpRetrofitProvider.get());
      LoginActivity_MembersInjector.injectOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      LoginActivity_MembersInjector.injectIpv6Retrofit(instance, singletonCImpl.provideIpv6RetrofitProvider.get());
      return instance;
    }

    private WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
      BaseActivity2_MembersInjector.injectRetrofit(instance, singletonCImpl.provideBaseRetrofitProvider.get());
      BaseActivity2_MembersInjector.injectPhpRetrofit(instance, singletonCImpl.providePhpRetrofitProvider.get());
      WelcomeActivity_MembersInjector.injectIpv6Retrofit(instance, singletonCImpl.provideIpv6RetrofitProvider.get());
      return instance;
    }

    private WaWaLiveRoomActivity injectWaWaLiveRoomActivity2(WaWaLiveRoomActivity instance) {
      BaseActivity2_MembersInjector.injectRetrofit(instance, singletonCImpl.provideBaseRetrofitProvider.get());
      BaseActivity2_MembersInjector.injectPhpRetrofit(instance, singletonCImpl.providePhpRetrofitProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.talrera.module.card.MyPageChangeCallback 
          return (T) MyPageChangeCallback_Factory.newInstance(activityCImpl.activity);

          case 1: // com.talrera.module.coin.buycoin.BuyCoinAdapter 
          return (T) BuyCoinAdapter_Factory.newInstance(activityCImpl.activity);

          case 2: // com.talrera.module.coin.buycoin.BuyCoinCardAdapter 
          return (T) BuyCoinCardAdapter_Factory.newInstance(activityCImpl.activity);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ViewModelCImpl extends App_HiltComponents$ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.<String, Provider<ViewModel>>emptyMap();
    }
  }

  private static final class ActivityRetainedCImpl extends App_HiltComponents$ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ServiceCImpl extends App_HiltComponents$ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  private static final class SingletonCImpl extends App_HiltComponents$SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideBaseRetrofitProvider;

    private Provider<Retrofit> provideActivateRetrofitProvider;

    private Provider<Retrofit> provideDispatcherRetrofitProvider;

    private Provider<Retrofit> provideLogRetrofitProvider;

    private Provider<Retrofit> provideIpv6RetrofitProvider;

    private Provider<Retrofit> provideExpressRetrofitProvider;

    private Provider<Retrofit> providePhpRetrofitProvider;

    private Provider<IWXAPI> provideWxApiProvider;

    private Provider<RestartGameRunner> restartGameRunnerProvider;

    private Provider<Retrofit> provideEconomicRetrofitProvider;

    private Provider<Retrofit> provideGameRetrofitProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
    }

    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 1));
      this.provideBaseRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 0));
      this.provideActivateRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      this.provideDispatcherRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      this.provideLogRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.provideIpv6RetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 5));
      this.provideExpressRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      this.providePhpRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 7));
      this.provideWxApiProvider = DoubleCheck.provider(new SwitchingProvider<IWXAPI>(singletonCImpl, 8));
      this.restartGameRunnerProvider = DoubleCheck.provider(new SwitchingProvider<RestartGameRunner>(singletonCImpl, 9));
      this.provideEconomicRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 10));
      this.provideGameRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 11));
    }

    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    private App injectApp2(App instance) {
      App_MembersInjector.injectRetrofit(instance, provideBaseRetrofitProvider.get());
      App_MembersInjector.injectActivateRetrofit(instance, provideActivateRetrofitProvider.get());
      App_MembersInjector.injectDispatchRetrofit(instance, provideDispatcherRetrofitProvider.get());
      App_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      App_MembersInjector.injectLogRetrofit(instance, provideLogRetrofitProvider.get());
      App_MembersInjector.injectIpv6Retrofit(instance, provideIpv6RetrofitProvider.get());
      App_MembersInjector.injectExpressRetrofit(instance, provideExpressRetrofitProvider.get());
      App_MembersInjector.injectPhpRetrofit(instance, providePhpRetrofitProvider.get());
      App_MembersInjector.injectIwxapi(instance, provideWxApiProvider.get());
      App_MembersInjector.injectRestartGameRunner(instance, restartGameRunnerProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // @javax.inject.Named("base") retrofit2.Retrofit 
          return (T) AppModule_ProvideBaseRetrofitFactory.provideBaseRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 1: // okhttp3.OkHttpClient 
          return (T) AppModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          case 2: // @javax.inject.Named("activate") retrofit2.Retrofit 
          return (T) AppModule_ProvideActivateRetrofitFactory.provideActivateRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 3: // @com.talrera.module.di.DispatcherBind retrofit2.Retrofit 
          return (T) AppModule_ProvideDispatcherRetrofitFactory.provideDispatcherRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 4: // @javax.inject.Named("log") retrofit2.Retrofit 
          return (T) AppModule_ProvideLogRetrofitFactory.provideLogRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 5: // @javax.inject.Named("ipv6") retrofit2.Retrofit 
          return (T) AppModule_ProvideIpv6RetrofitFactory.provideIpv6Retrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 6: // @javax.inject.Named("express") retrofit2.Retrofit 
          return (T) AppModule_ProvideExpressRetrofitFactory.provideExpressRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 7: // @javax.inject.Named("php") retrofit2.Retrofit 
          return (T) AppModule_ProvidePhpRetrofitFactory.providePhpRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 8: // com.tencent.mm.opensdk.openapi.IWXAPI 
          return (T) AppModule_ProvideWxApiFactory.provideWxApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.talrera.net.im.RestartGameRunner 
          return (T) RestartGameRunner_Factory.newInstance();

          case 10: // @javax.inject.Named("economic") retrofit2.Retrofit 
          return (T) AppModule_ProvideEconomicRetrofitFactory.provideEconomicRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 11: // @javax.inject.Named("gamehall") retrofit2.Retrofit 
          return (T) AppModule_ProvideGameRetrofitFactory.provideGameRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
