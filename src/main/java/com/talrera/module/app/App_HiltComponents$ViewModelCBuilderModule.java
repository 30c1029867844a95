/*
 * Registers ViewModelC as a subcomponent and binds its builder to ViewModelComponentBuilder;
 * ActivityRetainedC includes this module to create ViewModel components.
 */
package com.talrera.module.app;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
  subcomponents = App_HiltComponents$ViewModelC.class
)
@DisableInstallInCheck
abstract interface App_HiltComponents$ViewModelCBuilderModule {
  @Binds
  ViewModelComponentBuilder bind(App_HiltComponents$ViewModelC.ViewModelBuilder builder);
}
