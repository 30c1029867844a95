/*
 * Hilt installs this entry point in the fragment component. Hilt_ChooseStyleDialog.injectIfNeeded
 * casts the component to this type to inject the dialog's fields.
 */
package com.talrera.module.dolls.dollsorder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooseStyleDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseStyleDialog_GeneratedInjector {
  void injectChooseStyleDialog(ChooseStyleDialog chooseStyleDialog);
}
