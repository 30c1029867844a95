/*
 * Base class for ChooseStyleDialog that adds Hilt field injection and Hilt-aware context, inflater
 * and ViewModel factory. On attach it wraps the context and injects once, but only if the hosting
 * activity is itself a Hilt component. The injected flag is also what wasInjectedByHilt reports.
 * ChooseStyleDialog.onAttach reads that flag after calling super, and builds its adapter by hand
 * when injection was skipped. The fragment component is created lazily and once, under a lock.
 */
package com.talrera.module.dolls.dollsorder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.talrera.module.base.CompatDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.migration.InjectedByHilt;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ChooseStyleDialog extends CompatDialog implements GeneratedComponentManagerHolder,
    InjectedByHilt {
  private ContextWrapper contextWrapper;

  /**
   * When the host is injected, this flag takes the value of isFragmentGetContextFixDisabled. When
   * the host is not injected, it is true. getContext reads it to decide whether to return null
   * once the fragment is detached.
   */
  private boolean contextFixEnabled;

  /**
   * volatile lets componentManager's double-checked lock publish the created manager safely to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This is set before injection starts, so any later attach call skips injection.
   */
  private boolean injected = false;

  /**
   * The wrapper is built once and reused until the fragment instance is discarded.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      if (isHostInjected(getHostObject())) {
        contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      } else {
        contextFixEnabled = true;
      }
    }
  }

  /**
   * Injects the Fragment once, if the host is a Hilt-injected component.
   */
  protected void injectIfNeeded() {
    // Injection is skipped when the host is not a Hilt component, or when this instance was
    // already injected. Both onAttach overloads call this method, and the flag makes the second
    // call a no-op.
    if (!isHostInjected(getHostObject()) || injected) {
      return;
    }
    injected = true;
    ((ChooseStyleDialog_GeneratedInjector) generatedComponent()).injectChooseStyleDialog(UnsafeCasts.<ChooseStyleDialog>unsafeCast(this));
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null. This returns null unless contextFixEnabled is
    // true; in that case the existing wrapper is returned.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    // Hilt's factory is used only when the host can supply it. Otherwise the plain default factory
    // from super is kept.
    if (!isHostInjected(getHostObject())) {
      return super.getDefaultViewModelProviderFactory();
    }
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context, so views inflated by this dialog see the
    // fragment's Hilt context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids taking the lock once the manager exists. The second check stops two
    // threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The Fragment must not be attached to two different activities.
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, it must belong to this same activity. Attaching a retained
    // instance to a new activity fails here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectIfNeeded();
  }

  private Object getHostObject() {
    return getHost();
  }

  private boolean isHostInjected(Object context) {
    // The host counts as injected if it is a Hilt component and is not an InjectedByHilt that
    // reports it was not injected.
    return context instanceof GeneratedComponentManager && (!(context instanceof InjectedByHilt) || ((InjectedByHilt) context).wasInjectedByHilt());
  }

  /**
   * Creates the component manager for this Fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public boolean wasInjectedByHilt() {
    // ChooseStyleDialog.onAttach reads this through OptionalInjectCheck to decide whether to
    // create its adapter itself.
    return injected;
  }
}
