/*
 * Lets PayCoinNewDialog take its dependencies from a per-fragment component once it is attached to
 * a host that can inject. On attach it wraps the host context, so getContext() and the layout
 * inflater hand out that wrapper, and then it injects at most once. The component manager is
 * created lazily under a lock and supplies generatedComponent(). Injection, the context fix and
 * the default ViewModel factory all first check that the host is a component holder that was
 * itself injected.
 */
package com.talrera.module.coin.buycoin;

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

abstract class Hilt_PayCoinNewDialog extends CompatDialog implements GeneratedComponentManagerHolder, InjectedByHilt {

    private ContextWrapper contextWrapper;

    /**
     * When true, getContext() keeps returning the wrapper even after the fragment's own context
     * has gone null.
     */
    private boolean contextFixDisabled;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the first attach's context and kept afterwards, which is why
            // onAttach(Activity) checks that the activity still matches.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (isHiltInjectable(getHostObject())) {
                contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            } else {
                contextFixDisabled = true;
            }
        }
    }

    /**
     * Injects this dialog's members once, if the host supports Hilt injection.
     */
    protected void injectIfNeeded() {
        Object host_ = getHostObject();
        if (!isHiltInjectable(host_)) {
            return;
        }
        // wasInjectedByHilt() reports this flag, and it turns true before the injector runs.
        if (!injected) {
            injected = true;
            ((PayCoinNewDialog_GeneratedInjector) generatedComponent()).injectPayCoinNewDialog(UnsafeCasts.<PayCoinNewDialog>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null. With the fix enabled this returns null too;
        // otherwise it falls through to the wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (!isHiltInjectable(getHostObject())) {
            return super.getDefaultViewModelProviderFactory();
        }
        // Wraps the default factory so ViewModels can be built from the component's bindings.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Cloning the inflater into the wrapped context lets views inflated for this dialog reach
        // the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Lazily creates the component manager, thread-safe.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field lets the unlocked first read see a fully built manager. The second
        // check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    @CallSuper
    @MainThread
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A dialog reattached to a different activity would still carry the wrapper built for the
        // old one, so this fails at once.
        Preconditions.checkState(contextWrapper == null ||              FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "            + "should not be retained.");

        initContextWrapper();

        injectIfNeeded();
    }

    private Object getHostObject() {
        return getHost();
    }

    private boolean isHiltInjectable(Object host) {
        // Non-component hosts are rejected, and hosts that report their injection state must also
        // have been injected.
        return host instanceof GeneratedComponentManager               && (!(host instanceof InjectedByHilt) || ((InjectedByHilt)host).wasInjectedByHilt());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public boolean wasInjectedByHilt() {
        return injected;
    }
}
