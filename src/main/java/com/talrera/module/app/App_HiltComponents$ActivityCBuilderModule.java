/*
 * Registers ActivityC as a subcomponent and exposes its builder under Hilt's
 * ActivityComponentBuilder type, so a parent component holding this module can create activity
 * components.
 */
package com.talrera.module.app;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
  subcomponents = App_HiltComponents$ActivityC.class
)
@DisableInstallInCheck
abstract interface App_HiltComponents$ActivityCBuilderModule {
  @Binds
  ActivityComponentBuilder bind(App_HiltComponents$ActivityC.ActivityBuilder builder);
}
