/*
 * Fills WaWaFragment's restartGameRunner field from a provider. The constructor or create captures
 * the provider. Each injectMembers call asks the provider for a RestartGameRunner and writes it
 * through the static injectRestartGameRunner, which can also be called directly with a chosen
 * instance.
 */
package com.talrera.module.wawajiLive;

import com.talrera.net.im.RestartGameRunner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WaWaFragment_MembersInjector implements MembersInjector<WaWaFragment> {
  private final Provider<RestartGameRunner> restartGameRunnerProvider;

  public WaWaFragment_MembersInjector(Provider<RestartGameRunner> restartGameRunnerProvider) {
    this.restartGameRunnerProvider = restartGameRunnerProvider;
  }

  public static MembersInjector<WaWaFragment> create(
      Provider<RestartGameRunner> restartGameRunnerProvider) {
    return new WaWaFragment_MembersInjector(restartGameRunnerProvider);
  }

  @Override
  public void injectMembers(WaWaFragment instance) {
    // get is called on every injection, so whether fragments share one runner depends on the
    // provider's scope.
    injectRestartGameRunner(instance, restartGameRunnerProvider.get());
  }

  @InjectedFieldSignature("com.talrera.module.wawajiLive.WaWaFragment.restartGameRunner")
  public static void injectRestartGameRunner(WaWaFragment instance,
      RestartGameRunner restartGameRunner) {
    instance.restartGameRunner = restartGameRunner;
  }
}
