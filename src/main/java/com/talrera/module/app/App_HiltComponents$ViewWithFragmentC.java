/*
 * Sets up the subcomponent for views attached to a fragment. FragmentC builds it, so unlike ViewC
 * it can reach fragment-scoped bindings, although both carry the @ViewScoped annotation.
 */
package com.talrera.module.app;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class App_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  @Subcomponent.Builder
  abstract interface ViewWithFragmentBuilder extends ViewWithFragmentComponentBuilder {
  }
}
