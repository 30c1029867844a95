/*
 * Registers FragmentC as a subcomponent and binds its builder to FragmentComponentBuilder;
 * ActivityC includes this module, so fragment components are children of activity components.
 */
package com.talrera.module.app;

import dagger.Binds;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
  subcomponents = App_HiltComponents$FragmentC.class
)
@DisableInstallInCheck
abstract interface App_HiltComponents$FragmentCBuilderModule {
  @Binds
  FragmentComponentBuilder bind(App_HiltComponents$FragmentC.FragmentBuilder builder);
}
