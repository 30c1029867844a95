/*
 * Hilt activity superclass for BaseActivity2 that lazily creates one ActivityComponentManager and
 * uses its generated component to inject the activity. The constructor registers a
 * context-available listener, which ComponentActivity dispatches from onCreate, so injection
 * happens once a context exists. The injected flag stops injection from repeating. The view-model
 * factory is wrapped so that Hilt can supply view models.
 */
package com.talrera.module.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BaseActivity2<M, P extends BasePresenter> extends BaseActivity<M, P> implements
        GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_BaseActivity2() {
        super();
        _initHiltInternal();
    }

    protected void inject() {
        // The flag is set before injecting, so any second call, even one made during injection,
        // does nothing.
        if (!injected) {
            injected = true;
            ((BaseActivity2_GeneratedInjector) generatedComponent()).injectBaseActivity2(
                    UnsafeCasts.<BaseActivity2>unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field makes the created manager visible to other
        // threads, and the lock ensures at most one is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
