/*
 * Fills the dialog's injected adapter field from a provider. Each injectMembers call asks the
 * provider for an adapter and writes it straight into the public field through injectAdapter.
 */
package com.talrera.module.dolls.dollsorder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChooseStyleDialog_MembersInjector implements MembersInjector<ChooseStyleDialog> {
  private final Provider<ChooseStyleAdapter> adapterProvider;

  public ChooseStyleDialog_MembersInjector(Provider<ChooseStyleAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ChooseStyleDialog> create(
      Provider<ChooseStyleAdapter> adapterProvider) {
    return new ChooseStyleDialog_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ChooseStyleDialog instance) {
    // A new get() runs on every call, so whether dialogs share one adapter depends on the
    // provider's scope.
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talrera.module.dolls.dollsorder.ChooseStyleDialog.adapter")
  public static void injectAdapter(ChooseStyleDialog instance, ChooseStyleAdapter adapter) {
    instance.adapter = adapter;
  }
}
