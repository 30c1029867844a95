/*
 * Supplies the list of XMPPMapping.Mapping entries for injection by passing a Context from the
 * held provider to AppModule.provideXMPPMapping.
 */
package com.talrera.module.di;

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

  public AppModule_ProvideXMPPMappingFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public List<XMPPMapping.Mapping> get() {
    // The list is rebuilt through the module on each get, since this factory keeps no copy of it.
    return provideXMPPMapping(contextProvider.get());
  }

  public static AppModule_ProvideXMPPMappingFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideXMPPMappingFactory(contextProvider);
  }

  public static List<XMPPMapping.Mapping> provideXMPPMapping(Context context) {
    // A null list from the module throws a NullPointerException here; an empty list passes the
    // check and is returned as is.
    return Preconditions.checkNotNullFromProvides(AppModule.provideXMPPMapping(context));
  }
}
