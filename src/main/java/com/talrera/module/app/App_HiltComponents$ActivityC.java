/*
 * Sets up the per-activity Dagger subcomponent: one instance per activity, holding @ActivityScoped
 * bindings and able to inject the seven activity types named by its injector interfaces.
 * ActivityRetainedC creates it through ActivityBuilder, which ActivityCBuilderModule binds to
 * Hilt's ActivityComponentBuilder type. In turn, it creates fragment and view components through
 * the two builder modules it includes. The ViewModel factory entry points let an activity get its
 * default ViewModel factory from this component.
 */
package com.talrera.module.app;

import com.talrera.module.base.BaseActivity2_GeneratedInjector;
import com.talrera.module.card.CollectCardActivity_GeneratedInjector;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity_GeneratedInjector;
import com.talrera.module.dolls.MyDollActivity_GeneratedInjector;
import com.talrera.module.main.LoginActivity_GeneratedInjector;
import com.talrera.module.main.WelcomeActivity_GeneratedInjector;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The FragmentC and ViewC builder modules supply the builders that the fragment and view builder
 * entry points below hand out; without them those entry points would have no binding.
 */
@Subcomponent(
    modules = {
        App_HiltComponents$FragmentCBuilderModule.class,
        App_HiltComponents$ViewCBuilderModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
)
@ActivityScoped
public abstract class App_HiltComponents$ActivityC implements BaseActivity2_GeneratedInjector, CollectCardActivity_GeneratedInjector, BuyCoinNewActivity_GeneratedInjector, MyDollActivity_GeneratedInjector, LoginActivity_GeneratedInjector, WelcomeActivity_GeneratedInjector, WaWaLiveRoomActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
  // Adds nothing to ActivityComponentBuilder and inherits its contract; Hilt reaches it only
  // through the binding in ActivityCBuilderModule.
  @Subcomponent.Builder
  abstract interface ActivityBuilder extends ActivityComponentBuilder {
  }
}
