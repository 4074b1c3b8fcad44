/*
 * Base activity that wires Hilt into BaseActivity2. The constructor registers an
 * ActivityInjectionListener, which later asks generatedComponent for the component and injects the
 * activity through it. The component manager is created lazily and kept in componentManager. The
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.ui.ads;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BasePresenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableBaseActivity<T extends androidx.viewbinding.ViewBinding, P extends BasePresenter<?, ?>> extends BaseActivity2<T, P> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Read and set only by ActivityInjectionListener, so injection runs at most once per instance.
     */
    public boolean injected = false;

    public InjectableBaseActivity() {
        // Registered in the constructor so the listener is in place before the activity dispatches
        // its context-available callbacks.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Created lazily with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves Hilt-provided ViewModels and hands all others to the superclass
        // default factory passed in here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
