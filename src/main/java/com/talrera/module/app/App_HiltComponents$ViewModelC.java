/*
 * Sets up the per-ViewModel subcomponent with @ViewModelScoped bindings; ActivityRetainedC creates
 * one for each ViewModel. Its module and the ViewModelFactoriesEntryPoint let HiltViewModelFactory
 * look up ViewModel providers from this component when a ViewModel is created.
 */
package com.talrera.module.app;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
    modules = {
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class
    }
)
@ViewModelScoped
public abstract class App_HiltComponents$ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  @Subcomponent.Builder
  abstract interface ViewModelBuilder extends ViewModelComponentBuilder {
  }
}
