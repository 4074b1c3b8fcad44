/*
 * Hooks a SignatureActivity into Dagger Hilt so that its members are injected once its context is
 * ready. A listener added in the constructor fires inject() on the context-available event.
 * inject() pulls the component from an ActivityComponentManager that is built once under a lock
 * and passes this activity to SignatureActivity_GeneratedInjector. The ViewModel factory is routed
 * through Hilt, and bindingView, initConfig and initListener stay abstract.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BasePresenter;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SignatureActivity<T extends ViewBinding, P extends BasePresenter<?, ?>> extends BaseActivity2<T, P> implements GeneratedComponentManager {

    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    public Hilt_SignatureActivity() {
        // Because the listener is added while the object is being built, injection can happen
        // before the subclass's own setup code uses injected fields.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public abstract T bindingView();

    /**
     * The first caller creates the manager inside the lock; later callers read the volatile field
     * and get that same instance.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public GeneratedComponentManager componentManager_2() {
        return componentManager();
    }

    public ActivityComponentManager createComponentManager() {
        // Public and not final, so a subclass can supply another manager; componentManager() still
        // keeps only the first one.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public abstract void initConfig(Bundle savedInstanceState);

    @Override
    public abstract void initListener();

    public void inject() {
        // Injection runs at most once per instance; if this object is not a SignatureActivity at
        // run time, the cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((SignatureActivity_GeneratedInjector) generatedComponent()).injectSignatureActivity((SignatureActivity) this);
        }
    }
}
