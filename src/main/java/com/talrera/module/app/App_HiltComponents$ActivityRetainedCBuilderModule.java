/*
 * Registers ActivityRetainedC as a subcomponent and binds its builder to
 * ActivityRetainedComponentBuilder; SingletonC includes this module, so retained components are
 * children of the singleton.
 */
package com.talrera.module.app;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
  subcomponents = App_HiltComponents$ActivityRetainedC.class
)
@DisableInstallInCheck
abstract interface App_HiltComponents$ActivityRetainedCBuilderModule {
  @Binds
  ActivityRetainedComponentBuilder bind(
      App_HiltComponents$ActivityRetainedC.ActivityRetainedBuilder builder);
}
