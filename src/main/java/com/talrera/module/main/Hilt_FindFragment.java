/*
 * Base of FindFragment that hooks Hilt into the fragment lifecycle. On attach it builds a context
 * wrapper carrying the fragment's Hilt component, then injects FindFragment once through
 * FindFragment_GeneratedInjector. getContext and the layout inflater both hand out wrapped
 * contexts, so views and code using the fragment's context reach the fragment's Hilt component.
 */
package com.talrera.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.talrera.module.base.BaseFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FindFragment extends BaseFragment2 {
  private ContextWrapper contextWrapper3;

  private boolean contextFixDisabled3;

  private boolean injected6 = false;

  /**
   * Builds the wrapper lazily and reuses it. The fix flag is read in the same step, from the same
   * host context.
   */
  private void ensureContextWrapper() {
    if (contextWrapper3 == null) {
      contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextFixDisabled3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, the base context is null and contextFixDisabled3 is still false, so null is
    // returned rather than a wrapper around nothing.
    if (super.getContext() == null && !contextFixDisabled3) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper3;
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call inject, and injected6 keeps injection to a single run.
    if (!injected6) {
      injected6 = true;
      ((FindFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFindFragment(UnsafeCasts.<FindFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context, so inflated views can resolve the fragment's
    // Hilt component.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, /*fragment=*/ this));
  }

  @MainThread
  @CallSuper
  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if the fragment is attached to an activity other than the one its wrapper was built
    // from.
    Preconditions.checkState(contextWrapper3 == null || FragmentComponentManager.findActivity(contextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
