package com.talrera.net.im;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is applied by the component; get() here builds a new runner on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestartGameRunner_Factory implements Factory<RestartGameRunner> {
  @Override
  public RestartGameRunner get() {
    return newInstance();
  }

  public static RestartGameRunner_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestartGameRunner newInstance() {
    return new RestartGameRunner();
  }

  /**
   * The holder class creates the one stateless factory lazily on first use.
   */
  private static final class InstanceHolder {
    private static final RestartGameRunner_Factory INSTANCE = new RestartGameRunner_Factory();
  }
}
