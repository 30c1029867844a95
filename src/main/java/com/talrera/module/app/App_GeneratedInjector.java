/*
 * Hilt entry point installed in the singleton component, whose single method injects the
 * dependencies of an App instance.
 */
package com.talrera.module.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.components.SingletonComponent;

@InstallIn({SingletonComponent.class})
@OriginatingElement(
        topLevelClass = App.class
)
@GeneratedEntryPoint
public interface App_GeneratedInjector {
    void injectApp(App app);
}
