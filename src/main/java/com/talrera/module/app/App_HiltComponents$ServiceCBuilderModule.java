/*
 * Registers ServiceC as a subcomponent and binds its builder to ServiceComponentBuilder;
 * SingletonC includes this module to create service components.
 */
package com.talrera.module.app;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
  subcomponents = App_HiltComponents$ServiceC.class
)
@DisableInstallInCheck
abstract interface App_HiltComponents$ServiceCBuilderModule {
  @Binds
  ServiceComponentBuilder bind(App_HiltComponents$ServiceC.ServiceBuilder builder);
}
