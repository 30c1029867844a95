/*
 * Supplies the list of XMPPMapping.Mapping entries for injection. get() takes a Context from the
 * held provider and passes it to AppModule.provideXMPPMapping. The result is checked, so a null
 * from that module method fails at once instead of being injected.
 */
package com.talrera.module.app;

import android.content.Context;

import com.talrera.bean.im.XMPPMapping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
public final class AppModule_ProvideXMPPMappingFactory implements Factory<List<XMPPMapping.Mapping>> {
    private final Provider<Context> contextProvider;

    public AppModule_ProvideXMPPMappingFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static AppModule_ProvideXMPPMappingFactory create(Provider<Context> provider) {
        return new AppModule_ProvideXMPPMappingFactory(provider);
    }

    /**
     * Static entry point that needs no factory instance; it throws if the module method returns
     * null.
     */
    public static List<XMPPMapping.Mapping> provideXMPPMapping(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideXMPPMapping(context));
    }

    @Override
    public List<XMPPMapping.Mapping> get() {
        return provideXMPPMapping(this.contextProvider.get());
    }
}
