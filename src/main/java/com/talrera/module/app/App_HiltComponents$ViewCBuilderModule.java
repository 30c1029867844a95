/*
 * Registers ViewC as a subcomponent and binds its builder to ViewComponentBuilder; ActivityC
 * includes this module to create view components.
 */
package com.talrera.module.app;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
  subcomponents = App_HiltComponents$ViewC.class
)
@DisableInstallInCheck
abstract interface App_HiltComponents$ViewCBuilderModule {
  @Binds
  ViewComponentBuilder bind(App_HiltComponents$ViewC.ViewBuilder builder);
}
