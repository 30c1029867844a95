/*
 * Sets up the root @Singleton component, from which every other component in this package
 * descends. Service components come from it directly; activity, fragment, view and ViewModel
 * components come through the retained builder module. ApplicationContextModule supplies the
 * application Context and AppModule supplies the app's own bindings. It implements
 * App_GeneratedInjector so the App instance can be injected from this component.
 */
package com.talrera.module.app;

import com.talrera.module.di.AppModule;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
        ApplicationContextModule.class,
        AppModule.class,
        App_HiltComponents$ActivityRetainedCBuilderModule.class,
        App_HiltComponents$ServiceCBuilderModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
    }
)
public abstract class App_HiltComponents$SingletonC implements App_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
