/*
 * Sets up the per-view subcomponent with @ViewScoped bindings. ActivityC builds it for views that
 * are not tied to a fragment; it lists no modules and injects no app types.
 */
package com.talrera.module.app;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class App_HiltComponents$ViewC implements ViewComponent, GeneratedComponent {
  @Subcomponent.Builder
  abstract interface ViewBuilder extends ViewComponentBuilder {
  }
}
