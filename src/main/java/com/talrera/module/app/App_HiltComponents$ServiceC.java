/*
 * Sets up the service-level subcomponent with @ServiceScoped bindings. It lists no modules and
 * implements no injector interfaces, so it adds nothing beyond Hilt's ServiceComponent contract.
 * SingletonC creates it.
 */
package com.talrera.module.app;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class App_HiltComponents$ServiceC implements ServiceComponent, GeneratedComponent {
  @Subcomponent.Builder
  abstract interface ServiceBuilder extends ServiceComponentBuilder {
  }
}
