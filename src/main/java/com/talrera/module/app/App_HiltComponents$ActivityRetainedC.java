/*
 * Sets up the activity-retained subcomponent, which sits between the singleton and the activity
 * components and holds @ActivityRetainedScoped bindings that survive configuration changes, unlike
 * those of a single activity instance. Its builder modules let it create both activity components
 * and ViewModel components. The lifecycle module and the lifecycle entry point give retained
 * objects access to this component's ActivityRetainedLifecycle.
 */
package com.talrera.module.app;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
    modules = {
        App_HiltComponents$ActivityCBuilderModule.class,
        App_HiltComponents$ViewModelCBuilderModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
    }
)
@ActivityRetainedScoped
public abstract class App_HiltComponents$ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  @Subcomponent.Builder
  abstract interface ActivityRetainedBuilder extends ActivityRetainedComponentBuilder {
  }
}
