/*
 * Base activity that registers the injection listener in its constructor, creates one
 * ActivityComponentManager per instance on first request, and routes default ViewModel creation
 * through Hilt's activity factory.
 */
package app.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BasePresenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltActivityBase<T extends androidx.viewbinding.ViewBinding, P extends BasePresenter<?, ?>> extends BaseActivity2<T, P> implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by ContextAvailableListener to keep injection to a single run.
     */
    public boolean injected = false;

    public HiltActivityBase() {
        super();
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets threads see a manager once it is
        // published, and the second check under the lock stops two threads each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback that Hilt's factory wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
