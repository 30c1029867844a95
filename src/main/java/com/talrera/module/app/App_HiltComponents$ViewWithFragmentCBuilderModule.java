/*
 * Registers ViewWithFragmentC as a subcomponent and binds its builder to
 * ViewWithFragmentComponentBuilder; FragmentC includes this module to create view components
 * inside fragments.
 */
package com.talrera.module.app;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
  subcomponents = App_HiltComponents$ViewWithFragmentC.class
)
@DisableInstallInCheck
abstract interface App_HiltComponents$ViewWithFragmentCBuilderModule {
  @Binds
  ViewWithFragmentComponentBuilder bind(
      App_HiltComponents$ViewWithFragmentC.ViewWithFragmentBuilder builder);
}
