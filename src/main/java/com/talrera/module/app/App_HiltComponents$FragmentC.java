/*
 * Sets up the per-fragment subcomponent, holding @FragmentScoped bindings and able to inject the
 * six fragment and dialog types named by its injector interfaces. ActivityC builds it through
 * FragmentBuilder, so it can reach activity-scoped bindings. Through the ViewWithFragmentC builder
 * module it can create view components for views inside a fragment, and the
 * DefaultViewModelFactories entry point is how a fragment gets its ViewModel factory.
 */
package com.talrera.module.app;

import com.talrera.module.base.BaseFragment2_GeneratedInjector;
import com.talrera.module.card.CollectCardFragment_GeneratedInjector;
import com.talrera.module.coin.buycoin.PayCoinNewDialog_GeneratedInjector;
import com.talrera.module.dolls.dollsorder.ChooseStyleDialog_GeneratedInjector;
import com.talrera.module.main.FindFragment_GeneratedInjector;
import com.talrera.module.wawajiLive.WaWaFragment_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
    modules = {
        App_HiltComponents$ViewWithFragmentCBuilderModule.class
    }
)
@FragmentScoped
public abstract class App_HiltComponents$FragmentC implements BaseFragment2_GeneratedInjector, CollectCardFragment_GeneratedInjector, PayCoinNewDialog_GeneratedInjector, ChooseStyleDialog_GeneratedInjector, FindFragment_GeneratedInjector, WaWaFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
  @Subcomponent.Builder
  abstract interface FragmentBuilder extends FragmentComponentBuilder {
  }
}
